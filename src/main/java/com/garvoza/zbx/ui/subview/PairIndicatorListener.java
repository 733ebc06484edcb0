/*
 * Keeps two indicator dots in step with a two-banner carousel shown as four pages A, B, A, B: even
 * positions select the first dot, odd ones the second; scroll callbacks are ignored.
 */
package com.garvoza.zbx.ui.subview;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

//包括两个页面的
final class PairIndicatorListener implements ViewPager.OnPageChangeListener {

    final LinearLayout layout;

    PairIndicatorListener(LinearLayout mLayout){
        layout = mLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){

    }

    @Override
    public void onPageSelected(int position){
        // Example: page 3 is the second copy of B, so dot 1 is selected.
        if(position % 2 == 0){
            BannerViews.selectIndicator(layout, 0);
        }else{
            BannerViews.selectIndicator(layout, 1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state){

    }
}
