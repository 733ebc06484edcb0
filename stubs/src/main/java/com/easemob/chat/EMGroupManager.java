// Replacement for the Easemob IM SDK 2.x: group manager (the replacement has no groups).
package com.easemob.chat;

public class EMGroupManager {
    private static final EMGroupManager instance = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return instance;
    }

    public void loadAllGroups() {
    }
}
