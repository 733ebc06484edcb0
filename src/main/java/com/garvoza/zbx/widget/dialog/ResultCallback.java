/*
 * Callback that reports a chosen item's index together with its name.
 */
package com.garvoza.zbx.widget.dialog;

public interface ResultCallback {
    public void onResult(int itemIndex, String name);

}
