/*
 * Static helpers that start Glide loads into an ImageView, but only while the given activity is
 * not finishing. Resource loads either crossfade in or play as a GIF. URL loads use a placeholder
 * and an optional transformation: loadImage caches the source data on disk, and loadBlurredImage
 * always applies a new BlurTransformation before any extra transform. For URL loads into a
 * finishing activity, the target's request is cleared instead.
 */
package com.garvoza.zbx.widget.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.garvoza.zbx.ui.activity.BaseActivity;

public class ImageLoader {

    public static void loadResource(BaseActivity activity, int imgId, ImageView target) {
        // Loads are skipped for a finishing activity; these resource helpers do nothing else in
        // that case.
        if (!activity.isFinishing()) {
            Glide.with(activity)
                    .load(imgId)
                    .crossFade()
                    .into(target);
        }
    }

    public static void loadGif(BaseActivity activity, int imgId, ImageView target) {
        if (!activity.isFinishing()) {
            Glide.with(activity)
                    .load(imgId)
                    .asGif()
                    .into(target);
        }
    }

    public static void loadImage(BaseActivity activity, BitmapTransformation transformation, String imgURL, ImageView target, int placeholderColor) {
        if (!activity.isFinishing()) {
            if (transformation == null) {
                // With DiskCacheStrategy.SOURCE the original downloaded data is cached, so
                // different sizes or transforms of the same URL reuse it.
                Glide.with(activity)
                        .load(imgURL)
                        .crossFade()
                        .placeholder(placeholderColor)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(0)
                        .into(target);
            } else {
                // The given transformation is applied through transform(), and no error drawable
                // is set on this branch.
                Glide.with(activity)
                        .load(imgURL)
                        .crossFade()
                        .placeholder(placeholderColor)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .transform(transformation)
                        .into(target);
            }
        } else {
            // Clearing the target cancels any pending load for it while the activity is finishing.
            Glide.clear(target);
        }
    }

    public static void loadBlurredImage(BaseActivity activity, BitmapTransformation transformation, String imgURL, ImageView target, int placeholderColor) {
        if (!activity.isFinishing()) {
            if (transformation == null) {
                // The blur runs alone when no extra transformation is given.
                Glide.with(activity)
                        .load(imgURL)
                        .crossFade()
                        .placeholder(placeholderColor)
                        .error(0)
                        .bitmapTransform(new BlurTransformation(activity))
                        .into(target);
            } else {
                // Transformations run in order, so the blur is applied first; with CircleCrop as
                // the extra transform, the circle's edge is cut after blurring and stays sharp.
                Glide.with(activity)
                        .load(imgURL)
                        .crossFade()
                        .placeholder(placeholderColor)
                        .error(0)
                        .bitmapTransform(new BlurTransformation(activity), transformation)
                        .into(target);
            }
        } else {
            Glide.clear(target);
        }
    }
}
