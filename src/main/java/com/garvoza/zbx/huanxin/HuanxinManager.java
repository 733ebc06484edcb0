/*
 * Adapts the AccountSession base to this app's Easemob chat setup. It supplies its own settings
 * model, message handler and notification provider. When connection listeners are registered, it
 * adds an incoming-call receiver plus event and chat-room listeners. It tracks open BaseActivity
 * instances so that notifyMessage raises a system notification only when none is tracked.
 * getSocketTip turns a message's socketType into display text and, for video requests, fills
 * shared AppGlobals fields. Logout ends any current call first and wraps the caller's callback so
 * local contact data is cleared on success.
 */
package com.garvoza.zbx.huanxin;

import android.content.Context;
import android.content.IntentFilter;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.garvoza.zbx.AiAiApplication;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.enums.SocketEnum;
import com.garvoza.zbx.huanxin.db.RobotUser;
import com.garvoza.zbx.huanxin.db.User;
import com.garvoza.zbx.huanxin.receiver.CallReceiver;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 环信管理类
 *
 */
public class HuanxinManager extends AccountSession {

    protected EMEventListener eventListener = null;
    private Map<String, User> contactUsers;
    private Map<String, RobotUser> robotUsers;

    private CallReceiver callReceiver;
    /**
     * Tracked activities are kept newest first.
     */
    List<BaseActivity> activities = new ArrayList<BaseActivity>();

    @Override
    protected void initChatOptions() {
        super.initChatOptions();

        EMChatManager.getInstance().getChatOptions().allowChatroomOwnerLeave(getChatSettings().isSoundOn());

    }

    public void addActivity(BaseActivity activity) {
        if (!activities.contains(activity)) {
            // Duplicates are ignored, and a new activity goes to index 0.
            activities.add(0, activity);
        }

    }

    public void setRobotUsers(Map<String, RobotUser> robotUsers) {
        this.robotUsers = robotUsers;
    }

    @Override
    public void logout(boolean unbind, EMCallBack callback) {
        // endCurrentCall catches its own exceptions, so a failed hang-up still lets logout
        // proceed.
        endCurrentCall();
        super.logout(unbind, new LogoutCleanupCallback(this, callback));
    }

    @Override
    public synchronized boolean init(Context context) {
        // The extra SDK setup runs only when the base init succeeds, and its boolean result is
        // passed through.
        if (super.init(context)) {
            EMChatManager.getInstance().setGCMProjectNumber("YOUR_GCM_PROJECT_NUMBER");

            return true;
        }
        return false;
    }

    public boolean notifyMessage(EMMessage message) {
        // While any tracked activity exists, nothing is posted and false is returned. Otherwise
        // the shared session's chat helper handles the message.
        if (activities.size() > 0) {
            return false;
        }

        AccountSession.getInstance().getChatHelper().notifyNewMessage(message);

        return true;

    }

    public String getSocketTip(EMMessage message) {
        String tip = "";
        int socketType = message.getIntAttribute("socketType", 0);
        // REPLY and REPLY_CANCEL leave the tip as an empty string. An unmapped type logs and
        // returns a fixed text.
        switch (SocketEnum.getType(socketType)) {
            case VIDEO_END:  // 挂断
                tip = "对方已退出视频通讯";
                break;
            case REPLY:  // 同意
                break;
            case REPLY_CANCEL:  // 拒绝
                break;
            case VIDEO: // 请求
                // Parses the "user" attribute as JSON into tempUser, then records the message's
                // "follow" flag under that user's id (false if absent). The nickname forms the
                // tip.
                AppGlobals.tempUser = JsonUtil.Json2T(message.getStringAttribute("user", ""), UserModel.class);
                AppGlobals.otherUser = AppGlobals.currentUser;
                AppGlobals.userOnlineStatus.put(AppGlobals.tempUser.getUserId(), message.getBooleanAttribute("follow", false));
                tip = AppGlobals.tempUser.getNick() + " 向你申请视频聊天!";
                break;
            case VIDEO_CANCEL:  // 取消
                tip = "对方已取消视频";
                break;
            default:
                LogUtil.d("未知类型Socket");
                tip = "未知类型Socket";
                break;
        }

        return tip;
    }


    @Override
    protected void registerConnectionListener() {
        super.registerConnectionListener();

        IntentFilter callFilter = new IntentFilter(EMChatManager.getInstance().getIncomingCallBroadcastAction());

        // A single receiver instance is created once and reused if registration happens again.
        if (callReceiver == null) {
            callReceiver = new CallReceiver();
        }

        appContext.registerReceiver(callReceiver, callFilter);

        // Each call creates and registers a fresh HXEventListener and ChatRoomChangeListener.
        registerListeners();
    }

    public void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }

    public void setContactUsers(Map<String, User> contactUsers) {
        this.contactUsers = contactUsers;
    }

    protected void registerListeners() {
        eventListener = new HXEventListener(this);

        //注册消息事件监听
        EMChatManager.getInstance().registerEventListener(eventListener);

        EMChatManager.getInstance().addChatRoomChangeListener(new ChatRoomChangeListener(this));
    }

    @Override
    protected NotificationProvider createNotificationProvider() {
        return new ChatNotifierProvider(this);
    }

    @Override
    protected void onConnectionConflict() {
        AiAiApplication.getInstance().forceLogout();
    }

    @Override
    protected void onAccountRemoved() {
        Toast.makeText(appContext, "环信重新连接 + onCurrentAccountRemoved()", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected HXSDKModel createModel() {
        return new AppHXSDKModel(appContext);
    }

    @Override
    public MessageHandler createChatHelper() {
        return new NewMessageHandler(this);
    }

    public AppHXSDKModel getChatSettings() {
        // Relies on createModel returning an AppHXSDKModel, and getModel returns this same object.
        return (AppHXSDKModel) model;
    }

    void endCurrentCall() {
        try {
            EMChatManager.getInstance().endCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public HXSDKModel getModel() {
        return getChatSettings();
    }

}
