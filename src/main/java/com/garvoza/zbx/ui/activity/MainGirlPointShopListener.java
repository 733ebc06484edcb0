/*
 * Opens PointShopActivity on click, using MainGirlActivity both as the intent context and as the
 * caller that starts it.
 */
package com.garvoza.zbx.ui.activity;

import android.content.Intent;
import android.view.View;

class MainGirlPointShopListener implements View.OnClickListener {
    final MainGirlActivity activity;

    MainGirlPointShopListener(MainGirlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PointShopActivity.class));
    }
}
