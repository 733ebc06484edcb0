package com.garvoza.zbx.ui.activity;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.easemob.chat.EMChatManager;
import com.igexin.sdk.PushManager;
import com.garvoza.zbx.AiAiApplication;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.adapter.UserGridAdapter;
import com.garvoza.zbx.adapter.UserMediaAdapter;
import com.garvoza.zbx.enums.AuthStateEnum;
import com.garvoza.zbx.model.ConfigModel;
import com.garvoza.zbx.model.main.BannerModel;
import com.garvoza.zbx.model.user.UserMedia;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.task.AutoLoginTask;
import com.garvoza.zbx.net.task.BannerTask;
import com.garvoza.zbx.net.task.CheckUpdateTask;
import com.garvoza.zbx.net.task.ConfigTask;
import com.garvoza.zbx.net.task.GirlPunchTask;
import com.garvoza.zbx.net.task.MyVideoListTask;
import com.garvoza.zbx.net.task.RecommendGreetTask;
import com.garvoza.zbx.net.task.RecommendListTask;
import com.garvoza.zbx.net.task.UserInfoTask;
import com.garvoza.zbx.net.task.WaitingSwitchTask;
import com.garvoza.zbx.ui.subview.BannerViews;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.PropertiesUtil;
import com.garvoza.zbx.view.GridViewForScrollView;
import com.garvoza.zbx.widget.dialog.ConfirmDialog;
import com.garvoza.zbx.widget.image.CircleCrop;
import com.garvoza.zbx.widget.image.ImageLoader;

import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页界面
 *
 */
