/*
 * Generated ButterKnife binder for AuthPhotoActivity. It assigns the four annotated views and
 * sends clicks from the photo area, the more button and the back button to the activity's single
 * Onclick, which branches on the view id.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoza.zbx.R;

public class AuthPhotoActivity$$ViewBinder<T extends AuthPhotoActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // This view is both a field and a click source, so it is cast and stored and then given a
    // listener.
    view = finder.findRequiredView(source, R.id.layout_choose_photo, "field 'layout_choose_photo' and method 'Onclick'");
    target.layout_choose_photo = finder.castView(view, R.id.layout_choose_photo, "field 'layout_choose_photo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'Onclick'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image_user_auth, "field 'image_user_auth'");
    target.image_user_auth = finder.castView(view, R.id.image_user_auth, "field 'image_user_auth'");
    // Back is bound only for clicks and gets no field.
    view = finder.findRequiredView(source, R.id.back, "method 'Onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
  }

  /**
   * Only the four fields are cleared; listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.layout_choose_photo = null;
    target.title_name = null;
    target.more = null;
    target.image_user_auth = null;
  }
}
