/*
 * Pager adapter over a fixed list of prebuilt views. instantiateItem inserts the view for a
 * position into the pager at child index 0 and returns that same view as the page key,
 * isViewFromObject matches keys by identity, and destroyItem removes the view again. saveState
 * returns null and the update and restore hooks do nothing, so this adapter keeps no pager state.
 */
package com.garvoza.zbx.view;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        // A null list counts as zero pages.
        if (this.views != null) {
            return this.views.size();
        }
        return 0;
    }

    @Override // android.support.v4.view.PagerAdapter
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override // android.support.v4.view.PagerAdapter
    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView(this.views.get(arg1), 0);
        return this.views.get(arg1);
    }

    @Override // android.support.v4.view.PagerAdapter
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView(this.views.get(arg1));
    }

    @Override // android.support.v4.view.PagerAdapter
    public void startUpdate(View arg0) {
    }

    @Override // android.support.v4.view.PagerAdapter
    public Parcelable saveState() {
        return null;
    }

    @Override // android.support.v4.view.PagerAdapter
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override // android.support.v4.view.PagerAdapter
    public void finishUpdate(View container) {
    }
}
