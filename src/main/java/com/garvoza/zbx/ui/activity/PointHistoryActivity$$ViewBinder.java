/*
 * Wires a PointHistoryActivity to its layout: bind looks up each required view by id, casts it
 * into the matching target field, and attaches a click listener on the back view that forwards to
 * target.onclick. unbind nulls those fields so the activity stops referencing its views, and bind
 * must run before any of them is used.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoza.zbx.R;

/**
 * [ 积分记录 ]
 */
public class PointHistoryActivity$$ViewBinder<T extends PointHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with the quoted field description if the id is absent from the layout, so
    // a layout that drops one of these views fails here at bind time.
    target.title_name = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'title_name'"), R.id.title_name, "field 'title_name'");
    target.recyclerview_refresh = finder.castView(finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'"), R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_list = finder.castView(finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview_list'"), R.id.recyclerview_list, "field 'recyclerview_list'");
    target.text_list_none = finder.castView(finder.findRequiredView(source, R.id.text_list_none, "field 'text_list_none'"), R.id.text_list_none, "field 'text_list_none'");
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onclick(v);
      }
    });
  }

  /**
   * Only the four view fields are cleared; the back listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.title_name = null;
    target.recyclerview_refresh = null;
    target.recyclerview_list = null;
    target.text_list_none = null;
  }
}
