/*
 * On click, asks the activity to reload its banners, then ends its refreshing state as soon as
 * that call returns.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class MainGirlRefreshListener implements View.OnClickListener {
    final MainGirlActivity activity;

    MainGirlRefreshListener(MainGirlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadBanners();
        activity.endRefreshing();
    }
}
