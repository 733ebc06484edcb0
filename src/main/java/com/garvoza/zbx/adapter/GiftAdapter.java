/*
 * Fills a list or grid of gifts, showing for each its name, its price in coins and its image. Each
 * cell's clickable layout is tagged with its GiftModel. A GiftClickListener that points back to
 * this adapter reads that tag on tap to pass the chosen gift to the activity.
 */
package com.garvoza.zbx.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.garvoza.zbx.R;
import com.garvoza.zbx.model.GiftModel;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.widget.image.ImageLoader;

public class GiftAdapter extends BGAAdapterViewAdapter<GiftModel> {
	BaseActivity activity;

	public GiftAdapter(BaseActivity context) {
		super(context, R.layout.gift_item);
		this.activity = context;
	}

	@Override
	protected void setItemChildListener(BGAViewHolderHelper helper) {

	}

	@Override
	public void fillData(BGAViewHolderHelper helper, int position, GiftModel item) {
			helper.setText(R.id.name, item.getName())
					.setText(R.id.giftCoin, item.getAiCoin() + "金币");
			ImageView imageView = helper.getImageView(R.id.img);
			// No transformation is passed, and a default user picture is shown until the image
			// loads or if it fails.
			ImageLoader.loadImage(activity, null, item.getImgBlank(), imageView, R.drawable.pic_user_default);
		View view = helper.getView(R.id.layoutGift);
			// The model is stored under the tv_content key, which is the key GiftClickListener
			// reads it back from.
			view.setTag(R.id.tv_content,item);
			view.setOnClickListener(new GiftClickListener(this));
    }
}
