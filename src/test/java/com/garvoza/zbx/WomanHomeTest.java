/*
 * Drives the woman's home screen and her profile price picker against the test server, and
 * compares what the screens show with what the server answers. Each test signs in through
 * loginWoman, which keeps the home controller in a field so closeHome can tear it down and reset
 * the global debugMode afterwards. The static helpers read the nick cells of the grid, ask the
 * server for the recommended and hot lists, and scan shown toasts for the app's custom toast
 * layout. Tests click through the UI and then wait on a condition before asserting, because the
 * screens change only after server replies arrive.
 */
package com.garvoza.zbx;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.garvoza.zbx.model.StarCoinModel;
import com.garvoza.zbx.net.task.UpdatePriceTask;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.MainGirlActivity;
import com.garvoza.zbx.ui.activity.UserInfo_Woman_Activity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The woman's home (recommended men, greet, waiting, clock-in) and her price.
 */
public class WomanHomeTest extends ServerTest {

    /**
     * Home controller of the running test; it stays null until loginWoman runs, which is why
     * closeHome checks it.
     */
    private ActivityController<MainGirlActivity> home;

    @After
    public void closeHome() {
        // debugMode is static, so it is cleared here; a test that failed while it was on would
        // otherwise carry it into the next test.
        AppGlobals.debugMode = false;
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    /** Signs 小美 (auth 20) in through the login screen and opens the home it starts. */
    private MainGirlActivity loginWoman() throws Exception {
        // The home is built from the intent the login screen started, so it gets the same extras
        // as in the real flow.
        home = Robolectric.buildActivity(MainGirlActivity.class, login("13900000001", MainGirlActivity.class)).setup();
        return home.get();
    }

    /** The nicks in the grid's cells (the header, cell 0, has none). */
    private static List<String> nicks(RecyclerView grid) {
        List<String> nicks = new ArrayList<>();
        // Starts at 1 to skip the header; only children currently laid out are read, so the list
        // holds the visible cells.
        for (int i = 1; i < grid.getChildCount(); i++) {
            nicks.add(text(grid.getChildAt(i), R.id.company));
        }
        return nicks;
    }

    /** RECOMMEND_LIST as the server answers it for the signed-in woman: the men's nicks. */
    private static List<String> recommended() throws Exception {
        // Asks the same endpoint and page size as the home (page 1, 12 entries), signed as the
        // current user, so the order can be compared cell by cell with the grid.
        JSONArray men = api(AppGlobals.currentUser, "user/girlfrieds/recommendeds", "os", "1", "packId", AppGlobals.channelId,
                "page", "1", "num", "12").getJSONArray("result");
        List<String> nicks = new ArrayList<>();
        for (int i = 0; i < men.size(); i++) {
            // Every recommended entry must have sex 1, or the test fails inside this helper.
            assertEquals(1, men.getJSONObject(i).getIntValue("sex"));
            nicks.add(men.getJSONObject(i).getString("nick"));
        }
        return nicks;
    }

    /** Whether the app's own toast (BaseActivity.showCustomToast) has shown the text. */
    private static boolean toasted(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Toasts without a custom view are skipped, so only toasts built with the tv_message
            // layout can match.
            if (toast.getView() != null && text.contentEquals(((TextView) toast.getView().findViewById(R.id.tv_message)).getText())) {
                return true;
            }
        }
        return false;
    }

