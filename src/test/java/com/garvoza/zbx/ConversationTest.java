/*
 * Robolectric tests of the conversation list and chat screens, fed by messages queued on the test
 * server. Most tests first queue messages, either through ServerMain.sendAdminText or by posting
 * to the server's /im/send. They then call logIn, which signs a seed user into IM and fetches the
 * waiting messages. Next they build a message-list activity, wait for its first row, click through
 * and check what the chat, web or recommended-apps screen shows. Messages sent before logIn arrive
 * through fetchMessages. The deletion test also sends one after the list is open and waits for it
 * to appear.
 */
package com.garvoza.zbx;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.easemob.chat.EMChatManager;
import com.garvoza.zbx.advert.activity.RecommendAppActivity;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.server.ServerMain;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.MessageActivity;
import com.garvoza.zbx.ui.activity.MessageGirlActivity;
import com.garvoza.zbx.ui.activity.WebViewActivity;
import com.garvoza.zbx.ui.chat.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The conversation list and chat, and rich-text links: messages come from the server
 * replacement's IM queue.
 */
public class ConversationTest extends ServerTest {

    /**
     * Used as the "user" attribute of the admin messages sent through imSend; its userId is 7, not
     * the 3 that RecommendAppActivity looks for.
     */
    private static final String ADMIN = "{\"userId\":7,\"nick\":\"系统消息\",\"sex\":2}";

    /** The seed user signed in as the app leaves it: currentUser set, IM logged in, its waiting messages fetched. */
    private static void logIn(long userId, String hxNick, String hxPwd) throws Exception {
        // Built by string concatenation, so hxNick and hxPwd must not contain quotes. Every test
        // user is sex 1 here, whichever list screen the test opens later.
        AppGlobals.currentUser = JSON.parseObject("{\"userId\":" + userId + ",\"sex\":1,\"hxNick\":\"" + hxNick
                + "\",\"hxPwd\":\"" + hxPwd + "\"}", UserModel.class);
        imLogin(AppGlobals.currentUser);
        // fetchMessages pulls the messages queued before login; step then lets the main looper run
        // whatever that posted.
        EMChatManager.getInstance().fetchMessages();
        step();
    }

    /** One TXT message through the server's IM send. */
    private static void imSend(String from, String pwd, String to, int chat, String userJson, String text) throws Exception {
        // socketType is always 10. chat and user are passed through as the caller gives them; the
        // tests use chat values 1, 6 and 7.
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("socketType", 10);
        attributes.put("chat", chat);
        attributes.put("user", userJson);
        Map<String, Object> message = new HashMap<>();
        message.put("to", to);
        message.put("type", "TXT");
        message.put("text", text);
        message.put("attributes", attributes);
        // The sender's own IM credentials go with the message, and the test fails at once unless
        // the server answers ok true.
        assertTrue(post(SERVER + "/im/send", "username", from, "password", pwd, "message", JSON.toJSONString(message)).getBooleanValue("ok"));
    }

