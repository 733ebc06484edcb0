/*
 * Registers an account by phone number, password and verification code, posting an encrypted
 * payload to the same REGISTER endpoint that profile registration uses. registerByPhone collects
 * the fields, adds the channel id and device info, and serializes them to JSON; only
 * HybridEncryptor's two output strings are sent, as haes and hdata. A successful reply is parsed
 * into the local user and stored in the background by SaveRegisteredUserAction.
 * RegisterByPhoneSuccessAction then opens the main screen.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.service.crypto.HybridEncryptor;
import com.garvoza.zbx.ui.activity.RegisterInfoActivity;
import com.garvoza.zbx.util.AsyncJob.AsyncJobBuilder;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterByPhoneTask extends AiaiBaseTask {
    RegisterInfoActivity activity;

    public RegisterByPhoneTask(RegisterInfoActivity activity) {
        this.activity = activity;
    }

    public void registerByPhone(int ccode, String phone, String pwd, String face, String nick, int sex, int proCode, int cityCode, int areaCode, long birth, String checkCode) {
        Map<String, Object> map = new HashMap<>();
        // Every field here is always put, as text made by concatenation with an empty string, so a
        // null phone, pwd or checkCode is sent as the text null.
        map.put("ccode", "" + ccode);
        map.put("phone", "" + phone);
        map.put("pwd", "" + pwd);
        map.put("face", "" + face);
        map.put("nick", "" + nick);
        map.put("sex", "" + sex);
        map.put("birth", "" + birth);
        map.put("checkCode", "" + checkCode);
        map.put("packId", AppGlobals.channelId);//渠道号
        // commonPhoneInfo is merged last and replaces any key set above that has the same name.
        map.putAll(ApiEndpoints.commonPhoneInfo());
        //加密,增加haes,hdata字段
        String json = JsonUtil.Object2Json(map);
        // Two slots are allocated up front so indexes 0 and 1 can still be read below when encrypt
        // throws and only the log line runs.
        String[] secKey_sign = new String[2];
        try {
            secKey_sign = HybridEncryptor.encrypt(json);
        } catch (Exception e) {
            LogUtil.e("加密签名串失败");
        }
        putParam("haes", secKey_sign[0]);
        putParam("hdata", secKey_sign[1]);
        this.request(false);
    }

    public ViewResult buildResult() {
        return null;
    }

    @Override
    public void doSuccess(ViewResult result) {
        UserModel user = JsonUtil.Json2T(result.getResult().toString(), UserModel.class);
        if (user != null) {
            user.setIsMe(true);
        }
        new AsyncJobBuilder<Boolean>()
                .doInBackground(new SaveRegisteredUserAction(this, user))
                .doWhenFinished(new RegisterByPhoneSuccessAction(this))
                .create().start();
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.REGISTER;
    }

    @Override
    public Object getEntity() {
        return buildResult();
    }
}
