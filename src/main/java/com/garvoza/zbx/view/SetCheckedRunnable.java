/*
 * Runnable that passes the checked value fixed at construction to the button's setChecked when
 * run.
 */
package com.garvoza.zbx.view;

class SetCheckedRunnable implements Runnable {
    final UISwitchButton button;
    final boolean checked;

    SetCheckedRunnable(UISwitchButton button, boolean checked) {
        this.button = button;
        this.checked = checked;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.button.setChecked(this.checked);
    }
}
