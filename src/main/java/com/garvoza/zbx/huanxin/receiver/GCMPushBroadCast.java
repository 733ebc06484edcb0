/*
 * Turns a push broadcast into a system notification. onReceive passes the "alert" extra to
 * showNotification. That method builds a notification with the app's label as title, the app icon
 * and the default notification sound, and a tap opens the package's launch activity. All
 * notifications share one id, so a new one replaces the one already shown instead of stacking.
 */
package com.garvoza.zbx.huanxin.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.garvoza.zbx.huanxin.AccountSession;

public class GCMPushBroadCast extends BroadcastReceiver {


    /**
     * Used both as the notification id and as the pending intent's request code.
     */
    protected static int NOTIFICATION_ID = 341;
    protected static int SECONDARY_ID = 365;
    /**
     * Fetched on the first notification and reused by later calls on the same receiver object.
     */
    protected NotificationManager notificationManager = null;
    public void showNotification(String message, boolean enableLight) {
        // Takes the session's application context rather than the one passed to onReceive, so the
        // session must already hold a context.
        Context context = AccountSession.getInstance().getAppContext();
        if (this.notificationManager == null) {
            this.notificationManager = ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE));
        }
        try {
            String appName = (String)context.getPackageManager().getApplicationLabel(
                    context.getApplicationInfo());
            String packageName = context.getApplicationInfo().packageName;
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(context.getApplicationInfo().icon).setSound(soundUri)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true);
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // FLAG_UPDATE_CURRENT reuses the pending intent already registered for this request
            // code and replaces its extras with the new intent's.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

            builder.setContentTitle(appName);
            builder.setTicker(message);
            builder.setContentText(message);
            builder.setContentIntent(pendingIntent);
            Notification notification = builder.build();
            this.notificationManager.notify(NOTIFICATION_ID, notification);
        } catch (Exception e) {
            // Any exception inside the try is printed and swallowed, so a failed build or post
            // shows nothing and does not throw out of onReceive.
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("info", "gcmpush onreceive");
        showNotification(intent.getStringExtra("alert"), true);
    }
}
