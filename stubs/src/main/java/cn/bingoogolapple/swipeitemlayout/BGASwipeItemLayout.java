// Replacement for BGASwipeItemLayout 1.0.x: BGASwipeItemLayout, a row whose top (last) child slides left on a
// horizontal drag to uncover the bottom (first) child, telling its delegate when it opens and closes.
package cn.bingoogolapple.swipeitemlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class BGASwipeItemLayout extends RelativeLayout {
    private final int mTouchSlop;
    private BGASwipeItemLayoutDelegate mDelegate;
    private float mDownX;
    private boolean mOpened;

    public interface BGASwipeItemLayoutDelegate {
        void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout);
    }

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGASwipeItemLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop;
    }

    /**
     * Unlike the real layout, which drags the top child along with the finger, this stub moves
     * nothing during a drag and only animates open or closed when the finger lifts; a lift within
     * the touch slop becomes performClick.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mDownX;
                if (dx < -mTouchSlop) {
                    openWithAnim();
                } else if (dx > mTouchSlop) {
                    closeWithAnim();
                } else {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Private here, though the real layout offers openWithAnim publicly.
     */
    private void openWithAnim() {
        if (mOpened || getChildCount() < 2) {
            return;
        }
        mOpened = true;
        if (mDelegate != null) {
            mDelegate.onBGASwipeItemLayoutStartOpen(this);
        }
        getChildAt(getChildCount() - 1).animate().translationX(-getChildAt(0).getWidth()).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) {
                    mDelegate.onBGASwipeItemLayoutOpened(BGASwipeItemLayout.this);
                }
            }
        });
    }

    public void closeWithAnim() {
        if (!mOpened) {
            return;
        }
        mOpened = false;
        getChildAt(getChildCount() - 1).animate().translationX(0).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) {
                    mDelegate.onBGASwipeItemLayoutClosed(BGASwipeItemLayout.this);
                }
            }
        });
    }
}
