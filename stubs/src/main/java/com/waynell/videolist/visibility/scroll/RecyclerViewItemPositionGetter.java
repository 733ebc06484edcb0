// Replacement for waynell VideoListPlayer 1.0: RecyclerViewItemPositionGetter, an ItemsPositionGetter over a RecyclerView
// laid out by a LinearLayoutManager.
package com.waynell.videolist.visibility.scroll;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewItemPositionGetter implements ItemsPositionGetter {
    private final LinearLayoutManager mLayoutManager;
    private final RecyclerView mRecyclerView;
    private final Rect mRect = new Rect();

    public RecyclerViewItemPositionGetter(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        mLayoutManager = layoutManager;
        mRecyclerView = recyclerView;
    }

    @Override
    public View getChildAt(int position) {
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            if (mRecyclerView.getChildAdapterPosition(child) == position) {
                return child;
            }
        }
        return null;
    }

    @Override
    public int getFirstVisiblePosition() {
        return mLayoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public int getLastVisiblePosition() {
        int last = -1;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            if (child.getLocalVisibleRect(mRect)) {
                last = Math.max(last, mRecyclerView.getChildAdapterPosition(child));
            }
        }
        return last;
    }
}
