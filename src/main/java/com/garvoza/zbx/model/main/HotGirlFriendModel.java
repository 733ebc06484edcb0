/*
 * Combines profile data with playback control for one video row in a scrolling list. Callers first
 * hand the row's video view, cover and play button to bindView; then the ListItem callbacks
 * getVisibilityPercents, setActive and deactivate run as the row scrolls, and startVideo and
 * stopVideo do the same by hand. mState records whether the row is active, and setVideoPath reads
 * it to decide whether to start playback; setVideoPath uses mVideoView without a null check, so
 * bindView must come first.
 */
package com.garvoza.zbx.model.main;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.waynell.videolist.visibility.items.ListItem;
import com.waynell.videolist.widget.TextureVideoView;
import com.garvoza.zbx.util.StringUtil;

/**
 * List item that drives a TextureVideoView through the ListItem visibility callbacks. mState follows
 * STATE_IDLE, STATE_ACTIVED and STATE_DEACTIVED, but the code writes them as bare 0, 1 and 2
 * literals.
 */
public class HotGirlFriendModel extends GirlFriendModel implements ListItem {
    private static final int STATE_ACTIVED = 1;
    private static final int STATE_DEACTIVED = 2;
    private static final int STATE_IDLE = 0;
    private ImageView btn_play;
    /**
     * Reused on every getVisibilityPercents call, which overwrites it with the view's visible
     * part.
     */
    private final Rect mCurrentViewRect;
    private ImageView mVideoCover;
    private TextureVideoView mVideoView;
    private String mediaUrl;
    private long ratePrice;
    private String showPic;
    /**
     * Playback phase, unrelated to the state byte below, which is plain data passed through its
     * getter and setter.
     */
    private int mState;
    private double starLevel;
    private byte state;

    public HotGirlFriendModel() {
        this.mState = 0;
        this.mCurrentViewRect = new Rect();
    }


    /**
     * All playback methods act on the views last stored here; deactivate, startVideo and stopVideo
     * also touch btn_play whenever the cover is set, so both should be bound together.
     */
    public void bindView(TextureVideoView videoView, ImageView videoCover, ImageView playButton) {
        this.mVideoView = videoView;
        this.mVideoCover = videoCover;
        this.btn_play = playButton;
    }

    @Override
    public void deactivate(View view, int position) {
        Log.e("VideoListItem", "deactivate " + position);
        // Marks the row inactive first, so a later setVideoPath stores the path without starting
        // playback.
        this.mState = 2;
        if (this.mVideoView != null) {
            this.mVideoView.stop();
        }
        if (this.mVideoCover != null) {
            this.mVideoCover.setVisibility(View.VISIBLE);
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the play button is hidden when
            // there is no media URL to play.
            this.btn_play.setVisibility(StringUtil.isBlank(mediaUrl) ? 8 : 0);
            this.mVideoCover.setAlpha(1.0f);
        }
    }

    public String getMediaUrl() {
        return this.mediaUrl;
    }

    public long getRatePrice() {
        return this.ratePrice;
    }

    public String getShowPic() {
        return this.showPic;
    }

    public double getStarLevel() {
        return this.starLevel;
    }

    public byte getState() {
        return this.state;
    }

    @Override
    public int getVisibilityPercents(View view) {
        // Starts at 100 for a fully visible view and is lowered only when one edge is clipped; a
        // null view counts as 0.
        int i = 100;
        if (view == null || this.mCurrentViewRect == null) {
            i = STATE_IDLE;
        } else {
            view.getLocalVisibleRect(this.mCurrentViewRect);
            int height = view.getHeight();
            // Top clipped: the visible part runs from top to height, e.g. height 400 and top 100
            // give (300*100)/400 = 75, with integer division truncating.
            if (viewIsPartiallyHiddenTop()) {
                i = ((height - this.mCurrentViewRect.top) * 100) / height;
            } else if (viewIsPartiallyHiddenBottom(height)) {
                // Bottom clipped: bottom 300 of height 400 gives 75; a bottom of 0, or at least
                // height, leaves 100.
                i = (this.mCurrentViewRect.bottom * 100) / height;
            }
        }
        return i;
    }

    @Override
    public void setActive(View view, int position) {
        Log.e("VideoListItem", "setActive " + position + " path " + this.mediaUrl);
        // The row counts as active even when no video starts here, so a path given later through
        // setVideoPath starts at once.
        this.mState = 1;
        if (this.mVideoView != null && !StringUtil.isBlank(this.mediaUrl)) {
            this.mVideoView.setVideoPath(this.mediaUrl);
            this.mVideoView.start();
        }
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setRatePrice(long ratePrice) {
        this.ratePrice = ratePrice;
    }

    public void setShowPic(String showPic) {
        this.showPic = showPic;
    }

    public void setStarLevel(double starLevel) {
        this.starLevel = starLevel;
    }

    public void setState(byte state) {
        this.state = state;
    }

    public void setVideoPath(String mediaUrl) {
        this.mediaUrl = mediaUrl;
        // A null path changes only the stored URL; playback starts only if the row is active.
        if (mediaUrl != null) {
            this.mVideoView.setVideoPath(mediaUrl);
            if (this.mState == 1) {
                this.mVideoView.start();
            }
        }
    }

    private boolean viewIsPartiallyHiddenBottom(int height) {
        return this.mCurrentViewRect.bottom > 0 && this.mCurrentViewRect.bottom < height;
    }

    private boolean viewIsPartiallyHiddenTop() {
        return this.mCurrentViewRect.top > 0;
    }

    public void startVideo() {
        if (this.mVideoView != null) {
            // Unlike setActive, this passes mediaUrl on without a blank check.
            this.mVideoView.setVideoPath(this.mediaUrl);
            this.mState = 1;
            this.mVideoView.start();
        }
        if (this.mVideoCover != null) {
            this.mVideoCover.setVisibility(View.VISIBLE);
            this.btn_play.setVisibility(StringUtil.isBlank(mediaUrl) ? 8 : 0);
            this.mVideoCover.setAlpha(1.0f);
        }
    }

    public void stopVideo() {
        // Same reset as deactivate, for stopping outside the visibility callbacks.
        this.mState = 2;
        if (this.mVideoView != null) {
            this.mVideoView.stop();
        }
        if (this.mVideoCover != null) {
            this.mVideoCover.setVisibility(View.VISIBLE);
            this.btn_play.setVisibility(StringUtil.isBlank(mediaUrl) ? 8 : 0);
            this.mVideoCover.setAlpha(1.0f);
        }
    }
}
