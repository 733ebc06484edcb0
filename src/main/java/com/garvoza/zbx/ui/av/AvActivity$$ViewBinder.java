/*
 * Looks up ten views by resource id in the source object through ButterKnife's Finder and stores
 * them, cast to each field's type, in the matching fields of an AvActivity. bind fills the fields
 * and unbind sets the same ten fields back to null, so the two methods must stay in step whenever
 * a bound field is added or removed.
 */
package com.garvoza.zbx.ui.av;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garvoza.zbx.view.ResizeLayout;
import com.garvoza.zbx.widget.image.CircularImage;

import com.garvoza.zbx.R;

public class AvActivity$$ViewBinder<T extends AvActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails, quoting the given field description, when the id is absent from the
   * source, and castView fails the same way when the view is not of the field's type. A layout
   * that lacks any of these ids therefore stops binding at that field, and the fields after it
   * stay unset.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_what, "field 'btn_what'");
    target.btn_what = finder.castView(view, R.id.btn_what, "field 'btn_what'");
    view = finder.findRequiredView(source, R.id.btn_atten, "field 'btn_atten'");
    target.btn_atten = finder.castView(view, R.id.btn_atten, "field 'btn_atten'");
    view = finder.findRequiredView(source, R.id.text_user_nick, "field 'text_user_nick'");
    target.text_user_nick = finder.castView(view, R.id.text_user_nick, "field 'text_user_nick'");
    view = finder.findRequiredView(source, R.id.image_userhead, "field 'image_userhead'");
    target.image_userhead = finder.castView(view, R.id.image_userhead, "field 'image_userhead'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
    target.layout_bottom = finder.castView(view, R.id.layout_bottom, "field 'layout_bottom'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layout_root'");
    target.layout_root = finder.castView(view, R.id.layout_root, "field 'layout_root'");
    view = finder.findRequiredView(source, R.id.layout_NetworkQuality, "field 'layout_NetworkQuality'");
    target.layout_NetworkQuality = finder.castView(view, R.id.layout_NetworkQuality, "field 'layout_NetworkQuality'");
    view = finder.findRequiredView(source, R.id.iv_network_quality, "field 'iv_network_quality'");
    target.iv_network_quality = finder.castView(view, R.id.iv_network_quality, "field 'iv_network_quality'");
    view = finder.findRequiredView(source, R.id.user_main_view_container, "field 'user_main_view_container'");
    target.user_main_view_container = finder.castView(view, R.id.user_main_view_container, "field 'user_main_view_container'");
    view = finder.findRequiredView(source, R.id.user_remote_views, "field 'user_remote_views'");
    target.user_remote_views = finder.castView(view, R.id.user_remote_views, "field 'user_remote_views'");
  }

  /**
   * Clears every reference that bind set, so the target no longer holds these views, and any later
   * use of these fields in the activity reads null.
   */
  @Override public void unbind(T target) {
    target.btn_what = null;
    target.btn_atten = null;
    target.text_user_nick = null;
    target.image_userhead = null;
    target.layout_bottom = null;
    target.layout_root = null;
    target.layout_NetworkQuality = null;
    target.iv_network_quality = null;
    target.user_main_view_container = null;
    target.user_remote_views = null;
  }
}
