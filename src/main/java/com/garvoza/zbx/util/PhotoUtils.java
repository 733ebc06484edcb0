/*
 * Runs the head-picture flow: camera or gallery, then downsample and re-save as JPEG, then crop
 * and filter in ImageFactoryActivity, then upload. The steps are chained by request codes, and
 * onHeadPhotoResult takes each activity result and starts the next step. The caller must keep the
 * path from takePicture and pass it back.
 */
package com.garvoza.zbx.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.garvoza.zbx.net.task.ImageUploadTask;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.ImageFactoryActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 拍照(请求码1)、相册(0)、裁剪(2)、滤镜(3)
 */
public class PhotoUtils {

    /**
     * The directory is computed once at class load, and every captured or re-saved photo is
     * written here.
     */
    private static final String PHOTO_DIR = Environment.getExternalStorageDirectory() + "/zbx/photo/";

    public static String takePicture(Activity activity) {
        File file = newPhotoFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, 1);
        // The camera's result intent is not used to find the image. Case 1 of onHeadPhotoResult
        // reads this returned path instead.
        return file.getAbsolutePath();
    }

    public static void selectPhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * 按480x800缩小取图
     */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the bounds, which fills outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // The sample size doubles while the halved image still covers 480x800 on both axes. For
        // 2000x3000, 1000x1500 fits, so it becomes 2; 500x750 fails on height, so it stays 2.
        while (options.outWidth / (inSampleSize * 2) >= 480 && options.outHeight / (inSampleSize * 2) >= 800) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static String compressAndSave(Bitmap bitmap) {
        // Quality 80 is used for the working copy sent to cropping, while savePhotoToSDCard keeps
        // quality 100.
        return saveBitmap(bitmap, 80);
    }

    public static String savePhotoToSDCard(Bitmap bitmap) {
        return saveBitmap(bitmap, 100);
    }

    public static void cropPhoto(Context context, Activity activity, String path) {
        startImageFactory(context, activity, path, "crop", 2);
    }

    public static void fliterPhoto(Context context, Activity activity, String path) {
        startImageFactory(context, activity, path, "fliter", 3);
    }

    private static void startImageFactory(Context context, Activity activity, String path, String openType,
                                          int requestCode) {
        // Crop and filter both open ImageFactoryActivity. openType selects the mode, and the
        // request code tells onHeadPhotoResult which step has finished.
        Intent intent = new Intent(context, ImageFactoryActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("openType", openType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 设置头像: 相册(0)或拍照(1)的图压缩后裁剪, 裁剪后滤镜, 滤镜后上传
     */
    public static void onHeadPhotoResult(BaseActivity activity, int requestCode, int resultCode, Intent data,
                                         String cameraPhotoPath) {
        // A cancelled or failed result at any step stops the chain.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0:
                if (data != null && data.getData() != null) {
                    if (!FileUtils.isSdcardExist()) {
                        activity.showCustomToast("SD卡不可用,请检查");
                        return;
                    }
                    Cursor cursor = activity.managedQuery(data.getData(),
                            new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor != null) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        // Only the first row's file path is used, and an empty cursor ends the
                        // flow with no message.
                        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                            // The gallery image is downsampled, re-saved at quality 80 in the
                            // photo directory, and the new file's path opens the crop step.
                            cropPhoto(activity, activity, compressAndSave(getSmallBitmap(cursor.getString(column_index))));
                        }
                    }
                }
                break;
            case 1:
                if (cameraPhotoPath != null) {
                    cropPhoto(activity, activity, compressAndSave(getSmallBitmap(cameraPhotoPath)));
                }
                break;
            case 2:
                // The crop output comes back in the "path" extra and goes on to filtering with
                // request code 3.
                fliterPhoto(activity.mBaseContext, activity, data.getStringExtra("path"));
                break;
            case 3:
                if (data.getStringExtra("path") != null) {
                    // The filtered file's path goes to ImageUploadTask.requestUploadToken, which
                    // ends the chain.
                    new ImageUploadTask(activity).requestUploadToken(data.getStringExtra("path"));
                }
                break;
        }
    }

    private static File newPhotoFile() {
        File dir = new File(PHOTO_DIR);
        // The directory tree is created on first use, and each file is named with the current time
        // in milliseconds plus .jpg.
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }

    /**
     * 保存为jpg，返回路径，失败时为null
     */
    private static String saveBitmap(Bitmap bitmap, int quality) {
        // The bitmap is compressed into a fresh file in the photo directory. Any I/O failure is
        // printed and returns null, and callers pass that null on as the path.
        File file = newPhotoFile();
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
