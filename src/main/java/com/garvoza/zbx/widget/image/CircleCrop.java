/*
 * Glide bitmap transformation that crops the centred square of a bitmap and paints it as an
 * anti-aliased circle on an ARGB_8888 bitmap. getId returns only the class name, so every instance
 * shares one cache key. getInstance hands out a single shared instance created on the first call.
 */
package com.garvoza.zbx.widget.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleCrop extends BitmapTransformation {

    private static final int PLACEHOLDER_COLOR = Color.parseColor("#e8ded8");
    private static int placeholderColor = PLACEHOLDER_COLOR;

    private static int mode = 1;

    public CircleCrop(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    @Override
    public String getId() {
        return getClass().getName();
    }

    private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // Centred square crop: a 400x300 source gives size 300, x 50 and y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // The output bitmap is taken from the pool when one is available, otherwise allocated.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader maps the square at the origin, matching the result's coordinates, and the
        // circle never reaches past its edges.
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;

        // The circle's centre and radius are both size/2, so it touches all four sides and leaves
        // only the corners outside it.
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    private static CircleCrop instance;

    public static CircleCrop getInstance(Activity context) {
        // Created on the first call; later calls return the same instance whatever activity they
        // pass.
        if (instance == null) {
            instance = new CircleCrop(context);
        }

        placeholderColor = PLACEHOLDER_COLOR;
        mode = 1;
        return instance;
    }
}
