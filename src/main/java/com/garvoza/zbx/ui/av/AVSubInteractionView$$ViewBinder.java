/*
 * Binds the fields and click handlers of AVSubInteractionView to views in its inflated layout. For
 * each id, bind calls findRequiredView, which throws if the view is absent, and casts the result
 * into the matching field. Clickable ids get their own listener object, and each listener forwards
 * to the view's onclick method. Four buttons get listeners but no field: hdpi chat, chat, send and
 * gift. unbind nulls only the fields. Listeners stay attached to their views.
 */
package com.garvoza.zbx.ui.av;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garvoza.zbx.R;

public class AVSubInteractionView$$ViewBinder<T extends AVSubInteractionView> implements ViewBinder<T> {
  /**
   * source is the object given to ButterKnife.bind. AVSubInteractionView passes itself, so the ids
   * are looked up in its own subtree.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description text is used only in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.layout_bg, "field 'layout_bg' and method 'onclick'");
    target.layout_bg = finder.castView(view, R.id.layout_bg, "field 'layout_bg'");
    // Each clickable view gets a distinct listener class. All of them lead to the same onclick,
    // which switches on the view id.
    view.setOnClickListener(new SubInteractionBackgroundClick(this, target));
    target.layout_bottom_bar = finder.castView(finder.findRequiredView(source, R.id.layout_bottom_bar, "field 'layout_bottom_bar'"), R.id.layout_bottom_bar, "field 'layout_bottom_bar'");
    target.recyclerview_chat = finder.castView(finder.findRequiredView(source, R.id.recyclerview_chat, "field 'recyclerview_chat'"), R.id.recyclerview_chat, "field 'recyclerview_chat'");
    target.layout_btn = finder.castView(finder.findRequiredView(source, R.id.layout_btn, "field 'layout_btn'"), R.id.layout_btn, "field 'layout_btn'");
    view = finder.findRequiredView(source, R.id.btn_camera, "field 'btn_camera' and method 'onclick'");
    target.btn_camera = finder.castView(view, R.id.btn_camera, "field 'btn_camera'");
    view.setOnClickListener(new SubInteractionCameraClick(this, target));
    target.layout_chat = finder.castView(finder.findRequiredView(source, R.id.layout_chat, "field 'layout_chat'"), R.id.layout_chat, "field 'layout_chat'");
    target.edit_chat = finder.castView(finder.findRequiredView(source, R.id.edit_chat, "field 'edit_chat'"), R.id.edit_chat, "field 'edit_chat'");
    view = finder.findRequiredView(source, R.id.btn_game, "field 'btn_game' and method 'onclick'");
    target.btn_game = finder.castView(view, R.id.btn_game, "field 'btn_game'");
    view.setOnClickListener(new SubInteractionGameClick(this, target));
    view = finder.findRequiredView(source, R.id.btn_card, "field 'btn_card' and method 'onclick'");
    target.btn_card = finder.castView(view, R.id.btn_card, "field 'btn_card'");
    view.setOnClickListener(new SubInteractionCardClick(this, target));
    target.image_card_num = finder.castView(finder.findRequiredView(source, R.id.image_card_num, "field 'image_card_num'"), R.id.image_card_num, "field 'image_card_num'");
    target.image_card_huase = finder.castView(finder.findRequiredView(source, R.id.image_card_huase, "field 'image_card_huase'"), R.id.image_card_huase, "field 'image_card_huase'");
    view = finder.findRequiredView(source, R.id.layout_tip, "field 'layout_tip' and method 'onclick'");
    target.layout_tip = finder.castView(view, R.id.layout_tip, "field 'layout_tip'");
    view.setOnClickListener(new SubInteractionTipClick(this, target));
    target.layout_marquee = finder.castView(finder.findRequiredView(source, R.id.layout_marquee, "field 'layout_marquee'"), R.id.layout_marquee, "field 'layout_marquee'");
    target.text_marquee = finder.castView(finder.findRequiredView(source, R.id.text_marquee, "field 'text_marquee'"), R.id.text_marquee, "field 'text_marquee'");
    // btn_av_chat_hdpi, btn_av_chat, btn_av_send and btn_av_gift have no field on the target. For
    // these, the binder only attaches listeners.
    view = finder.findRequiredView(source, R.id.btn_av_chat_hdpi, "method 'onclick'");
    view.setOnClickListener(new SubInteractionChatHdpiClick(this, target));
    view = finder.findRequiredView(source, R.id.btn_av_chat, "method 'onclick'");
    view.setOnClickListener(new SubInteractionChatClick(this, target));
    view = finder.findRequiredView(source, R.id.btn_av_send, "method 'onclick'");
    view.setOnClickListener(new SubInteractionSendClick(this, target));
    view = finder.findRequiredView(source, R.id.btn_av_gift, "method 'onclick'");
    view.setOnClickListener(new SubInteractionGiftClick(this, target));
  }

  /**
   * After this, the listed fields are null, so any later use of them on the target throws a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.layout_bg = null;
    target.layout_bottom_bar = null;
    target.recyclerview_chat = null;
    target.layout_btn = null;
    target.btn_camera = null;
    target.layout_chat = null;
    target.edit_chat = null;
    target.btn_game = null;
    target.btn_card = null;
    target.image_card_num = null;
    target.image_card_huase = null;
    target.layout_tip = null;
    target.layout_marquee = null;
    target.text_marquee = null;
  }
}
