/*
 * Small fluent wrapper over one shared OkHttpClient. get() or post() gives a RequestBuilder, url
 * and params fill its fields, build() turns them into a Request wrapped in a RequestCall, and
 * execute() sends that request asynchronously. The Handler created in execute is bound to the main
 * looper, so onBefore, onResponse, onError and onAfter are all delivered there in the order they
 * were posted.
 */
package com.garvoza.zbx.net.okhttp;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.garvoza.zbx.net.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;

/**
 * GET puts the params in the query string, POST sends them as a form body. The callback's hooks
 * run on the main thread, except parseNetworkResponse, which runs on the worker thread; a reply
 * that is not 2xx becomes an IOException whose message is the response body.
 */
public class OkHttpUtils {

	/**
	 * One client for every call, so all requests share its connection pool and dispatcher.
	 */
	private static final OkHttpClient client = new OkHttpClient();

	public static RequestBuilder get() {
		return new RequestBuilder(true);
	}

	public static RequestBuilder post() {
		return new RequestBuilder(false);
	}

	public static class RequestBuilder {
		private final boolean isGet;
		private String url;
		private Map<String, String> params;

		RequestBuilder(boolean isGet) {
			this.isGet = isGet;
		}

		public RequestBuilder url(String url) {
			this.url = url;
			return this;
		}

		public RequestBuilder params(Map<String, String> params) {
			this.params = params;
			return this;
		}

		public RequestCall build() {
			Request.Builder builder = new Request.Builder();
			if (isGet) {
				Uri.Builder uri = Uri.parse(url).buildUpon();
				if (params != null) {
					for (Map.Entry<String, String> param : params.entrySet()) {
						// Entries with a null value are dropped in both branches; for example, url
						// "/list" with page=2 and q=null becomes "/list?page=2". A null map sends
						// no parameters at all.
						if (param.getValue() != null) {
							uri.appendQueryParameter(param.getKey(), param.getValue());
						}
					}
				}
				builder.url(uri.build().toString()).get();
			} else {
				FormEncodingBuilder form = new FormEncodingBuilder();
				if (params != null) {
					for (Map.Entry<String, String> param : params.entrySet()) {
						if (param.getValue() != null) {
							form.add(param.getKey(), param.getValue());
						}
					}
				}
				// The URL is used as given; for POST the params never go into the query, and an
				// empty map still sends an empty form body.
				builder.url(url).post(form.build());
			}
			return new RequestCall(builder.build());
		}
	}

	public static class RequestCall {
		private final Request request;

		RequestCall(Request request) {
			this.request = request;
		}

		public <T> void execute(final Callback<T> callback) {
			final Handler handler = new Handler(Looper.getMainLooper());
			// Posted before enqueue, so onBefore sits ahead of any result post in the main queue
			// and always runs first.
			handler.post(new Runnable() {
				@Override
				public void run() {
					callback.onBefore(request);
				}
			});
			client.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
				@Override
				public void onFailure(Request req, IOException e) {
					sendError(handler, callback, req, e);
				}

				@Override
				public void onResponse(Response response) {
					try {
						// A 404, for instance, lands in the catch below and reaches onError with
						// the body text as the message.
						if (!response.isSuccessful()) {
							throw new IOException(response.body().string());
						}
						// Parsing runs on OkHttp's worker thread, so slow work such as writing a
						// file does not block the UI; anything it throws is reported the same way
						// as a bad status.
						final T result = callback.parseNetworkResponse(response);
						handler.post(new Runnable() {
							@Override
							public void run() {
								callback.onResponse(result);
								callback.onAfter();
							}
						});
					} catch (Exception e) {
						sendError(handler, callback, response.request(), e);
					}
				}
			});
		}

		/**
		 * Error path shared by network failures and by bad or unparsable responses; onAfter
		 * follows onError in the same runnable.
		 */
		private static void sendError(Handler handler, final Callback<?> callback, final Request req, final Exception e) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					callback.onError(req, e);
					callback.onAfter();
				}
			});
		}
	}
}
