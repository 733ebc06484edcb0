/*
 * Binds HotGirlFriendModel rows into the shared item_list_cursor layout; the BGA base adapter
 * calls fillData for each position. A row with user id 0 shows a banner built from the banners
 * list. Any other row shows a user card: text, state, avatar and cover. A row without a media URL
 * gets a cover that starts a call. A row with one gets its video file downloaded through Glide
 * into a progress target. The listener classes reach back through the package-private activity
 * field to start screens or show the recharge dialog.
 */
package com.garvoza.zbx.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.waynell.videolist.widget.TextureVideoView;
import com.garvoza.zbx.R;
import com.garvoza.zbx.enums.AuthUserStateEnum;
import com.garvoza.zbx.model.main.BannerModel;
import com.garvoza.zbx.model.main.HotGirlFriendModel;
import com.garvoza.zbx.model.target.VideoListGlideModule;
import com.garvoza.zbx.model.target.VideoLoadTarget;
import com.garvoza.zbx.model.target.VideoProgressTarget;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.subview.BannerViews;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.DateUtil;
import com.garvoza.zbx.util.StringUtil;
import com.garvoza.zbx.widget.image.CircularImage;
import com.garvoza.zbx.widget.image.ImageLoader;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc:热妹
 */
public class HotGirlAdapter extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter<HotGirlFriendModel> {
    /**
     * Starts empty, so a banner row bound before setBanners gets a banner view built from an empty
     * list.
     */
    List<BannerModel> banners = new ArrayList<>();
    /**
     * Read by CallClickListener and UserInfoClickListener to start activities and to show the
     * recharge dialog.
     */
    BaseActivity activity;

