package com.miverix.lulu.entities.httpresult;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * The answer of one call of the old API: errorCode (MainHttpClient.LULU_NET_*), errorMessge and
 * data as the server sent them, and resultBase, the HTTP outcome of the call.
 */
public class ResponseBase implements INoProguard {

	private int errorCode;
	private String errorMessge;
	private String data;
	private ResultBase resultBase;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessge() {
		return errorMessge;
	}

	public void setErrorMessge(String errorMessge) {
		this.errorMessge = errorMessge;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public ResultBase getResultBase() {
		return resultBase;
	}

	public void setResultBase(ResultBase resultBase) {
		this.resultBase = resultBase;
	}
}
