/*
 * Consumes the shared notification list one entry per message 1: the head of
 * AppGlobals.shownNotifications is removed, then the marquee is shown again if entries remain and
 * hidden otherwise.
 */
package com.garvoza.zbx.ui.av;

import android.os.Handler;
import android.os.Message;

import com.garvoza.zbx.AppGlobals;

import java.lang.ref.WeakReference;

class SubInteractionHandler extends Handler {
    /**
     * Held weakly so queued messages do not keep the view alive.
     */
    WeakReference<AVSubInteractionView> viewRef;
    final AVSubInteractionView ownerView;

    SubInteractionHandler(AVSubInteractionView view, AVSubInteractionView subView) {
        ownerView = view;
        viewRef = new WeakReference<>(subView);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case 1:
                // Example: with three entries one message leaves two and shows the marquee; with
                // one it leaves none and hides it; a null or empty list only hides it.
                if (AppGlobals.shownNotifications != null&&AppGlobals.shownNotifications.size() > 0) {
                    AppGlobals.shownNotifications.remove(0);
                    if (AppGlobals.shownNotifications.size() > 0) {
                        viewRef.get().showMarquee();
                    }else {
                        viewRef.get().hideMarquee();
                    }
                }else {
                    viewRef.get().hideMarquee();
                }
                break;
        }
    }
}
