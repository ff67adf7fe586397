/*
 * Enumerates domain-sharing scenes, each pairing a byte code with a description, plus a nested
 * enum of landing-view scenes built the same way. Both enums offer lookups by constant name and by
 * byte code. Each lookup scans every value and returns an empty Optional when nothing matches,
 * which leaves the fallback to the caller.
 */
package com.zennerix.egg.user.constant;

import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;

/**
 * 域名分享的场景
 *
 */
public enum DomainScene {

    INNER_H5((byte) 0, "站内h5"),
    AUTH_TAOBAO((byte)1, "淘宝授权"),
    SHORT((byte)2, "短链"),
    OUTSIDE_SHARE((byte)3, "站外分享"),
    OUTSIDE_SHARE_VIEW((byte)4,"站外落地页"),
    WECHAT_AUTH((byte)5,"站外微信用户授权中间页"),
    WECHAT_PAY((byte)6,"站外微信支付中间页"),
    SERVER_HOST((byte)7,"服务器域名"),
    WECHAT_SHORT((byte)8,"微信二次分享短链"),
    ;

    private byte scene;
    private String desc;

    DomainScene(byte scene, String desc) {
        this.scene = scene;
        this.desc = desc;
    }

    public byte getScene() {
        return scene;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Matches the exact, case-sensitive constant name, so "SHORT" finds SHORT while "short" or a
     * description does not; null or blank input returns empty before any scan.
     */
    public static Optional<DomainScene> forName(String name){
        if(StringUtils.isBlank(name)){
            return Optional.empty();
        }

        return Arrays.stream(values()).filter(p->Objects.equals(p.name(),name)).findAny() ;
    }

    /**
     * Codes 0 to 8 are each used once, so findAny yields the single match: 2 gives SHORT, and 9 or
     * any negative byte gives empty.
     */
    public static Optional<DomainScene> forScene(final byte scene){
        return Arrays.stream(values()).filter(p -> Objects.equals(p.scene,scene)).findAny();
    }

    /**
     * 域名scene和访问路径相关联
     */
    public enum DomainViewScene{
        CONTENT_VIEW((byte)1, "站外内容落地页"),
        PROMOTION_VIEW((byte)2, "站外推广落地页"),
        ACTIVITY_VIEW((byte)3, "站外活动落地页"),
        WX_JS_VIEW((byte)4, "带微信JS API权限的落地页"),
        ;

        private byte scene;

        private String desc;

        DomainViewScene(final byte scene, final String desc) {
            this.scene = scene;
            this.desc = desc;
        }

        public byte getScene() {
            return scene;
        }

        public String getDesc() {
            return desc;
        }

        public static Optional<DomainViewScene> forName(String name){
            if(StringUtils.isBlank(name)){
                return Optional.empty();
            }

            return Arrays.stream(values()).filter(p->Objects.equals(p.name(),name)).findAny() ;
        }

        /**
         * View codes run 1 to 4 and reuse numbers that DomainScene also uses, so 0 gives empty
         * here even though it is INNER_H5 in the outer enum.
         */
        public static Optional<DomainViewScene> forViewScene(final byte viewScene){
            return Arrays.stream(values()).filter(p -> Objects.equals(p.scene,viewScene)).findAny();
        }

    }
}
