/*
 * Requests a video call with a chosen user and turns the answer into a call status. applyVideoCall
 * stores the target and room number, then sends both user ids, the current time and both nicknames
 * with the common parameters. It shows a progress dialog and calls request(false). doSuccess reads
 * a state code and doFail matches the error text. Both report the target's state to MainActivity's
 * hot list through updateCallState and show a hint on Calling_Man_Activity.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.enums.VideoStateEnum;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.Calling_Man_Activity;
import com.garvoza.zbx.ui.activity.MainActivity;
import com.garvoza.zbx.util.PropertiesUtil;

/**
 * 申请视频连线
 */

public class VideoCallTask extends AiaiBaseTask {
    private BaseActivity activity;
    /**
     * -1 means no room number is known yet, and updateCallState skips the hot-list update in that
     * case.
     */
    int roomNum = -1;
    UserModel target;

    public VideoCallTask(BaseActivity activity) {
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
        return ApiEndpoints.APPLY_VIDEO;
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    /**
     * Looks up a live MainActivity through BaseActivity.getActivity. If there is none, or roomNum
     * is still -1, nothing changes; otherwise the hot item for roomNum gets the new state.
     */
    private void updateCallState(int state) {
        MainActivity mainActivity = BaseActivity.getActivity(MainActivity.class);
        if (mainActivity != null && roomNum != -1) {
            mainActivity.updateHotItem(state, roomNum);
        }
    }

    @Override
    public void doSuccess(ViewResult result) {
        // The result is an integer. The OFF_LINE and ON_WORK codes each show a busy hint. Any
        // other value is treated as a room id: it is saved under ROOM_ID, the hot item is marked
        // WAITING, and onCallTimeout is called.
        int type = Integer.parseInt(result.getResult().toString());
        if (type == VideoStateEnum.OFF_LINE.getType()) {
            updateCallState(type);
            if (activity instanceof Calling_Man_Activity) {
                ((Calling_Man_Activity) activity).showCallStatus("对方暂时不方便接通视频,您可再呼一次或换人", true);
            }
        } else if (type == VideoStateEnum.ON_WORK.getType()) {
            updateCallState(type);
            if (activity instanceof Calling_Man_Activity) {
                ((Calling_Man_Activity) activity).showCallStatus("对方正在和他人视频通话，请等待或换人", true);
            }
        } else {
            updateCallState(VideoStateEnum.WAITING.getType());
            PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.ROOM_ID, type);
            if (activity instanceof Calling_Man_Activity) {
                ((Calling_Man_Activity) activity).onCallTimeout();
            }
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        String hint;
        // Error text is matched by substring. The "she is resting" text maps to OFF_LINE and the
        // "in love" text to ON_WORK, each with the same hint doSuccess uses; any other message
        // gets a generic retry hint. Outside Calling_Man_Activity, the raw server message is
        // toasted instead.
        if (msg.contains("她正在休息~")) {
            updateCallState(VideoStateEnum.OFF_LINE.getType());
            hint = "对方暂时不方便接通视频,您可再呼一次或换人";
        } else if (msg.contains("在热恋中")) {
            updateCallState(VideoStateEnum.ON_WORK.getType());
            hint = "对方正在和他人视频通话，请等待或换人";
        } else {
            hint = "额,视频连线连歪了\n建议再试一次";
        }
        if (activity instanceof Calling_Man_Activity) {
            ((Calling_Man_Activity) activity).showCallStatus(hint, true);
        } else {
            activity.showCustomToast(msg);
        }
    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
    }

    public void applyVideoCall(UserModel target, int roomNum) {
        this.target = target;
        this.roomNum = roomNum;
        putParam(ApiEndpoints.commonParam());
        putParam("consumedUserId", "" + AppGlobals.currentUser.getUserId());
        putParam("serveUserId", "" + target.getUserId());
        putParam("time", "" + System.currentTimeMillis());
        putParam("consumedHxNick", "" + AppGlobals.currentUser.getHxNick());
        putParam("serveHxNick", "" + target.getHxNick());
        this.activity.showProgressDialog(activity);
        request(false);
    }
}
