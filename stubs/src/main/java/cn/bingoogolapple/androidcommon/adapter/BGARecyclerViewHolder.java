// Replacement for BGABaseAdapter 1.0.x: BGARecyclerViewHolder, a RecyclerView holder that reports item clicks and owns a BGAViewHolderHelper.
package cn.bingoogolapple.androidcommon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BGARecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final RecyclerView mRecyclerView;
    private final BGAOnRVItemClickListener mOnRVItemClickListener;
    private final BGAViewHolderHelper mViewHolderHelper;

    public BGARecyclerViewHolder(RecyclerView recyclerView, View itemView, BGAOnRVItemClickListener onRVItemClickListener,
                                 BGAOnRVItemLongClickListener onRVItemLongClickListener) {
        super(itemView);
        mRecyclerView = recyclerView;
        // The long-click listener is ignored here; BGABaseAdapter's holder registers it on the
        // item view for long clicks.
        mOnRVItemClickListener = onRVItemClickListener;
        mViewHolderHelper = new BGAViewHolderHelper(recyclerView, itemView);
        mViewHolderHelper.setRecyclerViewHolder(this);
        if (onRVItemClickListener != null) {
            itemView.setOnClickListener(this);
        }
    }

    public BGAViewHolderHelper getViewHolderHelper() {
        return mViewHolderHelper;
    }

    @Override
    public void onClick(View v) {
        mOnRVItemClickListener.onRVItemClick(mRecyclerView, v, getAdapterPosition());
    }
}
