/*
 * Unchecked SDK error that carries a SdkExceptionEnum type plus optional code and args strings.
 * Four shared instances cover common failures, and getMessage reports the enum name whenever a
 * type is present.
 */
package com.yl.imsdk.common.exception;

public class SdkException extends RuntimeException {

	private static final long serialVersionUID = 9177278566737138370L;

	public static final SdkException NO_RESPONSE_EXCEPTION = new SdkException(SdkExceptionEnum.NO_RESPONSE_EXCEPTION);
	
	public static final SdkException NOT_CONNECTED_EXCEPTION = new SdkException(SdkExceptionEnum.NOT_CONNECTED_EXCEPTION);

	public static final SdkException NO_PRIVILEGES = new SdkException(SdkExceptionEnum.NO_PRIVILEGES);

	public static final SdkException NOT_LOGGED_IN_EXCEPTION = new SdkException(SdkExceptionEnum.NOT_LOGGED_IN_EXCEPTION);


	private String[] args;
	
	private SdkExceptionEnum type;

	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public SdkExceptionEnum getType() {
		return type;
	}

	public void setType(SdkExceptionEnum type) {
		this.type = type;
	}

	public String[] getArgs() {
		return args;
	}

	public void setArgs(String[] args) {
		this.args = args;
	}

	/**
	 * Leaves type null, so getMessage falls back to Throwable's message built from the cause; it
	 * also prints the cause's stack trace on construction.
	 */
	public SdkException(Throwable cause) {
		super(cause);
		cause.printStackTrace();
	}

	/**
	 * When type is non-null, getMessage returns type.name() instead of this message; for example
	 * NO_PRIVILEGES with "denied" reports "NO_PRIVILEGES".
	 */
	public SdkException(SdkExceptionEnum type, String message) {
		super(message);
		this.type = type;
	}

	public SdkException(SdkExceptionEnum type) {
		this.type = type;
	}

	@Override
	public String getMessage() {
	    if (type != null) {
	        return type.name();
	    } else {
	        return super.getMessage();
	    }
	}

	public static SdkException enumAbleException(SdkExceptionEnum e){
		return new SdkException(e);
	}
}
