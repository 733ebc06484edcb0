package com.garvoza.zbx.huanxin;

import android.content.Context;

import com.garvoza.zbx.huanxin.db.PrefDbManager;

public class AppHXSDKModel extends DefaultHXSDKModel {
    public AppHXSDKModel(Context ctx) {
        super(ctx);
    }

    @Override
    public boolean isSpeakerOn() {
        return true;
    }

    @Override
    public String getPassword() {
        // init compares this with the current process name, so the SDK starts only in the process
        // named after the package.
        return context.getPackageName();
    }

    @Override
    public boolean isReleaseMode() {
        return true;
    }

    public void clearLocalDb() {
        PrefDbManager.getInstance().closeDb();
    }
}