    private static boolean inHotList() throws Exception {
        // Only the first page of up to 50 entries is scanned for userId 2001; an entry further
        // down counts as absent.
        JSONArray hot = post(ApiEndpoints.HOT_LIST, "packId", AppGlobals.channelId, "page", "1", "num", "50").getJSONArray("result");
        for (int i = 0; i < hot.size(); i++) {
            if (hot.getJSONObject(i).getLongValue("userId") == 2001) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void womanGreetsWaitsAndClocksIn() throws Exception {
        // Set only for startup, so the waiting toast can be awaited below; it is cleared before
        // the greet click.
        AppGlobals.debugMode = true;
        MainGirlActivity main = loginWoman();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recyclerview_list);
        // More than two children means the header plus at least two cells are laid out, so the
        // recommended list has arrived.
        assertTrue(loopUntil(() -> grid.getChildCount() > 2, 10000));
        assertEquals(recommended(), nicks(grid));
        assertTrue(loopUntil(() -> ShadowToast.showedToast("开启等待成功"), 10000));
        AppGlobals.debugMode = false;

        // Child 1 is the first man after the header; the greet is confirmed by the app's own
        // toast, not a plain one.
        grid.getChildAt(1).performClick();
        assertTrue(loopUntil(() -> toasted("已成功向对方传递情意~"), 10000));

        View clock = main.findViewById(R.id.btn_clock);
        TextView clockText = (TextView) main.findViewById(R.id.text_clock);
        assertTrue(loopUntil(() -> clock.getVisibility() == View.VISIBLE, 10000));
        // The clock button toggles, so an already clocked-in user is first clocked out through the
        // confirm dialog; the clock-in below then starts from the same state on every run.
        if (AppGlobals.currentUser.isPunchCard()) {
            clock.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
            assertTrue(loopUntil(() -> "开始聊天".contentEquals(clockText.getText()), 10000));
            assertTrue(toasted("下线成功"));
            assertFalse(inHotList());
        }
        // Clocking in takes no confirm dialog; afterwards the label flips and the user must be
        // found in the hot list.
        clock.performClick();
        assertTrue(loopUntil(() -> "暂停休息".contentEquals(clockText.getText()), 10000));
        assertTrue(toasted("上线成功"));
        assertTrue(inHotList());
    }

    @Test
    public void womanSetsHerPriceAndSeesItAgain() throws Exception {
        MainGirlActivity main = loginWoman();
        // Waiting for the name shows the user data has loaded before the profile is opened from
        // the fans row.
        assertTrue(loopUntil(() -> ((TextView) main.findViewById(R.id.text_name)).getText().length() > 0, 10000));
        main.findViewById(R.id.rlyt_fans).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfo_Woman_Activity.class.getName(), intent.getComponent().getClassName());
        ActivityController<UserInfo_Woman_Activity> profile = Robolectric.buildActivity(UserInfo_Woman_Activity.class, intent).setup();

        long old = AppGlobals.currentUser.getRatePrice();
        profile.get().findViewById(R.id.layout_price).performClick();
        ListView prices = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Takes the first offered price unless it equals the current one, then the second, so the
        // choice always changes the price: offers 10 and 20 with an old price of 10 give pick 1
        // and price 20.
        int pick = ((StarCoinModel) prices.getAdapter().getItem(0)).getAiCoin() == old ? 1 : 0;
        long price = ((StarCoinModel) prices.getAdapter().getItem(pick)).getAiCoin();
        prices.performItemClick(null, pick, pick);
        // With price 20 the expected label is 20 followed by the per-minute unit text.
        String shown = price + "金币/分钟";
        TextView cost = (TextView) profile.get().findViewById(R.id.text_cost);
        assertTrue(loopUntil(() -> shown.contentEquals(cost.getText()), 10000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        profile.pause().stop().destroy();

        // the reopened page first shows the stored user, then the server's
        AppGlobals.currentUser.setRatePrice(old);
        profile = Robolectric.buildActivity(UserInfo_Woman_Activity.class, intent).setup();
        TextView again = (TextView) profile.get().findViewById(R.id.text_cost);
        assertTrue(loopUntil(() -> shown.contentEquals(again.getText()), 10000));
        profile.pause().stop().destroy();
        // Pausing and resuming the home makes it refresh its rate line, which must now match the
        // profile.
        home.pause().resume();
        assertEquals(shown, text(main, R.id.text_rate_value));
    }

    @Test
    public void priceNotOfferedIsRefused() throws Exception {
        loginWoman();
        ActivityController<UserInfo_Woman_Activity> profile = Robolectric.buildActivity(UserInfo_Woman_Activity.class).setup();
        TextView cost = (TextView) profile.get().findViewById(R.id.text_cost);
        String before = cost.getText().toString();
        // The value 7 goes straight to the task, bypassing the dialog; the server must refuse it
        // with its toast and the cost label must stay unchanged.
        new UpdatePriceTask(profile.get()).updatePrice(7);
        assertTrue(loopUntil(() -> toasted("该价格不可选"), 10000));
        assertEquals(before, cost.getText().toString());
        profile.pause().stop().destroy();
    }
}
