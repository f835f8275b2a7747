package com.obsadex.android.artemis.frame.exception;

import android.os.Bundle;

import com.obsadex.android.artemis.frame.base.Request;

/**
 * Subclasses describe a request failure, and onRequestException turns that failure into a result
 * Bundle.
 */
public abstract class CustomRequestException extends ArtemisException {

    private static final long serialVersionUID = 4658308128254827562L;

    /**
     * the default constructor
     */
    public CustomRequestException() {
        super();
    }

    /**
     * the constructor with detailed message and cause
     * 
     * @param detailMessage
     *            the detail message
     * @param throwable
     *            the cause
     */
    public CustomRequestException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * the constructor with detailed message
     * 
     * @param detailMessage
     *            the detail message
     */
    public CustomRequestException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * the constructor with cause
     * 
     * @param throwable
     *            the cause
     */
    public CustomRequestException(Throwable throwable) {
        super(throwable);
    }

    /**
     * handle the request exception. this method will call when the exception happened
     * 
     * @param request
     *            the target request
     * @return the request result
     */
    public Bundle onRequestException(Request request) {
        Bundle bundle = new Bundle();
        // This is null when the exception was built without a message.
        bundle.putString("message", this.getMessage());
        // Stores the exception's Class rather than the instance; Class is Serializable, so the
        // Bundle can carry it.
        bundle.putSerializable("exception", this.getClass());
        return bundle;
    }

}
