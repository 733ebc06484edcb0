package com.garvoza.zbx.adapter;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;
import cn.bingoogolapple.swipeitemlayout.f;

class SwipeDelegate implements f {
    final ConversationAdapter adapter;

    SwipeDelegate(ConversationAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void a(BGASwipeItemLayout swipeItemLayout) {
        adapter.closeOpenLayouts();
        adapter.openSwipeLayouts.add(swipeItemLayout);
    }

    @Override
    public void b(BGASwipeItemLayout swipeItemLayout) {
        adapter.openSwipeLayouts.remove(swipeItemLayout);
    }

    @Override
    public void c(BGASwipeItemLayout swipeItemLayout) {
        adapter.closeOpenLayouts();
    }
}
