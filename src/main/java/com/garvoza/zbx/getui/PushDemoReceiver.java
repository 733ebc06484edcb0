/*
 * Receives broadcasts from the push SDK and handles two actions: pass-through message data and
 * client ID delivery. For message data it first acknowledges receipt to the SDK, then parses the
 * payload JSON as a TransPush envelope. It then parses the envelope's content a second time
 * according to the transport type. A video application opens the call screen, and a notice is
 * stored in two AppGlobals collections and announced with an app broadcast. Unparsable payloads
 * and unknown types are ignored.
 */
package com.garvoza.zbx.getui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.PushConsts;
import com.igexin.sdk.PushManager;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.enums.AiNotificationTypeEnum;
import com.garvoza.zbx.model.getui.NotificationMsgModel;
import com.garvoza.zbx.model.getui.TransPush;
import com.garvoza.zbx.model.getui.VideoNotificationModel;
import com.garvoza.zbx.ui.activity.Calling_Woman_Activity;
import com.garvoza.zbx.ui.activity.StartActivity;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.LogUtil;
import com.garvoza.zbx.util.SystemUtil;



/**
 * 继承 {@link BroadcastReceiver}, 用于接收及处理个推消息。
 */
public class PushDemoReceiver extends BroadcastReceiver {

	public static StringBuilder messageBuffer = new StringBuilder();

    public PushDemoReceiver()
    {
        super();
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));

		switch (bundle.getInt("action")) {

		case PushConsts.GET_MSG_DATA:
			// 获取透传数据
			byte[] payload = bundle.getByteArray("payload");

			String taskid = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");

			// 第三方回执调用接口
			boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
			System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

            if (payload != null) {
                // Decodes the bytes with the platform default charset.
                String msgStr = new String(payload);
                TransPush tp = JsonUtil.Json2T(msgStr,TransPush.class);
                if(tp!=null){
                    AiNotificationTypeEnum type = AiNotificationTypeEnum.getType(tp.getTransType());
                    if(type!=null){
                        switch (type){
                            case VIDEO_APPLY:
                                final VideoNotificationModel videoApply=JsonUtil.Json2T(tp.getContent(),VideoNotificationModel.class);
                                // When the process is alive, both activities are started at once
                                // so the call screen sits above StartActivity. A receiver context
                                // has no task of its own, so the first intent needs
                                // FLAG_ACTIVITY_NEW_TASK.
                                if (SystemUtil.isAppAlive(context, "com.garvoza.zbx")) {
                                    Log.i("NotificationReceiver", "the app process is alive");
                                    Intent intentStart = new Intent(context,StartActivity.class);
                                    intentStart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Intent callIntent = new Intent(context, Calling_Woman_Activity.class);
                                    callIntent.putExtra("com.garvoza.zbx.EXTRA_BUNDLE", videoApply);
                                    context.startActivities(new Intent[]{intentStart,callIntent});
                                }else{
                                    Log.i("NotificationReceiver","the app process is dead");
                                    // With no live process, the parsed application is attached to
                                    // the package's launch intent instead. If there is no launch
                                    // intent, nothing is started.
                                    Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.garvoza.zbx");
                                    if (launch != null) {
                                        launch.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        launch.putExtra("com.garvoza.zbx.EXTRA_BUNDLE",videoApply);
                                        context.startActivity(launch);
                                    }
                                }
                                break;
                            case NOTIFICATION_ALL:
                                NotificationMsgModel nmm=JsonUtil.Json2T(tp.getContent(),NotificationMsgModel.class);
                                // The same object goes into both collections before the broadcast
                                // is sent, so anything reacting to the broadcast can already find
                                // it.
                                AppGlobals.pendingNotifications.add(nmm);
                                AppGlobals.shownNotifications.add(nmm);
                                context.sendBroadcast(new Intent("com.garvoza.zbx.NOTIFICATION"));
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

			break;

		case PushConsts.GET_CLIENTID:
			// 获取ClientID(CID)
            String cid = bundle.getString("clientid");
            LogUtil.d("cid-----------------"+cid);
			break;

		default:
			break;
		}
	}

}
