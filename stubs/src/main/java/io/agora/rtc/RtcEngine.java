// Stand-in for the Agora RTC SDK 1.x engine (video engine and device): no media; joinChannel reports success and the peer's arrival, leaveChannel reports leaving.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

/**
 * Fakes a call with no network or media: joinChannel posts onJoinChannelSuccess, then onUserJoined
 * for an invented peer (uid 2 if the local uid is 1, else 1), to the main thread, and setters just
 * return 0, unlike Agora's engine, which reports only real peers.
 */
public class RtcEngine {
    private final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String channel;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int joinChannel(String key, final String channelName, String optionalInfo, int optionalUid) {
        if (channel != null) {
            return -17;
        }
        channel = channelName;
        final int uid = optionalUid != 0 ? optionalUid : 1000;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onJoinChannelSuccess(channelName, uid, 0);
                handler.onUserJoined(uid == 1 ? 2 : 1, 0);
            }
        });
        return 0;
    }

    public int leaveChannel() {
        channel = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
            }
        });
        return 0;
    }

    public String getCallId() {
        return "";
    }

    public String makeQualityReportUrl(String channel, int listenerUid, int speakerUid, int format) {
        return "";
    }

    public int enableVideo() {
        return 0;
    }

    public int enableNetworkTest() {
        return 0;
    }

    public int setVideoProfile(int profile) {
        return 0;
    }

    public int setSpeakerphoneVolume(int volume) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int monitorHeadsetEvent(boolean monitor) {
        return 0;
    }

    public int monitorBluetoothHeadsetEvent(boolean monitor) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }
}
