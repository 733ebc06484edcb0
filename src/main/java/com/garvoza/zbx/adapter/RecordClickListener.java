/*
 * Starts MediaRecorderActivity from the adapter's activity when the add-media entry is tapped; the
 * tapped view itself is not read.
 */
package com.garvoza.zbx.adapter;

import android.content.Intent;
import android.view.View;

import com.garvoza.zbx.ui.recorder.MediaRecorderActivity;

class RecordClickListener implements View.OnClickListener{
	final UserMediaAdapter owner;

	RecordClickListener(UserMediaAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.startActivity(new Intent(owner.activity, MediaRecorderActivity.class));
	}
}
