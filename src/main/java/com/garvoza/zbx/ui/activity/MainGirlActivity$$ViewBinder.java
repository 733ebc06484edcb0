package com.garvoza.zbx.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * @generated
 */
public class MainGirlActivity$$ViewBinder<T extends com.garvoza.zbx.ui.activity.MainGirlActivity> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131624149, "field 'back' and method 'onClick'");
        target.back = (TextView) finder.castView(view, 2131624149, "field 'back'");
        view.setOnClickListener(new MainGirlBackClickListener(this, target));

        target.title_name = (TextView) finder.castView(finder.findRequiredView(source, 2131624150, "field 'title_name'"), 2131624150, "field 'title_name'");
        
        view = finder.findRequiredView(source, 2131624184, "field 'bell' and method 'onClick'");
        target.bell = (ImageView) finder.castView(view, 2131624184, "field 'bell'");
        view.setOnClickListener(new MainGirlBellClickListener(this, target));

        target.text_msg_num = (TextView) finder.castView(finder.findRequiredView(source, 2131624175, "field 'text_msg_num'"), 2131624175, "field 'text_msg_num'");
        
        target.recyclerview_refresh = (BGARefreshLayout) finder.castView(finder.findRequiredView(source, 2131624607, "field 'recyclerview_refresh'"), 2131624607, "field 'recyclerview_refresh'");
        
        target.recyclerview_list = (RecyclerView) finder.castView(finder.findRequiredView(source, 2131624207, "field 'recyclerview_list'"), 2131624207, "field 'recyclerview_list'");

        view = finder.findRequiredView(source, 2131624185, "field 'btn_clock' and method 'onClick'");
        target.btn_clock = (RelativeLayout) finder.castView(view, 2131624185, "field 'btn_clock'");
        view.setOnClickListener(new MainGirlClockClickListener(this, target));

        target.text_clock = (TextView) finder.castView(finder.findRequiredView(source, 2131624188, "field 'text_clock'"), 2131624188, "field 'text_clock'");

        target.image_clock_gif = (ImageView) finder.castView(finder.findRequiredView(source, 2131624187, "field 'image_clock_gif'"), 2131624187, "field 'image_clock_gif'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.title_name = null;
        target.bell = null;
        target.text_msg_num = null;
        target.recyclerview_refresh = null;
        target.recyclerview_list =null;
        target.btn_clock = null;
        target.text_clock = null;
        target.image_clock_gif = null;
    }
}
