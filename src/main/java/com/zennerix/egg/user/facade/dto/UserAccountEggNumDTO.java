/*
 * Carries a user's id, egg count and head image. Outside the package it is built through the
 * builder or the no-arg constructor, because the all-args constructor is package-private.
 */
package com.zennerix.egg.user.facade.dto;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * <p>
 * 用户账户信息
 * </p>
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class UserAccountEggNumDTO implements Serializable {

    private Long userId;
    private Integer eggNums;
    private String headImg;

}