public class MainGirlActivity extends BaseActivity implements cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener,
		BGARefreshLayout.BGARefreshLayoutDelegate {
	
	/**
	 * This flag is static, so it is shared by every instance of this activity.
	 */
	public static boolean isActive = false;
	
	private RtcEngine rtcEngine;

	@Bind(R.id.back)
	TextView back;

	@Bind(R.id.title_name)
	TextView title_name;

	@Bind(R.id.bell)
	ImageView bell;

	@Bind(R.id.text_msg_num)
	TextView text_msg_num;

	@Bind(R.id.recyclerview_refresh)
	BGARefreshLayout recyclerview_refresh;

	@Bind(R.id.recyclerview_list)
	RecyclerView recyclerview_list;

	@Bind(R.id.btn_clock)
	RelativeLayout btn_clock;// 打卡按钮
	@Bind(R.id.text_clock)
	TextView text_clock;
    @Bind(R.id.image_clock_gif)
	ImageView image_clock_gif;

	UserGridAdapter userListAdapter;

	View headerView;
	LinearLayout bannerContainer;
	RelativeLayout fansLayout;
	LinearLayout emptyLayout;
	LinearLayout incomeLayout;
	LinearLayout answerLayout;
	GridViewForScrollView mediaGrid;
	ImageView avatarImage;
	TextView nickText;
	TextView ratePriceText;
	TextView pointText;
	TextView aiCoinText;
	TextView fansText;
	TextView followsText;
	TextView answerRateText;
    TextView videoInviteTip;
	RatingBar starRating;

	UserMediaAdapter mediaAdapter;
	List<UserModel> girlList = new ArrayList<UserModel>();
	int pageIndex = 1;
	boolean hasMoreData = true;

	private long lastBackPressTime;

	/**
	 * 加载列表数据
	 * 
	 * @param page
	 * @param loadType
	 */
	private void loadGirls(int page, int loadType) {
		// The page size 12 must stay equal to the threshold in onGirlsLoaded.
		RecommendListTask task = new RecommendListTask(this);
		task.loadRecommendPage(page, 12, loadType);
	}

	private void initHeaderView() {
		headerView = LayoutInflater.from(this).inflate(
				R.layout.header_main_layout, null);
		bannerContainer = (LinearLayout) headerView
				.findViewById(R.id.llyt_banner_container);

		fansLayout = (RelativeLayout) headerView.findViewById(R.id.rlyt_fans);
		emptyLayout = (LinearLayout) headerView
				.findViewById(R.id.llyt_empty_layout);
		incomeLayout = (LinearLayout) headerView.findViewById(R.id.llyt_income);
		answerLayout = (LinearLayout) headerView.findViewById(R.id.llyt_answer);
		avatarImage = (ImageView) headerView.findViewById(R.id.image_avatar);
		nickText = (TextView) headerView.findViewById(R.id.text_name);
		ratePriceText = (TextView) headerView
				.findViewById(R.id.text_rate_value);
		pointText = (TextView) headerView.findViewById(R.id.text_points);
		aiCoinText = (TextView) headerView.findViewById(R.id.text_ai_coins);
		fansText = (TextView) headerView.findViewById(R.id.text_fans);
		followsText = (TextView) headerView.findViewById(R.id.text_follow);
		answerRateText = (TextView) headerView
				.findViewById(R.id.text_answer_rate);
		videoInviteTip = (TextView)headerView.findViewById(R.id.text_video_invite_tip);
        mediaGrid = (GridViewForScrollView) headerView
				.findViewById(R.id.grid_media);
		starRating = (RatingBar) headerView.findViewById(R.id.rating_star);
		mediaAdapter = new UserMediaAdapter(this);
		mediaGrid.setAdapter(mediaAdapter);
		userListAdapter.setHeaderView(headerView);
	}

	/**
	 * 加载视频列表
	 */
	private void loadMediaList() {
		MyVideoListTask task = new MyVideoListTask(this);
		task.loadMyVideos(0);
	}
	
	final void updateUnreadCount(){
		int hasMessage_count = EMChatManager.getInstance().getUnreadMsgsCount();
		// The badge is hidden at zero and shows the raw count otherwise.
		text_msg_num.setVisibility(hasMessage_count>0?View.VISIBLE:View.GONE);
		text_msg_num.setText(hasMessage_count+"");
	}
	
	private void initRtcEngine(){
		((AiAiApplication)getApplication()).initRtcEngine("YOUR_AGORA_APP_ID");
		rtcEngine = ((AiAiApplication)(getApplication())).getRtcEngine();
	}
	
	private void initRingtone(){
		// There may be no default notification sound; alertRingtone then stays null and playAlert
		// only vibrates.
		Uri notificationUri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION);
		if(notificationUri != null){
			alertRingtone = RingtoneManager.getRingtone(this, notificationUri);
		}
		vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
	}

	final void playAlert(){
		// Sound and vibration each default to on when no setting is saved; vibration lasts 200 ms.
		if(PropertiesUtil.getInstance().getBoolean("ring_on_off", true) && alertRingtone != null){
			alertRingtone.play();
		}
		if(PropertiesUtil.getInstance().getBoolean("vibrate_on_off", true) && vibrator != null){
			vibrator.vibrate(200);
		}
	}
	
	public void initViews() {
		back.setBackgroundColor(getResources().getColor(R.color.WhiteColor));
		back.setText("设置");
		title_name.setText("陌约直播");
		recyclerview_refresh.setDelegate(this);
		recyclerview_refresh
				.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(
						this, true));

		userListAdapter = new UserGridAdapter(recyclerview_list, this);
		userListAdapter.setOnRVItemClickListener(this);
		// The user list is laid out in three columns.
		recyclerview_list.setLayoutManager(new GridLayoutManager(this, 3));
		recyclerview_list.setAdapter(userListAdapter);
		recyclerview_list.setBackgroundResource(R.color.BackgroudColor);
		// This must follow the creation of userListAdapter, because initHeaderView attaches the
		// header to that adapter.
		initHeaderView();
		initRingtone();
		initRtcEngine();

	}

	/**
	 * 视频列表加载回调
	 * 
	 * @param medias
	 */
	public void onMediaLoaded(List<UserMedia> medias) {
		setEmptyLayoutVisible(true);
		mediaAdapter.clear();
		if (medias != null) {
			if (medias.size() > 0) {
				mediaAdapter.addMoreDatas(medias);
			} else {
				// An empty list gets one blank UserMedia so the grid shows a single cell. The
				// caller's list is changed in place.
				UserMedia media =  new UserMedia();
				medias.add(media);
				mediaAdapter.addMoreDatas(medias);
				videoInviteTip.setVisibility(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.VIDEO_TIP, true)?View.VISIBLE:View.GONE);;
			}
		}else{
			// A null result is treated like an empty one: one blank cell, with the invite tip
			// shown unless VIDEO_TIP is false (default true).
			List<UserMedia> list = new ArrayList<>();
			UserMedia media =  new UserMedia();
			list.add(media);
			mediaAdapter.addMoreDatas(list);
			videoInviteTip.setVisibility(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.VIDEO_TIP, true)?View.VISIBLE:View.GONE);
		}
	}

	/**
	 * 刷新列表数据
	 * 
	 * @param users
	 * @param loadType 1: 刷新, 2: 加载更多
	 */
	public void onGirlsLoaded(List<UserModel> users, int loadType) {
		if (users != null) {
			// This is measured before the index 0 entry is added and matches the page size of 12
			// in loadGirls. A page of 12 keeps loading more; a page of 7 ends it.
			hasMoreData  = (users.size() >= 12);
			switch (loadType) {
			case 1:
				girlList.clear();
				// On refresh, an empty UserModel is put at index 0 of the caller's list. Because
				// girlList receives the same list, its indices match adapter positions; for
				// example, 12 loaded users become 13 entries.
				users.add(0,new UserModel());
				userListAdapter.clear();
				userListAdapter.setDatas(users);
				break;
			case 2:
				userListAdapter.addMoreDatas(users);
				break;
			}
			// girlList must get exactly what the adapter got, or onRVItemClick would greet the
			// wrong user.
			girlList.addAll(users);
		}
	}

	public void setEmptyLayoutVisible(boolean visible) {
		emptyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void endRefreshing() {
		if (recyclerview_refresh != null)
			recyclerview_refresh.beginRefreshing();
	}

	/**
	 * 列表点击事件
	 */
	@Override
	public void onRVItemClick(ViewGroup parent, View view, int position) {
		if (position == -1)
			return;
		// After a refresh, position 0 is the blank UserModel added in onGirlsLoaded.
		UserModel target = girlList.get(position);
		new RecommendGreetTask(this).sendGreet(target.getUserId());
	}

	public void onBannersLoaded(List<BannerModel> bannerList) {
		if (bannerList == null || bannerList.size() == 0)
			return;
		userListAdapter.setBannerList(bannerList);
		// Each non-empty call adds another banner view; the container is not cleared here.
		if (headerView != null) {
			bannerContainer.addView(BannerViews.createBannerView(this,
					bannerList));
			userListAdapter.setHeaderView(headerView);
		}
	}

	/**
	 * This runs the auto-login request, not a banner request; banners come from loadHomeInfo.
	 */
	public void loadBanners() {
		AutoLoginTask task = new AutoLoginTask(this);
		task.autoLogin(0);
	}

	public void showLoginErrorDialog() {
		new ConfirmDialog(this)
				.build()
				.setMessageCentered()
				.setMessage(
						"网络问题！系统自动登录失败，可以点击重试可自动登录",
						false)
				.setCancelable(false)
				.setPositiveButton("重试", new MainGirlRefreshListener(this))
				.setNegativeButton("退出软件稍后重试", new MainGirlLogoutListener(this))
				.show();
	}

	public void updatePunchCardButton() {
		ConfigModel configModel = AiAiUtil.getConfigModel();
		// With no config, or no punch-card need, the button is hidden. Otherwise the gif, text and
		// background all follow isPunchCard.
		if (configModel != null && configModel.isNeedPunchCard()) {
			ImageLoader.loadGif(this,
					AppGlobals.currentUser.isPunchCard() ? R.drawable.gif_clock_rest : R.drawable.gif_clock_start,
					image_clock_gif);
			text_clock.setText(AppGlobals.currentUser.isPunchCard() ? "暂停休息"
					: "开始聊天");
			btn_clock.setBackgroundResource(AppGlobals.currentUser.isPunchCard() ? R.drawable.btn_clock_rest : R.drawable.btn_clock_start);
			btn_clock.setVisibility(View.VISIBLE);
		} else {
			btn_clock.setVisibility(View.GONE);
		}
	}

	/**
	 * 更新首页UI
	 */
	public void refreshUserInfo() {
		// The freeze dialog follows the current user's state on every resume.
		if (AppGlobals.currentUser.isFreeze()) {
			showFreezeDialog();
		} else {
			dismissFreezeDialog();
		}
		updatePunchCardButton();
		ImageLoader.loadImage(this, CircleCrop.getInstance(this),
				AppGlobals.currentUser.getFace(), avatarImage,
				AiAiUtil.getHeadDefaultRroundPhoto(AppGlobals.currentUser
						.getSex()));
		nickText.setText(AppGlobals.currentUser.getNick());
		ratePriceText.setText(AppGlobals.currentUser.getRatePrice() + "金币/分钟");
		pointText.setText(AppGlobals.currentUser.getPoint() + "");
		aiCoinText.setText(AppGlobals.currentUser.getAiCoin() + "");
		fansText.setText(AppGlobals.currentUser.getFans() + "");
		followsText.setText(AppGlobals.currentUser.getFollows() + "");
		answerRateText.setText("接听率" + AppGlobals.currentUser.getAnswerRate()
				+ "%");
		starRating
				.setRating(AiAiUtil.getGirlRating(AppGlobals.currentUser
						.getStarLevel()));

		fansLayout.setOnClickListener(new MainGirlUserInfoListener(this));
		incomeLayout.setOnClickListener(new MainGirlPointShopListener(this));
		answerLayout.setOnClickListener(new MainGirlRechargeListener(this));
		videoInviteTip.setOnClickListener(new MainGirlVideoTipDismissListener(this));
	}

	public void loadHomeInfo() {
		BannerTask task = new BannerTask(this);
		task.loadBanners(0);
	}

	public void resetRefreshState() {
		recyclerview_refresh.endRefreshing();
		recyclerview_refresh.endLoadingMore();
		// Hides the loading-more view once a page came back shorter than 12.
		recyclerview_refresh.setIsShowLoadingMoreView(hasMoreData);
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// The page number rises before the request; a refresh resets it to 1.
		pageIndex++;
		loadGirls(pageIndex, 2);
		return true;
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		pageIndex = 1;
		loadGirls(pageIndex, 1);
		loadMediaList();
		UserInfoTask task = new UserInfoTask(this);
		task.requestUserInfo(AppGlobals.currentUser.getUserId());
	}

	@OnClick({ R.id.bell, R.id.back, R.id.btn_clock })
	void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			startActivity(new Intent(this, SettingGirlActivity.class));
			break;
		case R.id.bell:
			startActivity(new Intent(this, MessageGirlActivity.class));
			break;
		case R.id.btn_clock:
			// Starting work punches at once, but going to rest asks for confirmation first.
			if (!AppGlobals.currentUser.isPunchCard()) {
				GirlPunchTask task = new GirlPunchTask(this);
				task.punch(true);
			} else {
				new ConfirmDialog(this)
						.build()
						.setCancelable(true)
						.setMessageCentered() 
						.setMessage(
								"休息后将不再出现在热门列表中,且不会收到视频约会邀请提示,影响收益.\n确定休息吗?",
								false)
						.setPositiveButton("确定", new MainGirlRequestListener(this))
						.setNegativeButton("取消", new MainGirlNoOpClickListener(this))
						.show();
			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.girl_main_activity);
		ButterKnife.bind(this);
		// finish() does not end onCreate, so a duplicate instance still registers messageReceiver
		// below and stays balanced with the unregisterReceiver call in onDestroy. The static
		// isActive is set in onResume and cleared in onDestroy, so only a live, already-resumed
		// instance makes a new one close.
		if(isActive) finish();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.garvoza.zbx.NEW_MESSAGE");
		filter.addAction("com.garvoza.zbx.WEALTH_REFRESH");
		filter.addAction("com.garvoza.zbx.REFRESH_MAIN_GIRL");
		filter.addAction("com.garvoza.zbx.NEED_UPDATE_USER_INFO");
		registerReceiver(messageReceiver, filter);
		initViews();
		ConfigTask task = new ConfigTask(this);
		task.loadConfig(0);
		loadHomeInfo();
		// Despite its name, endRefreshing calls beginRefreshing, which starts the first page load
		// through the delegate set in initViews. initViews must therefore run before it.
		endRefreshing();
		loadBanners();
		// The waiting-switch request is made only for users whose auth equals AUTH.
		if (AppGlobals.currentUser.getAuth() == AuthStateEnum.AUTH
				.getType()) {
			WaitingSwitchTask waitingSwitchTask = new WaitingSwitchTask(this);
			waitingSwitchTask.requestWaiting(0);
		}
		try {
			// The own versionCode is kept in AppGlobals.mode and sent to the update check. If the
			// package lookup fails, the update check is skipped.
			AppGlobals.mode = getApplicationContext().getPackageManager()
					.getPackageInfo(getPackageName(), 0).versionCode;
			CheckUpdateTask cutask = new CheckUpdateTask(this);
			cutask.checkUpdate(AppGlobals.mode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		AppGlobals.userOnlineStatus.clear();
		PushManager.getInstance().initialize(getApplicationContext());
		// The push alias is the user id as a string.
		PushManager.getInstance().bindAlias(this, "" + AppGlobals.currentUser.getUserId());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isActive = false;
		AiAiApplication.getInstance().stopHeartBeat();
		unregisterReceiver(messageReceiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Two presses within 2000 ms exit. Presses at 0 and 1500 ms exit, while presses at 0
			// and 2500 ms show the toast again.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				lastBackPressTime = System.currentTimeMillis();
				Toast.makeText(this, "再按一次退出！", Toast.LENGTH_SHORT).show();;
			} else {
				 finish();
				 super.onBackPressed();
			}
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	protected void onResume() {
		super.onResume();
		//现实未读消息
		updateUnreadCount();
		// Set here, not in onCreate, so an instance counts as active only once it has resumed.
		isActive = true;
		refreshUserInfo();
		// The heartbeat is started only when not running, and it is stopped in onDestroy.
		if (!AiAiApplication.getInstance().isHeartBeatRunning()) {
			AiAiApplication.getInstance().startHeartBeat();
		}
	}

	private BroadcastReceiver messageReceiver = new MainGirlBroadcastReceiver(this);

	private Ringtone alertRingtone = null;
	private Vibrator vibrator = null;
	

	
}
