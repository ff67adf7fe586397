/*
 * Static helpers that build an EggSixEnjoyBindParam from WeChat binding data by copying union id,
 * open id, nickname, head image URL, access token and city through its builder. The three
 * overloads differ only in where the user id comes from: the bind param carries its own, while the
 * two login params take it as a separate argument. Values are copied as they are, and a null param
 * throws NullPointerException at its first getter.
 */
package com.zennerix.egg.user.convert;

import com.zennerix.egg.user.model.param.UserBindWxParam;
import com.zennerix.egg.user.model.param.WechatBindMobileOneKeyLoginParam;
import com.zennerix.egg.user.model.param.login.WechatBindMobileLoginParam;
import com.zennerix.egg.user.param.EggSixEnjoyBindParam;

public final class EggSixParamConverter {

    /**
     * Throwing here stops instantiation even through reflection.
     */
    private EggSixParamConverter() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * The user id is read from the bind request itself, and headImageUrl is mapped to avatarUrl.
     */
    public static EggSixEnjoyBindParam convert(UserBindWxParam param) {
        return EggSixEnjoyBindParam.builder()
                .user_id(param.getUserId())
                .unionId(param.getUnionId())
                .openid(param.getOpenId())
                .nickName(param.getNickName())
                .avatarUrl(param.getHeadImageUrl())
                .access_token(param.getAccessToken())
                .city(param.getCity())
                .build();
    }

    /**
     * Takes the user id as an argument because this login param does not supply it.
     */
    public static EggSixEnjoyBindParam convert(WechatBindMobileLoginParam param, Long userId) {
        return EggSixEnjoyBindParam.builder()
                .user_id(userId)
                .unionId(param.getUnionId())
                .openid(param.getOpenId())
                .nickName(param.getNickName())
                .avatarUrl(param.getHeadImageUrl())
                .access_token(param.getAccessToken())
                .city(param.getCity())
                .build();
    }

    public static EggSixEnjoyBindParam convert(WechatBindMobileOneKeyLoginParam param, Long userId) {
        return EggSixEnjoyBindParam.builder()
                .user_id(userId)
                .unionId(param.getUnionId())
                .openid(param.getOpenId())
                .nickName(param.getNickName())
                .avatarUrl(param.getHeadImageUrl())
                .access_token(param.getAccessToken())
                .city(param.getCity())
                .build();
    }
}
