// Stand-in for ShareSDK's Platform (third-party sign-in): authorising ends in the listener's onError unless a test has called setAccount.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private static final HashMap<String, PlatformDb> ACCOUNTS = new HashMap<String, PlatformDb>();

    private PlatformActionListener listener;
    private PlatformDb db = new PlatformDb(null, null, null, null);

    /** Tests only: the account that authorising on the named platform signs in as (null userId: none). */
    public static void setAccount(String name, String userId, String userName, String userIcon, String userGender) {
        ACCOUNTS.put(name, new PlatformDb(userId, userName, userIcon, userGender));
    }

    public abstract String getName();

    protected HashMap<String, Object> userInfo(PlatformDb account) {
        return new HashMap<String, Object>();
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isValid() {
        return db.getUserId() != null;
    }

    public void removeAccount() {
        db = new PlatformDb(null, null, null, null);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here; in ShareSDK, passing true stops authorisation through the platform's installed
     * client app.
     */
    public void SSOSetting(boolean disabled) {
    }

    public void showUser(String account) {
        final PlatformDb signedIn = ACCOUNTS.get(getName());
        // Results arrive on the main looper here, whereas ShareSDK calls the listener back on a
        // worker thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (signedIn == null || signedIn.getUserId() == null) {
                    listener.onError(Platform.this, ACTION_USER_INFOR, new Throwable("未授权"));
                    return;
                }
                db = signedIn;
                listener.onComplete(Platform.this, ACTION_USER_INFOR, userInfo(signedIn));
            }
        });
    }
}
