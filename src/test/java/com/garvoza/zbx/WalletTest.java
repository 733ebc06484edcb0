/*
 * Drives the recharge, point shop, exchange and history screens against the local server. Each
 * result is checked against balance, which calls balance/getBalance as AppGlobals.currentUser.
 * Orders stay unpaid unless PayTask.setPaid and WXAPIFactory.setPaid are set to true; the test
 * that sets them resets both in finally. The woman's points come from gifts bought through the api
 * helper, so balances are read fresh from the server rather than assumed.
 */
package com.garvoza.zbx;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garvoza.zbx.ui.activity.MainActivity;
import com.garvoza.zbx.ui.activity.MainGirlActivity;
import com.garvoza.zbx.ui.activity.Point2CashActivity;
import com.garvoza.zbx.ui.activity.Point2CoinActivity;
import com.garvoza.zbx.ui.activity.PointHistoryActivity;
import com.garvoza.zbx.ui.activity.PointShopActivity;
import com.garvoza.zbx.ui.activity.RechargeActivity;
import com.garvoza.zbx.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recharge (pay items, orders the pay stand-ins leave unpaid or a test sets paid), point shop, exchange, history.
 */
public class WalletTest extends ServerTest {

    @Test
    public void manSeesPayItemsAndAnUnpaidOrderAddsNoCoins() throws Exception {
        login("13800000001", MainActivity.class);
        // Reads the balance first, so both unpaid orders can be shown to leave it unchanged.
        long coins = balance("aiCoin");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        ListView list = (ListView) recharge.findViewById(R.id.list_recharge);
        // Adapter position 0 holds the balance text. The wait is for 5 items and a non-empty
        // balance.
        TextView balanceText = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_back);
        assertTrue(loopUntil(() -> list.getAdapter().getCount() == 5 && balanceText.getText().length() > 0, 10000));
        // Position 1 is the first pay item and must read 60金币.
        assertEquals("60金币", text(list.getAdapter().getView(1, null, list), R.id.aicoin));
        assertEquals(coins + "金币", balanceText.getText().toString());

