/*
 * Positive-button action of the install prompt: asks the prompt's UpdateDialog to install the APK
 * whose file name the prompt carries.
 */
package com.garvoza.zbx.widget.dialog;

import android.content.DialogInterface;

class InstallClickListener implements DialogInterface.OnClickListener {
    final InstallPromptRunnable prompt;

    InstallClickListener(InstallPromptRunnable prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        prompt.owner.installApk(prompt.apkName);
    }
}
