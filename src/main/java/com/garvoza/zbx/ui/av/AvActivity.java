/*
 * Runs a one-to-one video call screen on the Agora RtcEngine. onCreate first rejects a second
 * instance or a room id that does not match the stored ROOM_ID. It then creates the
 * AvStateHandler, gets the engine and joins the channel, wires the views, plays a ring sound,
 * registers receivers, creates the AvPricePopup and calls joinCall. Engine callbacks are passed to
 * the UI thread as Runnables that hold this activity. Video tiles are view groups tagged with a
 * uid: the main container holds one full-size tile and user_remote_views holds small ones, and the
 * create, remove, promote and swap methods keep that split and the SurfaceView z-order in step.
 * onDestroy calls releaseCall, which undoes the receivers, timers, handler messages and channel.
 */
package com.garvoza.zbx.ui.av;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvoza.zbx.AiAiApplication;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.model.GiftModel;
import com.garvoza.zbx.model.game.GameCardModel;
import com.garvoza.zbx.model.game.MorraResultModel;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.task.EndVideoTask;
import com.garvoza.zbx.net.task.SendGiftTask;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.Calling_Man_Activity;
import com.garvoza.zbx.ui.activity.MainActivity;
import com.garvoza.zbx.ui.activity.MainGirlActivity;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.PropertiesUtil;
import com.garvoza.zbx.util.SystemUtil;
import com.garvoza.zbx.view.ResizeLayout;
import com.garvoza.zbx.widget.image.CircularImage;
import com.garvoza.zbx.widget.image.ImageLoader;

