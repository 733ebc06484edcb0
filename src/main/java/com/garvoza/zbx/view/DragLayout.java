/*
 * Slide-out menu layout in which the main view, and an optional overlay above it, slide right over
 * a full-size menu by up to 60% of the width. ViewDragHelper moves the main view for drags and for
 * open and close, and computeScroll keeps a settle running frame by frame. onLayout and getStatus
 * both read mainLeft, so whatever moves the main view has to keep mainLeft in step.
 * dispatchDragEvent turns the current offset into progress and open or close events for the
 * listener.
 */
package com.garvoza.zbx.view;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑菜单：第一个子View是菜单，第二个是主界面，可选的第三个是盖在主界面上的遮罩
 */
public class DragLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private final GestureDetector gestureDetector;
    private HeaderSlideCallback dragListener;
    /**
     * Last status seen; dispatchDragEvent compares against it so open and close fire only on a
     * change.
     */
    private Status status = Status.Close;

    int viewWidth;
    int viewHeight;
    /**
     * Largest left offset of the main view, taken from the width in onSizeChanged; for example, a
     * width of 1080 gives 648. It stays 0 until the first size change.
     */
    int range;
    /**
     * Current left edge of the main view, used to place the main view and overlay on each layout.
     */
    int mainLeft;
    View menuView;
    View mainView;
    View overlayView;
    /**
     * True only when a third child exists; it guards every use of overlayView.
     */
    boolean overlayEnabled;

    public enum Status {
        Drag, Open, Close
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragHelperCallback(this));
        gestureDetector = new GestureDetector(context, new DragGestureListener(this));
    }

    public void setDragListener(HeaderSlideCallback dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        menuView = getChildAt(0);
        mainView = getChildAt(1);
        // With only two children, overlayView stays null and overlayEnabled stays false.
        if (getChildCount() > 2) {
            overlayView = getChildAt(2);
            overlayEnabled = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // 菜单打开时主界面右移屏幕宽度的六成
        range = (int) (w * 0.6f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The menu always fills the layout; only the main view and the overlay move with mainLeft.
        menuView.layout(0, 0, viewWidth, viewHeight);
        mainView.layout(mainLeft, 0, mainLeft + viewWidth, viewHeight);
        if (overlayEnabled) {
            overlayView.layout(mainLeft, 0, mainLeft + viewWidth, viewHeight);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because && short-circuits, the gesture detector sees an event only when the drag helper
        // would already intercept it.
        return dragHelper.shouldInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here after the down event.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances a settle started by open or close; posting another invalidation each frame
        // keeps it going until the target is reached.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    void dispatchDragEvent(int mainLeft) {
        Status lastStatus = status;
        // Status is refreshed before the listener check, so it stays current even when no listener
        // is set.
        status = getStatus();
        if (dragListener == null) {
            return;
        }
        // Progress runs from 0 when closed to 1 when open; for example, mainLeft 324 with range
        // 648 gives 0.5. It is sent on every call, before any open or close.
        dragListener.drag(mainLeft / (float) range);
        // Moving into Drag fires nothing; only arriving at Open or Close does.
        if (lastStatus != status) {
            if (status == Status.Open) {
                dragListener.open();
            } else if (status == Status.Close) {
                dragListener.close();
            }
        }
    }

    public Status getStatus() {
        // Uses exact equality, so any offset strictly between 0 and range counts as Drag.
        if (mainLeft == 0) {
            return Status.Close;
        } else if (mainLeft == range) {
            return Status.Open;
        }
        return Status.Drag;
    }

    public void open() {
        // smoothSlideViewTo returns true while movement is still needed; the invalidation then
        // leads to computeScroll, which continues the slide.
        if (dragHelper.smoothSlideViewTo(mainView, range, 0)) {
            postInvalidateOnAnimation();
        }
    }

    public void close() {
        if (dragHelper.smoothSlideViewTo(mainView, 0, 0)) {
            postInvalidateOnAnimation();
        }
    }
}
