package com.garvoza.zbx.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.h;
import cn.bingoogolapple.androidcommon.adapter.j;

import com.garvoza.zbx.R;
import com.garvoza.zbx.model.SelectModel;
import com.garvoza.zbx.ui.activity.BaseActivity;

import java.util.Map;

public class SelectAdapter extends h {
	BaseActivity activity;
	private Map<Integer, Boolean> checkedMap;

	public SelectAdapter(RecyclerView recyclerView, BaseActivity activity,Map<Integer, Boolean> checkedMap) {
		super(recyclerView, R.layout.select_item);
		this.activity = activity;
		this.checkedMap=checkedMap;
	}

	@Override
	protected void fillData(j holder, int position, Object model) {
		bindSelect(holder, position, (SelectModel) model);
	}

	@Override
	public void setItemChildListener(j holder) {

	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	protected void bindSelect(j helper, int position, SelectModel item) {

		// The check state is looked up by position, so checkedMap needs an entry for every
		// position shown.
		helper.a(R.id.tip, item.getDetail()).a(R.id.check, checkedMap.get(position));
	}
}
