/*
 * Shows another user's profile and lets the viewer follow, start a call, report, or read the
 * rating help. onCreate binds the views and asks UserInfoTask for the user named by the "tUserId"
 * extra. bindUserInfo then fills the views from the returned UserWrap and stores userWrap and
 * user, which onClick and setFollowState rely on. Follow taps go out through requestFollow with
 * the negated current state. setFollowState records the outcome in the wrapper, in the global
 * online map and in the label.
 */
package com.garvoza.zbx.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.model.user.UserWrap;
import com.garvoza.zbx.net.task.FollowTask;
import com.garvoza.zbx.net.task.UserInfoTask;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.DateUtil;
import com.garvoza.zbx.util.SystemUtil;
import com.garvoza.zbx.widget.dialog.ConfirmDialog;
import com.garvoza.zbx.widget.image.CircularImage;
import com.garvoza.zbx.widget.image.CircleCrop;
import com.garvoza.zbx.widget.image.ImageLoader;

import com.garvoza.zbx.R;

public class UserInfo_M_to_W_Activity extends BaseActivity {
    @Bind({R.id.layout_top})
    RelativeLayout layout_top;
    @Bind({R.id.image_user_head_blur})
    ImageView image_user_head_blur;
    @Bind({R.id.more})
    TextView more;
    @Bind({R.id.text_user_nick})
    TextView text_user_nick;
    @Bind({R.id.text_user_intro})
    TextView text_user_intro;
    @Bind({R.id.text_fans})
    TextView text_fans;
    @Bind({R.id.text_atten_num})
    TextView text_atten_num;
    @Bind({R.id.text_auth})
    ImageView text_auth;
    @Bind({R.id.image_user_info_head})
    CircularImage image_user_info_head;
    @Bind({R.id.layout_bottom})
    RelativeLayout layout_bottom;
    @Bind({R.id.layout_av})
    LinearLayout layout_av;
    @Bind({R.id.text_user_id})
    TextView text_user_id;
    @Bind({R.id.text_user_height})
    TextView text_user_height;
    @Bind({R.id.text_user_weight})
    TextView text_user_weight;
    @Bind({R.id.text_user_bwh})
    TextView text_user_bwh;
    @Bind({R.id.text_user_type})
    TextView text_user_type;
    @Bind({R.id.text_atten})
    TextView text_atten;
    @Bind({R.id.layout_atten})
    LinearLayout layout_atten;
    @Bind({R.id.layout_sex_color})
    LinearLayout layout_sex_color;
    @Bind({R.id.image_sex})
    ImageView image_sex;
    @Bind({R.id.text_age})
    TextView text_age;
    @Bind({R.id.text_cost})
    TextView text_cost;
    @Bind({R.id.ratingBar})
    RatingBar ratingBar;
    /**
     * Read from the "isAVing" extra; when true, bindUserInfo hides layout_av.
     */
    boolean isAVing = false;
    /**
     * userWrap and user stay null until bindUserInfo receives a non-null wrapper, so onClick
     * checks them before use.
     */
    UserWrap userWrap;
    UserModel user;

    public UserInfo_M_to_W_Activity() {
    }

    private void loadHeadBlur() {
        // Passes a default picture chosen by the user's sex as the last argument, alongside the
        // face address.
        ImageLoader.loadBlurredImage(this, null, this.user.getFace(), this.image_user_head_blur, AiAiUtil.getHeadDefaultCirclePhoto(this.user.getSex()));
    }

    public void requestFollow(long userId, boolean follow) {
        (new FollowTask(this)).requestFollow(userId, follow);
    }

