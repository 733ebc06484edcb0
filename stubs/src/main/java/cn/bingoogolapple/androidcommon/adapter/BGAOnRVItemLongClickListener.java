// Replacement for BGABaseAdapter 1.0.x: BGAOnRVItemLongClickListener, the long-click parameter of BGARecyclerViewHolder.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemLongClickListener {
    boolean onRVItemLongClick(ViewGroup parent, View itemView, int position);
}
