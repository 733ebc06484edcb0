/*
 * Routes broadcasts for the video-call screen to the AvActivity given at construction, matching
 * the intent action against fixed action strings and calling into that activity or its interaction
 * view. Chat messages, the start and result of a morra game, the end of a game, notifications and
 * the remote side quitting each take their own branch. The checks are separate ifs rather than
 * else-ifs, but the action strings all differ, so at most one branch runs per broadcast.
 */
package com.garvoza.zbx.ui.av;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.garvoza.zbx.model.game.MorraResultModel;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.PropertiesUtil;
import com.garvoza.zbx.util.PropertiesUtil.SpKey;
import com.garvoza.zbx.util.StringUtil;

class AvBroadcastReceiver extends BroadcastReceiver {
    final AvActivity activity;

    AvBroadcastReceiver(AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent inIntent) {
        String action = inIntent.getAction();
        Log.d("AvActivity", "WL_DEBUG onReceive action = " + action);
        // A quit only closes the screen when its RoomNum extra equals the stored ROOM_ID. Both
        // default to 0, so a missing extra matches when no room id is saved. A quit for any other
        // room is ignored.
        if (action.equals("com.garvoza.zbx.QUIT_VIDEO")) {
            int anchorId = inIntent.getIntExtra("RoomNum", 0);
            if (anchorId != PropertiesUtil.getInstance().getInt(SpKey.ROOM_ID, 0)) {
                return;
            }
            Toast.makeText(activity, "对方已退出视频通讯", Toast.LENGTH_SHORT).show();
            activity.finish();
        }

        // The boolean passed to addMessage separates incoming messages (false) from messages this
        // side sent successfully (true).
        if (action.equals("com.garvoza.zbx.AV_CHAT_GET")) {
            EMMessage message = inIntent.getParcelableExtra("Message");
            activity.interactionView.addMessage(message, false);
        }

        if (action.equals("com.garvoza.zbx.AV_CHAT_SUCCESS")) {
            EMMessage message = inIntent.getParcelableExtra("Message");
            activity.interactionView.addMessage(message, true);
        }

        if (action.equals("com.garvoza.zbx.CREATE_MORRA")) {
            try {
                EMMessage message = inIntent.getParcelableExtra("Message");
                // The "mid" attribute arrives as a string and is parsed to a Long before it is
                // handed to updateTimer. An EaseMobException from the attribute lookup is only
                // printed, and the broadcast is dropped.
                Long mid = Long.parseLong(message.getStringAttribute("mid"));
                activity.updateTimer(mid);
            } catch (EaseMobException e) {
                e.printStackTrace();
            }
        }

        if (action.equals("com.garvoza.zbx.MORRA_RESULT")) {
            try {
                EMMessage message = inIntent.getParcelableExtra("Message");
                String resultStr = message.getStringAttribute("resultStr");
                // A blank result string cannot be parsed, so the player gets a toast and the
                // interaction is reset instead of a result being shown.
                if (StringUtil.isBlank(resultStr)) {
                    activity.showCustomToast("猜拳结果有异常");
                    activity.resetInteraction();
                    return;
                }
                MorraResultModel resultModel = JsonUtil.Json2T(resultStr, MorraResultModel.class);
                activity.showMorraResult(resultModel);
            } catch (EaseMobException e) {
                e.printStackTrace();
            }
        }

        if (action.equals("com.garvoza.zbx.FINISH_GAME")) {
            activity.resetInteraction();
        }

        if (action.equals("com.garvoza.zbx.NOTIFICATION")) {
            activity.interactionView.showMarquee();
        }
    }
}
