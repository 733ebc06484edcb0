/*
 * Dialog wrapping a numeric picker limited to 25 through 200. It starts at the value given to the
 * constructor, or at 50 when NumericUtil rejects that value. build must run before the button
 * setters, because it inflates the layout and creates the views and the dialog they use. Each
 * picker change goes through PickerValueListener, which copies the value into the value field and
 * calls notifyValue to forward it to the optional ValueCallback. show applies the configured
 * button flags, as MessageDialog does, and then displays the dialog.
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
import android.widget.TextView;

import com.garvoza.zbx.R;
import com.garvoza.zbx.util.NumericUtil;
import com.garvoza.zbx.view.MyCommonPicker;

public class NumberPickerDialog {

    private TextView titleView;
    private Button confirmButton;
    private Button cancelButton;
    private LinearLayout contentLayout;

    private Context context;
    private Display display;
    private boolean unusedFlag = false;
    private boolean hasTitle = false;
    private boolean hasConfirm = false;
    private boolean hasCancel = false;

    private ValueCallback callback;
    Dialog dialog;
    MyCommonPicker picker;
    /**
     * Shared with PickerValueListener, which overwrites it on every change; 50 stays when the
     * constructor value is rejected.
     */
    int value = 50;


    public NumberPickerDialog(Context context, int value) {
        this.context = context;
        // Only a value that NumericUtil.isNotNullOr0 accepts replaces the default of 50.
        if (NumericUtil.isNotNullOr0(value)) {
            this.value = value;
        }
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    /**
     * Sets up the buttons at show time: no buttons set gives a default confirm button that only
     * dismisses, both set gives light-blue and light-gray backgrounds, and a single button gets
     * the solid blue background.
     */
    private void applyButtons() {
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (!hasConfirm && !hasCancel) {
            confirmButton.setText("确认");
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setBackgroundResource(R.drawable.base_button_blue_selector);
            confirmButton.setOnClickListener(new ConfirmOnlyDismissListener(this));
        }
        if (hasConfirm && hasCancel) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setBackgroundResource(R.drawable.base_button_lblue_selector);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setBackgroundResource(R.drawable.base_button_lgray_selector);
        }
        if (hasConfirm && !hasCancel) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setBackgroundResource(R.drawable.base_button_blue_selector);
        }
        if (!hasConfirm && hasCancel) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setBackgroundResource(R.drawable.base_button_blue_selector);
        }
    }

    /**
     * One listener instance, created with this object and attached to the picker in build.
     */
    private PickerValueListener valueListener = new PickerValueListener(this);

    /**
     * PickerValueListener calls this after updating value; it does nothing until setCallback
     * supplies a callback.
     */
    final void notifyValue() {
        if (callback != null) {
            callback.onValueSelected(value);
        }
    }


    public NumberPickerDialog build() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_number_picker_dialog, null);

        contentLayout = (LinearLayout) view.findViewById(R.id.layout_contentLayout);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        cancelButton.setVisibility(View.GONE);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        confirmButton.setVisibility(View.GONE);


        picker = (MyCommonPicker) view.findViewById(R.id.picker_Height);

        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are chosen by scrolling and not by typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        String[] valueSet = {"A", "B", "C", "D", "E", "F", "G"};
        // The range is applied before setValue, so the starting value is bounded by 25..200.
        picker.setMaxValue(200);
        picker.setMinValue(25);
        picker.setValue(value);
        picker.setOnValueChangedListener(valueListener);

        dialog = new Dialog(context, R.style.photoDialog);

        dialog.setContentView(view);

        // 85% of the display width: a 720-pixel display gives (int)(720 * 0.85) = 612 pixels.
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * Empty text falls back to the default label, and the listener is wrapped so the dialog is
     * dismissed after it runs.
     */
    public NumberPickerDialog setConfirmButton(String text, View.OnClickListener listener) {
        hasConfirm = true;
        if ("".equals(text)) {
            confirmButton.setText("确认");
        } else {
            confirmButton.setText(text);
        }
        confirmButton.setOnClickListener(new ConfirmDismissListener(this, listener));
        return this;
    }

    /**
     * Can be set before or after build, since notifyValue reads it on each change.
     */
    public void setCallback(ValueCallback callback) {
        this.callback = callback;
    }


    public NumberPickerDialog setCancelButton(String text, View.OnClickListener listener) {
        hasCancel = true;
        if ("".equals(text)) {
            cancelButton.setText("取消");
        } else {
            cancelButton.setText(text);
        }
        cancelButton.setOnClickListener(new CancelDismissListener(this, listener));
        return this;
    }


    /**
     * Buttons are applied here, so the setters may be called in any order after build.
     */
    public void show() {
        applyButtons();
        dialog.show();
    }


}
