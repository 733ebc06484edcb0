/*
 * Turns an HTTP response body into a ViewResult by logging the raw text and mapping it from JSON.
 */
package com.garvoza.zbx.net.okhttp;

import com.squareup.okhttp.Response;
import com.garvoza.zbx.net.okhttp.callback.Callback;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.LogUtil;

import java.io.IOException;

public abstract class ViewResultCallback extends Callback<ViewResult> {

	@Override
	public ViewResult parseNetworkResponse(Response response)
			throws IOException {
		// The body is read once into a string, and that string is used for both logging and
		// parsing.
		StringBuilder result = new StringBuilder(response.body().string());
		LogUtil.json(result.toString());
		return JsonUtil.Json2T(result.toString(), ViewResult.class);
	}

}
