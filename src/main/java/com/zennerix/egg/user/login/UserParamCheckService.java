/*
 * Stateless validation helpers for login, binding and registration requests, each reading a
 * LoginInfo, User or UserAuth and answering with a boolean, a Message or a message string. Login
 * types are numeric codes 1 to 4, and the messages tie 1 to phone number, 2 to QQ, 3 to WeChat and
 * 4 to Weibo.
 */
package com.zennerix.egg.user.login;

import com.zennerix.egg.user.model.vo.LoginInfo;
import com.zennerix.egg.user.model.vo.User;
import com.zennerix.egg.user.model.vo.UserAuth;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.tools.MD5Util;
import com.zennerix.newidea.component.tools.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class UserParamCheckService {

    public boolean bindingCheckParam(LoginInfo loginInfo){
        // Any type outside 1 to 4 is rejected before the other fields are read.
        if (!(1 == loginInfo.getType() || 3 == loginInfo.getType() || 2 == loginInfo.getType() || 4 == loginInfo.getType())) {
            return false;
        }
        if (StringUtils.isBlank(loginInfo.getLoginName())) {
            return false;
        }
        // Phone binding (type 1) also needs a verification code.
        if (1 == loginInfo.getType() && StringUtils.isEmpty(loginInfo.getCode())) {
            return false;
        }
        // Type 3 passes only when a head image or nickname is present; every other type passes
        // once the earlier checks hold.
        return 3 != loginInfo.getType() || !StringUtils.isEmpty(loginInfo.getHeadImg()) || !StringUtils.isEmpty(loginInfo.getNickname());
    }


    /** <p>
     * 定位上报参数检验
     *
     * @param code 行政区划代码
     * @param userId 用户id
     * @return msg:提示信息 success:返回值
     */
    public Message checkPostLocationParam(String code, Long userId) {
        // An empty code fails, and the message says the location falls back to Beijing.
        if (StringUtils.isEmpty(code))
            return Message.build(false, "定位时无法提供地区编码，将提供默认定位北京(定位失败)!!!:code:{" + code + "},userId:{" + userId + "}");
        // Only the length is checked, so a 6- or 12-character code with a non-null user id passes,
        // while a 9-character code or a null user id fails.
        if ((code.length() == 6 || code.length() == 12) && null != userId) {
            return Message.build(true);
        }
        return Message.build(false, "定位时参数错误(地区编码位数问题或用户id为空):code:{" + code + "},userId:{" + userId + "}");
    }

    /**
     * 检验重复绑定
     *
     * @param loginInfoType
     * @param user
     * @return
     */
    public String checkBindRepeat(Byte loginInfoType, User user) {
        // An empty result means no repeat binding was found.
        String message = "";
        // Only the first matching branch sets the message; a null loginInfoType would throw
        // NullPointerException when it is unboxed for comparison.
        if (1 == loginInfoType && StringUtils.isNotBlank(user.getPhone())) {
            message = "请勿重复绑定手机号";
        } else if (3 == loginInfoType && StringUtils.isNotBlank(user.getWeixin())) {
            message = "请勿重复绑定微信账号";
        } else if (4 == loginInfoType && StringUtils.isNotBlank(user.getWeibo())) {
            message = "请勿重复绑定微博账号";
        } else if (2 == loginInfoType && StringUtils.isNotBlank(user.getQq())) {
            message = "请勿重复绑定QQ账号";
        }
        return message;
    }

    /**
     * 检验H5页面参数
     *
     * @param param
     * @return
     */
    public boolean checkH5RegisterParam(LoginInfo param) {
        // H5 registration accepts only type 1 requests that carry both a login name and a code.
        return StringUtils.isNotBlank(param.getLoginName()) && StringUtils.isNotBlank(param.getCode()) && 1 == param.getType();
    }


    /**
     * 检验是否需要验证密码
     *
     * @param param 登录信息
     * @return
     */
    public boolean checkVerifyPwd(LoginInfo param) {
        // A password is verified only for type 1 requests that carry one and are not a password
        // reset.
        return 1 == param.getType() && StringUtils.isNotBlank(param.getPassword()) && !param.getResetPwd();
    }

    /**
     * 校验密码是否一致
     *
     * @param pwd
     * @param userAuth
     * @return
     */
    public Message verifyPwd(String pwd, UserAuth userAuth) {
        // The stored credential must be in the same MD5Util encoded form, since it is compared
        // with the hash of the plain password.
        String encodePwd = MD5Util.encodePwd(pwd);
        // A missing auth record means the phone number has no account.
        if (null == userAuth) {
            return Message.build(false, "手机号码未注册，请前往注册");
        } else if (!userAuth.getCredential().equals(encodePwd)) {
            return Message.build(false, "账号或密码错误");
        }
        return Message.build(true);
    }

    /**
     * 核验重复绑定
     *
     * @param user
     * @param param 登录类
     * @return
     */
    public Message checkRepeatBind(User user, LoginInfo param) {
        // A null user has nothing bound yet, so it passes.
        if (null != user) {
            if (1 == param.getType() && StringUtils.isNotEmpty(user.getPhone())) {
                return Message.build(false, "手机号已被绑定");
            }
            if (3 == param.getType() && StringUtils.isNotEmpty(user.getWeixin())) {
                return Message.build(false, "微信号已被绑定");
            }
            if (4 == param.getType() && StringUtils.isNotEmpty(user.getWeibo())) {
                return Message.build(false, "微博已被绑定");
            }
            if (2 == param.getType() && StringUtils.isNotEmpty(user.getQq())) {
                return Message.build(false, "QQ号已被绑定");
            }
        }
        return Message.build(true);
    }

        /**
         * 校验参数完成绑定
         *
         * @param param
         * @return
         */
    public boolean checkParam(LoginInfo param) {
        if (!(1 == param.getType() || 3 == param.getType() || 2 == param.getType() || 4 == param.getType())) {
            return false;
        } else if (StringUtils.isBlank(param.getLoginName())) {
            return false;
        } else if (1 == param.getType() && StringUtils.isEmpty(param.getPassword()) && StringUtils.isEmpty(param.getCode())) {
            return false;
        }
        return true;
    }

    /**
     * 校验参数完成绑定和注册
     *
     * @param param
     * @return
     */
    public boolean bindingAndRegisterCheckParam(LoginInfo param) {
        if (!(3 == param.getType() || 2 == param.getType() || 1 == param.getType() || 4 == param.getType())) {
            return false;
        } else if (StringUtils.isBlank(param.getLoginName()) && StringUtils.isBlank(param.getPhone()) && StringUtils.isBlank(param.getCode()) && StringUtils.isBlank(param.getPassword())) {
            return false;
        }
        return true;
    }

}
