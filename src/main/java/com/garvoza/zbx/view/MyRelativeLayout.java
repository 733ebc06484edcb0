/*
 * RelativeLayout that blocks its own children whenever the linked DragLayout is not in the Close
 * state: it intercepts and consumes every touch, and a finger lift closes the DragLayout.
 * Otherwise, touches go through RelativeLayout as usual.
 */
package com.garvoza.zbx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {
    private DragLayout dragLayout;
    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // setDragLayout must be called before any touch arrives, because this check reads the
        // DragLayout's status on every event.
        if (dragLayout.getStatus() != DragLayout.Status.Close) {
            return true;
        }
         return super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragLayout.getStatus() != DragLayout.Status.Close) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dragLayout.close();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setDragLayout(DragLayout dragLayout) {
        this.dragLayout = dragLayout;
    }


}
