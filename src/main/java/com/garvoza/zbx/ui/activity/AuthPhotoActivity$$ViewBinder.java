package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class AuthPhotoActivity$$ViewBinder<T extends AuthPhotoActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624074, "field 'layout_choose_photo' and method 'Onclick'");
    target.layout_choose_photo = finder.castView(view, 2131624074, "field 'layout_choose_photo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131624150, "field 'title_name'");
    target.title_name = finder.castView(view, 2131624150, "field 'title_name'");
    view = finder.findRequiredView(source, 2131624151, "field 'more' and method 'Onclick'");
    target.more = finder.castView(view, 2131624151, "field 'more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131624075, "field 'image_user_auth'");
    target.image_user_auth = finder.castView(view, 2131624075, "field 'image_user_auth'");
    view = finder.findRequiredView(source, 2131624149, "method 'Onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.layout_choose_photo = null;
    target.title_name = null;
    target.more = null;
    target.image_user_auth = null;
  }
}
