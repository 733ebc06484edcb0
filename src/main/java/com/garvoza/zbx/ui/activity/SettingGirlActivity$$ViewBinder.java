/*
 * Connects the female settings layout to SettingGirlActivity. It stores three switches and the
 * title text, sends switch changes to onCheckedChanged, and sends clicks on the back, logout,
 * feedback and about views to onclick. unbind nulls the four stored fields.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoza.zbx.R;

public class SettingGirlActivity$$ViewBinder<T extends SettingGirlActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each switch is stored and also cast to CompoundButton for a check-change listener. Check
    // changes are not debounced; only the click listeners are.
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
    // title_name is field-only, with no listener. SettingGirlActivity sets its text in initViews
    // after binding.
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    // back is click-only, so no field is assigned for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The logout, feedback and about rows are click-only like back, and they share target.onclick,
    // which tells them apart by view id.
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
    // Only the fields are cleared; the listeners attached in bind stay on their views.
    target.switch_online = null;
    target.switch_voice = null;
    target.switch_shake = null;
    target.title_name = null;
  }
}
