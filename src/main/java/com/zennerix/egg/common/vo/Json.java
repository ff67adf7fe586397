/*
 * Wraps a response as a code, an error message and a result payload, where code 0 means success.
 * Callers get instances only through the static build, ok, badReqeuset, serverError and
 * unauthorized factories, because every constructor except the protected copy constructor is
 * private. The chained setters and body then adjust fields and return the same object. output()
 * gives a shallow copy, and toString prints all fields by reflection.
 */
package com.zennerix.egg.common.vo;

import com.zennerix.egg.common.constant.RespCode;
import com.zennerix.newidea.component.vo.Message;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 标准的Json响应格式数据
 *
 * */
@ApiModel(description = "标准的Json响应格式数据")
@Deprecated
public class Json<T> {

    /**
     * 返回错误码， 正常业务返回0, 异常业务返回其他
     */
    @ApiModelProperty(required = true, value = "操作结果编码", example = "0/400/401/403/404/500")
    private int code;

    /**
     * 如果错误会有错误描述。 正常处理下code为0，此时此msg可能为空
     */
    @ApiModelProperty(value = "请求的返回消息，code为0可能为空，其他code均有值", example = "操作完成/操作成功/余额不足...")
    private String errorMsg = "";

    /**
     * 如果正常，这个是返回的业务数据
     */
    @ApiModelProperty("请求的返回数据，根据请求不同有具体的返回实体")
    private T result;

    private Json() { code = 0; }
    /**
     * Constructors that take only a code leave errorMsg at its field initializer.
     */
    private Json(int code) { this.code = code; }
    private Json(int code, String errorMsg) { this.code = code; this.errorMsg = errorMsg; }
    /**
     * Any non-success Message becomes RespCode.BAD_REQUEST whatever its detail, and the message's
     * last text becomes errorMsg even on success.
     */
    private Json(Message message) {
        this.code = message.isSuccess() ? 0 : RespCode.BAD_REQUEST;
        this.errorMsg = message.getLastMessage();
    }
    private Json(int code, String errorMsg, T result) {
        this.code = code;
        this.errorMsg = errorMsg;
        this.result = result;
    }
    /**
     * The copy is shallow, so result is shared and changes to it are seen through both objects.
     */
    protected Json(Json<T> source){
        this.code = source.code;
        this.errorMsg = source.errorMsg;
        this.result = source.result;
    }




    public static <T> Json<T> build() { return new Json<>(); }
    public static <T> Json<T> build(T result) { Json<T> json = new Json<>(); return json.setResult(result); }
    public static <T> Json<T> build(Message message) { return new Json<>(message); }
    public static <T> Json<T> build(int code, String errorMsg) { return new Json<>(code, errorMsg); }
    public static <T> Json<T> build(int code, String errorMsg, T result) { return new Json<>(code, errorMsg, result); }
    /**
     * Gives the same outcome as build(result): code 0 with result set, since body and setResult do
     * the same assignment.
     */
    public static <T> Json<T> ok(T result) { return new Json<T>().body(result); }
    public static <T> Json<T> ok() { return new Json<T>(); }
    public static <T> Json<T> badReqeuset() { return new Json<>(RespCode.BAD_REQUEST); }
    public static <T> Json<T> badReqeuset(String errorMsg) { return new Json<>(RespCode.BAD_REQUEST, errorMsg); }
    public static <T> Json<T> serverError() { return new Json<>(RespCode.INTERNAL_SERVER_ERROR); }
    public static <T> Json<T> serverError(String errorMsg) { return new Json<>(RespCode.INTERNAL_SERVER_ERROR, errorMsg); }
    public static <T> Json<T> unauthorized() { return new Json<>(RespCode.UNAUTHORIZED); }
    public static <T> Json<T> unauthorized(String errorMsg) { return new Json<>(RespCode.UNAUTHORIZED, errorMsg); }



    /**
     * Only the code decides success, so build(0, "failed") still reports true.
     */
    public boolean success() {
        return this.code == 0;
    }

    public int getCode() {
        return code;
    }

    public Json<T> setCode(int code) {
        this.code = code;
        return this;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Json<T> setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public Json<T> body(T result){
        this.result = result;
        return this;
    }

    public T getResult() {
        return result;
    }

    public Json<T> setResult(T result) {
        this.result = result;
        return this;
    }

    /**
     * 输出当前对象的副本
     */
    public Json<T> output(){
        // Copies code, errorMsg and the result reference into a new instance.
        return new Json<>(this);
    }

    @Override
    public String toString() {
        // Prints every field, including the result, one per line.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
