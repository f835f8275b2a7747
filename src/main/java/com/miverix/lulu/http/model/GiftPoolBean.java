/*
 * Public fields for a pooled gift key plus error code and message.
 */
package com.miverix.lulu.http.model;

/**
 * 从礼包池中获取礼包Bean
 */
public class GiftPoolBean extends BaseModel {

	public String gift_key;
	public int errCode;
	public String errMessage;
}
