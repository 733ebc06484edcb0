/*
 * Robolectric tests that run the app's video-call screens for one user while the other user acts
 * through the test server's HTTP API. Before each test, users() clears static screen state, stubs
 * ringtone lengths, logs the IM client out, opens sessions for both users and empties their
 * waiting IM messages. The tests then click through the screens and wait on conditions with
 * loopUntil and fetchUntil, or move fake time with idleFor. The call's room number passes between
 * screens and helpers through the ROOM_ID key in PropertiesUtil, which call() zeroes and the apply
 * sets.
 */
package com.garvoza.zbx.ui.av;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.ServerTest;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.Calling_Man_Activity;
import com.garvoza.zbx.ui.activity.Calling_Woman_Activity;
import com.garvoza.zbx.ui.activity.EvaluateActivity;
import com.garvoza.zbx.ui.activity.MainActivity;
import com.garvoza.zbx.util.PropertiesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A man (1001) calls a woman (2001); the other side is driven through the server.
 */
public class VideoCallTest extends ServerTest {
    /**
     * Set anew by users() before every test, so no test sees another's sessions.
     */
    UserModel man, woman;

    @Before
    public void users() throws Exception {
        // the app's statics outlive other tests' screens in this JVM
        BaseActivity.activityCache.clear();
        // Reset before any screen is built, because AvActivity.isActivityVisible stays true while
        // a call screen shows, and a new AvActivity built while it is true finishes at once, as
        // the second-screen check in the accept test shows.
        AvActivity.isActivityVisible = false;
        Calling_Woman_Activity.isShowing = false;
        // ringtones come from the app's assets; the media player stand-in plays them for 10 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // the IM session an earlier test left: the drains below, logins of their own, would end it with a conflict
        EMChatManager.getInstance().logout(false, new EMCallBack() {
            // The logout result is ignored: setup goes on the same way whether it succeeds or
            // fails.
            public void onSuccess() {
            }

            public void onError(int code, String message) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        man = session(1001, "13800000001");
        woman = session(2001, "13900000001");
        // The woman's auth/punch call comes before the drains below, so any IM message it queues
        // is cleared with the rest.
        api(woman, "auth/punch", "punch", "true");
        // Both queues are emptied so that later fetches hold only this test's messages; the accept
        // test reads element 0 of the man's fetch as its own invite reply.
        imFetch(man);
        imFetch(woman);
    }

    @Test
    public void manCallsWomanWhoAcceptsThenGiftMorraEndAndRating() throws Exception {
        // Baseline for the final check: the woman's points must rise by at least 8 + 1, so with
        // 100 before, at least 109 after; extra billing ticks still pass because the check is a
        // floor.
        long pointsBefore = api(woman, "balance/getBalance").getJSONObject("result").getLongValue("point");
        manHome();
        Calling_Man_Activity calling = call();
        int room = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.ROOM_ID, 0);

        // After the accept, the man's MainActivity receiver starts AvActivity, and started()
        // returns that intent so the screen can be built from it.
        reply(room, true);
        Intent enter = started(AvActivity.class);
        AvActivity av = Robolectric.buildActivity(AvActivity.class, enter).setup().get();
        // The calling screen must close once the call moves to the video screen.
        assertTrue(calling.isFinishing());
        assertEquals(woman.getNick(), av.text_user_nick.getText().toString());
        assertTrue(loopUntil(() -> texts(av.interactionView.recyclerview_chat).contains("系统公告：请文明聊天"), 5000));
        assertFalse(texts(av.interactionView.recyclerview_chat).contains("系统公告：系统公告"));

        // billing: BALANCE_VIDEO every 6 s, the first half a second after the screen shows
        assertTrue(loopUntil(() -> av.callManager.pendingCoins >= 1, 5000));

        // gift
        av.findViewById(R.id.btn_av_gift).performClick();
        // The gift panel is built only after the click, so the wait checks both the view and its
        // gift item.
        assertTrue(loopUntil(() -> av.interactionView.giftView != null && av.interactionView.giftView.findViewById(R.id.layoutGift) != null, 5000));
        av.interactionView.giftView.findViewById(R.id.layoutGift).performClick();
        assertTrue(loopUntil(() -> texts(av.interactionView.recyclerview_chat).contains("[玫瑰]"), 5000));

        // morra: the man plays stone, the woman scissors
        av.findViewById(R.id.btn_game).performClick();
        MorraGameController game = av.interactionView.gameManager;
        assertTrue(loopUntil(() -> game.morraDialog != null, 5000));
        game.morraDialog.findViewById(R.id.morra_hand_stone).performClick();
        // This hint shows once the man's own gesture is sent and the woman has not yet played.
        assertTrue(loopUntil(() -> "等待对方出拳".contentEquals(game.hintText.getText()), 5000));
        // The woman plays through the API in the same morra session, with type 1 standing for her
        // scissors.
        api(woman, "game/guessMorra", "mid", "" + game.sessionId, "type", "1");
        assertTrue(fetchUntil(() -> "你赢了!好戏即将上演!".contentEquals(game.hintText.getText())));
        assertEquals(R.drawable.av_stone_chioce_self, shadowOf(game.selfGestureView.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.av_morra_scissors_other, shadowOf(game.opponentGestureView.getBackground()).getCreatedFromResId());
        // Four seconds of fake time pass so that the card dialog, shown after the result, exists
        // before its button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        game.cardDialog.findViewById(R.id.card_change_button).performClick();
        assertTrue(loopUntil(() -> "大冒险".contentEquals(av.interactionView.btn_game.getText()), 5000));

        // end, then the man rates the call
        av.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(loopUntil(av::isFinishing, 5000));
        // The rating screen is built from the intent the ending call started.
        EvaluateActivity rate = Robolectric.buildActivity(EvaluateActivity.class, started(EvaluateActivity.class)).setup().get();
        ((RatingBar) rate.findViewById(R.id.rating_star)).setRating(4);
        rate.findViewById(R.id.btn_commit).performClick();
        assertTrue(loopUntil(rate::isFinishing, 5000));
        long pointsAfter = api(woman, "balance/getBalance").getJSONObject("result").getLongValue("point");
        assertTrue(pointsAfter >= pointsBefore + 8 + 1);
    }

    @Test
    public void womanAcceptsAnInviteAndTheCallEndsWhenTheManHangsUp() throws Exception {
        // The woman is the current user, so the ringing screen and the call are seen from her
        // side.
        AppGlobals.currentUser = woman;
        imLogin(woman);
        // The man applies through the API, and the result field is the room number used for the
        // rest of the test.
        int room = api(man, "video/apply", "consumedUserId", "" + man.getUserId(), "serveUserId", "" + woman.getUserId(),
                "consumedHxNick", man.getHxNick(), "serveHxNick", woman.getHxNick()).getIntValue("result");
        Calling_Woman_Activity ringing = Robolectric.buildActivity(Calling_Woman_Activity.class,
                started(Calling_Woman_Activity.class)).setup().get();
        assertEquals(man.getNick(), text(ringing, R.id.text_nick));

        // Accepting must start AvActivity with the same room in its ROOM_ID extra and send the man
        // an IM message whose socketType is 3.
        ringing.findViewById(R.id.layout_accept_btn).performClick();
        Intent enter = started(AvActivity.class);
        assertEquals(room, enter.getIntExtra("com.garvoza.zbx.ROOM_ID", 0));
        assertEquals(3, imFetch(man).getJSONObject(0).getJSONObject("attributes").getIntValue("socketType"));
        // The man starts the call on the server before the woman's video screen is built.
        api(man, "video/start", "consumedUserId", "" + man.getUserId(), "serveUserId", "" + woman.getUserId(), "roomNum", "" + room);
        AvActivity av = Robolectric.buildActivity(AvActivity.class, enter).setup().get();
        // a second call screen while this one shows closes at once and leaves the call's room alone
        ActivityController<AvActivity> second = Robolectric.buildActivity(AvActivity.class, enter).create();
        assertTrue(second.get().isFinishing());
        // Destroyed so the refused screen does not stay around, and then ROOM_ID must still hold
        // the live call's room.
        second.destroy();
        assertEquals(room, PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.ROOM_ID, 0));
        assertTrue(AvActivity.isActivityVisible);

        // points: POINT_VIDEO every 6 s
        assertTrue(loopUntil(() -> av.callManager.score >= 1, 5000));

        // The man ends the call normally (isException false); the woman's screen must finish once
        // fetchUntil picks up the end.
        api(man, "video/end", "consumedUserId", "" + man.getUserId(), "serveUserId", "" + woman.getUserId(),
                "consumedHxNick", man.getHxNick(), "serveHxNick", woman.getHxNick(), "isException", "false");
        assertTrue(fetchUntil(av::isFinishing));
    }

    @Test
    public void refusedCallShowsTheRefusalThenTheRetryButtons() throws Exception {
        manHome();
        Calling_Man_Activity calling = call();
        reply(PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.ROOM_ID, 0), false);
        assertTrue(fetchUntil(() -> text(calling, R.id.text_video).startsWith("对方暂时不方便接通视频")));
        // The retry buttons show only after the refusal text has stood for three seconds of fake
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, calling.findViewById(R.id.layout_fail_btn).getVisibility());
    }

    @Test
    public void busyWomanEndsTheCallWithTheBusyText() throws Exception {
        // A pending apply to the woman makes her busy, so the call placed below gets the busy text
        // instead of a room.
        int other = api(man, "video/apply", "consumedUserId", "" + man.getUserId(), "serveUserId", "" + woman.getUserId(),
                "consumedHxNick", man.getHxNick(), "serveHxNick", woman.getHxNick()).getIntValue("result");
        try {
            manHome();
            Calling_Man_Activity calling = call();
            assertEquals("对方正在和他人视频通话，请等待或换人", text(calling, R.id.text_video));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(View.VISIBLE, calling.findViewById(R.id.layout_fail_btn).getVisibility());
        } finally {
            // Cancelled in finally so the woman is not left busy for later tests, even when an
            // assertion above fails.
            api(man, "video/applyCancel", "consumedUserId", "" + man.getUserId(), "serveUserId", "" + woman.getUserId(),
                    "roomNum", "" + other, "isOverTime", "false");
        }
    }

    /** The man's home (its receiver starts the call on the woman's accept), logged in to IM. */
    private void manHome() throws Exception {
        // MainActivity is built as the man so that its receiver reacts to the woman's accept.
        AppGlobals.currentUser = man;
        Robolectric.buildActivity(MainActivity.class).setup();
        imLogin(man);
    }

    /** The man calls the woman as the hot list does; returns once APPLY_VIDEO has answered. */
    private Calling_Man_Activity call() throws Exception {
        // Zeroed so that the wait below only ends on a room set by this call's apply.
        PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.ROOM_ID, 0);
        Calling_Man_Activity calling = Robolectric.buildActivity(Calling_Man_Activity.class,
                new Intent().putExtra("user", woman).putExtra("position", -1)).setup().get();
        // The wait ends when the text leaves the calling prompt, as on a busy reply, or when a
        // nonzero room has been stored.
        assertTrue(loopUntil(() -> !"正在呼叫,请稍候...".contentEquals(((TextView) calling.findViewById(R.id.text_video)).getText())
                || PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.ROOM_ID, 0) != 0, 5000));
        return calling;
    }

    /** The woman answers the man's invite (REPLY_VIDEO), as her Calling_Woman_Activity does. */
    private void reply(int room, boolean agree) throws Exception {
        // A zero room means call() stored no room, so the reply would name no call.
        assertTrue(room != 0);
        api(woman, "video/reply", "consumedUserId", "" + man.getUserId(), "serveUserId", "" + woman.getUserId(), "agree", "" + agree,
                "roomNum", "" + room, "consumedHxNick", man.getHxNick(), "serveHxNick", woman.getHxNick());
    }

    /** Takes the user's waiting IM messages off the server, as a login of the user's own. */
    private static JSONArray imFetch(UserModel user) throws Exception {
        // Logs in as the user's own IM account to get a session, then fetches with it and returns
        // the messages array.
        String session = post(SERVER + "/im/login", "username", user.getHxNick(), "password", user.getHxPwd()).getString("session");
        return post(SERVER + "/im/fetch", "username", user.getHxNick(), "password", user.getHxPwd(), "session", session).getJSONArray("messages");
    }

    /**
     * Gathers all text under a view: a TextView gives its text, a ViewGroup joins its children's
     * texts with a newline after each, and any other view gives "". A group holding TextViews "a"
     * and "b" gives "a\nb\n", which is why callers use contains rather than equals.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return all.toString();
    }
}
