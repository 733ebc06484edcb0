/*
 * Glide bitmap transformation that redraws a bitmap with rounded corners, using a radius fixed per
 * instance. The radius is given in dp and converted to pixels with the system display density.
 * getId appends the rounded radius, so different radii get separate cache entries. getInstance
 * shares one default 4dp instance.
 */
package com.garvoza.zbx.widget.image;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * The radius belongs to each instance, so it only affects that instance and the id it reports.
     */
    private float radius = 0f;

    public RoundedCornersTransformation(Context context) {
        this(context, 4);
    }

    public RoundedCornersTransformation(Context context, int dp) {
        super(context);
        // Converted with the system resources' density: 4dp at density 3.0 gives 12px.
        radius = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool, toTransform);
    }

    @Override
    public String getId() {
        // A 12px radius yields the class name followed by 12.
        return getClass().getName() + Math.round(radius);
    }

    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // The output matches the source size and comes from the pool when possible.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // The rounded rectangle covers the whole bitmap, so only the corner areas outside the arcs
        // are left unpainted.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    private static RoundedCornersTransformation instance;

    public static RoundedCornersTransformation getInstance(Activity context) {
        // Created on the first call with the default radius; later calls return the same instance
        // and ignore their argument.
        if (instance == null) {
            instance = new RoundedCornersTransformation(context);
        }
        return instance;
    }
}
