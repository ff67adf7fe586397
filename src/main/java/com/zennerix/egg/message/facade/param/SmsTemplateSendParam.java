/*
 * Carries a templated SMS request: the target phone number, the template, its variable values and
 * the requester IP, filled in through the Lombok builder or setters.
 */
package com.zennerix.egg.message.facade.param;

import com.zennerix.egg.mq.common.constant.SmsTemplateEnum;
import com.zennerix.newidea.component.param.BasicParam;
import com.google.common.collect.Lists;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
@ToString
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class SmsTemplateSendParam extends BasicParam {

    private String phoneNum;

    private SmsTemplateEnum template;

    /**
     * Builder.Default keeps variableList an empty list rather than null when the builder never
     * sets it.
     */
    @Builder.Default
    private List<String> variableList = Lists.newArrayList();

    private String requestIp;
}
