/*
 * Serializable chat room record holding an id, area code, room id and name, and two Byte flags;
 * Lombok generates accessors, equals and hashCode, and a builder that goes through the
 * package-private all-args constructor.
 */
package com.zennerix.egg.user.vo;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 聊天室
 */
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor
@Data
public class ImChatroom implements Serializable {

    /**
     * Fixed so serialized instances stay readable after recompiling the class.
     */
    private static final long serialVersionUID = -4650120839129524703L;

    /**
     * id
     */
    private Long id;

    /**
     * 地域编码
     */
    private String areaCode;

    /**
     * 聊天室ID
     */
    private String chatRoomId;

    /**
     * 聊天室名称
     */
    private String chatRoomName;

    /**
     * 是否支持定时红包
     */
    private Byte enableTimingRedPacket;

    /**
     * 是否开启聊天室
     */
    private Byte enableChatRoom;
}
