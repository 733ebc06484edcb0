/*
 * Connects a RechargeActivity to its layout: bind fills list_recharge, title_name, more and
 * text_payway from required views and sends clicks on more, back, recharge and layout_payway to
 * target.onclick, which switches on the view id. unbind nulls the four view fields, but the click
 * listeners stay attached to their views.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoza.zbx.R;

/**
 * 充值页面
 */
public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.list_recharge = finder.castView(finder.findRequiredView(source, R.id.list_recharge, "field 'list_recharge'"), R.id.list_recharge, "field 'list_recharge'");
    target.title_name = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'title_name'"), R.id.title_name, "field 'title_name'");
    View view;
    // One lookup serves both the more field and its click listener. Its description names both
    // uses, so the failure message is clear if the id is missing.
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onclick'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onclick(v);
      }
    });
    // text_payway is stored in a field only and gets no listener.
    target.text_payway = finder.castView(finder.findRequiredView(source, R.id.text_payway, "field 'text_payway'"), R.id.text_payway, "field 'text_payway'");
    view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onclick(v);
      }
    });
    // recharge and layout_payway are looked up only to attach listeners and are not kept in
    // fields.
    view = finder.findRequiredView(source, R.id.recharge, "method 'onclick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_payway, "method 'onclick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.list_recharge = null;
    target.title_name = null;
    target.more = null;
    target.text_payway = null;
  }
}
