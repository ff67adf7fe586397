/*
 * Runs Hibernate Validator over a bean and returns constraint messages, either all of them or only
 * the first.
 */
package com.zennerix.egg.activity.utils;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.hibernate.validator.HibernateValidator;

/**
 * 校验工具类
 */
public class ValidateUtils {

    private ValidateUtils() {
    }

    /**
     * Builds a new ValidatorFactory on each call and does not reuse it. Fail-fast stops validation
     * at the first violation.
     */
    private static Validator getInstance(boolean failFast) {
        return Validation.byProvider(HibernateValidator.class)
                .configure()
                .failFast(failFast)
                .constraintValidatorPayload("zh_CN")
                .buildValidatorFactory()
                .getValidator();
    }

    /**
     * Returns every violation message, or an empty list when the object is valid. The order
     * follows the Set and is not fixed.
     */
    public static <T> List<String> valid(T obj) {
        Set<ConstraintViolation<T>> validate = getInstance(false).validate(obj);
        return validate.stream().map(ConstraintViolation::getMessage).collect(Collectors.toList());
    }

    /**
     * Returns the first message found, or null when the object is valid, so callers must check for
     * null.
     */
    public static <T> String fastValid(T obj) {
        Set<ConstraintViolation<T>> resultMsg = getInstance(true).validate(obj);
        if (resultMsg.size() > 0) {
            return resultMsg.iterator().next().getMessage();
        }
        return null;
    }
}
