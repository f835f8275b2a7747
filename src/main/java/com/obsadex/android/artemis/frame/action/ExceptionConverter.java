/*
 * Hook that inspects an exception and returns true when it has fully handled it.
 */
package com.obsadex.android.artemis.frame.action;

import com.obsadex.android.artemis.frame.exception.ArtemisException;

/** 异常类转换 */
public interface ExceptionConverter {
	public boolean convert(Exception exception) throws ArtemisException;
}
