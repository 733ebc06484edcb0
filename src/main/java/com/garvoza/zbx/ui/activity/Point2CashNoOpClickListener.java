/*
 * Takes clicks on a Point2CashActivity view and does nothing with them; the activity reference is
 * kept but unused.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

/**
 * no-op
 */
class Point2CashNoOpClickListener implements View.OnClickListener {
    final Point2CashActivity activity;

    Point2CashNoOpClickListener(Point2CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(
            View view) {
        // no-op
    }
}
