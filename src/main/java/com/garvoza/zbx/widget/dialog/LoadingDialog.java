/*
 * Dialog in the given theme whose content is set from the loading layout during construction.
 */
package com.garvoza.zbx.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.garvoza.zbx.R;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_loading);
    }
}
