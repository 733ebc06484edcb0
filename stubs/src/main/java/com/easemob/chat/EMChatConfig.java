// Replacement for the Easemob IM SDK 2.x: EMChatConfig, only its environment enum.
package com.easemob.chat;

public class EMChatConfig {
    public enum EMEnvMode {
        EMSandboxMode
    }
}
