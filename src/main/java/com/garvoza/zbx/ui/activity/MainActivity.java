/*
 * Runs the home screen: two pager pages (a hot list and an attention list) plus a sliding side
 * menu that shows the current user. onCreate binds views, registers a broadcast receiver, builds
 * the pages, starts config loading, auto login and an update check, binds push to the user id, and
 * begins refreshing the hot list. Hot-page videos follow the pager: they stop while dragging, on
 * the second page and on pause, and visible items are rechecked when the hot page shows again.
 * List data and state come back in through the public setters.
 */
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
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.easemob.chat.EMChatManager;
import com.igexin.sdk.PushManager;
import com.garvoza.zbx.AiAiApplication;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.RichTextFormatter;
import com.garvoza.zbx.enums.AuthStateEnum;
import com.garvoza.zbx.model.getui.NotificationMsgModel;
import com.garvoza.zbx.model.main.AttGirlFriendModel;
import com.garvoza.zbx.model.main.BannerModel;
import com.garvoza.zbx.model.main.HotGirlFriendModel;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.task.AutoLoginTask;
import com.garvoza.zbx.net.task.CheckUpdateTask;
import com.garvoza.zbx.net.task.ConfigTask;
import com.garvoza.zbx.ui.subview.MainAttenListView;
import com.garvoza.zbx.ui.subview.MainHotListView;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.PropertiesUtil;
import com.garvoza.zbx.view.DragLayout;
import com.garvoza.zbx.view.MyRelativeLayout;
import com.garvoza.zbx.widget.PageAdapter;
import com.garvoza.zbx.widget.dialog.ConfirmDialog;
import com.garvoza.zbx.widget.image.CircleCrop;
import com.garvoza.zbx.widget.image.CircularImage;
import com.garvoza.zbx.widget.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 男用户首页：热门、关注两页，侧滑菜单
 */
public class MainActivity extends BaseActivity {

	@Bind(R.id.drag_layout)
	DragLayout drag_layout;
	@Bind(R.id.layout_main)
	MyRelativeLayout layout_main;
	@Bind(R.id.image_userhead)
	CircularImage image_userhead;
	@Bind(R.id.text_msg_num)
	TextView text_msg_num;
	@Bind(R.id.text_tab_hot)
	TextView text_tab_hot;
	@Bind(R.id.text_tab_atten)
	TextView text_tab_atten;
	@Bind(R.id.main_pager)
	ViewPager main_pager;
	@Bind(R.id.layout_marquee)
	LinearLayout layout_marquee;// 通知横幅
	@Bind(R.id.text_marquee)
	TextView text_marquee;
	@Bind(R.id.layout_main_tip)
	LinearLayout layout_main_tip;
	@Bind(R.id.image_menu_head)
	CircularImage image_menu_head;
	@Bind(R.id.text_menu_nick)
	TextView text_menu_nick;
	@Bind(R.id.text_menu_coin)
	TextView text_menu_coin;
	@Bind(R.id.text_menu_auth)
	TextView text_menu_auth;// 认证按钮

	/**
	 * Built in initViews rather than bound, because they are the pager's pages. Every page
	 * callback and setter below dereferences them.
	 */
	MainHotListView hotView;
	MainAttenListView attenView;

	/**
	 * Copy of AppGlobals.currentUser, taken in onCreate and re-read in refreshFreezeState. Push
	 * binding, the auth checks and the menu text all read it without a null check.
	 */
	UserModel user;
	/**
	 * Read only in onResume. When true, that method switches to MainGirlActivity and finishes this
	 * activity.
	 */
	boolean redirectToGirl = false;
	/**
	 * onFirstShow schedules message 1 on this handler with the notification's display time, and
	 * onSecondShow removes it.
	 */
	Handler handler = new MainActivityHandler(this);

