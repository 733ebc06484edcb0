// Replacement for BGABaseAdapter 1.0.x: BGAOnItemChildClickListener, told when a registered child view of an item is clicked.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
