/*
 * Holds one reply from the advert service: an error flag, its message, and an untyped data payload
 * that callers convert themselves.
 */
package com.garvoza.zbx.advert.model;

/**
 * 广告服务返回结果
 */
public class AusResultDo {
    private boolean error;
    private String errorMessage;
    /**
     * Untyped; AdvertSilenceTask stores its toString() form.
     */
    private Object data;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
