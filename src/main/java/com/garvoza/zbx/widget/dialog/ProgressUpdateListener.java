/*
 * Copies each animated angle into the drawable and invalidates it, so draw repaints the arc at the
 * new position.
 */
package com.garvoza.zbx.widget.dialog;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressDrawable drawable;

    ProgressUpdateListener(CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator animates floats, so the value unboxes as a Float.
        drawable.angle = (Float) animation.getAnimatedValue();
        drawable.invalidateSelf();
    }
}