    /**
     * A null wrapper is ignored and leaves every view as it was.
     */
    public void bindUserInfo(UserWrap userWrap) {
        if(userWrap != null) {
            this.userWrap = userWrap;
            this.user = userWrap.getUser();
            // Joins age, height and the three measurements into one line. Example: birth2Age
            // truncated to 22, height 165 and measurements 85, 60, 88 give "22岁 165cm 三围
            // 85-60-88".
            this.text_user_intro.setText((int)DateUtil.birth2Age(this.user.getBirth()) + "岁 " + this.user.getHeight() + "cm " + "三围 " + this.user.getBust() + "-" + this.user.getWaistline() + "-" + this.user.getHipline());
            this.text_fans.setText("" + this.user.getFans());
            this.text_atten_num.setText("" + this.user.getFollows());
            double starLevel = this.user.getStarLevel();
            this.ratingBar.setRating(AiAiUtil.getGirlRating(starLevel));
            // The bottom bar is hidden when the profile belongs to the signed-in user.
            if (this.user.getUserId() == AppGlobals.currentUser.getUserId()) {
                layout_bottom.setVisibility(View.GONE);
            } else {
                layout_bottom.setVisibility(View.VISIBLE);
            }

            ImageLoader.loadImage(this, CircleCrop.getInstance(this), this.user.getFace(), this.image_user_info_head, R.drawable.header_loading);
            this.text_user_id.setText("" + this.user.getUserId());
            this.text_user_nick.setText(this.user.getNick());
            this.text_user_height.setText(this.user.getHeight() + "cm");
            this.text_user_weight.setText(this.user.getWeight() + "公斤");
            // The per-minute price shows only for a positive rate; a rate of 0 or less hides it.
            if(this.user.getRatePrice() > 0L) {
                this.text_cost.setVisibility(View.VISIBLE);
                this.text_cost.setText(this.user.getRatePrice() + "金币/分钟");
            } else {
                this.text_cost.setVisibility(View.GONE);
            }

            this.loadHeadBlur();
            // 0 and 8 are View.VISIBLE and View.GONE, so the badge shows only when getAuth()
            // returns 20.
            this.text_auth.setVisibility(this.user.getAuth() == 20?0:8);
            AiAiUtil.setUserSexAndAge(this.layout_sex_color, this.text_age, this.image_sex, this.user.getBirth(), this.user.getSex());
            this.text_user_bwh.setText(this.user.getBust() + "-" + this.user.getWaistline() + "-" + this.user.getHipline());
            this.text_user_type.setText(this.user.getGirlTypeStr());
            this.layout_atten.setVisibility(View.VISIBLE);
            this.text_atten.setText(userWrap.getExt().isFollow()?"已关注":"关注");
            // The same 0/8 pair: the call entry is hidden while isAVing is true.
            this.layout_av.setVisibility(this.isAVing?8:0);
        }

    }

    /**
     * Needs userWrap already stored by bindUserInfo. The global map is written only when it
     * already holds this user's id, and then it stores the follow flag under that id.
     */
    public void setFollowState(boolean isFollow) {
        this.userWrap.getExt().setFollow(isFollow);
        if(AppGlobals.userOnlineStatus.containsKey(Long.valueOf(this.userWrap.getUser().getUserId()))) {
            AppGlobals.userOnlineStatus.put(Long.valueOf(this.userWrap.getUser().getUserId()), Boolean.valueOf(isFollow));
        }

        if(isFollow) {
            this.text_atten.setText("已关注");
        } else {
            this.text_atten.setText("关注");
        }

    }

    @OnClick({R.id.back, R.id.layout_atten, R.id.more, R.id.layout_av, R.id.text_chat, R.id.image_rating_help})
    void onClick(View v) {
        switch(v.getId()) {
            case R.id.layout_av:
                // A null user, or a rate above the viewer's coin balance, opens the recharge
                // dialog instead. Example: a rate of 50 with 30 coins shows the dialog; with 50
                // coins the call screen starts.
                if(this.user != null && this.user.getRatePrice() <= AppGlobals.currentUser.getAiCoin()) {
                    if(SystemUtil.isNetworkConnected(this)) {
                        // The call screen receives the whole user model and a position of -1.
                        this.startActivity((new Intent(this, Calling_Man_Activity.class)).putExtra("position", -1).putExtra("user", this.user));
                    } else {
                        Toast.makeText(this.getApplicationContext(), this.getString(R.string.connect_failed), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    this.showRechargeDialog();
                }
                break;
            case R.id.back:
                this.finish();
                break;
            case R.id.layout_atten:
                if(this.userWrap != null && this.userWrap.getExt() != null && this.userWrap.getUser() != null) {
                    // Sends the opposite of the current follow state, so each tap asks to flip it.
                    this.requestFollow(this.userWrap.getUser().getUserId(), !this.userWrap.getExt().isFollow());
                }
                break;
            case R.id.more:
                if(this.user != null) {
                    // Passes the viewed user's id to the report screen under the "Tuid" key.
                    this.startActivity(new Intent(this, AccusationActivity.class).putExtra("Tuid", this.user.getUserId()));
                }
                break;
            case R.id.image_rating_help:
                (new ConfirmDialog(this)).build().setMessageCentered().setMessage("用户和主播最近五次成功聊天(每次超过2分钟)所产生的星级评价的平均值", false).setPositiveButton("我知道了", new MToWNoOpClickListener(this)).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_user_info_m_to_w);
        ButterKnife.bind(this);
        // Locks this screen to portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        (new UserInfoTask(this)).requestUserInfo(this.getIntent().getLongExtra("tUserId", 0L));
        this.more.setVisibility(View.VISIBLE);
        // The info request is sent before this flag is read. bindUserInfo uses isAVing, so the
        // flag must be set by the time the response is bound.
        this.isAVing = this.getIntent().getBooleanExtra("isAVing", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
