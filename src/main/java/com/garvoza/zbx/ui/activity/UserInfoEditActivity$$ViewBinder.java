/*
 * Binds the views of the profile edit layout to the activity's fields and sends clicks on thirteen
 * of them to the activity's onClick. bind looks up seventeen views by id and casts each to the
 * type of its field. It also attaches one debouncing listener per clickable view, and each
 * listener forwards the clicked view unchanged. onClick then dispatches on getId, so every
 * listener stays identical. bind must run after the activity's content view is set, since each
 * lookup is required. unbind clears the seventeen fields again but leaves the listeners on the
 * views.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoza.zbx.R;

/**
 * T is bounded to the edit activity so bind and unbind can assign its package-private fields
 * directly, without reflection.
 */
public class UserInfoEditActivity$$ViewBinder<T extends com.garvoza.zbx.ui.activity.UserInfoEditActivity> implements ViewBinder<T> {
  /**
   * source is whatever the Finder searches, here the activity itself, so each lookup runs against
   * the layout set by setContentView.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent. The quoted
    // description appears only in that error message, so a renamed id breaks at bind time, not
    // later at first use.
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    // castView converts the found view to the field's declared type (TextView here) and reports
    // the description if the view in the layout has another type.
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    // The more view gets both a field and a click listener, which is why its description names the
    // field and the method together.
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    // DebouncingOnClickListener drops further clicks until the main thread runs its re-enable
    // step. A quick double tap on any bound view therefore reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.image_user_head, "field 'image_user_head'");
    target.image_user_head = finder.castView(view, R.id.image_user_head, "field 'image_user_head'");
    view = finder.findRequiredView(source, R.id.text_user_nick, "field 'text_user_nick'");
    target.text_user_nick = finder.castView(view, R.id.text_user_nick, "field 'text_user_nick'");
    view = finder.findRequiredView(source, R.id.text_user_birth, "field 'text_user_birth'");
    target.text_user_birth = finder.castView(view, R.id.text_user_birth, "field 'text_user_birth'");
    view = finder.findRequiredView(source, R.id.text_user_height, "field 'text_user_height'");
    target.text_user_height = finder.castView(view, R.id.text_user_height, "field 'text_user_height'");
    view = finder.findRequiredView(source, R.id.text_user_weight, "field 'text_user_weight'");
    target.text_user_weight = finder.castView(view, R.id.text_user_weight, "field 'text_user_weight'");
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is declared as a plain View, so no cast is needed and the found view is stored as
    // is.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.layout_girl_info, "field 'layout_girl_info'");
    target.layout_girl_info = finder.castView(view, R.id.layout_girl_info, "field 'layout_girl_info'");
    view = finder.findRequiredView(source, R.id.text_girl_bwh, "field 'text_girl_bwh'");
    target.text_girl_bwh = finder.castView(view, R.id.text_girl_bwh, "field 'text_girl_bwh'");
    view = finder.findRequiredView(source, R.id.text_girl_type, "field 'text_girl_type'");
    target.text_girl_type = finder.castView(view, R.id.text_girl_type, "field 'text_girl_type'");
    view = finder.findRequiredView(source, R.id.layout_boy_info, "field 'layout_boy_info'");
    target.layout_boy_info = finder.castView(view, R.id.layout_boy_info, "field 'layout_boy_info'");
    view = finder.findRequiredView(source, R.id.text_boy_like, "field 'text_boy_like'");
    target.text_boy_like = finder.castView(view, R.id.text_boy_like, "field 'text_boy_like'");
    view = finder.findRequiredView(source, R.id.text_boy_aim, "field 'text_boy_aim'");
    target.text_boy_aim = finder.castView(view, R.id.text_boy_aim, "field 'text_boy_aim'");
    view = finder.findRequiredView(source, R.id.text_boy_hobby, "field 'text_boy_hobby'");
    target.text_boy_hobby = finder.castView(view, R.id.text_boy_hobby, "field 'text_boy_hobby'");
    view = finder.findRequiredView(source, R.id.text_boy_location, "field 'text_boy_location'");
    target.text_boy_location = finder.castView(view, R.id.text_boy_location, "field 'text_boy_location'");
    // From here on, the views only get listeners and no fields. Their ids exist solely to be told
    // apart in onClick.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The avatar row, like the later rows, shares the same forwarding body. A new row needs its id
    // added both here and in the activity's @OnClick list and switch.
    view = finder.findRequiredView(source, R.id.layout_user_head, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_user_nick, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_user_birth, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_user_height, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_user_weight, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_girl_bwh, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_girl_type, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_boy_like, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_boy_aim, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_boy_hobby, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // This row gets a listener like the others, so removing its id from the layout would make bind
    // fail even though onClick does nothing for it.
    view = finder.findRequiredView(source, R.id.layout_boy_location, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * unbind is the reverse of the field half of bind. Every field is nulled, but listeners set in
   * bind stay on the views and still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.title_name = null;
    target.more = null;
    target.image_user_head = null;
    target.text_user_nick = null;
    target.text_user_birth = null;
    target.text_user_height = null;
    target.text_user_weight = null;
    target.tip = null;
    // divider is cleared together with the cast fields, so all seventeen fields assigned in bind
    // are nulled here.
    target.divider = null;
    target.layout_girl_info = null;
    target.text_girl_bwh = null;
    target.text_girl_type = null;
    target.layout_boy_info = null;
    target.text_boy_like = null;
    target.text_boy_aim = null;
    target.text_boy_hobby = null;
    target.text_boy_location = null;
  }
}
