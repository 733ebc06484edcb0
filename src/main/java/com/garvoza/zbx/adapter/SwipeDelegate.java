/*
 * Keeps a ConversationAdapter's swipe rows in step: closeOpenLayouts runs whenever a row starts or
 * finishes opening, an opened row is added to the adapter's openSwipeLayouts, and a closed row is
 * removed from it.
 */
package com.garvoza.zbx.adapter;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

class SwipeDelegate implements BGASwipeItemLayout.BGASwipeItemLayoutDelegate {
    final ConversationAdapter adapter;

    SwipeDelegate(ConversationAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
        // Runs before the add, so the row that just opened is not yet in openSwipeLayouts when the
        // adapter closes its open rows.
        adapter.closeOpenLayouts();
        adapter.openSwipeLayouts.add(swipeItemLayout);
    }

    @Override
    public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
        adapter.openSwipeLayouts.remove(swipeItemLayout);
    }

    @Override
    public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
        adapter.closeOpenLayouts();
    }
}
