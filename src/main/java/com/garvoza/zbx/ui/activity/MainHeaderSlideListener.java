/*
 * Fades the main screen's user head image as the header is dragged, with no action on open or
 * close.
 */
package com.garvoza.zbx.ui.activity;

import com.garvoza.zbx.view.HeaderSlideCallback;

/** 滑动时按进度淡出头像 */
class MainHeaderSlideListener implements HeaderSlideCallback
{
  final MainActivity activity;

  MainHeaderSlideListener(MainActivity activity){
    this.activity = activity;
  }

  @Override
  public void open()
  {
  }

  @Override
  public void drag(float offset)
  {
    // Alpha falls as the drag offset grows: offset 0 leaves it opaque, 0.25 gives 0.75, and 1
    // hides it fully.
    com.nineoldandroids.view.ViewHelper.setAlpha(activity.image_userhead, 1.0F - offset);
  }

  @Override
  public void close()
  {
  }
}
