/*
 * Builds and shows the install question, which cannot be cancelled, once a download finishes.
 * UpdateDialog posts this runnable to its handler, so the dialog is created on that handler's
 * thread and not on the download thread.
 */
package com.garvoza.zbx.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;

class InstallPromptRunnable implements Runnable {
    final UpdateDialog owner;
    final String apkName;

    InstallPromptRunnable(UpdateDialog owner, String apkName) {
        this.owner = owner;
        this.apkName = apkName;
    }


    @Override
    public void run() {
        Dialog dialog = new AlertDialog.Builder(owner.activity).setTitle("下载完成").setMessage("是否安装新的应用")
                .setPositiveButton("安装", new InstallClickListener(this))
                .setNegativeButton("取消", new DeleteApkListener(this)).create();//创建对话框
        dialog.setCancelable(false);
        // A finishing activity can no longer host a window, so the prompt is skipped in that case.
        if (owner.activity != null && !owner.activity.isFinishing())
            dialog.show();
    }
}
