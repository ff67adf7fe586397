/*
 * Brief forum post data built through Lombok's builder or no-arg constructor, since the all-args
 * constructor is package-private.
 */
package com.zennerix.egg.user.dto;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: 社区帖子简要信息
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class ForumPostBriefInfoDto {


    private String title;

    private String convertImgUrl;

    private Long id;

    /**
     * Boxed, so it can be null when unset.
     */
    private Boolean hasVote;


}
