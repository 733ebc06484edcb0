/*
 * Wires MainActivity's layout into its fields and handlers. bind looks up each view by id in
 * source, stores fourteen of them in the activity's fields, and attaches click listeners built
 * from this binder and the target. It also sets a page-change listener on the pager. unbind nulls
 * those same fourteen fields, so the activity stops holding the views.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoza.zbx.R;

public class MainActivity$$ViewBinder<T extends com.garvoza.zbx.ui.activity.MainActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * A single view variable is reused throughout. Each lookup is followed by its cast into a
     * field and, if the view also has a handler, by setting the listener. Keeping these statements
     * in order is what pairs each listener with the right view.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description strings only label the field or method in the error ButterKnife reports
        // when a required view is missing.
        view = finder.findRequiredView(source, R.id.drag_layout, "field 'drag_layout'");
        target.drag_layout = finder.castView(view, R.id.drag_layout, "field 'drag_layout'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layout_main'");
        target.layout_main = finder.castView(view, R.id.layout_main, "field 'layout_main'");
        // The user head is both a field and a click target, so the same view object is cast into
        // image_userhead and then given MainUserHeadClickListener.
        view = finder.findRequiredView(source, R.id.image_userhead, "field 'image_userhead' and method 'onClick'");
        target.image_userhead = finder.castView(view, R.id.image_userhead, "field 'image_userhead'");
        view.setOnClickListener(new MainUserHeadClickListener(this, target));
        view = finder.findRequiredView(source, R.id.text_msg_num, "field 'text_msg_num'");
        target.text_msg_num = finder.castView(view, R.id.text_msg_num, "field 'text_msg_num'");
        view = finder.findRequiredView(source, R.id.text_tab_hot, "field 'text_tab_hot' and method 'onClick'");
        target.text_tab_hot = finder.castView(view, R.id.text_tab_hot, "field 'text_tab_hot'");
        // MainHotTabClickListener forwards to MainActivity.onClick, where the text_tab_hot case
        // moves the pager to page 0. The attention tab below does the same for page 1.
        view.setOnClickListener(new MainHotTabClickListener(this, target));
        view = finder.findRequiredView(source, R.id.text_tab_atten, "field 'text_tab_atten' and method 'onClick'");
        target.text_tab_atten = finder.castView(view, R.id.text_tab_atten, "field 'text_tab_atten'");
        view.setOnClickListener(new MainAttenTabClickListener(this, target));
        // The description names onPageSelected and onPageStateChanged, the two pager-annotated
        // methods of MainActivity. A single MainPageChangeListener is set for both, and it
        // replaces any earlier page-change listener.
        view = finder.findRequiredView(source, R.id.main_pager, "field 'main_pager', method 'onPageSelected', and method 'onPageStateChanged'");
        target.main_pager = finder.castView(view, R.id.main_pager, "field 'main_pager'");
        ((android.support.v4.view.ViewPager) view).setOnPageChangeListener(new MainPageChangeListener(this, target));
        view = finder.findRequiredView(source, R.id.layout_marquee, "field 'layout_marquee'");
        target.layout_marquee = finder.castView(view, R.id.layout_marquee, "field 'layout_marquee'");
        view = finder.findRequiredView(source, R.id.text_marquee, "field 'text_marquee'");
        target.text_marquee = finder.castView(view, R.id.text_marquee, "field 'text_marquee'");
        view = finder.findRequiredView(source, R.id.layout_main_tip, "field 'layout_main_tip' and method 'onClick'");
        target.layout_main_tip = finder.castView(view, R.id.layout_main_tip, "field 'layout_main_tip'");
        view.setOnClickListener(new MainTipClickListener(this, target));
        view = finder.findRequiredView(source, R.id.image_menu_head, "field 'image_menu_head'");
        target.image_menu_head = finder.castView(view, R.id.image_menu_head, "field 'image_menu_head'");
        view = finder.findRequiredView(source, R.id.text_menu_nick, "field 'text_menu_nick'");
        target.text_menu_nick = finder.castView(view, R.id.text_menu_nick, "field 'text_menu_nick'");
        view = finder.findRequiredView(source, R.id.text_menu_coin, "field 'text_menu_coin' and method 'onClick'");
        target.text_menu_coin = finder.castView(view, R.id.text_menu_coin, "field 'text_menu_coin'");
        // Coin label clicks go through MainMenuCoinClickListener to onClick, which opens
        // RechargeActivity.
        view.setOnClickListener(new MainMenuCoinClickListener(this, target));
        view = finder.findRequiredView(source, R.id.text_menu_auth, "field 'text_menu_auth' and method 'onClick'");
        target.text_menu_auth = finder.castView(view, R.id.text_menu_auth, "field 'text_menu_auth'");
        // The auth label shares a case in onClick with layout_main_tip. A user under review gets a
        // toast, a verified user gets nothing, and anyone else goes to AuthPhotoActivity.
        view.setOnClickListener(new MainMenuAuthClickListener(this, target));
        // The remaining views (bell, user menu row, edit, setting) get only a listener and no
        // field, which is why unbind leaves them alone.
        view = finder.findRequiredView(source, R.id.bell, "method 'onClick'");
        view.setOnClickListener(new MainBellClickListener(this, target));
        view = finder.findRequiredView(source, R.id.layout_menu_user, "method 'onClick'");
        view.setOnClickListener(new MainMenuUserClickListener(this, target));
        view = finder.findRequiredView(source, R.id.text_menu_edit, "method 'onClick'");
        view.setOnClickListener(new MainMenuEditClickListener(this, target));
        view = finder.findRequiredView(source, R.id.text_menu_setting, "method 'onClick'");
        view.setOnClickListener(new MainMenuSettingClickListener(this, target));
    }

    /**
     * Clears exactly the fields set in bind. The listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.drag_layout = null;
        target.layout_main = null;
        target.image_userhead = null;
        target.text_msg_num = null;
        target.text_tab_hot = null;
        target.text_tab_atten = null;
        target.main_pager = null;
        target.layout_marquee = null;
        target.text_marquee = null;
        target.layout_main_tip = null;
        target.image_menu_head = null;
        target.text_menu_nick = null;
        target.text_menu_coin = null;
        target.text_menu_auth = null;
    }
}
