package com.garvoza.zbx.ui.activity;

import android.widget.AdapterView;

/**
 * Item click listener on the woman's coin price list that either uploads a changed rate price or
 * saves the current one again.
 */
class WomanCoinItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final UserInfo_Woman_Activity activity;

    WomanCoinItemClickListener(final UserInfo_Woman_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
        com.garvoza.zbx.model.StarCoinModel scModel = activity.starCoinList.get(position);
        // The position indexes starCoinList, so the list must match the adapter order. Example:
        // current price 20, chosen item 30, so UpdatePriceTask sends 30; if both are 20, the
        // unchanged price goes to saveRatePrice.
        if (com.garvoza.zbx.AppGlobals.currentUser.getRatePrice() != scModel.getAiCoin()) {
            // 价值发生了变化，上传到服务器
            com.garvoza.zbx.net.task.UpdatePriceTask upts = new com.garvoza.zbx.net.task.UpdatePriceTask(activity);
            upts.updatePrice(scModel.getAiCoin());
        } else {
            activity.saveRatePrice(com.garvoza.zbx.AppGlobals.currentUser.getRatePrice());
        }
    }
}
