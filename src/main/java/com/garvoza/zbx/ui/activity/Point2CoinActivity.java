/*
 * Lets the user exchange points for coins in a chosen quantity, using the PointItemModel from the
 * "product" extra. The count starts at 1, and the plus and minus buttons keep the total label at
 * count times the item price. The exchange button checks the stored balance before starting
 * PointExchangeTask. The balance label is read from UserDao on each resume, and a WEALTH_REFRESH
 * receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.garvoza.zbx.ui.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garvoza.zbx.R;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.model.PointItemModel;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.task.PointExchangeTask;
import com.garvoza.zbx.widget.image.RoundedCornerImageView;
import com.garvoza.zbx.widget.image.ImageLoader;
import com.garvoza.zbx.widget.image.RoundedCornersTransformation;

/**
 * 积分兑换界面
 */
public class Point2CoinActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleText;
    private TextView backButton;
    private TextView pointsText;
    private RoundedCornerImageView coinIcon;
    private TextView costText;
    private TextView minusButton;
    private TextView countText;
    private TextView plusButton;
    private TextView totalPriceText;
    private TextView exchangeButton;

    private PointItemModel pointItem;
    private UserDao userDao;
    /**
     * Quantity to exchange; the minus branch keeps it at 1 or more, and there is no upper limit.
     */
    private int count = 1;
    private BroadcastReceiver refreshReceiver = new Point2CoinRefreshReceiver(this);

    private void initViews(){
        titleText = (TextView) findViewById(R.id.title_name);
        titleText.setText("金币兑换");

        backButton = (TextView) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        pointsText = (TextView) findViewById(R.id.point_count);

        coinIcon = (RoundedCornerImageView) findViewById(R.id.point_exchange_gift_image);
        costText = (TextView) findViewById(R.id.point_exchange_gift_details);
        minusButton = (TextView) findViewById(R.id.decrease_btn);
        countText = (TextView) findViewById(R.id.exchange_count);
        plusButton = (TextView) findViewById(R.id.increase_btn);
        exchangeButton = (TextView) findViewById(R.id.point_exchange);
        totalPriceText = (TextView) findViewById(R.id.point_price);

        backButton.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
    }

    //显示积分兑换金币信息
    public void showProductInfo(){
        // userDao is first set here, so refreshPoints, onResume and the exchange check all depend
        // on this method having run.
        userDao = UserDao.getInstance(this);

        ImageLoader.loadImage(this, RoundedCornersTransformation.getInstance(this),
                pointItem.getImage(), coinIcon, R.mipmap.error_image);
        costText.setText("每" + pointItem.getPoint() + "积分可兑换" + pointItem.getName());
        // Matches the starting count of 1.
        totalPriceText.setText(pointItem.getPoint() + "积分");
    }

    /**
     * Reads the user from UserDao again instead of caching it, so the label shows whatever was
     * last stored.
     */
    public void refreshPoints(){
        UserModel user = userDao.getUser();
        pointsText.setText("积分：" + user.getPoint());
    }

    public void registerRefreshReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvoza.zbx.WEALTH_REFRESH");
        registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.decrease_btn:
                // Example: count 2 at 100 points each becomes 1 and the total shows 100积分; at 1
                // nothing changes.
                if(count > 1){
                    countText.setText(-- count + "");
                    totalPriceText.setText(count * pointItem.getPoint() + "积分");
                }
                break;
            case R.id.increase_btn:
                countText.setText(++ count + "");
                totalPriceText.setText(count * pointItem.getPoint() + "积分");
                break;
            case R.id.point_exchange:
                // Example: balance 250, count 3, price 100 gives 300, which is more than 250, so
                // only the toast shows; an equal amount is allowed.
                if(userDao.getUser().getPoint() < count * pointItem.getPoint()){
                    Toast.makeText(mBaseContext, "您的积分已不足！", Toast.LENGTH_SHORT).show();
                }else{
                    PointExchangeTask exchangeTask = new PointExchangeTask(this);
                    // Coin exchanges send no account, name or phone and pay way 0, only the item
                    // id and the count.
                    exchangeTask.exchangePoint(null, 0, null, null, pointItem.getItemId(), count);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_to_coin);

        // Read before anything else, because showProductInfo and the click handlers use it.
        pointItem = (PointItemModel) getIntent().getSerializableExtra("product");

        registerRefreshReceiver();
        initViews();
        // Must run in onCreate, before onResume reads userDao.
        showProductInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pointsText.setText("积分：" + userDao.getUser().getPoint());
    }
}
