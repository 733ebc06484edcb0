/*
 * Generated ButterKnife binder for AVNotifyActivity. It finds the background layout and message
 * text, stores them in the activity's fields, and routes both the reject and accept buttons to the
 * activity's onclick.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoza.zbx.R;

public class AVNotifyActivity$$ViewBinder<T extends AVNotifyActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if the layout lacks the id, so the layout
   * must define all four views.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lLayout_bg, "field 'lLayout_bg'");
    target.lLayout_bg = finder.castView(view, R.id.lLayout_bg, "field 'lLayout_bg'");
    view = finder.findRequiredView(source, R.id.txt_msg, "field 'txt_msg'");
    target.txt_msg = finder.castView(view, R.id.txt_msg, "field 'txt_msg'");
    view = finder.findRequiredView(source, R.id.btn_reject, "method 'onclick'");
    // The debouncing listener ignores a second click that arrives while a click is still being
    // dispatched, so a double tap sends one answer.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_accept, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  /**
   * Only the two fields are cleared; the button listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.lLayout_bg = null;
    target.txt_msg = null;
  }
}
