package com.obsadex.android.artemis.frame.base;

import android.content.Context;
import android.os.Bundle;

import com.obsadex.android.artemis.frame.exception.ArtemisException;

/**
 * The work a Request names: run by the RequestService on a worker thread; the returned Bundle
 * goes to the request's listeners.
 */
public interface Operation {
    Bundle execute(Context context, Request request) throws ArtemisException;
}
