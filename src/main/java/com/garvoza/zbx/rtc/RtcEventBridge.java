/*
 * Receives Agora RTC engine events and forwards each one to the BaseActivity attached through
 * setActivity. The target is read afresh on every event, so swapping or clearing the activity
 * redirects later events, and events that arrive while none is attached are dropped. Most
 * callbacks keep their name and arguments, but onRtcStats is delivered as onUpdateSessionStats and
 * onUserOffline passes only the uid.
 */
package com.garvoza.zbx.rtc;

import com.garvoza.zbx.ui.activity.BaseActivity;

import io.agora.rtc.IRtcEngineEventHandler;

public class RtcEventBridge extends IRtcEngineEventHandler {
    /**
     * Null until setActivity is called; setting null detaches the bridge.
     */
    private BaseActivity activity;

    public BaseActivity getActivity() {
        return activity;
    }

    /**
     * Replaces the single target, so only one activity receives events at a time.
     */
    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioQuality(int uid, int quality, short delay, short lost) {
        BaseActivity baseActivity = getActivity();
        if (null != baseActivity) {
            baseActivity.onAudioQuality(uid, quality, delay, lost);
        }
    }

    @Override
    public void onError(int err) {
        BaseActivity baseActivity = getActivity();
        if (null != baseActivity) {
            baseActivity.onError(err);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        BaseActivity baseActivity = getActivity();
        if (null != baseActivity) {
            baseActivity.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        BaseActivity baseActivity = getActivity();
        if (null != baseActivity) {
            baseActivity.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        BaseActivity baseActivity = getActivity();
        if (null != baseActivity) {
            baseActivity.onLeaveChannel(stats);
        }
    }

    @Override
    public void onNetworkQuality(int quality) {
        BaseActivity baseActivity = getActivity();
        if (null != baseActivity) {
            baseActivity.onNetworkQuality(quality);
        }
    }

    /**
     * Renamed on the way through: engine statistics reach the activity as onUpdateSessionStats.
     */
    @Override
    public void onRtcStats(RtcStats stats) {
        BaseActivity baseActivity = getActivity();
        if (null != baseActivity) {
            baseActivity.onUpdateSessionStats(stats);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        BaseActivity baseActivity = getActivity();
        if (null != baseActivity) {
            baseActivity.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        BaseActivity baseActivity = getActivity();
        if (null != baseActivity) {
            baseActivity.onUserMuteAudio(uid, muted);
        }
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        BaseActivity baseActivity = getActivity();
        if (null != baseActivity) {
            baseActivity.onUserMuteVideo(uid, muted);
        }
    }

    /**
     * The engine's offline reason is dropped; the activity learns only which uid left.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        BaseActivity baseActivity = getActivity();
        if (null != baseActivity) {
            baseActivity.onUserOffline(uid);
        }
    }
}
