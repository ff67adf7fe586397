/*
 * Login parameter for a phone number plus SMS code, both required to be non-blank by bean
 * validation. It declares its own phone field, hiding LoginParam's private one, and overrides
 * getPhone and setPhone to use it, so LoginParam's methods that call getPhone see this value.
 * Equality, hashing and toString are rebuilt here on phone and smsCode alone, so requestIp and
 * inherited state do not count.
 */
package com.zennerix.egg.user.model.param.login;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel(description = "手机号码APP登录信息")
public class PhoneAppLoginParam extends LoginParam {
    private static final long serialVersionUID = 2508963771340060869L;
    @ApiModelProperty(value = "手机号码")
    @NotBlank(message = "手机号码不能为空")
    private String phone;
    @ApiModelProperty(value = "短信验证码")
    @NotBlank(message = "验证码不能为空")
    private String smsCode;

    @Override
    public String getPhone() {
        return phone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PhoneAppLoginParam)) return false;
        PhoneAppLoginParam other = (PhoneAppLoginParam) o;
        // canEqual lets a further subclass that overrides it refuse equality with this type,
        // keeping equals symmetric.
        if (!other.canEqual(this)) return false;
        Object this$phone = this.getPhone();
        Object other$phone = other.getPhone();
        if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) return false;
        Object this$smsCode = this.getSmsCode();
        Object other$smsCode = other.getSmsCode();
        if (this$smsCode == null ? other$smsCode != null : !this$smsCode.equals(other$smsCode)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PhoneAppLoginParam;
    }

    @Override
    public int hashCode() {
        // Example: with phone and smsCode both null, result is (1*59+43)*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        Object $phone = this.getPhone();
        result = result * PRIME + ($phone == null ? 43 : $phone.hashCode());
        Object $smsCode = this.getSmsCode();
        result = result * PRIME + ($smsCode == null ? 43 : $smsCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PhoneAppLoginParam(phone=" + this.getPhone() + ", smsCode=" + this.getSmsCode() + ")";
    }
}
