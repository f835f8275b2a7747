/*
 * Collects the outcome of one HTTP call: the HTTP code, a NetWork.NetWorkStatus, the raw response
 * text and two message strings.
 */
package com.miverix.lulu.entities.httpresult;

import com.belvaro.lulu.net.utils.INoProguard;
import com.miverix.lulu.util.NetWork;

/**
 * 
 * @see HTTP响应数据
 * 
 */
public class ResultBase implements INoProguard {

	/**
	 * HTTP响应码
	 */
	private int webStatusCode;

	/**
	 * 返回的状态码
	 */
	private NetWork.NetWorkStatus statusCode;

	/**
	 * 响应的Json数据
	 */
	private String josnData;

	/**
	 * 捕获异常抛出的提示
	 */
	private String exceptionMsg;
	
	/**
	 * 自定义的异常消息
	 */
	private String customExceptionMsg;
	

	/**
	 * This is the raw HTTP number, while statusCode holds the NetWork.NetWorkStatus value; the two
	 * are kept separately.
	 */
	public int getWebStatusCode() {
		return webStatusCode;
	}

	public void setWebStatusCode(int webStatusCode) {
		this.webStatusCode = webStatusCode;
	}
	
	/**
	 * Starts null until a caller sets it.
	 */
	public NetWork.NetWorkStatus getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(NetWork.NetWorkStatus statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * The accessor keeps the field's spelling, Josn, in both getter and setter names.
	 */
	public String getJosnData() {
		return josnData;
	}

	public void setJosnData(String josnData) {
		this.josnData = josnData;
	}

	/**
	 * Kept apart from customExceptionMsg, so callers can choose which text to show.
	 */
	public String getExceptionMsg() {
		return exceptionMsg;
	}

	public void setExceptionMsg(String exceptionMsg) {
		this.exceptionMsg = exceptionMsg;
	}
	

	public String getCustomExceptionMsg() {
		return customExceptionMsg;
	}

	public void setCustomExceptionMsg(String customExceptionMsg) {
		this.customExceptionMsg = customExceptionMsg;
	}

}
