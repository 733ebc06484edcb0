/*
 * Bottom-sheet callback that ignores the picked index and marks the AccusationActivity report as
 * cheating, putting ReportEnum.CHEAT's tip into reasonText.
 */
package com.garvoza.zbx.ui.activity;

import com.garvoza.zbx.enums.ReportEnum;
import com.garvoza.zbx.widget.dialog.SheetItemCallback;

class AccusationCheatListener implements SheetItemCallback {
	final AccusationActivity activity;
	AccusationCheatListener(AccusationActivity activity)
	{
	    super();
	    this.activity = activity;
	    return;
	}
	
	public void onItemSelected(int index)
	{
	    this.activity.reportType = ReportEnum.CHEAT.type;
	    this.activity.reasonText.setText(ReportEnum.CHEAT.tip);
	    return;
	}
}
