/*
 * Click listener that only dismisses the GirlTypePickerDialog's dialog field, for buttons that
 * need no callback of their own.
 */
package com.garvoza.zbx.widget.dialog;

import android.view.View;

class GirlTypeDismissClickListener implements View.OnClickListener {
    final GirlTypePickerDialog dialog;

    GirlTypeDismissClickListener(GirlTypePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }

}
