/*
 * Runs the caller's side of an outgoing video call: onCreate reads the callee and a position from
 * the intent, fills the screen with the callee's profile and sends the request through
 * VideoCallTask. A non-blank first media URL plays the callee's video; otherwise the face image
 * shows and an asset ringtone plays. onCallTimeout, showCallStatus, endCall and setCallFailed
 * switch between the calling and failure control rows, start or stop the ringtone and queue
 * messages on timeoutHandler. Cancels go through CancelVideoTask with the room id kept in
 * PropertiesUtil, reset to 0 when the call is abandoned.
 */
package com.garvoza.zbx.ui.activity;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gelitenight.waveview.library.WaveView;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.task.CancelVideoTask;
import com.garvoza.zbx.net.task.VideoCallTask;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.DateUtil;
import com.garvoza.zbx.util.PropertiesUtil;
import com.garvoza.zbx.util.StringUtil;
import com.garvoza.zbx.util.WaveHelper;
import com.garvoza.zbx.widget.dialog.CircularProgressDrawable;
import com.garvoza.zbx.widget.image.CircularImage;
import com.garvoza.zbx.widget.image.CircleCrop;
import com.garvoza.zbx.widget.image.ImageLoader;
import com.garvoza.zbx.widget.image.RoundedCornersTransformation;

import java.io.IOException;

/**
 * 主动呼叫
 */
public class Calling_Man_Activity extends BaseActivity implements UniversalVideoView.VideoViewCallback {

    @Bind(R.id.layout_top)
    FrameLayout          layout_top;
    @Bind(R.id.image_bg)
    ImageView            image_bg;
    @Bind(R.id.btn_video_play)
    ImageView            btn_video_play;
    @Bind(R.id.videoView)
    UniversalVideoView   videoView;
    @Bind(R.id.media_controller)
    UniversalMediaController media_controller;
    @Bind(R.id.wave)
    WaveView             wave;
    @Bind(R.id.image_user)
    CircularImage        image_user;
    @Bind(R.id.text_user_nick)
    TextView             text_user_nick;
    @Bind(R.id.text_user_intro)
    TextView             text_user_intro;
    @Bind(R.id.layout_fail_btn)
    LinearLayout         layout_fail_btn;
    @Bind(R.id.layout_calling_btn)
    LinearLayout         layout_calling_btn;
    @Bind(R.id.text_video)
    TextView             text_video;

    /**
     * Built at the end of showUserInfo, so it exists before onResume calls start and onDestroy
     * calls cancel.
     */
    private WaveHelper       waveHelper;
    /**
     * Carries the delayed messages queued by onCallTimeout and showCallStatus; created before
     * sendCallRequest and emptied in onDestroy.
     */
    CallingManHandler        timeoutHandler;
    /**
     * Stays -1 when the intent has no "position" extra; passed unchanged to VideoCallTask.
     */
    int position = -1;

    UserModel user;
    /**
     * Set to null by stopRingtone once stopped and released; playRingtone builds a fresh player
     * each time it starts one.
     */
    MediaPlayer ringtonePlayer;

