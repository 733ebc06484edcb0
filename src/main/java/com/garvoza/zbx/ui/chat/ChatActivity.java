/*
 * Shows one chat conversation. onCreate binds views, builds the message list and loads the newest
 * stored messages, then listens for the app's new-message broadcast to append incoming ones.
 * Pulling down pages older messages in ten at a time. The call bar starts a call only when the
 * current user's coins cover the partner's rate price. autoScroll is written by ChatScrollListener
 * and read by NewMessageReceiver.
 */
package com.garvoza.zbx.ui.chat;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.adapter.ChatMessageAdapter;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.Calling_Man_Activity;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.ScreenUtil;
import com.garvoza.zbx.view.SpaceItemDecoration;

import java.util.List;

public class ChatActivity extends BaseActivity implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    UserModel user;

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;

    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview_list;

    ChatMessageAdapter adapter;

    @Bind(R.id.layout_av)
    RelativeLayout layout_av;
    @Bind(R.id.btn_go_av)
    RelativeLayout btn_go_av;

    /**
     * Both bound views arrive here and are told apart by id. Example: a rate of 30 with 50 coins
     * opens the call screen, and so does 30 with 30, while 20 coins shows the recharge dialog.
     */
    @OnClick({R.id.title_left, R.id.btn_go_av})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.btn_go_av:
                if (user != null) {
                    if (user.getRatePrice() <= AppGlobals.currentUser.getAiCoin()) {
                        startActivity(new Intent(this, Calling_Man_Activity.class).putExtra("position", -1).putExtra("user", user));
                    } else {
                        showRechargeDialog();
                    }
                }
                break;
        }
    }

    /**
     * Set in initData from the "conversation" extra. It is read by the refresh handler and by
     * NewMessageReceiver, which filters broadcasts by its user name.
     */
    EMConversation conversation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_chat_1);
        ButterKnife.bind(this);
        // initViews must run before initData, which fills the adapter that initViews creates. The
        // receiver is registered last, so broadcasts only arrive once conversation and adapter are
        // set.
        initViews();
        initData();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvoza.zbx.NEW_MESSAGE");
        registerReceiver(newMessageReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        recyclerview_refresh.setDelegate(this);
        recyclerview_refresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));
        recyclerview_refresh.setIsShowLoadingMoreView(false);
        adapter = new ChatMessageAdapter(recyclerview_list, this);
        adapter.setOnRVItemClickListener(this);
        recyclerview_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview_list.setAdapter(adapter);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(ScreenUtil.dip2px(this, 10));
        recyclerview_list.addItemDecoration(spaceItemDecoration);
        recyclerview_list.addOnScrollListener(new ChatScrollListener(this));
    }

    /**
     * True while the list is idle and false while dragging or settling. New messages scroll the
     * list to the end only when it is true.
     */
    boolean autoScroll = true;

    public void initData() {
        user = (UserModel) getIntent().getSerializableExtra("user");
        // When AiAiUtil.isSysMessage accepts the partner's id, the call bar is hidden.
        if (AiAiUtil.isSysMessage(user.getUserId())) {
            layout_av.setVisibility(View.GONE);
        }
        title_name.setText(user.getNick());
        conversation = EMChatManager.getInstance().getConversation(getIntent().getStringExtra("conversation"));
        if (conversation != null && conversation.getLastMessage() != null) {
            // Loads a page of at most 10 messages keyed on the last message's id, then appends the
            // last message itself. For example, 10 loaded plus 1 gives 11 items, and the list
            // scrolls to position 10.
            adapter.setDatas(conversation.loadMoreMsgFromDB(conversation.getLastMessage().getMsgId(), 10));
            adapter.addLastItem(conversation.getLastMessage());
            recyclerview_list.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so each registration is paired.
     */
    private BroadcastReceiver newMessageReceiver = new NewMessageReceiver(this);

    @Override
    public void onRVItemClick(ViewGroup viewGroup, View view, int i) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no load-more is started at the bottom.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The first shown message is the anchor for fetching up to 10 more, which are added
        // through addNewDatas. An empty list skips the fetch.
        if(adapter.getItemCount()>0){
            EMMessage message = (EMMessage) adapter.getItem(0);
            List<EMMessage> messages = conversation.loadMoreMsgFromDB(message.getMsgId(), 10);
            adapter.addNewDatas(messages);
        }
        // endRefreshing runs on every path, so the header spinner stops even when nothing was
        // loaded.
        recyclerview_refresh.endRefreshing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(newMessageReceiver);
    }
}
