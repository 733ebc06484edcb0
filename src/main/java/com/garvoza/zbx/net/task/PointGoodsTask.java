/*
 * Loads the items that can be bought with points for PointShopActivity. loadGoods sends the common
 * parameters, shows a progress dialog and calls request(true). On success the result text is
 * parsed into PointItemModel objects and passed to onItemsLoaded. Failure is toasted, and doAfter
 * dismisses the dialog.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.model.PointItemModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.PointShopActivity;
import com.garvoza.zbx.util.JsonUtil;

import java.util.List;

/**
 * 获取兑换的商品
 */

public class PointGoodsTask extends AiaiBaseTask {
    private PointShopActivity activity;

    public PointGoodsTask(PointShopActivity activity) {
        this.activity = activity;
    }

    public ViewResult createEntity() {
        return null;
    }

    @Override
    public Object getEntity() {
        return createEntity();
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.POINT_GOODS;
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(ViewResult result) {
        // getResult() must be non-null here, because toString is called on it before parsing.
        List<PointItemModel> items = JsonUtil.Json2List(result.getResult().toString(),
                PointItemModel.class);
        activity.onItemsLoaded(items);
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
    }

    public void loadGoods(int type) {
        putParam(ApiEndpoints.commonParam());
        activity.showProgressDialog(activity);
        request(true);
    }
}
