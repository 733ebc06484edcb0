/*
 * Dispatches app broadcasts for the main screen by their action string. A refused call updates an
 * open calling screen, and an accepted call for the stored room starts video. New messages refresh
 * the unread count and play an alert. Other actions open the recharge dialog, run the first-show
 * logic, set the redirect flag, refresh the auth button, or queue an evaluation message on the
 * activity's handler.
 */
package com.garvoza.zbx.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.model.EndVideoResult;
import com.garvoza.zbx.net.task.StartVideoTask;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.PropertiesUtil;

/** 主页面接收视频通话、消息、余额等广播 */
class MainBroadcastReceiver extends BroadcastReceiver
{
  final MainActivity activity;

  MainBroadcastReceiver(MainActivity activity){
    this.activity = activity;
  }

  public void onReceive(Context context, Intent intent)
{
  String action = intent.getAction();
  if (action.equals("com.garvoza.zbx.RECEIVER_REFUSE_VIDEO"))
  {
    Calling_Man_Activity callingManActivity = BaseActivity.getActivity(Calling_Man_Activity.class);
    if (callingManActivity != null) {
      callingManActivity.showCallStatus("对方暂时不方便接通视频\n您可再呼一次或换人",false);
    }
  }
  else if (action.equals("com.garvoza.zbx.RECEIVER_AGREE_VIDEO"))
  {
    // RoomNum falls back to 0 and the stored room ID also defaults to 0; an agreement naming a
    // room other than the stored one is dropped here.
    int roomNum = intent.getIntExtra("RoomNum", 0);
    if (roomNum != PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.ROOM_ID, 0)) {
      return;
    }
    new StartVideoTask(activity).startVideo(AppGlobals.tempUser.getUserId(), AppGlobals.otherUser.getUserId(), roomNum);
  }
  if ((!com.garvoza.zbx.util.StringUtil.isBlank(action)) && (action.equals("com.garvoza.zbx.NEW_MESSAGE"))) {
    activity.updateUnreadCount();
    activity.playAlert();
  }
  if (action.equals("com.garvoza.zbx.COIN_UNENOUGH")) {
    activity.showRechargeDialog();
  }
  if (action.equals("com.garvoza.zbx.NOTIFICATION")) {
    activity.onFirstShow();
  }
  if (action.equals("com.garvoza.zbx.CHANGE_MAIN"))
  {
    activity.redirectToGirl = true;
  }
  if (action.equals("com.garvoza.zbx.CHANGE_MAIN_AUTH_BTN"))
  {
    // The user is refreshed from AppGlobals first, so the auth button is redrawn from the current
    // user.
    activity.user = AppGlobals.currentUser;
    activity.updateAuthButton();
  }
  if (action.equals("com.garvoza.zbx.NEED_EVALUATE")) {
    EMMessage emMessage = (EMMessage)intent.getParcelableExtra("Message");
    if (emMessage != null) {
      // The content attribute is parsed as JSON into an EndVideoResult, which is posted as what 2
      // to the activity's handler after 500 ms; if reading fails, only the trace is printed.
      try
      {
        String str = emMessage.getStringAttribute("content");
        EndVideoResult result = JsonUtil.Json2T(str, EndVideoResult.class);
        Message message = new Message();
        message.what = 2;
        Bundle bundle = new Bundle();
        bundle.putSerializable("EndVideoResult", result);
        message.setData(bundle);
        activity.handler.sendMessageDelayed(message, 500L);
      } catch (EaseMobException e) {
        e.printStackTrace();
      }
    }
  }
}
}
