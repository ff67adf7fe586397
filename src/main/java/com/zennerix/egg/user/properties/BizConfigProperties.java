/*
 * Holds business settings bound from the "common.config" prefix, with Lombok generating getters
 * and setters for every field. Some fields have defaults that apply when the property is not set,
 * and getTempDir normalises the temporary directory path.
 */
package com.zennerix.egg.user.properties;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("common.config")
@Data
public class BizConfigProperties {

    private String apiSignKey;

    private int env;

    private String allowOrigins;

    private String companyName;

    private String tempDir;

    private Boolean enableRequestSign;

    /**
     * Both lists start empty, so they are never null when the property is not set.
     */
    private List<String> whiteList = Lists.newArrayList();

    private List<String> disableAndroidChannel = Lists.newArrayList();

    // 登录类型
    private String switchType;

    private String inviteAndriodApkUrl;

    private String locationCode;

    private String locationName;

    private String privilegeShareUrl;

    private String bizLogUrl;

    private String customerServiceNumber;

    private String weixinAccessToken;

    // 当前积分外表的版本号
    private String pointVersion = "3.3.1";

    // 最大的推荐同城数量
    private Integer maxNearbyCityRecommendNum = 15;

    // 开始码处理开关
    private Boolean codeProcessSwitch = Boolean.TRUE;

    // 招商经理手机号
    private String groupCustomerPhone;
    // 招商经理姓名
    private String groupCustomerName = "王经理";
    // 官方公众号二维码
    private String officialAccountQrcode;

    // 未配置时使用默认目录，并保证以"/"结尾
    public String getTempDir() {
        // With no value the default "/opt/tmp/" is used, and "/data/tmp" becomes "/data/tmp/"; the
        // field itself is updated, so later reads return the normalised path.
        if (null == tempDir) {
            tempDir = "/opt/tmp/";
        }
        else if (!tempDir.endsWith("/")) {
            tempDir = tempDir + "/";
        }
        return tempDir;
    }
}
