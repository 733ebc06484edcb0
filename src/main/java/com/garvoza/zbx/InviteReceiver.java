/*
 * Handles the two video-call actions registered in onCreate. An invite stores the room number and
 * opens Calling_Woman_Activity. A refusal clears the stored room and closes the calling and AV
 * screens if they are open.
 */
package com.garvoza.zbx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.Calling_Woman_Activity;
import com.garvoza.zbx.ui.av.AvActivity;
import com.garvoza.zbx.util.PropertiesUtil;
import com.garvoza.zbx.util.PropertiesUtil.SpKey;

class InviteReceiver extends BroadcastReceiver {
    final AiAiApplication application;

    InviteReceiver(AiAiApplication application) {
        this.application = application;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.garvoza.zbx.SENDER_VIDEO_INVITE")) {
            // A missing RoomNum extra yields 0, the same value that means no room. For example,
            // RoomNum 1234 is stored as ROOM_ID and passed on as the roomId extra. The activity
            // needs FLAG_ACTIVITY_NEW_TASK because it is started outside an Activity.
            int roomNum = intent.getIntExtra("RoomNum", 0);
            PropertiesUtil.getInstance().setInt(SpKey.ROOM_ID, roomNum);
            //接受视频请求的主动跳页面
            application.startActivity(new Intent(AiAiApplication.getInstance(), Calling_Woman_Activity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("roomId", roomNum));

        } else if (action.equals("com.garvoza.zbx.SENDER_REFUSE_VIDEO")) {
            //对方拒绝视频请求
            Toast.makeText(AiAiApplication.instance, "对方取消了视频", Toast.LENGTH_SHORT).show();
            // Resetting to 0 means later reads see no pending room.
            PropertiesUtil.getInstance().setInt(SpKey.ROOM_ID, 0);
            // getActivity can return null when the screen is not open, so each finish call is
            // guarded.
            BaseActivity act = BaseActivity.getActivity(Calling_Woman_Activity.class);
            if (act != null)
                act.finish();
            act = BaseActivity.getActivity(AvActivity.class);
            if (act != null)
                act.finish();
        }

    }

}
