/*
 * Shows a small popup under the call activity's btn_what with either a price layout (rate,
 * remaining coins, top-up) or a points layout, and keeps its numbers current. The layout is chosen
 * on the first showPopup by whether the current user is tempUser, then cached with its text views,
 * which setPendingCoins and onScoreChanged rewrite later. setPendingCoins also watches the
 * balance, prompting a recharge once and calling requestFollow(false) plus broadcasting
 * COIN_UNENOUGH when it reaches zero. A repeating RefreshTask and helpers for follow, profile and
 * charge requests work through the same AvActivity.
 */
package com.garvoza.zbx.ui.av;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.net.task.FollowRequest;
import com.garvoza.zbx.net.task.FollowTask;
import com.garvoza.zbx.net.task.PointCalcTask;
import com.garvoza.zbx.ui.activity.UserInfo_M_to_W_Activity;
import com.garvoza.zbx.ui.activity.UserInfo_W_to_M_Activity;
import com.garvoza.zbx.util.ScreenUtil;
import com.garvoza.zbx.util.SystemUtil;
import com.garvoza.zbx.widget.dialog.ConfirmDialog;
import com.garvoza.zbx.widget.dialog.MessageDialog;

import java.util.Timer;
import java.util.TimerTask;

public class AvPricePopup {

    /**
     * Amount used so far; the coins deducted are pendingCoins times the other user's per-minute
     * rate divided by ten, multiplied first so integer truncation happens once at the end.
     */
    int pendingCoins;

    public long getRemainingCoins() {
        // Example: balance 500, pendingCoins 30, rate 20 gives 500 - 600/10 = 440; with
        // pendingCoins 7 and rate 15, 105/10 truncates to 10.
        return AppGlobals.currentUser.getAiCoin() - this.pendingCoins * AppGlobals.otherUser.getRatePrice() / 10;
    }

    AvActivity activity;
    PopupWindow popupWindow = null;
    View popupContentView = null;
    int popupWidth = 0;
    int popupHeight = 0;
    View.OnClickListener menuClickListener;
    TextView coinPriceText;
    TextView coinBalanceText;
    Timer timer;
    TimerTask timerTask;
    /**
     * Set once the recharge hint has appeared, so later low-balance calls skip the hint and go on
     * to the text update or the zero-balance handling.
     */
    boolean insufficientNotified = false;
    /**
     * Last value passed to onScoreChanged; sameCount counts back-to-back repeats of it.
     */
    int score = 0;
    int sameCount = 0;

    public AvPricePopup(AvActivity act) {
        this.menuClickListener = new AvPopupClickListener(this);
        this.timer = new Timer();
        this.timerTask = null;
        this.insufficientNotified = false;

        activity = act;
    }

    /**
     * Prompts that the balance is short, with one button handled by RechargeClickListener;
     * setPendingCoins guards it with insufficientNotified so it appears at most once per popup.
     */
    private void showRechargeHint() {
        new ConfirmDialog(activity)
                .build()
                .setMessageCentered()
                .setMessage("关键时刻怎能余额不足?\n赶紧充值继续嗨", false)
                .setPositiveButton("去充值", new RechargeClickListener(this))
                .show();
    }

    public void showPopup() {
        // Only the first call picks a layout; once popupContentView exists neither branch rebuilds
        // it, so these initial texts are written once and later values arrive through the cached
        // TextViews.
        if (AppGlobals.currentUser.getUserId() == AppGlobals.tempUser.getUserId()) {
            if (popupContentView == null) {
                popupContentView = LayoutInflater.from(activity).inflate(R.layout.popup_av_price, null);
                popupContentView.findViewById(R.id.av_popup_coin_topup).setOnClickListener(this.menuClickListener);
                popupContentView.findViewById(R.id.av_popup_report_button).setOnClickListener(this.menuClickListener);
                popupContentView.findViewById(R.id.av_popup_close_button).setOnClickListener(this.menuClickListener);
                coinPriceText = (TextView) popupContentView.findViewById(R.id.av_popup_coinPrice);
                coinPriceText.setText(AppGlobals.otherUser.getRatePrice() + "金币/分钟");
                coinBalanceText = (TextView) popupContentView.findViewById(R.id.av_popup_balance);
                coinBalanceText.setText("剩余" + (AppGlobals.currentUser.getAiCoin() - this.pendingCoins * AppGlobals.otherUser.getRatePrice() / 10) + "金币");
            }
        } else {
            if (popupContentView == null) {
                popupContentView = LayoutInflater.from(activity).inflate(R.layout.popup_av_point, null);
                popupContentView.findViewById(R.id.av_popup_report_button).setOnClickListener(this.menuClickListener);
                popupContentView.findViewById(R.id.av_popup_close_button).setOnClickListener(this.menuClickListener);
                coinBalanceText = (TextView) popupContentView.findViewById(R.id.av_popup_balance);
                // Example: score 250 and rate 40 give 10000/100 = 100 points.
                coinBalanceText.setText((this.score * AppGlobals.currentUser.getRatePrice() / 100) + "积分");
            }
        }
        int[] location = new int[2];

        if (popupWindow == null) {
            // 189 dp wide; -2 is WRAP_CONTENT for the height, and the last argument makes the
            // window focusable.
            popupWindow = new PopupWindow(popupContentView, ScreenUtil.dip2px(activity, 189), -2, true);
            // An empty background together with setOutsideTouchable lets a touch outside the
            // window dismiss it.
            BitmapDrawable background = new BitmapDrawable();
            popupWindow.setBackgroundDrawable(background);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setAnimationStyle(R.style.AvPopupAnimation);
        }

        // Measuring with unspecified (0) specs yields the content's natural size, which is needed
        // to center it before it is ever laid out on screen.
        popupContentView.measure(0, 0);
        popupWidth = popupContentView.getMeasuredWidth();
        popupHeight = popupContentView.getMeasuredHeight();
        activity.btn_what.getLocationOnScreen(location);

        if (!popupWindow.isShowing()) {
            // With no gravity the coordinates are absolute: x centers the popup under btn_what and
            // y places it at the button's bottom edge. Example: button at x 600, width 80, popup
            // 300 wide gives 600 + 40 - 150 = 490.
            popupWindow.showAtLocation(activity.btn_what, 0, location[0] + activity.btn_what.getWidth() / 2 - popupWidth / 2, location[1] + activity.btn_what.getHeight());
        }

    }


