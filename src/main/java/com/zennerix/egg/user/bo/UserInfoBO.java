/*
 * Holds a user summary on BaseBean with id, nickname, head image and sex as a Byte; Lombok's
 * equals and hashCode use only these four fields.
 */
package com.zennerix.egg.user.bo;

import com.zennerix.newidea.component.vo.BaseBean;
import lombok.Data;

/**
 * 用户信息
 */
@Data
public class UserInfoBO extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String nickname;

    private String headImg;

    private Byte sex;
}
