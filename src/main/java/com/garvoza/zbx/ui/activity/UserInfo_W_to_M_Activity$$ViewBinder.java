/*
 * Connects each view field of a UserInfo_W_to_M_Activity to its layout view by id, attaches click
 * listeners, and clears those fields again in unbind. bind looks up every view with
 * findRequiredView, which fails with the given description if the id is absent, and then uses
 * castView, which fails if the view is not of the field's declared type. Where a view has both a
 * field and a listener, one lookup result serves both. Two views, text_ok and text_chat, get only
 * a listener and no field. unbind sets to null the same 28 fields that bind assigns.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.garvoza.zbx.R;
import com.garvoza.zbx.widget.image.CircularImage;

/**
 * The type parameter lets this binder serve the activity or any subclass of it. t receives the
 * views, and obj is the source the finder searches.
 */
public class UserInfo_W_to_M_Activity$$ViewBinder<T extends UserInfo_W_to_M_Activity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in the order written, and each required lookup throws at the first missing or
     * mistyped id. If one fails, the fields before it are already assigned and the fields after it
     * keep their old values.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        t.text_user_nick = (TextView) finder.castView(
                (View) finder.findRequiredView(obj, R.id.text_user_nick, "field 'text_user_nick'"),
                R.id.text_user_nick, "field 'text_user_nick'");
        t.text_auth = (ImageView) finder.castView(
                (View) finder.findRequiredView(obj, R.id.text_auth, "field 'text_auth'"),
                R.id.text_auth, "field 'text_auth'");
        t.image_user_info_head = (CircularImage) finder.castView(
                (View) finder.findRequiredView(obj, R.id.image_user_info_head, "field 'image_user_info_head'"),
                R.id.image_user_info_head, "field 'image_user_info_head'");
        t.image_user_head_blur = (ImageView) finder.castView(
                (View) finder.findRequiredView(obj, R.id.image_user_head_blur, "field 'image_user_head_blur'"),
                R.id.image_user_head_blur, "field 'image_user_head_blur'");
        t.layout_bottom = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(obj, R.id.layout_bottom, "field 'layout_bottom'"),
                R.id.layout_bottom, "field 'layout_bottom'");
        // For views that carry both a field and a click handler, the looked-up view is kept in a
        // local. The same instance is then cast into the field and receives the listener. Its
        // description string names both uses, so a missing id reports the field and the method
        // together.
        View view = (View) finder.findRequiredView(obj, R.id.layout_chat, "field 'layout_chat' and method 'onClick'");
        t.layout_chat = (RelativeLayout) finder.castView(view, R.id.layout_chat, "field 'layout_chat'");
        // The listener is built with this binder and the target activity t.
        view.setOnClickListener(new WToMChatLayoutClickListener(this, t));
        View view2 = (View) finder.findRequiredView(obj, R.id.layout_av, "field 'layout_av' and method 'onClick'");
        t.layout_av = (RelativeLayout) finder.castView(view2, R.id.layout_av, "field 'layout_av'");
        view2.setOnClickListener(new WToMAvClickListener(this, t));
        t.text_user_id = (TextView) finder.castView(
                (View) finder.findRequiredView(obj, R.id.text_user_id, "field 'text_user_id'"),
                R.id.text_user_id, "field 'text_user_id'");
        t.text_user_height = (TextView) finder.castView(
                (View) finder.findRequiredView(obj, R.id.text_user_height, "field 'text_user_height'"),
                R.id.text_user_height, "field 'text_user_height'");
        t.text_user_weight = (TextView) finder.castView(
                (View) finder.findRequiredView(obj, R.id.text_user_weight, "field 'text_user_weight'"),
                R.id.text_user_weight, "field 'text_user_weight'");
        t.text_user_like = (TextView) finder.castView(
                (View) finder.findRequiredView(obj, R.id.text_user_like, "field 'text_user_like'"),
                R.id.text_user_like, "field 'text_user_like'");
        t.text_user_aim = (TextView) finder.castView(
                (View) finder.findRequiredView(obj, R.id.text_user_aim, "field 'text_user_aim'"),
                R.id.text_user_aim, "field 'text_user_aim'");
        t.text_user_hobby = (TextView) finder.castView(
                (View) finder.findRequiredView(obj, R.id.text_user_hobby, "field 'text_user_hobby'"),
                R.id.text_user_hobby, "field 'text_user_hobby'");
        t.text_user_bwh = (TextView) finder.castView(
                (View) finder.findRequiredView(obj, R.id.text_user_bwh, "field 'text_user_bwh'"),
                R.id.text_user_bwh, "field 'text_user_bwh'");
        t.text_user_type = (TextView) finder.castView(
                (View) finder.findRequiredView(obj, R.id.text_user_type, "field 'text_user_type'"),
                R.id.text_user_type, "field 'text_user_type'");
        t.layout_boy_info = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(obj, R.id.layout_boy_info, "field 'layout_boy_info'"),
                R.id.layout_boy_info, "field 'layout_boy_info'");
        t.layout_girl_info = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(obj, R.id.layout_girl_info, "field 'layout_girl_info'"),
                R.id.layout_girl_info, "field 'layout_girl_info'");
        t.text_atten = (TextView) finder.castView(
                (View) finder.findRequiredView(obj, R.id.text_atten, "field 'text_atten'"),
                R.id.text_atten, "field 'text_atten'");
        View view3 = (View) finder.findRequiredView(obj, R.id.layout_atten, "field 'layout_atten' and method 'onClick'");
        t.layout_atten = (RelativeLayout) finder.castView(view3, R.id.layout_atten, "field 'layout_atten'");
        view3.setOnClickListener(new WToMAttenClickListener(this, t));
        t.layout_sex_color = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(obj, R.id.layout_sex_color, "field 'layout_sex_color'"),
                R.id.layout_sex_color, "field 'layout_sex_color'");
        t.image_sex = (ImageView) finder.castView(
                (View) finder.findRequiredView(obj, R.id.image_sex, "field 'image_sex'"),
                R.id.image_sex, "field 'image_sex'");
        t.text_age = (TextView) finder.castView(
                (View) finder.findRequiredView(obj, R.id.text_age, "field 'text_age'"),
                R.id.text_age, "field 'text_age'");
        t.layout_top = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(obj, R.id.layout_top, "field 'layout_top'"),
                R.id.layout_top, "field 'layout_top'");
        t.video_layout = (FrameLayout) finder.castView(
                (View) finder.findRequiredView(obj, R.id.video_layout, "field 'video_layout'"),
                R.id.video_layout, "field 'video_layout'");
        t.image_preview = (ImageView) finder.castView(
                (View) finder.findRequiredView(obj, R.id.image_preview, "field 'image_preview'"),
                R.id.image_preview, "field 'image_preview'");
        // btn_video_play is the fourth view, after layout_chat, layout_av and layout_atten, that
        // gets both a field and a listener.
        View view4 = (View) finder.findRequiredView(obj, R.id.btn_video_play, "field 'btn_video_play' and method 'onClick'");
        t.btn_video_play = (ImageView) finder.castView(view4, R.id.btn_video_play, "field 'btn_video_play'");
        view4.setOnClickListener(new WToMVideoPlayClickListener(this, t));
        t.videoView = (UniversalVideoView) finder.castView(
                (View) finder.findRequiredView(obj, R.id.videoView, "field 'videoView'"),
                R.id.videoView, "field 'videoView'");
        t.media_controller = (UniversalMediaController) finder.castView(
                (View) finder.findRequiredView(obj, R.id.media_controller, "field 'media_controller'"),
                R.id.media_controller, "field 'media_controller'");

        // 文本点击
        ((View) finder.findRequiredView(obj, R.id.text_ok, "method 'onClick'")).setOnClickListener(new WToMOkClickListener(this, t));
        ((View) finder.findRequiredView(obj, R.id.text_chat, "method 'onClick'")).setOnClickListener(new WToMChatTextClickListener(this, t));
    }

    /**
     * Only fields are cleared. The listeners set in bind stay on their views, and text_ok and
     * text_chat are not touched because they have no field.
     */
    @Override
    public void unbind(T t) {
        t.text_user_nick = null;
        t.text_auth = null;
        t.image_user_info_head = null;
        t.image_user_head_blur = null;
        t.layout_bottom = null;
        t.layout_chat = null;
        t.layout_av = null;
        t.text_user_id = null;
        t.text_user_height = null;
        t.text_user_weight = null;
        t.text_user_like = null;
        t.text_user_aim = null;
        t.text_user_hobby = null;
        t.text_user_bwh = null;
        t.text_user_type = null;
        t.layout_boy_info = null;
        t.layout_girl_info = null;
        t.text_atten = null;
        t.layout_atten = null;
        t.layout_sex_color = null;
        t.image_sex = null;
        t.text_age = null;
        t.layout_top = null;
        t.video_layout = null;
        t.image_preview = null;
        t.btn_video_play = null;
        t.videoView = null;
        t.media_controller = null;
    }

}
