/*
 * Whichever sheet item index is picked, marks the accusation screen's report as the SEX type and
 * fills the reason text with that type's tip.
 */
package com.garvoza.zbx.ui.activity;

class AccusationSexSelectListener implements com.garvoza.zbx.widget.dialog.SheetItemCallback {
    final AccusationActivity activity;

    AccusationSexSelectListener(final AccusationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int which) {
        activity.reportType = com.garvoza.zbx.enums.ReportEnum.SEX.type;
        activity.reasonText.setText(com.garvoza.zbx.enums.ReportEnum.SEX.tip);
    }
}
