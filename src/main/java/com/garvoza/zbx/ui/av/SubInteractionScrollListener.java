/*
 * Keeps the AVSubInteractionView's notAtTop flag in step with its list's scroll state, through the
 * view's layoutManager.
 */
package com.garvoza.zbx.ui.av;

import android.support.v7.widget.RecyclerView;

class SubInteractionScrollListener extends RecyclerView.OnScrollListener {

    final AVSubInteractionView subView;

    SubInteractionScrollListener(AVSubInteractionView view) {
        subView = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            // notAtTop is true only while the list is idle with an item other than position 0
            // first on screen; any new drag or fling clears it until the next idle state.
            case RecyclerView.SCROLL_STATE_SETTLING:
                subView.notAtTop = false;
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                // findFirstVisibleItemPosition() is compared with 0. A non-zero value counts as not at the top.
                if (subView.layoutManager.findFirstVisibleItemPosition() != 0) {
                    subView.notAtTop = true;
                } else {
                    subView.notAtTop = false;
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                subView.notAtTop = false;
                break;
        }
    }
}
