/*
 * Receives the cup letter and the bust, waist and hip values from the measurement dialog.
 */
package com.garvoza.zbx.widget.dialog;

public interface MeasureCallback {

    public void onMeasureSelected(String cup, int bust, int waist, int hip);
}
