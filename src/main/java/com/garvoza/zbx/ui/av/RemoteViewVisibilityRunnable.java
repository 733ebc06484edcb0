/*
 * Shows or hides a user's video surface together with the remote-views container, following the
 * hidden flag.
 */
package com.garvoza.zbx.ui.av;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.garvoza.zbx.R;

class RemoteViewVisibilityRunnable implements Runnable {
    final AvActivity activity;
    final int userId;
    final boolean hidden;

    RemoteViewVisibilityRunnable(AvActivity activity, int userId, boolean hidden) {
        this.activity = activity;
        this.userId = userId;
        this.hidden = hidden;
    }

    @Override
    public void run() {
        ViewGroup parent = activity.findTileByUid(userId);
        boolean hasRemoteTile = activity.hasRemoteTile(userId);
        // Nothing changes when the user has no tile. A userId of 0 makes findSurfaceView look for
        // the local surface.
        if (parent != null) {
            SurfaceView surface = activity.findSurfaceView(parent, userId == 0);
            int visibility = hidden ? View.GONE : View.VISIBLE;
            // Skipped if no surface is found.
            if (surface != null) {
                surface.setVisibility(visibility);
            }
            activity.user_remote_views.setVisibility(!hidden ? View.VISIBLE : View.GONE);
            // When hiding a user the activity reports no remote tile for, the userView of the
            // remote container's first child, if there is one, goes to onSwitchRemoteUsers.
            if (!hasRemoteTile && hidden) {
                View child = activity.user_remote_views.getChildAt(0);
                if (child != null) {
                    activity.onSwitchRemoteUsers(child.findViewById(R.id.userView));
                }
            }
        }
    }
}
