/*
 * Finishes an ImageUploadTask once Qiniu reports the upload result. On success it builds the media
 * URL from the returned key and hands it to the screen that started the upload, chosen by the
 * activity's concrete type. On failure it shows an error toast. The progress dialog opened in
 * requestUploadToken is closed here in every case.
 */
package com.garvoza.zbx.net.task;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.ui.activity.AccusationActivity;
import com.garvoza.zbx.ui.activity.AuthPhotoActivity;
import com.garvoza.zbx.ui.activity.RegisterInfoActivity;
import com.garvoza.zbx.ui.activity.UserInfoEditActivity;
import com.garvoza.zbx.ui.activity.UserInfo_Man_Activity;
import com.garvoza.zbx.ui.activity.UserInfo_Woman_Activity;

import org.json.JSONException;
import org.json.JSONObject;

class ImageUploadCompletion implements UpCompletionHandler {
    final ImageUploadTask task;

    ImageUploadCompletion(ImageUploadTask task) {
        this.task = task;
    }

    @Override
    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
        if (responseInfo.isOK()) {
            try {
                // For example, the key "a1.jpg" gives AppGlobals.tempText + "/media/a1.jpg". A
                // missing key throws JSONException, which is only printed, so no screen receives a
                // URL.
                String getUrl = AppGlobals.tempText + "/media/" + jsonObject.get("key");
                // The type checks run in order and the first match wins; an activity of any other
                // type receives no call.
                if (task.activity instanceof AuthPhotoActivity) {
                    AuthPhotoActivity auth = (AuthPhotoActivity) task.activity;
                    auth.submitAuthPhoto(getUrl);
                } else if (task.activity instanceof RegisterInfoActivity) {
                    RegisterInfoActivity token = (RegisterInfoActivity) task.activity;
                    token.submitRegisterWithAvatar(getUrl);
                } else if (task.activity instanceof UserInfoEditActivity) {
                    UserInfoEditActivity user = (UserInfoEditActivity) task.activity;
                    user.updateFace(getUrl);
                } else if (task.activity instanceof UserInfo_Woman_Activity) {
                    UserInfo_Woman_Activity woman = (UserInfo_Woman_Activity) task.activity;
                    woman.updateFace(getUrl);
                } else if (task.activity instanceof UserInfo_Man_Activity) {
                    UserInfo_Man_Activity man = (UserInfo_Man_Activity) task.activity;
                    man.updateFace(getUrl);
                } else if (task.activity instanceof AccusationActivity) {
                    AccusationActivity accusation = (AccusationActivity) task.activity;
                    accusation.submitReport(getUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            task.activity.showCustomToast("图片上传失败");
        }
        // This line runs after a success, a JSON failure and an upload failure alike.
        task.activity.dismissProgressDialog();
    }
}
