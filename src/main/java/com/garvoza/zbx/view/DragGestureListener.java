/*
 * Gesture listener whose onScroll reports whether a scroll is mainly horizontal.
 */
package com.garvoza.zbx.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DragGestureListener extends GestureDetector.SimpleOnGestureListener {
    final DragLayout dragLayout;

    DragGestureListener(DragLayout layout) {
        dragLayout = layout;
    }

    @Override
    public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX,
                            float distanceY) {
        // True when the horizontal distance is at least the vertical one, so a diagonal move of 10
        // by 10 counts as horizontal.
        return Math.abs(distanceY) <= Math.abs(distanceX);
    }

}
