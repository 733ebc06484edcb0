/*
 * Shows selectable options, each with its detail text and a check box. Whether each box is ticked
 * comes from a position-keyed map that the caller supplies and keeps.
 */
package com.garvoza.zbx.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.garvoza.zbx.R;
import com.garvoza.zbx.model.SelectModel;
import com.garvoza.zbx.ui.activity.BaseActivity;

import java.util.Map;

public class SelectAdapter extends BGARecyclerViewAdapter {
	BaseActivity activity;
	/**
	 * Keyed by row position; entries are read on every bind, so the caller updates selection by
	 * changing this map.
	 */
	private Map<Integer, Boolean> checkedMap;

	public SelectAdapter(RecyclerView recyclerView, BaseActivity activity,Map<Integer, Boolean> checkedMap) {
		super(recyclerView, R.layout.select_item);
		this.activity = activity;
		this.checkedMap=checkedMap;
	}

	@Override
	protected void fillData(BGAViewHolderHelper holder, int position, Object model) {
		bindSelect(holder, position, (SelectModel) model);
	}

	@Override
	public void setItemChildListener(BGAViewHolderHelper holder) {

	}

	/**
	 * Delegates to the base class, so all rows share the select_item layout.
	 */
	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	protected void bindSelect(BGAViewHolderHelper helper, int position, SelectModel item) {

		// The check state is looked up by adapter position, so the map must hold an entry for
		// every position shown.
		helper.setText(R.id.tip, item.getDetail()).setChecked(R.id.check, checkedMap.get(position));
	}
}
