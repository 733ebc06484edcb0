// Replacement for BGABaseAdapter 1.0.x: BGAOnRVItemLongClickListener, the long-click parameter of BGARecyclerViewHolder.
package cn.bingoogolapple.androidcommon.adapter;

/**
 * No callback method here, unlike the library's interface, which declares onRVItemLongClick.
 */
public interface BGAOnRVItemLongClickListener {
}
