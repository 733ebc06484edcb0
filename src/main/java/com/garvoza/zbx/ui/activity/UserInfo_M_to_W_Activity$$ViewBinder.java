/*
 * Binds UserInfo_M_to_W_Activity to its profile layout. bind resolves each required view id, casts
 * the view to the declared widget type and stores it in the matching field. It also hooks six
 * clickable views (more, layout_av, layout_atten, back, text_chat and image_rating_help) to the
 * activity's single onClick, which tells them apart by view id. unbind nulls the same fields. bind
 * must run before any code that reads these fields.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoza.zbx.widget.image.CircularImage;

import com.garvoza.zbx.R;

public class UserInfo_M_to_W_Activity$$ViewBinder<T extends UserInfo_M_to_W_Activity> implements ViewBinder<T> {
    public UserInfo_M_to_W_Activity$$ViewBinder() {
    }

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView throws an exception whose message includes the description string when
        // the id is missing from the source. A layout that drops one of these views therefore
        // breaks binding at startup, not at first use.
        View moreView = (View)finder.findRequiredView(source, R.id.more, "field \'more\' and method \'onClick\'");
        // castView checks the already found view against TextView, so the field and the listener
        // share one lookup.
        target.more = finder.<TextView>castView(moreView, R.id.more, "field \'more\'");
        // DebouncingOnClickListener turns a rapid double tap into a single onClick call, so one
        // tap cannot start the same action twice.
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The plain fields from here on only receive a view and get no listener. The activity
        // fills their contents later in bindUserInfo.
        target.text_user_nick = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.text_user_nick, "field \'text_user_nick\'"), R.id.text_user_nick, "field \'text_user_nick\'");
        target.text_user_intro = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.text_user_intro, "field \'text_user_intro\'"), R.id.text_user_intro, "field \'text_user_intro\'");
        target.text_fans = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.text_fans, "field \'text_fans\'"), R.id.text_fans, "field \'text_fans\'");
        target.text_atten_num = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.text_atten_num, "field \'text_atten_num\'"), R.id.text_atten_num, "field \'text_atten_num\'");
        target.text_auth = finder.<ImageView>castView((View)finder.findRequiredView(source, R.id.text_auth, "field \'text_auth\'"), R.id.text_auth, "field \'text_auth\'");
        // The head image is cast to CircularImage. A layout that uses a different widget class at
        // this id fails the cast check in castView.
        target.image_user_info_head = finder.<CircularImage>castView((View)finder.findRequiredView(source, R.id.image_user_info_head, "field \'image_user_info_head\'"), R.id.image_user_info_head, "field \'image_user_info_head\'");
        target.image_user_head_blur = finder.<ImageView>castView((View)finder.findRequiredView(source, R.id.image_user_head_blur, "field \'image_user_head_blur\'"), R.id.image_user_head_blur, "field \'image_user_head_blur\'");
        target.layout_bottom = finder.<RelativeLayout>castView((View)finder.findRequiredView(source, R.id.layout_bottom, "field \'layout_bottom\'"), R.id.layout_bottom, "field \'layout_bottom\'");
        // layout_av is both a field and a click source, found once and reused for both, the same
        // pattern as more.
        View avView = (View)finder.findRequiredView(source, R.id.layout_av, "field \'layout_av\' and method \'onClick\'");
        target.layout_av = finder.<LinearLayout>castView(avView, R.id.layout_av, "field \'layout_av\'");
        avView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.text_user_id = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.text_user_id, "field \'text_user_id\'"), R.id.text_user_id, "field \'text_user_id\'");
        target.text_user_height = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.text_user_height, "field \'text_user_height\'"), R.id.text_user_height, "field \'text_user_height\'");
        target.text_user_weight = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.text_user_weight, "field \'text_user_weight\'"), R.id.text_user_weight, "field \'text_user_weight\'");
        target.text_user_bwh = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.text_user_bwh, "field \'text_user_bwh\'"), R.id.text_user_bwh, "field \'text_user_bwh\'");
        target.text_user_type = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.text_user_type, "field \'text_user_type\'"), R.id.text_user_type, "field \'text_user_type\'");
        target.text_atten = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.text_atten, "field \'text_atten\'"), R.id.text_atten, "field \'text_atten\'");
        // Same pattern for layout_atten: the field lets the activity show the view, and its click
        // goes to onClick to request a follow change.
        View attenView = (View)finder.findRequiredView(source, R.id.layout_atten, "field \'layout_atten\' and method \'onClick\'");
        target.layout_atten = finder.<LinearLayout>castView(attenView, R.id.layout_atten, "field \'layout_atten\'");
        attenView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layout_sex_color = finder.<LinearLayout>castView((View)finder.findRequiredView(source, R.id.layout_sex_color, "field \'layout_sex_color\'"), R.id.layout_sex_color, "field \'layout_sex_color\'");
        target.image_sex = finder.<ImageView>castView((View)finder.findRequiredView(source, R.id.image_sex, "field \'image_sex\'"), R.id.image_sex, "field \'image_sex\'");
        target.text_age = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.text_age, "field \'text_age\'"), R.id.text_age, "field \'text_age\'");
        target.text_cost = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.text_cost, "field \'text_cost\'"), R.id.text_cost, "field \'text_cost\'");
        target.layout_top = finder.<RelativeLayout>castView((View)finder.findRequiredView(source, R.id.layout_top, "field \'layout_top\'"), R.id.layout_top, "field \'layout_top\'");
        // ratingBar is the last stored view. bindUserInfo later feeds it the rating derived from
        // the user's star level.
        target.ratingBar = finder.<RatingBar>castView((View)finder.findRequiredView(source, R.id.ratingBar, "field \'ratingBar\'"), R.id.ratingBar, "field \'ratingBar\'");
        ((View)finder.findRequiredView(source, R.id.back, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            // back, text_chat and image_rating_help get only listeners and no fields. After
            // binding, the activity sees them only through the view passed to onClick.
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View)finder.findRequiredView(source, R.id.text_chat, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            // Same forwarding as back; onClick receives this view and branches on its id.
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View)finder.findRequiredView(source, R.id.image_rating_help, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * unbind clears every field that bind set, 23 in all, but leaves the listeners attached to the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.more = null;
        target.text_user_nick = null;
        target.text_user_intro = null;
        target.text_fans = null;
        target.text_atten_num = null;
        target.text_auth = null;
        target.image_user_info_head = null;
        target.image_user_head_blur = null;
        target.layout_bottom = null;
        target.layout_av = null;
        target.text_user_id = null;
        target.text_user_height = null;
        target.text_user_weight = null;
        target.text_user_bwh = null;
        target.text_user_type = null;
        target.text_atten = null;
        target.layout_atten = null;
        target.layout_sex_color = null;
        target.image_sex = null;
        target.text_age = null;
        target.text_cost = null;
        target.layout_top = null;
        target.ratingBar = null;
    }
}
