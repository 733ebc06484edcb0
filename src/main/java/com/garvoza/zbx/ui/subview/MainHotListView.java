/*
 * Shows a refreshable list of hot-girl entries with playable videos and an optional banner header.
 * The constructor inflates and binds the layout, wires the adapter, layout manager and scroll
 * listener, then requests banners. Page requests go through requestHotList; setData takes both
 * reload (type 1) and append (type 2) results, and setBanners takes banners. hotGirls mirrors the
 * adapter's rows and is the same list the visibility calculator reads, so both must change
 * together. When banners exist, row 0 is an empty placeholder model for the banner header and real
 * entries start at row 1.
 */
package com.garvoza.zbx.ui.subview;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.waynell.videolist.widget.TextureVideoView;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.adapter.HotGirlAdapter;
import com.garvoza.zbx.enums.AuthUserStateEnum;
import com.garvoza.zbx.enums.VideoStateEnum;
import com.garvoza.zbx.model.main.BannerModel;
import com.garvoza.zbx.model.main.HotGirlFriendModel;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.task.BannerTask;
import com.garvoza.zbx.net.task.HotListTask;
import com.garvoza.zbx.ui.activity.Calling_Man_Activity;
import com.garvoza.zbx.ui.activity.MainActivity;
import com.garvoza.zbx.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MainHotListView extends FrameLayout implements cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener,
        cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate{

    @Bind(R.id.recyclerview_refresh)BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.recyclerview_list)RecyclerView recyclerview_hot_list;
    @Bind(R.id.text_list_none)TextView text_list_none;

    /**
     * This object is handed to the visibility calculator below, so it is changed in place and
     * never replaced.
     */
    List<HotGirlFriendModel> hotGirls = new ArrayList<>();
    List<BannerModel> banners = new ArrayList<>();
    /**
     * Reset to 1 on pull refresh and raised by one before each load-more request.
     */
    int pageNumber = 1;//加载更多页
    LinearLayoutManager layoutManager;
    /**
     * Created on the first request and reused for every later page.
     */
    HotListTask hotGirlListRequest = null;
    HotGirlAdapter hotGirlAdapter;
    com.waynell.videolist.visibility.scroll.ItemsPositionGetter scrollCalculator;
    com.waynell.videolist.visibility.calculator.SingleListViewItemActiveCalculator visibilityController = new com.waynell.videolist.visibility.calculator.SingleListViewItemActiveCalculator(new com.waynell.videolist.visibility.calculator.DefaultSingleItemCalculatorCallback(), hotGirls);
    /**
     * Written by HotListScrollListener on each state change and passed to the calculator's
     * onScrolled.
     */
    int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    /**
     * Set when a pull refresh starts; setData checks it before scheduling the delayed message.
     */
    private boolean refreshing = false;
    RefreshDelayHandler refreshHandler = null;
    MainActivity activity;

    public MainHotListView(MainActivity mainActivity) {
        super(mainActivity);
        activity = mainActivity;
        View rootView = LayoutInflater.from(mainActivity).inflate(R.layout.view_main_pager_two, this);
        // Binding must come before initViews, which uses the bound fields.
        ButterKnife.bind(this, rootView);
        initViews();
        // Runs after initViews, because setBanners uses hotGirlAdapter.
        getBanner();
    }

    public void initViews(){
        recyclerview_refresh.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(activity,true);
        recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);
        hotGirlAdapter = new HotGirlAdapter(recyclerview_hot_list,activity);
        hotGirlAdapter.setOnRVItemClickListener(this);
        hotGirlAdapter.setOnItemChildClickListener(this);
        layoutManager = new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false);
        recyclerview_hot_list.setLayoutManager(layoutManager);
        recyclerview_hot_list.setAdapter(hotGirlAdapter);


        // Needs the layout manager and list set up above, and must exist before scroll events are
        // forwarded.
        scrollCalculator = new com.waynell.videolist.visibility.scroll.RecyclerViewItemPositionGetter(layoutManager,recyclerview_hot_list);
        recyclerview_hot_list.addOnScrollListener(new HotListScrollListener(this));

        text_list_none.setText("服务器的锅,下拉刷新一下呗");
        // refreshDelayHandler
        refreshHandler = new RefreshDelayHandler(activity);
    }

    @Override
    public void onItemChildClick(ViewGroup parent,View childView,int position){
        int i = childView.getId();
        // Tapping the video toggles playback: pausing shows the cover view, resuming hides it.
        if(i == R.id.video_view){
            TextureVideoView videoView = (TextureVideoView) childView;
            if(videoView.isPlaying()){
                videoView.pause();
                parent.findViewById(R.id.cover_view).setVisibility(VISIBLE);
            }else{
                videoView.resume();
                parent.findViewById(R.id.cover_view).setVisibility(GONE);
            }
        }else if(i == R.id.btn_call){
            HotGirlFriendModel hotModel = hotGirlAdapter.getItem(position);
            // A call needs a balance at least equal to the rate price; price 10 with 10 coins
            // starts the call, 11 coins of price against 10 opens the recharge dialog.
            if(hotModel.getRatePrice() <= AppGlobals.currentUser.getAiCoin()){
                // The entry's fields are copied into a fresh UserModel, sent with the list
                // position to Calling_Man_Activity.
                UserModel mUser = new UserModel();
                mUser.setNick(hotModel.getNick());
                mUser.setSex(hotModel.getSex());
                mUser.setUserId(hotModel.getUserId());
                mUser.setBirth(hotModel.getBirth());
                mUser.setHeight(hotModel.getHeight());
                mUser.setHxNick(hotModel.getHxNick());
                mUser.setHxPwd(hotModel.getHxPwd());
                mUser.setRatePrice(hotModel.getRatePrice());
                mUser.setFace(hotModel.getShowPic());
                // The media URL becomes a one-element list only when it is not blank.
                if(!StringUtil.isBlank(hotModel.getMediaUrl())){
                    List<String> pics = new ArrayList<>();
                    pics.add(hotModel.getMediaUrl());
                    mUser.setMediaUrls(pics);
                }
                activity.startActivity(new Intent(activity,Calling_Man_Activity.class)
                        .putExtra("position",position)
                        .putExtra("user",mUser));
            }else{
                activity.showRechargeDialog();
            }
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent,View childView,int position){
        HotGirlFriendModel hotModel = hotGirlAdapter.getItem(position);

    }

    public void checkVisibleItems(){
        // Skips the calculator when the list is empty.
        if(hasData()){
            visibilityController.onScrollStateIdle();
        }
    }

    public void stopAllVideos(){
        // Iterates the adapter's rows, which include the banner placeholder when present.
        for(HotGirlFriendModel friendModel : hotGirlAdapter.getDatas()){
            friendModel.stopVideo();
        }
    }

    public boolean hasData(){
        return hotGirls != null && hotGirls.size() > 0;
    }

    public void startRefreshing(){
        if(recyclerview_refresh != null){
            recyclerview_refresh.beginRefreshing();
        }
    }

    public void finishRefresh(){
        // Both are ended because the same result path closes either a pull refresh or a load-more.
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
    }

    public void requestHotList(int pageNumber,int type){
        if(hotGirlListRequest == null){
            hotGirlListRequest  = new HotListTask(activity);
        }
        // The page size is fixed at 10, matching the check in setData that decides whether more
        // pages may exist.
        hotGirlListRequest.loadHotPage(pageNumber,10,type);
    }

    public void updateVideoState(int newVideoState, int position){
        VideoStateEnum newState = VideoStateEnum.getType(newVideoState);
        if(newState != null){
            // Stays 20 if the new state matches none of the three cases below.
            byte state = 20;
            switch (newState){
                case ON_WORK:
                    state = AuthUserStateEnum.ON_WORK.getType();
                    break;
                case WAITING:
                    state = AuthUserStateEnum.WAITING.getType();
                    break;
                case OFF_LINE:
                    state = AuthUserStateEnum.OFF_LINE.getType();
                    break;
            }
            HotGirlFriendModel hotModel = hotGirlAdapter.getItem(position);
            // The row is redrawn only when the state actually changes.
            if(hotModel.getState() != state){
                (hotModel).setState(state);
                hotGirlAdapter.notifyItemChanged(position);/*刷新 在线状态 */
            }
        }
    }

    /**
     * 播放第一个视频
     */
    public void playFirstVideo(){
        if(hotGirlAdapter.getItemCount() > 0){
            HotGirlFriendModel hotModel;
            // With banners and at least two rows, row 0 is the banner placeholder, so the first
            // video sits at row 1.
            if(banners != null && banners.size() > 0 && hotGirlAdapter.getItemCount() >= 2){
                hotModel = hotGirlAdapter.getItem(1);
            }else{
                hotModel = hotGirlAdapter.getItem(0);
            }
            // Entries without a media URL are not started.
            if(hotModel != null && !StringUtil.isBlank(hotModel.getMediaUrl())){
                hotModel.startVideo();
            }
        }
    }

    public void getBanner(){
        BannerTask bannerTask = new BannerTask(activity);
        bannerTask.loadBanners(0);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout){
        // The page is advanced before the request, so the second load-more asks for page 3.
        pageNumber = pageNumber + 1;
        requestHotList(pageNumber,2);
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout){
        // Drops any delayed message left from an earlier refresh so it cannot fire during this
        // one.
        if(refreshHandler != null){
            refreshHandler.removeCallbacksAndMessages(null);
        }
        pageNumber = 1;
        requestHotList(pageNumber,1);
        refreshing = true;
    }

    public void setBanners(List<BannerModel> t){
        // Null or empty input leaves both lists untouched, so no placeholder row is added.
        if(t == null || t.size() == 0){
            return;
        }
        banners.addAll(t);
        hotGirlAdapter.setBanners(t);
        // The placeholder goes into both the mirror list and the adapter so their indices stay
        // aligned.
        hotGirls.add(0,new HotGirlFriendModel());
        hotGirlAdapter.addFirstItem(new HotGirlFriendModel());
    }

    public void setData(List<HotGirlFriendModel> friends,int type){
        finishRefresh();
        if(friends != null){
            // The load-more view shows only when a full page came back; 7 results hide it, 10 keep
            // it.
            recyclerview_refresh.setIsShowLoadingMoreView(friends.size() >= 10);
            switch (type){
                case 1://加载最新
                    //加载新数据，停止当前播放的视频
                    stopAllVideos();
                    if(friends.size() > 0){
                        text_list_none.setVisibility(GONE);
                        hotGirls.clear();
                        // After the clear, the placeholder is put back at row 0 because setDatas
                        // replaces all adapter rows.
                        if(banners != null && banners.size() > 0){
                            friends.add(0,new HotGirlFriendModel());
                        }
                        hotGirlAdapter.setDatas(friends);
                    }else{
                        // An empty reload shows the empty text but keeps the rows already shown.
                        text_list_none.setVisibility(VISIBLE);
                    }
                    break;
                case 2://加载更多
                    hotGirlAdapter.addMoreDatas(friends);
                    break;
            }
            // Runs for both types, so the mirror list gets exactly the items the adapter got,
            // after the clear on reload.
            hotGirls.addAll(friends);
            if(type == 1 && refreshing && refreshHandler != null){
                refreshHandler.removeCallbacksAndMessages(null);
                // Only after a pull refresh, message 1 is sent to RefreshDelayHandler one second
                // (1000 ms) later.
                refreshHandler.sendEmptyMessageDelayed(1,1 * 1000);
            }
        }
    }

}
