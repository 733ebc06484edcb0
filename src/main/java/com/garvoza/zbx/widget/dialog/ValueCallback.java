/*
 * Receives the number picker's value after every change, through NumberPickerDialog.notifyValue.
 */
package com.garvoza.zbx.widget.dialog;

public interface ValueCallback {

    /**
     * 滚轮选中的值.
     *
     * @param value
     */
    public void onValueSelected(int value);
}
