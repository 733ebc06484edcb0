/*
 * Connects the views of the quick-registration layout to the matching fields of
 * Register_Simple_Activity and sends clicks from four views to its single onclick method. bind
 * looks up each view by id with findRequiredView, casts it into the target field and attaches
 * listeners. unbind later clears those fields again. Both methods go through the same target
 * instance.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoza.zbx.R;

/**
 * The generic bound lets this binder accept Register_Simple_Activity or any subclass, so the
 * package-private fields and onclick are reachable from this same package.
 */
public class Register_Simple_Activity$$ViewBinder<T extends Register_Simple_Activity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.image_sex_boy, "field 'image_sex_boy'");
    target.image_sex_boy = finder.castView(view, R.id.image_sex_boy, "field 'image_sex_boy'");
    view = finder.findRequiredView(source, R.id.image_sex_girl, "field 'image_sex_girl'");
    target.image_sex_girl = finder.castView(view, R.id.image_sex_girl, "field 'image_sex_girl'");
    // text_protocol is both a stored field and a click target, so the description names both uses.
    // The listener below is attached to the same view object that was just cast and stored.
    view = finder.findRequiredView(source, R.id.text_protocol, "field 'text_protocol' and method 'onclick'");
    target.text_protocol = finder.castView(view, R.id.text_protocol, "field 'text_protocol'");
    // Each debouncing listener only forwards to target.onclick. That method picks the action from
    // the view id, so every click target in this binder shares one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Image_sex_boy_icon, "field 'Image_sex_boy_icon'");
    target.Image_sex_boy_icon = finder.castView(view, R.id.Image_sex_boy_icon, "field 'Image_sex_boy_icon'");
    view = finder.findRequiredView(source, R.id.Image_sex_girl_icon, "field 'Image_sex_girl_icon'");
    target.Image_sex_girl_icon = finder.castView(view, R.id.Image_sex_girl_icon, "field 'Image_sex_girl_icon'");
    view = finder.findRequiredView(source, R.id.check_apk_download, "field 'check_apk_download'");
    target.check_apk_download = finder.castView(view, R.id.check_apk_download, "field 'check_apk_download'");
    // back, layout_sex_boy and layout_sex_girl are click-only, so no field is assigned for
    // them.
    view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_sex_boy, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_sex_girl, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the seven fields are nulled. The click listeners attached in bind are not removed here.
    target.title_name = null;
    target.image_sex_boy = null;
    target.image_sex_girl = null;
    target.text_protocol = null;
    target.Image_sex_boy_icon = null;
    target.Image_sex_girl_icon = null;
    target.check_apk_download = null;
  }
}
