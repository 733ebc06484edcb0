package com.garvoza.zbx.adapter;

import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.a_2;
import cn.bingoogolapple.androidcommon.adapter.j;

import com.garvoza.zbx.R;
import com.garvoza.zbx.enums.PayWay;
import com.garvoza.zbx.model.recharge.PayCornerUtil;
import com.garvoza.zbx.model.recharge.PayItemModel;
import com.garvoza.zbx.ui.activity.RechargeActivity;
import com.garvoza.zbx.util.StringUtil;

import java.util.Map;

public class RechargeItemAdapter extends a_2<PayItemModel> {
	private RechargeActivity activity;
	private PayWay payWay = PayWay.ALI_PAY;
	private Map<Integer, Boolean> checkedMap;

	public RechargeItemAdapter(RechargeActivity activity,Map<Integer, Boolean> checkedMap) {
		super(activity, R.layout.recharge_item);
		this.activity = activity;
		this.checkedMap=checkedMap;
	}

	@Override
	protected void a(j helper, int position, PayItemModel item) {
		helper.a(R.id.aicoin, item.getAiCoin()+"金币")
				.a(R.id.rmb, item.getRmb()+"元")
				.a(R.id.discount_tv,StringUtil.isBlank(item.getTip())?View.GONE:View.VISIBLE)
				.a(R.id.discount_tv,StringUtil.isBlank(item.getTip())?"":item.getTip())
				.a(R.id.rechargeCheck, checkedMap.get(position));
		// The label is only ever made visible here, never hidden, so a recycled view can keep it
		// for a non-100 item.
		if(item.getRmb()==100){
			helper.a(R.id.label, View.VISIBLE);
		}
		setCornerText(helper.e(R.id.spec), item.getCorner());
	}

	/**
	 * Recommend is checked after hot, so a corner carrying both flags shows "推荐". With neither
	 * flag the text is left as it was.
	 */
	private void setCornerText(TextView textView, long corner) {
		if (PayCornerUtil.isHot(corner)) {
			textView.setText("热门");
		}
		if (PayCornerUtil.isRecommend(corner)) {
			textView.setText("推荐");
		}
	}

	public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
		this.checkedMap = checkedMap;
	}
}
