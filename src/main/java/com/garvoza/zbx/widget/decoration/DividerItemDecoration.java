/*
 * Draws a divider drawable after each attached child of a RecyclerView and reserves the same
 * amount of space below or to the right of each item. The drawable is read once from the theme's
 * listDivider attribute in the constructor. The stored orientation decides two things: the offset
 * direction in getItemOffsets and which draw routine onDraw runs. The drawn divider therefore
 * lands in the reserved gap only when the orientation matches the list's layout direction.
 */
package com.garvoza.zbx.widget.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A single-attribute array, so the drawable is read at index 0 of the resulting TypedArray.
     */
    private static final int [] ATTRS = {android.R.attr.listDivider};

    private Drawable divider;

    private int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // Every later use dereferences divider, so the context's theme must define the list
        // divider attribute.
        divider = a.getDrawable(0);
        // The TypedArray must be recycled after reading, and the drawable obtained from it stays
        // usable afterwards.
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants pass, so orientation always holds one of them
        // after this point.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // Any value other than VERTICAL here can only be HORIZONTAL, because setOrientation
        // rejects everything else.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Vertical lists push each following item down by the divider height; a 2px divider
            // adds a 2px gap under every item.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    // 绘制横向 item 分割线
    public void drawVertical(Canvas c, RecyclerView parent) {
        // The divider spans the parent's width between its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        // Only children currently attached to the RecyclerView are walked, so off-screen items
        // draw nothing.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin, inside the gap from
            // getItemOffsets; for example, child bottom 100, margin 8 and height 2 give bounds
            // from 108 to 110.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    // 绘制纵向 item 分割线
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // The divider spans the parent's height between its top and bottom padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Horizontal counterpart: right edge 300, margin 4 and width 2 give a divider from
            // x=304 to x=306.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
