// Replacement for the Easemob IM SDK 2.x: a chat message (TXT or CMD) with its attributes.
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.easemob.exceptions.EaseMobException;

import org.json.JSONObject;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.UUID;

public class EMMessage implements Parcelable {

    /**
     * Only TXT and CMD here; the real SDK's Type also has IMAGE, VIDEO, LOCATION, VOICE and FILE.
     */
    public enum Type {
        TXT, CMD
    }

    public enum ChatType {
        Chat, GroupChat
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public Direct direct;
    public boolean isAcked;
    boolean unread;
    private Type type;
    private ChatType chatType = ChatType.Chat;
    private String msgId;
    private String from;
    private String to;
    private long msgTime;
    private MessageBody body;
    private Hashtable<String, Object> attributes = new Hashtable<>();

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.msgId = UUID.randomUUID().toString();
        message.msgTime = System.currentTimeMillis();
        message.from = EMChatManager.getInstance().currentUser;
        return message;
    }

    /** A message fetched from the IM server (JSON as in the server's /im/fetch answer). */
    static EMMessage createReceiveMessage(JSONObject json) throws Exception {
        EMMessage message = new EMMessage(Type.valueOf(json.getString("type")), Direct.RECEIVE);
        message.msgId = json.getString("msgId");
        message.from = json.getString("from");
        message.to = json.getString("to");
        message.msgTime = json.optLong("time", System.currentTimeMillis());
        message.unread = true;
        message.body = message.type == Type.CMD ? new CmdMessageBody(json.optString("action"))
                : new TextMessageBody(json.optString("text"));
        JSONObject attributes = json.optJSONObject("attributes");
        if (attributes != null) {
            for (Iterator<String> keys = attributes.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = attributes.get(key);
                message.attributes.put(key, value instanceof Boolean ? value
                        : value instanceof Number ? (Object) ((Number) value).intValue() : value.toString());
            }
        }
        return message;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setReceipt(String username) {
        this.to = username;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /** The other party of the conversation. */
    public String getUserName() {
        return direct == Direct.RECEIVE ? from : to;
    }

    public void setAcked(boolean acked) {
        isAcked = acked;
    }

    /**
     * Ignored: this stub keeps no delivered flag, unlike the real message's isDelivered.
     */
    public void setDelivered(boolean delivered) {
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key) throws EaseMobException {
        Object value = attributes.get(key);
        if (!(value instanceof String)) {
            throw new EaseMobException("attribute " + key + " not found");
        }
        return (String) value;
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int getIntAttribute(String key) throws EaseMobException {
        Object value = attributes.get(key);
        if (!(value instanceof Integer)) {
            throw new EaseMobException("attribute " + key + " not found");
        }
        return (Integer) value;
    }

    public int getIntAttribute(String key, int defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeSerializable(type);
        out.writeSerializable(chatType);
        out.writeSerializable(direct);
        out.writeString(msgId);
        out.writeString(from);
        out.writeString(to);
        out.writeLong(msgTime);
        out.writeBooleanArray(new boolean[]{isAcked, unread});
        out.writeSerializable(body);
        out.writeSerializable(attributes);
    }

    @SuppressWarnings("unchecked")
    private EMMessage(Parcel in) {
        type = (Type) in.readSerializable();
        chatType = (ChatType) in.readSerializable();
        direct = (Direct) in.readSerializable();
        msgId = in.readString();
        from = in.readString();
        to = in.readString();
        msgTime = in.readLong();
        boolean[] flags = new boolean[2];
        in.readBooleanArray(flags);
        isAcked = flags[0];
        unread = flags[1];
        body = (MessageBody) in.readSerializable();
        attributes = (Hashtable<String, Object>) in.readSerializable();
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            return new EMMessage(in);
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
