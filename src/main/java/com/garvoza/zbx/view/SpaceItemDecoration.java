package com.garvoza.zbx.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.dk;
import android.support.v7.widget.dx;
import android.view.View;

public class SpaceItemDecoration extends dk {
    private int topSpacing;

    public SpaceItemDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    // Adds top spacing to every item except the first one.
    @Override // android.support.v7.widget.dk
    public void a(Rect outRect, View view, RecyclerView parent, dx state) {
        // Views for which parent.d returns 0 keep outRect.top unchanged. Every other view gets
        // topSpacing.
        if (parent.d(view) != 0) {
            // Only top is set; the other sides keep whatever outRect already holds.
            outRect.top = this.topSpacing;
        }
    }
}
