// Replacement for the Easemob IM SDK 2.x: EMChat; init reads the IM server address from the application's meta-data AIAI_URL.
package com.easemob.chat;

import android.content.Context;
import android.content.pm.PackageManager;

public class EMChat {
    private static final EMChat instance = new EMChat();

    public static EMChat getInstance() {
        return instance;
    }

    public void init(Context context) {
        EMChatManager manager = EMChatManager.getInstance();
        manager.appContext = context.getApplicationContext();
        try {
            manager.serverUrl = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("AIAI_URL");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().currentUser != null;
    }

    public void setAppInited() {
    }

    /**
     * Ignored: no credentials are kept, so nothing logs in at init, unlike the real SDK's
     * auto-login.
     */
    public void setAutoLogin(boolean autoLogin) {
    }

    public void setDebugMode(boolean debugMode) {
    }

    public void setEnv(EMChatConfig.EMEnvMode mode) {
    }
}
