/*
 * Builds the overlay shown over an AvActivity call: a reversed chat list capped at 200 messages, a
 * toolbar, a text input, a gift dialog, a card-game panel and a scrolling notice bar. The
 * constructor inflates and binds the layout. It creates a MorraGameController only when the three
 * AppGlobals users are all set. initViews may add a system notice as the first chat line. onclick
 * moves between three states through setLayoutVisible: toolbar, chat input with keyboard, or gift
 * dialog. Outside game calls go to gameManager, and the marquee reads
 * AppGlobals.shownNotifications with handler timing it.
 */
package com.garvoza.zbx.ui.av;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.RichTextFormatter;
import com.garvoza.zbx.adapter.ChatTextAdapter;
import com.garvoza.zbx.enums.ChatEnum;
import com.garvoza.zbx.enums.SocketEnum;
import com.garvoza.zbx.model.ConfigModel;
import com.garvoza.zbx.model.GiftModel;
import com.garvoza.zbx.model.game.GameCardModel;
import com.garvoza.zbx.model.game.MorraResultModel;
import com.garvoza.zbx.model.getui.NotificationMsgModel;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.task.AvChatMessageTask;
import com.garvoza.zbx.net.task.CreateMorraTask;
import com.garvoza.zbx.net.task.GiftListTask;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.InputMethodUtil;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.PropertiesUtil;
import com.garvoza.zbx.util.ScreenUtil;
import com.garvoza.zbx.util.StringUtil;
import com.garvoza.zbx.view.GiftPageFactory;
import com.garvoza.zbx.view.ResizeLayout;

import java.util.List;

/**
 * 视频界面上的互动视图（聊天，礼物，游戏等）
 */
public class AVSubInteractionView extends FrameLayout {

    AvActivity activity;
    /**
     * Built on the root ResizeLayout with SubInteractionInputListener attached. setLayoutVisible
     * uses it to show or hide the keyboard for edit_chat.
     */
    InputMethodUtil inputMethodUtil;
    @Bind(R.id.layout_bg)
    RelativeLayout layout_bg;//背景

    @Bind(R.id.layout_bottom_bar)
    RelativeLayout layout_bottom_bar;

    @Bind(R.id.recyclerview_chat)
    RecyclerView recyclerview_chat;
    @Bind(R.id.layout_btn)
    LinearLayout layout_btn;//底部工具栏
    @Bind(R.id.btn_camera)
    TextView btn_camera;//开启关闭摄像头
    @Bind(R.id.layout_chat)
    RelativeLayout layout_chat;//消息框
    @Bind(R.id.edit_chat)
    EditText edit_chat;//消息输入框

    @Bind(R.id.btn_game)
    TextView btn_game;//游戏
    @Bind(R.id.btn_card)
    LinearLayout btn_card;//选牌按钮
    @Bind(R.id.image_card_num)
    ImageView image_card_num;//牌点数
    @Bind(R.id.image_card_huase)
    ImageView image_card_huase;//牌花色
    @Bind(R.id.layout_tip)
    LinearLayout layout_tip;//游戏提示

    @Bind(R.id.layout_marquee)
    LinearLayout layout_marquee;//跑马灯
    @Bind(R.id.text_marquee)
    TextView text_marquee;

    /**
     * Created on the first showGiftDialog call and reused with giftDialog after that. Later calls
     * ignore the gift list they are given.
     */
    View giftView;

    Dialog giftDialog;

    ChatTextAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * addMessage jumps to the newest message only when autoScroll is true and notAtTop is false.
     */
    boolean autoScroll = true;

    boolean notAtTop;

    /**
     * Times the marquee: showMarquee sends message 1 after the notice's display time. postDelayed
     * also queues callers' runnables here.
     */
    SubInteractionHandler handler;

    /**
     * Stays null if currentUser, tempUser or otherUser was missing at construction. The methods
     * that check it then do nothing.
     */
    MorraGameController gameManager = null;

    /**
     * The peer in the call: tempUser when currentUser's id equals otherUser's, otherwise
     * otherUser.
     */
    UserModel opponentUser;

