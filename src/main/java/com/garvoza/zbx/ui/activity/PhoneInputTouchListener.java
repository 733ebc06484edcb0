/*
 * On finger-down in the phone field, makes the cursor visible and empties the hint so input starts
 * on a clear field.
 */
package com.garvoza.zbx.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class PhoneInputTouchListener implements View.OnTouchListener {
    final PhoneBindActivity activity;

    PhoneInputTouchListener(PhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(
            View view,
            MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            activity.edit_phont.setCursorVisible(true);
            activity.edit_phont.setHint("");
        }
        // Returns false so the field still gets the event and can take focus as usual.
        return false;
    }
}
