/*
 * Connects UserInfo_Man_Activity's layout to its fields and click handling. bind looks up each id
 * in the source through ButterKnife's Finder, casts the view to the field's type and stores it;
 * four views also get a debouncing listener that sends clicks back to the activity's onClick,
 * where a switch on the view id picks the action. unbind clears the stored fields, so bind must
 * run before any field is read, and the fields must not be used after unbind.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoza.zbx.R;

public class UserInfo_Man_Activity$$ViewBinder<T extends UserInfo_Man_Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the description string when an id is missing, so
     * every id here must exist in the bound layout; the string also records whether the id feeds a
     * field, a method, or both.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
        target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
        // more and image_user_info_head are both stored and clickable, so the same View is cast
        // into the field and then given its listener.
        view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
        target.more = finder.castView(view, R.id.more, "field 'more'");
        view.setOnClickListener(new ManMoreClickListener(this, target));
        view = finder.findRequiredView(source, R.id.image_user_head_blur, "field 'image_user_head_blur'");
        target.image_user_head_blur = finder.castView(view, R.id.image_user_head_blur, "field 'image_user_head_blur'");
        view = finder.findRequiredView(source, R.id.image_user_info_head, "field 'image_user_info_head' and method 'onClick'");
        target.image_user_info_head = finder.castView(view, R.id.image_user_info_head, "field 'image_user_info_head'");
        view.setOnClickListener(new ManHeadClickListener(this, target));
        view = finder.findRequiredView(source, R.id.text_user_nick, "field 'text_user_nick'");
        target.text_user_nick = finder.castView(view, R.id.text_user_nick, "field 'text_user_nick'");
        view = finder.findRequiredView(source, R.id.layout_sex_color, "field 'layout_sex_color'");
        target.layout_sex_color = finder.castView(view, R.id.layout_sex_color, "field 'layout_sex_color'");
        view = finder.findRequiredView(source, R.id.image_sex, "field 'image_sex'");
        target.image_sex = finder.castView(view, R.id.image_sex, "field 'image_sex'");
        view = finder.findRequiredView(source, R.id.text_age, "field 'text_age'");
        target.text_age = finder.castView(view, R.id.text_age, "field 'text_age'");
        view = finder.findRequiredView(source, R.id.text_user_id, "field 'text_user_id'");
        target.text_user_id = finder.castView(view, R.id.text_user_id, "field 'text_user_id'");
        view = finder.findRequiredView(source, R.id.text_user_like, "field 'text_user_like'");
        target.text_user_like = finder.castView(view, R.id.text_user_like, "field 'text_user_like'");
        view = finder.findRequiredView(source, R.id.text_user_aim, "field 'text_user_aim'");
        target.text_user_aim = finder.castView(view, R.id.text_user_aim, "field 'text_user_aim'");
        view = finder.findRequiredView(source, R.id.text_user_hobby, "field 'text_user_hobby'");
        target.text_user_hobby = finder.castView(view, R.id.text_user_hobby, "field 'text_user_hobby'");
        view = finder.findRequiredView(source, R.id.text_coin, "field 'text_coin'");
        target.text_coin = finder.castView(view, R.id.text_coin, "field 'text_coin'");
        // back and layout_coin only carry a listener and are never kept as fields, which is why
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new ManBackClickListener(this, target));
        view = finder.findRequiredView(source, R.id.layout_coin, "method 'onClick'");
        view.setOnClickListener(new ManCoinClickListener(this, target));
    }

    /**
     * Nulls the same thirteen fields bind filled; the click listeners stay attached to their views
     * and still hold the activity.
     */
    @Override public void unbind(T target) {
        target.title_name = null;
        target.more = null;
        target.image_user_head_blur = null;
        target.image_user_info_head = null;
        target.text_user_nick = null;
        target.layout_sex_color = null;
        target.image_sex = null;
        target.text_age = null;
        target.text_user_id = null;
        target.text_user_like = null;
        target.text_user_aim = null;
        target.text_user_hobby = null;
        target.text_coin = null;
    }
}
