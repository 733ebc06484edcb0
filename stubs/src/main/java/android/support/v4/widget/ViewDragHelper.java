// Replacement for support-v4's ViewDragHelper: lets a parent drag one of its children horizontally
// (touch slop, clamping and release velocity through the Callback) and settle it with a scroller.
package android.support.v4.widget;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

public class ViewDragHelper {
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_SETTLING = 2;
    private static final int MAX_SETTLE_DURATION = 600;

    private static final Interpolator QUINTIC = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    private final ViewGroup parentView;
    private final Callback callback;
    private final OverScroller scroller;
    private final int touchSlop;
    private final float maxVelocity;
    private final float minVelocity;
    private VelocityTracker velocityTracker;
    private View capturedView;
    private int activePointerId = -1;
    private float initialX, initialY, lastX;
    private int dragState = STATE_IDLE;

    private final Runnable setIdleRunnable = new Runnable() {
        @Override
        public void run() {
            dragState = STATE_IDLE;
        }
    };

    public abstract static class Callback {

        public abstract boolean tryCaptureView(View child, int pointerId);

        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        }

        public void onViewReleased(View releasedChild, float xvel, float yvel) {
        }

        public int getViewHorizontalDragRange(View child) {
            return 0;
        }

        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return 0;
        }
    }

    private ViewDragHelper(ViewGroup forParent, Callback cb) {
        parentView = forParent;
        callback = cb;
        ViewConfiguration configuration = ViewConfiguration.get(forParent.getContext());
        touchSlop = configuration.getScaledTouchSlop();
        maxVelocity = configuration.getScaledMaximumFlingVelocity();
        minVelocity = configuration.getScaledMinimumFlingVelocity();
        scroller = new OverScroller(forParent.getContext(), QUINTIC);
    }

    public static ViewDragHelper create(ViewGroup forParent, Callback cb) {
        return new ViewDragHelper(forParent, cb);
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                saveDown(ev);
                View child = findTopChildUnder((int) initialX, (int) initialY);
                if (dragState == STATE_SETTLING && child == capturedView) {
                    tryCaptureViewForDrag(child, activePointerId);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragState == STATE_IDLE) {
                    View child = findTopChildUnder((int) initialX, (int) initialY);
                    if (child != null && checkTouchSlop(child, ev.getX() - initialX)) {
                        tryCaptureViewForDrag(child, activePointerId);
                    }
                }
                lastX = ev.getX();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancel();
                break;
        }
        return dragState == STATE_DRAGGING;
    }

    public void processTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                saveDown(ev);
                tryCaptureViewForDrag(findTopChildUnder((int) initialX, (int) initialY), activePointerId);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragState == STATE_DRAGGING) {
                    int dx = (int) (ev.getX() - lastX);
                    dragTo(capturedView.getLeft() + dx, dx);
                } else {
                    View child = findTopChildUnder((int) initialX, (int) initialY);
                    if (child != null && checkTouchSlop(child, ev.getX() - initialX)) {
                        tryCaptureViewForDrag(child, activePointerId);
                    }
                }
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (dragState == STATE_DRAGGING) {
                    velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                    release(clampVelocity(velocityTracker.getXVelocity()),
                            clampVelocity(velocityTracker.getYVelocity()));
                }
                cancel();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragState == STATE_DRAGGING) {
                    release(0, 0);
                }
                cancel();
                break;
        }
    }

    public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        capturedView = child;
        activePointerId = -1;
        int startLeft = child.getLeft();
        int startTop = child.getTop();
        int dx = finalLeft - startLeft;
        int dy = finalTop - startTop;
        if (dx == 0 && dy == 0) {
            scroller.abortAnimation();
            dragState = STATE_IDLE;
            return false;
        }
        int range = callback.getViewHorizontalDragRange(child);
        int duration = range > 0 ? (int) ((Math.abs(dx) / (float) range + 1) * 256) : 256;
        scroller.startScroll(startLeft, startTop, dx, dy, Math.min(duration, MAX_SETTLE_DURATION));
        dragState = STATE_SETTLING;
        return true;
    }

    public boolean continueSettling(boolean deferCallbacks) {
        if (dragState == STATE_SETTLING) {
            boolean keepGoing = scroller.computeScrollOffset();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            int dx = x - capturedView.getLeft();
            int dy = y - capturedView.getTop();
            if (dx != 0) {
                capturedView.offsetLeftAndRight(dx);
            }
            if (dy != 0) {
                capturedView.offsetTopAndBottom(dy);
            }
            if (dx != 0 || dy != 0) {
                callback.onViewPositionChanged(capturedView, x, y, dx, dy);
            }
            if (keepGoing && x == scroller.getFinalX() && y == scroller.getFinalY()) {
                scroller.abortAnimation();
                keepGoing = false;
            }
            if (!keepGoing) {
                parentView.post(setIdleRunnable);
            }
        }
        return dragState == STATE_SETTLING;
    }

    private void saveDown(MotionEvent ev) {
        initialX = lastX = ev.getX();
        initialY = ev.getY();
        activePointerId = ev.getPointerId(0);
    }

    private void trackVelocity(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            cancel();
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void cancel() {
        activePointerId = -1;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private float clampVelocity(float value) {
        float abs = Math.abs(value);
        if (abs < minVelocity) {
            return 0;
        }
        return abs > maxVelocity ? (value > 0 ? maxVelocity : -maxVelocity) : value;
    }

    private boolean checkTouchSlop(View child, float dx) {
        return callback.getViewHorizontalDragRange(child) > 0 && Math.abs(dx) > touchSlop;
    }

    private boolean tryCaptureViewForDrag(View child, int pointerId) {
        if (child == null) {
            return false;
        }
        if (child == capturedView && dragState == STATE_DRAGGING) {
            return true;
        }
        if (callback.tryCaptureView(child, pointerId)) {
            capturedView = child;
            activePointerId = pointerId;
            scroller.abortAnimation();
            dragState = STATE_DRAGGING;
            return true;
        }
        return false;
    }

    private void dragTo(int left, int dx) {
        int oldLeft = capturedView.getLeft();
        int clampedX = callback.clampViewPositionHorizontal(capturedView, left, dx);
        if (clampedX != oldLeft) {
            capturedView.offsetLeftAndRight(clampedX - oldLeft);
            callback.onViewPositionChanged(capturedView, clampedX, capturedView.getTop(), clampedX - oldLeft, 0);
        }
    }

    private void release(float xvel, float yvel) {
        callback.onViewReleased(capturedView, xvel, yvel);
        if (dragState == STATE_DRAGGING) {
            dragState = STATE_IDLE;
        }
    }

    private View findTopChildUnder(int x, int y) {
        for (int i = parentView.getChildCount() - 1; i >= 0; i--) {
            View child = parentView.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }
}