    public HotGirlAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_list_cursor);
        this.activity = activity;
    }

    /**
     * An unknown byte makes getType return null, and the method returns without touching the
     * views. Because holders are recycled, the row then keeps the previous row's state text and
     * background. All three cases set the state icon to GONE, so only the text and background are
     * visible.
     */
    private void setAuthStateView(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper viewHolder, byte state) {
        AuthUserStateEnum stateEnum = AuthUserStateEnum.getType(state);
        if (stateEnum == null) return;
        switch (stateEnum) {
            case WAITING:
                viewHolder.setText(R.id.state_text, "等待中...").setVisibility(R.id.state_icon, View.GONE)
                        .setImageResource(R.id.state_icon, R.drawable.finding_icon).setBackgroundRes(R.id.state_bg, R.drawable.icon_finding_bg);
                break;
            case ON_WORK:
                viewHolder.setText(R.id.state_text, "正在热恋").setVisibility(R.id.state_icon, View.GONE)
                        .setImageResource(R.id.state_icon, R.drawable.ic_mainactivity_in_love).setBackgroundRes(R.id.state_bg, R.drawable.icon_inlove_bg);
                break;
            case OFF_LINE:
                viewHolder.setText(R.id.state_text, "休息中...").setImageResource(R.id.state_icon, R.drawable.sleep_icon).setVisibility(R.id.state_icon, View.GONE)
                        .setBackgroundRes(R.id.state_bg, R.drawable.icon_sleep_bg);
                break;
        }
    }

    protected void bindHotGirl(final cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper viewHolder, int position, final HotGirlFriendModel item) {
        final CircularProgressBar progressBar = viewHolder.getView(R.id.progressBar);
        // Reset first because a recycled holder still shows the progress of the row it displayed
        // before.
        progressBar.setProgress(0);
        final TextureVideoView videoView = viewHolder.getView(R.id.video_view);
        RatingBar ratingBar = (RatingBar) viewHolder.getView(R.id.recent_star_level);
        ratingBar.setRating(AiAiUtil.getGirlRating(item.getStarLevel()));
        final ImageView coverView = viewHolder.getImageView(R.id.cover_view);
        final ImageView playIconView = viewHolder.getImageView(R.id.play_button);
        videoView.setOnClickListener(new VideoToggleListener(this, videoView, playIconView));
        // New load and progress targets are built on every bind, for banner rows too, and wrap the
        // same three views the model is bound to.
        VideoLoadTarget videoLoadTarget = new VideoLoadTarget(videoView, coverView, playIconView);
        VideoProgressTarget target = new VideoProgressTarget(videoLoadTarget, progressBar, playIconView);
        item.bindView(videoView, coverView, playIconView);
        videoLoadTarget.bind(item);
        target.setModel(item.getMediaUrl());
        LinearLayout banner_layout = (LinearLayout) viewHolder.getView(R.id.banner_layout);
        LinearLayout show_layout = (LinearLayout) viewHolder.getView(R.id.show_layout);
        if (item.getUserId() == 0) {//是banner
            // Clearing first keeps repeated binds of a recycled holder from stacking several
            // banner views.
            banner_layout.removeAllViews();
            banner_layout.addView(BannerViews.createBannerView(activity, banners));
            banner_layout.setVisibility(View.VISIBLE);
            show_layout.setVisibility(View.GONE);
        } else {//正常用户
            FrameLayout flVideoHeight = (FrameLayout) viewHolder.getView(R.id.fl_video_height);
            // The cast requires the frame's parent to be a RelativeLayout; another parent type
            // throws ClassCastException. The height is set to the screen width, not derived from
            // the image.
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) flVideoHeight.getLayoutParams();
            rl.height = BaseActivity.mScreenWidth;//调整封面和视频区域的高度
            flVideoHeight.setLayoutParams(rl);
            show_layout.setVisibility(View.VISIBLE);
            banner_layout.setVisibility(View.GONE);
            // Age is cut down by the int cast, so 23.7 becomes 23. A rate of 30 gives the text
            // "30金币/分钟".
            viewHolder.setText(R.id.nick, item.getNick())
                    .setText(R.id.exchange_coin_per_minute, item.getRatePrice() + "金币/分钟")
                    .setText(R.id.tv_age_height, (int) DateUtil.birth2Age(item.getBirth()) + "岁 " + item.getHeight() + "cm" + " 三围 " + item.getHips());
            setAuthStateView(viewHolder, item.getState());
            CircularImage imageView = (CircularImage) viewHolder.getView(R.id.head_image_iv);
            String url = item.getShowPic();
            ImageLoader.loadImage(activity, null, url, imageView, 0);
            // UserInfoClickListener reads this tag to get the user id.
            imageView.setTag(R.id.tag_first, item);
            imageView.setOnClickListener(new UserInfoClickListener(this));
            // The badge shows only when auth equals 20; any other value hides it.
            viewHolder.setVisibility(R.id.cv_auth_img, item.getAuth() == 20 ? View.VISIBLE : View.GONE);
            ImageLoader.loadImage(activity, null, item.getShowPic(), coverView, 0);
            // Only this branch tags the cover, which CallClickListener needs. The position is
            // passed on into the call Intent.
            if (StringUtil.isBlank(item.getMediaUrl())) {
                playIconView.setVisibility(View.GONE);
                coverView.setTag(R.id.tag_first, item);
                coverView.setOnClickListener(new CallClickListener(this, position));
            } else {
                coverView.setOnClickListener(new PrintClickListener(this));
                item.setVideoPath(item.getMediaUrl());
                // DiskCacheStrategy.SOURCE caches the downloaded original. Loading as File hands
                // the progress target a local file instead of a decoded image.
                Glide.with(activity).using(VideoListGlideModule.getOkHttpUrlLoader(), InputStream.class)
                        .load(new GlideUrl(item.getMediaUrl()))
                        .as(File.class).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(target);
            }
        }
    }

    /**
     * Stores the given list itself. Only banner views created on later binds see it; rows already
     * bound keep their banner until rebound.
     */
    public void setBanners(List<BannerModel> banners) {
        this.banners = banners;
    }

    @Override
    protected void fillData(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper viewHolder, int position, HotGirlFriendModel item) {
        // Each bind runs bindHotGirl in full, so every view setting above is reapplied to recycled
        // holders.
        bindHotGirl(viewHolder, position, item);
    }

    @Override
    public void setItemChildListener(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper viewHolder) {
        // Registers both views as item-child click targets with the BGA base adapter.
        viewHolder.setItemChildClickListener(R.id.video_view);
        viewHolder.setItemChildClickListener(R.id.btn_call);
    }
}
