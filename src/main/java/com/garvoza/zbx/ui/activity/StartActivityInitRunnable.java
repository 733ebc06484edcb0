/*
 * Runnable that calls the start activity's locationDao.initData with the activity itself, on
 * whatever thread runs it.
 */
package com.garvoza.zbx.ui.activity;

class StartActivityInitRunnable implements Runnable {
  final StartActivity activity;

  StartActivityInitRunnable(StartActivity activity)
  {
    this.activity = activity;
    return;
  }

  public void run()
  {
    this.activity.locationDao.initData(this.activity);
    return;
  }
}
