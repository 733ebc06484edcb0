/*
 * Receives the result of an asynchronous Easemob login and hands each outcome to a Runnable posted
 * on the activity's UI thread. On success it loads groups and conversations and marks the app as
 * inited, then posts LoginSuccessRunnable; an exception during that loading posts
 * LoginFailureRunnable instead. Errors post LoginErrorRunnable with the SDK message, and the
 * stored manager and credentials let that runnable log in again.
 */
package com.garvoza.zbx.huanxin;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.garvoza.zbx.ui.activity.BaseActivity;

/*** 环信登陆 */
class ChatLoginCallback implements EMCallBack {
    final ChatManager manager;
    final BaseActivity activity;
    final String username;
    final String password;


    ChatLoginCallback(ChatManager manager2, BaseActivity mActivity, String username2, String password2) {
        
        manager = manager2;
        activity = mActivity;
        username = username2;
        password = password2;
    }

    @Override
    public void onProgress(int progress, final String status) {

    }

    @Override
    public void onSuccess() {
        try {
            
            // 环信异步登陆的，登陆后会回调这个方法，查询所有的群组
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
            EMChat.getInstance().setAppInited();
            activity.runOnUiThread(new LoginSuccessRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new LoginFailureRunnable(this));
        }
    }

    @Override
    public void onError(int errorCode, final String errorMessage) {
        
        activity.runOnUiThread(new LoginErrorRunnable(this, errorMessage));
    }
}
