/*
 * Handles incoming call broadcasts: it returns at once when no user is logged in, otherwise it
 * reads the caller and call type extras and logs the call.
 */
package com.garvoza.zbx.huanxin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.util.EMLog;
import com.garvoza.zbx.huanxin.HuanxinManager;

public class CallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if(!HuanxinManager.getInstance().isLoggedIn()){
			return;
		}
		String from = intent.getStringExtra("from");
		String type = intent.getStringExtra("type");
		if ("video".equals(type)) {
		}
		EMLog.d("CallReceiver", "app received a incoming call");
	}

}
