package com.garvoza.zbx.ui.activity;

/**
 * Click listener that makes a tap on its view behave like the system back action of the
 * AppBarActivity.
 */
class AppBarBackClickListener implements android.view.View.OnClickListener {
    final AppBarActivity activity;

    AppBarBackClickListener(final AppBarActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.onBackPressed();
    }
}
