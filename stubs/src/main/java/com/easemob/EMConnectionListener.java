// Replacement for the Easemob IM SDK 2.x: connection listener, told on IM login and logout.
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
