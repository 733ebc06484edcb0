/*
 * Holds one action-sheet entry's title, colour and callback, together with its ActionSheetDialog;
 * the fields are package-private, so other classes in this package can read them.
 */
package com.garvoza.zbx.widget.dialog;

public class SheetItem {

    ActionSheetDialog.SheetItemColor color;
    String title;
    SheetItemCallback callback;
    final ActionSheetDialog dialog;

    public SheetItem(ActionSheetDialog dialog, String title, ActionSheetDialog.SheetItemColor color,
                     SheetItemCallback callback) {
        this.dialog = dialog;
        this.title = title;
        this.color = color;
        this.callback = callback;
    }

}
