/*
 * Connects UserInfoEditSelectActivity to its layout. bind looks up four required views by id,
 * casts them into the activity's fields, and routes clicks on the more and back views to the
 * activity's single onClick. unbind clears the same four fields.
 */
package com.garvoza.zbx.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoza.zbx.R;

public class UserInfoEditSelectActivity$$ViewBinder<T extends UserInfoEditSelectActivity> implements ViewBinder<T> {
    public UserInfoEditSelectActivity$$ViewBinder() {
    }

    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.title_name = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.title_name, "field \'title_name\'"), R.id.title_name, "field \'title_name\'");
        // The more view is both stored in a field and given a click listener, so it is looked up
        // once and reused for both.
        View view = (View)finder.findRequiredView(source, R.id.more, "field \'more\' and method \'onClick\'");
        target.more = finder.<TextView>castView(view, R.id.more, "field \'more\'");
        // DebouncingOnClickListener turns a quick double tap into a single onClick call, so one
        // tap on confirm cannot send the update twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.text_count = finder.<TextView>castView((View)finder.findRequiredView(source, R.id.text_count, "field \'text_count\'"), R.id.text_count, "field \'text_count\'");
        target.recyclerview_list = finder.<RecyclerView>castView((View)finder.findRequiredView(source, R.id.recyclerview_list, "field \'recyclerview_list\'"), R.id.recyclerview_list, "field \'recyclerview_list\'");
        ((View)finder.findRequiredView(source, R.id.back, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            // The back view gets only a listener and no field. Both listeners forward to the same
            // onClick, which branches on the view id.
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to the views.
        target.title_name = null;
        target.more = null;
        target.text_count = null;
        target.recyclerview_list = null;
    }
}
