/*
 * Binds RegisterInfoActivity's five view fields and sends clicks from five views to its
 * onViewClick. The clickable views are the avatar image, both gender labels, the back layout and
 * the submit button. Each click goes through ButterKnife's debouncing listener, which suppresses
 * rapid repeat clicks. bind must run before the activity reads the fields. unbind nulls only the
 * fields and leaves the listeners set.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoza.zbx.R;

public class RegisterInfoActivity$$ViewBinder<T extends RegisterInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source; the text names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.image_head_select, "field 'image_head_select' and method 'onViewClick'");
    target.image_head_select = finder.castView(view, R.id.image_head_select, "field 'image_head_select'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_nick, "field 'edit_nick'");
    target.edit_nick = finder.castView(view, R.id.edit_nick, "field 'edit_nick'");
    // The two gender labels are both fields and click targets, so onViewClick can change the value
    // and this activity can restyle the same views.
    view = finder.findRequiredView(source, R.id.text_boy, "field 'text_boy' and method 'onViewClick'");
    target.text_boy = finder.castView(view, R.id.text_boy, "field 'text_boy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.text_girl, "field 'text_girl' and method 'onViewClick'");
    target.text_girl = finder.castView(view, R.id.text_girl, "field 'text_girl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.check_apk_download, "field 'check_apk_download'");
    target.check_apk_download = finder.castView(view, R.id.check_apk_download, "field 'check_apk_download'");
    // The back layout and the submit button are bound only for clicks, so neither has a field to
    // set here or to clear in unbind.
    view = finder.findRequiredView(source, R.id.layout_top_back, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClick(v);
        }
      });
  }

  /**
   * Leaves check_apk_download and the other fields null, so the activity must not use them after
   * this point.
   */
  @Override public void unbind(T target) {
    target.image_head_select = null;
    target.edit_nick = null;
    target.text_boy = null;
    target.text_girl = null;
    target.check_apk_download = null;
  }
}