    /**
     * Lets the first setCallFailed(false) skip the ringtone; see setCallFailed.
     */
    boolean firstPlay = true;
    /**
     * Set by showCallStatus; while true, endCall sends no cancel request.
     */
    private boolean callRejected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calling_man);
        ButterKnife.bind(this);
        // user is null if the extra is missing; showUserInfo and sendCallRequest then skip their
        // profile and request work, while the control and wave setup still runs.
        user = (UserModel) getIntent().getSerializableExtra("user");
        position = getIntent().getIntExtra("position", -1);
        showUserInfo();
        timeoutHandler = new CallingManHandler(this,this);
        sendCallRequest();
    }

    @OnClick({ R.id.layout_fail_btn_cancel, R.id.btn_video_play, R.id.layout_finish_btn,
            R.id.layout_fail_btn_reply }) void OnClick(View v) {
        switch (v.getId()) {
            case R.id.layout_fail_btn_cancel:
                // endCall(false) sends the cancel unless the callee already rejected, and resets
                // the stored room id to 0 before the screen closes.
                endCall(false);
                finish();
                AppGlobals.otherUser = null;
                AppGlobals.tempUser = null;
                break;
            case R.id.btn_video_play:
                // Toggles playback; starting the video silences the ringtone so the video's audio
                // replaces it.
                if (videoView.isPlaying()) {
                    btn_video_play.setVisibility(View.VISIBLE);
                    videoView.pause();
                } else {
                    btn_video_play.setVisibility(View.GONE);
                    videoView.start();
                    stopRingtone();
                }
                break;
            case R.id.layout_finish_btn:
                // Closes without a cancel request or room id reset, only clearing the two global
                // users.
                finish();
                AppGlobals.otherUser = null;
                AppGlobals.tempUser = null;
                break;
            case R.id.layout_fail_btn_reply:
                // Retry: return to the calling controls first, then send a new request with the
                // same user and position.
                setCallFailed(false);
                sendCallRequest();
                break;
        }
    }

    private void sendCallRequest() {
        if (user != null) {
            new VideoCallTask(this).applyVideoCall(user, position);
        }
    }

    private void showUserInfo() {
        // The profile part needs both the signed-in user and the callee; the control reset and
        // wave setup below run in every case, so waveHelper exists after onCreate.
        if (!(AppGlobals.currentUser == null || user == null)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout_top
                    .getLayoutParams();
            // Makes layout_top a square as wide as the screen, e.g. 1080 x 1080 when mScreenWidth
            // is 1080; the cast requires layout_top's parent to be a RelativeLayout.
            layoutParams.width = mScreenWidth;
            layoutParams.height = mScreenWidth;
            layout_top.setLayoutParams(layoutParams);
            // Video is chosen only when the list is non-null, non-empty and its first entry not
            // blank; every other case falls back to the still face image plus ringtone.
            if (user.getMediaUrls() != null && user.getMediaUrls().size() > 0 && !StringUtil
                    .isBlank(user.getMediaUrls().get(0))) {
                startVideoPlayback();
            } else {
                ImageLoader.loadImage(this, RoundedCornersTransformation.getInstance(this),
                        user.getFace(), image_bg, AiAiUtil.getHeadDefaultCirclePhoto(user.getSex()));
                playRingtone();
            }

            ImageLoader.loadImage(this, CircleCrop.getInstance(this), user.getFace(),
                    image_user, AiAiUtil.getHeadDefaultCirclePhoto(user.getSex()));
            text_user_nick.setText(user.getNick());
            // The age is truncated to an int (25.8 gives 25), then joined with the height in cm
            // and three measurements separated by dashes, e.g. 85-60-88.
            text_user_intro.setText((int) DateUtil.birth2Age(user.getBirth()) + "岁 " + user.getHeight()
                    + "cm 三围 " + user.getBust() + "-" + user.getWaistline() + "-" + user
                    .getHipline());
        }
        layout_fail_btn.setVisibility(View.GONE);
        layout_calling_btn.setVisibility(View.VISIBLE);
        wave.setBorder(0, getResources().getColor(R.color.calling_video_wave_border_color));
        wave.setShapeType(WaveView.ShapeType.SQUARE);
        // The calling screen uses 0.2f; the helper is started in onResume and cancelled in
        // onDestroy.
        waveHelper = new WaveHelper(wave, 0.2f);
    }

    /**
     * Captured when onDestroy finds the video playing, and written to and read from the instance
     * state under SEEK_POSITION_KEY.
     */
    int seekPosition = 0;

    /** 视频播放 */
    private void startVideoPlayback() {
        // Shows a frame of the video, with image_loading while it loads, until onStart hides
        // image_bg.
        ImageLoader.loadImage(this, null,
                AppGlobals.toVideoFrameUrl(user.getMediaUrls().get(0)), image_bg,
                R.drawable.image_loading);
        // The loading view gets a spinning CircularProgressDrawable in the wave border color and
        // is handed to the media controller to show while the video loads.
        View loadingView = LayoutInflater.from(this).inflate(R.layout.layout_custom_loading, null);
        ImageView img_loading = (ImageView) loadingView.findViewById(R.id.img_loading);
        CircularProgressDrawable drawable = new CircularProgressDrawable(
                getResources().getColor(R.color.calling_video_wave_border_color), 5);
        img_loading.setImageDrawable(drawable);
        drawable.start();

        media_controller.setOnLoadingView(loadingView);
        videoView.setMediaController(media_controller);
        postLayoutAdjust();
        // The controller and callback are set before start, so the onStart and onPause callbacks
        // below reach this activity from the first playback.
        videoView.setVideoViewCallback(this);
        videoView.setOnCompletionListener(new CallingManVideoCompletionListener(this));
        btn_video_play.setVisibility(View.GONE);
        videoView.start();
    }

    private void postLayoutAdjust() {
        // Queued on layout_top rather than run now, so the runnable executes on the UI thread
        // after onCreate has returned.
        layout_top.post(new CallingManVideoLayoutRunnable(this));
    }

    @Override public void onScaleChange(boolean b) {

    }

    /**
     * A paused video brings back the play icon and, while the calling controls are shown (isShown
     * also needs every parent visible), restarts the ringtone.
     */
    @Override public void onPause(MediaPlayer mediaPlayer) {
        btn_video_play.setVisibility(View.VISIBLE);
        btn_video_play.setImageResource(R.drawable.ic_media_play);
        if (layout_calling_btn.isShown()) {
            playRingtone();
        }
    }

    @Override public void onStart(MediaPlayer mediaPlayer) {
        // Playback has begun, so the still background is hidden; the button gets the pause icon
        // but stays hidden until a pause.
        image_bg.setVisibility(View.GONE);
        btn_video_play.setImageResource(R.drawable.ic_media_pause);
        btn_video_play.setVisibility(View.GONE);
    }

    @Override public void onBufferingStart(MediaPlayer mediaPlayer) {

    }

    @Override public void onBufferingEnd(MediaPlayer mediaPlayer) {

    }

    @Override
    protected void onDestroy() {
        // Order: stop the wave, remember the video position, stop the ringtone, then drop every
        // pending message and callback (null matches all), so no delayed message reaches the
        // finished activity.
        super.onDestroy();
        waveHelper.cancel();
        if (videoView != null && videoView.isPlaying()) {
            seekPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
        stopRingtone();
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SEEK_POSITION_KEY, seekPosition);
    }

    static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt yields 0 when the key is absent.
        seekPosition = savedInstanceState.getInt(SEEK_POSITION_KEY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        waveHelper.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back sends the cancel with the stored room id (0 if none) and isTimeout false
            // without checking callRejected, unlike endCall; it then resets the room id and
            // finishes. Returning true keeps the default back handling from also running.
            case KeyEvent.KEYCODE_BACK:
                if (!(AppGlobals.currentUser == null || user == null)) {
                    new CancelVideoTask(this).startCancel(AppGlobals.currentUser.getUserId(),
                            user
                            .getUserId(), user.getHxNick(), PropertiesUtil.getInstance()
                            .getInt(PropertiesUtil.SpKey.ROOM_ID, 0), false);
                }
                PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.ROOM_ID, 0);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only a playing player is stopped and released; if it has already finished, isPlaying is
     * false and nothing here changes.
     */
    private void stopRingtone() {
        if (ringtonePlayer != null && ringtonePlayer.isPlaying()) {
            ringtonePlayer.stop();
            ringtonePlayer.release();
            ringtonePlayer = null;
        }
    }

    /**
     * A new player is made only when none exists or the current one is silent, so repeated calls
     * don't layer the ringtone. The asset is read through its file descriptor with offset and
     * length, prepared synchronously, started, then given the completion listener; an IOException
     * leaves no ringtone and is only printed.
     */
    private void playRingtone() {
        if (ringtonePlayer == null || !ringtonePlayer.isPlaying()) {
            try {
                ringtonePlayer = new MediaPlayer();
                AssetFileDescriptor afd = getAssets().openFd("kiss_the_rain.mp3");
                ringtonePlayer.setDataSource(afd.getFileDescriptor(), afd
                        .getStartOffset(), afd.getLength());
                ringtonePlayer.prepare();
                ringtonePlayer.start();
                ringtonePlayer.setOnCompletionListener(new CallingManMusicCompletionListener(this));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the calling controls and queues message 100 on timeoutHandler for 60000 ms, one minute
     * later; what that message does is decided by CallingManHandler.
     */
    public void onCallTimeout() {
        setCallFailed(false);
        timeoutHandler.sendEmptyMessageDelayed(100, 60000L);
    }

    /**
     * Clears every pending message, including a one-minute wait from onCallTimeout, then queues
     * message 101 for 3000 ms later and shows msg; rejected decides whether endCall later sends a
     * cancel.
     */
    public void showCallStatus(String msg, boolean rejected) {
        this.callRejected = rejected;
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler.sendEmptyMessageDelayed(101, 3000);
        text_video.setText(msg);
    }

    /** 结束本次通话,isTimeout-是否是因为呼叫超时 */
    public void endCall(boolean isTimeout) {
        // Cancel goes out only if the callee has not rejected and both users are known. A timeout
        // switches to the failure controls and keeps the room id; any other end resets it to 0.
        // For example, endCall(true) after a rejection sends nothing but still shows the timeout
        // text.
        if (!callRejected && !(AppGlobals.currentUser == null || user == null)) {
            new CancelVideoTask(this).startCancel(AppGlobals.currentUser.getUserId(), user
                            .getUserId(), user.getHxNick(), PropertiesUtil.getInstance()
                    .getInt(PropertiesUtil.SpKey.ROOM_ID, 0), isTimeout);
        }
        if (isTimeout) {
            setCallFailed(true);
            text_video.setText("呼叫超时了,对方可能不在手机旁\n您可再呼一次或换人");
        } else {
            PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.ROOM_ID, 0);
        }
    }

    /**
     * Exactly one of the two control rows is visible. failed=true silences the ringtone;
     * failed=false restarts it only when the video is not playing and this is not the first such
     * call. Trace: onCallTimeout right after launch with no video finds firstPlay true and only
     * clears it; a later retry tap then plays the ringtone.
     */
    public void setCallFailed(boolean failed) {
        layout_fail_btn.setVisibility(failed ? View.VISIBLE : View.GONE);
        layout_calling_btn.setVisibility(failed ? View.GONE : View.VISIBLE);
        if (failed) {
            stopRingtone();
        } else {
            if(!videoView.isPlaying() && !firstPlay) {
                playRingtone();
            }else {
                firstPlay = false;
            }
        }
    }
}
