/*
 * Drives the man's home screen against the local server: the hot list with its banner, following a
 * woman so she appears under the attention tab, opening his own profile, and a call refused for
 * lack of coins. Each test builds MainActivity through home, which first gets a valid token from
 * session and installs the man as AppGlobals.currentUser. Views filled from the network are
 * awaited with loopUntil. The row, nicks and hasBanner helpers read only the RecyclerView's
 * laid-out children.
 */
package com.garvoza.zbx;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.ui.activity.Calling_Man_Activity;
import com.garvoza.zbx.ui.activity.MainActivity;
import com.garvoza.zbx.ui.activity.UserInfo_M_to_W_Activity;
import com.garvoza.zbx.ui.activity.UserInfo_Man_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The man's home (MainActivity) with its hot and attention pages, and his own profile.
 */
public class ManHomeTest extends ServerTest {

    /** A stored man's session as StartActivity finds it, then his home. */
    private static ActivityController<MainActivity> home(long userId, String phone) throws Exception {
        // The model carries only id, token, sex 1 and isMe. session returns the seed token while
        // it is still valid; otherwise it logs in again and returns the new token.
        UserModel man = new UserModel();
        man.setUserId(userId);
        man.setToken(session(userId, phone).getToken());
        man.setSex(1);
        man.setIsMe(true);
        // Set before setup() runs the activity's creation, so the screen starts with this user in
        // place.
        AppGlobals.currentUser = man;
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Returns the first laid-out child whose nick text equals nick, or null if none does.
     * contentEquals compares the CharSequence directly.
     */
    private static View row(RecyclerView list, String nick) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.nick);
            if (nick.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static List<String> nicks(RecyclerView list) {
        List<String> nicks = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.nick);
            // Rows whose nick is empty are left out, so only named rows are counted and compared.
            if (text.getText().length() > 0) {
                nicks.add(text.getText().toString());
            }
        }
        return nicks;
    }

    private static boolean hasBanner(RecyclerView list) {
        // With no rows yet, child 0 does not exist. Child 0 is the row expected to hold
        // banner_layout.
        if (list.getChildCount() == 0) {
            return false;
        }
        ViewGroup banner = (ViewGroup) list.getChildAt(0).findViewById(R.id.banner_layout);
        // The banner counts only when it is both visible and has children. An empty visible layout
        // fails.
        return banner.getVisibility() == View.VISIBLE && banner.getChildCount() > 0;
    }

    @Test
    public void manSeesHotListAndBanners() throws Exception {
        ActivityController<MainActivity> controller = home(1001, "13800000001");
        RecyclerView hot = (RecyclerView) controller.get().findViewById(R.id.recyclerview_list);
        // Polls in 50 ms steps for up to 10 s, until at least two named rows and a filled banner
        // are present.
        assertTrue(loopUntil(() -> nicks(hot).size() >= 2 && hasBanner(hot), 10000));
        assertTrue(nicks(hot).containsAll(Arrays.asList("小美", "小雪")));
        controller.pause().stop().destroy();
    }

    @Test
    public void followedWomenAreUnderAttention() throws Exception {
        ActivityController<MainActivity> controller = home(1001, "13800000001");
        MainActivity main = controller.get();
        RecyclerView hot = (RecyclerView) main.findViewById(R.id.recyclerview_list);
        // Waits for her row, then taps its head image, which must start UserInfo_M_to_W_Activity.
        // That same intent builds the profile, so the profile receives the extras of the tapped
        // row.
        assertTrue(loopUntil(() -> row(hot, "小雪") != null, 10000));
        row(hot, "小雪").findViewById(R.id.head_image_iv).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfo_M_to_W_Activity.class.getName(), intent.getComponent().getClassName());

        ActivityController<UserInfo_M_to_W_Activity> profile = Robolectric.buildActivity(UserInfo_M_to_W_Activity.class, intent).setup();
        TextView follow = (TextView) profile.get().findViewById(R.id.text_atten);
        // The text must first read "关注" once the profile has loaded. After the tap on layout_atten
        // it must change to "已关注".
        assertTrue(loopUntil(() -> "关注".contentEquals(follow.getText()), 10000));
        profile.get().findViewById(R.id.layout_atten).performClick();
        assertTrue(loopUntil(() -> "已关注".contentEquals(follow.getText()), 10000));
        profile.pause().stop().destroy();

        // Switches tabs on the home screen, which is still live, and then polls the attention list
        // instead of reading it at once.
        main.findViewById(R.id.text_tab_atten).performClick();
        RecyclerView atten = (RecyclerView) main.findViewById(R.id.recyclerview_atten_list);
        // 小美 he followed before, 小雪 now
        assertTrue(loopUntil(() -> nicks(atten).containsAll(Arrays.asList("小美", "小雪")), 10000));
        controller.pause().stop().destroy();
    }

    @Test
    public void manOpensOwnProfile() throws Exception {
        ActivityController<MainActivity> controller = home(1001, "13800000001");
        MainActivity main = controller.get();
        TextView menuNick = (TextView) main.findViewById(R.id.text_menu_nick);
        // auto-login replaces the stored user with the server's
        assertTrue(loopUntil(() -> "阿强".contentEquals(menuNick.getText()), 10000));
        // Tapping the menu's user row must start UserInfo_Man_Activity. Its intent is then used to
        // build that profile.
        main.findViewById(R.id.layout_menu_user).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfo_Man_Activity.class.getName(), intent.getComponent().getClassName());

        ActivityController<UserInfo_Man_Activity> profile = Robolectric.buildActivity(UserInfo_Man_Activity.class, intent).setup();
        assertEquals("阿强", ((TextView) profile.get().findViewById(R.id.text_user_nick)).getText().toString());
        // the balance the auto-login brought from the server (other tests spend his coins)
        assertEquals(AppGlobals.currentUser.getAiCoin() + "金币", ((TextView) profile.get().findViewById(R.id.text_coin)).getText().toString());
        profile.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    @Test
    public void callWithoutEnoughCoinsOffersRecharge() throws Exception {
        // 小明 has 8 coins; 小美 costs 10 a minute
        ActivityController<MainActivity> controller = home(1002, "13800000002");
        MainActivity main = controller.get();
        TextView menuNick = (TextView) main.findViewById(R.id.text_menu_nick);
        RecyclerView hot = (RecyclerView) main.findViewById(R.id.recyclerview_list);
        assertTrue(loopUntil(() -> "小明".contentEquals(menuNick.getText()) && row(hot, "小美") != null, 10000));
        // Taps the call button on 小美's row. With too few coins this must show the balance sheet.
        row(hot, "小美").findViewById(R.id.btn_call).performClick();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("官人，您的余额不足哦~", ((TextView) sheet.findViewById(R.id.tv_message)).getText().toString());
        Intent started = shadowOf(main).getNextStartedActivity();
        // Passes when no screen was started, or when the started screen is not
        // Calling_Man_Activity.
        assertTrue(started == null || !Calling_Man_Activity.class.getName().equals(started.getComponent().getClassName()));
        controller.pause().stop().destroy();
    }
}
