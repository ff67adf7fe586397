/*
 * Event carrying changed profile attributes, built with the static of() factory and chained
 * setters that each return this. The private constructor forces creation through of(). Because the
 * setters are written by hand, Lombok's @Data does not generate its own void setters for them;
 * fields never set stay null.
 */
package com.zennerix.egg.user.event;

import com.zennerix.egg.user.enums.UserActionEnum;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 修改属性事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AttributeActionEvent extends UserActionEvent {

    private final UserActionEnum action = UserActionEnum.ATTRIBUTE;

    private Date birth;

    private Integer sex;

    private String hometownCode;

    private Integer infoCompletePercent;

    private Integer jobCategory;

    private AttributeActionEvent() {
        // empty
    }

    public static AttributeActionEvent of() {
        return new AttributeActionEvent();
    }

    public AttributeActionEvent setBirth(Date birth) {
        this.birth = birth;
        return this;
    }

    public AttributeActionEvent setSex(Integer sex) {
        this.sex = sex;
        return this;
    }

    public AttributeActionEvent setHometownCode(String hometownCode) {
        this.hometownCode = hometownCode;
        return this;
    }

    public AttributeActionEvent setInfoCompletePercent(Integer infoCompletePercent) {
        this.infoCompletePercent = infoCompletePercent;
        return this;
    }

    public AttributeActionEvent setJobCategory(Integer jobCategory) {
        this.jobCategory = jobCategory;
        return this;
    }

}
