// Replacement for waynell VideoListPlayer 1.0: ItemsPositionGetter, the list's visible range and the view of an item.
package com.waynell.videolist.visibility.scroll;

import android.view.View;

public interface ItemsPositionGetter {
    /** The view showing the item at this adapter position, or null. */
    View getChildAt(int position);

    int getFirstVisiblePosition();

    int getLastVisiblePosition();
}
