/*
 * Handles a user joining the channel. Ids from 300 to 500 inclusive are ignored; for any other id,
 * local video may be unmuted briefly and a tile is made for the user.
 */
package com.garvoza.zbx.ui.av;

import android.util.Log;
import android.view.ViewGroup;

import com.garvoza.zbx.AppGlobals;

class UserJoinedRunnable implements Runnable {
    final AvActivity activity;
    final int userId;

    UserJoinedRunnable(AvActivity activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void run() {
        Log.e("AGORA_SDK", "onUserJoined: " + userId);
        if (userId >= 300 && userId <= 500) {
            return;
        }
        // When the current user and the temp user share an id and the engine exists, local video
        // is unmuted, then muted again 500 ms later through MuteLocalRunnable.
        if (activity.rtcEngine != null && AppGlobals.currentUser != null && AppGlobals.tempUser != null
                && AppGlobals.currentUser.getUserId() == AppGlobals.tempUser.getUserId()) {
            activity.rtcEngine.muteLocalVideoStream(false);
            activity.interactionView.postDelayed(new MuteLocalRunnable(this), 500);
        }
        ViewGroup tile = activity.findTileByUid(userId);
        // A tile is created only when the user has none yet.
        if (tile == null && activity.createTile(userId) == null) {
            return;
        }
    }
}
