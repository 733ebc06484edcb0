package com.garvoza.zbx.widget.dialog.datepicker;

/**
 * Called on every picker change, with the selected date in milliseconds.
 */
public interface OnDateSetListener {

	/**
	 * @param timeMillis 最新的更新时间 in milliseconds.   (即时间戳)
	 */
	public void onDateSet(long timeMillis);
	
}
