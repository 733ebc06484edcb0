/*
 * Turns a tap on a gift cell into a call to AvActivity.onGiftClicked with the GiftModel stored in
 * the tapped view's tag.
 */
package com.garvoza.zbx.adapter;

import android.view.View;

import com.garvoza.zbx.R;
import com.garvoza.zbx.model.GiftModel;
import com.garvoza.zbx.ui.av.AvActivity;

class GiftClickListener implements View.OnClickListener{
	final GiftAdapter owner;

	GiftClickListener(GiftAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		GiftModel giftModel = (GiftModel) v.getTag(R.id.tv_content);
		// When the adapter's activity is not an AvActivity, the tap does nothing.
		if(owner.activity instanceof AvActivity){
			((AvActivity)owner.activity).onGiftClicked(giftModel);
		}
	}
}
