/*
 * Shows a list of followed profiles with nickname, age, height, hip measurement, status badge and
 * rounded photo. bindGirl fills the text fields and calls bindState to style the badge. It then
 * tags the photo with the model so GirlFriendClickListener can open that user's profile screen.
 */
package com.garvoza.zbx.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.garvoza.zbx.R;
import com.garvoza.zbx.enums.AuthUserStateEnum;
import com.garvoza.zbx.model.main.AttGirlFriendModel;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.util.DateUtil;
import com.garvoza.zbx.widget.image.ImageLoader;
import com.garvoza.zbx.widget.image.RoundedCornersTransformation;

public class GirlFriendAdapter extends BGARecyclerViewAdapter {
	BaseActivity activity;

	public GirlFriendAdapter(RecyclerView recyclerView, BaseActivity activity) {
		super(recyclerView, R.layout.girl_friend_item);
		this.activity = activity;
	}

	@Override
	protected void fillData(BGAViewHolderHelper holder, int position, Object model) {
		bindGirl(holder, position, (AttGirlFriendModel) model);
	}

	@Override
	public void setItemChildListener(BGAViewHolderHelper holder) {

	}

	/**
	 * Delegates to the base class, so every row shares one layout type.
	 */
	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	protected void bindGirl(BGAViewHolderHelper helper, int position, AttGirlFriendModel item) {
		// The age label is birth2Age truncated to a whole number, followed by the height in cm.
		// For example, 23.8 becomes "23岁 165cm ".
		helper.setText(R.id.nick, item.getNick())
			  .setText(R.id.age, (int)DateUtil.birth2Age(item.getBirth())+"岁 "+item.getHeight()+"cm ")
			  .setText(R.id.sanwei, "三围 "+item.getHips());

		bindState(helper, item.getState());

		ImageView imageView = helper.getImageView(R.id.logo);
		// The photo gets rounded corners, and a round default avatar picked by sex is shown while
		// it loads or if it fails.
		ImageLoader.loadImage(activity, RoundedCornersTransformation.getInstance(activity), item.getPhotoUrl(), imageView,AiAiUtil.getHeadDefaultRroundPhoto(item.getSex()));
		// The model is tagged under tv_content, the same key GirlFriendClickListener reads.
		imageView.setTag(R.id.tv_content,item);
		imageView.setOnClickListener(new GirlFriendClickListener(this));
	}

	/**
	 * Maps the state byte to a label, an icon and a background drawable. An unknown state returns
	 * early and leaves the recycled row's previous badge in place.
	 */
	private void bindState(BGAViewHolderHelper helper, byte state) {
		if(AuthUserStateEnum.getType(state)==null){
			return;
		}
		switch (AuthUserStateEnum.getType(state)){
			case OFF_LINE:
				// In each known state vshape is set to GONE while its image is still swapped, so
				// the icon changes but stays hidden.
				helper.setText(R.id.tvstate, "休息中...")
						.setVisibility(R.id.vshape, View.GONE)
						.setImageResource(R.id.vshape, R.drawable.yuan3)
						.setBackgroundRes(R.id.stateBg, R.drawable.sharp_small1);
				break;
			case WAITING:
				helper.setText(R.id.tvstate, "等待中...")
						.setVisibility(R.id.vshape, View.GONE)
						.setImageResource(R.id.vshape, R.drawable.yuan2)
						.setBackgroundRes(R.id.stateBg, R.drawable.sharp_small2);;
				break;
			case ON_WORK:
				helper.setText(R.id.tvstate, "正在热恋")
						.setVisibility(R.id.vshape, View.GONE)
						.setImageResource(R.id.vshape, R.drawable.yuan1)
						.setBackgroundRes(R.id.stateBg, R.drawable.sharp_small3);;
				break;
			default:
				break;
		}
	}
}
