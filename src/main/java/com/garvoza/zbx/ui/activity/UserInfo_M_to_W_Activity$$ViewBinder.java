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

/**
 * Connects the profile screen's fields and click handlers to views in the inflated layout.
 */
public class UserInfo_M_to_W_Activity$$ViewBinder<T extends UserInfo_M_to_W_Activity> implements ViewBinder<T> {
    public UserInfo_M_to_W_Activity$$ViewBinder() {
    }

    /**
     * Every view is required, so a missing id fails at bind time instead of leaving a field null
     * later.
     */
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // The "more" view serves both as a field and as the report click target in onClick.
        View moreView = (View)finder.findRequiredView(source, 2131624151, "field \'more\' and method \'onClick\'");
        target.more = finder.<TextView>castView(moreView, 2131624151, "field \'more\'");
        // Debouncing drops rapid repeat taps so one gesture cannot open the report screen twice.
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.text_user_nick = finder.<TextView>castView((View)finder.findRequiredView(source, 2131624083, "field \'text_user_nick\'"), 2131624083, "field \'text_user_nick\'");
        target.text_user_intro = finder.<TextView>castView((View)finder.findRequiredView(source, 2131624104, "field \'text_user_intro\'"), 2131624104, "field \'text_user_intro\'");
        target.text_fans = finder.<TextView>castView((View)finder.findRequiredView(source, 2131624155, "field \'text_fans\'"), 2131624155, "field \'text_fans\'");
        target.text_atten_num = finder.<TextView>castView((View)finder.findRequiredView(source, 2131624156, "field \'text_atten_num\'"), 2131624156, "field \'text_atten_num\'");
        target.text_auth = finder.<ImageView>castView((View)finder.findRequiredView(source, 2131624134, "field \'text_auth\'"), 2131624134, "field \'text_auth\'");
        target.image_user_info_head = finder.<CircularImage>castView((View)finder.findRequiredView(source, 2131624133, "field \'image_user_info_head\'"), 2131624133, "field \'image_user_info_head\'");
        target.image_user_head_blur = finder.<ImageView>castView((View)finder.findRequiredView(source, 2131624132, "field \'image_user_head_blur\'"), 2131624132, "field \'image_user_head_blur\'");
        target.layout_bottom = finder.<RelativeLayout>castView((View)finder.findRequiredView(source, 2131624079, "field \'layout_bottom\'"), 2131624079, "field \'layout_bottom\'");
        // layout_av is both a field and the call click target; its visibility comes from isAVing.
        View avView = (View)finder.findRequiredView(source, 2131624115, "field \'layout_av\' and method \'onClick\'");
        target.layout_av = finder.<LinearLayout>castView(avView, 2131624115, "field \'layout_av\'");
        // The debounce keeps a double tap from starting two call screens.
        avView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.text_user_id = finder.<TextView>castView((View)finder.findRequiredView(source, 2131624138, "field \'text_user_id\'"), 2131624138, "field \'text_user_id\'");
        target.text_user_height = finder.<TextView>castView((View)finder.findRequiredView(source, 2131624139, "field \'text_user_height\'"), 2131624139, "field \'text_user_height\'");
        target.text_user_weight = finder.<TextView>castView((View)finder.findRequiredView(source, 2131624140, "field \'text_user_weight\'"), 2131624140, "field \'text_user_weight\'");
        target.text_user_bwh = finder.<TextView>castView((View)finder.findRequiredView(source, 2131624146, "field \'text_user_bwh\'"), 2131624146, "field \'text_user_bwh\'");
        target.text_user_type = finder.<TextView>castView((View)finder.findRequiredView(source, 2131624147, "field \'text_user_type\'"), 2131624147, "field \'text_user_type\'");
        target.text_atten = finder.<TextView>castView((View)finder.findRequiredView(source, 2131624153, "field \'text_atten\'"), 2131624153, "field \'text_atten\'");
        // layout_atten is both a field and the follow toggle; a repeated tap could otherwise send
        // opposite requests back to back.
        View attenView = (View)finder.findRequiredView(source, 2131624152, "field \'layout_atten\' and method \'onClick\'");
        target.layout_atten = finder.<LinearLayout>castView(attenView, 2131624152, "field \'layout_atten\'");
        // The debounce here keeps a double tap from sending two follow requests.
        attenView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layout_sex_color = finder.<LinearLayout>castView((View)finder.findRequiredView(source, 2131624424, "field \'layout_sex_color\'"), 2131624424, "field \'layout_sex_color\'");
        target.image_sex = finder.<ImageView>castView((View)finder.findRequiredView(source, 2131624425, "field \'image_sex\'"), 2131624425, "field \'image_sex\'");
        target.text_age = finder.<TextView>castView((View)finder.findRequiredView(source, 2131624426, "field \'text_age\'"), 2131624426, "field \'text_age\'");
        target.text_cost = finder.<TextView>castView((View)finder.findRequiredView(source, 2131624157, "field \'text_cost\'"), 2131624157, "field \'text_cost\'");
        target.layout_top = finder.<RelativeLayout>castView((View)finder.findRequiredView(source, 2131624097, "field \'layout_top\'"), 2131624097, "field \'layout_top\'");
        target.ratingBar = finder.<RatingBar>castView((View)finder.findRequiredView(source, 2131624089, "field \'ratingBar\'"), 2131624089, "field \'ratingBar\'");
        ((View)finder.findRequiredView(source, 2131624149, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            // Back control; it has no field, only a click binding.
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View)finder.findRequiredView(source, 2131624136, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            // This id is handled by no case in onClick, so taps on it do nothing.
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View)finder.findRequiredView(source, 2131624158, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            // Opens the rating explanation dialog.
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears view fields so the activity holds no views after unbinding; listeners remain on the
     * views themselves.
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
