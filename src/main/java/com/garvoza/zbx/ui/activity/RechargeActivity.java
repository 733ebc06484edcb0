/*
 * Recharge screen where the user picks a coin amount and a payment method, then starts payment.
 * onCreate adds a header row for the balance, requests the amount list and calls refreshWealth.
 * onPayItemsLoaded fills the list and preselects the first amount, and each row tap moves the
 * single selection held in checkedMap and selectedPayItem. The recharge button stores the chosen
 * method's tag and sends a payment request for the selected item. A receiver for wealth-refresh
 * and recharge-success broadcasts is registered in onResume and unregistered in onDestroy.
 */
package com.garvoza.zbx.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvoza.zbx.R;
import com.garvoza.zbx.adapter.RechargeItemAdapter;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.enums.PayWay;
import com.garvoza.zbx.model.recharge.PayItemModel;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.task.RechargeListTask;
import com.garvoza.zbx.net.task.RechargePayTask;
import com.garvoza.zbx.util.PropertiesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值页面
 */
public class RechargeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	//充值列表
	@Bind(R.id.list_recharge)
	ListView list_recharge;
	//充值选项数据
	RechargeItemAdapter rechargeAdapter;
	//充值余额
	TextView balanceText;
	/**
	 * These four views exist only after showPayDialog inflates the dialog. setPayWayChecked
	 * dereferences the two checkboxes, so it must not run before that.
	 */
	private RelativeLayout aliPayLayout;
	private RelativeLayout wxPayLayout;
	private CheckBox aliPayCheck;
	private CheckBox wxPayCheck;
	//头部:标题
	@Bind(R.id.title_name)
	TextView title_name;
	//头部:设置
	@Bind(R.id.more)
	TextView more;
	//支付方式的文字
	@Bind(R.id.text_payway)
	TextView text_payway;
	//支付弹窗
	Dialog payDialog;

	//当前选择的支付方式
	PayWay payWay = PayWay.ALI_PAY;

	//---------插入的数据定义----------------------------------------------------------------/

	//当前选中哪个充值金额
	private Map<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();
	//充值金额
	private List<PayItemModel> payItems = new ArrayList<PayItemModel>();
	//当前选择的充值项
	PayItemModel selectedPayItem;

	//用户数据
	UserModel user = null;

	//---------------接口回调-----------------------------------------------------------------/

	/**
	 * 充值方式选择的点击事件
	 */
	View.OnClickListener payWayClickListener = new RechargePayWayClickListener(this);

	//选择支付方式
	void selectPayWay(PayWay payway) {
		// The enum maps to a checkbox index: ALI_PAY to 0 and WX_PAY to 1. Any other value falls
		// back to 0.
		switch (payway) {
		case ALI_PAY:
			setPayWayChecked(0);
			break;
		case WX_PAY:
			setPayWayChecked(1);
			break;
		default:
			setPayWayChecked(0);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//设置内容并初始化
		setContentView(R.layout.recharge_activity_layout);
		ButterKnife.bind(this);

		initView();

		//加载金额项
		RechargeListTask itemRequest = new RechargeListTask(this);
		itemRequest.loadPayItems();
		refreshWealth(this);
	}

	//-----------Initialize view------------------------------------------------------------------/
	
	/**
	 * 头部数据
	 */
	private void initView() {
		title_name.setText("我的金币");
		// 添加adapter
		rechargeAdapter = new RechargeItemAdapter(this, checkedMap);
		more.setText("设置");
		// The header goes in before setAdapter, because older Android versions reject headers
		// added later. It also shifts every row position by one, which onItemClick accounts for.
		addHeaderView();
		list_recharge.setAdapter(rechargeAdapter);
		list_recharge.setOnItemClickListener(this);
	}

	/**
	 * 绑定头部视图
	 */
	private void addHeaderView() {
		View uptateView = LayoutInflater.from(this).inflate(R.layout.header_view_layout, null);
		balanceText = (TextView) uptateView.findViewById(R.id.text_back);
		list_recharge.addHeaderView(uptateView);
	}

	/**
	 * 刷新用户钱包数据
	 */
	final void refreshBalance() {
		// The balance comes from the local UserDao, and the header shows the coin count with the
		// "金币" suffix.
		user = UserDao.getInstance(this).getUser();
		balanceText.setText(user.getAiCoin() + "金币");
	}

	/**
	 * 显示支付方式弹窗
	 */
	private void showPayDialog() {
		View view = LayoutInflater.from(mBaseContext).inflate(R.layout.recharge_dialog_view_layout, null);
		aliPayLayout = (RelativeLayout) view.findViewById(R.id.aliPay_item_layout);
		aliPayLayout.setOnClickListener(payWayClickListener);
		wxPayLayout = (RelativeLayout) view.findViewById(R.id.wxPay_item_layout);
		wxPayLayout.setOnClickListener(payWayClickListener);
		aliPayCheck = (CheckBox) view.findViewById(R.id.check_aliPay);
		wxPayCheck = (CheckBox) view.findViewById(R.id.check_weixinPay);

		// This runs after the checkboxes are found, so the dialog opens with the current payWay
		// checked.
		selectPayWay(payWay);
		// 弹出支付方式
		payDialog = new Dialog(mBaseContext, R.style.my_dialog);

		payDialog.setContentView(view);
		// The window attributes are changed after show(). The width becomes 90% of mScreenWidth,
		// so 1080 gives 972 pixels, and the height wraps the content.
		payDialog.show();
		WindowManager.LayoutParams params = payDialog.getWindow().getAttributes();
		// 窗口的宽度
		params.width = (int) (mScreenWidth * 0.90);
		// 窗口的高度
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		payDialog.getWindow().setAttributes(params);
	}

	//-----------processing wealth-----------------------------------------------------------------/

	/**
	 * 结果处理接收者
	 */
	private BroadcastReceiver resultReceiver = new RechargeResultReceiver(this);

	/**
	 * 注册结果接收器
	 */
	public void registerResultReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		// Both actions go to the same receiver, whose own code decides how each is handled.
		intentFilter.addAction("com.garvoza.zbx.WEALTH_REFRESH");
		intentFilter.addAction("com.garvoza.zbx.RECHARGE_SUCCESS");
		registerReceiver(resultReceiver, intentFilter);
	}

	//-----------paying--------------------------------------------------------------------------/

	/**
	 * 设置支付方式
	 */
	public void setPayWayChecked(int index) {
		// Index 0 or 1 checks exactly one box; any other index unchecks both.
		aliPayCheck.setChecked(index == 0);
		wxPayCheck.setChecked(index == 1);
	}

	/**
	 * 充值项加载后处理
	 */
	public void onPayItemsLoaded(List<PayItemModel> payItems) {
		// A null or empty result leaves the previous list, selection and map unchanged.
		if (payItems != null && payItems.size() > 0) {
			this.payItems = payItems;
			// Three items give {0:true, 1:false, 2:false}, so the first amount is preselected,
			// which matches selectedPayItem below.
			for (int i = 0; i < payItems.size(); i++) {
				if (i == 0) {
					checkedMap.put(i, true);
				} else {
					checkedMap.put(i, false);
				}
			}
			rechargeAdapter.setCheckedMap(checkedMap);
			rechargeAdapter.setDatas(payItems);
			selectedPayItem = payItems.get(0);
		}
	}

	//-----------处理生命周期--------------------------------------------------------------------/

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(resultReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerResultReceiver();
	}

	//-----------处理点击事件--------------------------------------------------------------------/

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position 0 是头部视图, 充值项从1开始
		if (position != 0) {
			// The loop bound is checkedMap's size, which equals the loaded item count. Tapping
			// list position 3 sets index 2 to true and every other entry to false.
			for (int i = 0; i < checkedMap.size(); i++) {
				if (i == (position - 1)) {
					checkedMap.put(i, true);
				} else {
					checkedMap.put(i, false);
				}
			}
			// Subtracting one converts the ListView position, where the header is 0, into a
			// payItems index.
			selectedPayItem = payItems.get(position - 1);
			// Redrawing the rows makes the adapter read the updated checkedMap.
			rechargeAdapter.notifyDataSetChanged();
		}
	}

	@OnClick({ R.id.back, R.id.more, R.id.recharge, R.id.layout_payway })
	public void onclick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.more:
			Intent intent = new Intent(this, SettingActivity.class);
			startActivity(intent);
			break;
		case R.id.recharge:
			// Recharge does nothing until an item has been loaded and selected.
			if (selectedPayItem != null) {
				// The method tag is saved to preferences under PAY_WAY before the request, so any
				// later reader of that key sees the method used for this payment.
				PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.PAY_WAY, payWay.getTag());
				// The request carries the method tag and the selected item's id.
				new RechargePayTask(this).requestPayment(payWay.getTag(), selectedPayItem.getItemId());
			}
			break;
		case R.id.layout_payway:
			showPayDialog();
			break;
		default:
			break;
		}
	}
}
