/*
 * Exercises the app's background behaviour against the test server: the heartbeat, push handling,
 * message notifications and the paths that send the user back to login. clean resets static screen
 * caches and the media player info before every test, and closeHome stops the home and the
 * heartbeat and clears the stored and current user afterwards. Clearing matters because all of
 * this state is process-wide and would otherwise carry over. loginWoman signs in and waits for the
 * heartbeat as the sign that auto-login has finished, and background then stops the home and
 * reports the process as cached. Most checks wait on asynchronous server or IM replies before
 * asserting.
 */
package com.garvoza.zbx.huanxin;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.alibaba.fastjson.JSON;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.garvoza.zbx.AiAiApplication;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.ServerTest;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.getui.PushDemoReceiver;
import com.garvoza.zbx.model.getui.VideoNotificationModel;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.server.ServerMain;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.Calling_Woman_Activity;
import com.garvoza.zbx.ui.activity.LoginActivity;
import com.garvoza.zbx.ui.activity.MainGirlActivity;
import com.garvoza.zbx.ui.activity.StartActivity;
import com.igexin.sdk.PushConsts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The background parts: heartbeat, push, notifications and the way back to login (小雨 2003, 阿强 1001).
 */
public class BackgroundTest extends ServerTest {
    /**
     * Phone of the woman account used by every test here; staleTokenReturnsTheUserToLogin opens a
     * second session for it.
     */
    private static final String WOMAN = "13900000003";

    private AiAiApplication app;
    private ActivityController<MainGirlActivity> home;