    public void setPendingCoins(int coins) {
        this.pendingCoins = coins;
        long remainingCoins = AppGlobals.currentUser.getAiCoin() - coins * AppGlobals.otherUser.getRatePrice() / 10;
        // Example at rate 20, where the threshold is 60: a first call leaving 50 only shows the
        // hint; after that 30 updates the text, and 0 or below calls requestFollow(false) and
        // broadcasts. Even a first call at or below zero shows only the hint, and the next call
        // handles the zero.
        if ((hasEnoughCoins(remainingCoins, AppGlobals.otherUser.getRatePrice())) || (insufficientNotified)) {
            if (remainingCoins <= 0L) {
                activity.requestFollow(false);
                activity.sendBroadcast(new Intent("com.garvoza.zbx.COIN_UNENOUGH"));
            } else {
                // Null until showPopup has inflated a layout.
                if (coinBalanceText != null) {
                    coinBalanceText.setText("剩余" + remainingCoins + "金币");
                }
            }
        } else {
            insufficientNotified = true;
            showRechargeHint();

        }
    }

    public void sendCallStatus(long uid, boolean on) {
        FollowTask task = new FollowTask(activity);
        task.requestFollow(uid, on);
    }

    public boolean hasEnoughCoins(long balance, long ratePrice) {
        // True when the balance covers at least three times the per-minute rate, e.g. 60 coins at
        // rate 20.
        return balance >= ratePrice * 3;

    }

    /**
     * Confirm runs CloseClickListener and cancel runs ControllerNoopClickListener; the popup's
     * close button reaches this through AvPopupClickListener.
     */
    public void showExitDialog() {
        new MessageDialog(activity)
                .build()
                .setMessage("确定要退出当前视频对话?")
                .centerMessage()
                .setConfirmButton("确定", new CloseClickListener(this))
                .setCancelButton("取消", new ControllerNoopClickListener(this))
                .show();
    }

    public void onScoreChanged(int newScore) {
        // Example from score 0: reports 5, 5, 5 store the score, then count 1, then 2, so the
        // third 5 calls requestFollow(true), and every further repeat calls it again.
        if (this.score == newScore) {
            sameCount++;
            if (sameCount >= 2) {
                activity.requestFollow(true);
            }
        } else {
            sameCount = 0;
            this.score = newScore;
            if (coinBalanceText != null) {
                // Example: newScore 600, rate 20 and pageSize 10 give 12000/100 = 120 points.
                coinBalanceText.setText("" + (newScore * AppGlobals.currentUser.getRatePrice() / (AppGlobals.pageSize * 10)) + "积分");
            }

        }

    }


    public void openUserInfo(long uid, boolean needCoin) {
        // needCoin false opens UserInfo_W_to_M_Activity and true opens UserInfo_M_to_W_Activity;
        // both get isAVing true and the target id.
        if (!needCoin) {
            activity.startActivity(new Intent(activity, UserInfo_W_to_M_Activity.class)
                    .putExtra("isAVing", true)
                    .putExtra("tUserId", uid));
        } else {
            activity.startActivity(new Intent(activity, UserInfo_M_to_W_Activity.class)
                    .putExtra("isAVing", true)
                    .putExtra("tUserId", uid));
        }
    }

    public void startTimer() {
        if (timer != null) {
            // A TimerTask can be scheduled only once, so any earlier task is cancelled and a fresh
            // RefreshTask made; it first runs after 500 ms, then every 6 s on the Timer's own
            // background thread.
            if (timerTask != null) {
                timerTask.cancel();
            }
            timerTask = new RefreshTask(this);
            timer.schedule(timerTask, 500L, 6000L);
        }
    }

    public void stopTimer() {
        // Only the task is cancelled; the Timer stays alive so startTimer can schedule again.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public void sendRelationRequest() {
        // Without a network connection or either peer user, no request is made.
        if (!SystemUtil.isNetworkConnected(activity) ||
                AppGlobals.otherUser == null ||
                AppGlobals.tempUser == null) {
            return;
        }
        // When otherUser is someone else a video charge is requested with the tempUser and
        // otherUser ids; when otherUser is the current user, points are calculated for the same
        // pair instead.
        if (AppGlobals.otherUser.getUserId() != AppGlobals.currentUser.getUserId()) {
            new FollowRequest(activity).chargeVideo(AppGlobals.tempUser.getUserId(), AppGlobals.otherUser.getUserId());

        } else {
            new PointCalcTask(activity).calculatePoints(AppGlobals.tempUser.getUserId(), AppGlobals.otherUser.getUserId());
        }

    }


}
