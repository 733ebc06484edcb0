/*
 * Shows an incoming video call: onCreate styles the wave, shows the caller held in
 * AppGlobals.tempUser, registers refuseReceiver for the sender-refuse action and plays an asset
 * ringtone. The room id comes from the intent, or from a VideoNotificationModel extra, in which
 * case push, chat login and heartbeat are first started for AppGlobals.currentUser. Accepting
 * stores the room id in PropertiesUtil and replies yes; cancel or back resets it to 0, replies no
 * and closes.
 */
package com.garvoza.zbx.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gelitenight.waveview.library.WaveView;
import com.igexin.sdk.PushManager;
import com.garvoza.zbx.AiAiApplication;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.huanxin.ChatManager;
import com.garvoza.zbx.model.getui.VideoNotificationModel;
import com.garvoza.zbx.net.task.ReplyVideoTask;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.PropertiesUtil;
import com.garvoza.zbx.util.WaveHelper;
import com.garvoza.zbx.widget.image.CircularImage;
import com.garvoza.zbx.widget.image.ImageLoader;
import com.garvoza.zbx.widget.image.RoundedCornersTransformation;

import java.io.IOException;

/**
 * 女生端
 */
public class Calling_Woman_Activity extends BaseActivity {
    @Bind(R.id.image_user_head)
    CircularImage image_user_head;
    @Bind(R.id.text_nick)
    TextView text_nick;
    @Bind(R.id.wave)
    WaveView   wave;
    MediaPlayer ringtonePlayer;

    int roomId = 0;
    VideoNotificationModel notification = null;
    private WaveHelper waveHelper;
    /**
     * Static, so it is shared by every instance: true from onResume until onDestroy, and an
     * instance created meanwhile closes itself.
     */
    public static boolean isShowing = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calling_woman);
        ButterKnife.bind(this);
        if(isShowing) {
            // finish() only schedules the close; the rest of onCreate still runs, including the
            // receiver registration that onDestroy undoes.
            finish();
        }
        setupViews();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garvoza.zbx.SENDER_REFUSE_VIDEO");
        // refuseReceiver is set by a field initializer, so it already exists here; onDestroy
        // unregisters it.
        registerReceiver(refuseReceiver, filter);
        // Defaults to 0 without the extra; a notification's room number overrides it.
        roomId = getIntent().getIntExtra("roomId", 0);
        notification = (VideoNotificationModel) getIntent()
                .getSerializableExtra("com.garvoza.zbx.EXTRA_BUNDLE");
        if(notification!=null) {
            roomId = notification.getRoomNum();
            PushManager.getInstance().initialize(this.getApplicationContext());
            // AppGlobals.currentUser must be non-null on this path; its id, as a string, becomes
            // the push alias.
            PushManager.getInstance().bindAlias(this, "" + AppGlobals.currentUser.getUserId());
            // 登录环信账号
            ChatManager.getInstance().login(this, AppGlobals.currentUser.getHxNick(),
                    AppGlobals.currentUser.getHxPwd());
            AiAiApplication.getInstance().startHeartBeat();
        }

        try {
            ringtonePlayer = new MediaPlayer();
            AssetFileDescriptor afd = getAssets().openFd("bell_ring.mp3");
            ringtonePlayer.setDataSource(afd.getFileDescriptor(), afd
                    .getStartOffset(), afd.getLength());
            ringtonePlayer.prepare();
            ringtonePlayer.start();
            // The listener is attached after start; a failed asset read leaves the screen silent
            // and only prints the error.
            ringtonePlayer.setOnCompletionListener(new CallingWomanCompletionListener(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setupViews() {
        wave.setBorder(0, getResources().getColor(R.color.calling_video_wave_border_color));
        wave.setShapeType(WaveView.ShapeType.SQUARE);
        if (!(AppGlobals.currentUser == null || AppGlobals.tempUser == null)) {

            ImageLoader.loadImage(this, RoundedCornersTransformation.getInstance(this),
                    AppGlobals.tempUser.getFace(), image_user_head, AiAiUtil.getHeadDefaultCirclePhoto(AppGlobals.tempUser.getSex()));
            text_nick.setText(AppGlobals.tempUser.getNick());
        }
        // 0.15f here versus 0.2f on the outgoing screen; the helper runs between onResume and
        // onPause.
        waveHelper = new WaveHelper(wave, 0.15f);
    }

    @OnClick({R.id.layout_accept_btn, R.id.layout_fail_btn_cancel})
    void OnClick(View v) {
        // Without a caller there is no one to answer, so either button just closes the screen.
        if (AppGlobals.tempUser == null) {
            finish();
            return;
        }
        switch (v.getId()) {
            case R.id.layout_accept_btn:
                // Accept stores the room id before replying and, unlike cancel, does not close the
                // screen here.
                PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.ROOM_ID, roomId);
                sendCallResponse(AppGlobals.tempUser.getUserId(), AppGlobals.tempUser
                        .getHxNick(), true, roomId);
                break;
            case R.id.layout_fail_btn_cancel:
                PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.ROOM_ID, 0);
                sendCallResponse(AppGlobals.tempUser.getUserId(), AppGlobals.tempUser
                        .getHxNick(), false, roomId);
                finish();
                AppGlobals.otherUser = null;
                AppGlobals.tempUser = null;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isShowing = false;
        if(ringtonePlayer!=null && ringtonePlayer.isPlaying()) {
            ringtonePlayer.stop();
        }
        ringtonePlayer = null;
        unregisterReceiver(refuseReceiver);
        // When getActivity returns null for both main screens, the app's launch intent is started
        // in a new task so the app comes back in front; getLaunchIntentForPackage can return null,
        // hence the check.
        BaseActivity mainActivity = getActivity(MainActivity.class);
        BaseActivity girlActivity = getActivity(MainGirlActivity.class);
        if (mainActivity == null && girlActivity == null) {
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.garvoza.zbx");
            if(intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
            }
        }
    }

    /**
     * The reply carries the caller's id and chat name, the current user's id as responder, the
     * answer and the room id.
     */
    public void sendCallResponse(long targetId, String targetHxid, boolean accepted, int roomid) {
        new ReplyVideoTask(this).replyVideo(targetId, targetHxid, AppGlobals.currentUser
                .getUserId(), accepted, roomid);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back resets the stored room id, replies no with this screen's room id, then
                // finishes; returning true consumes the key.
                PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.ROOM_ID, 0);
                sendCallResponse(AppGlobals.tempUser.getUserId(), AppGlobals.tempUser
                        .getHxNick(), false, roomId);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private BroadcastReceiver refuseReceiver = new RefuseBroadcastReceiver(this);

    @Override protected void onPause() {
        super.onPause();
        waveHelper.cancel();

    }

    @Override protected void onResume() {
        super.onResume();
        // isShowing is set here rather than in onCreate, so a second instance is turned away only
        // once the first has resumed.
        isShowing = true;
        waveHelper.start();
    }
}
