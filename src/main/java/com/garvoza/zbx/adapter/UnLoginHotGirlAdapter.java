/*
 * Binds the guest version of the row list, using the same layout as HotGirlAdapter, for a
 * MainUnLoginActivity. Each row with user id 0 becomes a banner from the banners list. Other rows
 * become user cards whose video files are fetched through Glide into progress targets. Unlike the
 * logged-in adapter, avatar and cover taps go to listeners that do nothing. The ON_WORK state also
 * makes its icon visible.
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
import com.garvoza.zbx.ui.activity.MainUnLoginActivity;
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
public class UnLoginHotGirlAdapter extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter<HotGirlFriendModel> {
    /**
     * Empty until setBanners runs, so an early banner row is built from no banners.
     */
    List<BannerModel> banners = new ArrayList<>();
    /**
     * The concrete guest activity is kept here and passed to BannerViews and the image loader.
     */
    MainUnLoginActivity activity;

    public UnLoginHotGirlAdapter(RecyclerView recyclerView, MainUnLoginActivity activity) {
        super(recyclerView, R.layout.item_list_cursor);
        this.activity = activity;
    }

    /**
     * A byte that getType doesn't map returns early, leaving the recycled row's previous state on
     * screen. ON_WORK is the only case that makes the state icon visible; the other two hide it.
     */
    private void setAuthStateView(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper viewHolder, byte state) {
        AuthUserStateEnum stateEnum = AuthUserStateEnum.getType(state);
        if (stateEnum == null) return;
        switch (stateEnum) {
            case WAITING:
                viewHolder.setText(R.id.state_text, "等待中...").setVisibility(R.id.state_icon, View.GONE)
                        .setImageResource(R.id.state_icon, R.drawable.finding_icon).setBackgroundRes(R.id.state_bg,R.drawable.icon_finding_bg);
                break;
            case ON_WORK:
                viewHolder.setText(R.id.state_text, "正在热恋").setVisibility(R.id.state_icon, View.VISIBLE)
                        .setImageResource(R.id.state_icon, R.drawable.ic_mainactivity_in_love).setBackgroundRes(R.id.state_bg,R.drawable.icon_inlove_bg);
                break;
            case OFF_LINE:
                viewHolder.setText(R.id.state_text, "休息中...").setImageResource(R.id.state_icon, R.drawable.sleep_icon).setVisibility(R.id.state_icon, View.GONE)
                .setBackgroundRes(R.id.state_bg,R.drawable.icon_sleep_bg);
                break;
        }
    }

    protected void bindHotGirl(final cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper viewHolder, int position, final HotGirlFriendModel item) {
        final CircularProgressBar progressBar = viewHolder.getView(R.id.progressBar);
        // Cleared before binding so that a recycled holder drops the old row's progress.
        progressBar.setProgress(0);
        final TextureVideoView videoView = viewHolder.getView(R.id.video_view);
        RatingBar ratingBar = (RatingBar) viewHolder.getView(R.id.recent_star_level);
        ratingBar.setRating(AiAiUtil.getGirlRating(item.getStarLevel()));
        final ImageView coverView = viewHolder.getImageView(R.id.cover_view);
        final ImageView playIconView = viewHolder.getImageView(R.id.play_button);
        // The qualified this refers to this adapter, the same as a plain this.
        videoView.setOnClickListener(new UnLoginVideoToggleListener(UnLoginHotGirlAdapter.this, videoView, playIconView));
        // These targets are recreated on each bind, even for banner rows, around the views bound
        // to the model.
        VideoLoadTarget videoLoadTarget = new VideoLoadTarget(videoView, coverView, playIconView);
        VideoProgressTarget target = new VideoProgressTarget(videoLoadTarget, progressBar, playIconView);
        item.bindView(videoView, coverView, playIconView);
        videoLoadTarget.bind(item);
        target.setModel(item.getMediaUrl());
        LinearLayout banner_layout = (LinearLayout) viewHolder.getView(R.id.banner_layout);
        LinearLayout show_layout = (LinearLayout) viewHolder.getView(R.id.show_layout);
        if (item.getUserId() == 0) {//是banner
            // Emptying the layout first stops rebinding from adding a second banner view.
            banner_layout.removeAllViews();
            banner_layout.addView(BannerViews.createBannerView(activity, banners));
            banner_layout.setVisibility(View.VISIBLE);
            show_layout.setVisibility(View.GONE);
        } else {//正常用户
            FrameLayout flVideoHeight = (FrameLayout) viewHolder.getView(R.id.fl_video_height);
            // This works only while the frame sits in a RelativeLayout. Its height is made equal
            // to the screen width.
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) flVideoHeight.getLayoutParams();
            rl.height = BaseActivity.mScreenWidth;//调整封面和视频区域的高度
            flVideoHeight.setLayoutParams(rl);
            show_layout.setVisibility(View.VISIBLE);
            banner_layout.setVisibility(View.GONE);
            // With a rate of 45, the text reads "45金币/分钟". The int cast drops the fraction of the
            // age, so 30.9 shows as 30.
            viewHolder.setText(R.id.nick, item.getNick())
                    .setText(R.id.exchange_coin_per_minute, item.getRatePrice() + "金币/分钟")
                    .setText(R.id.tv_age_height, (int) DateUtil.birth2Age(item.getBirth()) + "岁 " + item.getHeight() + "cm" + " 三围 " + item.getHips());
            setAuthStateView(viewHolder, item.getState());
            CircularImage imageView = (CircularImage) viewHolder.getView(R.id.head_image_iv);
            String url = item.getShowPic();
            ImageLoader.loadImage(activity, null, url, imageView, 0);
            // The tag is set, but the guest avatar listener doesn't read it.
            imageView.setTag(R.id.tag_first, item);
            imageView.setOnClickListener(new UnLoginImageClickListener(this));
            // The badge shows only for an auth value of 20.
            viewHolder.setVisibility(R.id.cv_auth_img, item.getAuth() == 20 ? View.VISIBLE : View.GONE);
            ImageLoader.loadImage(activity, null, item.getShowPic(), coverView, 0);
            // Without a media URL, the play icon is hidden and the cover gets a listener whose
            // click does nothing. The position argument isn't passed on here.
            if (StringUtil.isBlank(item.getMediaUrl())) {
                playIconView.setVisibility(View.GONE);
                coverView.setTag(R.id.tag_first, item);
                coverView.setOnClickListener(new UnLoginCoverClickListener(this));
            } else {
                coverView.setOnClickListener(new UnLoginVideoClickListener(this));
                item.setVideoPath(item.getMediaUrl());
                // The source file is fetched through the OkHttp loader and cached on disk as the
                // original download. It is delivered as a File into the progress target.
                Glide.with(activity).using(VideoListGlideModule.getOkHttpUrlLoader(), InputStream.class)
                        .load(new GlideUrl(item.getMediaUrl()))
                        .as(File.class).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(target);
            }
        }
    }

    /**
     * Keeps the caller's list. Rows already bound only pick it up when they are rebound.
     */
    public void setBanners(List<BannerModel> banners) {
        this.banners = banners;
    }

    @Override
    protected void fillData(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper viewHolder, int position, HotGirlFriendModel item) {
        // Every bind goes through bindHotGirl, which resets all row views for recycled holders.
        bindHotGirl(viewHolder, position, item);
    }

    @Override
    public void setItemChildListener(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper viewHolder) {
        // The video view and call button are reported to the base adapter as item-child clicks.
        viewHolder.setItemChildClickListener(R.id.video_view);
        viewHolder.setItemChildClickListener(R.id.btn_call);
    }
}
