/*
 * Implements ButterKnife's ViewBinder for MainHotListView. bind finds the refresh layout, the list
 * and the empty-state text by id in the source view and casts each into its field. unbind sets the
 * same three fields back to null.
 */
package com.garvoza.zbx.ui.subview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garvoza.zbx.R;

public class MainHotListView$$ViewBinder<T extends MainHotListView> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent, so the layout
        // must contain all three views.
        view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
        target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
        // The list id is recyclerview_list while the field is recyclerview_hot_list; the quoted
        // text names the field so a failure points at it.
        view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview_hot_list'");
        target.recyclerview_hot_list = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview_hot_list'");
        view = finder.findRequiredView(source, R.id.text_list_none, "field 'text_list_none'");
        target.text_list_none = finder.castView(view, R.id.text_list_none, "field 'text_list_none'");
    }

    /**
     * After this, methods that use these fields without a null check, such as finishRefresh, can
     * no longer run on the view.
     */
    @Override public void unbind(T target) {
        target.recyclerview_refresh = null;
        target.recyclerview_hot_list = null;
        target.text_list_none = null;
    }
}
