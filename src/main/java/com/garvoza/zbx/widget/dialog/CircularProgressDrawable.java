/*
 * Draws a 270-degree arc with round caps and turns it one full circle per second while running. A
 * repeating ValueAnimator from 0 to 360 feeds angle through ProgressUpdateListener, which
 * invalidates the drawable so draw repaints the arc at the new start angle. setVisible cancels the
 * rotation when hidden and resumes it when shown again, but only after start has been called.
 */
package com.garvoza.zbx.widget.dialog;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * 旋转的圆弧加载动画
 */
public class CircularProgressDrawable extends Drawable {

    private final Paint paint;
    private final float borderWidth;
    private final RectF bounds = new RectF();
    private final ValueAnimator rotation;
    /**
     * Start angle of the arc in degrees, written by ProgressUpdateListener on each frame.
     */
    float angle;
    /**
     * Set by start and never cleared in this class; setVisible reads it to decide whether to
     * resume.
     */
    private boolean running;

    public CircularProgressDrawable(int color, float borderWidth) {
        this.borderWidth = borderWidth;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        rotation = ValueAnimator.ofFloat(0f, 360f);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setDuration(1000);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.addUpdateListener(new ProgressUpdateListener(this));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawArc(bounds, angle, 270f, false, paint);
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // Inset by half the stroke width so the stroke stays inside the bounds; for example,
        // 100-pixel bounds with a width of 10 give an oval from 5 to 95.
        bounds.set(rect.left + borderWidth / 2f, rect.top + borderWidth / 2f,
                rect.right - borderWidth / 2f, rect.bottom - borderWidth / 2f);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the arc covers only part of the bounds.
        return PixelFormat.TRANSLUCENT;
    }

    public void start() {
        running = true;
        rotation.start();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (!visible) {
            rotation.cancel();
        } else if (running && !rotation.isStarted()) {
            rotation.start();
        }
        return changed;
    }
}
