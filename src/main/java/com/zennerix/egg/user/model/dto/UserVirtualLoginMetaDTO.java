/*
 * Carries the result of a virtual-account login: a status code, the logged-in user, a first-login
 * flag, the virtual admin id and a virtual-user flag, with Swagger annotations for API docs. The
 * constructors fill at most code, user and first-login, so the two virtual fields must be set
 * afterwards through their setters. equals, hashCode and toString each read all five fields
 * through the getters.
 */
package com.zennerix.egg.user.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "马甲号登录成功后的元数据显示")
public class UserVirtualLoginMetaDTO {

    /**
     * Stays 0 unless a constructor or setCode assigns it; 512 is the only value documented here.
     */
    @ApiModelProperty(value = "登录状态编码，512：用户需要进行手机号码绑定")
    private int code;

    @ApiModelProperty(value = "登录的用户信息")
    private UserInfoDTO user;

    /**
     * Primitive, so it defaults to false and is never null, unlike isVirtualUser.
     */
    @ApiModelProperty(value = "是否首次登录")
    private boolean isFirstLogin;

    @ApiModelProperty(value = "马甲号管理员ID")
    private Long virtualAdminId;

    @ApiModelProperty(value = "是否是马甲号")
    private Boolean isVirtualUser;

    public UserVirtualLoginMetaDTO() {
    }

    /**
     * Leaves code at 0, isFirstLogin false and both virtual fields null.
     */
    public UserVirtualLoginMetaDTO(UserInfoDTO user) {
        this.user = user;
    }

    public UserVirtualLoginMetaDTO(int code, UserInfoDTO user, boolean isFirstLogin) {
        this.code = code;
        this.user = user;
        this.isFirstLogin = isFirstLogin;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public UserInfoDTO getUser() {
        return user;
    }

    public void setUser(UserInfoDTO user) {
        this.user = user;
    }

    public boolean getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    public Long getVirtualAdminId() {
        return virtualAdminId;
    }

    public Boolean getIsVirtualUser() {
        return isVirtualUser;
    }

    public void setVirtualAdminId(final Long virtualAdminId) {
        this.virtualAdminId = virtualAdminId;
    }

    public void setIsVirtualUser(final Boolean isVirtualUser) {
        this.isVirtualUser = isVirtualUser;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof UserVirtualLoginMetaDTO)) return false;
        final UserVirtualLoginMetaDTO other = (UserVirtualLoginMetaDTO) o;
        // Asks the other object too, so a subclass that narrows canEqual can refuse equality with
        // this class and equals stays symmetric.
        if (!other.canEqual(this)) return false;
        if (this.getCode() != other.getCode()) return false;
        if (this.getIsFirstLogin() != other.getIsFirstLogin()) return false;
        final Object this$virtualAdminId = this.getVirtualAdminId();
        final Object other$virtualAdminId = other.getVirtualAdminId();
        if (this$virtualAdminId == null ? other$virtualAdminId != null : !this$virtualAdminId.equals(other$virtualAdminId))
            return false;
        final Object this$isVirtualUser = this.getIsVirtualUser();
        final Object other$isVirtualUser = other.getIsVirtualUser();
        if (this$isVirtualUser == null ? other$isVirtualUser != null : !this$isVirtualUser.equals(other$isVirtualUser))
            return false;
        final Object this$user = this.getUser();
        final Object other$user = other.getUser();
        // User equality is left to UserInfoDTO.equals, so separately built users match only if
        // that class compares by value.
        if (this$user == null ? other$user != null : !this$user.equals(other$user)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof UserVirtualLoginMetaDTO;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and each field adds to the result times 59; true maps to 79, false to 97
        // and null to 43. Example: code 512, first login true and the rest null give 571, then
        // 33768, 1992355 and 117548988, and the last step wraps past the int range to -1654544257.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getCode();
        result = result * PRIME + (this.getIsFirstLogin() ? 79 : 97);
        final Object $virtualAdminId = this.getVirtualAdminId();
        result = result * PRIME + ($virtualAdminId == null ? 43 : $virtualAdminId.hashCode());
        final Object $isVirtualUser = this.getIsVirtualUser();
        result = result * PRIME + ($isVirtualUser == null ? 43 : $isVirtualUser.hashCode());
        final Object $user = this.getUser();
        result = result * PRIME + ($user == null ? 43 : $user.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The user is printed through its own toString, so its details show up wherever this
        // object is logged.
        return "UserVirtualLoginMetaDTO(code=" + this.getCode() + ", user=" + this.getUser() + ", isFirstLogin=" + this.getIsFirstLogin() + ", virtualAdminId=" + this.getVirtualAdminId() + ", isVirtualUser=" + this.getIsVirtualUser() + ")";
    }
}
