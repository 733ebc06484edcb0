/*
 * Lists point records, each showing its description, its signed point change with the points
 * suffix, and its creation time as a full date-time. fillData casts each model to PointRecordModel
 * and passes it to bindRecord.
 */
package com.garvoza.zbx.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.garvoza.zbx.R;
import com.garvoza.zbx.model.PointRecordModel;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.DateUtil;

public class PointRecordAdapter extends BGARecyclerViewAdapter {
	BaseActivity activity;

	public PointRecordAdapter(RecyclerView recyclerView, BaseActivity activity) {
		super(recyclerView, R.layout.point_record_item);
		this.activity = activity;
	}

	@Override
	protected void fillData(BGAViewHolderHelper holder, int position, Object model) {
		bindRecord(holder, position, (PointRecordModel) model);
	}

	@Override
	public void setItemChildListener(BGAViewHolderHelper holder) {

	}

	/**
	 * Delegates to the base class, so all rows use the one record layout.
	 */
	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	protected void bindRecord(BGAViewHolderHelper helper, int position, PointRecordModel item) {

		// Only positive values get an explicit plus sign, because negatives already carry a minus.
		// For example, 5 becomes "+5积分", -3 becomes "-3积分" and 0 becomes "0积分".
		helper.setText(R.id.tip, item.getTip())
				.setText(R.id.extend,  (item.getPoint()>0?"+":"")+item.getPoint()+"积分")
				.setText(R.id.date, DateUtil.formatyyyyMMddHHmmss(item.getCtime()));
	}
}
