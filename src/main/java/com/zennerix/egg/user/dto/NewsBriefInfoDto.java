/*
 * Brief news item data with the same shape as the forum post DTO, built through the builder or
 * no-arg constructor.
 */
package com.zennerix.egg.user.dto;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 资讯简要信息
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class NewsBriefInfoDto {

    private String title;

    private String convertImgUrl;

    private Long id;

    private Boolean hasVote;

}
