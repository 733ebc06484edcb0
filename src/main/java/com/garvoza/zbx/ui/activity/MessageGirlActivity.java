/*
 * Shows the chat SDK's stored conversations under a titled header, with the two fixed admin
 * accounts pinned first and every other conversation sorted after them. loadConversations rebuilds
 * conversationMap, conversationIds and conversations, reorders the list with filterConversations
 * and passes it to the adapter. onCreate runs the first load and registers a receiver for the
 * new-message broadcast until onDestroy. Clicking a row marks the conversation read and opens the
 * chat screen with the user parsed from its first message. Delete removes the conversation from
 * both the SDK and the adapter, and the back view closes the screen.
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
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.garvoza.zbx.R;
import com.garvoza.zbx.adapter.ConversationAdapter;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.ui.chat.ChatActivity;
import com.garvoza.zbx.util.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public class MessageGirlActivity extends BaseActivity implements BGAOnItemChildClickListener,
        BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @Bind(R.id.text_list_none)
    TextView text_list_none;

    private BroadcastReceiver newMessageReceiver = new NewMessageReceiver(this);
    Hashtable<String, EMConversation> conversationMap = new Hashtable<>();
    List<String> conversationIds = new ArrayList<>();
    List<EMConversation> conversations = new ArrayList<>();
    ConversationAdapter adapter;

    private void initRecyclerView() {
        title_name.setText("消息");
        adapter = new ConversationAdapter(recyclerview_list, this);
        adapter.setOnRVItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        recyclerview_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview_list.setAdapter(adapter);
    }

    /**
     * Every load starts from empty collections, so conversations deleted from the SDK disappear;
     * conversations is the list that click positions index into.
     */
    public void loadConversations() {
        conversationMap.clear();
        conversationMap.putAll(EMChatManager.getInstance().getAllConversations());
        conversationIds.clear();
        conversationIds.addAll(conversationMap.keySet());
        conversations.clear();
        conversations.addAll(conversationMap.values());
        filterConversations();

        if (conversations.size() <= 0) {
            text_list_none.setVisibility(View.VISIBLE);
        } else {
            text_list_none.setVisibility(View.GONE);
            // When the list is empty, setDatas is skipped, so the adapter keeps its previous rows.
            adapter.setDatas(conversations);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages_girl);
        ButterKnife.bind(this);

        initRecyclerView();
        loadConversations();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvoza.zbx.NEW_MESSAGE");
        // The receiver stays registered from here until onDestroy.
        registerReceiver(newMessageReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(newMessageReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    public void sortConversations(List<EMConversation> conversations) {
        Collections.sort(conversations, new MessageGirlConversationComparator(this));
    }

    public void filterConversations() {
        List<EMConversation> admins = new ArrayList<>();
        List<EMConversation> users = new ArrayList<>();
        for (EMConversation conversation : conversations) {
            // The two admin accounts go first in map order; every other conversation is sorted and
            // placed after them.
            if (conversation.getUserName().equals("aiai_admin007")) { //ADMIN007。
                admins.add(conversation);
            } else if (conversation.getUserName().equals("aiai_admin006")) { //ADMIN006。
                admins.add(conversation);
            } else {
                users.add(conversation);
            }
        }
        conversations.clear();
        conversations.addAll(admins);
        sortConversations(users);
        conversations.addAll(users);
    }


    @OnClick({R.id.back})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

        // The position indexes conversations directly, which matches the adapter's order because
        // loadConversations gave the adapter this same list.
        EMConversation conversation = conversations.get(position);
        conversation.markAllMessagesAsRead();
        adapter.notifyDataSetChanged();

        //从首条消息中取出用户信息
        for (EMMessage m : conversation.getAllMessages()) {
            // Only the first message's "user" attribute is used; a conversation with no messages
            // opens nothing.
            UserModel model = JsonUtil.Json2T(m.getStringAttribute("user", ""), UserModel.class);
            startActivity(new Intent(this, ChatActivity.class).putExtra("user", model)
                    .putExtra("conversation", conversation.getUserName()));
            break;
        }
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        switch (childView.getId()) {
            case R.id.btn_delete:
                // Relies on the adapter's rows following the order of conversations, so the SDK
                // deletes the same conversation whose row is removed.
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

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false for every load-more request, declining it.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

}
