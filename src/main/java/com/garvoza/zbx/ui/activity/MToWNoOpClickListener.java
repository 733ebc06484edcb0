package com.garvoza.zbx.ui.activity;

/**
 * Click listener for the M-to-W user screen whose onClick does nothing, so taps on its view
 * trigger no action.
 */
class MToWNoOpClickListener implements android.view.View.OnClickListener {
    final UserInfo_M_to_W_Activity activity;

    MToWNoOpClickListener(final UserInfo_M_to_W_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
    }
}
