package com.garvoza.zbx.ui.subview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Binds the three required views by resource id; findRequiredView fails if a view is absent from
 * the layout.
 */
public class MainHotListView$$ViewBinder<T extends MainHotListView> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131624607, "field 'recyclerview_refresh'");
        target.recyclerview_refresh = finder.castView(view, 2131624607, "field 'recyclerview_refresh'");
        view = finder.findRequiredView(source, 2131624207, "field 'recyclerview_hot_list'");
        target.recyclerview_hot_list = finder.castView(view, 2131624207, "field 'recyclerview_hot_list'");
        view = finder.findRequiredView(source, 2131624206, "field 'text_list_none'");
        target.text_list_none = finder.castView(view, 2131624206, "field 'text_list_none'");
    }

    /**
     * Clears the references so the bound views are not kept alive after unbind.
     */
    @Override public void unbind(T target) {
        target.recyclerview_refresh = null;
        target.recyclerview_hot_list = null;
        target.text_list_none = null;
    }
}
