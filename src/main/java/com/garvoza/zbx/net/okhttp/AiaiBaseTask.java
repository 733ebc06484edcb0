/*
 * Runs one HTTP request whose reply is parsed into a ViewResult and routed to abstract hooks and
 * an optional TaskListener. A subclass supplies the URL, the entity and the hooks. Callers add
 * parameters with putParam, may set a listener, then call request. An ok reply goes to doLogin or
 * doSuccess, and anything else goes to doFail with a message. doAfter is called from onAfter, or
 * directly after doFail when the device is offline.
 */
package com.garvoza.zbx.net.okhttp;

import com.squareup.okhttp.Request;
import com.garvoza.zbx.AiAiApplication;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.LogUtil;
import com.garvoza.zbx.util.StringUtil;
import com.garvoza.zbx.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class AiaiBaseTask<T> {
	/**
	 * The same map is sent for GET and POST, and putParam with an existing key replaces its value.
	 */
	Map<String, String> mParams = new HashMap<String, String>();

	TaskListener<T> listener;

	public abstract void doAfter();

	public abstract void doFail(ViewResult view, String msg);

	public abstract void doLogin();

	public abstract void doSuccess(ViewResult view);

	public abstract T getEntity();

	public Map<String, String> getParam() {

		return mParams;
	}

	public abstract String getUrl();

	public void putParam(String key, String value) {
		mParams.put(key, value);
	}

	public void putParam(Map<String, String> param) {
		mParams.putAll(param);
	}

	/**
	 * isGet picks the GET or POST builder. Every other step is shared by both methods.
	 */
	public void request(boolean isGet) {
		LogUtil.d(getUrl() + "\n" + getUrl());
		// When offline, no request is built and the failure is reported straight away in the else
		// branch.
		if (SystemUtil.isNetworkConnected(AiAiApplication.getInstance())) {
			(isGet ? OkHttpUtils.get() : OkHttpUtils.post()).url(getUrl())
					.params(mParams).build()
					.execute(new ViewResultCallback() {

						@Override
						public void onAfter() {
							super.onAfter();
							doAfter();
							if (listener != null) {
								listener.doAfter();
							}
						}

						@Override
						public void onError(Request reque, Exception e) {
							LogUtil.e("postFail" + e.getMessage());
							// The message is chosen from the exception's toString text: a
							// SocketTimeoutException gets the timeout message, and every other
							// case gets the generic one.
							String msg = "服务未响应，请稍后再试";
							if (e != null && !StringUtil.isBlank(e.toString())) {
								if (e.toString().contains("ConnectException")) {
									msg = "服务未响应，请稍后再试";

								} else if (e.toString().contains(
										"SocketTimeoutException")) {
									msg = "网络请求超时，请检查你的网路!";

								} else {
									msg = "服务未响应，请稍后再试";
								}
							} else {
								msg = "服务未响应，请稍后再试";
							}
							// The exception message is also tried as a ViewResult JSON body. A
							// non-blank errorMsg from it overrides the message chosen above.
							ViewResult view = JsonUtil.Json2T(e.getMessage(),
									ViewResult.class);
							if (view != null
									&& !StringUtil.isBlank(view.getErrorMsg())) {
								msg = view.getErrorMsg();
							}
							doFail(view, msg);
							if (listener != null) {
								listener.doFial(view, msg);
							}
						}

						@Override
						public void onResponse(ViewResult response) {
							try {

								try {
									// login is only checked on ok replies. A login reply calls
									// doLogin alone, so the listener is not told.
									if (response.isOk()) {
										if (response.isLogin()) {
											doLogin();
										} else {

											doSuccess(response);
											if (listener != null) {
												// The listener receives getEntity(), so doSuccess
												// must fill the entity first.
												listener.doSuccess(getEntity());
											}
										}
									} else {
										// A failed reply with a blank errorMsg falls back to this
										// fixed message.
										String msg = "未知错误";
										if (!StringUtil.isBlank(response
												.getErrorMsg())) {

											msg = response.getErrorMsg();
										}
										doFail(response, msg);
										if (listener != null) {
											listener.doFial(response, msg);
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							} catch (Throwable e) {

							}
						}

					});
		} else {
			// Calls doFail then doAfter, the same order the asynchronous path uses.
			String msg = "网络已断开,请检查你的网络!";

			doFail(null, msg);
			doAfter();
			if (listener != null) {
				listener.doFial(null, msg);
				listener.doAfter();
			}

		}

	}

	public void setTaskListener(TaskListener<T> listener) {
		this.listener = listener;
	}

	/**
	 * Gets the same outcomes as the subclass hooks, after them, with the entity in place of the
	 * raw reply.
	 */
	public interface TaskListener<T> {
		public void doSuccess(T object);
		public void doFial(ViewResult reasult, String msg);
		public void doAfter();
	}
}
