/*
 * Forwards a debounced tap on the title bar's back view to ChatActivity.onclick, which finishes
 * the activity for that view's id.
 */
package com.garvoza.zbx.ui.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener
  extends DebouncingOnClickListener {
  final ChatActivity$$ViewBinder binder;

  final ChatActivity activity;

  BackClickListener(ChatActivity$$ViewBinder binder,ChatActivity activity){
    this.binder = binder;
    this.activity = activity;
  }
  @Override
  public void doClick(View p0) {
    activity.onclick(p0);
  }
}
