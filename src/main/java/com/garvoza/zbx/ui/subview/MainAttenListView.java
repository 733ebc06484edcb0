/*
 * Shows a paged, pull-to-refresh list of AttGirlFriendModel entries inside MainActivity. Refresh
 * and load-more gestures on the BGARefreshLayout call requestPage, which asks AttentionListTask
 * for a page of ten. Results return through setData, which replaces or appends to both the adapter
 * and girlFriends. A tap copies the chosen entry into a UserModel and opens Calling_Man_Activity
 * if the user's coins cover its rate price. Otherwise it shows the recharge dialog.
 */
package com.garvoza.zbx.ui.subview;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.adapter.GirlFriendAdapter;
import com.garvoza.zbx.model.main.AttGirlFriendModel;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.task.AttentionListTask;
import com.garvoza.zbx.ui.activity.Calling_Man_Activity;
import com.garvoza.zbx.ui.activity.MainActivity;
import com.garvoza.zbx.widget.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 女友列表
 *
 */
public class MainAttenListView extends FrameLayout implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.recyclerview_atten_list)
    RecyclerView recyclerview_atten_list;
    @Bind(R.id.text_list_none)
    TextView text_list_none;

    GirlFriendAdapter adapter;
    /**
     * girlFriends is indexed by tap position, so it has to hold the adapter's items in the same
     * order.
     */
    List<AttGirlFriendModel> girlFriends = new ArrayList<AttGirlFriendModel>();
    int page = 1;
    /**
     * Created on the first request and reused for every later page.
     */
    AttentionListTask attenRequest = null;

    MainActivity activity;

    public MainAttenListView(MainActivity activity) {
        super(activity);
        this.activity = activity;
        View root = LayoutInflater.from(activity).inflate(R.layout.main_atten_list_view, this);
        // Binding has to come before setupList, which uses the bound views.
        ButterKnife.bind(this, root);

        setupList();
    }

    public void setupList() {
        recyclerview_refresh.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(activity, true);
        recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);

        adapter = new GirlFriendAdapter(recyclerview_atten_list,activity);
        adapter.setOnRVItemClickListener(this);

        recyclerview_atten_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerview_atten_list.setAdapter(adapter);
        recyclerview_atten_list.addItemDecoration(new DividerItemDecoration(activity, 1));
    }

    /**
     * refreshType 1 means a refresh and 2 means a load-more, matching the cases in setData. The
     * page size is fixed at 10.
     */
    public void requestPage(int page, int refreshType){
        if(attenRequest == null){
            attenRequest = new AttentionListTask(activity);
        }
        attenRequest.loadAttentionPage(page, 10, refreshType);
    }

    public void beginRefreshing(){
        if(recyclerview_refresh != null){
            recyclerview_refresh.beginRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances the page counter before requesting that page as a load-more.
        page++;
        requestPage(page,2);
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh resets the counter so the next load-more asks for page 2.
        page = 1;
        requestPage(page,1);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        AttGirlFriendModel girl = girlFriends.get(position);
        // An entry is affordable when its price is at most the coin balance, so a price of 50 with
        // 50 coins passes.
        if(girl.getRatePrice() <=  AppGlobals.currentUser.getAiCoin()){
            UserModel user = new UserModel();
            user.setNick(girl.getNick());
            user.setSex(girl.getSex());

            user.setUserId(girl.getUserId());
            user.setBirth(girl.getBirth());
            user.setHeight(girl.getHeight());

            user.setHxNick(girl.getHxNick());
            user.setHxPwd(girl.getHxPwd());
            user.setRatePrice(girl.getRatePrice());
            user.setFace(girl.getPhotoUrl());
            user.setMediaUrls(girl.getMediaUrls());
            activity.startActivity(new Intent(activity, Calling_Man_Activity.class)
                    .putExtra("position", -1)
                    .putExtra("user", user));
        } else {
            activity.showRechargeDialog();
        }
    }

    /**
     * 有数据
     */
    public boolean hasData() {
        // Reports true only when at least one entry has been kept from earlier pages.
        return (girlFriends != null && girlFriends.size() > 0);
    }

    /**
     * 刷新完成
     */
    public void endRefreshing(){
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
    }

    public void setData(List<AttGirlFriendModel> friends, int refresh){
        // Both spinners stop first, even when the list is null, and a null list is then ignored.
        endRefreshing();
        if(friends == null) {
            return;
        }

        // A full page of 10 leaves the load-more view on, while a shorter page hides it.
        recyclerview_refresh.setIsShowLoadingMoreView(friends.size() >= 10);
        switch (refresh) {
            case 1:
                adapter.clear();
                if (friends.size() > 0) {
                    // On a refresh that returned items, the adapter and girlFriends are both
                    // emptied before the new page goes in.
                    girlFriends.clear();
                    adapter.setDatas(friends);
                    text_list_none.setVisibility(View.GONE);
                } else {
                    text_list_none.setVisibility(View.VISIBLE); // 显示没有数据界面
                }
                break;
            case 2:
                // A load-more appends to the adapter, and girlFriends receives the same items
                // below.
                adapter.addMoreDatas(friends);
                break;
        }
        // Adds the new items to girlFriends for either refresh type, after the adapter has been
        // updated.
        girlFriends.addAll(friends);
    }

}
