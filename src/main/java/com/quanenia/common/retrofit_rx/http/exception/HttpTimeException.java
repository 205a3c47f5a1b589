package com.quanenia.common.retrofit_rx.http.exception;

/**
 * A request that failed with a message meant for the user.
 */
public class HttpTimeException extends RuntimeException {

    /**
     * Only the message is kept; no cause travels with it.
     */
    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }
}
