/*
 * Base login parameter with a request IP and a phone number and hand-written accessors. Equality
 * first defers to BasicParam, then compares fields by reflection while skipping requestIp and
 * cliTime, so two requests for the same phone from different IPs compare equal.
 */
package com.zennerix.egg.user.model.param.login;

import com.zennerix.newidea.component.param.BasicParam;

import io.swagger.annotations.ApiModelProperty;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class LoginParam extends BasicParam {
    private static final long serialVersionUID = -7408985289873115179L;

    @ApiModelProperty(hidden = true, value = "请求IP")
    private String requestIp;

    @ApiModelProperty(value = "手机号码")
    private String phone;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means a LoginParam never equals an
        // instance of a subclass.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // equality is decided field by field, on the fields the hash code reads
        return EqualsBuilder.reflectionEquals(this, o, "requestIp", "cliTime");
    }

    @Override
    public int hashCode() {
        // Reflection walks up the class hierarchy and skips static and transient fields, so
        // serialVersionUID never affects the hash.
        return HashCodeBuilder.reflectionHashCode(this, "requestIp", "cliTime");
    }

    public String getRequestIp() {
        return requestIp;
    }

    public String getPhone() {
        return phone;
    }

    public void setRequestIp(String requestIp) {
        this.requestIp = requestIp;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        // Only these two values are printed; inherited BasicParam state is left out.
        return "LoginParam(requestIp=" + this.getRequestIp() + ", phone=" + this.getPhone() + ")";
    }
}
