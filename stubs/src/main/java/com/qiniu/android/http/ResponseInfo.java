// Replacement for the Qiniu SDK's ResponseInfo: the HTTP status of an upload to the server replacement (-1: no answer).
package com.qiniu.android.http;

public class ResponseInfo {
    public final int statusCode;

    public ResponseInfo(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isOK() {
        return statusCode == 200;
    }
}
