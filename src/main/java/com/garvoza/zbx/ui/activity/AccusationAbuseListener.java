/*
 * Bottom-sheet callback that ignores the picked index and marks the AccusationActivity report as
 * abuse, putting ReportEnum.ABUSE's tip into reasonText.
 */
package com.garvoza.zbx.ui.activity;

import com.garvoza.zbx.enums.ReportEnum;
import com.garvoza.zbx.widget.dialog.SheetItemCallback;

class AccusationAbuseListener implements SheetItemCallback {
	final AccusationActivity activity;
	AccusationAbuseListener(AccusationActivity activity)
	{
	    super();
	    this.activity = activity;
	    return;
	}
	
	public void onItemSelected(int index)
	{
	    this.activity.reportType = ReportEnum.ABUSE.type;
	    this.activity.reasonText.setText(ReportEnum.ABUSE.tip);
	    return;
	}
}
