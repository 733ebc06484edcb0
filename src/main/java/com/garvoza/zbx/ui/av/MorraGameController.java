/*
 * Runs a rock-paper-scissors round inside an AvActivity call and then shows a card. startSession
 * stores the session id, inflates the gesture buttons and opens the game dialog at stage 1; the
 * button listeners lead to sendGesture and onGestureSelected, which moves to stage 2 to wait.
 * onResult stores the MorraResultModel and maps a draw, win or loss to stages 3, 4 or 5: a draw
 * rebuilds the buttons for another throw, while a win or loss shows both gestures and sends
 * message 1 to MorraCountdownHandler. updateCardStage colors the countdown icon and above stage 3
 * opens the card dialog from the stored result.
 */
package com.garvoza.zbx.ui.av;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.enums.MorraEnum;
import com.garvoza.zbx.model.game.GameCardModel;
import com.garvoza.zbx.model.game.MorraResultModel;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.task.FinishMorraTask;
import com.garvoza.zbx.net.task.GuessMorraTask;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.ScreenUtil;
import com.garvoza.zbx.widget.dialog.ConfirmDialog;
import com.garvoza.zbx.widget.image.CircleCrop;
import com.garvoza.zbx.widget.image.ImageLoader;

public class MorraGameController {

    /**
     * Context for every inflation and task, and checked with isFinishing before a card dialog is
     * built.
     */
    AvActivity activity;
    UserModel opponentUser;
    MorraCountdownHandler handler;
    ImageView opponentGestureView;
    ImageView selfGestureView;
    /**
     * Id of the last gesture picked in onGestureSelected, compared against MorraEnum ids.
     */
    int selectedGesture;
    ImageView selfAvatar;
    ImageView opponentAvatar;
    ImageView resultBadge;
    /**
     * onGestureSelected does nothing while this is false.
     */
    boolean canSelect = true;
    /**
     * Last result passed to onResult; stages 4 and 5 read the gestures from it, and showCard and
     * updateCardStage read its card.
     */
    MorraResultModel morraResult;
    ImageView cardImageLeftTop;
    ImageView cardImageRightTop;
    ImageView cardImageLeftBottom;
    ImageView cardImageRightBottom;
    TextView cardDetailText;
    TextView cardConfirmButton;
    FrameLayout gestureContainer;
    TextView hintText;
    RelativeLayout hintLayout;
    TextView resultText;
    ImageView waitingIcon;
    /**
     * Hover overlays for each gesture, re-bound whenever a gesture layout is inflated so they
     * point at the layout currently shown.
     */
    ImageView scissorsButton;
    ImageView stoneButton;
    ImageView paperButton;
    /**
     * Looked up from the game dialog's view, so updateCardStage needs showMorraDialog to have run
     * first.
     */
    ImageView countdownIcon;
    /**
     * Both dialogs are nulled after dismissal, which lets their show methods build new ones.
     */
    Dialog morraDialog;
    Dialog cardDialog;
    /**
     * Set by startSession; sent with every guess and with the finish request.
     */
    long sessionId = 0;
    /**
     * Blocks sendGesture while a throw is pending; set by onGestureSelected, cleared by onResult
     * and whenever the game dialog is rebuilt.
     */
    boolean gestureSubmitted;


    public MorraGameController(AvActivity avActivity) {
        this.morraDialog = null;
        this.gestureSubmitted = false;
        this.activity = avActivity;
        // The opponent is tempUser when otherUser is the current user, otherwise otherUser; the
        // same rule is reapplied in requestOpponentInfo and switchStage.
        this.opponentUser = AppGlobals.currentUser.getUserId() == AppGlobals.otherUser.getUserId() ? AppGlobals.tempUser : AppGlobals.otherUser;
        this.handler = new MorraCountdownHandler(this, this);
    }

