/*
 * ViewDragHelper callback that moves DragLayout's views and keeps its shared mainLeft offset
 * between 0 and range. Any child may be captured. Position changes update mainLeft, move the
 * overlay and main view, and report the offset through dispatchDragEvent, while a release ends the
 * drag by calling open() or close().
 */
package com.garvoza.zbx.view;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class DragHelperCallback extends ViewDragHelper.Callback {
    final DragLayout dragLayout;

    DragHelperCallback(DragLayout layout) {
        dragLayout = layout;
    }

    @Override
    public int getViewHorizontalDragRange(View view) {
        return dragLayout.viewWidth;
    }

    @Override
    public int clampViewPositionHorizontal(View view, int left, int dx) {
        // Decides from mainLeft plus dx rather than the proposed left, so the clamp follows the
        // tracked offset even when the menu is the dragged view.
        if (dragLayout.mainLeft + dx < 0) {
            left = 0;
        } else if (dragLayout.mainLeft + dx > dragLayout.range) {
            left = dragLayout.range;
        }
        return left;
    }

    @Override
    public void onViewReleased(View view, float xvel, float yvel) {
        super.onViewReleased(view, xvel, yvel);
        // Any horizontal fling decides first: rightward opens and leftward closes. Only a release
        // at zero velocity uses the position thresholds below.
        if (xvel > 0.0F) {
            dragLayout.open();
        } else if (xvel < 0.0F) {
            dragLayout.close();
        } else if (view == dragLayout.mainView && (double) dragLayout.mainLeft > (double) dragLayout.range * 0.3) {
            dragLayout.open();
        } else if (view == dragLayout.menuView && (double) dragLayout.mainLeft > (double) dragLayout.range * 0.7) {
            dragLayout.open();
        } else {
            dragLayout.close();
        }
    }

    @Override
    public void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        if (view == dragLayout.mainView) {
            dragLayout.mainLeft = left;
        } else {
            // For any other view, its left is added to the current offset, and the result is
            // clamped to 0..range just below.
            dragLayout.mainLeft = dragLayout.mainLeft + left;
        }

        if (dragLayout.mainLeft < 0) {
            dragLayout.mainLeft = 0;
        } else if (dragLayout.mainLeft > dragLayout.range) {
            dragLayout.mainLeft = dragLayout.range;
        }

        if (dragLayout.overlayEnabled) {
            dragLayout.overlayView.layout(dragLayout.mainLeft, 0, dragLayout.mainLeft + dragLayout.viewWidth, dragLayout.viewHeight);
        }

        // the menu stays in place while the main view follows the drag
        if (view == dragLayout.menuView) {
            dragLayout.menuView.layout(0, 0, dragLayout.viewWidth, dragLayout.viewHeight);
            dragLayout.mainView.layout(dragLayout.mainLeft, 0, dragLayout.mainLeft + dragLayout.viewWidth, dragLayout.viewHeight);
        }

        dragLayout.dispatchDragEvent(dragLayout.mainLeft);
    }

    @Override
    public boolean tryCaptureView(View view, int pointerId) {
        return true;
    }
}
