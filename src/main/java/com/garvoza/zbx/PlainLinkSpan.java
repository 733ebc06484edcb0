/*
 * Span that colors text in the shared link color with no underline and does nothing when tapped.
 */
package com.garvoza.zbx;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class PlainLinkSpan extends ClickableSpan {
    public void onClick(View view) {
    }

    public void updateDrawState(TextPaint textpaint) {
        textpaint.setColor(Color.parseColor("#ffeb5b"));
        textpaint.setUnderlineText(false);
    }
}
