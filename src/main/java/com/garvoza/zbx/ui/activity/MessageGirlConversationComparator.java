/*
 * Sorts EMConversation items so the one with the latest last-message time comes first; the stored
 * activity is not consulted.
 */
package com.garvoza.zbx.ui.activity;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class MessageGirlConversationComparator implements Comparator {
    final MessageGirlActivity activity;

    MessageGirlConversationComparator(MessageGirlActivity activity) {
        this.activity = activity;
    }

    public int compareLastMessageTime(EMConversation o1, EMConversation o2) {
        long time1 = o1.getLastMessage().getMsgTime();
        long time2 = o2.getLastMessage().getMsgTime();
        // Reversed comparison: times 100 and 300 give 1, so the 300 conversation sorts ahead;
        // equal times keep 0.
        return time1 > time2 ? -1 : (time1 < time2 ? 1 : 0);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareLastMessageTime((EMConversation) lhs, (EMConversation) rhs);
    }
}
