/*
 * Holds one process-wide session object that starts the Easemob chat SDK once, applies chat
 * options taken from a model, and passes connection events to hooks that subclasses can override.
 * A subclass supplies the model through createModel, and its constructor stores the new object as
 * the static instance that getInstance returns. init must run first, because the other methods
 * read model, appContext or chatHelper, which init sets. logout clears the current user and the
 * local sync flags before it asks the SDK to log out, and SessionLogoutCallback passes the result
 * on.
 */
package com.garvoza.zbx.huanxin;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatConfig;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装帐号信息：环信
 */
public abstract class AccountSession {
	/**
	 * Set by the constructor, so it holds the most recently constructed subclass and stays null
	 * until one exists.
	 */
	private static AccountSession instance = null;
	
	protected Context appContext = null;
	protected HXSDKModel model = null;
	protected EMConnectionListener connectionListener = null;
	protected String appKey = null;
	protected String currentUser = null;
	private boolean initialized = false;
	protected MessageHandler chatHelper = null;

	private List<Object> contacts;
	private List<Object> groups;
	private List<Object> blacklist;
	
	private boolean contactsSynced = false;
	private boolean groupsSynced = false;
	private boolean conversationsSynced = false;

	private boolean useRoster = false;
	private boolean requireAck = false;
	private boolean requireDeliveryAck = false;
	private boolean pendingReadAck = false;

	public static AccountSession getInstance() {
		return instance;
	}

	protected AccountSession() {
		instance = this;
	}

	protected void initChatOptions() {
		Log.d("HXSDKHelper", "init HuanXin Options");

		// 获取到EMChatOptions对象
		EMChatOptions options = EMChatManager.getInstance().getChatOptions();
		// 设置添加好友时是否自动同意
		options.setAcceptInvitationAlways(model.isAcceptInvitationAlways());
		options.setUseRoster(model.isSpeakerOn());
		// 设置是否需要已读回执
		options.setRequireAck(model.isRequireAck());
		// 设置是否需要已送达回执
		options.setRequireDeliveryAck(model.isRequireDeliveryAck());
		// set number of messages to load in chatting window
		options.setNumberOfMessagesLoaded(10);

		// Runs from init after the SDK is initialized. The handler comes from a factory that
		// subclasses can override, and it gets the application context before the notification
		// provider is attached.
		chatHelper = createChatHelper();
		chatHelper.init(appContext);

		// The default factory returns null, so the handler gets a null provider unless a subclass
		// overrides createNotificationProvider.
		NotificationProvider notifyProvider = createNotificationProvider();
		chatHelper.setNotificationProvider(notifyProvider);
	}

	protected abstract HXSDKModel createModel();
	protected MessageHandler createChatHelper(){
		return new MessageHandler();
	}

	protected NotificationProvider createNotificationProvider() {
		return null;
	}

	public HXSDKModel getModel() {
		return model;
	}

	public Context getAppContext() {
		return appContext;
	}

	public String getAppKey() {
		// The model's getUsername value is cached on the first call, so a later change in the
		// model is not picked up.
		if (appKey == null) {
			appKey = model.getUsername();
		}
		return appKey;
	}

	public MessageHandler getChatHelper() {
		return chatHelper;
	}

	public void setCurrentUser(String username) {
		// save to share preference
		if (model.savePassword(username)) {
			currentUser = username;
		}
	}



	public void logout(boolean unbindDeviceToken, final EMCallBack callBack) {
		// Local state is cleared before the SDK call, so it is reset even if the SDK logout later
		// reports an error.
		setCurrentUser(null);
		resetFlags();

		EMChatManager.getInstance().logout(unbindDeviceToken,
				new SessionLogoutCallback(this, callBack));
	}

	public String getCurrentUserName() {
		return currentUser;
	}

	public boolean isLoggedIn() {
		return EMChat.getInstance().isLoggedIn();
	}

	/**
	 * Scans the running processes for pid and returns that process's name only when the package
	 * manager can resolve an application by that name. An exception from the lookup skips the
	 * entry, and the method returns null when no entry resolves.
	 */
	private String getProcessName(int pid) {
		ActivityManager am = (ActivityManager) appContext
				.getSystemService(Context.ACTIVITY_SERVICE);

		for (RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
			if (processInfo.pid == pid) {
				PackageManager pm = appContext.getPackageManager();
				try {
					// 只返回能查到应用信息的进程名
					ApplicationInfo applicationInfo = pm.getApplicationInfo(
							processInfo.processName,
							PackageManager.GET_META_DATA);
					pm.getApplicationLabel(applicationInfo);
					return processInfo.processName;
				} catch (Exception e) {
				}
			}
		}

		return null;
	}

	/**
	 * Returns false without setting initialized when the current process name is null or differs,
	 * ignoring case, from model.getPassword(), so a later call tries again. Once initialized,
	 * further calls return true and do nothing. Example: in a process whose name adds a suffix to
	 * that value, the comparison fails and the SDK is not started.
	 */
	public synchronized boolean init(Context context) {
		if (!initialized) {
			appContext = context;

			model = createModel();
			// A null from createModel falls back to DefaultHXSDKModel.
			if(model == null)  {
				model = new DefaultHXSDKModel(appContext);
			}
			
			String processAppName = getProcessName(android.os.Process.myPid());
			Log.d("HXSDKHelper", "process app name : " + processAppName);

			if (processAppName == null
					|| !processAppName.equalsIgnoreCase(model.getPassword())) {
				Log.e("HXSDKHelper", "enter the service process!");
				return false;
			}

			// The SDK's init, environment and debug mode are set before initChatOptions, which
			// reads and changes the SDK's chat options.
			EMChat.getInstance().init(context);

			if (model.isSandboxMode()) {
				EMChat.getInstance().setEnv(EMChatConfig.EMEnvMode.EMSandboxMode);
			}
			// debug mode, you'd better set it to false, if you want release your App officially.
			if (model.isReleaseMode()) {
				EMChat.getInstance().setDebugMode(false);
			}
			Log.d("HXSDKHelper", "initialize EMChat SDK");

			initChatOptions();

			// 设置全局监听
			registerConnectionListener();

			contacts = new ArrayList<>();
			groups = new ArrayList<>();
			blacklist = new ArrayList<>();

			useRoster = model.isNotifyOnMessage();
			requireAck = model.isShowNotificationDetail();
			requireDeliveryAck = model.isAutoAcceptCall();

			initialized = true;
		}
		return true;
	}

	protected void registerConnectionListener() {
		Log.d("HXSDKHelper", "init listener");
		connectionListener = new HXConnectionListener(this);
		EMChatManager.getInstance().addConnectionListener(connectionListener);
	}

	// hook up points
	protected void onConnectedHook() {
	}

	protected void onAccountRemoved() {

	}

	protected void onConnectionConflict() {

	}

	protected void onOtherDisconnect(int errorCode) {

	}

	/**
	 * Synchronized like init. It clears the sync flags, turns off the model's tone and vibration
	 * settings, and zeroes the flags that init copied from the model. It needs model to be set, so
	 * a call before init throws NullPointerException.
	 */
	synchronized void resetFlags() {
		contactsSynced = false;
		groupsSynced = false;
		conversationsSynced = false;

		model.setVibrateAndPlayToneOn(false);
		model.setPlayToneOn(false);
		model.setVibrateOn(false);
		useRoster = false;
		requireAck = false;
		requireDeliveryAck = false;
		pendingReadAck = false;
	}

}
