// Replacement for the Easemob IM SDK 2.x: listener of received messages.
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
