/*
 * Clickable text span that opens the user agreement page in WebViewActivity. It passes the page
 * address and title as the url and title extras, and draws its text in the blue_light color.
 */
package com.garvoza.zbx.ui.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garvoza.zbx.R;

final class UserProtocolSpan extends ClickableSpan {
    final BaseActivity activity;

    UserProtocolSpan(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", "http://www.vendor.example/res/web/zbx/static/user_protocol.html");
        intent.putExtra("title", "用户协议");
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(activity.getResources().getColor(R.color.blue_light));
        // Turning the underline off replaces ClickableSpan's default underlined link style.
        ds.setUnderlineText(false);
    }
}
