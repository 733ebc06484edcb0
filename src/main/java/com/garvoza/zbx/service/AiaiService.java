/*
 * A bindable service that only logs its lifecycle events and hands out a new AiaiBinder holding
 * this instance on each bind.
 */
package com.garvoza.zbx.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.garvoza.zbx.util.LogUtil;

public class AiaiService extends Service {

    @Override
    public void onCreate() {
        LogUtil.d("AiaiService onCreate()");
    }

    @Override
    public void onDestroy() {
        LogUtil.d("AiaiService onDestroy()");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.d("AiaiService onUnbind()");
        // Returning false means onRebind is not called when clients bind again.
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.d("AiaiService onBind()");
        return new AiaiBinder(this);
    }

}
