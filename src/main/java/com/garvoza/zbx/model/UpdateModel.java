package com.garvoza.zbx.model;

/**
 * Update-check result: title is the new version, tip the text, url the apk; force hides "later".
 */
public class UpdateModel {
	/**
	 * When true the update prompt offers no way to postpone. Nothing here checks that title, tip
	 * or url were filled in.
	 */
	private boolean force;
	private String tip;
	private String title;
	private String url;

	public String getTip() {
		return tip;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public boolean isForce() {
		return force;
	}

	public void setForce(boolean force) {
		this.force = force;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
