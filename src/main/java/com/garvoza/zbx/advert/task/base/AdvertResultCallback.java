/*
 * Turns the raw HTTP response body into an AusResultDo for AdvertBaseTask and logs the body as
 * JSON first.
 */
package com.garvoza.zbx.advert.task.base;

import com.squareup.okhttp.Response;
import com.garvoza.zbx.advert.model.AusResultDo;
import com.garvoza.zbx.net.okhttp.callback.Callback;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.LogUtil;

import java.io.IOException;

/**
 * 请求结果回调
 */
public abstract class AdvertResultCallback extends Callback<AusResultDo> {

    @Override
    public AusResultDo parseNetworkResponse(Response response) throws IOException {
        // The body is read once into a string, so logging and parsing use the same text.
        String rn = response.body().string();
        LogUtil.json(rn);
        return JsonUtil.Json2T(rn.toString(), AusResultDo.class);
    }
    
}
