/*
 * Lets the user pick one or more options for one profile attribute, chosen by the "type" intent
 * extra (1, 2 or 3), and saves the choice. onCreate reads the type. initSelection fills selectList
 * with the options and marks the ones already chosen in selectedMap. initView then hands that same
 * list and map to a SelectAdapter. Taps go to onRVItemClick, which toggles entries in the shared
 * map up to maxSelectCount and refreshes the adapter. The confirm view's click collects the marked
 * entries, writes their values and a joined label into the user model, and sends it through
 * UpdateUserInfoTask.
 */
package com.garvoza.zbx.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.adapter.SelectAdapter;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.enums.FriendPurposeEnum;
import com.garvoza.zbx.enums.GirlTypeEnum;
import com.garvoza.zbx.enums.HobbiesEnum;
import com.garvoza.zbx.model.SelectModel;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.task.UpdateUserInfoTask;
import com.garvoza.zbx.util.AsyncJob.AsyncJobBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.garvoza.zbx.R;

public class UserInfoEditSelectActivity extends BaseActivity implements BGAOnRVItemClickListener {
    SelectAdapter adapter;
    @Bind({R.id.recyclerview_list})
    RecyclerView recyclerview_list;
    @Bind({R.id.title_name})
    TextView title_name;
    @Bind({R.id.more})
    TextView more;
    @Bind({R.id.text_count})
    TextView text_count;

    /**
     * Options shown in the list. Each entry's getPos() is the value matched against the user's
     * stored choices and the value saved back.
     */
    List<SelectModel> selectList = new ArrayList();
    List<Integer> selectedPositions = new ArrayList();
    // list position -> whether the item is selected
    private Map<Integer, Boolean> selectedMap = new HashMap();
    /**
     * Upper bound on marked entries. initSelection sets it to 2, 1 or 3 for types 1, 2 and 3; any
     * other type leaves it at 1.
     */
    private int maxSelectCount = 1;
    UserModel currentUser = null;
    UserModel editedUser = null;
    int selectType = 0;

    public UserInfoEditSelectActivity() {
    }

    /**
     * Sends the whole edited model; nothing here finishes the activity or changes a view.
     */
    private void saveUser(UserModel editedUser) {
        new UpdateUserInfoTask(this).updateUserInfo(editedUser);
    }

    private void initView() {
        this.currentUser = UserDao.getInstance(this).getUser();
        this.more.setVisibility(View.VISIBLE);
        this.more.setText("确定");
        // The adapter receives selectedMap itself, so changes made in onRVItemClick appear after
        // notifyDataSetChanged without passing the map again.
        this.adapter = new SelectAdapter(this.recyclerview_list, this, this.selectedMap);
        this.adapter.setOnRVItemClickListener(this);
        this.adapter.setDatas(this.selectList);
        // 1 is LinearLayoutManager's vertical orientation; false keeps items in normal order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        this.recyclerview_list.setLayoutManager(layoutManager);
        this.recyclerview_list.setAdapter(this.adapter);
    }

    /**
     * Runs before initView, so selectList and selectedMap are already filled when the adapter is
     * built. The stored choices come from AppGlobals.currentUser, not from the currentUser field,
     * which initView sets later.
     */
    private void initSelection() {
        // Any other type, including the default 0, adds no options and leaves both the list and
        // the map empty.
        switch(this.selectType) {
            case 1:
                this.selectList.addAll(GirlTypeEnum.getGirlType());
                this.selectedPositions.addAll(GirlTypeEnum.getGirlTypeList(AppGlobals.currentUser.getLikeTypeList()));
                this.text_count.setText("最多可选择2项");
                this.title_name.setText("喜欢女孩类型");
                this.maxSelectCount = 2;
                break;
            case 2:
                this.selectList.addAll(FriendPurposeEnum.getFriendPurpose());
                this.selectedPositions.addAll(FriendPurposeEnum.getFriendPurposeList(AppGlobals.currentUser.getPurposeList()));
                this.text_count.setText("最多可选择1项");
                this.title_name.setText("交友目的");
                this.maxSelectCount = 1;
                break;
            case 3:
                this.selectList.addAll(HobbiesEnum.getHobbies());
                this.selectedPositions.addAll(HobbiesEnum.getHobbiesList(AppGlobals.currentUser.getHobbiesList()));
                this.text_count.setText("最多可选择3项");
                this.title_name.setText("兴趣爱好");
                this.maxSelectCount = 3;
        }

        // Builds one map entry per list position. The inner loop writes false for each stored
        // value that does not match and stops with true on the first match, so the last write
        // decides. Example: with stored values [5, 2], an option with pos 2 gets false, then true;
        // an option with pos 7 ends false.
        for(int i = 0; i < this.selectList.size(); ++i) {
            if(this.selectedPositions != null && this.selectedPositions.size() > 0) {
                for(int j = 0; j < this.selectedPositions.size(); ++j) {
                    if(this.selectList.get(i).getPos() == this.selectedPositions.get(j).intValue()) {
                        this.selectedMap.put(Integer.valueOf(i), Boolean.valueOf(true));
                        break;
                    }

                    this.selectedMap.put(Integer.valueOf(i), Boolean.valueOf(false));
                }
            } else {
                this.selectedMap.put(Integer.valueOf(i), Boolean.valueOf(false));
            }
        }

    }

