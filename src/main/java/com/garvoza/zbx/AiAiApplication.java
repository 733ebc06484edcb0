/*
 * Holds process-wide state and wiring for the app. On creation it publishes itself through the
 * static instance and AppGlobals, registers the video invite and refusal receiver, starts logging,
 * analytics, chat auto-login and the camera recorder, and resets the stored room id to 0. It owns
 * the RTC engine, whose event handler is the RtcEventBridge created during onCreate, so
 * initRtcEngine and trackActivity depend on onCreate having run. A shared Timer drives the
 * heartbeat: startHeartBeat schedules a HeartBeatTimerTask that calls sendHeartBeat, which reuses
 * one HeartBeatTask. The chat message and ack receivers are registered only when registerReceivers
 * is called.
 */
package com.garvoza.zbx;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.widget.Toast;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.tendcloud.tenddata.TCAgent;
import com.garvoza.zbx.huanxin.HuanxinManager;
import com.garvoza.zbx.recorder.camera.CameraRecorder;
import com.garvoza.zbx.recorder.camera.util.DeviceUtil;
import com.garvoza.zbx.rtc.RtcEventBridge;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.av.AvActivity;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.PropertiesUtil;
import com.garvoza.zbx.util.PropertiesUtil.SpKey;
import com.garvoza.zbx.util.SystemUtil;

