/*
 * Connects MainUnLoginActivity's view fields to its inflated layout and sends three click targets
 * to listener objects. bind looks up each required view by id, casts it to the field's type and
 * stores it on the target. The tip layout gets both a field and a click listener, while the login
 * and register buttons get only listeners. unbind clears the same six fields so the target stops
 * holding those views.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoza.zbx.R;

public class MainUnLoginActivity$$ViewBinder<T extends com.garvoza.zbx.ui.activity.MainUnLoginActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so every id
        // here must exist in the layout the source was inflated from.
        view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
        target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
        view = finder.findRequiredView(source, R.id.text_list_none, "field 'text_list_none'");
        target.text_list_none = finder.castView(view, R.id.text_list_none, "field 'text_list_none'");
        view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
        target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
        // The layout id recyclerview_list fills the field recyclerview_hot_list, so renaming
        // either side must keep this pairing.
        view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview_hot_list'");
        target.recyclerview_hot_list = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview_hot_list'");
        view = finder.findRequiredView(source, R.id.layout_login_regist, "field 'layout_login_regist'");
        target.layout_login_regist = finder.castView(view, R.id.layout_login_regist, "field 'layout_login_regist'");
        view = finder.findRequiredView(source, R.id.layout_main_tip_login, "field 'layout_main_tip_login' and method 'onClick'");
        target.layout_main_tip_login = finder.castView(view, R.id.layout_main_tip_login, "field 'layout_main_tip_login'");
        // Each listener gets the binder and the target; the activity's onClick is annotated for
        // these same three ids.
        view.setOnClickListener(new MainUnLoginTipClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        view.setOnClickListener(new MainUnLoginLoginClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_register, "method 'onClick'");
        view.setOnClickListener(new MainUnLoginRegisterClickListener(this, target));
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.title_name = null;
        target.text_list_none = null;
        target.recyclerview_refresh = null;
        target.recyclerview_hot_list = null;
        target.layout_login_regist = null;
        target.layout_main_tip_login = null;
    }
}
