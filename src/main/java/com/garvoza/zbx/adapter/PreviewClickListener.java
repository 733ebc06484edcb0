/*
 * Opens MediaPreviewActivity for the UserMedia tagged on the tapped thumbnail. It passes the media
 * URL, a video-frame image URL built by AppGlobals and the media object itself.
 */
package com.garvoza.zbx.adapter;

import android.content.Intent;
import android.view.View;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.model.user.UserMedia;
import com.garvoza.zbx.ui.recorder.MediaPreviewActivity;

class PreviewClickListener implements View.OnClickListener{
	final UserMediaAdapter owner;

	PreviewClickListener(UserMediaAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		UserMedia userMedia = (UserMedia) v.getTag(R.id.tv_content);
		// Only media with state 1 open a preview; taps on any other state do nothing.
		if(userMedia.getState()==1) {
			owner.activity.startActivity(
					new Intent(owner.activity, MediaPreviewActivity.class).putExtra("output", userMedia.getMediaUrl()).putExtra("image", AppGlobals.toVideoFrameUrl(userMedia.getMediaUrl()))
							.putExtra("UserMedia", userMedia)
							.putExtra("state", 1)
			);
		}
	}
}
