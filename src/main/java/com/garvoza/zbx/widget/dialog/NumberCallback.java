/*
 * Receives each height value the picker changes to.
 */
package com.garvoza.zbx.widget.dialog;

public interface NumberCallback {

    public void onNumberSelected(int value);
}
