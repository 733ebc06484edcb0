/*
 * Passes every Glide Target callback unchanged to a wrapped target. A subclass can override only
 * the callbacks it needs and call super for the rest. Request storage and size measurement are
 * also delegated, so the wrapped target holds the request, not this wrapper.
 */
package com.garvoza.zbx.model.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

public class WrappingTarget<Z> implements Target<Z> {
    /**
     * Protected so subclasses can reach the wrapped target directly. A null argument is not
     * checked, so it fails on the first forwarded call.
     */
    protected final Target<Z> target;

    public WrappingTarget(Target<Z> target) {
        this.target = target;
    }

    public Request getRequest() {
        return this.target.getRequest();
    }

    public void getSize(SizeReadyCallback cb) {
        this.target.getSize(cb);
    }

    public void onDestroy() {
        this.target.onDestroy();
    }

    public void onLoadCleared(Drawable placeholder) {
        this.target.onLoadCleared(placeholder);
    }

    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        this.target.onLoadFailed(e, errorDrawable);
    }

    public void onLoadStarted(Drawable placeholder) {
        this.target.onLoadStarted(placeholder);
    }

    /**
     * The resource and animation go through as they are, so the inner target sees exactly what
     * Glide delivered.
     */
    public void onResourceReady(Z z, GlideAnimation<? super Z> glideAnimation) {
        this.target.onResourceReady(z, glideAnimation);
    }

    public void onStart() {
        this.target.onStart();
    }

    public void onStop() {
        this.target.onStop();
    }

    public void setRequest(Request request) {
        this.target.setRequest(request);
    }
}
