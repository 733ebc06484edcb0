// Replacement for waynell VideoListPlayer 1.0: ListItem, a list entry that says how much of its view is visible and
// is told when it becomes the active (playing) item and when it stops being it.
package com.waynell.videolist.visibility.items;

import android.view.View;

public interface ListItem {
    int getVisibilityPercents(View view);

    void setActive(View newActiveView, int newActiveViewPosition);

    void deactivate(View currentView, int position);
}