	/**
	 * Receives the eight actions registered in onCreate. onDestroy unregisters it, so registration
	 * and unregistration must stay paired.
	 */
	private BroadcastReceiver mainReceiver = new MainBroadcastReceiver(this);
	/**
	 * Stays null when the device has no default notification sound, and playAlert checks for that.
	 */
	private Ringtone alertRingtone = null;
	private Vibrator vibrator = null;
	/**
	 * Time of the last back press that showed the exit toast. It starts at 0, so the first press
	 * always falls outside the 2000 ms window.
	 */
	private long lastBackPressTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Must follow setContentView, so the bound fields exist before initViews uses them.
		ButterKnife.bind(this);
		user = AppGlobals.currentUser;
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.garvoza.zbx.RECEIVER_REFUSE_VIDEO");
		filter.addAction("com.garvoza.zbx.RECEIVER_AGREE_VIDEO");
		filter.addAction("com.garvoza.zbx.NEW_MESSAGE");
		filter.addAction("com.garvoza.zbx.COIN_UNENOUGH");
		filter.addAction("com.garvoza.zbx.NOTIFICATION");
		filter.addAction("com.garvoza.zbx.CHANGE_MAIN");
		filter.addAction("com.garvoza.zbx.CHANGE_MAIN_AUTH_BTN");
		filter.addAction("com.garvoza.zbx.NEED_EVALUATE");
		registerReceiver(mainReceiver, filter);
		// Order matters here. initViews creates hotView, which the last statement refreshes.
		// refreshFreezeState inside initViews reads user, which is set above.
		initViews();
		requestHomeConfig();
		try {
			// The installed versionCode is stored in AppGlobals.mode and passed to the update
			// check. If the package lookup fails, the check is skipped and only the stack trace is
			// printed.
			AppGlobals.mode = getApplicationContext().getPackageManager()
					.getPackageInfo(getPackageName(), 0).versionCode;
			new CheckUpdateTask(this).checkUpdate(AppGlobals.mode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Starts with an empty online-status collection.
		AppGlobals.userOnlineStatus.clear();
		PushManager.getInstance().initialize(getApplicationContext());
		// The push alias is the user id turned into a string, so user must already be set.
		PushManager.getInstance().bindAlias(this, "" + user.getUserId());
		// 开始加载热门
		hotView.startRefreshing();
	}

	public void initViews() {
		layout_main.setDragLayout(drag_layout);
		drag_layout.setDragListener(new MainHeaderSlideListener(this));
		hotView = new MainHotListView(this);
		attenView = new MainAttenListView(this);
		// The order of the pages fixes the indexes used everywhere else: 0 is hot and 1 is
		// attention.
		List<View> pages = new ArrayList<View>();
		pages.add(hotView);
		pages.add(attenView);
		main_pager.setAdapter(new PageAdapter(pages));
		// Called directly because the pager does not report its first page. This colours the hot
		// tab and checks hot items before any data has arrived.
		onPageSelected(0);
		// The auth tip shows unless AUTH_BEFORE is stored as false; a missing key counts as true.
		setMainTipVisible(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.AUTH_BEFORE, true));
		refreshFreezeState();
		// A null URI means no default notification sound is set, and alertRingtone then stays
		// null.
		Uri notificationUri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION);
		if (notificationUri != null) {
			alertRingtone = RingtoneManager.getRingtone(this, notificationUri);
		}
		vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
		((AiAiApplication) getApplication()).initRtcEngine("YOUR_AGORA_APP_ID");
	}

	@OnClick({ R.id.image_userhead, R.id.bell, R.id.text_tab_hot, R.id.text_tab_atten, R.id.layout_main_tip,
			R.id.layout_menu_user, R.id.text_menu_coin, R.id.text_menu_edit, R.id.text_menu_auth, R.id.text_menu_setting })
	void onClick(View v) {
		// Each branch is chosen by view id; an id not listed does nothing.
		switch (v.getId()) {
		case R.id.image_userhead:
			drag_layout.open();
			break;
		case R.id.bell:
			startActivity(new Intent(this, MessageActivity.class));
			break;
		case R.id.text_tab_hot:
			main_pager.setCurrentItem(0);
			break;
		case R.id.text_tab_atten:
			main_pager.setCurrentItem(1);
			break;
		case R.id.layout_main_tip:
		case R.id.text_menu_auth:
			// Under review shows a toast, already verified does nothing, and every other auth
			// state opens AuthPhotoActivity.
			if (user.getAuth() == AuthStateEnum.AUTHING.getType()) {
				showCustomToast("认证审核中,请耐心等待");
			} else if (user.getAuth() != AuthStateEnum.AUTH.getType()) {
				startActivity(new Intent(this, AuthPhotoActivity.class));
			}
			break;
		case R.id.layout_menu_user:
			startActivity(new Intent(this, UserInfo_Man_Activity.class));
			break;
		case R.id.text_menu_coin:
			startActivity(new Intent(this, RechargeActivity.class));
			break;
		case R.id.text_menu_edit:
			startActivity(new Intent(this, UserInfoEditActivity.class));
			break;
		case R.id.text_menu_setting:
			startActivity(new Intent(this, SettingActivity.class));
			break;
		}
	}

	@OnPageChange(R.id.main_pager)
	void onPageSelected(int position) {
		// The selected tab gets main_color and the other gets a fixed grey.
		text_tab_hot.setTextColor(position == 0 ? getResources().getColor(R.color.main_color) : 0xFF999999);
		text_tab_atten.setTextColor(position == 1 ? getResources().getColor(R.color.main_color) : 0xFF999999);
		// Any position other than 0 counts as the attention page. Hot videos stop there, and the
		// attention list refreshes only while it has no data, so in practice only on the first
		// visit.
		if (position == 0) {
			hotView.checkVisibleItems();
		} else {
			hotView.stopAllVideos();
			if (!attenView.hasData()) {
				attenView.beginRefreshing();
			}
		}
	}

	@OnPageChange(value = R.id.main_pager, callback = OnPageChange.Callback.PAGE_SCROLL_STATE_CHANGED)
	void onPageStateChanged(int state) {
		// 拖动时暂停视频，停在热门页时恢复
		if (state == 1) {
			// 1 is ViewPager's dragging state and 0 its idle state. The settling state, 2, matches
			// neither branch, so nothing happens until the pager comes to rest.
			hotView.stopAllVideos();
		} else if (state == 0 && main_pager.getCurrentItem() == 0) {
			hotView.checkVisibleItems();
		}
	}

	/**
	 * Shows the chat SDK's total unread count on the badge and hides the badge at 0. The text is
	 * set even while hidden.
	 */
	final void updateUnreadCount() {
		int count = EMChatManager.getInstance().getUnreadMsgsCount();
		text_msg_num.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		text_msg_num.setText(count + "");
	}

	/**
	 * Plays the notification sound and a 200 ms vibration. Each has its own preference
	 * ("ring_on_off", "vibrate_on_off", both on by default) and is skipped if the device gave no
	 * ringtone or vibrator.
	 */
	final void playAlert() {
		if (PropertiesUtil.getInstance().getBoolean("ring_on_off", true) && alertRingtone != null) {
			alertRingtone.play();
		}
		if (PropertiesUtil.getInstance().getBoolean("vibrate_on_off", true) && vibrator != null) {
			vibrator.vibrate(200);
		}
	}

	/**
	 * 显示通知横幅的第一条
	 */
	void onFirstShow() {
		// Only the head of AppGlobals.pendingNotifications is shown, and this method does not
		// remove it. An empty list leaves the banner as it is.
		if (AppGlobals.pendingNotifications.size() > 0) {
			NotificationMsgModel model = AppGlobals.pendingNotifications.get(0);
			layout_marquee.setVisibility(View.VISIBLE);
			text_marquee.setText(RichTextFormatter.colorize(model.getMsg()));
			// Selecting the TextView is what lets its marquee scroll.
			text_marquee.setSelected(true);
			// Removing an earlier message 1 first means a new banner restarts the timer instead of
			// inheriting the previous one's pending message.
			handler.removeMessages(1);
			// getDisplayTime is used as the delay in milliseconds.
			handler.sendEmptyMessageDelayed(1, model.getDisplayTime());
		}
	}

	/**
	 * 隐藏通知横幅
	 */
	void onSecondShow() {
		// Cancels the pending message 1, so it cannot arrive after the banner is already gone.
		handler.removeMessages(1);
		layout_marquee.setVisibility(View.GONE);
	}

	/**
	 * Maps user.getAuth() to the AuthStateEnum with the same type, defaulting to NOT_AUTH when
	 * none matches. If several constants share a type, the last one wins.
	 */
	void updateAuthButton() {
		AuthStateEnum state = AuthStateEnum.NOT_AUTH;
		for (AuthStateEnum e : AuthStateEnum.values()) {
			if (e.getType() == user.getAuth()) {
				state = e;
			}
		}
		// The case numbers 1 to 4 are values from AuthStateSwitchMap.authStateOrdinals indexed by
		// ordinal. Any other value leaves the text unchanged.
		switch (AuthStateSwitchMap.authStateOrdinals[state.ordinal()]) {
		case 1:
			text_menu_auth.setText("申请成为主播");
			break;
		case 2:
			text_menu_auth.setText("已认证");
			break;
		case 3:
			text_menu_auth.setText("认证失败,重新申请");
			break;
		case 4:
			text_menu_auth.setText("认证审核中");
			break;
		}
	}

	/**
	 * Starts the config load and then auto login, each with argument 0 and built with this
	 * activity.
	 */
	void requestHomeConfig() {
		new ConfigTask(this).loadConfig(0);
		new AutoLoginTask(this).autoLogin(0);
	}

	public void showNetworkErrorDialog() {
		// Built with setCancelable(false) and two choices: retry through MainActionClickListener,
		// or quit through MainClearAllClickListener.
		new ConfirmDialog(this)
				.build()
				.setMessageCentered()
				.setMessage("网络问题！系统自动登录失败，可以点击重试可自动登录", false)
				.setCancelable(false)
				.setPositiveButton("重试", new MainActionClickListener(this))
				.setNegativeButton("退出软件稍后重试", new MainClearAllClickListener(this))
				.show();
	}

	/**
	 * 冻结状态和侧滑菜单的用户信息
	 */
	public void refreshFreezeState() {
		// Re-reads AppGlobals.currentUser first, so the freeze dialog and menu follow any change
		// made elsewhere. initViews and onResume both call this method.
		user = AppGlobals.currentUser;
		if (user.isFreeze()) {
			showFreezeDialog();
		} else {
			dismissFreezeDialog();
		}
		// Both avatars load the same face with a circle crop and fall back to a default image
		// picked by sex.
		ImageLoader.loadImage(this, CircleCrop.getInstance(this), user.getFace(), image_userhead,
				AiAiUtil.getHeadDefaultRroundPhoto(user.getSex()));
		ImageLoader.loadImage(this, CircleCrop.getInstance(this), user.getFace(), image_menu_head,
				AiAiUtil.getHeadDefaultRroundPhoto(user.getSex()));
		text_menu_nick.setText(user.getNick());
		text_menu_coin.setText("我的金币 " + user.getAiCoin());
		updateAuthButton();
	}

	public void setBanners(List<BannerModel> banners) {
		hotView.setBanners(banners);
	}

	/**
	 * These setters pass data straight to the page views. They need hotView and attenView, so they
	 * only work after initViews.
	 */
	public void setHotData(List<HotGirlFriendModel> list, int listType) {
		hotView.setData(list, listType);
	}

	public void refreshHotList() {
		hotView.finishRefresh();
	}

	public void setAttentionData(List<AttGirlFriendModel> list, int listType) {
		attenView.setData(list, listType);
	}

	public void refreshAttentionList() {
		attenView.endRefreshing();
	}

	public void updateHotItem(int videoState, int position) {
		hotView.updateVideoState(videoState, position);
	}

	public void playFirstVideo() {
		hotView.playFirstVideo();
	}

	public void setMainTipVisible(boolean visible) {
		layout_main_tip.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 审核通过后切换到主播首页
		if (redirectToGirl) {
			// Returns right away, so none of the refresh work below runs on an activity that is
			// finishing.
			startActivity(new Intent(this, MainGirlActivity.class));
			finish();
			return;
		}
		updateUnreadCount();
		refreshFreezeState();
		// Matches onPageSelected: visible hot items are rechecked only while page 0 is current.
		if (main_pager.getCurrentItem() == 0) {
			hotView.checkVisibleItems();
		}
		// Starts the application heartbeat only if it is not already running; onDestroy stops it.
		if (!AiAiApplication.getInstance().isHeartBeatRunning()) {
			AiAiApplication.getInstance().startHeartBeat();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops hot videos whenever the screen leaves the foreground. onResume rechecks the
		// visible items afterwards.
		hotView.stopAllVideos();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the heartbeat and unregisters the receiver that onCreate registered.
		AiAiApplication.getInstance().stopHeartBeat();
		unregisterReceiver(mainReceiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Press back twice to exit. A press more than 2000 ms after the last toast shows the
			// toast and restarts the window, and a press inside it finishes. For example, presses
			// at 10000 and 11500 exit, while presses at 10000 and 12500 only show two toasts.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				lastBackPressTime = System.currentTimeMillis();
				Toast.makeText(this, "再按一次退出！", Toast.LENGTH_SHORT).show();
			} else {
				finish();
				super.onBackPressed();
			}
			// Back is always consumed here; all other keys go to the default handling.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
