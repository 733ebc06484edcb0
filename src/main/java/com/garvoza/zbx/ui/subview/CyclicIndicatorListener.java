/*
 * Keeps the indicator dots in step with a banner of three or more pages by reducing each selected
 * page position modulo the banner count; scroll callbacks are ignored.
 */
package com.garvoza.zbx.ui.subview;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

//包括超过两个页面的
final class CyclicIndicatorListener implements ViewPager.OnPageChangeListener {

    final LinearLayout layout;
    final int pageCount;

    CyclicIndicatorListener(LinearLayout mLayout,int pageCount){
        layout = mLayout;
        this.pageCount = pageCount;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){

    }

    @Override
    public void onPageSelected(int position){
        // Example: with 4 banners, selecting page 6 enables dot 2.
        BannerViews.selectIndicator(layout, position % pageCount);
    }

    @Override
    public void onPageScrollStateChanged(int state){

    }

}
