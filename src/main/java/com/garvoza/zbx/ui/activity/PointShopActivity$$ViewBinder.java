/*
 * Connects a PointShopActivity to its layout: bind fills the title, score and list fields from
 * required views and routes clicks on both back and btn_logs to the single target.onclick, which
 * tells them apart by view id. unbind nulls the three view fields.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoza.zbx.R;

/**
 * [ 积分兑换 ]
 */
public class PointShopActivity$$ViewBinder<T extends PointShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.title_name = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'title_name'"), R.id.title_name, "field 'title_name'");
    target.text_score = finder.castView(finder.findRequiredView(source, R.id.text_score, "field 'text_score'"), R.id.text_score, "field 'text_score'");
    target.recyclerview_list = finder.castView(finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview_list'"), R.id.recyclerview_list, "field 'recyclerview_list'");
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onclick(v);
      }
    });
    // The same view variable is reused, so each listener goes on the view found just before it.
    view = finder.findRequiredView(source, R.id.btn_logs, "method 'onclick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_name = null;
    target.text_score = null;
    target.recyclerview_list = null;
  }
}