    /**
     * Set by startGame and cleared by resetGame. It decides whether btn_game asks for opponent
     * info or creates a new game.
     */
    boolean gameStarted = false;

    public AVSubInteractionView(AvActivity context, ResizeLayout rootView) {
        super(context);
        activity = context;
        // Empties the shared notice list, so the marquee starts with no notices for this view.
        AppGlobals.shownNotifications.clear();

        LayoutInflater.from(context).inflate(R.layout.layout_av_sub_interaction, this);
        // Must follow inflate, because binding looks up the inflated children by id.
        ButterKnife.bind(this);

        if (AppGlobals.currentUser!=null && AppGlobals.tempUser!=null && AppGlobals.otherUser!=null ) {
            gameManager = new MorraGameController(context);
        }

        inputMethodUtil = new InputMethodUtil(context, rootView);
        inputMethodUtil.setOnInputMethodListener(new SubInteractionInputListener(this));
        initViews();
        opponentUser = (AppGlobals.currentUser.getUserId() == AppGlobals.otherUser.getUserId()) ? AppGlobals.tempUser : AppGlobals.otherUser;

        // Assigned only after initViews, so nothing reached from initViews may use handler.
        handler = new SubInteractionHandler(this, this);

    }

    private void initViews() {
        // Selecting the TextView is what lets marquee-ellipsized text scroll.
        text_marquee.setSelected(true);

        adapter = new ChatTextAdapter(recyclerview_chat, activity);
        // 1 = vertical orientation
        layoutManager = new LinearLayoutManager(activity, 1, false);
        // Reverse layout puts position 0 at the bottom. New items added first then appear at the
        // bottom, and scrollToPosition(0) reaches the newest.
        layoutManager.setReverseLayout(true);
        recyclerview_chat.setLayoutManager(layoutManager);
        recyclerview_chat.setAdapter(adapter);

        // The scroll listener keeps notAtTop, so reading older messages is not interrupted.
        recyclerview_chat.addOnScrollListener(new SubInteractionScrollListener(this));

        // The default true shows the tip on first use. Tapping the tip stores false, which hides
        // it from then on.
        if (PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.AV_GAME_TIP, true)) {
            layout_tip.setVisibility(View.VISIBLE);
        }

