/*
 * Serializable value pairing one recommended user's id with a note id; Lombok generates its
 * accessors, equals and hashCode.
 */
package com.zennerix.egg.user.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 推荐的本地人
 */
@Data
public class RecommendNative implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    /**
     * 最后一张纸条的id
     */
    private Long lastNoteId;
}
