package com.obsadex.android.artemis.frame.exception;

/**
 * 异常类的基类。
 * 
 */
public class ArtemisException extends Exception {

	/**
	 * 构造器
	 */
	public ArtemisException() {
	}

	/**
	 * 构造器
	 * 
	 * @param detailMessage
	 */
	public ArtemisException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * 构造器
	 * 
	 * @param detailMessage
	 * @param throwable
	 */
	public ArtemisException(String detailMessage, Throwable throwable) {
		// Keeps the cause, so its stack trace stays attached to this exception.
		super(detailMessage, throwable);
	}

	/**
	 * 构造器
	 * 
	 * @param throwable
	 */
	public ArtemisException(Throwable throwable) {
		super(throwable);
	}

}
