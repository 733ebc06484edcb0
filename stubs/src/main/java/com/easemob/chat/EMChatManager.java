// Replacement for the Easemob IM SDK 2.x: EMChatManager over the server replacement's IM protocol (POST /im/login, /im/fetch).
// A login of the same account elsewhere ends this one's session: its next fetch reports CONNECTION_CONFLICT.
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.util.EMLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();
    // EMError codes of the SDK
    private static final int UNABLE_CONNECT_TO_SERVER = -1003;
    private static final int INVALID_PASSWORD_USERNAME = -1005;
    private static final int CONNECTION_CLOSED = -1013;
    private static final int CONNECTION_CONFLICT = -1014;

    Context appContext;
    String serverUrl;
    volatile String currentUser;
    private volatile String password;
    private volatile String session;
    private volatile Thread poller;
    private final EMChatOptions chatOptions = new EMChatOptions();
    private final Map<String, Hashtable<String, EMConversation>> userConversations = new HashMap<>();
    private Hashtable<String, EMConversation> conversations = new Hashtable<>();
    private final List<EMEventListener> eventListeners = new CopyOnWriteArrayList<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    public static EMChatManager getInstance() {
        return instance;
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    public void login(final String username, final String password, final EMCallBack callback) {
        new Thread() {
            @Override
            public void run() {
                JSONObject result;
                // no fetch of this device's former session between the new login and its start (it would conflict)
                synchronized (EMChatManager.this) {
                    try {
                        result = post("/im/login", username, password, null);
                    } catch (Exception e) {
                        callback.onError(UNABLE_CONNECT_TO_SERVER, e.toString());
                        return;
                    }
                    if (!result.optBoolean("ok")) {
                        callback.onError(INVALID_PASSWORD_USERNAME, result.optString("errorMsg"));
                        return;
                    }
                    startSession(username, password, result.optString("session"));
                }
                callback.onSuccess();
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
            }
        }.start();
    }

    private synchronized void startSession(String username, String password, String session) {
        currentUser = username;
        this.password = password;
        this.session = session;
        conversations = userConversations.get(username);
        if (conversations == null) {
            conversations = new Hashtable<>();
            userConversations.put(username, conversations);
        }
        poller = new Thread() {
            @Override
            public void run() {
                while (poller == this) {
                    fetchMessages();
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        poller.setDaemon(true);
        poller.start();
    }

    /**
     * Runs at once on the calling thread and tells no server, while the real SDK logs out on a
     * worker thread before calling back.
     */
    public synchronized void logout(boolean unbindDeviceToken, EMCallBack callback) {
        poller = null;
        currentUser = null;
        password = null;
        conversations = new Hashtable<>();
        callback.onSuccess();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(CONNECTION_CLOSED);
        }
    }

    /** Not in the real SDK: fetches the waiting messages at once (the poller does it every second); on return all are posted to the main looper. */
    public synchronized void fetchMessages() {
        String username = currentUser;
        if (username == null || session == null) {
            return;
        }
        try {
            JSONObject answer = post("/im/fetch", username, password, session);
            if (answer.optBoolean("conflict")) {
                poller = null;
                session = null;
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onDisconnected(CONNECTION_CONFLICT);
                }
                return;
            }
            JSONArray messages = answer.optJSONArray("messages");
            for (int i = 0; messages != null && i < messages.length(); i++) {
                final EMMessage message = EMMessage.createReceiveMessage(messages.getJSONObject(i));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(message);
                    }
                });
            }
        } catch (Exception e) {
            EMLog.d("EMChatManager", "fetch failed: " + e);
        }
    }

    /** On the main looper: a TXT message joins the sender's conversation (CMD messages are not kept), then the event listeners, or without any the new-message broadcast. */
    private void deliver(EMMessage message) {
        boolean cmd = message.getType() == EMMessage.Type.CMD;
        if (!cmd) {
            getConversation(message.getFrom()).addMessage(message);
        }
        if (eventListeners.isEmpty()) {
            if (!cmd) {
                appContext.sendOrderedBroadcast(new Intent(getNewMessageBroadcastAction())
                        .putExtra("msgid", message.getMsgId()).putExtra("from", message.getFrom()), null);
            }
            return;
        }
        EMNotifierEvent event = new EMNotifierEvent(cmd ? EMNotifierEvent.Event.EventNewCMDMessage
                : EMNotifierEvent.Event.EventNewMessage, message);
        for (EMEventListener listener : eventListeners) {
            listener.onEvent(event);
        }
    }

    private JSONObject post(String path, String username, String password, String session) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(("username=" + URLEncoder.encode(username, "UTF-8") + "&password="
                + URLEncoder.encode(password, "UTF-8") + (session == null ? "" : "&session=" + session)).getBytes("UTF-8"));
        out.close();
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return new JSONObject(bytes.toString("UTF-8"));
    }

    public EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public boolean deleteConversation(String username) {
        return conversations.remove(username) != null;
    }

    public EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations.values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public boolean isSlientMessage(EMMessage message) {
        return false;
    }

    public String getNewMessageBroadcastAction() {
        return "easemob.newmsg." + appContext.getPackageName();
    }

    public String getAckMessageBroadcastAction() {
        return "easemob.ackmsg." + appContext.getPackageName();
    }

    public String getIncomingCallBroadcastAction() {
        return "easemob.incomingcall." + appContext.getPackageName();
    }

    public void registerEventListener(EMEventListener listener) {
        eventListeners.add(listener);
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    /**
     * The listener is dropped, so it is never called; the real SDK keeps it for chat room events.
     */
    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
    }

    /**
     * Does nothing: conversations live only in memory, per user, and are lost when the process
     * ends, whereas the real SDK loads them from its local database.
     */
    public void loadAllConversations() {
    }

    public void activityResumed() {
    }

    /**
     * Does nothing; the real SDK hangs up the ongoing voice or video call.
     */
    public void endCall() {
    }

    /**
     * Ignored here; the real SDK uses it to register for Google Cloud Messaging push.
     */
    public void setGCMProjectNumber(String number) {
    }
}
