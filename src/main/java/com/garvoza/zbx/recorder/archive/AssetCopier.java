/*
 * Copies one packaged asset to a filesystem path in 1 KB chunks and reports the outcome as a
 * boolean instead of throwing. Any failure is passed to ErrorLogger, and both streams are closed
 * before returning.
 */
package com.garvoza.zbx.recorder.archive;

import android.content.Context;

import com.garvoza.zbx.recorder.log.ErrorLogger;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopier {

    public static boolean copyAsset(Context context, String fromAssetPath, String toPath) {
        InputStream input = null;
        OutputStream output = null;
        try {
            input = context.getAssets().open(fromAssetPath);
            output = new FileOutputStream(toPath);
            byte[] buffer = new byte[1024];
            int read = 0;
            // InputStream.read returns -1 at end of stream and never 0 for a non-empty buffer, so
            // the loop ends exactly when the asset is exhausted.
            while ((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            // After logging, control runs through the finally block and reaches the false return
            // at the end.
            ErrorLogger.log(e);
        } finally {
            // Close failures are swallowed so they cannot replace the true already returned from
            // the try block or the false returned below.
            if (input != null) {
                try {
                    input.close();
                } catch (Exception err) {

                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (Exception err) {

                }
            }
        }

        return false;
    }

}
