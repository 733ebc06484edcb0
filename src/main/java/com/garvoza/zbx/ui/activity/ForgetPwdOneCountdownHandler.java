/*
 * Each message refreshes the get-code button from the activity's countdownSeconds; the handler
 * only reads the count while it is positive and never lowers it itself.
 */
package com.garvoza.zbx.ui.activity;

import android.os.Handler;
import android.os.Message;

/** 刷新获取验证码按钮的倒计时文字 */
class ForgetPwdOneCountdownHandler extends Handler{
  final ForgetPasswordOneActivity activity;

  ForgetPwdOneCountdownHandler(ForgetPasswordOneActivity activity){
    this.activity = activity;
  }

  public void handleMessage(Message message)
  {
    if (activity.countdownSeconds > 0)
    {
      activity.mGetCodeTv.setText(activity.countdownSeconds + "秒再获取");
    }
    else
    {
      // At 0 or below, the button gets its normal label back, is enabled again, and the count is
      // reset to 60 for the next request.
      activity.mGetCodeTv.setText("获取验证码");
      activity.mGetCodeTv.setEnabled(true);
      activity.countdownSeconds = 60;
    }
  }
}
