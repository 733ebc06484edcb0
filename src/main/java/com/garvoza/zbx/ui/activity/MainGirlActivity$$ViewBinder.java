package com.garvoza.zbx.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garvoza.zbx.R;

/**
 * @generated
 */
public class MainGirlActivity$$ViewBinder<T extends com.garvoza.zbx.ui.activity.MainGirlActivity> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = (TextView) finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new MainGirlBackClickListener(this, target));

        target.title_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'title_name'"), R.id.title_name, "field 'title_name'");
        
        view = finder.findRequiredView(source, R.id.bell, "field 'bell' and method 'onClick'");
        target.bell = (ImageView) finder.castView(view, R.id.bell, "field 'bell'");
        view.setOnClickListener(new MainGirlBellClickListener(this, target));

        target.text_msg_num = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_msg_num, "field 'text_msg_num'"), R.id.text_msg_num, "field 'text_msg_num'");
        
        target.recyclerview_refresh = (BGARefreshLayout) finder.castView(finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'"), R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
        
        target.recyclerview_list = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview_list'"), R.id.recyclerview_list, "field 'recyclerview_list'");

        view = finder.findRequiredView(source, R.id.btn_clock, "field 'btn_clock' and method 'onClick'");
        target.btn_clock = (RelativeLayout) finder.castView(view, R.id.btn_clock, "field 'btn_clock'");
        view.setOnClickListener(new MainGirlClockClickListener(this, target));

        target.text_clock = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_clock, "field 'text_clock'"), R.id.text_clock, "field 'text_clock'");

        target.image_clock_gif = (ImageView) finder.castView(finder.findRequiredView(source, R.id.image_clock_gif, "field 'image_clock_gif'"), R.id.image_clock_gif, "field 'image_clock_gif'");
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