import io.agora.rtc.RtcEngine;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class AiAiApplication extends Application {

    /**
     * Stays null until initRtcEngine creates it.
     */
    private RtcEngine rtcEngine;
    private BaseActivity currentActivity;

    private BaseActivity topActivity;


    /**
     * Passed to RtcEngine.create as the event handler, and trackActivity forwards activities to
     * it; it is created in initCrashReport during onCreate.
     */
    private RtcEventBridge activityStack;

    public static HuanxinManager huanxinManager = new HuanxinManager();
    /**
     * Set in onCreate; getInstance returns null before then.
     */
    static AiAiApplication instance = null;
    public static double latitude = 0;
    public static double longitude = 0;


    public static AiAiApplication getInstance() {
        return instance;
    }


    private void initCrashReport() {
        com.xsj.crasheye.Crasheye.init(this, "YOUR_CRASHEYE_APP_KEY");

        activityStack = new RtcEventBridge();
        if (rtcEngine != null) {
            rtcEngine.enableNetworkTest();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppGlobals.tempText = SystemUtil.AIAI_URL(this);
        AppGlobals.application = this;

        // Set before the receiver is registered below, because InviteReceiver reads this static
        // when it starts activities and shows toasts.
        instance = this;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvoza.zbx.SENDER_VIDEO_INVITE");
        intentFilter.addAction("com.garvoza.zbx.SENDER_REFUSE_VIDEO");
        registerReceiver(inviteReceiver, intentFilter);

        com.orhanobut.logger.Logger.init("ZbxLog");
        TCAgent.init(this);
        EMChat.getInstance().setAutoLogin(true);
        huanxinManager.init(this);
        initRecordDir();
        // Besides crash reporting, this creates the RtcEventBridge that initRtcEngine and
        // trackActivity rely on.
        initCrashReport();

        // Room id 0 stands for no active room; InviteReceiver stores the invited room here and
        // writes 0 again when the other side refuses.
        PropertiesUtil.getInstance().setInt(SpKey.ROOM_ID, 0);

    }

    /**
     * 初始化录像目录
     */
    public void initRecordDir() {
        File file = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

        // Only devices matched by isZteDevice get the fallback path. For example, /sdcard/DCIM
        // becomes /sdcard-ext/DCIM/zbx/, and a path without /sdcard/ is left unchanged apart from
        // the /zbx/ suffix.
        if (DeviceUtil.isZteDevice()) {
            if (file.exists()) {
                CameraRecorder.setOutputDir(file + "/zbx/");
            } else {
                // DCIM目录不存在时改用 /sdcard-ext/ 路径
                CameraRecorder.setOutputDir(file.getPath()
                        .replace("/sdcard/", "/sdcard-ext/") + "/zbx/");
            }
        } else {
            CameraRecorder.setOutputDir(file + "/zbx/");
        }

        CameraRecorder.setEnabled(true);
        CameraRecorder.init(this);
    }

    int callState;
    boolean inCall;

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public void setCallState(int state) {
        callState = state;
    }

    public void trackActivity(BaseActivity activity) {
        activityStack.setActivity(activity);
    }

    public void enterRoom(BaseActivity activity, int num) {
        AiAiUtil.showDebugToast(activity, "房间号" + num);
        // AvActivity is opened with the room number only when a network is connected; otherwise a
        // short toast appears and the room is not entered.
        if (SystemUtil.isNetworkConnected(getApplicationContext())) {
            activity.startActivity(new Intent(activity, AvActivity.class)
                    .putExtra("com.garvoza.zbx.ROOM_ID", num));
        } else {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.add_account_no_network),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void initRtcEngine(String key) {


        // Any earlier engine reference is dropped and replaced. The new engine uses activityStack
        // as its event handler, so this must run after onCreate.
        if (rtcEngine != null) {
            rtcEngine = null;
        }
        rtcEngine = RtcEngine.create(getApplicationContext(), key,
                activityStack);

    }

    public void setInCall(boolean inCall) {
        this.inCall = inCall;
    }


    public void setCurrentActivity(BaseActivity activity) {
        this.currentActivity = activity;
    }

    public void startHeartBeat() {
        // The first tick comes after 500 ms and then one every 15000 ms. Any earlier task is
        // cancelled first, so repeated calls never leave two schedules running on the shared
        // timer.
        if (timer != null) {// start heart beat
            if (heartBeatTimerTask != null) {
                heartBeatTimerTask.cancel();
            }
            heartBeatTimerTask = new HeartBeatTimerTask(this);
            timer.schedule(heartBeatTimerTask, 500, 15000);
        }
    }


    public void setTopActivity(BaseActivity topActivity) {
        this.topActivity = topActivity;
    }

    public void stopHeartBeat() {
        // purge removes cancelled tasks from the timer queue. Setting the field to null makes
        // isHeartBeatRunning report false.
        if (heartBeatTimerTask != null) {
            heartBeatTimerTask.cancel();
            timer.purge();
            heartBeatTimerTask = null;
        }
    }

    public boolean isHeartBeatRunning() {
        return heartBeatTimerTask != null;
    }

    /**
     * Created lazily by sendHeartBeat and reused for every tick.
     */
    HeartBeatTask heartBeatTask = null;
    /**
     * A single Timer thread runs every heartbeat tick, so sendHeartBeat is called off the UI
     * thread.
     */
    Timer timer = new Timer();
    TimerTask heartBeatTimerTask = null;


    public void sendHeartBeat() {
        if (heartBeatTask == null) {
            heartBeatTask = new HeartBeatTask(this, this);
        }
        // The mode argument is 0; requestHeartBeat does not read it.
        heartBeatTask.requestHeartBeat(0);

    }

    public BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    public void forceLogout() {

        // Posts the logout to the current activity's UI thread. setCurrentActivity must have
        // stored a non-null activity before this is called.
        getCurrentActivity().runOnUiThread(new ForceLogoutTask(this));
    }


    /**
     * The invite receiver is registered in onCreate; the ack receiver is held here and registered
     * only in registerReceivers.
     */
    private BroadcastReceiver inviteReceiver = new InviteReceiver(this);
    private BroadcastReceiver ackReceiver = new AckReceiver(this);

    public void registerReceivers() {
        MessageReceiver messageReceiver = new MessageReceiver(this);
        // Both receivers listen with priority 3 on ordered SDK broadcasts, and each aborts the
        // broadcast it handles.
        IntentFilter intentFilter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
        intentFilter.setPriority(3);
        registerReceiver(messageReceiver, intentFilter);
        // Acks are requested from the chat SDK before the ack receiver is registered.
        EMChatManager.getInstance().getChatOptions().setRequireAck(true);
        IntentFilter ackFilter = new IntentFilter(EMChatManager.getInstance().getAckMessageBroadcastAction());
        ackFilter.setPriority(3);
        registerReceiver(ackReceiver, ackFilter);

    }


}
