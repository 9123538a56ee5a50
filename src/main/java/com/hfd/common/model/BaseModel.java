package com.hfd.common.model;

/** A server answer: code 200 means success and data holds the result, otherwise msg says why. */
public class BaseModel<T> {

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * May be null even when isSuccess is true.
     */
    public T getData() {
        return data;
    }
}
