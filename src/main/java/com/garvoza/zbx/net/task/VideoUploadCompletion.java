/*
 * Finishes a VideoUploadTask when Qiniu reports the result. After a good upload it builds the
 * media URL from the returned key. If the starting activity's intent has isAuth set, it submits
 * the URL for authentication; otherwise it uploads it as the intro video for task.itemId. A failed
 * upload shows a toast, and the progress dialog is closed in every case.
 */
package com.garvoza.zbx.net.task;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.garvoza.zbx.AppGlobals;

import org.json.JSONException;
import org.json.JSONObject;

class VideoUploadCompletion implements UpCompletionHandler {
    final VideoUploadTask task;

    VideoUploadCompletion(VideoUploadTask task) {
        this.task = task;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject jsonObject) {
        if (info.isOK()) {
            try {
                String getUrl = AppGlobals.tempText + "/media/" + jsonObject.get("key");
                if (task.activity.getIntent().getBooleanExtra("isAuth", false)) {
                    // A non-empty phone number selects submitAuthVideo; a null or empty one calls
                    // submitAuth with true as the second argument.
                    if (AppGlobals.currentUser.getPhone() != null && !AppGlobals.currentUser.getPhone().equals("")) {
                        new UserAuthTask(task.activity).submitAuthVideo(getUrl);
                    } else {
                        new UserAuthTask(task.activity).submitAuth(getUrl, true);
                    }
                } else {
                    UploadVideoIntroTask uploadTask = new UploadVideoIntroTask(task.activity);
                    uploadTask.uploadVideo(getUrl, task.itemId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            task.activity.showCustomToast("视频上传失败");
        }
        task.activity.dismissProgressDialog();

    }
}
