// Replacement for recyclerview-v7's LinearLayoutManager: tells its RecyclerView to lay the items out
// as a vertical list, optionally from the bottom.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
    }

    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    public int findFirstVisibleItemPosition() {
        return recyclerView != null ? recyclerView.findFirstVisiblePosition() : -1;
    }

    @Override
    boolean isReversed() {
        return reverseLayout;
    }

    @Override
    int getSpans() {
        return 1;
    }

    @Override
    int getSpanSize(int position) {
        return 1;
    }
}
