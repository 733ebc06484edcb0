/*
 * Turns chat room events into short messages and passes them, through a broadcast limited to this
 * app's package, to the ToastReceiver registered when the listener is built.
 */
package com.garvoza.zbx.huanxin;

import android.content.Intent;
import android.content.IntentFilter;

import com.easemob.EMChatRoomChangeListener;

import java.util.UUID;

/**
 * 聊天室变化监听：事件文字经广播交给ToastReceiver，在主线程提示
 */
class ChatRoomChangeListener implements EMChatRoomChangeListener {
    private static final String ACTION_TOAST = "com.garvoza.zbx.CHAT_ROOM_TOAST";

    /**
     * A random suffix gives each listener its own action, so two instances never receive each
     * other's messages.
     */
    private final String action = ACTION_TOAST + "." + UUID.randomUUID();

    final HuanxinManager helper;

    ChatRoomChangeListener(HuanxinManager helper) {
        this.helper = helper;
        // The receiver is registered on the app context in the constructor, before any event can
        // arrive.
        helper.appContext.registerReceiver(new ToastReceiver(this), new IntentFilter(action));
    }

    private void showToast(String text) {
        // setPackage keeps the broadcast inside this app; the text travels in the "value" extra.
        helper.appContext.sendBroadcast(new Intent(action).setPackage(helper.appContext.getPackageName()).putExtra("value", text));
    }

    @Override
    public void onChatRoomDestroyed(String roomId, String roomName) {
        showToast("聊天室 " + roomName + " 已解散");
    }

    @Override
    public void onMemberJoined(String roomId, String participant) {
        showToast(participant + " 加入了聊天室");
    }

    @Override
    public void onMemberExited(String roomId, String roomName, String participant) {
        showToast(participant + " 退出了聊天室 " + roomName);
    }

    @Override
    public void onMemberKicked(String roomId, String roomName, String participant) {
        showToast(participant + " 被移出了聊天室 " + roomName);
    }
}
