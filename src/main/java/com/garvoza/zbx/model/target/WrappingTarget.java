package com.garvoza.zbx.model.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.a.d;
import com.bumptech.glide.request.a_2;
import com.bumptech.glide.request.b.h;
import com.bumptech.glide.request.b.k;

/**
 * Decorator that forwards every target callback unchanged to the wrapped target; subclasses
 * override single methods to intercept them.
 */
public class WrappingTarget<Z> implements k<Z> {
    /**
     * All calls delegate here, so a null target passed to the constructor fails on first use.
     */
    protected final k<Z> target;

    public WrappingTarget(k<Z> target) {
        this.target = target;
    }

    public a_2 getRequest() {
        return this.target.getRequest();
    }

    public void getSize(h cb) {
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

    public void onResourceReady(Z z, d<? super Z> glideAnimation) {
        this.target.onResourceReady(z, glideAnimation);
    }

    public void onStart() {
        this.target.onStart();
    }

    public void onStop() {
        this.target.onStop();
    }

    public void setRequest(a_2 request) {
        this.target.setRequest(request);
    }
}
