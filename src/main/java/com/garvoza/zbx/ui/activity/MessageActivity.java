/*
 * Lists the chat SDK's stored conversations, with the two fixed admin accounts pinned first and
 * all other conversations sorted after them. loadConversations rebuilds conversationMap,
 * conversationIds and conversations from the SDK, reorders the list through filterConversations
 * and hands it to the adapter. onCreate runs the first load and registers a receiver for the app's
 * new-message broadcast, which stays registered until onDestroy. Clicking a row marks the
 * conversation read and opens a screen chosen from the user data stored on its first message. The
 * delete button removes the conversation from both the SDK and the adapter.
 */
package com.garvoza.zbx.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.garvoza.zbx.R;
import com.garvoza.zbx.adapter.ConversationAdapter;
import com.garvoza.zbx.advert.activity.RecommendAppActivity;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.ui.chat.ChatActivity;
import com.garvoza.zbx.util.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

/**
 * 消息列表页
 */
public class MessageActivity extends BaseActivity implements BGAOnItemChildClickListener,
        BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @Bind(R.id.text_list_none)
    TextView text_list_none;

    /**
     * 新消息广播的接收器
     */
    private BroadcastReceiver conversationReceiver = new ConversationReceiver(this);

    /**
     * These three collections are rebuilt from scratch on every load. conversations is the list
     * given to the adapter, and click positions index into it.
     */
    Hashtable<String, EMConversation> conversationMap = new Hashtable<>();
    List<String> conversationIds = new ArrayList<>();
    List<EMConversation> conversations = new ArrayList<>();
    ConversationAdapter adapter;

    private void initRecyclerView() {
        adapter = new ConversationAdapter(recyclerview_list, this);
        adapter.setOnRVItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        recyclerview_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview_list.setAdapter(adapter);

    }

    /**
     * 加载会话列表
     * 对会话列表进行展示
     */
    public void loadConversations() {
        // Clearing first drops any conversation deleted from the SDK since the last load.
        conversationMap.clear();
        conversationMap.putAll(EMChatManager.getInstance().getAllConversations());
        conversationIds.clear();
        conversationIds.addAll(conversationMap.keySet());
        conversations.clear();
        conversations.addAll(conversationMap.values());
        filterConversations();

        //对会话列表显示状态进行改变
        if (conversations.size() <= 0) {
            text_list_none.setVisibility(View.VISIBLE);
        } else {
            text_list_none.setVisibility(View.GONE);
            // When the list is empty, setDatas is skipped, so the adapter keeps whatever rows it
            // already had.
            adapter.setDatas(conversations);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        ButterKnife.bind(this);

        initRecyclerView();

        //加载会话列表
        loadConversations();

        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts carrying exactly this action string reach the receiver.
        intentFilter.addAction("com.garvoza.zbx.NEW_MESSAGE");

        //注册监听
        registerReceiver(conversationReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //取消注册监听
        unregisterReceiver(conversationReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        switch (childView.getId()) {
            case R.id.btn_delete:
                // The SDK deletion reads conversations at the same position the adapter removes,
                // which relies on the adapter's rows being in the order of the conversations list.
                EMChatManager.getInstance().deleteConversation(conversations.get(position).getUserName());
                adapter.removeItem(position);
                if (adapter.getItemCount() > 0) {
                    text_list_none.setVisibility(View.GONE);
                } else {
                    text_list_none.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    public void sortConversations(List<EMConversation> conversations) {
        // Sorts in place using MessageActivityConversationComparator, which is given this
        // activity.
        Collections.sort(conversations, new MessageActivityConversationComparator(this));
    }

    /**
     * 过滤会话
     * 使酋长系统账号置顶
     */
    public void filterConversations() {
        // Conversations with blank user names are dropped. The two admin accounts keep their map
        // order at the top, and the rest are sorted after them. For example, [userA, admin006,
        // userB] becomes [admin006] followed by userA and userB in comparator order.
        List<EMConversation> admins = new ArrayList<>();
        List<EMConversation> users = new ArrayList<>();
        for (EMConversation conversation : conversations) {
            if (com.garvoza.zbx.util.StringUtil.isBlank(conversation.getUserName())) {
                continue;
            }

            if (conversation.getUserName().equals("aiai_admin007")) { //酋长
                admins.add(conversation);
            } else if (conversation.getUserName().equals("aiai_admin006")){
                admins.add(conversation);
            } else {
                users.add(conversation);
            }
        }
        // The loop has finished reading conversations before it is cleared and refilled.
        conversations.clear();
        conversations.addAll(admins);
        sortConversations(users);
        conversations.addAll(users);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Position -1 means the row has no adapter position, so the click is ignored.
        if (position != -1) {
            EMConversation conversation = conversations.get(position);
            conversation.markAllMessagesAsRead();
            adapter.notifyDataSetChanged();
            //从首条消息中取出用户信息
            for (EMMessage m : conversation.getAllMessages()) {
                // Only the first message's "user" attribute is parsed; a conversation with no
                // messages opens nothing.
                UserModel model = JsonUtil.Json2T(m.getStringAttribute("user", ""), UserModel.class);
                // A user id of 3 opens the recommend-app screen instead of a chat.
                if(model.getUserId() == 3){
                    startActivity(new Intent(this, RecommendAppActivity.class));
                }else {
                    startActivity(new Intent(this, ChatActivity.class).putExtra("user", model)
                            .putExtra("conversation", conversation.getUserName()));
                }
                // Stops after the first message, so at most one screen is started per click.
                break;
            }
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false for every load-more request, declining it.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }
}
