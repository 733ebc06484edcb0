/*
 * Tracks the message list's scroll state. Dragging or settling clears ChatActivity.autoScroll and
 * pauses Glide image requests; returning to idle sets autoScroll again and resumes them.
 */
package com.garvoza.zbx.ui.chat;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

class ChatScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Limits pauseRequests to one call per gesture: a drag that turns into settling pauses only
     * once, and idle re-arms the flag.
     */
    boolean canPauseGlide = true;
    final ChatActivity activity;

    ChatScrollListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                activity.autoScroll = true;
                // Resume runs on every idle state, even if nothing was paused.
                Glide.with(activity.mBaseContext).resumeRequests();
                canPauseGlide = true;
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                activity.autoScroll = false;
                if (canPauseGlide) {
                    Glide.with(activity.mBaseContext).pauseRequests();
                    canPauseGlide = false;
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                activity.autoScroll = false;
                if (canPauseGlide) {
                    Glide.with(activity.mBaseContext).pauseRequests();
                    canPauseGlide = false;
                }
                break;
        }
    }
}
