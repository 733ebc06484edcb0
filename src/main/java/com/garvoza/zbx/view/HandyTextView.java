/*
 * TextView that accepts null text, replacing it with an empty string before handing it to
 * TextView.setText.
 */
package com.garvoza.zbx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HandyTextView extends TextView {

    public HandyTextView(Context context) {
        super(context);
    }

    public HandyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HandyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Callers may pass null here without checking it first.
        super.setText(text == null ? "" : text, type);
    }
}
