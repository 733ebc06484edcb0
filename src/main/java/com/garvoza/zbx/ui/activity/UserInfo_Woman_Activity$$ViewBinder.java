package com.garvoza.zbx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garvoza.zbx.R;
import com.garvoza.zbx.widget.image.CircularImage;

/**
 * @generated
 */
public class UserInfo_Woman_Activity$$ViewBinder<T extends com.garvoza.zbx.ui.activity.UserInfo_Woman_Activity> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new WomanBackClickListener(this, target));

        target.title_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'title_name'"), R.id.title_name, "field 'title_name'");

        view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
        target.more = (TextView) finder.castView(view, R.id.more, "field 'more'");
        view.setOnClickListener(new WomanMoreClickListener(this, target));

        target.image_user_head_blur = (ImageView) finder.castView(finder.findRequiredView(source, R.id.image_user_head_blur, "field 'image_user_head_blur'"), R.id.image_user_head_blur, "field 'image_user_head_blur'");

        view = finder.findRequiredView(source, R.id.image_user_info_head, "field 'image_user_info_head' and method 'onClick'");
        target.image_user_info_head = (CircularImage) finder.castView(view, R.id.image_user_info_head, "field 'image_user_info_head'");
        view.setOnClickListener(new WomanHeadClickListener(this, target));

        target.text_user_nick = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_user_nick, "field 'text_user_nick'"), R.id.text_user_nick, "field 'text_user_nick'");
        target.text_user_id = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_user_id, "field 'text_user_id'"), R.id.text_user_id, "field 'text_user_id'");
        target.text_fans = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_fans, "field 'text_fans'"), R.id.text_fans, "field 'text_fans'");
        target.text_atten_num = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_atten_num, "field 'text_atten_num'"), R.id.text_atten_num, "field 'text_atten_num'");
        target.ratingBar = (RatingBar) finder.castView(finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'"), R.id.ratingBar, "field 'ratingBar'");

        view = finder.findRequiredView(source, R.id.image_rating_help, "method 'onClick'");
        view.setOnClickListener(new WomanRatingHelpClickListener(this, target));

        target.text_cost = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_cost, "field 'text_cost'"), R.id.text_cost, "field 'text_cost'");

        view = finder.findRequiredView(source, R.id.layout_price, "method 'onClick'");
        view.setOnClickListener(new WomanPriceClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.title_name = null;
        target.more = null;
        target.image_user_head_blur = null;
        target.image_user_info_head = null;
        target.text_user_nick = null;
        target.text_user_id = null;
        target.text_fans = null;
        target.text_atten_num = null;
        target.ratingBar = null;
        target.text_cost = null;
    }
}
