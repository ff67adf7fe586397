/*
 * Lombok-generated bean for a client device report: a server-assigned id, Android and iOS
 * identifiers, a notification flag, phone model, OS version and app version.
 */
package com.zennerix.egg.user.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class EquipmentDTO {

	@ApiModelProperty(value = "服务端的设备唯一标识，客户端在第一次上报时，id为空，在上报完毕得到id后将其缓存至本地，下次上报携带id进行更新(在基础参数中作为devcId)")
	private String id;

	@ApiModelProperty(value = "android:表示唯一值，不同手机返回不同（ DEVICE_ID/MAC 等 ），本文档中主要用于表示设备唯一码。重置系统不会重置，需要申请权限后获取。")
	private String IMEI;

	@ApiModelProperty(value = "android：安卓系统初始化时创建一次，重置系统会被重置")
	private String androidId;

	@ApiModelProperty(value = "android：每次即生成的uuid")
	private String androidUuid;

	@ApiModelProperty(value = "ios：中的 广告追踪 ID ， 用户可进行重置或阻止追踪 （返回 16 个 0 ）")
	private String IDFA;

	@ApiModelProperty(value = "ios：本文档中特指 iOS 设备号，由 App 创建后上传，可保证同一设备同一 App 重复安装仍保持一致")
	private String iosId;

	/**
	 * As a primitive it is false unless set and is never null.
	 */
	@ApiModelProperty(value = "是否开启消息通知 否:false")
	private boolean enableNotification;

	@ApiModelProperty(value = "手机型号")
	private String phoneModel;

	@ApiModelProperty(value = "操作系统版本")
	private String operatingSystem;

	/**
	 * Only this field is marked required, and only in the API docs; nothing in this class enforces
	 * it.
	 */
	@ApiModelProperty(value = "通用参数：当前APP的上线版本", required = true)
	private String curVer;
}
