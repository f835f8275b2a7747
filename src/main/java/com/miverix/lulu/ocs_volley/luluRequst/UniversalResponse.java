/*
 * Base for response bodies: an error code with its message.
 */
package com.miverix.lulu.ocs_volley.luluRequst;

import com.belvaro.lulu.net.utils.INoProguard;

public class UniversalResponse implements INoProguard {
	public int errorCode;
	public String errorMessge;
}
