/*
 * Handles a tap in the pay-way dialog. The tapped view's id picks ALI_PAY or WX_PAY and its label,
 * then the activity applies the choice and the dialog closes.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.R;
import com.garvoza.zbx.enums.PayWay;

class RechargePayWayClickListener implements View.OnClickListener {
  final RechargeActivity activity;
  RechargePayWayClickListener(RechargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.aliPay_item_layout:
        activity.payWay = PayWay.ALI_PAY;
        activity.text_payway.setText("支付宝");
        break;
      case R.id.wxPay_item_layout:
        activity.payWay = PayWay.WX_PAY;
        activity.text_payway.setText("微信");
        break;
    }
    // An id that matches neither case leaves payWay as it was, so the old choice is applied again
    // and the dialog still closes.
    activity.selectPayWay(activity.payWay);
    activity.payDialog.dismiss();
  }
}
