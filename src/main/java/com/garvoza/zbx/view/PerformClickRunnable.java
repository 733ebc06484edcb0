/*
 * Runnable that calls performClick on the button it was built with.
 */
package com.garvoza.zbx.view;

class PerformClickRunnable implements Runnable {
    final UISwitchButton button;

    PerformClickRunnable(UISwitchButton button) {
        this.button = button;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.button.performClick();
    }
}
