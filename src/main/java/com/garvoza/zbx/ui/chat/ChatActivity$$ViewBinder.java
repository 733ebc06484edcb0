/*
 * Wires ChatActivity's layout to its fields and click handlers. bind looks up each view by id,
 * casts it into the matching field and attaches debounced listeners that route back to onclick;
 * unbind clears the fields again. It searches the inflated layout, so it must run after
 * setContentView.
 */
package com.garvoza.zbx.ui.chat;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garvoza.zbx.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so every listed view
    // must exist in the layout.
    target.title_name = finder.castView((View) finder.findRequiredView(source, R.id.title_name, "field 'title_name'"), R.id.title_name, "field 'title_name'");
    target.recyclerview_refresh = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'"), R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_list = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview_list'"), R.id.recyclerview_list, "field 'recyclerview_list'");
    target.layout_av = finder.castView((View) finder.findRequiredView(source, R.id.layout_av, "field 'layout_av'"), R.id.layout_av, "field 'layout_av'");
    view = finder.findRequiredView(source, R.id.btn_go_av, "field 'btn_go_av' and method 'onclick'");
    target.btn_go_av = finder.castView(view, R.id.btn_go_av, "field 'btn_go_av'");
    view.setOnClickListener(new GoAvClickListener(this, target));
    // title_left has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_left, "method 'onclick'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.title_name = null;
    target.recyclerview_refresh = null;
    target.recyclerview_list = null;
    target.layout_av = null;
    target.btn_go_av = null;
  }
}
