/*
 * Fills a grid of the user's media clips. An entry with user id 0 is shown as an add tile that
 * opens the recorder. Real clips show a duration, a rounded video-frame thumbnail and a status
 * overlay. Taps are handled by RecordClickListener and PreviewClickListener, which both reach back
 * through this adapter's activity field.
 */
package com.garvoza.zbx.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.model.user.UserMedia;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.widget.image.ImageLoader;
import com.garvoza.zbx.widget.image.RoundedCornersTransformation;

public class UserMediaAdapter extends BGAAdapterViewAdapter<UserMedia> {
	BaseActivity activity;

	public UserMediaAdapter(BaseActivity context) {
		super(context, R.layout.user_media_item);
		this.activity = context;
	}

	@Override
	protected void setItemChildListener(BGAViewHolderHelper helper) {

	}

	@Override
	public void fillData(BGAViewHolderHelper helper, int position, UserMedia item) {
		// User id 0 marks the add entry: its content is hidden and the add button is shown and
		// wired to the recorder.
		if(item.getUserId()==0){
			helper.setVisibility(R.id.contents, View.GONE);
			View add = helper.getView(R.id.add);
			add.setVisibility(View.VISIBLE);
			add.setOnClickListener(new RecordClickListener(this));
		}else{
			helper.setVisibility(R.id.contents, View.VISIBLE);
			helper.setVisibility(R.id.add, View.GONE);
			// The layoutContent overlay is shown only for state 0 and hidden for every other
			// state.
			helper.setVisibility(R.id.layoutContent, item.getState()!=0 ? View.GONE : View.VISIBLE);
			helper.setText(R.id.time, formatDuration(item.getDuration()));
			ImageView imageView = helper.getImageView(R.id.image);
			ImageLoader.loadImage(activity, RoundedCornersTransformation.getInstance(activity),AppGlobals.toVideoFrameUrl(item.getMediaUrl()), imageView,R.drawable.pic_user_default);
			// Tagged under tv_content so PreviewClickListener can recover the clip when the
			// thumbnail is tapped.
			imageView.setTag(R.id.tv_content,item);
			imageView.setOnClickListener(new PreviewClickListener(this));
		}
	}

	/**
	 * Turns a number of seconds into mm:ss with each part padded to two digits. For example, 125
	 * gives "02:05" and 600 gives "10:00". Minutes are not capped at 59, so 3600 gives "60:00".
	 */
	public String formatDuration(int duration) {
		int min = duration / 60;
		StringBuilder buf = new StringBuilder();
		buf.append(min >= 10 ? min : ("0" + min)).append(":");
		int sec = duration % 60;
		buf.append(sec >= 10 ? sec : ("0" + sec));
		return buf.toString();
	}
}
