/*
 * Lists items that can be exchanged for points in a three-column grid and shows the user's current
 * point total. onCreate binds the views, sets up the adapter, registers a receiver for the
 * wealth-refresh broadcast, starts one goods request and calls refreshWealth. onItemsLoaded keeps
 * the loaded items for both display and click lookup. A tap reads the item's type and opens the
 * coin or cash exchange screen for those types. The receiver registered in onCreate is
 * unregistered in onDestroy, so those two calls must stay paired.
 */
package com.garvoza.zbx.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garvoza.zbx.R;
import com.garvoza.zbx.adapter.PointItemAdapter;
import com.garvoza.zbx.enums.PointTypeEnum;
import com.garvoza.zbx.model.PointItemModel;
import com.garvoza.zbx.net.task.PointGoodsTask;
import com.garvoza.zbx.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * [ 积分兑换 ]
 */
public class PointShopActivity extends BaseActivity implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    //头部:标题
    @Bind(R.id.title_name)
    TextView title_name;
    //积分
    @Bind(R.id.text_score)
    TextView text_score;
    //列表
    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview_list;

    // 适配器
    PointItemAdapter itemAdapter;

    //记录列表
    List<PointItemModel> itemList = new ArrayList<PointItemModel>();
    //请求
    PointGoodsTask itemRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.point_shop_layout);
        ButterKnife.bind(this);

        initView();
        registerWealthReceiver();
        loadItems();
        
        refreshWealth(this);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        title_name.setText("积分兑换");
        // The score shown here is the UserSession value at creation time.
        text_score.setText(UserSession.getPoint() + "积分");

        // 配置adapter
        itemAdapter = new PointItemAdapter(recyclerview_list, this);
        itemAdapter.setOnRVItemClickListener(this);
        // 配置列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerview_list.setLayoutManager(gridLayoutManager);
        // 配置recyclerview
        recyclerview_list.setAdapter(itemAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //-----------数据加载------------------------------------------------------------------------/

    /**
     * 加载积分商品列表
     */
    public void loadItems() {
        // The task is created on first use and reused on later calls.
        if (itemRequest == null) {
            itemRequest = new PointGoodsTask(this);
        }
        itemRequest.loadGoods(0);
    }

    /**
     * 商品列表加载后的回调
     */
    public void onItemsLoaded(List<PointItemModel> items) {
    	// A null result keeps the previous itemList and adapter contents.
    	if (items != null) {
            // itemList must be the list the adapter shows, because onRVItemClick indexes into it
            // by adapter position.
            itemList = items;
            itemAdapter.setDatas(itemList);
		}
    }

    //-----------刷新事件--------------------------------------------------------------------/

    @Override
    public void onRVItemClick(ViewGroup viewGroup, View itemView, int position) {
        // If no enum matches the type, the null check skips the switch and the tap does nothing.
        // The toast in default covers only enum values not listed in the cases.
        PointTypeEnum pointTypeEnum = PointTypeEnum.getByType(itemList.get(position).getType());
        if(pointTypeEnum != null){
            switch (pointTypeEnum){
                // Tapping a REAL item has no action.
                case REAL:
                    break;
                case AI_COIN:
                    // The whole item goes in as the "product" extra, so PointItemModel has to be a
                    // type an Intent extra accepts, such as Serializable or Parcelable.
                    startActivity(new Intent(this, Point2CoinActivity.class).putExtra("product", itemList.get(position)));
                    break;
                case CASH:
                    startActivity(new Intent(this, Point2CashActivity.class).putExtra("product", itemList.get(position)));
                    break;
                default:
                    showCustomToast("没有此类商品");
                    break;
            }
        }
    }

    /**
     * This screen binds no BGARefreshLayout, so these delegate callbacks have nothing to drive.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    //-----------processing wealth------------------------------------------------------------------/

    private BroadcastReceiver wealthReceiver = new WealthRefreshReceiver(this);

    /**
     * 注册钱包广播接收器
     */
    public void registerWealthReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // The action string must match the one senders broadcast; RechargeActivity listens for the
        // same action.
        intentFilter.addAction("com.garvoza.zbx.WEALTH_REFRESH");
        registerReceiver(wealthReceiver, intentFilter);
    }

    //-----------处理点击事件--------------------------------------------------------------------/

    @OnClick({R.id.back, R.id.btn_logs})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_logs:
                // btn_logs opens the point history screen.
                startActivity(new Intent(this, PointHistoryActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate. Unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(wealthReceiver);
    }

}
