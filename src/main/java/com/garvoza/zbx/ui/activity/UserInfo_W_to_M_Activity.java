/*
 * Loads one user's profile by the id passed in the intent and drives the screen around it.
 * onCreate starts UserInfoTask, and showUser stores the result and fills the labels. refreshMedia
 * then decides whether to set up the square video player. The annotated clicks go through onClick,
 * which finishes the screen, opens the calling screen when the coin balance covers the price, or
 * toggles follow through FollowTask. The follow flag lives in userWrap's ext record, and
 * setFollowed keeps it, the global online-status map and the label in step, while the completion
 * listener and player callbacks mirror playback state in the play button and preview image.
 */
package com.garvoza.zbx.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.model.user.UserWrap;
import com.garvoza.zbx.net.task.FollowTask;
import com.garvoza.zbx.net.task.UserInfoTask;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.StringUtil;
import com.garvoza.zbx.util.SystemUtil;
import com.garvoza.zbx.widget.dialog.CircularProgressDrawable;
import com.garvoza.zbx.widget.image.CircularImage;
import com.garvoza.zbx.widget.image.CircleCrop;
import com.garvoza.zbx.widget.image.ImageLoader;

/**
 * Profile screen for one user, filled in when UserInfoTask calls showUser. It implements the video
 * view's callback interface, so the callbacks below are invoked by UniversalVideoView.
 */
public class UserInfo_W_to_M_Activity extends BaseActivity implements UniversalVideoView.VideoViewCallback {

    /**
     * These fields are bound by name through ButterKnife.bind in onCreate. Each must exist in
     * activity_user_info_w_to_m with the declared type, or binding fails.
     */
    @Bind(R.id.text_user_nick)
    TextView text_user_nick;
    @Bind(R.id.text_auth)
    ImageView text_auth;
    @Bind(R.id.image_user_info_head)
    CircularImage image_user_info_head;
    @Bind(R.id.image_user_head_blur)
    ImageView image_user_head_blur;
    @Bind(R.id.layout_bottom)
    RelativeLayout layout_bottom;
    @Bind(R.id.layout_chat)
    RelativeLayout layout_chat;
    @Bind(R.id.layout_av)
    RelativeLayout layout_av;
    @Bind(R.id.text_user_id)
    TextView text_user_id;
    @Bind(R.id.text_user_height)
    TextView text_user_height;
    @Bind(R.id.text_user_weight)
    TextView text_user_weight;

    @Bind(R.id.text_user_like)
    TextView text_user_like;
    @Bind(R.id.text_user_aim)
    TextView text_user_aim;
    @Bind(R.id.text_user_hobby)
    TextView text_user_hobby;
    @Bind(R.id.text_user_bwh)
    TextView text_user_bwh;

    @Bind(R.id.text_user_type)
    TextView text_user_type;
    @Bind(R.id.layout_boy_info)
    LinearLayout layout_boy_info;
    @Bind(R.id.layout_girl_info)
    LinearLayout layout_girl_info;

    @Bind(R.id.text_atten)
    TextView text_atten;
    @Bind(R.id.layout_atten)
    RelativeLayout layout_atten;

    @Bind(R.id.layout_sex_color)
    LinearLayout layout_sex_color;
    @Bind(R.id.image_sex)
    ImageView image_sex;
    @Bind(R.id.text_age)
    TextView text_age;

    @Bind(R.id.layout_top)
    RelativeLayout layout_top;
    @Bind(R.id.video_layout)
    FrameLayout video_layout;
    @Bind(R.id.image_preview)
    ImageView image_preview;
    @Bind(R.id.btn_video_play)
    ImageView btn_video_play;
    @Bind(R.id.videoView)
    UniversalVideoView videoView;
    @Bind(R.id.media_controller)
    UniversalMediaController media_controller;

