package com.garvoza.zbx.huanxin;

import com.easemob.chat.EMChatManager;
import com.garvoza.zbx.ui.activity.BaseActivity;

/**
 * 封装聊天信息
 */
public class ChatManager {

    private static ChatManager instance = null;

    /**
     * Created on first call and reused afterwards.
     */
    public static ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    private int loginState = 1;

    /**
     * 登出环信
     */
    public void logout(BaseActivity mActivity) {
        
        // The logout result is handled by a LogoutCallback bound to this manager and the activity.
        HuanxinManager.getInstance().logout(true, new LogoutCallback(this, mActivity));
    }

    /**
     * 登陆环信
     * @param mActivity
     * @param username
     * @param password
     */
    public void login(BaseActivity mActivity, final String username, final String password) {
        
        // Login is asynchronous. ChatLoginCallback keeps the credentials so its error path can call
        // login again.
        EMChatManager.getInstance().login(username, password, new ChatLoginCallback(this, mActivity, username, password));
    }
}
