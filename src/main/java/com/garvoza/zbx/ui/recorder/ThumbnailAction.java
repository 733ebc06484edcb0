/*
 * Builds a thumbnail for the recorded media in the background and stores its path on the activity.
 * It always reports true.
 */
package com.garvoza.zbx.ui.recorder;

import com.garvoza.zbx.util.AsyncJob;

class ThumbnailAction implements AsyncJob.AsyncAction {
	
	final MediaRecorderActivity activity;
	
	ThumbnailAction(MediaRecorderActivity activity) {
		this.activity=activity;
	}

	/**
	 * 生成缩略图
	 */
	public Boolean generateThumbnail() {
		String output = activity.mediaObject.getOutputDirectory();
		// Appends the directory's last path segment plus "jpg", so "/a/b" becomes "/a/b/bjpg". A
		// directory with no slash makes substring throw.
		output = output + output.substring(output.lastIndexOf("/"))
				+ "jpg";
		activity.thumbnailPath = activity.createThumbnail(activity.mediaObject, output);

		return true;
	}

	@Override
	public Object doAsync() {
		return generateThumbnail();
	}
}
