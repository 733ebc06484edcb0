/*
 * Runs one HTTP request for an advert task and reports the outcome twice: first to the subclass's
 * abstract hooks, then to an optional TaskListener. request checks connectivity, sends the stored
 * parameters to getUrl() as GET or POST, and has AdvertResultCallback turn the body into an
 * AusResultDo. A result whose isError() is false goes to doSuccess; an error result or a transport
 * error goes to doFail with a display message; doAfter ends each path. The listener receives
 * getEntity() right after doSuccess, so subclasses must fill their entity inside doSuccess.
 */
package com.garvoza.zbx.advert.task.base;

import com.squareup.okhttp.Request;
import com.garvoza.zbx.AiAiApplication;
import com.garvoza.zbx.advert.model.AusResultDo;
import com.garvoza.zbx.net.okhttp.OkHttpUtils;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.LogUtil;
import com.garvoza.zbx.util.StringUtil;
import com.garvoza.zbx.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 基础任务网络请求类
 *
 * @param <T> 解析实体类型
 * @Describe 网络请求统一处理说明
 * 1、网络请求全都由okHttp请求
 * 2、网络请求结束时统一以doAfter回调
 * 3、对于网络错误，对于网络异常请求失败,统一以doFail回调,由实现者各自决定其处理方式
 * 4、对于接口请求结果正常返回，其错误情况，统一由doFail回调处理,由实现者各自决定其处理方式
 * 5、对于接口成功，其回调统一以doSuccess返回处理,由实现者各自决定其处理方式
 * 6、对于以上统一结果的处理，在request中进行处理
 */
public abstract class AdvertBaseTask<T> {
    /**
     * 任务处理监听
     */
    public interface TaskListener<T> {
        //当任务处理成功时候回调执行的方法
        void doSuccess(T entityDo);

        //当任务处理失败时候回调执行的方法
        void doFial(AusResultDo ausresultdo, String content);

        //当任务处理结束的时候执行的方法
        void doAfter();
    }


    /**
     * Parameters pile up across putParam calls and are never cleared here, so reusing a task for a
     * second request sends the earlier keys too; a repeated key keeps only its last value.
     */
    Map<String, String> mParams = new HashMap<>();

    /**
     * 获取请求参数信息
     */
    public Map<String, String> getParam() {
        // Returns the live map, so the caller's changes go into the next request.
        return mParams;
    }


    /**
     * 存入请求参数
     */
    public void putParam(String key, String value) {
        mParams.put(key, value);
    }

    /**
     * 存入表单数据参数
     */
    public void putParam(Map<String, String> params) {
        mParams.putAll(params);
    }

    /**
     * Optional; every callback path checks it for null, and each event reaches it only after the
     * matching subclass hook.
     */
    TaskListener<T> listener;


    /**
     * 发起请求
     *
     * @param isGet true：get请求，false：post请求
     */
    public void request(boolean isGet) {
        LogUtil.d(getUrl() + "\n" + getUrl());

        // When offline, no request is made: the failure and end callbacks fire at once with a null
        // result and the disconnect message, then the method returns.
        if (!SystemUtil.isNetworkConnected(AiAiApplication.getInstance())) {
            doFail(null, "网络已断开,请检查你的网络!");
            doAfter();
            if (listener != null) {
                listener.doFial(null, "网络已断开,请检查你的网络!");
                listener.doAfter();
            }
            return;
        }


        //请求方式
        (isGet ? OkHttpUtils.get() : OkHttpUtils.post()).url(getUrl()).params(mParams).build()
                //执行请求
                .execute(new AdvertResultCallback() {
            // The subclass doAfter runs before the listener's, so the task's own cleanup is done
            // by the time the listener sees the end.
            @Override
            public void onAfter() {
                super.onAfter();
                doAfter();
                if (listener != null) {
                    listener.doAfter();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                LogUtil.e("postFail" + e.getMessage());
                String content;
                // Picks the message from the exception's text: a ConnectException gives the
                // not-responding message, a SocketTimeoutException gives the timeout message, and
                // anything else or a blank text falls back to the not-responding message.
                if (e != null && !StringUtil.isBlank(e.toString())) {
                    if (e.toString().contains("ConnectException")) {
                        content = "服务未响应，请稍后再试";
                    } else if (e.toString().contains("SocketTimeoutException")) {
                        content = "网络请求超时，请检查你的网路!";
                    } else {
                        content = "服务未响应，请稍后再试";
                    }
                } else {
                    content = "服务未响应，请稍后再试";
                }
                // The exception message is also tried as an AusResultDo JSON body; if it parses
                // with a non-blank errorMessage, the server's text replaces the generic one, and
                // the parsed object or null is passed on.
                AusResultDo resultDo = JsonUtil.Json2T(e.getMessage(), AusResultDo.class);
                if (resultDo != null) {
                    if (!StringUtil.isBlank(resultDo.getErrorMessage())) {
                        content = resultDo.getErrorMessage();
                    }
                }
                doFail(resultDo, content);
                if (listener != null) {
                    listener.doFial(resultDo, content);
                }
            }

            @Override
            public void onResponse(AusResultDo response) {

                try {
                    try {
                        // A null response throws here and is caught and printed below, so neither
                        // doSuccess nor doFail runs; exceptions thrown from the hooks or the
                        // listener are also caught and go no further.
                        if (!response.isError()) {
                            //任务处理成功
                            doSuccess(response);
                            if (listener != null) {
                                listener.doSuccess(getEntity());
                            }
                        } else {

                            // Used when an error result has a blank errorMessage.
                            String content = "未知错误";
                            if (!StringUtil.isBlank(response.getErrorMessage())) {
                                content = response.getErrorMessage();
                            }

                            doFail(response, content);//任务处理失败
                            if (listener != null) {
                                listener.doFial(response, content);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } catch (Throwable e) {

                }

            }

        });
    }


    /**
     * 获取Task任务处理URL
     */
    public abstract String getUrl();

    /**
     * 返回成功，doSuccess里面的成功处理
     */
    public abstract void doSuccess(AusResultDo ausResultDo);

    /**
     * 添加当前任务处理监听
     */
    public void setTaskListener(TaskListener<T> listener) {
        this.listener = listener;
    }

    public abstract void doLogin();

    /**
     * 请求失败或接口返回错误时的处理
     */
    public abstract void doFail(AusResultDo ausResultDo, String content);

    /**
     * 请求结束时的处理
     */
    public abstract void doAfter();

    /**
     * 获取对应的解析实体类
     */
    public abstract T getEntity();
}
