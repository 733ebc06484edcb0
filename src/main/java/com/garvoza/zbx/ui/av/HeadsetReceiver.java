/*
 * Turns the speakerphone of AvActivity's rtcEngine off or on as wired-headset and
 * Bluetooth-headset broadcasts arrive.
 */
package com.garvoza.zbx.ui.av;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Speakerphone off while a wired or Bluetooth headset is connected, back on when it goes away.
 */
class HeadsetReceiver extends BroadcastReceiver {
    final AvActivity activity;

    HeadsetReceiver(AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            // A "state" extra of 0 means unplugged, so the speaker turns on, and any other value
            // turns it off. A missing extra counts as 0.
            activity.rtcEngine.setEnableSpeakerphone(intent.getIntExtra("state", 0) == 0);
        } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            // Only STATE_CONNECTED turns the speaker off. Connecting, disconnecting and
            // disconnected states, or a missing extra, leave it on.
            activity.rtcEngine.setEnableSpeakerphone(
                    intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0) != BluetoothProfile.STATE_CONNECTED);
        } else {
            // Any other action this receiver gets falls back to the speaker being on.
            activity.rtcEngine.setEnableSpeakerphone(true);
        }
    }
}
