package com.garvoza.zbx;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.model.StarCoinModel;
import com.garvoza.zbx.net.task.UpdatePriceTask;
import com.garvoza.zbx.ui.activity.LoginActivity;
import com.garvoza.zbx.ui.activity.MainGirlActivity;
import com.garvoza.zbx.ui.activity.UserInfo_Woman_Activity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 9, 11, 27: the woman's home (recommended men, greet, waiting, clock-in) and her price.
 */
public class WomanHomeTest extends ServerTest {

    private ActivityController<MainGirlActivity> home;

    @After
    public void closeHome() {
        AppGlobals.debugMode = false;
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    /** Signs 小美 (auth 20) in through the login screen and opens the home it starts. */
    private MainGirlActivity loginWoman() throws Exception {
        UserDao.getInstance(RuntimeEnvironment.getApplication()).clear();
        AppGlobals.currentUser = null;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.accountInput)).setText("13900000001");
        ((EditText) login.findViewById(R.id.passwordInput)).setText("123456");
        login.findViewById(R.id.loginButton).performClick();
        assertTrue(loopUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 10000));
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(MainGirlActivity.class.getName(), intent.getComponent().getClassName());
        home = Robolectric.buildActivity(MainGirlActivity.class, intent).setup();
        return home.get();
    }

    private static View cell(RecyclerView grid, String nick) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = (TextView) grid.getChildAt(i).findViewById(R.id.company);
            if (text != null && nick.contentEquals(text.getText())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() != null
                ? ((TextView) toast.getView().findViewById(R.id.tv_message)).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }

    private static boolean inHotList() throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:18080/aiai/user/girlfrieds/hots?packId=" + AppGlobals.channelId + "&page=1&num=50").openStream()) {
            JSONArray hot = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("result");
            for (int i = 0; i < hot.size(); i++) {
                if (hot.getJSONObject(i).getLongValue("userId") == 2001) {
                    return true;
                }
            }
            return false;
        }
    }

    @Test
    public void womanGreetsWaitsAndClocksIn() throws Exception {
        AppGlobals.debugMode = true;
        MainGirlActivity main = loginWoman();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recyclerview_list);
        assertTrue(loopUntil(() -> cell(grid, "阿强") != null && cell(grid, "小明") != null, 10000));
        assertTrue(ShadowToast.showedToast("开启等待成功"));

        cell(grid, "阿强").performClick();
        assertTrue(loopUntil(() -> "已成功向对方传递情意~".equals(toastText()), 10000));

        View clock = main.findViewById(R.id.btn_clock);
        TextView clockText = (TextView) main.findViewById(R.id.text_clock);
        assertTrue(loopUntil(() -> clock.getVisibility() == View.VISIBLE, 10000));
        if (AppGlobals.currentUser.isPunchCard()) {
            clock.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
            assertTrue(loopUntil(() -> "开始聊天".contentEquals(clockText.getText()), 10000));
            assertEquals("下线成功", toastText());
            assertFalse(inHotList());
        }
        clock.performClick();
        assertTrue(loopUntil(() -> "暂停休息".contentEquals(clockText.getText()), 10000));
        assertEquals("上线成功", toastText());
        assertTrue(inHotList());
    }

    @Test
    public void womanSetsHerPriceAndSeesItAgain() throws Exception {
        MainGirlActivity main = loginWoman();
        assertTrue(loopUntil(() -> ((TextView) main.findViewById(R.id.text_name)).getText().length() > 0, 10000));
        main.findViewById(R.id.rlyt_fans).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfo_Woman_Activity.class.getName(), intent.getComponent().getClassName());
        ActivityController<UserInfo_Woman_Activity> profile = Robolectric.buildActivity(UserInfo_Woman_Activity.class, intent).setup();

        long old = AppGlobals.currentUser.getRatePrice();
        profile.get().findViewById(R.id.layout_price).performClick();
        ListView prices = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        int pick = ((StarCoinModel) prices.getAdapter().getItem(0)).getAiCoin() == old ? 1 : 0;
        long price = ((StarCoinModel) prices.getAdapter().getItem(pick)).getAiCoin();
        prices.performItemClick(null, pick, pick);
        String shown = price + "金币/分钟";
        TextView cost = (TextView) profile.get().findViewById(R.id.text_cost);
        assertTrue(loopUntil(() -> shown.contentEquals(cost.getText()), 10000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        profile.pause().stop().destroy();

        AppGlobals.currentUser.setRatePrice(old);
        profile = Robolectric.buildActivity(UserInfo_Woman_Activity.class, intent).setup();
        TextView again = (TextView) profile.get().findViewById(R.id.text_cost);
        assertTrue(loopUntil(() -> shown.contentEquals(again.getText()), 10000));
        profile.pause().stop().destroy();
        home.pause().resume();
        assertEquals(shown, ((TextView) main.findViewById(R.id.text_rate_value)).getText().toString());
    }

    @Test
    public void priceNotOfferedIsRefused() throws Exception {
        loginWoman();
        ActivityController<UserInfo_Woman_Activity> profile = Robolectric.buildActivity(UserInfo_Woman_Activity.class).setup();
        TextView cost = (TextView) profile.get().findViewById(R.id.text_cost);
        String before = cost.getText().toString();
        new UpdatePriceTask(profile.get()).updatePrice(7);
        assertTrue(loopUntil(() -> "该价格不可选".equals(toastText()), 10000));
        assertEquals(before, cost.getText().toString());
        profile.pause().stop().destroy();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
