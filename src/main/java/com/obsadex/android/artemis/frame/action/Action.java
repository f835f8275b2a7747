/*
 * Unit of work whose execute returns a Serializable result or throws.
 */
package com.obsadex.android.artemis.frame.action;

import java.io.Serializable;

/**
 * Action接口
 * 
 * @param <Result> 执行结果类型
 */
public interface Action<Result extends Serializable> {
    Result execute() throws Exception;
}