import io.agora.rtc.IRtcEngineEventHandler.RtcStats;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class AvActivity extends BaseActivity implements View.OnClickListener  {

    @Bind(R.id.user_main_view_container)
    FrameLayout user_main_view_container;
    @Bind(R.id.user_remote_views)
    LinearLayout user_remote_views;
    @Bind(R.id.text_user_nick)
    public TextView text_user_nick;
    @Bind(R.id.image_userhead)
    public CircularImage image_userhead;
    @Bind(R.id.btn_atten)
    public TextView btn_atten;
    @Bind(R.id.btn_what)
    public TextView btn_what;
    @Bind(R.id.layout_bottom)
    RelativeLayout layout_bottom;
    @Bind(R.id.layout_root)
    ResizeLayout layout_root;
    @Bind(R.id.layout_NetworkQuality)
    RelativeLayout layout_NetworkQuality;
    @Bind(R.id.iv_network_quality)
    ImageView iv_network_quality;
    /**
     * Set true in onResume and false in releaseCall; an instance created while it is true finishes
     * in onCreate, so a second call screen cannot start over a running one.
     */
    public static boolean isActivityVisible = false;

    AvPricePopup callManager = null;

    /**
     * Registered in onCreate for seven app actions and unregistered in releaseCall.
     */
    private BroadcastReceiver actionReceiver = new AvBroadcastReceiver(this);

    MediaPlayer ringPlayer = null;
    AvStateHandler handler = null;
    AnimationDrawable animation = null;
    AVSubInteractionView interactionView;

    boolean hasLocalStream = false;

    /**
     * Baseline for updateNetworkSpeed: a kilobyte count from getTotalRxKb and the wall-clock
     * milliseconds when it was read; networkSpeed is the resulting KB per second.
     */
    private long lastRxBytes = 0;
    private long lastSampleTime = 0;
    long networkSpeed = 0;

    RtcEngine rtcEngine;
    private String callId;

    /**
     * Read from the intent extra; its decimal string is also the channel name passed to
     * joinChannel.
     */
    int roomId = 0;
    /**
     * At 256 updateTileState shows remote surfaces and hides them otherwise; at 257
     * onSwitchRemoteUsers does nothing.
     */
    int layoutMode = 256;
    /**
     * Pixel size of a small tile in user_remote_views, filled by initDimensions before any tile is
     * created.
     */
    private int smallViewWidth = 0;
    private int smallViewHeight = 0;
    /**
     * Starting uid passed to joinChannel; onJoinChannelSuccess replaces it with the uid the engine
     * reports.
     */
    private int localUid = new Random().nextInt(Math.abs((int) System.currentTimeMillis()));
    /**
     * Toggled by onMuteRemoteUsers; updateTileState picks the muted or unmuted overlay drawable
     * from it.
     */
    private boolean remoteAudioMuted = false;
    boolean videoEnabled = true;
    private int retryCount = 0;
    int state = 0;
    /**
     * Starts true and goes to joinCall's muteLocalVideoStream as is; toggleCamera flips it only
     * after the engine call succeeds.
     */
    boolean cameraEnabled = true;
    private AudioManager audioManager;
    private BroadcastReceiver headsetReceiver = new HeadsetReceiver(this);

    /**
     * Returns null when the tile has no video container; otherwise casts the container's first
     * child. Both values of local take the same branch result.
     */
    SurfaceView findSurfaceView(ViewGroup tileView, boolean local) {
        FrameLayout container = findTileLayout(tileView, local);
        if (container == null) {
            return null;
        }
        return local ? (SurfaceView) container.getChildAt(0) : (SurfaceView) container.getChildAt(0);
    }

    /**
     * For uid 0 (the local tile) it only hides the overlay and the uid label. For a remote uid it
     * sets the overlay drawable from remoteAudioMuted and the label text to the uid, then shows
     * the renderer surface only in layoutMode 256.
     */
    private void updateTileState(ViewGroup tileView, int uid) {
        if (tileView == null) {
            return;
        }
        if (uid == 0) {
            View overlay = tileView.findViewById(R.id.overlay);
            if (overlay != null) {
                overlay.setVisibility(View.GONE);
            }
            TextView uidLabel = (TextView) tileView.findViewById(R.id.text_uid);
            if (uidLabel != null) {
                uidLabel.setVisibility(View.GONE);
            }
            return;
        }

        View overlay = tileView.findViewById(R.id.overlay);
        if (overlay != null) {
            overlay.setBackgroundResource(remoteAudioMuted ? R.drawable.muted : R.drawable.unmuted);
            overlay.setVisibility(View.GONE);
        }
        TextView uidLabel = (TextView) tileView.findViewById(R.id.text_uid);
        if (uidLabel != null) {
            uidLabel.setText(String.valueOf(uid));
            uidLabel.setVisibility(View.GONE);
        }

        SurfaceView view = findSurfaceView(tileView, false);
        if (layoutMode == 256) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the fixed argument 1 with the user ids of AppGlobals.tempUser and
     * AppGlobals.otherUser, in that order, to SendGiftTask.
     */
    private void sendGift(UserModel userModel, GiftModel giftModel) {

        SendGiftTask task = new SendGiftTask(this);
        task.sendGift(userModel, giftModel, 1, AppGlobals.tempUser.getUserId(), AppGlobals.otherUser.getUserId());
    }

    private FrameLayout findTileLayout(ViewGroup tileView, boolean local) {
        if (local) {
            return (FrameLayout) tileView.findViewById(R.id.remote_video_view_container);
        }
        return (FrameLayout) tileView.findViewById(R.id.remote_video_view_container);
    }

    /**
     * Checks the full-size tile first, then each small tile in strip order, comparing the uid tag
     * that createTile set; returns null when no tile carries that uid.
     */
    final ViewGroup findTileByUid(int uid) {
        ViewGroup mainView = (ViewGroup) user_main_view_container.getChildAt(0);
        if (mainView == null || (Integer) mainView.getTag() != uid) {
            int children = user_remote_views.getChildCount();
            for (int i = 0; i < children; i++) {
                ViewGroup remoteView = (ViewGroup) user_remote_views.getChildAt(i);
                if (remoteView != null && ((Integer) remoteView.getTag()) == uid) {
                    return remoteView;
                }
            }
        } else {
            return mainView;
        }
        return null;
    }

    /**
     * Resets the shared flag and restarts the application heartbeat that onResume stopped. It
     * unregisters both receivers, stops the callManager timer and drops all pending handler
     * messages so none runs after teardown. Writing 0 to ROOM_ID makes onCreate reject a later
     * launch for this room unless the stored value is set again. leaveChannel leads to
     * onLeaveChannel, which posts ExitRunnable.
     */
    final void releaseCall() {
        isActivityVisible = false;
        AiAiApplication.getInstance().startHeartBeat();
        if(actionReceiver != null)
        unregisterReceiver(actionReceiver);
        if(headsetReceiver != null)
            unregisterReceiver(headsetReceiver);
        callManager.stopTimer();
        handler.removeCallbacksAndMessages(null);
        refreshWealth(this);

        PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.ROOM_ID, 0);

        rtcEngine.leaveChannel();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * A uid shown in the full-size tile counts as absent: for example, if uid 7 is the main tile
     * this returns false, and it returns true only when 7 tags a tile in the small strip.
     */
    final boolean hasRemoteTile(int uid) {
        ViewGroup mainView = (ViewGroup) user_main_view_container.getChildAt(0);
        if (mainView != null && ((Integer) mainView.getTag()) == uid) {
            return false;
        }

        int count = user_remote_views.getChildCount();
        for (int i = 0; i < count; i++) {
            ViewGroup tileView = (ViewGroup) user_remote_views.getChildAt(i);
            if (tileView != null && ((Integer) tileView.getTag()) == uid) {
                return true;
            }
        }
        return false;
    }

    /**
     * A remote uid also starts network-speed sampling. The first tile ever added goes full-size
     * into the main container with its surface behind; every later tile goes into the strip at the
     * small size with its surface on top, so it draws over the full-size video. The tag is set
     * before the tile is added so findTileByUid can find it. Returns null, adding nothing, when
     * the layout has no video container.
     */
    final ViewGroup createTile(int uid) {
        ViewGroup tileView;
        if (uid == 0) {
            tileView = inflateMainTile();
        } else {
            tileView = inflateRemoteTile();
            scheduleNetworkSpeed();
        }
        FrameLayout container = findTileLayout(tileView, uid == 0);
        if (container == null) {
            return null;
        }
        tileView.setTag(uid);
        boolean onTop;
        if (this.user_main_view_container.getChildCount() == 0) {
            onTop = false;
            this.user_main_view_container.addView(tileView, new FrameLayout.LayoutParams(-1, -1));
        } else {
            onTop = true;
            this.user_remote_views.addView(tileView, new FrameLayout.LayoutParams(smallViewWidth, smallViewHeight));
            this.user_remote_views.setVisibility(View.VISIBLE);
        }
        SurfaceView target = RtcEngine.CreateRendererView(getApplicationContext());
        target.setZOrderOnTop(onTop);
        target.setZOrderMediaOverlay(onTop);
        container.addView(target);
        updateTileState(tileView, uid);
        return tileView;
    }

    /**
     * Records the current receive count and time as the baseline, then posts message 101 to the
     * handler after 5000 ms.
     */
    private void scheduleNetworkSpeed() {
        lastRxBytes = getTotalRxKb();
        lastSampleTime = System.currentTimeMillis();
        handler.sendEmptyMessageDelayed(101, 5000);
    }

    /**
     * Uses the app uid only to test whether traffic stats are supported, returning 0 if not; the
     * value returned is the device-wide received bytes divided by 1024 with integer division, so
     * 5000 bytes gives 4.
     */
    private long getTotalRxKb() {
        int uid = getApplicationInfo().uid;
        if (TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED) {
            return 0;
        }
        return TrafficStats.getTotalRxBytes() / 1024;
    }

    /**
     * The engine's canvas is detached first, with a null view for the local uid 0 or a null view
     * for the given remote uid. For a remote uid every pending handler message is also dropped,
     * which cancels a scheduled speed sample. After the tile leaves its parent, an empty strip is
     * hidden and an empty main container takes the first small tile.
     */
    final void removeTile(int uid) {
        ViewGroup tileView = findTileByUid(uid);
        if (tileView == null) {
            return;
        }
        if (uid == 0) {
            rtcEngine.setupLocalVideo(new VideoCanvas(null));
        }else {
            handler.removeCallbacksAndMessages(null);
            rtcEngine.setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }

        ViewGroup parent = (ViewGroup) tileView.getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(tileView);
        if (this.user_remote_views.getChildCount() == 0) {
            this.user_remote_views.setVisibility(View.GONE);
        }
        if (this.user_main_view_container.getChildCount() == 0) {
            promoteRemoteToMain();
        }
    }

    /**
     * Returns early when no time has passed, so the division cannot be by zero. For example, a
     * baseline of 1000 KB at t and 1250 KB at t + 5000 ms gives 250 * 1000 / 5000 = 50 KB/s; that
     * is above 20, so message 1 is sent, and 20 or less sends message 2. The new reading becomes
     * the next baseline.
     */
    final void updateNetworkSpeed(){
        long currentRx = getTotalRxKb();
        long currentTime = System.currentTimeMillis();
        if (lastSampleTime == currentTime) {
            return;
        }
        networkSpeed = (currentRx - lastRxBytes) * 1000 / (currentTime - lastSampleTime);
        lastSampleTime = currentTime;
        lastRxBytes = currentRx;
        Message message = new Message();
        if (networkSpeed>20) {
            message.what = 1;
        } else {
            message.what = 2;
        }
        Log.e("AvActivity","network_speed:" + networkSpeed + "kb/s");
        handler.sendMessage(message);
    }

    /**
     * interactionView stays null until this runs, which is why several public methods check it
     * before use.
     */
    private void initInteractionView() {
        interactionView = new AVSubInteractionView(this, layout_root);
        layout_bottom.addView(interactionView);
    }

    /**
     * Converts the small tile size from dp to pixels; at density 2.0, for example, 81 by 122 dp
     * becomes 162 by 244 px. It then gets the engine and joins the channel, and joinCall later
     * calls joinChannel again.
     */
    private void initDimensions() {
        smallViewWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 81, getResources().getDisplayMetrics());
        smallViewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 122, getResources().getDisplayMetrics());
        initEngine();
        joinChannel();
    }

    /**
     * When tempUser is a different user from currentUser a local preview tile is created;
     * otherwise no local tile is made and only speed sampling starts. The engine then gets video
     * enabled, the local video mute set from cameraEnabled (true at first), local audio and remote
     * video unmuted, and headset monitoring on before the join.
     */
    private void joinCall() {
        if (AppGlobals.tempUser.getUserId() != AppGlobals.currentUser.getUserId()) {
            setupLocalPreview();
        }else {
            scheduleNetworkSpeed();
        }
        rtcEngine.enableVideo();
        rtcEngine.muteLocalVideoStream(cameraEnabled);
        rtcEngine.muteLocalAudioStream(false);
        rtcEngine.muteAllRemoteVideoStreams(false);
        rtcEngine.monitorHeadsetEvent(true);
        rtcEngine.monitorBluetoothHeadsetEvent(true);
        joinChannel();
        refreshTileStates();
    }

    /**
     * Reuses the application's engine and asks the application to create one only when none
     * exists. Speakerphone is switched on unless a wired headset is plugged in.
     */
    private void initEngine() {
        rtcEngine = ((AiAiApplication) getApplication()).getRtcEngine();
        if (rtcEngine == null) {
            ((AiAiApplication) getApplication()).initRtcEngine("YOUR_AGORA_APP_ID");
            rtcEngine = ((AiAiApplication) getApplication()).getRtcEngine();
        }
        rtcEngine.setVideoProfile(30);
        rtcEngine.setSpeakerphoneVolume(240);
        audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        if (!audioManager.isWiredHeadsetOn()) {
            rtcEngine.setEnableSpeakerphone(true);
        }
        ((AiAiApplication) getApplication()).trackActivity(this);
    }

    /**
     * Joins the channel named by roomId with an empty third argument and the current localUid.
     */
    private void joinChannel() {
        rtcEngine.joinChannel("YOUR_AGORA_APP_ID", String.valueOf(roomId), "", this.localUid);
    }

    /**
     * Does nothing if a uid-0 tile already exists, so repeated calls from toggleCamera add at most
     * one local tile. A negative result from setupLocalVideo is only logged.
     */
    private void setupLocalPreview(){
        if (null != findTileByUid(0)) {
            return;
        }
        ViewGroup localView = createTile(0);
        if (localView == null) {
            return;
        }
        SurfaceView videoSurface = findSurfaceView(localView, false);
        if (videoSurface == null) {
            return;
        }
        rtcEngine.enableVideo();
        int result = rtcEngine.setupLocalVideo(new VideoCanvas(videoSurface));
        if (result < 0) {
            Log.e("AGORA_SDK", "Failed to call rtcEngine.setupLocalVideo for local preview");
        }
    }

    /**
     * Moves the first small tile into the empty main container at full size and hides the strip if
     * that emptied it. The moved surface's z-order flags are cleared so it renders behind the
     * small tiles that stay on top.
     */
    private void promoteRemoteToMain() {
        int childCount = this.user_remote_views.getChildCount();
        if (childCount != 0) {
            ViewGroup newActiveTile = (ViewGroup) this.user_remote_views.getChildAt(0);
            this.user_remote_views.removeView(newActiveTile);
            this.user_main_view_container.addView(newActiveTile, new FrameLayout.LayoutParams(-1, -1));
            if (this.user_remote_views.getChildCount() == 0) {
                this.user_remote_views.setVisibility(View.GONE);
            }
            SurfaceView newSurface = findSurfaceView(newActiveTile, ((Integer) newActiveTile.getTag()) == 0);
            if (newSurface != null) {
                newSurface.setZOrderOnTop(false);
                newSurface.setZOrderMediaOverlay(false);
            }
        }
    }

    /**
     * Inflated with no parent; createTile attaches the tile with explicit layout params.
     */
    private ViewGroup inflateMainTile() {
        return (ViewGroup) getLayoutInflater().inflate(R.layout.av_main_tile_item, null);
    }

    private ViewGroup inflateRemoteTile() {
        return (ViewGroup) getLayoutInflater().inflate(R.layout.av_main_tile_item, null);
    }

    /**
     * Re-applies updateTileState to the full-size tile and to each small tile, skipping the local
     * tile with tag 0.
     */
    private void refreshTileStates() {
        RelativeLayout mainTile = (RelativeLayout) this.user_main_view_container.getChildAt(0);
        if (mainTile != null && (Integer) mainTile.getTag() != 0) {
            updateTileState(mainTile, (Integer) mainTile.getTag());
        }
        int childCount = this.user_remote_views.getChildCount();
        for (int index = 0; index < childCount; index++) {
            RelativeLayout remoteTile = (RelativeLayout) this.user_remote_views.getChildAt(index);
            if (remoteTile != null && (Integer) remoteTile.getTag() != 0) {
                updateTileState(remoteTile, (Integer) remoteTile.getTag());
            }
        }
    }

    /**
     * One receiver is registered under three separate filters, and the single unregisterReceiver
     * call in releaseCall removes all three registrations.
     */
    private void registerHeadsetReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetReceiver, filter);

        IntentFilter bluetoothFilter = new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(headsetReceiver, bluetoothFilter);

        IntentFilter noisyFilter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
        registerReceiver(headsetReceiver, noisyFilter);
    }

    /**
     * Routes the avatar and both buttons to onClick and then builds the interaction panel.
     */
    public void initViews(){

        image_userhead.setOnClickListener(this);
        btn_atten.setOnClickListener(this);
        btn_what.setOnClickListener(this);
        initInteractionView();
    }

    public void showMorraCheck(byte result) {
        if (interactionView != null) {
            interactionView.setMorraCheck(result);
        }
    }

    public void onCallStateChanged(int state) {

        callManager.setPendingCoins(state);

    }

    public void updateTimer(long time) {

        if (interactionView != null) {
            interactionView.startGame(time);
        }
    }

    /**
     * When the current user is tempUser, the gift goes to otherUser and is paid from callManager's
     * remaining coins. These must exceed the gift price and still leave at least 2 * ratePrice /
     * 10: with 100 remaining, a gift of 50 and a ratePrice of 300, the reserve is 60 and 50 is
     * less than 60, so the balance toast appears. Otherwise the gift goes to tempUser and only
     * needs the current user's coins to be strictly greater than the price.
     */
    public void onGiftClicked(GiftModel giftModel) {
        UserModel sendToUser;
        boolean isSelfGift = AppGlobals.currentUser.getUserId() == AppGlobals.tempUser.getUserId();
        if (!isSelfGift) {
            sendToUser = AppGlobals.tempUser;
        }else {
            sendToUser = AppGlobals.otherUser;
        }
        if (isSelfGift) {
            boolean coversGift = callManager.getRemainingCoins() > giftModel.getAiCoin();
            boolean belowReserve = callManager.getRemainingCoins() - giftModel.getAiCoin() < 2L * AppGlobals.otherUser.getRatePrice() / 10L;
            if (coversGift && !belowReserve) {
                sendGift(sendToUser, giftModel);
            }else{
                showCustomToast("你的余额不足");
            }
        }else {
            boolean flag = AppGlobals.currentUser.getAiCoin() > giftModel.getAiCoin();
            if (flag) {
                sendGift(sendToUser, giftModel);
            }else{
                showCustomToast("你的余额不足");
            }
        }
    }

    public void showGameCard(GameCardModel model){
        if (interactionView != null) {
            interactionView.showCard(model);
        }
    }

    public void showMorraResult(MorraResultModel model){
        if (interactionView != null) {
            interactionView.setResult(model);
        }
    }

    /**
     * The avatar and follow cases pick the peer the same way: tempUser when otherUser is the
     * current user, otherwise otherUser. For btn_atten a stored flag sends its negation. A missing
     * entry sends true and stores true.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_interaction_view:
                interactionView.setLayoutVisible(true,false,false);
                break;
            case R.id.image_userhead:
                long userId;
                if (AppGlobals.otherUser.getUserId() == AppGlobals.currentUser.getUserId()) {
                    userId = AppGlobals.tempUser.getUserId();
                }else {
                    userId = AppGlobals.otherUser.getUserId();
                }
                callManager.openUserInfo(userId, AppGlobals.otherUser.getUserId() != AppGlobals.currentUser.getUserId());
                interactionView.setLayoutVisible(true,false,false);
                break;
            case R.id.btn_atten:
                long peerUserId;
                if (AppGlobals.otherUser.getUserId() == AppGlobals.currentUser.getUserId()) {
                    peerUserId = AppGlobals.tempUser.getUserId();
                } else {
                    peerUserId = AppGlobals.otherUser.getUserId();
                }
                if (AppGlobals.userOnlineStatus.containsKey(peerUserId)) {
                    boolean online = AppGlobals.userOnlineStatus.get(peerUserId).booleanValue();
                    callManager.sendCallStatus(peerUserId,!online);
                }else{
                    callManager.sendCallStatus(peerUserId, true);
                    AppGlobals.userOnlineStatus.put(peerUserId, true);
                }
                break;
            case R.id.btn_what:
                callManager.showPopup();
                interactionView.setLayoutVisible(true,false,false);
                break;
        }
    }

    /**
     * Returns early while either global user is null. The follow label changes only when the map
     * has an entry for the peer; otherwise it keeps its current text.
     */
    public void bindUserInfo(UserModel model) {
        if (AppGlobals.otherUser == null || AppGlobals.tempUser == null) {
            return;
        }
        text_user_nick.setText(model.getNick());
        ImageLoader.loadImage(this, null, model.getFace(), image_userhead, R.drawable.default_user_head);
        long userId;
        if (AppGlobals.otherUser.getUserId() == AppGlobals.currentUser.getUserId()) {
            userId = AppGlobals.tempUser.getUserId();
        }else {
            userId = AppGlobals.otherUser.getUserId();
        }
        if (AppGlobals.userOnlineStatus.containsKey(userId)) {
            boolean isFollowing = AppGlobals.userOnlineStatus.get(userId).booleanValue();
            btn_atten.setText(isFollowing?"已关注":"关注");
        }
    }

    public void showGifts(List<GiftModel> gifts){
        interactionView.showGiftDialog(gifts);
    }

    /**
     * Starts an EndVideoTask with the ids of tempUser and otherUser and the given flag, after the
     * same null check as bindUserInfo.
     */
    public void requestFollow(boolean isFollowing) {
        if (AppGlobals.otherUser == null || AppGlobals.tempUser == null) {
            return;
        }

        EndVideoTask endVideoTask = new EndVideoTask(this);
        endVideoTask.endVideo(AppGlobals.tempUser.getUserId(), AppGlobals.otherUser.getUserId(), isFollowing);
    }

    /**
     * A local tile is ensured first. With cameraEnabled true, the engine is told
     * muteLocalVideoStream(false), the flag becomes false and the strip is shown. With it false,
     * the call is muteLocalVideoStream(true) and the flag becomes true. If the local tile is
     * full-size, the first small tile is swapped into the main container; the strip is then
     * emptied and hidden. A negative result leaves the flag unchanged and shows a failure toast
     * chosen from it.
     */
    public void toggleCamera() {
        AiAiUtil.showDebugToast(this, cameraEnabled ? "打开摄像头":"关闭摄像头");
        setupLocalPreview();

        if (rtcEngine != null) {
            int result = rtcEngine.muteLocalVideoStream(!cameraEnabled);
            if (result >= 0) {
                cameraEnabled = cameraEnabled ? false : true;
                interactionView.setBtnCamera(cameraEnabled);
                ViewGroup mainTile = (ViewGroup) this.user_main_view_container.getChildAt(0);
                if (cameraEnabled) {
                    if (mainTile != null && ((Integer) mainTile.getTag()) == 0) {
                        View remoteTile = this.user_remote_views.getChildAt(0);
                        if (remoteTile != null) {
                            onSwitchRemoteUsers(remoteTile.findViewById(R.id.remote_video_view_container));
                        }
                    }
                    this.user_remote_views.removeAllViews();
                    this.user_remote_views.setVisibility(View.GONE);
                } else {
                    this.user_remote_views.setVisibility(View.VISIBLE);
                }
            }else {
                showCustomToast(cameraEnabled ? "打开摄像头失败":"关闭摄像头失败");
            }
        }
    }

    public void onCallEvent(int event) {

        callManager.onScoreChanged(event);
    }

    /**
     * The stored flag is overwritten only when the map already has an entry for the peer, but the
     * button label is always updated.
     */
    public void setFollowState(boolean isFollow) {
        long userId;
        if (AppGlobals.otherUser.getUserId() == AppGlobals.currentUser.getUserId()) {
            userId = AppGlobals.tempUser.getUserId();
        } else {
            userId = AppGlobals.otherUser.getUserId();
        }
        if (AppGlobals.userOnlineStatus.containsKey(userId)) {
            AppGlobals.userOnlineStatus.put(userId, isFollow);
        }
        if (isFollow) {
            btn_atten.setText("已关注");
        }else {
            btn_atten.setText("关注");
        }
    }

    public void resetInteraction() {

        if (interactionView != null) {
            interactionView.resetGame();
        }
    }

    /**
     * Forwards uid and quality to the UI thread through SignalIconUpdater.
     */
    @Override
    public void onAudioQuality(final int uid, final int quality, final short delay, final short lost) {
        runOnUiThread(new SignalIconUpdater(this,uid,quality));
    }

    /**
     * Closes any running Calling_Man_Activity before the checks below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("AvActivity", "WL_DEBUG onCreate start");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.av_activity);
        ButterKnife.bind(this);
        SystemUtil.keepScreenOn(this, true);
        BaseActivity baseActivity = getActivity(Calling_Man_Activity.class);
        if (baseActivity != null) {
            baseActivity.finish();
        }

        // This finish and the room check below return, so setup is skipped for an instance that
        // is finishing.
        if (isActivityVisible) {
            finish();
            return;
        }

        roomId = getIntent().getIntExtra("com.garvoza.zbx.ROOM_ID", 0);

        // For example, an intent room 42 with stored ROOM_ID 42 continues, while a missing extra
        // (0) or a stored 0 finishes.
        if (roomId == 0 || PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.ROOM_ID, 0) != roomId) {
            finish();
            return;
        }
        // The handler must exist before initDimensions and joinCall, because joinCall can schedule
        // a speed sample on it.
        handler = new AvStateHandler(this,this);
        initDimensions();
        initViews();
        // The ring sound is played once from assets; an IOException is only printed and setup
        // continues.
        try {
            ringPlayer = new MediaPlayer();
            AssetFileDescriptor afd = getAssets().openFd("bell_ring.mp3");
            ringPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            ringPlayer.prepare();
            ringPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvoza.zbx.QUIT_VIDEO");
        intentFilter.addAction("com.garvoza.zbx.AV_CHAT_GET");
        intentFilter.addAction("com.garvoza.zbx.AV_CHAT_SUCCESS");
        intentFilter.addAction("com.garvoza.zbx.CREATE_MORRA");
        intentFilter.addAction("com.garvoza.zbx.MORRA_RESULT");
        intentFilter.addAction("com.garvoza.zbx.FINISH_GAME");
        intentFilter.addAction("com.garvoza.zbx.NOTIFICATION");
        registerReceiver(actionReceiver, intentFilter);
        // callManager is created here, after every early return, so onDestroy can use it to tell a
        // fully set-up instance from one that finished early.
        callManager = new AvPricePopup(this);
        joinCall();
        registerHeadsetReceivers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Finishing inside onCreate skips onResume, and callManager is still null then, so this
        // return keeps releaseCall from unregistering receivers that were never registered.
        if (callManager == null) {
            return;
        }
        interactionView.hideMarquee();
        releaseCall();

        // When neither main screen is alive, the app's launch intent is started in a new task so
        // closing the call does not leave the app with no screen.
        BaseActivity baseActivity1 = getActivity(MainActivity.class);
        BaseActivity baseActivity2 = getActivity(MainGirlActivity.class);
        boolean flag = baseActivity1 == null && baseActivity2 == null;
        if (flag) {
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.garvoza.zbx");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
        }
    }

    /**
     * Passes the error code to the UI thread in RemoteJoinFailRunnable.
     */
    @Override
    public void onError(final int err) {
        runOnUiThread(new RemoteJoinFailRunnable(this, err));
    }

    /**
     * Hands the uid whose first video frame was decoded to SetupVideoRunnable on the UI thread.
     */
    @Override
    public synchronized void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        runOnUiThread(new SetupVideoRunnable(this, uid));
    }

    /**
     * Keeps the uid the engine assigned, marks the application as in a call and stores the
     * engine's call id.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        this.localUid = uid;
        ((AiAiApplication) getApplication()).setInCall(true);
        callId = rtcEngine.getCallId();
        Calendar curCalendar = Calendar.getInstance();
        SimpleDateFormat curSimpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd/HH:mm:ss");
        curSimpleDateFormat1.format(curCalendar.getTime());
        rtcEngine.makeQualityReportUrl(channel,uid,0,0);
    }

    /**
     * The back key is consumed and shows the exit dialog instead of finishing the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                callManager.showExitDialog();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaving the channel, which releaseCall starts, ends with ExitRunnable on the UI thread.
     */
    @Override
    public void onLeaveChannel(RtcStats stats) {
        runOnUiThread(new ExitRunnable(this));
    }

    /**
     * Toggles the audio of all remote users together, then redraws each remote tile's overlay with
     * the same walk as refreshTileStates.
     */
    public void onMuteRemoteUsers(View v) {
        remoteAudioMuted = !remoteAudioMuted;
        rtcEngine.muteAllRemoteAudioStreams(remoteAudioMuted);
        RelativeLayout mainTile = (RelativeLayout) this.user_main_view_container.getChildAt(0);
        if (mainTile != null && (Integer) mainTile.getTag() != 0) {
            updateTileState(mainTile, (Integer) mainTile.getTag());
        }
        int childCount = this.user_remote_views.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RelativeLayout relativeLayout = (RelativeLayout) this.user_remote_views.getChildAt(i);
            if (relativeLayout != null && (Integer) relativeLayout.getTag() != 0) {
                updateTileState(relativeLayout, (Integer) relativeLayout.getTag());
            }
        }
    }

    @Override
    public void onNetworkQuality(int quality) {
        runOnUiThread(new QuietRunnable(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The heartbeat stopped here is restarted by releaseCall. When otherUser is the current user,
     * message 100 is posted after one second, the camera button is hidden and the timer starts.
     * Otherwise the timer starts only when both global users are set.
     */
    @Override
    public void onResume() {
        super.onResume();

        isActivityVisible = true;
        AiAiApplication.getInstance().stopHeartBeat();

        bindUserInfo(AppGlobals.otherUser.getUserId() == AppGlobals.currentUser.getUserId() ? AppGlobals.tempUser : AppGlobals.otherUser);
        if (AppGlobals.otherUser.getUserId() == AppGlobals.currentUser.getUserId() ) {
            handler.sendEmptyMessageDelayed(100, 1000);
            interactionView.setCameraBtnVisible(false);
            callManager.startTimer();
        }else {
            if (AppGlobals.otherUser != null && AppGlobals.tempUser != null) {
                callManager.startTimer();
            }

        }

    }

    /**
     * v is the video container inside a small tile, so its parent is the tile itself. The selected
     * tile and the full-size tile swap places, and the old main tile keeps the selected tile's
     * index in the strip. Their z-order flags are swapped too, so the new small tile draws on top.
     * Nothing happens in layoutMode 257, when the main container is empty, or when both tags are
     * the same object.
     */
    public void onSwitchRemoteUsers(View v) {
        if (257 == layoutMode) {
            return;
        }
        ViewGroup slectedTile = (ViewGroup) v.getParent();
        if (slectedTile == null) {
            return;
        }
        ViewGroup mainView = (ViewGroup) this.user_main_view_container.getChildAt(0);
        if (mainView == null || mainView.getTag() == slectedTile.getTag()) {
            return;
        }
        ViewGroup parent = (ViewGroup) slectedTile.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(slectedTile);
            parent.removeView(slectedTile);
            this.user_main_view_container.removeView(mainView);
            parent.addView(mainView, index, new FrameLayout.LayoutParams(this.smallViewWidth, this.smallViewHeight));
            this.user_main_view_container.addView(slectedTile, new FrameLayout.LayoutParams(-1, -1));
            SurfaceView newMainSurface = findSurfaceView(slectedTile, false);
            if (newMainSurface != null) {
                newMainSurface.setZOrderOnTop(false);
                newMainSurface.setZOrderMediaOverlay(false);
            }
            SurfaceView oldMainSurface = findSurfaceView(mainView, true);
            if (oldMainSurface != null) {
                oldMainSurface.setZOrderOnTop(true);
                oldMainSurface.setZOrderMediaOverlay(true);
            }
        }
    }

    /**
     * Session stats are not used; only NoopActivityRunnable is posted.
     */
    @Override
    public void onUpdateSessionStats(RtcStats stats) {
        runOnUiThread(new NoopActivityRunnable(this));
    }



    /**
     * The joined uid goes to UserJoinedRunnable on the UI thread.
     */
    @Override
    public synchronized void onUserJoined(int uid, int elapsed) {
        runOnUiThread(new UserJoinedRunnable(this, uid));
    }

    @Override
    public void onUserMuteAudio(final int uid, final boolean muted) {
        runOnUiThread(new SilentRunnable(this));
    }

    /**
     * Passes the uid and its mute flag to RemoteViewVisibilityRunnable on the UI thread.
     */
    @Override
    public void onUserMuteVideo(final int uid, final boolean muted) {
        runOnUiThread(new RemoteViewVisibilityRunnable(this, uid, muted));
    }

    /**
     * The offline uid goes to ShowUserViewRunnable on the UI thread.
     */
    @Override
    public void onUserOffline(int uid) {
        runOnUiThread(new ShowUserViewRunnable(this, uid));
    }
}
