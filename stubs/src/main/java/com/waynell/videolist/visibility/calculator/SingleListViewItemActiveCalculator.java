// Replacement for waynell VideoListPlayer 1.0: SingleListViewItemActiveCalculator, keeps one list item active (the most
// visible one) as the list scrolls, through its callback.
package com.waynell.videolist.visibility.calculator;

import android.view.View;

import com.waynell.videolist.visibility.items.ListItem;
import com.waynell.videolist.visibility.scroll.ItemsPositionGetter;

import java.util.List;

public class SingleListViewItemActiveCalculator {
    private static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    private static final int INACTIVE_LIST_ITEM_VISIBILITY_PERCENTS = 70;

    private final Callback<ListItem> mCallback;
    private final List<? extends ListItem> mListItems;
    private ItemsPositionGetter mPositionGetter;
    private int mActivePosition = -1;
    private View mActiveView;

    public interface Callback<T extends ListItem> {
        void activateNewCurrentItem(T newListItem, View currentView, int position);

        void deactivateCurrentItem(T listItemToDeactivate, View view, int position);
    }

    public SingleListViewItemActiveCalculator(Callback<ListItem> callback, List<? extends ListItem> listItems) {
        mCallback = callback;
        mListItems = listItems;
    }

    /** While the list is dragged, the active item hands over once less than 70% of it is visible. */
    public void onScrolled(ItemsPositionGetter itemsPositionGetter, int scrollState) {
        mPositionGetter = itemsPositionGetter;
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL && (!isListed(mActivePosition)
                || mListItems.get(mActivePosition).getVisibilityPercents(mActiveView) < INACTIVE_LIST_ITEM_VISIBILITY_PERCENTS)) {
            activateMostVisibleItem(itemsPositionGetter);
        }
    }

    public void onScrollStateIdle(ItemsPositionGetter itemsPositionGetter) {
        mPositionGetter = itemsPositionGetter;
        activateMostVisibleItem(itemsPositionGetter);
    }

    /** Checks again with the list last scrolled; nothing happens before the first scroll. */
    public void onScrollStateIdle() {
        if (mPositionGetter != null) {
            activateMostVisibleItem(mPositionGetter);
        }
    }

    private boolean isListed(int position) {
        return position >= 0 && position < mListItems.size();
    }

    private void activateMostVisibleItem(ItemsPositionGetter itemsPositionGetter) {
        int mostVisiblePosition = -1;
        int mostVisiblePercents = 0;
        View mostVisibleView = null;
        int last = itemsPositionGetter.getLastVisiblePosition();
        for (int position = Math.max(0, itemsPositionGetter.getFirstVisiblePosition()); position <= last && isListed(position); position++) {
            View view = itemsPositionGetter.getChildAt(position);
            int percents = mListItems.get(position).getVisibilityPercents(view);
            if (view != null && percents > mostVisiblePercents) {
                mostVisiblePosition = position;
                mostVisiblePercents = percents;
                mostVisibleView = view;
            }
        }
        if (mostVisiblePosition < 0 || (mostVisiblePosition == mActivePosition && mostVisibleView == mActiveView)) {
            return;
        }
        if (isListed(mActivePosition)) {
            mCallback.deactivateCurrentItem(mListItems.get(mActivePosition), mActiveView, mActivePosition);
        }
        mActivePosition = mostVisiblePosition;
        mActiveView = mostVisibleView;
        mCallback.activateNewCurrentItem(mListItems.get(mostVisiblePosition), mostVisibleView, mostVisiblePosition);
    }
}
