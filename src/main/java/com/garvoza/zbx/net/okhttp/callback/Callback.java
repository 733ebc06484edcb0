package com.garvoza.zbx.net.okhttp.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Hooks of one OkHttpUtils call: parseNetworkResponse runs on the worker thread, the others on the
 * main thread; onAfter follows both onResponse and onError.
 */
public abstract class Callback<T> {

	public void onBefore(Request request) {
	}

	public void onAfter() {
	}

	/**
	 * OkHttpUtils never calls this; subclasses such as FileCallBack post it themselves.
	 */
	public void inProgress(float progress) {
	}

	/**
	 * Runs on the worker thread; anything it throws is routed to onError.
	 */
	public abstract T parseNetworkResponse(Response response) throws IOException;

	public abstract void onError(Request request, Exception e);

	public abstract void onResponse(T response);
}
