/*
 * Uploads a local video to Qiniu in the same two steps as images. requestVideoToken stores the
 * path and item id and asks QINIU_VIDEO_TOKEN for a token. doSuccess then checks that the file
 * exists and passes the path and token to UploadManager, leaving the result to
 * VideoUploadCompletion. The progress dialog opened here is closed by doFail, the missing-file
 * branch or the completion handler; doAfter does not touch it.
 */
package com.garvoza.zbx.net.task;

import com.qiniu.android.storage.UploadManager;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;

import java.io.File;

public class VideoUploadTask extends AiaiBaseTask{
    BaseActivity activity;

    private String videoPath;
    /**
     * VideoUploadCompletion reads this id when it uploads an intro video outside the isAuth path.
     */
    int itemId;

    public VideoUploadTask(BaseActivity activity){
        this.activity = activity;
    }



    public ViewResult createEntity() {
        return null;
    }

    public void requestVideoToken(String videoPath,int itemId){
        this.videoPath = videoPath;
        this.itemId = itemId;
        putParam("packId", AppGlobals.channelId);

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
        File file = new File(videoPath);
        if (!file.exists()){
            activity.showCustomToast("视频文件不存在");
            activity.dismissProgressDialog();
            return;
        }
        UploadManager mUploadManager = new UploadManager();

        mUploadManager.put(videoPath, null, entity.getResult().toString(), new VideoUploadCompletion(this), null);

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
        return ApiEndpoints.QINIU_VIDEO_TOKEN;
    }
}
