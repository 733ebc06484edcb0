/*
 * Wires the views of Calling_Man_Activity's layout into its fields and routes four click targets
 * to its single OnClick method, using ButterKnife's Finder to look each view up by resource id in
 * source. bind needs the activity's layout in place first, because findRequiredView throws when an
 * id is missing and castView throws when a view is not of the field's type. The quoted strings
 * only name the field or method in those errors. unbind nulls every view field that bind stored,
 * so the activity drops its view references.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoza.zbx.R;

public class Calling_Man_Activity$$ViewBinder<T extends Calling_Man_Activity>
        implements ViewBinder<T> {
    /**
     * The lookups run in order and each can throw, so a missing id stops binding at that point and
     * leaves every later field unset.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        target.layout_top = finder.castView(
                (View) finder.findRequiredView(source, R.id.layout_top, "field 'layout_top'"),
                R.id.layout_top, "field 'layout_top'");
        target.image_bg = finder.castView(
                (View) finder.findRequiredView(source, R.id.image_bg, "field 'image_bg'"),
                R.id.image_bg, "field 'image_bg'");

        // btn_video_play is both a field and a click target, so it is found once and reused; the
        // description names both uses so a failed lookup reports each.
        View view = (View) finder.findRequiredView(source, R.id.btn_video_play,
                "field 'btn_video_play' and method 'OnClick'");
        target.btn_video_play = finder.castView(view, R.id.btn_video_play, "field 'btn_video_play'");
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a fast double tap reaches OnClick once; doClick passes the clicked view
        // so OnClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.videoView = finder.castView(
                (View) finder.findRequiredView(source, R.id.videoView, "field 'videoView'"),
                R.id.videoView, "field 'videoView'");
        target.media_controller = finder.castView((View) finder
                .findRequiredView(source, R.id.media_controller, "field 'media_controller'"),
                R.id.media_controller, "field 'media_controller'");
        target.layout_calling_btn = finder.castView((View) finder
                .findRequiredView(source, R.id.layout_calling_btn, "field 'layout_calling_btn'"),
                R.id.layout_calling_btn, "field 'layout_calling_btn'");
        target.wave = finder
                .castView((View) finder.findRequiredView(source, R.id.wave, "field 'wave'"),
                        R.id.wave, "field 'wave'");
        target.image_user = finder.castView(
                (View) finder.findRequiredView(source, R.id.image_user, "field 'image_user'"),
                R.id.image_user, "field 'image_user'");
        target.text_user_nick = finder.castView((View) finder
                .findRequiredView(source, R.id.text_user_nick, "field 'text_user_nick'"),
                R.id.text_user_nick, "field 'text_user_nick'");
        target.text_user_intro = finder.castView((View) finder
                        .findRequiredView(source, R.id.text_user_intro, "field 'text_user_intro'"),
                R.id.text_user_intro, "field 'text_user_intro'");
        target.layout_fail_btn = finder.castView((View) finder
                        .findRequiredView(source, R.id.layout_fail_btn, "field 'layout_fail_btn'"),
                R.id.layout_fail_btn, "field 'layout_fail_btn'");
        target.text_video = finder.castView(
                (View) finder.findRequiredView(source, R.id.text_video, "field 'text_video'"),
                R.id.text_video, "field 'text_video'");
        ((View) finder.findRequiredView(source, R.id.layout_fail_btn_cancel,
                "method 'OnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // layout_fail_btn_cancel, layout_finish_btn and layout_fail_btn_reply are looked up
            // only to attach listeners; no field keeps them, which is why unbind clears twelve
            // fields and not fifteen.
            @Override public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.layout_finish_btn,
                "method 'OnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.layout_fail_btn_reply,
                "method 'OnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Clears the same twelve fields bind set; the click listeners stay attached to the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.layout_top = null;
        target.image_bg = null;
        target.btn_video_play = null;
        target.videoView = null;
        target.media_controller = null;
        target.layout_calling_btn = null;
        target.wave = null;
        target.image_user = null;
        target.text_user_nick = null;
        target.text_user_intro = null;
        target.layout_fail_btn = null;
        target.text_video = null;
    }
}
