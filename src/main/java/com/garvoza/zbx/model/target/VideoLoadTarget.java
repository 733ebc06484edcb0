package com.garvoza.zbx.model.target;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.waynell.videolist.widget.TextureVideoView;
import com.garvoza.zbx.model.main.HotGirlFriendModel;

import java.io.File;

/**
 * Receives a list video downloaded to Glide's cache and hands the local file to the bound item,
 * whose own video view plays it; the cover stays up until then.
 */
public class VideoLoadTarget extends SimpleTarget<File> {
    private final ImageView cover;
    private final ImageView playIcon;
    private HotGirlFriendModel item;

    /**
     * videoView is not stored. This target only touches the cover, the play icon and the bound
     * item.
     */
    public VideoLoadTarget(TextureVideoView videoView, ImageView cover, ImageView playIcon) {
        this.cover = cover;
        this.playIcon = playIcon;
    }

    public void bind(HotGirlFriendModel item) {
        this.item = item;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        cover.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        cover.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
        // bind must have been called before the load finishes, or item is null here.
        item.setVideoPath(resource.getAbsolutePath());
    }
}
