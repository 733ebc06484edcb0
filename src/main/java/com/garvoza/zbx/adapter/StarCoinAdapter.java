/*
 * Lists per-minute coin rates and ticks the one equal to the coin value given when the adapter was
 * built. The tick is worked out again each time a row is bound, by comparing each rate with that
 * stored value.
 */
package com.garvoza.zbx.adapter;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.garvoza.zbx.R;
import com.garvoza.zbx.enums.PayWay;
import com.garvoza.zbx.model.StarCoinModel;
import com.garvoza.zbx.ui.activity.BaseActivity;

public class StarCoinAdapter extends BGAAdapterViewAdapter<StarCoinModel> {
	private BaseActivity activity;
	private PayWay payWay = PayWay.ALI_PAY;
	/**
	 * The rate that is currently selected; it is set only in the constructor, so changing the
	 * selection means building a new adapter.
	 */
	private long currentCoin = 0;

	public StarCoinAdapter(BaseActivity activity,long coin) {
		super(activity, R.layout.star_coin_item);
		this.activity = activity;
		this.currentCoin = coin;
	}

	@Override
	protected void fillData(BGAViewHolderHelper helper, int position, StarCoinModel item) {
		helper.setText(R.id.aicoinNumber, item.getAiCoin() + "金币/分钟")
				.setChecked(R.id.coinCheck, currentCoin == item.getAiCoin()?true:false);

	}
}
