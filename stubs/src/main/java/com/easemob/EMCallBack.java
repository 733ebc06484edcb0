// Replacement for the Easemob IM SDK 2.x: callback of login and logout.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
