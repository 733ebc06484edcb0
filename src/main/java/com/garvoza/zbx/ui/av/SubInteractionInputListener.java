/*
 * Input-method listener for the sub interaction view. All three callbacks (height, show and hide)
 * are empty, so keyboard changes are ignored.
 */
package com.garvoza.zbx.ui.av;

import com.garvoza.zbx.util.InputMethodUtil.OnInputMethodListener;

class SubInteractionInputListener implements OnInputMethodListener {
    final AVSubInteractionView view;

    SubInteractionInputListener(AVSubInteractionView view) {
        this.view = view;
    }

    @Override
    public void onInputMethodHeight(int height) {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }
}
