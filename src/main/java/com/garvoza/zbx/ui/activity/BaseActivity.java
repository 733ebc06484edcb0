/*
 * Base class for the app's screens, holding shared lifecycle handling and UI helpers. Each
 * instance whose `control` flag is true adds itself to the static activityCache in onCreate and is
 * removed in onDestroy, so static helpers can finish all screens, finish all but one, or find one
 * by class. onCreate also writes the display width, height and density into static fields.
 * onResume and onPause report the current activity to AiAiApplication, TCAgent and HuanxinManager.
 * The class also offers dialog, toast and soft-keyboard helpers, plus empty RTC callback hooks for
 * subclasses to override.
 */
package com.garvoza.zbx.ui.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.easemob.chat.EMChatManager;
import com.igexin.sdk.PushManager;
import com.tendcloud.tenddata.TCAgent;
import com.garvoza.zbx.AiAiApplication;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.huanxin.HuanxinManager;
import com.garvoza.zbx.net.task.UserBalanceTask;
import com.garvoza.zbx.view.HandyTextView;
import com.garvoza.zbx.widget.dialog.ConfirmDialog;
import com.garvoza.zbx.widget.dialog.LoadingDialog;
import com.garvoza.zbx.widget.dialog.MessageDialog;

import io.agora.rtc.IRtcEngineEventHandler.AudioVolumeInfo;
import io.agora.rtc.IRtcEngineEventHandler.RtcStats;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
	/**
	 * Overwritten by every onCreate and read as static values; they stay 0 until the first
	 * BaseActivity is created.
	 */
	public static int mScreenWidth;
	public static int mScreenHeight;
	public static float mDensity;
	/**
	 * Set to this in onCreate and passed to Glide.with in onStop.
	 */
	public BaseActivity mBaseContext;
	/**
	 * Live activities in creation order, shared by the static helpers; it is a plain ArrayList
	 * with no locking, touched from lifecycle callbacks on the main thread.
	 */
	public static final List<BaseActivity> activityCache = new ArrayList<>();
	/**
	 * Read in both onCreate and onDestroy, so a subclass must set it before super.onCreate and
	 * keep it unchanged, or the registry goes out of step.
	 */
	protected boolean control = true; // 任务控制,true的话用activity栈进行跟踪管理
	/**
	 * Fetched lazily by isCurrentActivity and kept for later calls.
	 */
	ActivityManager activityManager;
	/**
	 * Kept so showFreezeDialog does not stack a second copy and dismissFreezeDialog can close it.
	 */
	Dialog freezeDialog;
	private static final String packageName = "com.garvoza.zbx";
	/**
	 * One loading dialog reused by showProgressDialog; it is reset to null after a successful
	 * dismiss, so the next show builds a fresh one.
	 */
	private LoadingDialog dialog = null;

	/**
	 * Finishes every registered activity and empties the registry through the iterator, since
	 * removing from the list inside the loop would throw ConcurrentModificationException; the
	 * later onDestroy remove then finds nothing.
	 */
	public static void clearAll() {
		if (activityCache != null && activityCache.size() > 0) {
			for (Iterator<BaseActivity> iterator = activityCache.iterator(); iterator.hasNext(); ) {
				BaseActivity activity = iterator.next();
				activity.finish();
				iterator.remove();
			}
		}
	}

	/**
	 * Keeps only the given instance, compared by reference; null or an unregistered activity
	 * finishes all. Example: registry [A,B,C], keep B, so A and C are finished, and the logs show
	 * 3 then 1.
	 */
	public static void clearAllExcept(BaseActivity baseActivity) {
		if (activityCache != null && activityCache.size() > 0) {
			Log.d("baseActivity", "before clear alive:" + activityCache.size());
			for (Iterator<BaseActivity> iterator = activityCache.iterator(); iterator.hasNext(); ) {
				BaseActivity activity = iterator.next();
				if (activity != baseActivity) {
					activity.finish();
					iterator.remove();
				}
			}
			Log.d("baseActivity", "after clear alive:" + activityCache.size());
		}

	}

	/**
	 * get activity instance
	 *
	 * @param <T>
	 * @param clazz
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getActivity(Class<T> clazz) {
		// Scans in registration order and returns the first instance whose class is clazz or a
		// subclass of it, or null if none matches.
		for (BaseActivity activity : activityCache) {
			if (clazz.isAssignableFrom(activity.getClass())) {
				return (T) activity;
			}
		}
		return null;
	}

	public static void refreshWealth(BaseActivity activity) {
		// Same balance request that onActivityResult makes for request code 1000.
		new UserBalanceTask(activity).requestBalance(0);
	}

	private boolean isTop() {
		ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		// Takes the top activity of the most recent task; get(0) expects at least one task to be
		// returned.
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
		if (cn.getPackageName().equals(packageName))
			return true;
		return false;
	}

	public void dismissFreezeDialog() {
		// The null check covers the case where showFreezeDialog was never called.
		if (null != freezeDialog && freezeDialog.isShowing()) {
			freezeDialog.dismiss();
		}
	}

	public void dismissProgressDialog() {
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
				// Cleared only after dismiss succeeds; if dismiss throws, the reference is kept.
				dialog = null;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 隐藏软键盘
	 */
	public void hidenSoftInput() {
		// getCurrentFocus may be null when no view has focus; the resulting exception is
		// swallowed, so the call then does nothing.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			try {
				//noinspection ConstantConditions
				imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * 判断是当前Activity吗
	 *
	 * @return
	 */
	public boolean isCurrentActivity() {
		if (activityManager == null) {
			activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		}
		// True only when the top activity of the most recent task has this exact class name, so
		// another instance of the same class also matches.
		String currentActivityName = this.getClass().getName();
		List<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(1);
		String activityName = taskInfos.get(0).topActivity.getClassName();
		return currentActivityName.equals(activityName);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only code 1000 is handled, by refreshing the balance; overriding subclasses must call
		// super to keep this.
		switch (requestCode) {
		case 1000:
			new UserBalanceTask(this).requestBalance(0);
			break;
		}
	}

	/**
	 * 语音质量
	 *
	 * @param uid
	 * @param quality
	 * @param delay
	 * @param lost
	 */
	public void onAudioQuality(int uid, int quality, short delay, short lost) {
	}

	/**
	 * This and the other empty hooks down to onVideoTransportQuality take RTC engine event data;
	 * the base class ignores them, and subclasses override the ones they need.
	 */
	public void onAudioRecorderException(int error) {
	}

	/**
	 * 语音传输质量
	 *
	 * @param uid
	 * @param delay
	 * @param lost
	 */
	public void onAudioTransportQuality(int uid, short delay, short lost) {
	}

	public void onAudioVolumeIndication(AudioVolumeInfo[] speakers,
			int totalVolume) {
	}

	/**
	 * 摄像头开启
	 */
	public void onCameraReady() {
	}

	/**
	 * 连接丢失
	 */
	public void onConnectionLost() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBaseContext = this;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		mScreenWidth = dm.widthPixels;
		mScreenHeight = dm.heightPixels;
		mDensity = dm.density;
		// Registration depends on the flag at this moment.
		if (control) {
			activityCache.add(this);
		}
	}

	@Override
	protected void onDestroy() {
		Log.d("baseActivity", this + "destory remove this from broadcast");
		if (control) {
			// Uses the flag again, so changing it after onCreate can leave a finished activity in
			// the registry.
			activityCache.remove(this);
		}
		// The Glide memory cache and bitmap pool are cleared on every destroy, so images decode
		// again in later screens; System.gc below is only a request to the VM.
		Glide.get((Context) this).clearMemory();
		Glide.get((Context) this).getBitmapPool().clearMemory();
		System.gc();
		super.onDestroy();
	}

	/**
	 * 发生错误
	 *
	 * @param err
	 */
	public void onError(int err) {
	}

	/**
	 * 第一帧视频
	 *
	 * @param width
	 * @param height
	 * @param elapsed
	 */
	public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
	}

	/**
	 * 第一帧远程视频
	 *
	 * @param uid
	 * @param width
	 * @param height
	 * @param elapsed
	 */
	public void onFirstRemoteVideoDecoded(int uid, int width, int height,
			int elapsed) {
	}

	/**
	 * 第一帧远程视频
	 *
	 * @param uid
	 * @param width
	 * @param height
	 * @param elapsed
	 * @param extra
	 */
	public void onFirstRemoteVideoFrame(int uid, int width, int height,
			int elapsed, int extra) {
	}

	/**
	 * 成功加入某一通道
	 *
	 * @param channel
	 * @param uid
	 * @param elapsed
	 */
	public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.i(this.getClass().getName(), "keydown:" + keyCode);
		switch (keyCode) {
		// 返回键进行自定义处理
		case KeyEvent.KEYCODE_BACK:
			// Back always finishes without calling super.onKeyDown, so onBackPressed handling does
			// not run; other keys return false without calling super.
			finish();
			return true;
		case KeyEvent.KEYCODE_MENU:
			openOptionsMenu();
			return true;
		}
		return false;
	}

	/**
	 * 离开
	 *
	 * @param stats
	 */
	public void onLeaveChannel(RtcStats stats) {
	}

	/**
	 * 本地视频状态
	 *
	 * @param sentBitrate
	 * @param sentFrameRate
	 * @param encoderOutputFrameRate
	 * @param rendererOutputFrameRate
	 * @param captureFrameRate
	 */
	public void onLocalVideoStat(int sentBitrate, int sentFrameRate,
			int encoderOutputFrameRate, int rendererOutputFrameRate,
			int captureFrameRate) {
	}

	/**
	 * 媒体引擎事件
	 *
	 * @param evt
	 */
	public void onMediaEngineEvent(int evt) {
	}

	/**
	 * 网络质量
	 *
	 * @param quality
	 */
	public void onNetworkQuality(int quality) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("baseActivity", this + " pause");
		TCAgent.onPause(this);
		// Pairs with onResume: current activity is cleared here, but top activity is left set, so
		// it keeps the last resumed screen.
		AiAiApplication.getInstance().setCurrentActivity(null);
		((HuanxinManager)HuanxinManager.getInstance()).removeActivity(this);
	}

	public void onRecap(byte[] recap) {
	}

	public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
	}

	public void onRemoteVideoStat(int uid, int delay, int receivedBitrate,
			int receivedFrameRate, int rendererOutputFrameRate,
			int rendererRenderFrameRate) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("baseActivity", this + " resume");
		// Both application fields point at this screen while it is in the foreground.
		AiAiApplication.getInstance().setCurrentActivity(this);
		AiAiApplication.getInstance().setTopActivity(this);
		TCAgent.onResume(this);
		((HuanxinManager)HuanxinManager.getInstance()).addActivity(this);
		// Called on every resume of any registered screen.
		EMChatManager.getInstance().activityResumed();
	}

	@Override
	protected void onStart() {
		Log.d("baseActivity", this + " start");
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Passes the stop to the Glide request manager for this activity before the framework
		// stop.
		Glide.with(mBaseContext).onStop();
		super.onStop();
	}

	/**
	 * rtc evt
	 *
	 * @param stats
	 */
	public void onUpdateSessionStats(RtcStats stats) {
	}

	public void onUserBitrateChanged(int uid, boolean low) {
	}

	public void onUserJoined(int uid, int elapsed) {
	}

	public void onUserMuteAudio(int uid, boolean muted) {
	}

	public void onUserMuteVideo(int uid, boolean muted) {
	}

	public void onUserOffline(int uid) {
	}

	/**
	 * 视频传输质量
	 *
	 * @param uid
	 * @param delay
	 * @param lost
	 */
	public void onVideoTransportQuality(int uid, short delay, short lost) {
	}

	public void reLogin() {
		// Order: finish every registered activity, unbind the push alias made from the user id as
		// a string, then start LoginActivity from this already-finishing activity.
		clearAll();
		if (AppGlobals.currentUser != null) {
			PushManager.getInstance().unBindAlias(this,  AppGlobals.currentUser.getUserId()+"", true);
		}
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);

	}

	protected void showAlertDialog(String title, String message) {
		new MessageDialog(this).build().setTitle(title).setMessage(message).show();
	}

	protected void showAlertDialog(String title, String message,
			int textColorId, String positiveText,
			View.OnClickListener positiveListener, String negativeText,
			View.OnClickListener negativeListener) {
		// Builds a message dialog with a title, message and two buttons; textColorId is not passed
		// on.
		new MessageDialog(this).build().setTitle(title).setMessage(message)
				.setConfirmButton(positiveText, positiveListener)
				.setCancelButton(negativeText, negativeListener).show();
	}

	protected void showAlertDialog(String title, String pmessage,
			View.OnClickListener positiveListener, String negativeText,
			View.OnClickListener negativeListener) {
		// The title argument fills the message text and pmessage labels the confirm button.
		new MessageDialog(this).build().setMessage(title)
				.setConfirmButton(pmessage, positiveListener)
				.setCancelButton(negativeText, negativeListener).show();
	}

	protected void showAlertDialog(String title, String pmessage,
			View.OnClickListener positiveListener, String negativeText,
			View.OnClickListener negativeListener,
			DialogInterface.OnCancelListener cancelListener) {
		// Same as the overload above plus a cancel listener on the dialog.
		new MessageDialog(this).build().setMessage(title)
				.setConfirmButton(pmessage, positiveListener)
				.setCancelButton(negativeText, negativeListener)
				.setCancelListener(cancelListener).show();
	}

	/***
	 * 自定义Toast提示.
	 *
	 */
	public void showCustomToast(String textHint) {
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated with no parent; the text goes into tv_message, and the toast shows centered for
		// a short time.
		View layout = inflater.inflate(R.layout.view_toast,null);
		HandyTextView text = (HandyTextView) layout.findViewById(R.id.tv_message);
		text.setText(textHint);

		Toast toast = new Toast(this);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	@SuppressWarnings("deprecation")
	public void showFreezeDialog() {
		// A new dialog is built only when none is showing, so a dismissed one gets replaced.
		if (null == freezeDialog || !freezeDialog.isShowing()) {
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.freeze_dialog, null);
			LinearLayout layout = (LinearLayout) view
					.findViewById(R.id.ll_container);

			Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			freezeDialog = new Dialog(this, R.style.dialog);
			freezeDialog.setContentView(view);
			freezeDialog.setCancelable(false);
			// Width is 85% of the display width, e.g. 1080 px gives 918; setCancelable(false)
			// means only dismissFreezeDialog closes it.
			layout.setLayoutParams(new FrameLayout.LayoutParams(
					(int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
			freezeDialog.show();
		}
	}

	protected void showLongToast(int messageResId) {
		Toast.makeText(this, getString(messageResId), Toast.LENGTH_LONG).show();
	}

	protected void showLongToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * dialog.showProgressDialog
	 * 
	 * @param context
	 */
	public void showProgressDialog(Context context) {
		// The context is used only when the dialog is first created; later calls reuse it even if
		// given another context.
		if (dialog == null) {
			dialog = new LoadingDialog(context, R.style.dialog);
		}
		if (dialog != null) {
			if (!dialog.isShowing()) {
				try {
					// A show failure, such as on a closed window, is printed and ignored.
					dialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	// 充值
	public void showRechargeDialog() {
		// Low-balance prompt with a centered message, using OpenRechargeClickListener and
		// BaseEmptyClickListener for its two buttons.
		new ConfirmDialog(this)
				.build()
				.setMessageCentered()
				.setMessage("官人，您的余额不足哦~", false)
				.setPositiveButton("立即购买金币",
						new OpenRechargeClickListener(this))
				.setNegativeButton("再看看", new BaseEmptyClickListener(this)).show();
	}

	protected void showShortToast(int messageResId) {
		Toast.makeText(this, getString(messageResId), Toast.LENGTH_SHORT).show();
	}

	protected void showShortToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	public void showSoftInput(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Nothing is shown when the input method manager is not active; exceptions are printed.
		if (imm.isActive()) {
			try {
				imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	protected void startActivity(String action, Bundle bundle) {
		Intent intent = new Intent();
		intent.setAction(action);
		// A null bundle gives an intent with the action only.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

}
