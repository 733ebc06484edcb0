/*
 * LinearLayout that reports each size change to an optional ResizeListener, passing the new width
 * and height followed by the old ones.
 */
package com.garvoza.zbx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ResizeLayout extends LinearLayout {
    private ResizeListener resizeListener;

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without a listener, size changes go unreported; only changes after setOnResizeListener
        // reach it.
        if (resizeListener != null) {
            resizeListener.OnResize(w, h, oldw, oldh);
        }
    }

    public void setOnResizeListener(ResizeListener listener) {
        resizeListener = listener;
    }
}
