package com.miverix.lulu.data.action;

import com.obsadex.android.artemis.frame.action.Action;

import java.io.Serializable;

/**
 * Base of the actions that share a common entry (AbsLoginAction).
 */
public abstract class AbsAction<Result extends Serializable> implements Action<Result> {
}
