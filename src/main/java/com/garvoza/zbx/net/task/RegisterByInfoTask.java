/*
 * Registers an account from profile details by posting an encrypted payload to the REGISTER
 * endpoint. registerByInfo gathers the fields into a map, serializes it to JSON and passes it
 * through HybridEncryptor; only the two resulting strings are sent, as haes and hdata. On success
 * the returned user is marked as the local user and saved off the main thread by
 * SaveRegisteredInfoUserAction. RegisterByInfoSuccessAction then opens the main screen.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.service.crypto.HybridEncryptor;
import com.garvoza.zbx.ui.activity.RegisterInfoActivity;
import com.garvoza.zbx.util.AsyncJob.AsyncJobBuilder;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.LogUtil;
import com.garvoza.zbx.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterByInfoTask extends AiaiBaseTask {
    RegisterInfoActivity activity;

    public RegisterByInfoTask(RegisterInfoActivity activity) {
        this.activity = activity;
    }

    public void registerByInfo(String qq, String wchat, String face, String nick, int sex, int proCode, int cityCode, int areaCode, long birth) {
        Map<String, Object> map = new HashMap<>();
        // qq and wechat are optional: a blank value leaves its key out of the map. Every later
        // field is always sent, as the text null if its argument is null.
        if (!StringUtil.isBlank(qq)) {
            map.put("qq", qq);
        }
        if (!StringUtil.isBlank(wchat)) {
            map.put("wechat", "" + wchat);
        }
        map.put("face", "" + face);
        map.put("nick", "" + nick);
        map.put("sex", "" + sex);
        map.put("proCode", "" + proCode);
        map.put("cityCode", "" + cityCode);
        map.put("areaCode", "" + areaCode);
        map.put("birth", "" + birth);
        // Device fields from commonPhoneInfo are merged last, so any key they share with the
        // fields above replaces that value.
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
                .doInBackground(new SaveRegisteredInfoUserAction(this, user))
                .doWhenFinished(new RegisterByInfoSuccessAction(this))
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
