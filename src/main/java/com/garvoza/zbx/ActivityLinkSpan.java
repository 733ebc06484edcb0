/*
 * Clickable span that, when tapped, opens WebViewActivity on its stored URL with a fixed title.
 * Before opening, it appends the current user's id and token to the URL as query parameters. It
 * draws as underlined text in the link color shared with the other spans.
 */
package com.garvoza.zbx;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.WebViewActivity;

final class ActivityLinkSpan extends ClickableSpan {

    final BaseActivity activity;
    final String url;

    ActivityLinkSpan(BaseActivity basecontext, String s) {
        super();
        activity = basecontext;
        url = s;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        String url_ = url;
        // The separator depends on whether a query already exists: "a/b" becomes
        // "a/b?uid=7&skey=t" and "a?x=1" becomes "a?x=1&uid=7&skey=t". AppGlobals.currentUser must
        // be set when the tap happens.
        if (url_.contains("?"))
            url_ = url_ + "&uid=" + AppGlobals.currentUser.getUserId() + "&skey=" + AppGlobals.currentUser.getToken();
        else
            url_ = url_ + "?uid=" + AppGlobals.currentUser.getUserId() + "&skey=" + AppGlobals.currentUser.getToken();
        intent.putExtra("url", url_);
        intent.putExtra("title", "活动主页");
        activity.startActivity(intent);
    }

    public void updateDrawState(TextPaint textpaint) {
        textpaint.setColor(Color.parseColor("#ffeb5b"));
        textpaint.setUnderlineText(true);
    }
}
