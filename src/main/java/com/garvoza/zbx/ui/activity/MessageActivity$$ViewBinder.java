/*
 * Binds MessageActivity's conversation list and empty-state text to their layout ids, failing when
 * either id is missing, and unbind sets both fields back to null. No click listeners are attached
 * here.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoza.zbx.R;

public class MessageActivity$$ViewBinder<T extends com.garvoza.zbx.ui.activity.MessageActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview_list'");
        target.recyclerview_list = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview_list'");
        view = finder.findRequiredView(source, R.id.text_list_none, "field 'text_list_none'");
        target.text_list_none = finder.castView(view, R.id.text_list_none, "field 'text_list_none'");
    }

    @Override public void unbind(T target) {
        target.recyclerview_list = null;
        target.text_list_none = null;
    }
}
