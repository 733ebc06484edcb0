/*
 * Connects RegisterActivity's seven view fields and its click handler to the views found in
 * source. bind looks up each view by id, casts it into the matching field of the target, and for
 * the two buttons and the back layout installs a ButterKnife debouncing listener that forwards the
 * click to onViewClick. unbind sets those seven fields back to null; the listeners already set on
 * the views stay in place. bind has to run before the activity reads any of these fields.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoza.zbx.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text only names
    // the field in that error. Each following lookup works the same way.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'edit_code'");
    target.edit_code = finder.castView(view, R.id.edit_code, "field 'edit_code'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'edit_password'");
    target.edit_password = finder.castView(view, R.id.edit_password, "field 'edit_password'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'onViewClick'");
    target.btn_get_code = finder.castView(view, R.id.btn_get_code, "field 'btn_get_code'");
    // The field and the listener come from the same view, so a click arrives in onViewClick with
    // the button itself as v, which the switch there matches by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onViewClick'");
    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.text_protocol, "field 'text_protocol'");
    target.text_protocol = finder.castView(view, R.id.text_protocol, "field 'text_protocol'");
    view = finder.findRequiredView(source, R.id.check_protocol, "field 'check_protocol'");
    target.check_protocol = finder.castView(view, R.id.check_protocol, "field 'check_protocol'");
    // layout_top_back has no field in the activity, so it is looked up only for its listener, and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_top_back, "method 'onViewClick'");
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
   * Only the fields are cleared, so after unbind the target must not touch them until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.edit_phone = null;
    target.edit_code = null;
    target.edit_password = null;
    target.btn_get_code = null;
    target.btn_register = null;
    target.text_protocol = null;
    target.check_protocol = null;
  }
}
