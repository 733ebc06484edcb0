// Replacement for the Easemob IM SDK 2.x: body of a CMD message.
package com.easemob.chat;

public class CmdMessageBody extends MessageBody {
    public String action;

    public CmdMessageBody(String action) {
        this.action = action;
    }
}
