/*
 * NumberPicker that restyles itself as children are added: each addView overload passes the new
 * child to applyPickerStyle. That method gives EditText children the picker_text color and then
 * recolors the selection divider. The divider is reached by reflection on NumberPicker's private
 * mSelectionDivider field, which is replaced with a ColorDrawable of picker_selecteditem.
 */
package com.garvoza.zbx.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.garvoza.zbx.R;

import java.lang.reflect.Field;

/**
 * 自定义NumberPicker
 */
public class MyCommonPicker extends NumberPicker {

    public MyCommonPicker(Context context) {
        super(context);
    }

    public MyCommonPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCommonPicker(Context context, AttributeSet attrs,
                     int defStyle) {
        super(context, attrs, defStyle);
    }

    private void setNumberPickerDividerColor(NumberPicker picker) {
        // Searches the fields NumberPicker itself declares. If none is named mSelectionDivider,
        // the loop ends and the divider keeps its default look.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field f : pickerFields) {
            if (f.getName().equals("mSelectionDivider")) {
                f.setAccessible(true);
                try {
                    // These failures are printed and swallowed rather than stopping the picker
                    // from being built.
                    f.set(picker, new ColorDrawable(getResources().getColor(R.color.picker_selecteditem)));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    public void applyPickerStyle(View view) {
        // Only EditText children are restyled; other children are left as added.
        if (view instanceof EditText) {
            ((EditText) view).setTextColor(getResources().getColor(R.color.picker_text));
            setNumberPickerDividerColor(this);
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        applyPickerStyle(child);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applyPickerStyle(child);
    }

    @Override
    public void addView(View child, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, params);
        applyPickerStyle(child);
    }
}
