/*
 * Bound to one action-sheet row: a click passes the stored index to the item's callback and then
 * dismisses the ActionSheetDialog's dialog field, so the sheet closes after each choice.
 */
package com.garvoza.zbx.widget.dialog;

import android.view.View;

class SheetItemClickListener implements View.OnClickListener {

    final ActionSheetDialog dialog;
    final SheetItemCallback callback;
    final int index;

    SheetItemClickListener(ActionSheetDialog dialog, SheetItemCallback callback, int i) {
        this.dialog = dialog;
        this.callback = callback;
        this.index = i;
    }

    @Override
    public void onClick(View v) {
        callback.onItemSelected(index);
        dialog.dialog.dismiss();
    }
}