        ConfigModel configModel = AiAiUtil.getConfigModel();
        // Nothing is sent over the network here. The notice is built as a local CMD message from
        // "System" addressed to the peer, and it is only added to the chat list.
        if (configModel!=null && configModel.isNeedVidioNotice()){
            String hxNick;
            // Same peer choice as opponentUser, which is not yet assigned at this point.
            if (AppGlobals.currentUser.getUserId() == AppGlobals.otherUser.getUserId()){
                hxNick = AppGlobals.tempUser.getHxNick();
            }else{
                hxNick = AppGlobals.otherUser.getHxNick();
            }
            EMMessage emMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
            CmdMessageBody body = new CmdMessageBody("chat");
            emMessage.addBody(body);
            emMessage.setReceipt(hxNick);
            emMessage.setChatType(EMMessage.ChatType.Chat);
            emMessage.setFrom("System");
            emMessage.setTo(hxNick);
            emMessage.setAttribute("socketType",SocketEnum.VIDEO_CHAT.getType());
            emMessage.setAttribute("chat",ChatEnum.TEXT.getType());
            emMessage.setAttribute("message",configModel.getVideoSystemNotice());
            // Passing true also empties edit_chat, which is still blank at this stage.
            addMessage(emMessage,true);
        }
    }

    public void dismissGiftDialog() {
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        }
    }

    /**
     * Does nothing without a gameManager. Otherwise it starts the session and flips gameStarted,
     * so the next btn_game tap asks for opponent info.
     */
    public void startGame(long sessionId) {
        if (gameManager != null) {
            gameManager.startSession(sessionId);
            btn_game.setText("关闭游戏");
            gameStarted = true;
        }
    }

    /**
     * Keeps at most 200 messages. With 200 present, the oldest at index 199 is removed before the
     * new one goes to position 0, so the count stays 200.
     */
    public void addMessage(EMMessage message, boolean clearInput) {
        if (adapter.getItemCount() >= 200)
            adapter.removeItem(adapter.getItemCount() - 1);

        if (clearInput)
            edit_chat.setText("");

        adapter.addFirstItem(message);

        // Jumps to the newest message unless autoScroll is off or older messages are being read.
        if (autoScroll && !notAtTop)
            recyclerview_chat.scrollToPosition(0);
    }

    /**
     * Stores the card in btn_card's tag and shows its number and suit images. Requires a non-null
     * gameManager, which supplies the drawables.
     */
    public void showCard(GameCardModel cardModel) {
        btn_card.setTag(cardModel);
        btn_card.setVisibility(View.VISIBLE);
        image_card_num.setBackgroundResource(gameManager.getCardDrawable(cardModel.getCardNum(), cardModel.getCardType()));
        image_card_huase.setBackgroundResource(gameManager.getCardTypeDrawable(cardModel.getCardType()));
    }

    /**
     * Runs the runnable on handler. showMarquee and hideMarquee clear that queue, which cancels
     * it.
     */
    public boolean postDelayed(Runnable runnable, long delayTime) {
        return handler.postDelayed(runnable, delayTime);
    }

    public void showGiftDialog(List<GiftModel> gifts) {
        if (giftView == null) {
            giftView = GiftPageFactory.createPage(activity, gifts, 4, 2);
            giftDialog = new Dialog(activity, R.style.GiftDialogStyle);
            giftDialog.setContentView(giftView);
            Window window = giftDialog.getWindow();
            // Anchored bottom-left at offset 0,0 and as wide as the screen, so the dialog spans
            // the bottom edge.
            window.setGravity(Gravity.BOTTOM | Gravity.LEFT);

            WindowManager.LayoutParams layParams = window.getAttributes();
            layParams.x = 0;
            layParams.y = 0;
            layParams.width = BaseActivity.mScreenWidth;
            window.setAttributes(layParams);

            giftDialog.setOnCancelListener(new SubInteractionCancelListener(this));
        }
        giftDialog.show();
    }


    /**
     * Closes both game dialogs, hides the card and restores the button label, so the next btn_game
     * tap creates a new game.
     */
    public void resetGame() {
        if (gameManager != null) {
            gameManager.dismissMorraDialog();
            gameManager.dismissCardDialog();
            hideCardView();
            btn_game.setText("大冒险");
            gameStarted = false;
        }
    }

    public void hideCardView() {
        if (btn_card != null) {
            btn_card.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the list is empty. If it holds more than one notice, the head is dropped
     * first: [A, B, C] becomes [B, C] and B is shown.
     */
    public void showMarquee() {
        if (AppGlobals.shownNotifications.size() > 0) {
            if (!layout_marquee.isShown())
                layout_marquee.setVisibility(View.VISIBLE);

            if (AppGlobals.shownNotifications.size() > 1)
                AppGlobals.shownNotifications.remove(0);

            // Cancels the timeout of an earlier notice, and also any runnable queued through
            // postDelayed.
            handler.removeCallbacksAndMessages(null);
            NotificationMsgModel model = AppGlobals.shownNotifications.get(0);

            text_marquee.setText(RichTextFormatter.colorize(model.getMsg()));
            // Message 1 arrives after getDisplayTime, which is presumably in milliseconds as
            // sendEmptyMessageDelayed expects.
            handler.sendEmptyMessageDelayed(1, model.getDisplayTime());
        }
    }

    public void hideMarquee() {
        handler.removeCallbacksAndMessages(null);
        layout_marquee.setVisibility(GONE);
    }

    @OnClick({R.id.btn_card, R.id.layout_tip, R.id.btn_game,
            R.id.btn_av_chat_hdpi, R.id.btn_av_chat, R.id.btn_camera, R.id.btn_av_send, R.id.btn_av_gift, R.id.layout_bg})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.btn_game://游戏按钮
                if (gameStarted) {
                    // While a game is running, the button asks for opponent info instead of
                    // creating another game.
                    gameManager.requestOpponentInfo();
                } else {
                    new CreateMorraTask(activity).createMorra(AppGlobals.tempUser.getUserId(), AppGlobals.otherUser.getUserId());
                }
                break;
            case R.id.btn_card://选牌
                gameManager.showCard();
                btn_card.setVisibility(View.GONE);
                break;
            case R.id.layout_bg: //隐藏发送消息或发送礼物窗口
                // Returns to the toolbar-only state, hiding the chat box, the keyboard and the
                // gift dialog.
                setLayoutVisible(true, false, false);
                break;
            case R.id.btn_av_gift://发送礼物
            // The hdpi chat button takes the same path as the gift button and opens the gift
            // dialog.
            case R.id.btn_av_chat_hdpi:
                setLayoutVisible(false, false, true);
                break;
            case R.id.btn_av_chat://聊天窗口
                setLayoutVisible(false, true, false);
                break;
            case R.id.btn_av_send: //发送消息
                // The text is trimmed and filtered. If the result is blank, the message is
                // rejected with a toast and nothing is sent.
                String msg = StringUtil.contentFilter(edit_chat.getText().toString().trim());
                if (StringUtil.isBlank(msg)) {
                    activity.showCustomToast("不能发送空消息!");
                    return;
                }
                // Addressed to the peer's Hx nick, chosen the same way as opponentUser.
                new AvChatMessageTask(activity).sendChatMessage(AppGlobals.currentUser.getUserId() == AppGlobals.otherUser.getUserId() ? AppGlobals.tempUser.getHxNick() : AppGlobals.otherUser.getHxNick(),
                        msg);
                break;
            case R.id.btn_camera: //摄像头
                activity.toggleCamera();
                break;
            case R.id.layout_tip: //关闭游戏提示
                layout_tip.setVisibility(View.GONE);
                // Storing false keeps the tip hidden in later views, through the check in
                // initViews.
                PropertiesUtil.getInstance().setBoolean(PropertiesUtil.SpKey.AV_GAME_TIP, false);
                break;
        }
    }

    public void setBtnCamera(boolean isBack) {
        Drawable drawable = getResources().getDrawable(isBack ? R.drawable.av_camera_on : R.drawable.av_camera_off);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btn_camera.setCompoundDrawables(null, drawable, null, null);
    }

    public void setCameraBtnVisible(boolean visible) {
        btn_camera.setVisibility(visible ? View.VISIBLE : View.GONE);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout_tip.getLayoutParams();
        // The tip sits 55dp from the left when the camera button is shown and 15dp when it is
        // hidden.
        params.setMargins(ScreenUtil.dip2px(activity, visible ? 55.0f : 15.0f), 0, 0, 0);

        layout_tip.setLayoutParams(params);
    }

    /**
     * dis_bg shows the toolbar and hides the tap-catching background. dis_chat shows the input and
     * keyboard, and dis_gift opens the gift dialog. A false flag hides its part.
     */
    public void setLayoutVisible(boolean dis_bg, boolean dis_chat, boolean dis_gift) {
        layout_btn.setVisibility(dis_bg ? View.VISIBLE : View.GONE);
        layout_bg.setVisibility(dis_bg ? View.GONE : View.VISIBLE);
        layout_chat.setVisibility(dis_chat ? View.VISIBLE : View.GONE);

        if (dis_chat) {
            edit_chat.requestFocus();
            inputMethodUtil.showSoftInput(edit_chat);
        } else {
            inputMethodUtil.hidenSoftInput();
        }

        if (dis_gift) {
            // Uses the stored gift list when one exists. Otherwise GiftListTask loads it, and no
            // dialog opens from this call.
            String giftStr = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.GIFT_LIST, "");
            if (!StringUtil.isBlank(giftStr)) {
                    showGiftDialog(JsonUtil.Json2List(giftStr, GiftModel.class));
            } else {
                    new GiftListTask(activity).loadGiftList(0);
            }
        } else {
            dismissGiftDialog();
        }
    }

    /**
     * Passes the chosen gesture byte to the game. Without a gameManager, the call is ignored.
     */
    public void setMorraCheck(byte check) {
        if (gameManager != null)
            gameManager.onGestureSelected(check);
    }

    public void setResult(MorraResultModel resultModel) {
        if (gameManager != null)
            gameManager.onResult(resultModel);
    }

}
