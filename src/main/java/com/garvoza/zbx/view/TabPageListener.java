package com.garvoza.zbx.view;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

/**
 * Listens for page changes; of its callbacks only onPageSelected(index) does anything, and the other two are
 * empty.
 */
final class TabPageListener implements ViewPager.OnPageChangeListener {
    final LinearLayout tabs;

    TabPageListener(LinearLayout tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    // Enables only the tab whose position matches the given index.
    @Override
    public void onPageSelected(int index) {
        // If tabs or a child is null the exception is only logged, and children before the failure
        // keep their new enabled state.
        try {
            for (int i = 0; i < this.tabs.getChildCount(); i++) {
                this.tabs.getChildAt(i).setEnabled(index == i);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
