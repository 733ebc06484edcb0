/*
 * Lets the user exchange points for a gift item taken from the "product" extra, sending an Alipay
 * account, a name and a phone with PayWay.ALI_PAY. onCreate binds the views, then loadData fills
 * them from the item and the stored user, then a receiver for the WEALTH_REFRESH broadcast is
 * registered, which onDestroy unregisters. The exchange button only starts PointExchangeTask.
 * deductPointsAndRefresh and showExchangeSuccess are public and are not called from this class.
 */
package com.garvoza.zbx.ui.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvoza.zbx.R;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.enums.PayWay;
import com.garvoza.zbx.model.PointItemModel;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.task.PointExchangeTask;
import com.garvoza.zbx.util.StringUtil;
import com.garvoza.zbx.widget.dialog.MessageDialog;
import com.garvoza.zbx.widget.image.RoundedCornerImageView;
import com.garvoza.zbx.widget.image.ImageLoader;
import com.garvoza.zbx.widget.image.RoundedCornersTransformation;

/**
 * 变现界面
 */
public class Point2CashActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleText;
    private TextView backButton;
    private TextView pointsText;
    private RoundedCornerImageView giftImage;
    private TextView giftNameText;
    private TextView detailText;
    private TextView pointsPriceText;
    private EditText alipayInput;
    private EditText nameInput;
    private EditText phoneInput;
    private TextView exchangeButton;

    /**
     * Set in loadData; onClick and deductPointsAndRefresh dereference it, so both need loadData to
     * have run.
     */
    private PointItemModel pointItem = null;
    /**
     * Cached copy of the stored user; deductPointsAndRefresh edits this object and writes it back.
     */
    private UserModel user = null;

    private UserDao userDao;

    /**
     * Created with the field so registerRefreshReceiver and onDestroy use the same instance, since
     * unregistering a receiver that was never registered throws.
     */
    private BroadcastReceiver refreshReceiver = new Point2CashRefreshReceiver(this);

    private void initViews(){
        backButton = (TextView) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);

        titleText = (TextView) findViewById(R.id.title_name);
        pointsText = (TextView) findViewById(R.id.point_count);
        // Placeholder title; loadData overwrites it with the item name.
        titleText.setText("礼物名称");

        giftImage = (RoundedCornerImageView) findViewById(R.id.point_exchange_gift_image);
        giftNameText = (TextView) findViewById(R.id.point_exchange_gift_name);
        detailText = (TextView) findViewById(R.id.point_exchange_gift_details);
        pointsPriceText = (TextView) findViewById(R.id.point_price);
        alipayInput = (EditText) findViewById(R.id.input_alipay);
        nameInput = (EditText) findViewById(R.id.input_name);
        phoneInput = (EditText) findViewById(R.id.input_phone);
        exchangeButton = (TextView) findViewById(R.id.point_exchange);

        //返回按钮获取初始焦点
        backButton.requestFocus();
        backButton.setFocusableInTouchMode(true);
        backButton.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
    }

    private void loadData(){
        userDao = UserDao.getInstance(this);
        // getUser must return a user here, because getPoint is read from it below.
        user = userDao.getUser();

        // getExtras must be non-null and hold a PointItemModel under "product", or this line
        // fails.
        pointItem = (PointItemModel) getIntent().getExtras().getSerializable("product");
        ImageLoader.loadImage(this, RoundedCornersTransformation.getInstance(this),
                pointItem.getImage(), giftImage, R.mipmap.error_image);

        pointsText.setText("积分：" +user.getPoint());
        titleText.setText(pointItem.getName());
        giftNameText.setText(pointItem.getName());
        detailText.setText(pointItem.getDetail());
        pointsPriceText.setText(pointItem.getPoint() + "积分");
    }

    public void showExchangeSuccess(){
        // Builds a dialog with a centered message and only a confirm button.
        new MessageDialog(mBaseContext).build().centerMessage()
                .setMessage("我们将在7个工作日内为你处理并通过系统消息告知，请耐心等待，谢谢！")
                .setTitle("恭喜，兑换成功")
                .setConfirmButton("知道了",new Point2CashNoOpClickListener(this)).show();
    }

    //积分兑换成功后，扣除本地积分，更新界面，弹出提示
    public void deductPointsAndRefresh(){
        // 更新本地积分
        user.setPoint(user.getPoint() - pointItem.getPoint());
        // Example: 500 points minus an item price of 120 leaves 380, which is saved here and then
        // shown as 积分：380 after the user is read again.
        userDao.updateUser(user);

        //刷新界面
        pointsText.setText("积分：" + userDao.getUser().getPoint());

        //提示兑换信息
        showExchangeSuccess();
    }

    public void registerRefreshReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvoza.zbx.WEALTH_REFRESH");
        // Listens for WEALTH_REFRESH from the end of onCreate until onDestroy unregisters it.
        registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.point_exchange:
                // Fields are checked in the order Alipay, name, phone, and the first blank one
                // stops with its toast; none is checked for format.
                if(StringUtil.isBlank(alipayInput.getText().toString())){
                    Toast.makeText(mBaseContext, "支付宝帐号不能为空！", Toast.LENGTH_SHORT).show();
                }else if(StringUtil.isBlank(nameInput.getText().toString())){
                    Toast.makeText(mBaseContext, "个人姓名不能为空！", Toast.LENGTH_SHORT).show();
                }else if(StringUtil.isBlank(phoneInput.getText().toString())){
                    Toast.makeText(mBaseContext, "手机号码不能为空！", Toast.LENGTH_SHORT).show();
                }else{
                    PointExchangeTask exchangeTask = new PointExchangeTask(this);
                    // Sends the raw input texts, the ALI_PAY tag and a fixed quantity of 1 for
                    // this item's id.
                    exchangeTask.exchangePoint(alipayInput.getText().toString(), PayWay.ALI_PAY.getTag(),
                            nameInput.getText().toString(), phoneInput.getText().toString(), pointItem.getItemId(), 1);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_to_cash);

        // Order matters: loadData writes into the views that initViews looks up.
        initViews();
        loadData();
        registerRefreshReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
    }
}
