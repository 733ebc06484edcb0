/*
 * Shows the user's point history as a paged vertical list with pull-to-refresh and load-more.
 * onCreate binds the views, configures the refresh layout and adapter, and starts a refresh only
 * when the network is up. The refresh layout's delegate callbacks set pageNo and call loadRecords
 * with load type 1 for refresh or 2 for more, and PointHistoryTask is asked for ten records per
 * page. onRecordsLoaded takes one loaded page and either replaces or appends the adapter rows.
 * finishLoading stops both spinners and shows the load-more footer according to hasMore.
 */
package com.garvoza.zbx.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.garvoza.zbx.R;
import com.garvoza.zbx.adapter.PointRecordAdapter;
import com.garvoza.zbx.model.PointRecordModel;
import com.garvoza.zbx.net.task.PointHistoryTask;
import com.garvoza.zbx.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * [ 积分记录 ]
 */
public class PointHistoryActivity extends BaseActivity implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    //头部:标题
    @Bind(R.id.title_name)
    TextView title_name;
    //列表
    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    //列表为空
    @Bind(R.id.text_list_none)
    TextView text_list_none;

    // 适配器
    PointRecordAdapter pointRecordAdapter;

    //记录列表
    List<PointRecordModel> recordList = new ArrayList<PointRecordModel>();
    //分页
    int pageNo = 1;
    //请求
    PointHistoryTask recordRequest = null;
    //是否有更多
    boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.point_history_layout);
        ButterKnife.bind(this);

        initView();
        refreshOnNetwork();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        title_name.setText("积分记录");

        // 配置列表
        recyclerview_refresh.setDelegate(this);
        recyclerview_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        // 配置adapter
        pointRecordAdapter = new PointRecordAdapter(recyclerview_list, this);
        pointRecordAdapter.setOnRVItemClickListener(this);
        // 配置列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview_list.setLayoutManager(linearLayoutManager);
        // 配置recyclerview
        recyclerview_list.setAdapter(pointRecordAdapter);
    }

    /**
     * 在网络正常时刷新页面
     */
    public void refreshOnNetwork() {
    	// When offline, no refresh starts, so the list stays empty and only the empty-state text
    	// changes.
    	if (SystemUtil.isNetworkConnected(this)) {
    		if (recyclerview_refresh != null) {
    			// beginRefreshing leads to onBGARefreshLayoutBeginRefreshing, which resets paging
    			// and loads page 1.
    			recyclerview_refresh.beginRefreshing();
			}
		} else {
			text_list_none.setText("网络连不上了,检查一下呗!");
		}
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //-----------数据加载------------------------------------------------------------------------/

    /**
     * 加载记录列表, 每页10条
     */
    public void loadRecords(int loadType) {
        // The task is created on first use and reused for every later page request.
        if (recordRequest == null) {
            recordRequest = new PointHistoryTask(this);
        }
        // The page size of 10 must match the threshold of 10 in onRecordsLoaded that decides
        // hasMore.
        recordRequest.loadPage(pageNo, 10, loadType);
    }

    /**
     * 记录加载后的回调
     */
    public void onRecordsLoaded(List<PointRecordModel> records, int loadType) {
    	
    	// A null list leaves the adapter, hasMore and the empty-state text untouched.
    	if (records != null) {
    		if (records.size() > 0) {
    			text_list_none.setVisibility(View.GONE);
    		} else {
    			text_list_none.setVisibility(View.VISIBLE);
    			text_list_none.setText("您还没有积分记录哦~~");
			}
    		
            // A full page suggests there may be another: 10 records set hasMore to true and 7 set
            // it to false. A last page of exactly 10 still sets it to true, so one further request
            // returns an empty page.
            hasMore = (records.size() >= 10);
            // recordList holds only the most recent page, while the adapter keeps every row shown.
            recordList = records;
            
            // 1: 刷新, 2: 加载更多
            switch (loadType) {
			case 1:
                // A refresh clears the old rows before setting page 1, so earlier data is not
                // shown twice.
                pointRecordAdapter.clear();
                pointRecordAdapter.setDatas(records);
				break;
			case 2:
				// Load-more appends the new page after the rows already shown.
				pointRecordAdapter.addMoreDatas(records);
				break;
			default:
				break;
			}
		}
    }

    //-----------刷新事件--------------------------------------------------------------------/

    /**
     * 结束列表的刷新操作
     */
    public void finishLoading() {
        // Both states are ended because either a refresh or a load-more may be active. Footer
        // visibility follows the hasMore value from the last loaded page.
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
        recyclerview_refresh.setIsShowLoadingMoreView(hasMore);
    }

    @Override
    public void onRVItemClick(ViewGroup viewGroup, View itemView, int position) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The increment comes before the request, so the first load-more after a refresh asks for
        // page 2.
        ++pageNo;
        loadRecords(2);
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 makes every pull-to-refresh restart paging from the top.
        pageNo = 1;
        loadRecords(1);
    }

    //-----------处理点击事件--------------------------------------------------------------------/

    @OnClick({R.id.back})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
