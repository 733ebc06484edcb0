// Replacement for BGARefreshLayout 1.1.x: BGARefreshLayout, a vertical layout around its content that tells its delegate
// when a refresh (pull down at the top) or a load-more (a RecyclerView content dragged to its end) begins and shows a
// header or footer until the caller ends it.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {
    private final int mTouchSlop;
    private View mContentView;
    private float mDownY;
    private BGARefreshLayoutDelegate mDelegate;
    private View mRefreshHeaderView;
    private View mLoadMoreFooterView;
    private boolean mIsShowLoadingMoreView = true;
    private boolean mIsRefreshing;
    private boolean mIsLoadingMore;

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** Returns true when it starts loading more, so the footer shows until endLoadingMore. */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child is taken as content with no check on the child count, unlike
        // BGARefreshLayout, which throws unless it wraps exactly one child.
        mContentView = getChildAt(0);
        if (mContentView instanceof RecyclerView) {
            ((RecyclerView) mContentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - mDownY > mTouchSlop
                && mContentView != null && !mContentView.canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Any release more than the touch slop below the press refreshes here, and the header
        // never follows the finger; BGARefreshLayout drags its header with the pull and refreshes
        // only when pulled far enough.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() - mDownY > mTouchSlop) {
            beginRefreshing();
        }
        return true;
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        removeView(mRefreshHeaderView);
        removeView(mLoadMoreFooterView);
        mRefreshHeaderView = refreshViewHolder.getRefreshHeaderView();
        addView(mRefreshHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLoadMoreFooterView = refreshViewHolder.getLoadMoreFooterView();
        if (mLoadMoreFooterView != null) {
            addView(mLoadMoreFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        mIsShowLoadingMoreView = isShowLoadingMoreView;
    }

    public void beginRefreshing() {
        if (mIsRefreshing || mIsLoadingMore) {
            return;
        }
        mIsRefreshing = true;
        setStateViewVisible(mRefreshHeaderView, true);
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        mIsRefreshing = false;
        setStateViewVisible(mRefreshHeaderView, false);
    }

    public void beginLoadingMore() {
        if (mIsRefreshing || mIsLoadingMore || !mIsShowLoadingMoreView || mLoadMoreFooterView == null || mDelegate == null) {
            return;
        }
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mIsLoadingMore = true;
            setStateViewVisible(mLoadMoreFooterView, true);
        }
    }

    public void endLoadingMore() {
        mIsLoadingMore = false;
        setStateViewVisible(mLoadMoreFooterView, false);
    }

    private static void setStateViewVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