    @Before
    public void clean() {
        app = (AiAiApplication) RuntimeEnvironment.getApplication();
        // screens other tests left open
        BaseActivity.activityCache.clear();
        AiAiApplication.huanxinManager.activities.clear();
        // A static flag; if an earlier call test left it true, the ringing screen could count as
        // already shown.
        Calling_Woman_Activity.isShowing = false;
        // Every media source reports a length of 10000 and no preparation delay, so ringtones can
        // be prepared without real files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    @After
    public void closeHome() {
        AppGlobals.debugMode = false;
        if (home != null) {
            home.pause().stop().destroy();
        }
        // The heartbeat can outlive the home, so it is stopped here together with clearing the
        // stored and current user; the next test then starts signed out.
        app.stopHeartBeat();
        UserDao.getInstance(app).clear();
        AppGlobals.currentUser = null;
    }

    /** Signs the woman in through the login screen, opens the home it starts and waits for its auto-login. */
    private UserModel loginWoman() throws Exception {
        home = Robolectric.buildActivity(MainGirlActivity.class, login(WOMAN, MainGirlActivity.class)).setup();
        // A running heartbeat marks that the home's auto-login has completed.
        assertTrue(loopUntil(app::isHeartBeatRunning, 10000));
        return AppGlobals.currentUser;
    }

    /** The app's process alive behind another app, its home stopped. */
    private void background() {
        // Paused and stopped but not destroyed, so closeHome can still finish it.
        home.pause().stop();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        // With only this cached process listed, the app's foreground check sees itself as being in
        // the background.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    @Test
    public void heartbeatReachesTheServerWhileLoggedIn() throws Exception {
        // With debugMode on, each beat shows a toast that the test can wait for.
        AppGlobals.debugMode = true;
        loginWoman();
        assertTrue(loopUntil(() -> ShadowToast.showedToast("心跳一下"), 10000));
        home.pause().stop().destroy();
        // Cleared so closeHome does not destroy the home a second time; the heartbeat must already
        // have stopped with the home.
        home = null;
        assertFalse(app.isHeartBeatRunning());
    }

    @Test
    public void pushedInviteWhileInTheBackgroundOpensTheCall() throws Exception {
        UserModel woman = loginWoman();
        background();
        // The woman punches in on the server so that a video apply to her can be made.
        api(woman, "auth/punch", "punch", "true");
        UserModel man = session(1001, "13800000001");
        // The apply call returns the room number, which the push payload and the cancel both
        // carry.
        int room = api(man, "video/apply", "consumedUserId", "" + man.getUserId(), "serveUserId", "" + woman.getUserId(),
                "consumedHxNick", man.getHxNick(), "serveHxNick", woman.getHxNick()).getIntValue("result");
        ActivityController<Calling_Woman_Activity> ringing;
        try {
            VideoNotificationModel invite = new VideoNotificationModel();
            invite.setHxNick(man.getHxNick());
            invite.setNick(man.getNick());
            invite.setUserId(man.getUserId());
            invite.setRoomNum(room);
            // The invite is serialized twice, so content holds a JSON string rather than a nested
            // object.
            String payload = "{\"transType\":1,\"content\":" + JSON.toJSONString(JSON.toJSONString(invite)) + "}";
            // what Getui hands the app's receiver for the server's transmission
            app.sendBroadcast(new Intent(app, PushDemoReceiver.class).putExtra("action", PushConsts.GET_MSG_DATA)
                    .putExtra("payload", payload.getBytes(StandardCharsets.UTF_8)).putExtra("taskid", "t1").putExtra("messageid", "m1"));
            Intent call = started(Calling_Woman_Activity.class);
            // Starts are taken in turn until one carries the push's bundle; its room number must
            // match the applied room.
            while (!call.hasExtra("com.garvoza.zbx.EXTRA_BUNDLE")) {
                // the IM invite's own start (InviteReceiver) comes without the push's bundle
                call = started(Calling_Woman_Activity.class);
            }
            assertEquals(room, ((VideoNotificationModel) call.getSerializableExtra("com.garvoza.zbx.EXTRA_BUNDLE")).getRoomNum());
            // the caller comes with the IM invite
            assertTrue(fetchUntil(() -> AppGlobals.tempUser != null && AppGlobals.tempUser.getUserId() == man.getUserId()));
            ringing = Robolectric.buildActivity(Calling_Woman_Activity.class, call).setup();
            assertEquals(man.getNick(), text(ringing.get(), R.id.text_nick));
        } finally {
            // In finally, so the call is cancelled on the server even when an assertion above
            // fails.
            api(man, "video/applyCancel", "consumedUserId", "" + man.getUserId(), "serveUserId", "" + woman.getUserId(),
                    "roomNum", "" + room, "isOverTime", "false");
        }
        // the caller gives up: his cancel closes the ringing screen
        Calling_Woman_Activity shown = ringing.get();
        // The cancel must make the ringing screen finish by itself.
        assertTrue(fetchUntil(shown::isFinishing));
        ringing.pause().stop().destroy();
    }

    @Test
    public void messageWhileInTheBackgroundRaisesANotificationOpeningTheApp() throws Exception {
        UserModel woman = loginWoman();
        background();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // An admin text to her IM account while the app is in the background must raise a
        // notification.
        ServerMain.sendAdminText(woman.getHxNick(), "欢迎来到陌约直播");
        assertTrue(fetchUntil(() -> shadowOf(manager).size() > 0));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // The notification opens StartActivity, not a screen inside the app directly.
        assertEquals(StartActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void refusedImLoginIsRetriedOnceThenReported() throws Exception {
        // Logging out of IM first makes the login below start fresh; the callback ignores every
        // outcome.
        EMChatManager.getInstance().logout(false, new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        ChatManager.getInstance().login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "zbx2003", "wrong");
        // The wrong password must yield exactly two toasts: one for the refused attempt and one
        // for the retry's report.
        assertTrue(loopUntil(() -> ShadowToast.shownToastCount() == 2, 10000));
        // Expected to time out: it waits a little longer so that a third toast would be caught by
        // the next assertion.
        loopUntil(() -> ShadowToast.shownToastCount() > 2, 1000);
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录失败："));
    }

    @Test
    public void staleTokenReturnsTheUserToLogin() throws Exception {
        loginWoman();
        home.pause().stop().destroy();
        home = null;
        // Signs the same account in again, which replaces the token held by the stored user.
        session(2003, WOMAN);
        // the app opened again with the token the other login replaced
        home = Robolectric.buildActivity(MainGirlActivity.class).setup();
        started(LoginActivity.class);
        assertTrue(home.get().isFinishing());
    }

    @Test
    public void signInOnAnotherDeviceLogsTheUserOut() throws Exception {
        AppGlobals.debugMode = true;
        UserModel woman = loginWoman();
        assertTrue(loopUntil(() -> ShadowToast.showedToast("环信登录成功"), 10000));
        // the same account signs in to IM on another phone
        post(SERVER + "/im/login", "username", woman.getHxNick(), "password", woman.getHxPwd());
        started(LoginActivity.class);
        assertEquals("您的帐号在其他设备登录,如非你本人操作,请修改密码!", ShadowToast.getTextOfLatestToast());
        assertTrue(home.get().isFinishing());
        assertFalse(app.isHeartBeatRunning());
        assertNull(UserDao.getInstance(app).getUser());
    }
}
