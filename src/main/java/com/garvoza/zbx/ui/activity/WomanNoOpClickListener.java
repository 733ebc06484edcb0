package com.garvoza.zbx.ui.activity;

/**
 * Click listener that does nothing, so the tap is consumed without any action.
 */
class WomanNoOpClickListener implements android.view.View.OnClickListener {
    final UserInfo_Woman_Activity activity;

    WomanNoOpClickListener(final UserInfo_Woman_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
    }
}
