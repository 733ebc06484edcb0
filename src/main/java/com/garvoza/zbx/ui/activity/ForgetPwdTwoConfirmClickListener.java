/*
 * Click listener that the view binder sets on the confirm button. doClick hands the view to
 * ForgetPasswordTwoActivity.onViewClick, where that id validates the password and returns it.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** butterknife生成的代码 */
class ForgetPwdTwoConfirmClickListener extends DebouncingOnClickListener{
  final ForgetPasswordTwoActivity$$ViewBinder binder;
  final ForgetPasswordTwoActivity activity;

  ForgetPwdTwoConfirmClickListener(ForgetPasswordTwoActivity$$ViewBinder binder, ForgetPasswordTwoActivity activity){
    this.binder = binder;
    this.activity = activity;
  }

  public void doClick(View view){
    this.activity.onViewClick(view);
  }
}
