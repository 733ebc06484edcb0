// Replacement for BGARefreshLayout 1.1.x: BGARefreshViewHolder, makes the header shown while refreshing and the footer
// shown while loading more.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public abstract class BGARefreshViewHolder {
    private final Context mContext;
    private final boolean mIsLoadingMoreEnabled;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    /**
     * A concrete hidden TextView here, where the real holder leaves building the header view to
     * its subclasses.
     */
    public View getRefreshHeaderView() {
        return newStateView();
    }

    public View getLoadMoreFooterView() {
        return mIsLoadingMoreEnabled ? newStateView() : null;
    }

    private View newStateView() {
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setText("加载中...");
        view.setVisibility(View.GONE);
        return view;
    }
}
