/*
 * Background step that runs after a balance request succeeds. doAsync parses the result as JSON,
 * copies the coin, rmb and point amounts into AppGlobals.currentUser, and saves that user through
 * UserDao, using the task's activity as the context. It returns true when all three are stored and
 * false when a needed value is missing.
 */
package com.garvoza.zbx.net.task;

import com.alibaba.fastjson.JSONObject;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.util.AsyncJob.AsyncAction;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.LogUtil;

/**
 * @ Title    : BalanceUpdateAction
 * @ Describe : 用户余额更新的动作
 */

class BalanceUpdateAction implements AsyncAction {

    final UserBalanceTask task;
    final ViewResult result;

    BalanceUpdateAction(UserBalanceTask task, ViewResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public Object doAsync() {
        return dealBalance();
    }

    public Boolean dealBalance() {
        JSONObject balance = JsonUtil.json2JsonObject(result.getResult().toString());
        try {
            // fastjson's getLong returns a boxed Long, which is null for a missing key; unboxing
            // it throws the NullPointerException caught below. Because all three reads come before
            // any setter, a partial balance leaves currentUser unchanged.
            long aiCoin = balance.getLong("aiCoin");
            long rmb = balance.getLong("rmb");
            long point = balance.getLong("point");
            AppGlobals.currentUser.setAiCoin(aiCoin);
            AppGlobals.currentUser.setRmb(rmb);
            AppGlobals.currentUser.setPoint(point);
            UserDao.getInstance(task.activity).saveOrUpdateUser(AppGlobals.currentUser);
            return true;
        } catch (NullPointerException e) {
            LogUtil.e("获取用户余额失败");
            return false;
        }
    }
}