    private int getChoiceDrawable(byte choice, boolean isSelf) {
        // An id MorraEnum does not know gives null and falls to the time-out picture, as does any
        // value other than the three gestures. Example: a STONE id with isSelf false gives
        // av_stone_chioce_other.
        MorraEnum morraEnum = MorraEnum.getMorraEnumById(choice);
        if (morraEnum == null) {
            return isSelf ? R.drawable.av_morra_time_out_self : R.drawable.av_morra_time_out_other;
        }

        int selfChoiceDrawableId;
        switch(morraEnum) {
            case SCISSORS:
                selfChoiceDrawableId = isSelf ? R.drawable.av_morra_scissors_self : R.drawable.av_morra_scissors_other;
                break;
            case PAPER:
                selfChoiceDrawableId = isSelf ? R.drawable.av_morra_paper_self : R.drawable.av_morra_paper_other;
                break;
            case STONE:
                selfChoiceDrawableId = isSelf ? R.drawable.av_stone_chioce_self : R.drawable.av_stone_chioce_other;
                break;
            default:
                selfChoiceDrawableId = isSelf ? R.drawable.av_morra_time_out_self : R.drawable.av_morra_time_out_other;
                break;
        }

        return selfChoiceDrawableId;
    }

    private void showMorraDialog(LinearLayout morraLayout) {
        if (morraDialog == null || !morraDialog.isShowing()||!activity.isFinishing()) {
            // Each new dialog clears the pending flag so the fresh buttons can send a gesture.
            gestureSubmitted = false;
            View morraDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_av_morra, null);
            countdownIcon = (ImageView) morraDialogView.findViewById(R.id.iv_timer_color);
            gestureContainer = (FrameLayout) morraDialogView.findViewById(R.id.morra_content);
            hintText = (TextView) morraDialogView.findViewById(R.id.morra_hint_text);
            morraDialogView.findViewById(R.id.morra_hint_reset).setOnClickListener(new ResetClickListener(this));
            hintLayout = (RelativeLayout) morraDialogView.findViewById(R.id.hint_layout);
            resultText = (TextView) morraDialogView.findViewById(R.id.morra_result_text);
            waitingIcon = (ImageView) morraDialogView.findViewById(R.id.morra_waiting);
            ImageLoader.loadResource(activity, R.drawable.av_start_hunqi, waitingIcon);

            // showStage writes to gestureContainer, hintText, hintLayout, resultText and
            // waitingIcon, so it has to follow the lookups above.
            showStage(1, morraLayout);

            morraDialog = new Dialog(activity, R.style.MessageDialog);
            // Back presses and outside touches do not close it; it stays until dismissed in code.
            morraDialog.setCancelable(false);
            morraDialog.setCanceledOnTouchOutside(false);
            morraDialog.setOnCancelListener(new IgnoreCancelListener(this));
            morraDialog.setContentView(morraDialogView);
            morraDialog.show();
        }
    }

    private void showCardDialog(GameCardModel card) {
        // This returns early when the activity is finishing or a card dialog is already showing.
        // In every other case a new dialog is inflated.
        if (activity.isFinishing()||(cardDialog != null&&cardDialog.isShowing())) {
            return;
        }
        View cardDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_av_card, null);
        cardImageLeftTop = (ImageView) cardDialogView.findViewById(R.id.card_image_lefttop);
        cardImageRightTop = (ImageView) cardDialogView.findViewById(R.id.card_image_righttop);
        cardImageLeftBottom = (ImageView) cardDialogView.findViewById(R.id.card_image_leftbottom);
        cardImageRightBottom = (ImageView) cardDialogView.findViewById(R.id.card_image_rightbottom);
        cardDetailText = (TextView) cardDialogView.findViewById(R.id.card_detail_text);
        cardConfirmButton = (TextView) cardDialogView.findViewById(R.id.card_confirm_button);
        // The card rides on the confirm button's tag so its click listener can read which card was
        // offered.
        cardConfirmButton.setTag(card);
        cardConfirmButton.setOnClickListener(new CardSelectClickListener(this));
        cardDialogView.findViewById(R.id.card_change_button).setOnClickListener(new ReplayClickListener(this));

        cardDetailText.setText(card.getDetail());
        // Left corners show the rank picture and right corners the suit picture, both from the
        // same card.
        cardImageLeftTop.setBackgroundResource(getCardDrawable(card.getCardNum(), card.getCardType()));
        cardImageLeftBottom.setBackgroundResource(getCardDrawable(card.getCardNum(), card.getCardType()));
        cardImageRightTop.setBackgroundResource(getCardTypeDrawable(card.getCardType()));
        cardImageRightBottom.setBackgroundResource(getCardTypeDrawable(card.getCardType()));

        cardDialog = new Dialog(activity, R.style.MessageDialog);
        cardDialog.setCancelable(false);
        cardDialog.setCanceledOnTouchOutside(false);
        cardDialog.setOnCancelListener(new SilentCancelListener(this));
        cardDialog.setContentView(cardDialogView);
        // The window is centered and sized to 233 by 315 dp through its layout attributes before
        // it is shown.
        WindowManager.LayoutParams layoutParams = cardDialog.getWindow()
                .getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = ScreenUtil.dip2px(activity, 315);
        layoutParams.width = ScreenUtil.dip2px(activity, 233);
        cardDialog.getWindow().setAttributes(layoutParams);
        cardDialog.show();

    }


    /**
     * Kept so showEndGameDialog can skip a second copy and dismissMorraDialog can close it.
     */
    ConfirmDialog endGameDialog = null;

    final void showEndGameDialog() {
        // A repeat call while the confirmation is up does nothing, so taps cannot stack dialogs.
        if (endGameDialog == null || !endGameDialog.isShowing()) {
            // Confirm goes to StartGameClickListener and the keep-playing button to
            // IdleClickListener.
            endGameDialog = new ConfirmDialog(activity)
                    .build()
                    .setMessageCentered()
                    .setMessage("你确定要结束本局游戏吗？", false)
                    .setPositiveButton("确定", new StartGameClickListener(this))
                    .setNegativeButton("再玩会",new IdleClickListener(this));
            endGameDialog.show();

        }
    }

    private void dismissEndGameDialog() {
        if (endGameDialog != null && endGameDialog.isShowing()) {
            endGameDialog.dismiss();
        }
    }

    /**
     * Ranks 1 to 13 map to ace, 2 to 10, jack, queen and king whatever the suit; rank 0 with type
     * 5 gives the blackjack picture, and any other rank 0 or an out-of-range rank shows the
     * face-down card. Example: (12, 2) gives av_card_queen, (0, 3) gives av_card_down.
     */
    public int getCardDrawable(int cardNum, int cardType) {
        int result = R.drawable.av_card_down;
        switch (cardNum) {
            case 0:
                switch (cardType) {
                    case 5:
                        result = R.drawable.av_card_blackjack;
                        break;
                    default:
                        result = R.drawable.av_card_down;
                        break;
                }
                break;
            case 1:
                result = R.drawable.av_card_a;
                break;
            case 2:
                result = R.drawable.av_card_2;
                break;
            case 3:
                result = R.drawable.av_card_3;
                break;
            case 4:
                result = R.drawable.av_card_4;
                break;
            case 5:
                result = R.drawable.av_card_5;
                break;
            case 6:
                result = R.drawable.av_card_6;
                break;
            case 7:
                result = R.drawable.av_card_7;
                break;
            case 8:
                result = R.drawable.av_card_8;
                break;
            case 9:
                result = R.drawable.av_card_9;
                break;
            case 10:
                result = R.drawable.av_card_10;
                break;
            case 11:
                result = R.drawable.av_card_jack;
                break;
            case 12:
                result = R.drawable.av_card_queen;
                break;
            case 13:
                result = R.drawable.av_card_king;
                break;
        }
        return result;
    }

    public void requestOpponentInfo() {
        FinishMorraTask task = new FinishMorraTask(activity);
        // Sends the session id with the opponent's id, picked by the same rule as in the
        // constructor.
        task.finishMorra(sessionId, AppGlobals.currentUser.getUserId() == AppGlobals.otherUser.getUserId() ? AppGlobals.tempUser.getUserId() : AppGlobals.otherUser.getUserId());
    }

    /**
     * Nothing is sent while gestureSubmitted is true. onGestureSelected sets it once the server
     * has taken the guess and the round waits for the opponent.
     */
    public void sendGesture(byte choice) {
        if (!gestureSubmitted) {
            // Each guess uses a new GuessMorraTask.
            GuessMorraTask task = new GuessMorraTask(activity);
            task.guessMorra(sessionId, choice);
        }
    }

    public void onGestureSelected(int choice) {
        if (canSelect) {
            // Marks the throw pending, leaves visible only the overlay whose id matches the
            // choice, and moves to the waiting stage; choosing STONE, for instance, hides the
            // scissors and paper overlays.
            gestureSubmitted = true;
            selectedGesture = choice;
            scissorsButton.setVisibility(choice == MorraEnum.SCISSORS.getId() ? View.VISIBLE : View.GONE);
            stoneButton.setVisibility(choice == MorraEnum.STONE.getId() ? View.VISIBLE : View.GONE);
            paperButton.setVisibility(choice == MorraEnum.PAPER.getId() ? View.VISIBLE : View.GONE);
            switchStage(2);
        }
    }

    /**
     * Stage 1 shows the prompt and slogan with the gesture layout 81 dp from the top; stage 2 only
     * changes the hint and shows the waiting icon, keeping the current layout, so morraLayout may
     * be null there; stages 3 to 5 hide hintLayout, set hintText and place the given layout 40 dp
     * from the top. Other stages change nothing.
     */
    public void showStage(int stage, LinearLayout morraLayout) {
        switch (stage) {
            case 1: {
                // Clearing first keeps only the new layout in the container.
                gestureContainer.removeAllViews();
                hintText.setText("你要出什么拳?");

                hintLayout.setVisibility(View.VISIBLE);
                resultText.setText("赢了有惊喜,输了大冒险");
                resultText.setVisibility(View.VISIBLE);
                waitingIcon.setVisibility(View.GONE);
                gestureContainer.addView(morraLayout);
                // The cast relies on gestureContainer sitting in a RelativeLayout; margins are
                // converted from dp to pixels.
                RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) gestureContainer.getLayoutParams();
                layoutParam.setMargins(ScreenUtil.dip2px(activity, 10), ScreenUtil.dip2px(activity, 81), ScreenUtil.dip2px(activity, 10), ScreenUtil.dip2px(activity, 10));

                gestureContainer.setLayoutParams(layoutParam);
                break;
            }
            case 2: {
                hintText.setText("等待对方出拳");
                hintLayout.setVisibility(View.VISIBLE);
                resultText.setVisibility(View.GONE);
                waitingIcon.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                gestureContainer.removeAllViews();
                hintText.setText("平局,请重新出拳");
                hintLayout.setVisibility(View.GONE);
                gestureContainer.addView(morraLayout);
                RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) gestureContainer.getLayoutParams();
                layoutParam.setMargins(ScreenUtil.dip2px(activity, 10), ScreenUtil.dip2px(activity, 40), ScreenUtil.dip2px(activity, 10), ScreenUtil.dip2px(activity, 10));

                gestureContainer.setLayoutParams(layoutParam);
                break;
            }
            case 4: {
                gestureContainer.removeAllViews();
                hintText.setText("你赢了!好戏即将上演!");
                hintLayout.setVisibility(View.GONE);
                gestureContainer.addView(morraLayout);
                RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) gestureContainer.getLayoutParams();
                layoutParam.setMargins(ScreenUtil.dip2px(activity, 10), ScreenUtil.dip2px(activity, 40), ScreenUtil.dip2px(activity, 10), ScreenUtil.dip2px(activity, 10));

                gestureContainer.setLayoutParams(layoutParam);
                break;
            }
            case 5: {
                gestureContainer.removeAllViews();
                hintText.setText("你输了!大冒险即将来袭!");
                hintLayout.setVisibility(View.GONE);
                gestureContainer.addView(morraLayout);
                RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) gestureContainer.getLayoutParams();
                layoutParam.setMargins(ScreenUtil.dip2px(activity, 10), ScreenUtil.dip2px(activity, 40), ScreenUtil.dip2px(activity, 10), ScreenUtil.dip2px(activity, 10));

                gestureContainer.setLayoutParams(layoutParam);
                break;
            }
        }

    }

    public void startSession(long sessionId) {
        this.sessionId = sessionId;
        // A fresh layout per session, so the overlay fields point at views inside the dialog about
        // to open.
        LinearLayout morraLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_av_morra_content, null);
        scissorsButton = (ImageView) morraLayout.findViewById(R.id.morra_hand_scissors_hover);
        stoneButton = (ImageView) morraLayout.findViewById(R.id.morra_hand_stone_hover);
        paperButton = (ImageView) morraLayout.findViewById(R.id.morra_hand_cloth_hover);
        // These listeners differ from the ones bound after a draw in switchStage.
        morraLayout.findViewById(R.id.morra_hand_scissor).setOnClickListener(new ScissorsSelectListener(this));
        morraLayout.findViewById(R.id.morra_hand_stone).setOnClickListener(new StoneSelectListener(this));
        morraLayout.findViewById(R.id.morra_hand_cloth).setOnClickListener(new PaperSelectListener(this));
        showMorraDialog(morraLayout);

    }

    public void onResult(MorraResultModel model) {
        // Stored before switching because stages 4 and 5 read it; clearing gestureSubmitted lets a
        // draw's new buttons send again.
        morraResult = model;
        gestureSubmitted = false;

        if (model != null) {
            // Any result other than 0, 1 or -1 keeps the current stage; a null model is still
            // stored, replacing any earlier result.
            switch (model.getResult()) {
                // 平局
                case 0:
                    switchStage(3);
                    break;
                // self win
                case 1:
                    switchStage(4);
                    break;

                // self lose
                case -1:
                    switchStage(5);
                    break;
                default:
                    break;
            }
        }
    }

    public void dismissMorraDialog() {

        // The end-game confirmation closes with it, but only when the game dialog was showing;
        // nulling lets showMorraDialog build a new one.
        if (morraDialog != null && morraDialog.isShowing()) {
            morraDialog.dismiss();
            morraDialog = null;
            dismissEndGameDialog();
        }
    }

    /**
     * 1准备阶段2等待结果3平局4赢5输
     */
    public void switchStage(int stage) {
        // Stage 1 is entered only through showMorraDialog, so this handles 2 to 5 and ignores
        // other values.
        switch (stage) {
            case 2: {

                showStage(stage, null);
                break;
            }
            case 3: {
                // A draw inflates a new gesture layout with its own tap listeners and re-binds the
                // overlay fields before stage 3 is shown.
                LinearLayout morraLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_av_morra_content, null);
                scissorsButton = (ImageView) morraLayout.findViewById(R.id.morra_hand_scissors_hover);
                stoneButton = (ImageView) morraLayout.findViewById(R.id.morra_hand_stone_hover);
                paperButton = (ImageView) morraLayout.findViewById(R.id.morra_hand_cloth_hover);
                morraLayout.findViewById(R.id.morra_hand_scissor).setOnClickListener(new ScissorsTapListener(this));
                morraLayout.findViewById(R.id.morra_hand_stone).setOnClickListener(new StoneTapListener(this));
                morraLayout.findViewById(R.id.morra_hand_cloth).setOnClickListener(new PaperTapListener(this));
                showStage(stage, morraLayout);
                break;
            }
            case 5:
            case 4: {
                // A win and a loss share one flow layout; only the banner differs.
                LinearLayout morraLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_av_morra_flow, null);
                selfGestureView = (ImageView) morraLayout.findViewById(R.id.iv_morra_own);
                opponentAvatar = (ImageView) morraLayout.findViewById(R.id.iv_other_user);
                resultBadge = (ImageView) morraLayout.findViewById(R.id.fl_winner);
                opponentGestureView = (ImageView) morraLayout.findViewById(R.id.iv_morra_other);
                selfAvatar = (ImageView) morraLayout.findViewById(R.id.iv_own_user);

                UserModel opponent = AppGlobals.currentUser.getUserId() == AppGlobals.otherUser.getUserId() ? AppGlobals.tempUser : AppGlobals.otherUser;
                // Without a stored result the flow layout is still shown, with its avatars and
                // gestures left unset.
                if (morraResult != null) {
                    // Each avatar falls back to a circular default picture chosen by the user's
                    // sex.
                    ImageLoader.loadImage(activity, CircleCrop.getInstance(activity), opponent.getFace(), opponentAvatar, AiAiUtil.getHeadDefaultCirclePhoto(opponent.getSex()));
                    ImageLoader.loadImage(activity, CircleCrop.getInstance(activity), AppGlobals.currentUser.getFace(), selfAvatar, AiAiUtil.getHeadDefaultCirclePhoto(AppGlobals.currentUser.getSex()));

                    // fromType is the gesture of fromUserId, so when the opponent is the sender,
                    // self's gesture is in the receiver slot.
                    byte selfGesture = opponent.getUserId() == morraResult.getFromUserId() ? morraResult.getToType() : morraResult.getFromType();
                    byte opponentGesture = opponent.getUserId() == morraResult.getFromUserId() ? morraResult.getFromType() : morraResult.getToType();
                    selfGestureView.setBackgroundResource(getChoiceDrawable(selfGesture, true));
                    opponentGestureView.setBackgroundResource(getChoiceDrawable(opponentGesture, false));
                    // A loss (-1) shows the sos banner; any other result here shows the niubility
                    // banner.
                    resultBadge.setBackgroundResource(morraResult.getResult() == -1 ? R.drawable.av_banner_sos : R.drawable.av_banner_niubility);

                }
                showStage(stage, morraLayout);

                if (handler != null) {
                    // Sent after showStage, so the result layout is already in place.
                    handler.sendEmptyMessage(1);
                }
                break;
            }
            default:
                break;
        }
    }

    public void showCard() {
        // Does nothing when there is no result or the result carries no card.
        if (morraResult != null && morraResult.getCard() != null) {
            showCardDialog(morraResult.getCard());

        }
    }

    public void updateCardStage(int stage) {
        // Stages 3, 2 and 1 turn the icon green, yellow and red, and 0 or below also shows red. A
        // stage above 3 leaves the icon alone and opens the card dialog, which showCardDialog
        // skips if one is already up.
        if (stage <= 3) {
            countdownIcon.setVisibility(View.VISIBLE);
            switch (stage) {
                case 3:
                    countdownIcon.setBackgroundResource(R.drawable.av_timer_green);
                    break;
                case 2:
                    countdownIcon.setBackgroundResource(R.drawable.av_timer_yellow);
                    break;
                case 1:
                    countdownIcon.setBackgroundResource(R.drawable.av_timer_red);
                    break;

                default:
                    countdownIcon.setBackgroundResource(R.drawable.av_timer_red);
                    break;
            }

        } else {
            if (morraResult != null && morraResult.getCard() != null) {
                showCardDialog(morraResult.getCard());

            }
        }
    }

    public int getCardTypeDrawable(int cardType) {
        // The default card type is returned for unknown suits. Suits 1 to 5 map to heart, plum,
        // diamond, spade and poker.
        int result = R.drawable.av_card_type_default;
        // getCardDrawable also treats type 5 specially, pairing it with rank 0 for the blackjack
        // face.
        switch (cardType) {
            case 1:
                result = R.drawable.av_card_heart;
                break;
            case 2:
                result = R.drawable.av_card_plum;
                break;
            case 3:
                result = R.drawable.av_card_diamond;
                break;
            case 4:
                result = R.drawable.av_card_spade;
                break;
            case 5:
                result = R.drawable.av_card_poker;
                break;
        }
        return result;
    }

    public void dismissCardDialog() {
        // Nulling the field lets the next showCardDialog call build a new dialog.
        if (cardDialog != null&&cardDialog.isShowing()) {
            cardDialog.dismiss();
            cardDialog = null;
        }
    }


}
