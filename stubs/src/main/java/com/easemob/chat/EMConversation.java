// Replacement for the Easemob IM SDK 2.x: a one-to-one conversation, its messages kept in memory.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String username;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String username) {
        this.username = username;
    }

    void addMessage(EMMessage message) {
        messages.add(message);
    }

    public String getUserName() {
        return username;
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public EMMessage getMessage(String msgId) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(msgId)) {
                return message;
            }
        }
        return null;
    }

    public int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }

    /** Up to pageSize messages older than startMsgId, oldest first. */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        // Reads the in-memory list, not a database as the real SDK does; an unknown startMsgId
        // makes indexOf -1, so end is 0 and the page is empty.
        int end = Math.max(0, messages.indexOf(getMessage(startMsgId)));
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }
}
