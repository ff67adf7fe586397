/*
 * Carries an SMS send outcome as a success flag and a message; the build factories and the setters
 * that return this let one chained expression create and fill a result.
 */
package com.zennerix.egg.mq.common.model.dto;

import com.zennerix.newidea.component.vo.BaseBean;

/**
 * 金蛋MQ-短信发送结果类
 */
public class SendSmsResult extends BaseBean {
	
	/**
	 * Boxed, so a result from build() stays null rather than false until it is set.
	 */
	private Boolean state;
	private String msg;
	
	public SendSmsResult(Boolean state,String msg){
		this.state=state;
		this.msg=msg;
	}
	
	public SendSmsResult(){
		
	}
	
	public static SendSmsResult build(){
		return new SendSmsResult();
	}
	
	/**
	 * @param state 发送状态:true成功false失败
	 * @param msg 发送结果
	 * @return 短信发送结果
	 */
	public static SendSmsResult build(boolean state,String msg){
		return new SendSmsResult(state,msg);
	}

	public Boolean getState() {
		return state;
	}

	public SendSmsResult setState(Boolean state) {
		this.state = state;
		return this;
	}

	public String getMsg() {
		return msg;
	}

	public SendSmsResult setMsg(String msg) {
		this.msg = msg;
		return this;
	}

}
