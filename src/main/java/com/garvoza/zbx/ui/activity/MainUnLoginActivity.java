/*
 * Home screen shown before sign-in: a pull-to-refresh list of hot entries with inline videos, plus
 * login and register buttons and a login tip overlay. onCreate binds the views, runs initViews,
 * starts the config and update checks, and begins a refresh. The refresh delegate calls
 * loadHotList with page 1. onHotListLoaded and addBanners take loaded lists and merge them into
 * the adapter and into girlList, which the visibility tracker also reads. The static isActive flag
 * is shared across instances and is used to close a duplicate copy. The required permissions are
 * checked on every resume, and videos stop on pause and on each refresh with results.
 */
package com.garvoza.zbx.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.igexin.sdk.PushManager;
import com.waynell.videolist.widget.TextureVideoView;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.adapter.UnLoginHotGirlAdapter;
import com.garvoza.zbx.model.main.BannerModel;
import com.garvoza.zbx.model.main.HotGirlFriendModel;
import com.garvoza.zbx.net.task.CheckUpdateTask;
import com.garvoza.zbx.net.task.ConfigTask;
import com.garvoza.zbx.net.task.HotListTask;
import com.garvoza.zbx.util.PermissionsChecker;
import com.garvoza.zbx.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 未登录主页
 */
