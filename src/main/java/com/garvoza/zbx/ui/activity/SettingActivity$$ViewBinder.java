/*
 * Connects the settings layout to SettingActivity. It stores three switches and sends their check
 * changes to onCheckedChanged, and it sends clicks on three item rows to onclick. unbind nulls
 * only the three switch fields; the row views are never stored.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoza.zbx.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The view is cast to CompoundButton so a check-change listener can be attached. Unlike the
    // click listeners below, it is not debounced, so every toggle reaches the target.
    view = finder.findRequiredView(source, R.id.switch_online, "field 'switch_online' and method 'onCheckedChanged'");
    target.switch_online = finder.castView(view, R.id.switch_online, "field 'switch_online'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.switch_voice, "field 'switch_voice' and method 'onCheckedChanged'");
    target.switch_voice = finder.castView(view, R.id.switch_voice, "field 'switch_voice'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.switch_shake, "field 'switch_shake' and method 'onCheckedChanged'");
    target.switch_shake = finder.castView(view, R.id.switch_shake, "field 'switch_shake'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p0, p1);
        }
      });
    // The logout, feedback and about rows are click-only, so no field is assigned. All three share
    // target.onclick, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.item_logout, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_feedback, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_about, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners attached in bind stay on the views; only the references held by the activity are
    // cleared.
    target.switch_online = null;
    target.switch_voice = null;
    target.switch_shake = null;
  }
}
