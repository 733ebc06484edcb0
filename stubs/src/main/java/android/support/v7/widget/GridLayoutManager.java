// Replacement for recyclerview-v7's GridLayoutManager: a vertical list whose rows hold spanCount
// spans, each item taking the spans its SpanSizeLookup gives.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;
    private SpanSizeLookup spanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        this.spanCount = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    public int getSpanCount() {
        return spanCount;
    }

    @Override
    int getSpans() {
        return spanCount;
    }

    @Override
    int getSpanSize(int position) {
        return spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
    }

    public abstract static class SpanSizeLookup {

        public abstract int getSpanSize(int position);
    }
}
