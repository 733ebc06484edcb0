/*
 * Sheet item callback that marks the accusation as the OTHER report kind. It ignores the chosen
 * index, sets reportType and shows that kind's tip in reasonText.
 */
package com.garvoza.zbx.ui.activity;

import com.garvoza.zbx.enums.ReportEnum;
import com.garvoza.zbx.widget.dialog.SheetItemCallback;

class AccusationOtherReportListener implements SheetItemCallback {
  final AccusationActivity activity;
  AccusationOtherReportListener(AccusationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(int index) {
    activity.reportType =
        ReportEnum.OTHER.type;
    activity.reasonText.setText(ReportEnum.OTHER.tip);
  }
}
