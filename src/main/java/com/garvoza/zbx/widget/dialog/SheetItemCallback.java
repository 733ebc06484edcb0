/*
 * Callback that receives the index of the action-sheet item that was tapped.
 */
package com.garvoza.zbx.widget.dialog;

public interface SheetItemCallback {

    public void onItemSelected(int which);

}
