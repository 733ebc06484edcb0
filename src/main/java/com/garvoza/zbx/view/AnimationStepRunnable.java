/*
 * Advances the button's animation one step per run and hands itself back to postUiMessage,
 * repeating until the button's animating flag is false.
 */
package com.garvoza.zbx.view;

final class AnimationStepRunnable implements Runnable {
    final UISwitchButton button;

    AnimationStepRunnable(UISwitchButton button) {
        this.button = button;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.button.animating) {
            this.button.animateStep();
            this.button.postUiMessage(this);
        }
    }
}
