/*
 * Looks up each required view of PhoneBindActivity in the given source, casts it into the matching
 * field and attaches click listeners to btn_code, btn_bind, more and back; unbind clears the
 * fields again.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.garvoza.zbx.R;

/**
 * ButterKnife的绑定绑定类
 */
public class PhoneBindActivity$$ViewBinder<T extends PhoneBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.edit_phont, "field 'edit_phont'");
    target.edit_phont = finder.castView(view, R.id.edit_phont, "field 'edit_phont'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'edit_code'");
    target.edit_code = finder.castView(view, R.id.edit_code, "field 'edit_code'");
    // The description names both the field and the onclick method, and the finder puts it in the
    // error it reports if the view is missing.
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onclick'");
    target.btn_code = finder.castView(view, R.id.btn_code, "field 'btn_code'");
    view.setOnClickListener(new PhoneBindCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_bind, "field 'btn_bind' and method 'onclick'");
    target.btn_bind = finder.castView(view, R.id.btn_bind, "field 'btn_bind'");
    view.setOnClickListener(new PhoneBindBindButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onclick'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view.setOnClickListener(new PhoneBindMoreClickListener(this, target));
    // back has no field on the target, so it is only looked up to receive a listener.
    view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
    view.setOnClickListener(new PhoneBindBackClickListener(this, target));
  }

  /**
   * Only the six fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.title_name = null;
    target.edit_phont = null;
    target.edit_code = null;
    target.btn_code = null;
    target.btn_bind = null;
    target.more = null;
  }
}