        // Chooses 支付宝 from the payway sheet. An unpaid order must toast 支付失败 and add no coins.
        recharge.findViewById(R.id.layout_payway).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.aliPay_item_layout).performClick();
        assertEquals("支付宝", text(recharge, R.id.text_payway));
        recharge.findViewById(R.id.recharge).performClick();
        assertTrue(loopUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(coins, balance("aiCoin"));

        // Clears earlier toasts, so the next check sees only what this attempt shows.
        ShadowToast.reset();
        recharge.findViewById(R.id.layout_payway).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wxPay_item_layout).performClick();
        recharge.findViewById(R.id.recharge).performClick();
        // The other payway starts a screen. Its intent builds WXPayEntryActivity, which must toast
        // 支付失败 and finish.
        assertTrue(loopUntil(() -> shadowOf(recharge).peekNextStartedActivity() != null, 10000));
        WXPayEntryActivity answer = Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(recharge).getNextStartedActivity()).setup().get();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(answer.isFinishing());
        assertEquals(coins, balance("aiCoin"));
    }

    @Test
    public void paidOrdersShowSuccessAndRefreshTheBalance() throws Exception {
        login("13800000001", MainActivity.class);
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        ListView list = (ListView) recharge.findViewById(R.id.list_recharge);
        TextView balanceText = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_back);
        assertTrue(loopUntil(() -> list.getAdapter().getCount() == 5 && balanceText.getText().length() > 0, 10000));
        PayTask.setPaid(true);
        WXAPIFactory.setPaid(true);
        try {
            // coins spent meanwhile: the refresh after a payment shows the server's balance
            api(AppGlobals.currentUser, "gift/buyInVideo", "tuserId", "2002", "gid", "1");
            // The expected text is taken after the spend, so a balance shown from before it cannot
            // match.
            String spent = balance("aiCoin") + "金币";
            recharge.findViewById(R.id.layout_payway).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.aliPay_item_layout).performClick();
            recharge.findViewById(R.id.recharge).performClick();
            // Waits for the refreshed balance, then requires that 支付成功 was toasted at some point.
            assertTrue(loopUntil(() -> spent.equals(balanceText.getText().toString()), 10000));
            assertTrue(ShadowToast.showedToast("支付成功"));

            api(AppGlobals.currentUser, "gift/buyInVideo", "tuserId", "2002", "gid", "1");
            String spentAgain = balance("aiCoin") + "金币";
            recharge.findViewById(R.id.layout_payway).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.wxPay_item_layout).performClick();
            recharge.findViewById(R.id.recharge).performClick();
            assertTrue(loopUntil(() -> shadowOf(recharge).peekNextStartedActivity() != null, 10000));
            // The started intent builds WXPayEntryActivity. Once it finishes, the balance text
            // must match the server's balance after the second spend.
            WXPayEntryActivity answer = Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(recharge).getNextStartedActivity()).setup().get();
            assertTrue(answer.isFinishing());
            // RECHARGE_SUCCESS
            assertTrue(loopUntil(() -> spentAgain.equals(balanceText.getText().toString()), 10000));
        } finally {
            PayTask.setPaid(false);
            WXAPIFactory.setPaid(false);
        }
    }

    @Test
    public void womanExchangesPointsAndSeesTheRecord() throws Exception {
        // a gift gains her points
        api(session(1001, "13800000001"), "gift/buyInVideo", "tuserId", "2001", "gid", "1");
        // Signs the woman in after the gift, so her points balance already includes it.
        login("13900000001", MainGirlActivity.class);
        long points = balance("point");
        PointShopActivity shop = Robolectric.buildActivity(PointShopActivity.class).setup().get();
        RecyclerView goods = (RecyclerView) shop.findViewById(R.id.recyclerview_list);
        // Waits for 4 goods and for a score text equal to the server's points plus 积分.
        assertTrue(loopUntil(() -> goods.getChildCount() == 4 && (points + "积分").equals(text(shop, R.id.text_score)), 10000));

        // The first good opens Point2CoinActivity. An exchange there must cost 100 points; with
        // 108 points, for example, the screen shows 积分：8, and the shop's score follows.
        goods.getChildAt(0).performClick();
        Point2CoinActivity coin = Robolectric.buildActivity(Point2CoinActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        coin.findViewById(R.id.point_exchange).performClick();
        String left = "积分：" + (points - 100);
        assertTrue(loopUntil(() -> left.equals(text(coin, R.id.point_count)), 10000));
        assertEquals("兑换成功", toast());
        assertEquals(points - 100, balance("point"));
        assertEquals((points - 100) + "积分", text(shop, R.id.text_score));

        shop.findViewById(R.id.btn_logs).performClick();
        PointHistoryActivity history = Robolectric.buildActivity(PointHistoryActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        RecyclerView records = (RecyclerView) history.findViewById(R.id.recyclerview_list);
        // Needs two rows: row 0 holds the exchange of 100, row 1 the rose gift of +8.
        assertTrue(loopUntil(() -> records.getChildCount() > 1, 10000));
        assertEquals("兑换100金币", text(records.getChildAt(0), R.id.tip));
        assertEquals("-100积分", text(records.getChildAt(0), R.id.extend));
        assertEquals("收到礼物玫瑰", text(records.getChildAt(1), R.id.tip));
        assertEquals("+8积分", text(records.getChildAt(1), R.id.extend));
    }

    @Test
    public void exchangePastHerPointsIsRefused() throws Exception {
        login("13900000001", MainGirlActivity.class);
        long points = balance("point");
        PointShopActivity shop = Robolectric.buildActivity(PointShopActivity.class).setup().get();
        RecyclerView goods = (RecyclerView) shop.findViewById(R.id.recyclerview_list);
        assertTrue(loopUntil(() -> goods.getChildCount() == 4, 10000));

        // The third good opens Point2CashActivity. With the form filled, the server answers 积分不足
        // and the points stay unchanged.
        goods.getChildAt(2).performClick();
        Point2CashActivity cash = Robolectric.buildActivity(Point2CashActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        ((EditText) cash.findViewById(R.id.input_alipay)).setText("xiaomei@example.com");
        ((EditText) cash.findViewById(R.id.input_name)).setText("小美");
        ((EditText) cash.findViewById(R.id.input_phone)).setText("13900000001");
        cash.findViewById(R.id.point_exchange).performClick();
        assertTrue(loopUntil(() -> "积分不足".equals(toast()), 10000));
        assertEquals(points, balance("point"));

        goods.getChildAt(0).performClick();
        Point2CoinActivity coin = Robolectric.buildActivity(Point2CoinActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        // Clicks increase once for each i whose i*100 is at most points. With 250 points, i runs
        // 0, 1, 2 and stops at 3 because 300 > 250, so there are three clicks.
        for (long i = 0; i * 100 <= points; i++) {
            coin.findViewById(R.id.increase_btn).performClick();
        }
        coin.findViewById(R.id.point_exchange).performClick();
        // The refusal comes from the screen as the latest toast, and the server's balance is
        // unchanged.
        assertEquals("您的积分已不足！", ShadowToast.getTextOfLatestToast());
        assertEquals(points, balance("point"));
    }

    /** The signed-in user's balance field as the server holds it. */
    private static long balance(String field) throws Exception {
        // api asserts the reply is ok. field is then read from result as a long.
        return api(AppGlobals.currentUser, "balance/getBalance").getJSONObject("result").getLongValue(field);
    }
}
