/*
 * Binds Calling_Woman_Activity's views: the caller's head image, nickname and wave view go into
 * fields, while the accept and cancel controls only get DebouncingOnClickListeners that forward
 * the clicked view to OnClick. findRequiredView and castView throw when an id is missing or a view
 * has the wrong type, so bind needs the activity's layout set first. unbind nulls just the three
 * fields.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoza.zbx.R;

public class Calling_Woman_Activity$$ViewBinder<T extends Calling_Woman_Activity>
        implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        target.image_user_head = finder.castView(
                (View) finder.findRequiredView(source, R.id.image_user_head, "field 'image_user_head'"),
                R.id.image_user_head, "field 'image_user_head'");
        target.text_nick = finder.castView(
                (View) finder.findRequiredView(source, R.id.text_nick, "field 'text_nick'"),
                R.id.text_nick, "field 'text_nick'");
        target.wave = finder
                .castView((View) finder.findRequiredView(source, R.id.wave, "field 'wave'"),
                        R.id.wave, "field 'wave'");
        ((View) finder.findRequiredView(source, R.id.layout_accept_btn,
                "method 'OnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // Both click targets share OnClick, which tells them apart by view id.
            @Override public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.layout_fail_btn_cancel,
                "method 'OnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.image_user_head = null;
        target.text_nick = null;
        target.wave = null;
    }
}
