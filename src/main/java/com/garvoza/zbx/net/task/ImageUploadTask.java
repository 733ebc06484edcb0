/*
 * Uploads a local image to Qiniu in two steps. requestUploadToken asks the QINIU_IMAGE_TOKEN
 * endpoint for an upload token, then doSuccess checks that the file exists and passes the path and
 * token to Qiniu's UploadManager. ImageUploadCompletion handles the outcome. The progress dialog
 * stays open from the token request until doFail, the missing-file branch or the completion
 * handler closes it; doAfter does not close it.
 */
package com.garvoza.zbx.net.task;

import com.qiniu.android.storage.UploadManager;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;

import java.io.File;

public class ImageUploadTask extends AiaiBaseTask{
    BaseActivity activity;

    private String imagePath;

    public ImageUploadTask(BaseActivity activity) {
        this.activity = activity;
    }

    public ViewResult createEntity() {
        return null;
    }

    public void requestUploadToken(String imagePath){
        this.imagePath = imagePath;
        putParam("packId",AppGlobals.channelId);

        activity.showProgressDialog(activity);
        request(true);
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doFail(ViewResult entity, String msg) {

        activity.showCustomToast(msg);
        activity.dismissProgressDialog();
    }

    @Override
    public void doSuccess(ViewResult entity) {
        File file = new File(imagePath);
        if (!file.exists()){
            activity.showCustomToast("图片文件不存在");
            activity.dismissProgressDialog();
            return;
        }
        UploadManager mUploadManager = new UploadManager();

        // The key is passed as null, so the stored name is known only from the JSON that
        // ImageUploadCompletion receives.
        mUploadManager.put(imagePath, null, entity.getResult().toString(), new ImageUploadCompletion(this), null);

    }
    @Override
    public void doAfter() {

    }

    @Override
    public Object getEntity() {
        return createEntity();
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.QINIU_IMAGE_TOKEN;
    }
}
