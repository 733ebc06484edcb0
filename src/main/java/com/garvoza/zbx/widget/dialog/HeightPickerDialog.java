/*
 * Dialog with one number picker for height from 140 to 220, starting at the given value or at 170.
 * create inflates the layout and builds the dialog at 85% of display width. The button setters and
 * show depend on it, so create must come first. Each picker change goes straight to the
 * NumberCallback through HeightValueListener, and each button runs its listener before
 * PickerButtonListener dismisses the dialog.
 */
package com.garvoza.zbx.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.garvoza.zbx.R;
import com.garvoza.zbx.util.NumericUtil;
import com.garvoza.zbx.view.MyCommonPicker;

/**
 * 身高选择对话框
 */
public class HeightPickerDialog {

    private Context context;
    private Display display;
    private Button negativeButton;
    private Button positiveButton;
    /**
     * This default stays unless NumericUtil.isNotNullOr0 accepts the value passed to the
     * constructor.
     */
    private int value = 170;

    NumberCallback callback;
    Dialog dialog;

    public HeightPickerDialog(Context context, int value) {
        this.context = context;
        if (NumericUtil.isNotNullOr0(value)) {
            this.value = value;
        }
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public HeightPickerDialog create() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_height_picker, null);
        LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.layout_contentLayout);
        negativeButton = (Button) view.findViewById(R.id.btn_cancel);
        positiveButton = (Button) view.findViewById(R.id.btn_confirm);

        MyCommonPicker picker = (MyCommonPicker) view.findViewById(R.id.picker_height);
        // Blocking descendant focus keeps the picker's text field from taking focus and raising
        // the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The range is set before the value, so the value is placed within 140 to 220.
        picker.setMaxValue(220);
        picker.setMinValue(140);
        picker.setValue(value);
        picker.setOnValueChangedListener(new HeightValueListener(this));

        dialog = new Dialog(context, R.style.photoDialog);
        dialog.setContentView(view);
        // For example, a 1080-pixel display gives a content area 918 pixels wide.
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public HeightPickerDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        // The listener is wrapped so it runs and then the dialog is dismissed; it must not be
        // null, because the wrapper calls it without a check.
        negativeButton.setOnClickListener(new PickerButtonListener(dialog, listener));
        return this;
    }

    public HeightPickerDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(new PickerButtonListener(dialog, listener));
        return this;
    }

    public void setCallback(NumberCallback callback) {
        // Can be set after create, because HeightValueListener reads it on each change; with null,
        // changes go unreported.
        this.callback = callback;
    }

    public void show() {
        dialog.show();
    }
}
