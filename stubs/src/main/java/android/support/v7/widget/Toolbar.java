// Replacement for appcompat-v7's Toolbar: a bar laying out its navigation button and children from
// left to right, vertically centred.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

public class Toolbar extends ViewGroup {
    private ImageButton navButton;

    public Toolbar(Context context, AttributeSet attrs) {
        // XML attributes such as a title or navigation icon are ignored in this stub; appcompat's
        // Toolbar reads them when built.
        super(context, attrs);
    }

    public void setNavigationIcon(Drawable icon) {
        if (icon != null) {
            ensureNavButton();
            if (navButton.getParent() == null) {
                addView(navButton, 0);
            }
            navButton.setImageDrawable(icon);
        } else if (navButton != null && navButton.getParent() != null) {
            removeView(navButton);
        }
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        ensureNavButton();
        navButton.setOnClickListener(listener);
    }

    private void ensureNavButton() {
        if (navButton == null) {
            navButton = new ImageButton(getContext());
            navButton.setBackground(null);
            navButton.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int used = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children get plain ViewGroup params here, so their margins are not applied;
            // appcompat's Toolbar gives children margin-aware params.
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthMeasureSpec, used, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, vPadding, lp.height));
            used += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(Math.max(used, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height + vPadding, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int space = b - t - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int top = getPaddingTop() + (space - child.getMeasuredHeight()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }
}
