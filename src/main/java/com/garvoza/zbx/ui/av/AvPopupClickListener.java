/*
 * Routes clicks from the price popup's buttons: close asks for exit confirmation, top-up opens the
 * recharge screen, and report opens the report screen for the other party in the call.
 */
package com.garvoza.zbx.ui.av;

import android.content.Intent;
import android.view.View;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.ui.activity.AccusationActivity;
import com.garvoza.zbx.ui.activity.RechargeActivity;

class AvPopupClickListener implements View.OnClickListener {
    final AvPricePopup popupOwner;

    AvPopupClickListener(AvPricePopup popup) {
        popupOwner = popup;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.av_popup_close_button:
                popupOwner.showExitDialog();
                break;
            case R.id.av_popup_coin_topup:
                popupOwner.activity.startActivity(new Intent(popupOwner.activity, RechargeActivity.class));
                break;
            case R.id.av_popup_report_button:
                // The reported id is the opposite party: when otherUser is the current user the id
                // comes from tempUser, otherwise from otherUser.
                popupOwner.activity.startActivity(new Intent(popupOwner.activity, AccusationActivity.class).putExtra("Tuid",
                        AppGlobals.otherUser.getUserId() == AppGlobals.currentUser.getUserId() ? AppGlobals.tempUser.getUserId() : AppGlobals.otherUser.getUserId()));
                break;
        }
        // Runs after every click, matched id or not, so each button also closes the popup.
        popupOwner.popupWindow.dismiss();
    }
}