    /**
     * Both stay null until showUser receives a non-null result. user is the inner model of
     * userWrap and is read by refreshMedia and by the layout_av click.
     */
    UserWrap userWrap;
    UserModel user;
    /**
     * Read from the isAVing intent extra, whose key differs in capitalisation from this field.
     * When true, showUser hides the chat and call layouts.
     */
    boolean isAving = false;
    /**
     * Playback position captured in onPause when video is playing, and carried through saved
     * instance state.
     */
    int seekPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_w_to_m);
        // Binding must come after setContentView because the finder searches the inflated layout.
        ButterKnife.bind(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The profile is requested with the tUserId extra, or 0 when the extra is missing. The
        // views stay unfilled until showUser is called with the result.
        new UserInfoTask(this).requestUserInfo(getIntent().getLongExtra("tUserId", 0l));

        isAving = getIntent().getBooleanExtra("isAVing", false);
    }

    /**
     * Called from showUser once user and userWrap are set. The face URL feeds the blurred header,
     * with a default image chosen by sex. The video area is set up and shown only when the ext
     * record carries a non-blank media URL; otherwise it is removed.
     */
    private void refreshMedia() {
        ImageLoader.loadImage(UserInfo_W_to_M_Activity.this, null, user.getFace(),
                image_user_head_blur, AiAiUtil.getHeadDefaultCirclePhoto(user.getSex()));

        if (userWrap != null && userWrap.getExt() != null && !StringUtil.isBlank(userWrap.getExt().getMediaUrl())) {
            setupVideoView();
            setVideoLayoutVisible(true);
        } else {
            setVideoLayoutVisible(false);
        }
    }

    private void setupVideoView() {
        // The video is made square at the screen width. The preview image reuses the same
        // LayoutParams object, so both views share one size.
        FrameLayout.LayoutParams videoLayoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        videoLayoutParams.width = mScreenWidth;
        videoLayoutParams.height = mScreenWidth;
        videoView.setLayoutParams(videoLayoutParams);

        image_preview.setLayoutParams(videoLayoutParams);
        // The preview shows a frame derived from the media URL, with a loading placeholder until
        // it arrives.
        ImageLoader.loadImage(this, null, AppGlobals.toVideoFrameUrl(userWrap.getExt().getMediaUrl()),
                image_preview, R.drawable.header_loading);

        // A spinner view is inflated without a parent and handed to the media controller as its
        // loading view. The drawable is started here, so it is already animating whenever the
        // controller shows it.
        final View progressView = LayoutInflater.from(this).inflate(R.layout.progressbar_loading, null);
        ImageView progress_image = (ImageView) progressView.findViewById(R.id.progress_image);
        CircularProgressDrawable drawable = new CircularProgressDrawable(getResources().getColor(R.color.head_light_bg), 5);
        progress_image.setImageDrawable(drawable);
        drawable.start();
        media_controller.setOnLoadingView(progressView);

        videoView.setMediaController(media_controller);

        postVideoLayout();

        // 设置播放状态回调
        videoView.setVideoViewCallback(this);
        // After playback ends, the play icon and preview return and the position goes back to 0,
        // so the next start plays from the beginning.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                btn_video_play.setImageResource(R.drawable.btn_video_play);
                btn_video_play.setVisibility(View.VISIBLE);
                image_preview.setVisibility(View.VISIBLE);
                videoView.seekTo(0);
            }
        });

    }

    private void postVideoLayout() {
        video_layout.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so a profile without video leaves no empty square in the layout.
     */
    private void setVideoLayoutVisible(boolean show) {
        video_layout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Only sends the follow or unfollow request. The label and cached flag change when setFollowed
     * is called, not here.
     */
    public void requestFollow(long userId, boolean follow) {
        new FollowTask(this).requestFollow(userId, follow);
    }

    /**
     * A null result is ignored and leaves the screen as it was. The bottom action bar is hidden
     * when the profile id equals AppGlobals.currentUser's id, that is, on one's own profile.
     */
    public void showUser(UserWrap user2) {
        if (user2 != null) {
            this.userWrap = user2;
            user = userWrap.getUser();

            layout_bottom.setVisibility(user.getUserId() == AppGlobals.currentUser.getUserId() ? View.GONE : View.VISIBLE);

            ImageLoader.loadImage(this, CircleCrop.getInstance(this), user.getFace(), image_user_info_head, R.drawable.header_loading);

            text_user_id.setText(user.getUserId() + "");
            text_user_nick.setText(user.getNick());
            // Height and weight get unit suffixes; for example, height 170 shows as 170cm.
            text_user_height.setText(user.getHeight() + "cm");

            text_user_weight.setText(user.getWeight() + "公斤");

            refreshMedia();

            // The header area is squared to the screen width, like the video.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout_top.getLayoutParams();
            params.width = mScreenWidth;
            params.height = mScreenWidth;
            layout_top.setLayoutParams(params);

            // The badge shows only for an auth value of exactly 20.
            text_auth.setVisibility(user.getAuth() == 20 ? View.VISIBLE : View.GONE);

            AiAiUtil.setUserSexAndAge(layout_sex_color, text_age, image_sex, user.getBirth(), user.getSex());

            text_user_like.setText(user.getLikeTypeStr());
            text_user_aim.setText(user.getPurposeStr());
            text_user_hobby.setText(user.getHobbiesStr());
            // Bust, waist and hip are joined with dashes; for example, 86, 60 and 88 give
            // 86-60-88.
            text_user_bwh.setText(user.getBust() + "-" + user.getWaistline() + "-" + user.getHipline());
            text_user_type.setText(user.getGirlTypeStr());


            layout_atten.setVisibility(View.VISIBLE);
            // Sex 1 shows the boy block and sex 2 the girl block. Any other value hides both.
            layout_boy_info.setVisibility(user.getSex() == 1 ? View.VISIBLE : View.GONE);
            layout_girl_info.setVisibility(user.getSex() == 2 ? View.VISIBLE : View.GONE);

            text_atten.setText(userWrap.getExt().isFollow() ? "已关注" : "关注");

            // While isAving is true, both the chat and the call entry are removed.
            layout_chat.setVisibility(isAving ? View.GONE : View.VISIBLE);
            layout_av.setVisibility(isAving ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Updates the cached flag first, so the next layout_atten click sends the opposite request.
     * The global map is written only for ids already in it, so a missing id is not added.
     */
    public void setFollowed(boolean follow) {
        userWrap.getExt().setFollow(follow);
        if (AppGlobals.userOnlineStatus.containsKey(userWrap.getUser().getUserId())) {
            AppGlobals.userOnlineStatus.put(userWrap.getUser().getUserId(), follow);
        }
        if (follow) {
            // 关注成功
            text_atten.setText("已关注");
        } else {
            // 取消关注成功
            text_atten.setText("关注");
        }
    }

    @OnClick({R.id.text_ok, R.id.layout_atten, R.id.text_chat, R.id.layout_chat, R.id.layout_av, R.id.btn_video_play})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_ok:
                finish();
                break;
            case R.id.layout_av:
                // The call is allowed when the price does not exceed the balance. With a price of
                // 10, a balance of 10 coins proceeds, while 9 coins opens the recharge dialog.
                if (user.getRatePrice() <= AppGlobals.currentUser.getAiCoin()) {
                    if (SystemUtil.isNetworkConnected(this)) {
                        // The calling screen receives position -1 and the whole user model.
                        startActivity(new Intent(this, Calling_Man_Activity.class).putExtra("position", -1).putExtra("user", user));
                    } else {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.connect_failed), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showRechargeDialog();
                }
                break;
            case R.id.layout_atten:
                // The request asks for the opposite of the current flag: a followed user is
                // unfollowed, and an unfollowed one is followed.
                if (userWrap != null && userWrap.getExt() != null && userWrap.getUser() != null) {
                    requestFollow(userWrap.getUser().getUserId(), !userWrap.getExt().isFollow());
                }
                break;
            case R.id.layout_chat:
                // layout_chat only shows a coming-soon toast. text_chat is listed in the
                // annotation but matches no case, so its click passes through the switch with no
                // effect.
                showCustomToast("敬请期待!");
                break;
            case R.id.btn_video_play:
                // Toggles playback: isPlaying() is tested, pause() pauses and start() starts. The
                // preview is hidden only while playing.
                if (videoView.isPlaying()) {
                    btn_video_play.setVisibility(View.VISIBLE);
                    image_preview.setVisibility(View.VISIBLE);
                    videoView.pause();
                } else {
                    btn_video_play.setVisibility(View.GONE);
                    image_preview.setVisibility(View.GONE);
                    videoView.start();
                }
                break;
        }
    }


    @Override
    public void onScaleChange(boolean fullscreen) {

    }

    /**
     * Callback onPause: show the play icon again.
     */
    @Override
    public void onPause(MediaPlayer mp) {
        btn_video_play.setVisibility(View.VISIBLE);
        btn_video_play.setImageResource(R.drawable.btn_video_play);
    }

    /**
     * Callback onStart: hide the preview and the button. The pause icon is set so it
     * appears if the button is shown again.
     */
    @Override
    public void onStart(MediaPlayer mp) {
        image_preview.setVisibility(View.GONE);

        btn_video_play.setImageResource(R.drawable.btn_video_pause);
        btn_video_play.setVisibility(View.GONE);
    }

    @Override
    public void onBufferingStart(MediaPlayer mp) {
    }

    @Override
    public void onBufferingEnd(MediaPlayer mp) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under SEEK_POSITION_KEY and read back in onRestoreInstanceState, where a missing
        // key yields 0.
        outState.putInt("SEEK_POSITION_KEY", seekPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        seekPosition = savedInstanceState.getInt("SEEK_POSITION_KEY");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is recorded only while video is playing, so pausing with an idle or
        // finished video keeps the previous seekPosition.
        if (videoView != null && videoView.isPlaying()) {
            seekPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
