/*
 * Forwards a click on its bound view to AVSubInteractionView.onclick after
 * DebouncingOnClickListener has dropped repeat clicks.
 */
package com.garvoza.zbx.ui.av;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubInteractionCardClick extends DebouncingOnClickListener {
    final AVSubInteractionView$$ViewBinder binder;

    final AVSubInteractionView view;

    SubInteractionCardClick(AVSubInteractionView$$ViewBinder binder, AVSubInteractionView view1) {
        this.binder = binder;
        view = view1;
    }

    @Override
    public void doClick(View view1) {
        // view1 is the pressed widget, and it goes to the owning view's onclick.
        view.onclick(view1);
    }
}
