// Replacement for BGABaseAdapter 1.0.x: BGAOnRVItemClickListener, told when a RecyclerView item is clicked.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
