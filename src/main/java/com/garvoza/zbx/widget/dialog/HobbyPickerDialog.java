/*
 * Dialog with four pickers for cup size, bust, waist and hip. create inflates the layout, gives
 * each picker its range and start value through initPicker, and sizes the content to 85% of
 * display width. The button setters and show need create to run first. A change on any picker
 * calls notifyMeasure, which reports all four current values together. Each button runs its
 * listener and then dismisses through PickerButtonListener.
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
import com.garvoza.zbx.view.MyCommonPicker;

/**
 * 身材选择对话框：罩杯、胸围、腰围、臀围
 */
public class HobbyPickerDialog {

    /**
     * Cup letters; the cup picker holds an index into this array.
     */
    private static final String[] CUPS = {"A", "B", "C", "D", "E", "F", "G"};

    private Context context;
    private Display display;
    private Button negativeButton;
    private Button positiveButton;
    private MyCommonPicker cupPicker;
    private MyCommonPicker bustPicker;
    private MyCommonPicker waistPicker;
    private MyCommonPicker hipPicker;

    private MeasureCallback callback;
    Dialog dialog;

    public HobbyPickerDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Every picker gets the same kind of listener, so a change on any of them reports all four
     * values.
     */
    private MyCommonPicker initPicker(View view, int id, int min, int max, int value) {
        MyCommonPicker picker = (MyCommonPicker) view.findViewById(id);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setOnValueChangedListener(new MeasureValueListener(this));
        return picker;
    }

    public HobbyPickerDialog create() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_measure_picker, null);
        LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.layout_contentLayout);
        negativeButton = (Button) view.findViewById(R.id.btn_cancel);
        positiveButton = (Button) view.findViewById(R.id.btn_confirm);

        // Index range 0 to 6 with a start of 1, so the picker first shows B.
        cupPicker = initPicker(view, R.id.picker_cup, 0, CUPS.length - 1, 1);
        // Displayed values must cover max - min + 1 entries, and CUPS has exactly 7 for indices 0
        // to 6.
        cupPicker.setDisplayedValues(CUPS);
        // Bust and hip run from 70 to 120 and start at 90; waist runs from 50 to 100 and starts at
        // 70.
        bustPicker = initPicker(view, R.id.picker_bust, 70, 120, 90);
        waistPicker = initPicker(view, R.id.picker_waist, 50, 100, 70);
        hipPicker = initPicker(view, R.id.picker_hip, 70, 120, 90);

        dialog = new Dialog(context, R.style.photoDialog);
        dialog.setContentView(view);
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Called by MeasureValueListener; with a null callback, changes go unreported.
     */
    final void notifyMeasure() {
        if (callback != null) {
            // The cup index maps back to its letter, so a value of 2 reports C.
            callback.onMeasureSelected(CUPS[cupPicker.getValue()], bustPicker.getValue(),
                    waistPicker.getValue(), hipPicker.getValue());
        }
    }

    public HobbyPickerDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        // The listener must not be null, because PickerButtonListener calls it without a check
        // before dismissing.
        negativeButton.setOnClickListener(new PickerButtonListener(dialog, listener));
        return this;
    }

    public HobbyPickerDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(new PickerButtonListener(dialog, listener));
        return this;
    }

    public void setCallback(MeasureCallback callback) {
        this.callback = callback;
    }

    public void show() {
        dialog.show();
    }
}
