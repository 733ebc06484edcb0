/*
 * Prompt shown when another user requests a video chat. It reads the caller and room number from
 * the launching intent, stores the room id in properties, and answers through ReplyVideoTask. An
 * acceptance is sent on creation, and the buttons then send a final accept or reject. Either
 * button closes the activity.
 */
package com.garvoza.zbx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.task.ReplyVideoTask;
import com.garvoza.zbx.util.PropertiesUtil;
import com.garvoza.zbx.util.PropertiesUtil.SpKey;

public class AVNotifyActivity extends BaseActivity {

    @Bind(R.id.lLayout_bg)
    LinearLayout lLayout_bg;
    @Bind(R.id.txt_msg)
    TextView txt_msg;
    /**
     * The caller, read from the "User" extra; it must be a UserModel, or onCreate throws when it
     * reads the nick.
     */
    UserModel user;
    /**
     * Room number from the "RoomNum" extra; 0 when the extra is absent.
     */
    int roomNum = 0;

    /**
     *  视频通话回应
     *
     * @param tUId
     * @param tMob
     * @param respond
     * @param roomid
     */
    public void sendVideoChatResponse(long tUId, String tMob, boolean respond, int roomid) {
        // Sends the caller's id and HX nick along with the current user's id, so
        // AppGlobals.currentUser must be set.
        new ReplyVideoTask(this).replyVideo(tUId, tMob, AppGlobals.currentUser.getUserId(), respond, roomid);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avnotify);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lLayout_bg.getLayoutParams();
        // Sets the dialog width to 80% of the screen; for example, a 1080-pixel screen gives 864.
        lp.width = (int) (mScreenWidth * 0.8);
        lLayout_bg.setLayoutParams(lp);

        lLayout_bg.setVisibility(View.GONE);
        user = (UserModel) getIntent().getSerializableExtra("User");
        roomNum = getIntent().getIntExtra("RoomNum", 0);

        txt_msg.setText(user.getNick() + " 向你申请视频聊天!");
        // Stores the room id before replying, so code reading ROOM_ID sees the room as soon as the
        // answer goes out.
        PropertiesUtil.getInstance().setInt(SpKey.ROOM_ID, roomNum);
        sendVideoChatResponse(user.getUserId(), user.getHxNick(), true, roomNum);//答复
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.btn_reject, R.id.btn_accept})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.btn_reject:
                // Rejecting resets the stored room id to 0 so no room stays recorded after a
                // refusal.
                PropertiesUtil.getInstance().setInt(SpKey.ROOM_ID, 0);
                sendVideoChatResponse(user.getUserId(), user.getHxNick(), false, roomNum);//答复
                finish();
                break;
            case R.id.btn_accept:
                PropertiesUtil.getInstance().setInt(SpKey.ROOM_ID, roomNum);
                sendVideoChatResponse(user.getUserId(), user.getHxNick(), true, roomNum);//答复
                break;
        }


        // Runs for every click, so the activity closes after either answer.
        finish();

    }

}
