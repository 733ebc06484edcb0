/*
 * Copies each .zip asset under Theme into the theme directory, unpacks it there, and deletes the
 * copied archive.
 */
package com.garvoza.zbx.recorder.theme;

import android.content.Context;

import com.garvoza.zbx.recorder.archive.AssetCopier;
import com.garvoza.zbx.recorder.archive.ZipExtractor;

import java.io.File;
import java.io.IOException;

/**
 * 将 assets/Theme 下的主题压缩包解压到主题目录
 */
public class ThemeExtractor {

    public static void extract(Context context, File themeDir) throws IOException {
        String[] names = context.getAssets().list("Theme");
        // With no Theme asset folder there is nothing to do, and no directory is created.
        if (names == null) {
            return;
        }
        themeDir.mkdirs();
        for (String name : names) {
            File zip = new File(themeDir, name);
            // Files without .zip and archives that fail to copy are skipped.
            if (name.endsWith(".zip") && AssetCopier.copyAsset(context, "Theme/" + name, zip.getPath())) {
                ZipExtractor.unzip(zip.getPath(), themeDir.getPath());
                zip.delete();
            }
        }
    }
}
