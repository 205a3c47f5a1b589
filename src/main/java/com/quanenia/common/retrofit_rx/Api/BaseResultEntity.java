package com.quanenia.common.retrofit_rx.Api;

/**
 * The envelope every server reply comes in: a code (0 is success), a message and the data.
 */
public class BaseResultEntity<T> {

    /**
     * Boxed, so a reply without a code leaves null here, not the 0 that means success.
     */
    private Integer errorCode;

    private String errorMsg;

    private T data;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getData() {
        return data;
    }
}
