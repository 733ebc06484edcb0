/*
 * Holds one bitmap together with the ImageView that shows it. Rotation replaces the held bitmap
 * and refreshes the view, while the square crop returns a new bitmap and leaves the held one
 * unchanged.
 */
package com.garvoza.zbx.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * ImageFactoryActivity中一页的图片：旋转、取图、按中间正方形裁剪
 */
class ImageFactoryImage {
    private final ImageView imageView;
    private Bitmap bitmap;

    ImageFactoryImage(ImageView imageView, Bitmap bitmap) {
        this.imageView = imageView;
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    void Rotate() {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(bitmap);
    }

    Bitmap getBitmap() {
        return bitmap;
    }

    Bitmap cropAndSave() {
        // The result is a centred square on the shorter side. For example, a 400x300 image gives
        // size 300 with its origin at (50, 0).
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
    }
}