    public void loadOptions() {
        new AsyncJobBuilder<>().doInBackground(new EditUserSaveAction(this)).doWhenFinished(new UserInfoEditSelectFinishCallback(this)).create().start();
    }

    /**
     * Counts marked entries by walking keys 0 to size-1, then toggles only the tapped position.
     * Example with maxSelectCount 2 and positions 0 and 3 marked: tapping 3 unmarks it, and
     * tapping 1 shows the limit toast and returns before any refresh. Once one mark is left,
     * tapping 1 marks it.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {
        int num = 0;

        for(int i = 0; i < this.selectedMap.size(); ++i) {
            if(this.selectedMap.get(Integer.valueOf(i)).booleanValue()) {
                ++num;
            }
        }

        for(int index = 0; index < this.selectedMap.size(); ++index) {
            if(index == position) {
                // At the limit, unmarking is still allowed, so the user can swap one choice for
                // another.
                if(num >= this.maxSelectCount) {
                    if(this.selectedMap.get(Integer.valueOf(index)).booleanValue()) {
                        this.selectedMap.put(Integer.valueOf(index), Boolean.valueOf(false));
                    } else {
                        this.showCustomToast("最多只能选择" + this.maxSelectCount + "项!");
                        return;
                    }
                } else if(this.selectedMap.get(Integer.valueOf(index)).booleanValue()) {
                    this.selectedMap.put(Integer.valueOf(index), Boolean.valueOf(false));
                } else {
                    this.selectedMap.put(Integer.valueOf(index), Boolean.valueOf(true));
                }
            }
        }

        this.adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back, R.id.more})
    void onClick(View v) {
        switch(v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.more:
                // editedUser refers to the same object as currentUser, so the setters below change
                // the model loaded from UserDao.
                this.editedUser = this.currentUser;
                ArrayList selList = new ArrayList();
                int i = 0;

                int selectIndex;
                // The first pass counts marked entries so the second pass knows which one is last.
                for(selectIndex = 0; selectIndex < this.selectedMap.size(); ++selectIndex) {
                    if(this.selectedMap.get(Integer.valueOf(selectIndex)).booleanValue()) {
                        ++i;
                    }
                }

                selectIndex = 0;
                String selectionStr = "";

                // Example: entries at positions 1 and 4 marked, with details "A" and "B", give i =
                // 2, selList holding the two getPos() values, and selectionStr "A、B". The
                // separator is skipped once selectIndex reaches i.
                for(int intList = 0; intList < this.selectedMap.size(); ++intList) {
                    if(this.selectedMap.get(Integer.valueOf(intList)).booleanValue()) {
                        ++selectIndex;
                        selList.add(Integer.valueOf(this.selectList.get(intList).getPos()));
                        selectionStr = selectionStr + this.selectList.get(intList).getDetail() + (selectIndex == i?"":"、");
                    }
                }

                // With nothing marked, nothing is saved and a toast asks for at least one choice.
                if(selList.size() > 0) {
                    switch(this.selectType) {
                        case 1:
                            this.editedUser.setLikeTypeList(GirlTypeEnum.getGirlTypeNumber(selList));
                            this.editedUser.setLikeTypeStr(selectionStr);
                            break;
                        case 2:
                            this.editedUser.setPurposeList(FriendPurposeEnum.getFriendPurposeNumber(selList));
                            this.editedUser.setPurposeStr(selectionStr);
                            break;
                        case 3:
                            this.editedUser.setHobbiesList(HobbiesEnum.getHobbiesNumber(selList));
                            this.editedUser.setHobbiesStr(selectionStr);
                    }

                    this.saveUser(this.editedUser);
                } else {
                    this.showCustomToast("请选择至少一项!");
                }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_userinfo_edit_select);
        // Must run before initSelection, which writes into title_name and text_count.
        ButterKnife.bind(this);
        this.selectType = this.getIntent().getIntExtra("type", 0);
        this.initSelection();
        this.initView();
    }
}
