/*
 * Registers a new account by sex. requestRegister puts the sex, channel id and phone info into a
 * map, serializes it to JSON, encrypts it with HybridEncryptor, and sends the two resulting
 * strings as haes and hdata to REGISTER. On success the returned user is marked and saved in the
 * background by RegisterSaveAction. RegisterResultCallback then switches the app to MainActivity.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.service.crypto.HybridEncryptor;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.AsyncJob;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterTask extends AiaiBaseTask{
    BaseActivity activity;

    public RegisterTask(BaseActivity activity){
        this.activity = activity;
    }

    public ViewResult createEntity() {
        return null;
    }

    public void requestRegister(int sex){
        Map<String,String> params = new HashMap<>();
        params.put("sex",sex + "");
        params.put("packId", AppGlobals.channelId);
        params.putAll(ApiEndpoints.commonPhoneInfo());
        String content = JsonUtil.Object2Json(params);
        // The array is pre-sized to two slots, so if encrypt throws, the m[0] and m[1] reads below
        // stay in bounds and both parameters are sent with null values.
        String[] m = new String[2];
        try {
            m = HybridEncryptor.encrypt(content);
        } catch (Exception e) {
            LogUtil.e("加密签名串失败");
        }

        putParam("haes",m[0]);
        putParam("hdata",m[1]);
        request(false);
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doFail(ViewResult entity, String msg) {
        activity.showCustomToast(msg);

    }

    @Override
    public void doSuccess(ViewResult entity) {
        UserModel loginUser = JsonUtil.Json2T(entity.getResult().toString(), UserModel.class);
        if (loginUser!=null){
            // The user is marked before saving, so the stored copy carries the flag; a null parse
            // result is passed on unmarked.
            loginUser.setIsMe(true);
        }
        AsyncJob.AsyncJobBuilder<Boolean> builder = new AsyncJob.AsyncJobBuilder<>();
        builder.doInBackground(new RegisterSaveAction(this,loginUser))
                .doWhenFinished(new RegisterResultCallback(this))
                .create()
                .start();

    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
    }

    @Override
    public Object getEntity() {
        return createEntity();
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.REGISTER;
    }
}
