/*
 * Wraps a VideoLoadTarget to show a circular progress bar while a file download runs. When the
 * load starts, it registers itself with VideoListGlideModule under the current model string,
 * resets the bar to 0, shows the bar and hides the play icon. On failure, success or clear, it
 * drops that registration and hides the bar before calling the superclass handler. setModel must
 * be called before the load starts, because registering and forgetting both key on that string.
 */
package com.garvoza.zbx.model.target;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.io.File;

/**
 * Shows the download progress of the model URL (see VideoListGlideModule) while the wrapped
 * VideoLoadTarget waits for the file; the play icon is hidden during the download.
 */
public class VideoProgressTarget extends WrappingTarget<File> {
    private final CircularProgressBar progressBar;
    private final ImageView playIcon;
    private String model;

    public VideoProgressTarget(VideoLoadTarget target, CircularProgressBar progressBar, ImageView playIcon) {
        super(target);
        this.progressBar = progressBar;
        this.playIcon = playIcon;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Package-private entry point for progress, reachable only from this package; it changes a
     * view, so it must run on the main thread.
     */
    void onProgress(float progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        VideoListGlideModule.expectProgress(model, this);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.GONE);
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        done();
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
        done();
        super.onResourceReady(resource, glideAnimation);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        done();
        super.onLoadCleared(placeholder);
    }

    /**
     * Shared by every end of a load, including a clear, so the registration under the model string
     * is removed however the load finishes.
     */
    private void done() {
        VideoListGlideModule.forgetProgress(model);
        progressBar.setVisibility(View.GONE);
    }
}
