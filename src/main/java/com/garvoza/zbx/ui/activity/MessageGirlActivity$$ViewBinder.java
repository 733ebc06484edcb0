/*
 * Binds MessageGirlActivity's title, conversation list and empty-state text to their layout ids
 * and attaches a listener to the back view; any missing id makes the bind fail. unbind clears the
 * three fields but leaves the back listener in place.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoza.zbx.R;

public class MessageGirlActivity$$ViewBinder<T extends com.garvoza.zbx.ui.activity.MessageGirlActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
        target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
        view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview_list'");
        target.recyclerview_list = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview_list'");
        view = finder.findRequiredView(source, R.id.text_list_none, "field 'text_list_none'");
        target.text_list_none = finder.castView(view, R.id.text_list_none, "field 'text_list_none'");
        // The back view gets only a listener and no field; the activity's onclick is annotated for
        // this id and finishes the screen.
        view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
        view.setOnClickListener(new MessageGirlClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.title_name = null;
        target.recyclerview_list = null;
        target.text_list_none = null;
    }
}
