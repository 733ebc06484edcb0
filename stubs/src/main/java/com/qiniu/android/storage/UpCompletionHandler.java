// Replacement for the Qiniu SDK's UpCompletionHandler: called on the main thread with the upload's JSON reply.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
