/*
 * Pager adapter that shows a list of prebuilt views. It appends the view for a position to the
 * pager when asked and removes the same view when the page is destroyed, with each view object
 * serving as its own page key.
 */
package com.garvoza.zbx.widget;

import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

public class PageAdapter extends PagerAdapter {
    List<View> views;

    public PageAdapter(List<View> views) {
        this.views = views;
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        return this.views.size();
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged the pager treats every
        // existing page as gone and instantiates them again.
        return -2;
    }

    @Override // android.support.v4.view.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override // android.support.v4.view.PagerAdapter
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(this.views.get(position));
        return this.views.get(position);
    }

    @Override // android.support.v4.view.PagerAdapter
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(this.views.get(position));
    }
}