    /**
     * ViewGroup.getChildAt returns null past the last laid-out child, which is why the waits below
     * test the row for null first.
     */
    private static View row(BaseActivity screen, int i) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerview_list)).getChildAt(i);
    }

    @Test
    public void serverMessagesShowInListWithUnreadCountAndInChat() throws Exception {
        ServerMain.sendAdminText("zbx1001", "欢迎来到直播");
        ServerMain.sendAdminText("zbx1001", "今晚有活动");
        logIn(1001, "zbx1001", "hx1001pwd");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();

        // One condition covers both the row appearing and the unread badge reaching "2" for the
        // two queued messages. The row's text is the later message.
        assertTrue(loopUntil(() -> row(messages, 0) != null && "2".equals(text(row(messages, 0), R.id.unRead)), 5000));
        assertEquals("系统消息", text(row(messages, 0), R.id.nick));
        assertEquals("今晚有活动", text(row(messages, 0), R.id.msgText));

        row(messages, 0).performClick();
        Intent chat = shadowOf(messages).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The step lets the list refresh after the chat opens, so the unread badge is already
        // hidden when checked.
        step();
        assertEquals(View.GONE, row(messages, 0).findViewById(R.id.unRead).getVisibility());
        ChatActivity chatScreen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertEquals("系统消息", text(chatScreen, R.id.title_name));
        RecyclerView list = (RecyclerView) chatScreen.findViewById(R.id.recyclerview_list);
        // The chat shows both messages, oldest first, in the order they were sent.
        assertEquals(2, list.getChildCount());
        assertEquals("欢迎来到直播", text(list.getChildAt(0), R.id.textview));
        assertEquals("今晚有活动", text(list.getChildAt(1), R.id.textview));
    }

    @Test
    public void richTextLinkOpensWebView() throws Exception {
        String url = SERVER + "/media/event.html";
        // The [ourl=...]...[/ourl] markup must vanish from the shown text. Here the list shows
        // "点击活动页面参加", and the chat turns the marked words into a link.
        imSend("aiai_admin007", "admin007pwd", "zbx1002", 6, ADMIN, JSON.toJSONString(Collections.singletonMap("content",
                "点击[ourl=" + url + "]活动页面[/ourl]参加")));
        logIn(1002, "zbx1002", "hx1002pwd");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertTrue(loopUntil(() -> row(messages, 0) != null, 5000));
        assertEquals("点击活动页面参加", text(row(messages, 0), R.id.msgText));
        row(messages, 0).performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(messages).getNextStartedActivity()).setup().get();

        TextView rich = (TextView) ((RecyclerView) chat.findViewById(R.id.recyclerview_list)).getChildAt(0).findViewById(R.id.textview);
        assertEquals("点击活动页面参加", rich.getText().toString());
        ClickableSpan[] links = ((Spanned) rich.getText()).getSpans(0, rich.getText().length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // Calling the span's onClick is how the test taps the link; it must start WebViewActivity
        // with the marked URL.
        links[0].onClick(rich);

        Intent web = shadowOf(chat).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        // The title is the fixed "活动主页", not anything taken from the page.
        assertEquals("活动主页", text(page, R.id.title_name));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void notifyMessageShowsInTheChat() throws Exception {
        imSend("aiai_admin007", "admin007pwd", "zbx2003", 7, ADMIN, "{\"content\":\"资料审核通过\"}");
        logIn(2003, "zbx2003", "hx2003pwd");
        // User 2003 is read through MessageGirlActivity, the other list screen. The chat-7
        // message's content text is what the chat row shows.
        MessageGirlActivity messages = Robolectric.buildActivity(MessageGirlActivity.class).setup().get();
        assertTrue(loopUntil(() -> row(messages, 0) != null, 5000));
        row(messages, 0).performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(messages).getNextStartedActivity()).setup().get();
        assertEquals("资料审核通过", text(((RecyclerView) chat.findViewById(R.id.recyclerview_list)).getChildAt(0), R.id.textview));
    }

    @Test
    public void deletedConversationStaysGoneWhenOthersArrive() throws Exception {
        ServerMain.sendAdminText("zbx2001", "审核提醒");
        logIn(2001, "zbx2001", "hx2001pwd");
        MessageGirlActivity messages = Robolectric.buildActivity(MessageGirlActivity.class).setup().get();
        assertTrue(loopUntil(() -> row(messages, 0) != null, 5000));

        // Delete removes the SDK conversation keyed by the admin's name, and the empty view shows
        // at once. The row itself is only gone after the step lets the list lay out again.
        row(messages, 0).findViewById(R.id.btn_delete).performClick();
        assertFalse(EMChatManager.getInstance().getAllConversations().containsKey("aiai_admin007"));
        assertEquals(View.VISIBLE, messages.findViewById(R.id.text_list_none).getVisibility());
        step();
        assertNull(row(messages, 0));

        // A message from another user after the deletion must add only its own row; the deleted
        // admin conversation must not come back with it.
        imSend("zbx1001", "hx1001pwd", "zbx2001", 1, "{\"userId\":1001,\"nick\":\"阿强\",\"sex\":1}", "{\"content\":\"你好\"}");
        assertTrue(loopUntil(() -> row(messages, 0) != null, 5000));
        assertEquals(1, ((RecyclerView) messages.findViewById(R.id.recyclerview_list)).getChildCount());
        assertEquals("阿强", text(row(messages, 0), R.id.nick));
    }

    @Test
    public void senderWithUserId3OpensRecommendedApps() throws Exception {
        // This message passes both of RecommendAppActivity's checks: sender aiai_admin007 and a
        // user attribute with id 3.
        imSend("aiai_admin007", "admin007pwd", "zbx2002", 1, "{\"userId\":3,\"nick\":\"应用推荐\",\"sex\":1}",
                "{\"name\":\"星空游戏\",\"icon\":\"\",\"desc\":\"好玩的游戏\",\"packageName\":\"com.example.stargame\",\"downloadUrl\":\"http://127.0.0.1:18080/media/stargame.apk\"}");
        // a user who claims the system account's id in his attribute is no recommendation
        imSend("zbx1001", "hx1001pwd", "zbx2002", 1, "{\"userId\":3,\"nick\":\"应用推荐\",\"sex\":1}",
                "{\"name\":\"假游戏\",\"icon\":\"\",\"desc\":\"\",\"packageName\":\"com.example.fake\",\"downloadUrl\":\"http://127.0.0.1:18080/media/fake.apk\"}");
        logIn(2002, "zbx2002", "hx2002pwd");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertTrue(loopUntil(() -> row(messages, 0) != null, 5000));
        // For this conversation the list row shows the advert's name in the nick field, not the
        // sender's nick.
        assertEquals("星空游戏", text(row(messages, 0), R.id.nick));

        row(messages, 0).performClick();
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(RecommendAppActivity.class.getName(), next.getComponent().getClassName());
        RecommendAppActivity apps = Robolectric.buildActivity(RecommendAppActivity.class, next).setup().get();
        LinearLayout list = (LinearLayout) apps.findViewById(R.id.app_list);
        // Only one row appears, because the second message fails the sender check even though its
        // attribute claims id 3.
        assertEquals(1, list.getChildCount());
        assertEquals("星空游戏", text(list.getChildAt(0), R.id.app_name));
        // The stargame package is not installed on the test device, so its button reads "下载".
        assertEquals("下载", text(list.getChildAt(0), R.id.btn_download));
    }
}
