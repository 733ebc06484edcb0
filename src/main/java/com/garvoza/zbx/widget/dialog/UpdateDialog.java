/*
 * Shows an update prompt built from an UpdateModel and runs the APK download and install. show
 * inflates the layout into a DraggableDialog. The update button calls download, which makes sure
 * the download directory exists, deletes any old file, opens a horizontal ProgressDialog and
 * starts ApkDownloadThread. That thread sends percentages to handler and calls onDownloadFinished,
 * which posts InstallPromptRunnable to the same handler; accepting the prompt calls installApk.
 * handler is created with this object, so the object must be constructed on a thread with a
 * Looper.
 */
package com.garvoza.zbx.widget.dialog;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.model.UpdateModel;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.ScreenUtil;

import java.io.File;

public class UpdateDialog {

    BaseActivity activity;
    UpdateModel model;
    private int screenWidth;
    /**
     * showLayout sets it and CancelClickListener clears it; any previous instance is cancelled
     * before a new one is made.
     */
    DraggableDialog loadingDialog;

    private Button updateButton;
    private TextView laterButton;
    private TextView titleView;
    private TextView tipView;


    public UpdateDialog(BaseActivity activity, UpdateModel model) {
        super();
        this.activity = activity;
        this.model = model;
        this.screenWidth = ScreenUtil.getScreenWidth(activity);

    }

    /********** apk下载进度 ************/
    ProgressDialog progressDialog;


    ApkDownloadThread downloadThread = null;

    private DialogInterface.OnKeyListener keyListener = new ProgressKeyListener(this);

    /**
     * Bound to the Looper of the constructing thread; ApkDownloadThread sends progress through it,
     * and InstallPromptRunnable is posted to it.
     */
    Handler handler = new ProgressHandler(this);

    private void showLayout(LinearLayout contentLayout) {

        // Calling show again replaces the earlier dialog instead of stacking a second one.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        titleView = (TextView) contentLayout.findViewById(R.id.updateTitle);
        updateButton = (Button) contentLayout.findViewById(R.id.updateButton);
        tipView = (TextView) contentLayout.findViewById(R.id.updateTip);
        laterButton = (TextView) contentLayout.findViewById(R.id.laterButton);
        titleView.setText(model.getTitle());
        tipView.setText(model.getTip());
        updateButton.setText("更新");
        updateButton.setOnClickListener(new StartDownloadListener(this));
        // A forced update hides the later button and, below, makes the dialog non-cancelable, so
        // the only way forward is to update.
        if (model.isForce()) {
            laterButton.setVisibility(View.GONE);
            updateButton.setBackgroundResource(R.drawable.base_button_ballred_selector);
        }
        laterButton.setText("以后再说");
        laterButton.setOnClickListener(cancelListener);
        // 定义Dialog布局和参数
        loadingDialog = new DraggableDialog(activity, R.style.photoDialog);
        // 调整dialog背景大小
        loadingDialog.setSize((int) (screenWidth * 0.92), ScreenUtil.getScreenWidth(activity));
        loadingDialog.setContent(contentLayout);
        if (model.isForce()) {
            loadingDialog.setCancelable(!model.isForce());
        }
        loadingDialog.show();
    }


    private View.OnClickListener cancelListener = new CancelClickListener(this);

    /**
     * 下载新版本
     */
    final void download(String url, String title) {
        File path = new File(AppGlobals.apkDownloadDir);

        if (!path.exists()) {
            path.mkdirs();
        }

        startDownload("正在下载", "请稍等", url, title);
    }


    /**
     * 开启一个线程从http服务器取消息
     */
    private void startDownload(String title, String content, String url, String version) {

        // The file name is zbx plus the model title: a title of 2.1 gives zbx2.1.apk. Any existing
        // file with that name is deleted before the thread writes it again.
        String fileName = "zbx" + version + ".apk";
        File file = new File(AppGlobals.apkDownloadDir, fileName);
        if (file.exists()) {
            file.delete();
        }
        //创建下载对话框
        progressDialog = new ProgressDialog(activity);
        //创建apk下载线程
        downloadThread = new ApkDownloadThread(this, url, fileName);
        //是否以进度条形态显示
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(content);
        progressDialog.setTitle(title);
        //设置进度条初始值
        progressDialog.setProgress(0);
        //指定可显示的最多进度条
        progressDialog.setMax(100);
        //是否能取消
        progressDialog.setCancelable(false);
        // The dialog cannot be cancelled, so only this key listener lets the back key close it.
        progressDialog.setOnKeyListener(keyListener);
        //显示进度对话框
        progressDialog.show();
        //启动线程,下载新版本 安装包
        downloadThread.start();
    }

    protected void onDownloadFinished(String fileName) {

        // Called on the download thread; the prompt is posted to handler so that it is built on
        // handler's thread.
        progressDialog.cancel();
        handler.post(new InstallPromptRunnable(this, fileName));
    }

    /**
     * 安装apk
     *
     * @param apkName
     */
    final void installApk(String apkName) {

        // 安装新版本
        Intent intent = new Intent();
        // A VIEW intent with the package-archive MIME type hands the file to the system installer
        // as a plain file URI; NEW_TASK starts it as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.VIEW");
        intent.setDataAndType(Uri.fromFile(new File(AppGlobals.apkDownloadDir, apkName)), "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    public void show() {
        showLayout((LinearLayout) activity.getLayoutInflater().inflate(R.layout.layout_update, null));
    }
}
