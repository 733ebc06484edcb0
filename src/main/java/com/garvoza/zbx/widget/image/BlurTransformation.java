/*
 * Glide transformation that blurs a bitmap. It first draws the bitmap, shrunk by the sampling
 * factor, onto a pooled or newly created ARGB_8888 bitmap. It then blurs that bitmap in place with
 * RenderScript's intrinsic blur. getId encodes both radius and sampling, so Glide keeps separate
 * cache entries per setting.
 */
package com.garvoza.zbx.widget.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class BlurTransformation implements Transformation<Bitmap> {

    private Context context;
    private BitmapPool bitmapPool;
    /**
     * Defaults: radius 15, and sampling 1, which means no downscaling.
     */
    private static int DEFAULT_RADIUS = 15;
    private static int DEFAULT_SAMPLING = 1;

    private int radius;
    private int sampling;

    public BlurTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool(), DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, BitmapPool pool, int radius, int sampling) {
        this.context = context;
        this.bitmapPool = pool;
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        // Sampling 2 turns a 1000x600 source into 500x300; sampling must be at least 1 to avoid
        // division by zero.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;
        // The pool may hand back a reusable bitmap; when it has none, a new one is allocated.
        Bitmap bitmap = bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets the full source fit the smaller bitmap, and the
        // filter flag smooths the downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);
        RenderScript rs = RenderScript.create(context);
        Allocation allocation = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation output = Allocation.createTyped(rs, allocation.getType());
        // U8_4 matches the four 8-bit channels of ARGB_8888.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blur.setInput(allocation);
        // ScriptIntrinsicBlur accepts radii greater than 0 and up to 25; other values throw.
        blur.setRadius(radius);
        blur.forEach(output);
        // The blurred output is copied back into the same bitmap that gets returned.
        output.copyTo(bitmap);
        // A RenderScript context is created and destroyed on every transform call.
        rs.destroy();
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
