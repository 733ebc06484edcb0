/*
 * Connects ForgetPasswordTwoActivity's layout to its fields and clicks. bind looks up the two
 * password inputs and stores them, then attaches listeners to the back and confirm views that
 * forward to onViewClick. unbind clears the two fields.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoza.zbx.R;

public class ForgetPasswordTwoActivity$$ViewBinder<T extends ForgetPasswordTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_new_password, "field 'mNewEt'");
    target.mNewEt = finder.castView(view, R.id.edit_new_password, "field 'mNewEt'");
    view = finder.findRequiredView(source, R.id.edit_again_password, "field 'mAgainEt'");
    target.mAgainEt = finder.castView(view, R.id.edit_again_password, "field 'mAgainEt'");
    // The back and confirm views are looked up only to get listeners; no field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_top_back, "method 'onViewClick'");
    view.setOnClickListener(new ForgetPwdTwoBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    view.setOnClickListener(new ForgetPwdTwoConfirmClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mNewEt = null;
    target.mAgainEt = null;
  }
}
