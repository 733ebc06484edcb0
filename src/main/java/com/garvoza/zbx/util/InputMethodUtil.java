/*
 * Shows and hides the soft keyboard through InputMethodManager and infers whether it is open from
 * size changes of a ResizeLayout root. The constructor registers this object as the layout's
 * resize listener, so OnResize calls drive the OnInputMethodListener callbacks.
 */
package com.garvoza.zbx.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garvoza.zbx.view.ResizeLayout;
import com.garvoza.zbx.view.ResizeListener;

/**
 * 软键盘的显示、隐藏，以及通过根布局尺寸变化得到键盘高度
 */
public class InputMethodUtil implements ResizeListener {

    private InputMethodManager imm;

    private ResizeLayout rootView;

    private OnInputMethodListener onInputMethodListener;

    public InputMethodUtil(Context context, ResizeLayout rootView) {
        this.imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.rootView = rootView;
        rootView.setOnResizeListener(this);
    }

    public void setOnInputMethodListener(OnInputMethodListener listener) {
        this.onInputMethodListener = listener;
    }

    public void showSoftInput(View view) {
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hidenSoftInput() {
        // The root view's window token is used, so the keyboard is hidden for whichever view in
        // that window has focus.
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }

    @Override
    public void OnResize(int w, int h, int oldw, int oldh) {
        // oldh为0是首次布局，不是键盘变化
        if (onInputMethodListener == null || oldh == 0) {
            return;
        }
        // A shrinking root is taken as the keyboard opening, with the difference as its height.
        // For example, going from 1800 to 1000 reports 800, then onShow.
        if (h < oldh) {
            onInputMethodListener.onInputMethodHeight(oldh - h);
            onInputMethodListener.onShow();
        } else if (h > oldh) {
            onInputMethodListener.onHide();
        }
    }

    public interface OnInputMethodListener {
        void onInputMethodHeight(int height);

        void onShow();

        void onHide();
    }
}
