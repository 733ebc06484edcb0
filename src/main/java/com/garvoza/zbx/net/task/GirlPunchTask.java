/*
 * Switches the current user between online and offline. punch sends the flag to GIRL_PUNCH, and on
 * success a toast confirms the new state. An AsyncJob then stores the flag in the local user
 * record through PunchSaveAction and afterwards calls refreshUserInfo through PunchResultCallback.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.MainGirlActivity;
import com.garvoza.zbx.util.AsyncJob;

public class GirlPunchTask extends AiaiBaseTask{

    MainGirlActivity activity;

    public GirlPunchTask(MainGirlActivity activity) {
        this.activity = activity;
    }

    public ViewResult createEntity() {
        return null;
    }

    /**
     * punch stores the requested state here so that doSuccess and PunchSaveAction can read it. A
     * second punch call made before the first answer arrives overwrites it.
     */
    boolean online;

    public void punch(boolean online){
        this.online = online;
        putParam(ApiEndpoints.commonParam());
        putParam("punch", online+"");

        request(true);
    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
    }

    @Override
    public void doFail(ViewResult entity, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(ViewResult entity) {
        activity.showCustomToast(online ? "上线成功" : "下线成功");
        AsyncJob.AsyncJobBuilder<Boolean> builder = new AsyncJob.AsyncJobBuilder<>();
        builder.doInBackground(new PunchSaveAction(this))
                .doWhenFinished(new PunchResultCallback(this))
                .create()
                .start();
    }

    @Override
    public Object getEntity() {
        return createEntity();
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.GIRL_PUNCH;
    }
}
