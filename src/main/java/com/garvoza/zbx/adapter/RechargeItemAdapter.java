/*
 * Fills the recharge options list, showing each pack's coin amount, price in yuan, optional
 * discount tip, checked state, a label for the 100-yuan pack and a corner badge. The checked state
 * for each row is read by position from a map owned by the caller. The caller can swap the map
 * through setCheckedMap and have rows bind against it.
 */
package com.garvoza.zbx.adapter;

import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.garvoza.zbx.R;
import com.garvoza.zbx.enums.PayWay;
import com.garvoza.zbx.model.recharge.PayCornerUtil;
import com.garvoza.zbx.model.recharge.PayItemModel;
import com.garvoza.zbx.ui.activity.RechargeActivity;
import com.garvoza.zbx.util.StringUtil;

import java.util.Map;

public class RechargeItemAdapter extends BGAAdapterViewAdapter<PayItemModel> {
	private RechargeActivity activity;
	private PayWay payWay = PayWay.ALI_PAY;
	/**
	 * Maps each row position to whether its check box is ticked; it is shared with the caller
	 * rather than built here.
	 */
	private Map<Integer, Boolean> checkedMap;

	public RechargeItemAdapter(RechargeActivity activity,Map<Integer, Boolean> checkedMap) {
		super(activity, R.layout.recharge_item);
		this.activity = activity;
		this.checkedMap=checkedMap;
	}

	@Override
	protected void fillData(BGAViewHolderHelper helper, int position, PayItemModel item) {
		helper.setText(R.id.aicoin, item.getAiCoin()+"金币")
				.setText(R.id.rmb, item.getRmb()+"元")
				.setVisibility(R.id.discount_tv,StringUtil.isBlank(item.getTip())?View.GONE:View.VISIBLE)
				.setText(R.id.discount_tv,StringUtil.isBlank(item.getTip())?"":item.getTip())
				.setChecked(R.id.rechargeCheck, checkedMap.get(position));
		// The extra label is made visible only for the pack whose price equals 100.
		if(item.getRmb()==100){
			helper.setVisibility(R.id.label, View.VISIBLE);
		}
		setCornerText(helper.getTextView(R.id.spec), item.getCorner());
	}

	/**
	 * Both flag checks run in order, so a corner value that is both hot and recommended ends up
	 * showing the recommend text. If neither flag is set, the text is left unchanged.
	 */
	private void setCornerText(TextView textView, long corner) {
		if (PayCornerUtil.isHot(corner)) {
			textView.setText("热门");
		}
		if (PayCornerUtil.isRecommend(corner)) {
			textView.setText("推荐");
		}
	}

	/**
	 * Replaces the selection map; rows use it the next time they are bound.
	 */
	public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
		this.checkedMap = checkedMap;
	}
}
