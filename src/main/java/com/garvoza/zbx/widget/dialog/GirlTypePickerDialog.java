/*
 * Builder-style dialog that shows a NumberPicker of labelled options and up to two buttons. The
 * constructor turns a 1-based selection into a 0-based index. build() loads labels from the config
 * model, or from GirlTypeEnum when the config has none. It feeds the labels to the picker and
 * creates the Dialog. Each picker change flows through PickerValueChangeListener into
 * selectedIndex and out to the ResultCallback as a 1-based value plus its label. show() applies
 * the button flags, so setters belong between build and show.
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
import com.garvoza.zbx.enums.GirlTypeEnum;
import com.garvoza.zbx.model.ConfigModel;
import com.garvoza.zbx.model.SelectModel;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.NumericUtil;
import com.garvoza.zbx.view.MyCommonPicker;

import java.util.ArrayList;
import java.util.List;

public class GirlTypePickerDialog {

    private Context context;
    private Display display;

    /**
     * Package-visible so the click listener classes can reach it.
     */
    Dialog dialog;
    private LinearLayout container;
    private Button negativeButton;
    private Button positiveButton;
    private TextView titleView;
    MyCommonPicker picker;
    private ResultCallback callback;

    /**
     * Filled in build() and indexed by notifySelected, so callbacks need build() to have run.
     */
    String[] displayValues = null;

    private boolean hasTitle = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;

    /**
     * 0-based picker position; the first option unless the constructor receives a selection.
     */
    int selectedIndex = 0;

    public GirlTypePickerDialog(Context context, int selected) {
        this.context = context;

        // A 1-based selection becomes 0-based: 3 gives index 2. When the check fails, such as for
        // 0, the first option stays selected.
        if (NumericUtil.isNotNullOr0(selected)) {
            selectedIndex = selected - 1;
        }
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }



    /**
     * Same flag logic as ConfirmDialog, but with its own backgrounds and a default button wired to
     * GirlTypeDismissClickListener.
     */
    private void updateButtons() {
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }
        if ((!hasPositive) && (!hasNegative)) {
            positiveButton.setText("确认");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.background_dialog_final_button);
            positiveButton.setOnClickListener(new GirlTypeDismissClickListener(this));
        }
        // With both buttons, each gets its side-specific background.
        if ((hasPositive) && (hasNegative)) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.background_dialog_right_button);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.background_dialog_cancel_button);
        }
        if ((hasPositive) && (!hasNegative)) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.background_dialog_final_button);
        }
        if ((!hasPositive) && (hasNegative)) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.background_dialog_final_button);
        }
    }

    /**
     * Created at field initialisation and registered on the picker in build().
     */
    private NumberPicker.OnValueChangeListener valueChangeListener = new PickerValueChangeListener(this);

    /**
     * Converts back to the caller's 1-based numbering: index 2 reports 3 together with
     * displayValues[2]. Nothing happens when no callback is set.
     */
    final void notifySelected() {
        if (callback != null)
            callback.onResult(selectedIndex + 1, displayValues[selectedIndex]);
    }

    public GirlTypePickerDialog build() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_page_girl, null);
        container = (LinearLayout)contentView.findViewById(R.id.container);

        negativeButton = (Button)contentView.findViewById(R.id.tv_negative);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (Button)contentView.findViewById(R.id.tv_positive);
        positiveButton.setVisibility(View.GONE);

        ConfigModel configModel = AiAiUtil.getConfigModel();
        List<SelectModel> list = new ArrayList<SelectModel>();
        // The configured list is used only when it exists and has at least one entry.
        if (configModel != null && configModel.getGirlType() != null && configModel.getGirlType().size() > 0) {
            list.addAll(configModel.getGirlType());
        } else {
            list.addAll(GirlTypeEnum.getGirlType());
        }
        // Labels keep the list order, so picker position i maps to list entry i.
        displayValues = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            displayValues[i] = list.get(i).getDetail();
        }

        picker = (MyCommonPicker)contentView.findViewById(R.id.picker);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values can only be scrolled.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setDisplayedValues(displayValues);
        // The range 0..length-1 gives one position per label; four labels give 0..3.
        picker.setMaxValue(displayValues.length - 1);
        picker.setMinValue(0);
        // The listener is registered after this call, so the initial value is not reported to the
        // callback.
        picker.setValue(selectedIndex);
        picker.setOnValueChangedListener(valueChangeListener);

        dialog = new Dialog(context, R.style.customDialog);
        dialog.setContentView(contentView);

        // Width is 85% of the screen width, and the height wraps its content.
        container.setLayoutParams(new FrameLayout.LayoutParams((int)(0.85D * display.getWidth()), -2));

        return this;
    }

    public GirlTypePickerDialog setPositiveButton(String text, View.OnClickListener listener) {
        hasPositive = true;
        if ("".equals(text)) {
            positiveButton.setText("确认");
        } else {
            positiveButton.setText(text);
        }
        // The caller's listener is wrapped before being attached to the positive button.
        positiveButton.setOnClickListener(new DismissAfterClickListener(this, listener));
        return this;
    }

    /**
     * Can be set at any time; with null, picker changes are no longer reported.
     */
    public void setCallback(ResultCallback mCallback) {
        this.callback = mCallback;
    }

    public GirlTypePickerDialog setNegativeButton(String text, View.OnClickListener listener) {
        hasNegative = true;
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setOnClickListener(new DismissAfterClickWrapper(this, listener));
        return this;
    }

    public void show() {
        // Button flags are applied just before showing, so every setter call before show is
        // reflected.
        updateButtons();
        dialog.show();
    }


}