public class MainUnLoginActivity extends BaseActivity implements BGAOnItemChildClickListener,
        BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Checked on every onResume; if any one is missing, PermissionsActivity is launched with
     * request code 0.
     */
    static final String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
    };
    PermissionsChecker permissionsChecker; // 权限检测器

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.text_list_none)
    TextView text_list_none;
    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview_hot_list;//热门加载的控件
    @Bind(R.id.layout_login_regist)
    LinearLayout layout_login_regist;
    @Bind(R.id.layout_main_tip_login)
    LinearLayout layout_main_tip_login;
    List<HotGirlFriendModel> girlList = new ArrayList<>();  //加载数据的集合
    List<BannerModel> bannerList = new ArrayList<>();       //banner集合
    UnLoginHotGirlAdapter adapter;  //热门集合的适配器

    /**
     * Static, so every instance shares it: onResume sets it true, onDestroy sets it false, and
     * onCreate reads it to finish a new instance while an earlier one is still marked active.
     */
    public static boolean isActive = false;
    LinearLayoutManager layoutManager;
    com.waynell.videolist.visibility.scroll.ItemsPositionGetter scrollListener;
    /**
     * The tracker is built around girlList itself, so every add to or clear of girlList changes
     * what it tracks; checkVisibility calls it only when that list is non-empty.
     */
    com.waynell.videolist.visibility.calculator.SingleListViewItemActiveCalculator visibilityTracker = new com.waynell.videolist.visibility.calculator.SingleListViewItemActiveCalculator(
            new com.waynell.videolist.visibility.calculator.DefaultSingleItemCalculatorCallback(), girlList);

    int pageIndex = 0;
    /**
     * Set when a refresh starts; onHotListLoaded needs it to be true before it schedules the
     * delayed message after refreshed results arrive.
     */
    private boolean isRefreshing = false;
    /**
     * Created in initViews. Both the refresh start and the refreshed-results path clear its
     * pending messages before anything new is queued, so these two call sites leave at most one
     * message waiting.
     */
    DelayHandler delayHandler = null;
    /**
     * Created lazily on the first loadHotList call and reused for every later page.
     */
    HotListTask hotListApi = null;  //请求热门列表Api

    private void requestCameraPermissions() {
        // Request code 0 matches the check in onActivityResult, which finishes this activity when
        // the result code is 1.
        PermissionsActivity.startForResult(this, 0, requiredPermissions);
    }

    /**
     * 初始化视图
     */
    public void initViews() {
        // The shared title bar's back button is hidden on this screen.
        findViewById(R.id.back).setVisibility(View.GONE);
        title_name.setText("\u964c\u7ea6\u76f4\u64ad");

        recyclerview_refresh.setDelegate(this);
        recyclerview_refresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));
        // The load-more footer starts hidden; onHotListLoaded turns it on only when a page returns
        // at least 10 items.
        recyclerview_refresh.setIsShowLoadingMoreView(false);

        // The adapter has to exist before any load callback, because onHotListLoaded, addBanners,
        // playFirstVideo and stopAllVideos all use it directly.
        adapter = new UnLoginHotGirlAdapter(recyclerview_hot_list, this); //初始化适配器
        adapter.setOnRVItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        //创建视频列表管理器
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview_hot_list.setLayoutManager(layoutManager);
        recyclerview_hot_list.setAdapter(adapter);
        scrollListener = new com.waynell.videolist.visibility.scroll.RecyclerViewItemPositionGetter(layoutManager, recyclerview_hot_list);
        recyclerview_hot_list.addOnScrollListener(new MainUnLoginScrollListener(this));

        text_list_none.setText("\u670d\u52a1\u5668\u7684\u9505,\u4e0b\u62c9\u5237\u65b0\u4e00\u4e0b\u5457");

        delayHandler = new DelayHandler(this);

        // Created here because onResume, which runs after onCreate, calls lacksPermissions on it.
        permissionsChecker = new PermissionsChecker(this);
    }

    @OnClick({R.id.btn_login, R.id.btn_register, R.id.layout_main_tip_login})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.btn_register:
                startActivity(new Intent(this, Register_Simple_Activity.class));
                break;
            case R.id.layout_main_tip_login:
                // Tapping the tip overlay hides it; pressing btn_call in a list row shows it
                // again.
                setLoginTipVisible(false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_unlogin);
        ButterKnife.bind(this);

        // finish() only schedules the close, so the initialization below still runs on an instance
        // finished here.
        if (isActive) {
            finish();
        }

        initViews();

        new ConfigTask(this).loadConfig(0);

        //检查更新
        try {
            // The installed version code is stored in AppGlobals and passed to the update check;
            // if the package lookup throws, neither step happens and only the stack trace is
            // printed.
            AppGlobals.mode = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            new CheckUpdateTask(this).checkUpdate(AppGlobals.mode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        PushManager.getInstance().initialize(this);

        // Shows the refresh state programmatically; onBGARefreshLayoutBeginRefreshing is the
        // delegate method that loads page 1.
        recyclerview_refresh.beginRefreshing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        isActive = false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Every video held by the adapter's items is stopped whenever the screen leaves the
        // foreground.
        stopAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();

        isActive = true;

        // Runs on every resume. This means returning from the permissions screen with permissions
        // still missing launches it again, unless onActivityResult has already finished this
        // activity.
        if (permissionsChecker.lacksPermissions(requiredPermissions)) {
            requestCameraPermissions();
        }

        //对视频的可视状态进行监测
        checkVisibility();

    }

    /**
     * 加载热门列表
     *
     * @param page     分页页码
     * @param loadType 加载类型（1.刷新，2.加载更多）
     */
    public void loadHotList(int page, int loadType) {
        if (hotListApi == null) {
            hotListApi = new HotListTask(this);
        }
        // The page size is fixed at 10, the same count onHotListLoaded compares against to decide
        // whether the load-more footer is shown.
        hotListApi.loadHotPage(page, 10, loadType);
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        switch (childView.getId()) {
            case R.id.btn_call: //进入直播间
                // Pressing the call button only shows the login tip overlay.
                setLoginTipVisible(true);
                break;
            case R.id.video_view:
                // The cast requires the view with id video_view to be a TextureVideoView.
                // play_button, found in the parent, is shown while the video is paused and hidden
                // while it plays.
                TextureVideoView thumbPlayer = (TextureVideoView) childView;
                if (thumbPlayer.isPlaying()) {
                    thumbPlayer.pause();
                    parent.findViewById(R.id.play_button).setVisibility(View.VISIBLE);
                } else {
                    thumbPlayer.resume();
                    parent.findViewById(R.id.play_button).setVisibility(View.GONE);
                }
                break;
        }
    }

    // 获得banner集合
    public void addBanners(List<BannerModel> bannerList) {
        // A null or empty list returns at once, so no placeholder row is inserted.
        if (bannerList == null || bannerList.size() == 0) {
            return;
        }
        this.bannerList.addAll(bannerList);
        adapter.setBanners(bannerList);
        // An empty model is inserted at position 0 of both girlList and the adapter to stand for
        // the banner row; playFirstVideo relies on this when it skips position 0.
        HotGirlFriendModel bannerItem = new HotGirlFriendModel();
        girlList.add(0, bannerItem);

        adapter.addFirstItem(bannerItem);//添加第一个banner数据
    }

    public void onHotListLoaded(List<HotGirlFriendModel> hotGirlFriendModels, int loadType) {
        // Both loading indicators end before the null check, so a null result still stops the
        // spinner.
        finishRefresh();

        if (hotGirlFriendModels == null) {
            return;
        }

        //根据加载到的数据量判断是否显示底部加载按钮
        recyclerview_refresh.setIsShowLoadingMoreView(hotGirlFriendModels.size() >= 10);
        // With 10 items the footer is shown; with 7 it is hidden. Load type 1 replaces the data
        // and type 2 appends it; any other type only adds the items to girlList.
        switch (loadType) {
            case 1: //刷新
                stopAllVideos();
                // A refresh with results clears girlList and replaces the adapter's data. An empty
                // refresh keeps the old rows and only shows the empty-list text.
                if (hotGirlFriendModels.size() > 0) {
                    text_list_none.setVisibility(View.GONE);
                    girlList.clear();
                    if (bannerList != null && bannerList.size() > 0) {
                        // If banners were loaded earlier, a blank model is prepended to the
                        // caller's list so that position 0 stays the banner row. Because the model
                        // goes into the caller's list, it also reaches girlList below.
                        hotGirlFriendModels.add(0, new HotGirlFriendModel());//添加banner数据
                    }
                    adapter.setDatas(hotGirlFriendModels);//adapter 重新设置数据
                } else {
                    text_list_none.setVisibility(View.VISIBLE);
                }
                break;
            case 2: //加载更多
                adapter.addMoreDatas(hotGirlFriendModels);
                break;
        }
        // Runs for both load types, including an empty refresh, where it adds nothing.
        girlList.addAll(hotGirlFriendModels);

        // After a refresh delivers data, any pending message is dropped and message 1 is posted to
        // delayHandler 1000 ms later.
        if (loadType == 1 && isRefreshing && delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * 切换登录提示的可见性
     */
    public void setLoginTipVisible(boolean visible) {
        layout_main_tip_login.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 让第一个视频开始播放
     */
    public void playFirstVideo() {
        // With banners loaded and at least 2 items, position 0 is the banner placeholder, so the
        // first video is at position 1; otherwise it is at position 0. If that one item has a
        // blank media URL, nothing plays and no later item is tried.
        if (adapter.getItemCount() > 0) {
            HotGirlFriendModel girl = null;
            if (bannerList != null && bannerList.size() > 0
                    && adapter.getItemCount() >= 2) {
                girl = adapter.getItem(1);

            } else {
                girl = adapter.getItem(0);
            }
            if (girl != null && !StringUtil.isBlank(girl.getMediaUrl())) {
                girl.startVideo();
            }
        }
    }

    public void checkVisibility() {
        if (hasHotGirls()) {
            visibilityTracker.onScrollStateIdle();
        }
    }

    /**
     * 停止播放所有视频
     */
    public void stopAllVideos() {
        // Iterates over the adapter's data, not girlList.
        for (HotGirlFriendModel girl : adapter.getDatas()) {
            girl.stopVideo();
        }
    }

    /**
     * Both states are ended because the caller does not track whether a refresh or a load-more
     * started.
     */
    public void finishRefresh() {
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
    }

    public boolean hasHotGirls() {
        return girlList != null && girlList.size() > 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the permissions screen launched from requestCameraPermissions; result code
        // 1 from it closes this activity.
        if (requestCode == 0 && resultCode == 1) {
            finish();
        }
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and shows the
     * toast.
     */
    private long lastBackPressTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long nowTime = System.currentTimeMillis();
            long between = nowTime - lastBackPressTime;
            // For presses at 10000 ms and 11500 ms, the gap is 1500, so the second press exits.
            // For presses at 10000 ms and 13000 ms, the gap is 3000, so the toast shows again and
            // the timer restarts at 13000.
            if (between > 2000) {
                Toast.makeText(this, "再按一次退出！", Toast.LENGTH_SHORT).show();
                lastBackPressTime = nowTime;
            } else {
                finish();
                super.onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false for every load-more request, declining it.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Drops any message still pending from an earlier refresh so it cannot fire while this one
        // loads.
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }

        // Always reloads page 1 with load type 1, the refresh path in onHotListLoaded.
        loadHotList(1, 1);
        isRefreshing = true;
    }
}
