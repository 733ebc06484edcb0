/*
 * Negative-button action of the install prompt: deletes the downloaded APK named by the prompt
 * from AppGlobals.apkDownloadDir if it exists, without checking whether the delete succeeds.
 */
package com.garvoza.zbx.widget.dialog;

import android.content.DialogInterface;

import com.garvoza.zbx.AppGlobals;

import java.io.File;

class DeleteApkListener implements DialogInterface.OnClickListener {
    final InstallPromptRunnable prompt;

    DeleteApkListener(InstallPromptRunnable prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        File file = new File(AppGlobals.apkDownloadDir, prompt.apkName);
        if (file.exists()) {
            file.delete();
        }


    }
}
