/*
 * A clickable text span that, when tapped, opens WebViewActivity from the given activity with the
 * stored url and a fixed title, and draws itself as underlined yellow text.
 */
package com.garvoza.zbx;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.WebViewActivity;

final class OurlLinkSpan extends ClickableSpan {

    final String url;
    final BaseActivity activity;

    OurlLinkSpan(String s, BaseActivity basecontext) {
        super();
        url = s;
        activity = basecontext;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "活动主页");
        activity.startActivity(intent);
    }

    public void updateDrawState(TextPaint textpaint) {
        // The colour string is parsed each time the span is drawn, and this colour and underline
        // replace those of the surrounding text.
        textpaint.setColor(Color.parseColor("#ffeb5b"));
        textpaint.setUnderlineText(true);
    }
}
