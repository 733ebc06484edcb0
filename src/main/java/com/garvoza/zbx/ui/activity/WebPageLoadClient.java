package com.garvoza.zbx.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView client for the web view screen that keeps navigation inside the WebView and switches a
 * placeholder and reload button around each page load.
 */
class WebPageLoadClient extends WebViewClient {
    final WebViewActivity activity;

    WebPageLoadClient(final WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL in this same view and returning true keeps links from being handed to an
        // outside browser.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // While a page loads, the placeholder shows and the reload button is hidden;
        // onPageFinished reverses both.
        activity.placeholderView.setVisibility(View.VISIBLE);
        activity.reloadButton.setVisibility(View.INVISIBLE);
        // A URL containing gotoUserInfoPage is not shown: loading stops and the view steps back
        // through history for as long as the activity's WebView reports it can go back.
        if (url.contains("gotoUserInfoPage")){
            view.stopLoading();
            while (activity.webView.canGoBack()){
                view.goBack();
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.placeholderView.setVisibility(View.GONE);
        activity.reloadButton.setVisibility(View.VISIBLE);
    }
}
