/*
 * Alerts the user to new chat messages. notifyNewMessage and notifyNewMessages each post one
 * status-bar notification under a fixed id, then vibrate and play a tone as the user's settings
 * allow. init must be called with a context, and setNotificationProvider with a provider, before
 * any message arrives, since both are used without a null check.
 */
package com.garvoza.zbx.huanxin;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.easemob.chat.EMMessage;
import com.easemob.util.EasyUtils;

import java.util.List;

/**
 * 新消息提醒：状态栏通知、震动和提示音
 */
public class MessageHandler {

    /**
     * Used both as the notification id and as the PendingIntent request code, so each new message
     * replaces the earlier notification and updates its intent.
     */
    private static final int NOTIFY_ID = 365;

    protected Context appContext;
    protected NotificationProvider notificationProvider;
    /**
     * Created on first use and kept for later alerts.
     */
    Ringtone player;

    public void init(Context context) {
        appContext = context;
    }

    public void setNotificationProvider(NotificationProvider provider) {
        notificationProvider = provider;
    }

    /**
     * Synchronized so that concurrent messages do not interleave their notifications and tones;
     * the foreground check means the ticker is shown only when the app is not in front.
     */
    public synchronized void notifyNewMessage(EMMessage message) {
        sendNotification(message, EasyUtils.isAppRunningForeground(appContext));
        playNotificationAlert(message);
    }

    void notifyNewMessages(List<EMMessage> messages) {
        // Only the last message is shown, and the ticker is always set; an empty list throws
        // IndexOutOfBoundsException.
        EMMessage last = messages.get(messages.size() - 1);
        sendNotification(last, false);
        playNotificationAlert(last);
    }

    /**
     * 状态栏通知，标题、内容、图标和点击后的Intent由notificationProvider提供
     */
    protected void sendNotification(EMMessage message, boolean foreground) {
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Android 8.0 and later need a channel; creating one with an existing id keeps the
            // user's settings for it.
            manager.createNotificationChannel(new NotificationChannel("message", "新消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "message");
        int icon = notificationProvider.getSmallIconRes(message);
        Intent intent = notificationProvider.getLaunchIntent(message);
        if (intent == null) {
            // With no intent from the provider, tapping the notification opens the app's launcher
            // activity.
            intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        }
        String title = notificationProvider.getTitleText(message);
        // An icon of 0 falls back to the application icon.
        builder.setSmallIcon(icon != 0 ? icon : appContext.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(notificationProvider.getContentText(message))
                .setWhen(message.getMsgTime())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        if (!foreground) {
            builder.setTicker(title);
        }
        manager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * 按设置震动和播放提示音，提示音3秒后由SoundStopThread停止
     */
    protected void playNotificationAlert(EMMessage message) {
        HXSDKModel model = AccountSession.getInstance().getModel();
        // The master switch is checked first; when it is off, neither vibration nor tone runs.
        if (!model.getVibrateAndPlayToneOn()) {
            return;
        }
        // The pattern is: no delay, vibrate 180 ms, pause 80 ms, vibrate 120 ms; -1 plays it once.
        if (model.getVibrateOn()) {
            ((Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[]{0, 180, 80, 120}, -1);
        }
        if (model.getPlayToneOn()) {
            if (player == null) {
                player = RingtoneManager.getRingtone(appContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            }
            // A tone that is already playing is not restarted, so a burst of messages sounds once;
            // getRingtone may return null, in which case the tone is skipped.
            if (player != null && !player.isPlaying()) {
                player.play();
                new SoundStopThread(this).start();
            }
        }
    }
}
