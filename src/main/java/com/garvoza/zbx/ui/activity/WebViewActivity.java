/*
 * Shows a web page in a WebView, taking the title and the address from the launching intent's
 * "title" and "url" extras. The title bar's back view closes the screen, and its "more" view is
 * relabeled 刷新 and reloads the page.
 */
package com.garvoza.zbx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garvoza.zbx.R;

/**
 * 网页界面
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    WebView webView;
    View placeholderView;
    View reloadButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ((TextView) findViewById(R.id.title_name)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(this);
        placeholderView = findViewById(R.id.placeholder_view);
        // The title bar's generic "more" view is reused as the reload button, which is why onClick
        // matches it by R.id.more.
        reloadButton = findViewById(R.id.more);
        ((TextView) reloadButton).setText("刷新");
        reloadButton.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebPageLoadClient(this));
        // Loading starts only after JavaScript and WebPageLoadClient are set, so this first load
        // already uses both.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more:
                webView.reload();
                break;
        }
    }
}
