/*
 * Forwards RecyclerView scroll events to the activity's visibilityTracker, with the activity's
 * scrollListener as callback; both must be set first or events are skipped.
 */
package com.garvoza.zbx.ui.activity;

import android.support.v7.widget.RecyclerView;

class MainUnLoginScrollListener extends RecyclerView.OnScrollListener {
    final MainUnLoginActivity activity;

    MainUnLoginScrollListener(MainUnLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Stores the new scroll state in pageIndex, which onScrolled then passes on to the
        // tracker.
        activity.pageIndex = newState;
        // State 0 is idle; the idle check runs only then and only with a non-empty girlList.
        if (newState == 0 && !activity.girlList.isEmpty() && activity.visibilityTracker != null &&
                activity.scrollListener !=
                        null) {
            activity.visibilityTracker.onScrollStateIdle(activity.scrollListener);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (activity.visibilityTracker != null && activity.scrollListener != null)
            activity.visibilityTracker.onScrolled(activity.scrollListener, activity.pageIndex);
    }
}
