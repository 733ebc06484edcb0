/*
 * Dismisses the video invite tip by hiding its view and writing false under SpKey.VIDEO_TIP, so
 * the stored flag records the tip as turned off.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.util.PropertiesUtil;

class MainGirlVideoTipDismissListener implements View.OnClickListener {
    final MainGirlActivity activity;

    MainGirlVideoTipDismissListener(MainGirlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.videoInviteTip.setVisibility(View.GONE);
        PropertiesUtil.getInstance().setBoolean(PropertiesUtil.SpKey.VIDEO_TIP, false);
    }
}
