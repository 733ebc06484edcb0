/*
 * Finds the three views of MainAttenListView's layout by id and assigns them to its fields, then
 * clears those fields on unbind. findRequiredView fails with the quoted field name when an id is
 * missing from the source. castView converts the found view to the field's declared type.
 */
package com.garvoza.zbx.ui.subview;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoza.zbx.R;

public class MainAttenListView$$ViewBinder<T extends MainAttenListView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for each lookup before the view is cast and stored.
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
        target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
        view = finder.findRequiredView(source, R.id.recyclerview_atten_list, "field 'recyclerview_atten_list'");
        target.recyclerview_atten_list = finder.castView(view, R.id.recyclerview_atten_list, "field 'recyclerview_atten_list'");
        view = finder.findRequiredView(source, R.id.text_list_none, "field 'text_list_none'");
        target.text_list_none = finder.castView(view, R.id.text_list_none, "field 'text_list_none'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the view references once the list view is unbound.
        target.recyclerview_refresh = null;
        target.recyclerview_atten_list = null;
        target.text_list_none = null;
    }
}
