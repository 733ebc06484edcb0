/*
 * Downloads an APK over OkHttp while showing progress in a custom notification, then opens the
 * package installer on the saved file. downNewFile builds the notification, marks the id as active
 * in the download map and starts downFile, whose callbacks update or cancel that notification and
 * clear the id. All downloads share one static manager and notification, which each new
 * downNewFile call replaces. The installer is started through the static context that onCreate
 * sets, so the service must have been created before a download completes.
 */
package com.garvoza.zbx.advert;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.squareup.okhttp.Request;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.net.okhttp.OkHttpUtils;
import com.garvoza.zbx.net.okhttp.callback.FileCallBack;
import com.garvoza.zbx.util.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DownloadService extends Service {
	static NotificationManager notificationManager;
	static Notification notification;
	/**
	 * Presence of a notification id marks a download in progress; the stored value is always 0
	 * here. Ids are removed on success or error, so the same id can be downloaded again.
	 */
	public static Map<Integer, Integer> download = new HashMap<>();
    public static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
        // Stored so the static download callback can start the installer activity once the file
        // arrives.
        DownloadService.context = this;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

	}

	private static void downFile(final String url, final int notificationId, final String apkName) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(AppGlobals.apkDownloadDir, apkName)//
                {

                    // Last tenth of progress already shown, so the notification is redrawn only
                    // when that tenth grows.
                    private int index = 0;

                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                    }

                    @Override
                    public void inProgress(float progress)
                    {
                        //更新进度条
                        int p = (int) (progress * 100 / 10);
                        // Progress runs from 0 to 1; for 0.3712, p = (int) 3.712 = 3, the bar is
                        // set to 37 and the label to Math.round(3712) / 100.0 = 37.12%.
                        if(this.index < p) {//每10%刷新一次通知
                            this.index = p;
                            notification.contentView.setProgressBar(R.id.progress, 100, (int) (progress * 100.0), false);
                            notification.contentView.setTextViewText(R.id.ad_progress, Math.round(progress * 100 * 100) / 100.0 + "%");
                            notificationManager.notify(notificationId, notification);
                        }
                    }


                    @Override
                    public void onError(Request request, Exception e)
                    {
                        LogUtil.d("onError :" + e.getMessage());
                        // On failure the bar returns to 0 and the label reads 下载失败; the
                        // notification stays up, but clearing the id lets a new request start.
                        notification.contentView.setProgressBar(R.id.progress, 100, 0, false);
                        notification.contentView.setTextViewText(R.id.ad_progress, "下载失败");
                        notificationManager.notify(notificationId, notification);
                        download.remove(notificationId);
                    }

                    @Override
                    public void onResponse(File response)
                    {
                        LogUtil.d("onResponse :" + response.getAbsolutePath());
                        //取消通知
                        notificationManager.cancel(notificationId);
                        download.remove(notificationId);
                        // An ACTION_VIEW intent with the APK MIME type opens the installer;
                        // NEW_TASK is needed because it is started from a Service context rather
                        // than an activity.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(android.content.Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(response),"application/vnd.android.package-archive");
                        DownloadService.context.startActivity(intent);
                    }

                });
	}
	
	

	/**
	 * 下载更新文件
	 * 
	 * @param url
	 *            下载链接
	 */
	public static void downNewFile(final String url, final int notificationId, final String apkName, Context context) {
		// A repeat request for an id that is still downloading does nothing.
		if (!download.containsKey(notificationId)) {
			notificationManager = (NotificationManager) context
					.getSystemService(NOTIFICATION_SERVICE);
			notification = new Notification();
			notification.tickerText = apkName;
			notification.icon = R.mipmap.ic_launcher;
			notification.contentView = new RemoteViews(context.getPackageName(),
					R.layout.updatefooter);
			notification.contentView.setProgressBar(R.id.progress, 100, 0, false);
			notification.contentView.setTextViewText(R.id.ad_progress, "0%");
			notification.contentView.setTextViewText(R.id.ad_title, apkName);
			notification.contentView.setImageViewResource(R.id.ad_iv_icon,
					R.mipmap.ic_launcher);
			// The id is marked before the request starts, so a second call made meanwhile is
			// rejected.
			download.put(notificationId, 0);
			notificationManager.notify(notificationId, notification);
            // A millisecond timestamp gives each download a new file name, e.g. apkName "app"
            // becomes "app" + millis + ".apk", so an earlier file is not reused.
            downFile(url, notificationId, apkName + System.currentTimeMillis() + ".apk");
		}
	}
}
