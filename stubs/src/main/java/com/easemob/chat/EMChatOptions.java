// Replacement for the Easemob IM SDK 2.x: chat options (no roster, invitations, receipts or chat rooms here, so they change nothing).
package com.easemob.chat;

public class EMChatOptions {
    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setUseRoster(boolean value) {
    }

    public void setRequireAck(boolean value) {
    }

    public void setRequireDeliveryAck(boolean value) {
    }

    public void setNumberOfMessagesLoaded(int count) {
    }

    public void allowChatroomOwnerLeave(boolean value) {
    }
}
