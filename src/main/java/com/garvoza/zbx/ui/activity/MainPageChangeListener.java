/*
 * Butter Knife page-change binding for the main ViewPager passes scroll-state changes and page
 * selections to the main activity and ignores per-frame scroll offsets.
 */
package com.garvoza.zbx.ui.activity;

/** butterknife生成的代码 */
class MainPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener{
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  MainPageChangeListener(MainActivity$$ViewBinder binder, MainActivity activity){
    this.binder = binder;
    this.activity = activity;
  }

  public void onPageScrollStateChanged(int state)
  {
    activity.onPageStateChanged(state);
  }

  public void onPageScrolled(int position, float offset, int offsetPixels)
  {
  }

  public void onPageSelected(int position)
  {
    activity.onPageSelected(position);
  }
}
