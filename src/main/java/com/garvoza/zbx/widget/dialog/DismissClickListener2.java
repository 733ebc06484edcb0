package com.garvoza.zbx.widget.dialog;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final GirlTypePickerDialog dialog;

    DismissClickListener2(GirlTypePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }

}
