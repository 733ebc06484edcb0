package com.garvoza.zbx.adapter;

import cn.bingoogolapple.androidcommon.adapter.a_2;
import cn.bingoogolapple.androidcommon.adapter.j;

import com.garvoza.zbx.R;
import com.garvoza.zbx.enums.PayWay;
import com.garvoza.zbx.model.StarCoinModel;
import com.garvoza.zbx.ui.activity.BaseActivity;

public class StarCoinAdapter extends a_2<StarCoinModel> {
	private BaseActivity activity;
	private PayWay payWay = PayWay.ALI_PAY;
	private long currentCoin = 0;

	public StarCoinAdapter(BaseActivity activity,long coin) {
		super(activity, R.layout.star_coin_item);
		this.activity = activity;
		this.currentCoin = coin;
	}

	@Override
	protected void a(j helper, int position, StarCoinModel item) {
		// Only the option whose coin value equals the current rate is checked; when none matches,
		// nothing is checked.
		helper.a(R.id.aicoinNumber, item.getAiCoin() + "金币/分钟")
				.a(R.id.coinCheck, currentCoin == item.getAiCoin()?true:false);

	}
}
