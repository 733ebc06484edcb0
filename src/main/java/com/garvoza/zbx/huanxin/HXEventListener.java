/*
 * Turns chat SDK events into app state changes and local broadcasts. Text from two fixed admin
 * accounts updates the current user's auth state in the database. Other new messages are broadcast
 * when an activity is open; otherwise they go to the session's chat helper to raise a
 * notification. Command messages carry a socketType attribute that picks a video-call or game
 * action. Those handlers share state through AppGlobals (currentUser, otherUser, tempUser,
 * userOnlineStatus) and the ROOM_ID preference, which an invite sets and which cancel, refuse and
 * hang-up messages are checked against.
 */
package com.garvoza.zbx.huanxin;

import android.content.Intent;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.EMLog;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.enums.AuthStateEnum;
import com.garvoza.zbx.enums.SocketEnum;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.task.ActionRecordTask;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.LogUtil;
import com.garvoza.zbx.util.PropertiesUtil;

import java.util.List;

class HXEventListener implements EMEventListener {
    /**
     * Supplies the app context, the list of open activities and the notifyMessage call that the
     * handlers below rely on.
     */
    final HuanxinManager helper;

    HXEventListener(final HuanxinManager helper) {
        this.helper = helper;
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        EMMessage message = null;

        // Only events whose data is a message fill this in; for any other event it stays null, and
        // the offline branch still puts that null into its broadcast.
        if (event.getData() instanceof EMMessage) {
            message = (EMMessage) event.getData();
            EMLog.d("DemoHXSDKHelper", "receive the event : " + event.getEvent() + ",id : " + message.getMsgId());
        }

        switch (event.getEvent()) {
            /***收到新消息**/
            case EventNewMessage:
                // Review results arrive as plain text from either of two fixed admin ids, and the
                // body text picks approve or reject. After this check the message still goes
                // through normal delivery below, whatever its text.
                if (message.getType() == EMMessage.Type.TXT && ("aiai_admin007".equals(message.getFrom()) || "aiai_admin006".equals(message.getFrom()))) {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    if (txtBody.getMessage().contains("恭喜你通过了审核")) {
                        // Nothing is saved when no user is logged in; the in-memory user is
                        // changed first so the DAO persists the new auth value before the main
                        // screen is told to refresh.
                        if (AppGlobals.currentUser != null) {
                            AppGlobals.currentUser.setAuth(AuthStateEnum.AUTH.getType());
                            UserDao.getInstance(helper.getAppContext()).saveOrUpdateUser(AppGlobals.currentUser);
                            helper.appContext.sendBroadcast(new Intent("com.garvoza.zbx.CHANGE_MAIN"));
                        }
                    } else if (txtBody.getMessage().contains("未通过审核")) {
                        if (AppGlobals.currentUser != null) {
                            AppGlobals.currentUser.setAuth(AuthStateEnum.NOT_AUTH.getType());
                            UserDao.getInstance(helper.getAppContext()).saveOrUpdateUser(AppGlobals.currentUser);
                            helper.appContext.sendBroadcast(new Intent("com.garvoza.zbx.CHANGE_MAIN_AUTH_BTN"));
                        }
                    }
                }

                // A non-empty activity list means the UI is showing, so the message is broadcast
                // instead of notified, and the return skips the notify call below.
                if (helper.activities.size() > 0) {

                    if (message != null) {
                        helper.appContext.sendBroadcast(new Intent("com.garvoza.zbx.NEW_MESSAGE").putExtra("message", message));
                    }
                    return;
                }

                AccountSession.getInstance().getChatHelper().notifyNewMessage(message);

                break;

            /*** 离线消息 **/
            case EventOfflineMessage:
                // With no activity open, the whole batch in the event data goes to the notifier;
                // the broadcast after this block is sent in both cases.
                if (helper.activities.size() <= 0) {

                    EMLog.d("DemoHXSDKHelper", "received offline messages");
                    List messages = (List) event.getData();
                    AccountSession.getInstance().getChatHelper().notifyNewMessages(messages);

                }
                helper.appContext.sendBroadcast(new Intent("com.garvoza.zbx.NEW_MESSAGE").putExtra("message", message));

                break;

            /*** 收到透传消息*/
            case EventNewCMDMessage: {
                EMLog.d("DemoHXSDKHelper", "收到透传消息");
                //获取消息body
                CmdMessageBody cmdMsgBody = (CmdMessageBody) message.getBody();
                final String action = cmdMsgBody.action;
                if (message == null) {
                    return;
                }
                // A missing attribute reads as 0 before the enum lookup; any type with no case
                // here lands in the default branch and is only logged.
                int socketType = message.getIntAttribute("socketType", 0);
                switch (SocketEnum.getType(socketType)) {
                    case REPLY:  // 同意
                        // The callee accepted: their user JSON is cached under the sender's id
                        // key, they become otherUser while currentUser is kept in tempUser, and
                        // their follow flag is stored by user id before the accept broadcast.
                        String strUser = message.getStringAttribute("user", "");
                        PropertiesUtil.getInstance().setString(AppGlobals.huanxinIdKey + message.getFrom(), strUser);
                        AppGlobals.otherUser = JsonUtil.Json2T(strUser, UserModel.class);
                        AppGlobals.tempUser = AppGlobals.currentUser;
                        AppGlobals.userOnlineStatus.put(AppGlobals.otherUser.getUserId(), message.getBooleanAttribute("follow", false));
                        Intent receiverAgreeIntent = new Intent("com.garvoza.zbx.RECEIVER_AGREE_VIDEO");
                        receiverAgreeIntent.putExtra("User", AppGlobals.otherUser);
                        receiverAgreeIntent.putExtra("RoomNum", message.getIntAttribute("roomNum", 0));
                        helper.appContext.sendBroadcast(receiverAgreeIntent);
                        break;
                    case REPLY_CANCEL:  // 拒绝
                        // A refusal reaches the UI only when its room matches the ROOM_ID saved by
                        // the last invite; for example, if 42 was stored, a refusal for room 42 is
                        // broadcast, while one for room 41 is only recorded.
                        int roomNum = message.getIntAttribute("roomNum", 0);
                        String refuserJson = message.getStringAttribute("user", "");
                        UserModel user = JsonUtil.Json2T(refuserJson, UserModel.class);

                        if (user != null) {
                            // Recorded with code 1, from the local user to the refuser, whenever
                            // the JSON parses, even when the room does not match.
                            new ActionRecordTask().recordAction(AppGlobals.currentUser.getUserId(), user.getUserId(), 1);
                        }
                        if (roomNum == PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.ROOM_ID, 0)) {

                            Intent receiverRejectIntent = new Intent("com.garvoza.zbx.RECEIVER_REFUSE_VIDEO");
                            receiverRejectIntent.putExtra("User", user);
                            receiverRejectIntent.putExtra("RoomNum", message.getIntAttribute("roomNum", 0));
                            helper.appContext.sendBroadcast(receiverRejectIntent);
                        }
                        break;
                    case VIDEO: // 请求查询信息
                        // An incoming invite reverses the REPLY roles: the caller goes into
                        // tempUser and the local user into otherUser. The invite's room number is
                        // saved as ROOM_ID so later cancel, refuse and end messages can be matched
                        // to it.
                        String callerJson = message.getStringAttribute("user", "");
                        int inviteRoomNum = message.getIntAttribute("roomNum", 0);
                        PropertiesUtil.getInstance().setString(AppGlobals.huanxinIdKey + message.getFrom(), callerJson);
                        AppGlobals.tempUser = JsonUtil.Json2T(callerJson, UserModel.class);
                        AppGlobals.otherUser = AppGlobals.currentUser;
                        AppGlobals.userOnlineStatus.put(AppGlobals.tempUser.getUserId(), message.getBooleanAttribute("follow", false));

                        Intent senderIds = new Intent("com.garvoza.zbx.SENDER_VIDEO_INVITE");
                        senderIds.putExtra("User", AppGlobals.tempUser);
                        senderIds.putExtra("RoomNum", inviteRoomNum);
                        PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.ROOM_ID, inviteRoomNum);
                        helper.appContext.sendBroadcast(senderIds);
                        // Recorded with code 2, from the caller to the local user.
                        new ActionRecordTask().recordAction(AppGlobals.tempUser.getUserId(), AppGlobals.otherUser.getUserId(), 2);
                        break;
                    case VIDEO_CANCEL:  // 取消
                        String cancellerJson = message.getStringAttribute("user", "");
                        UserModel canceller = JsonUtil.Json2T(cancellerJson, UserModel.class);
                        int cancelRoomNum = message.getIntAttribute("roomNum", 0);
                        int localRoomNum = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.ROOM_ID, 0);

                        if (canceller != null) {
                            // Recorded with code 3 whenever the canceller parses, before the
                            // checks below decide whether the UI hears about it.
                            new ActionRecordTask().recordAction(canceller.getUserId(), AppGlobals.currentUser.getUserId(), 3);
                        }

                        // The pending call is dropped and ROOM_ID reset to 0 if any test holds: no
                        // pending caller, unparsable canceller, canceller is the pending caller,
                        // or same room. For example, pending caller id 7, canceller id 9, saved
                        // room 42 and cancel room 42 still pass on the room test.
                        if (AppGlobals.tempUser == null || canceller == null || AppGlobals.tempUser.getUserId() == canceller.getUserId() || localRoomNum == cancelRoomNum) {
                            PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.ROOM_ID, 0);
                            Intent senderRefuseIntent = new Intent("com.garvoza.zbx.SENDER_REFUSE_VIDEO");
                            senderRefuseIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            helper.appContext.sendBroadcast(senderRefuseIntent);
                        }
                        break;
                    case VIDEO_END:// 挂断
                        // Only when notifyMessage returns false does the hang-up go on, and then
                        // only for the room saved in ROOM_ID; the partner attached is whatever
                        // otherUser holds at that moment.
                        if (!helper.notifyMessage(message)) {   // 有界面打开时
                            int endRoomNum = message.getIntAttribute("roomNum", 0);
                            if (endRoomNum == PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.ROOM_ID, 0)) {
                                Intent quitIntent = new Intent("com.garvoza.zbx.QUIT_VIDEO");
                                quitIntent.putExtra("User", AppGlobals.otherUser);
                                quitIntent.putExtra("RoomNum", endRoomNum);
                                helper.appContext.sendBroadcast(quitIntent);
                            }
                        }
                        break;
                    case VIDEO_OVERTIME:      // 超时
                        String overtimeUserJson = message.getStringAttribute("user", "");
                        UserModel overtimeUser = JsonUtil.Json2T(overtimeUserJson, UserModel.class);

                        // Unlike VIDEO_CANCEL, a timeout clears ROOM_ID and sends the refuse
                        // broadcast with no room or caller check. It is recorded with code 4 only
                        // if the user JSON parses.
                        PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.ROOM_ID, 0);

                        Intent senderRefuseIntent = new Intent("com.garvoza.zbx.SENDER_REFUSE_VIDEO");
                        senderRefuseIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        helper.appContext.sendBroadcast(senderRefuseIntent);

                        if (overtimeUser != null) {
                            new ActionRecordTask().recordAction(overtimeUser.getUserId(), AppGlobals.currentUser.getUserId(), 4);
                        }
                        break;
                    case VIDEO_CHAT:
                        // This case and the ones after it forward the whole message unchanged in a
                        // Message extra; each receiver reads its own attributes from it.
                        Intent in = new Intent("com.garvoza.zbx.AV_CHAT_GET");
                        in.putExtra("Message", message);
                        helper.appContext.sendBroadcast(in);
                        break;
                    case CREATE_MORRA:
                        Intent createMorra = new Intent("com.garvoza.zbx.CREATE_MORRA");
                        createMorra.putExtra("Message", message);
                        helper.appContext.sendBroadcast(createMorra);
                        break;

                    case MORRA_RESULT:
                        Intent playMorraResult = new Intent("com.garvoza.zbx.MORRA_RESULT");
                        playMorraResult.putExtra("Message", message);
                        helper.appContext.sendBroadcast(playMorraResult);

                        break;
                    case FINISH_GAME:   // 结束
                        Intent finishIntent = new Intent("com.garvoza.zbx.FINISH_GAME");
                        finishIntent.putExtra("Message", message);
                        helper.appContext.sendBroadcast(finishIntent);
                        break;
                    case NEED_EVALUATE:
                        Intent evaluateIntent = new Intent("com.garvoza.zbx.NEED_EVALUATE");
                        evaluateIntent.putExtra("Message", message);
                        helper.appContext.sendBroadcast(evaluateIntent);
                        break;
                    case NEED_UPDATE_USER_INFO:
                        Intent needUpdateUserInfo = new Intent("com.garvoza.zbx.NEED_UPDATE_USER_INFO");
                        needUpdateUserInfo.putExtra("Message", message);
                        helper.appContext.sendBroadcast(needUpdateUserInfo);
                        break;
                    default:
                        LogUtil.d("未知类型Socket");
                        break;
                }
                break;
            }
            // Acks only set flags on the message object carried by the event.
            case EventDeliveryAck:
                message.setDelivered(true);
                break;
            case EventReadAck:
                message.setAcked(true);
            default:
                break;
        }
    }
}
