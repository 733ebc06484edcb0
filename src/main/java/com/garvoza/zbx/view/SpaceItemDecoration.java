package com.garvoza.zbx.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int topSpacing;

    public SpaceItemDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    // Adds top spacing to every item except the first one.
    @Override // android.support.v7.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views for which parent.getChildAdapterPosition returns 0 keep outRect.top unchanged. Every other view gets
        // topSpacing.
        if (parent.getChildAdapterPosition(view) != 0) {
            // Only top is set; the other sides keep whatever outRect already holds.
            outRect.top = this.topSpacing;
        }
    }
}
