/*
 * Forwards scroll events of the hot list to its owner's visibility calculator. It records the
 * latest scroll state on the owner so onScrolled can pass it along. Nothing is forwarded until
 * both the calculator and the position getter exist.
 */
package com.garvoza.zbx.ui.subview;

import android.support.v7.widget.RecyclerView;

class HotListScrollListener extends RecyclerView.OnScrollListener{

    final MainHotListView owner;

    HotListScrollListener(MainHotListView ref){
        super();
        owner = ref;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView,int newState){
        owner.scrollState = newState;
        // Only when scrolling settles and the list has entries does the calculator choose the
        // active item again.
        if(newState == RecyclerView.SCROLL_STATE_IDLE && !owner.hotGirls.isEmpty()
                && owner.visibilityController != null && owner.scrollCalculator != null){
            owner.visibilityController.onScrollStateIdle(owner.scrollCalculator);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView,int dx,int dy){
        if(owner.visibilityController != null && owner.scrollCalculator != null){
            owner.visibilityController.onScrolled(owner.scrollCalculator,owner.scrollState);
        }
    }

}
