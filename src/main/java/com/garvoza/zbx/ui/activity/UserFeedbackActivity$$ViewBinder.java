/*
 * ButterKnife binder for UserFeedbackActivity: bind finds the more, title_name and edit_feedback
 * views in the source and stores them on the target, and sends clicks on more and to_back to
 * target.onclick, while unbind clears those three fields.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoza.zbx.R;

public class UserFeedbackActivity$$ViewBinder<T extends UserFeedbackActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not in the layout.
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onclick'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap on submit calls
    // onclick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.edit_feedback, "field 'edit_feedback'");
    target.edit_feedback = finder.castView(view, R.id.edit_feedback, "field 'edit_feedback'");
    // to_back has no field, so only its click listener is set.
    view = finder.findRequiredView(source, R.id.to_back, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
  }

  /**
   * Only the fields are set to null, and the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.more = null;
    target.title_name = null;
    target.edit_feedback = null;
  }
}
