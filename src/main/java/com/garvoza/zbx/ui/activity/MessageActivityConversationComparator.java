/*
 * Orders EMConversation items newest first by the time of their last message, for sorting
 * conversations; the activity field is not used.
 */
package com.garvoza.zbx.ui.activity;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class MessageActivityConversationComparator implements Comparator {
    final MessageActivity activity;

    MessageActivityConversationComparator(MessageActivity activity) {
        this.activity = activity;
    }

    public int compareLastMessageTime(EMConversation o1, EMConversation o2) {
        long time1 = o1.getLastMessage().getMsgTime();
        long time2 = o2.getLastMessage().getMsgTime();
        // Descending order: times 200 and 100 give -1, placing the 200 conversation first; equal
        // times give 0.
        return time1 > time2 ? -1 : (time1 < time2 ? 1 : 0);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareLastMessageTime((EMConversation) lhs, (EMConversation) rhs);
    }
}
