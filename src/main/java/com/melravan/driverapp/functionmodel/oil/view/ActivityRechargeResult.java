/*
 * Shows the outcome of a recharge. initData reads the amount that ActivityRecharge passes under
 * HJZYDRIVER_RECHARGEMONEY and displays it. Both the back action and the finish button close this
 * screen and any open ActivityRecharge, so the user lands past the recharge form.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;

/**
 * 充值详情
 */

public class ActivityRechargeResult extends BaseVerticalActivity {

  @BindView(R.id.activity_rechargeresult_cl_tv_money)
  public TextView tvMoney;
  @BindView(R.id.activity_rechargeresult_btn_finish)
  public Button btnFinish;

  public String amount = ""; // 充值金额

  @Override
  public void onBackClick() {
    ActivityUtils.finishActivity(this);
    ActivityUtils.finishActivity(ActivityRecharge.class);
  }

  @OnClick(R.id.activity_rechargeresult_btn_finish)
  public void onViewClicked() {
    ActivityUtils.finishActivity(this);
    ActivityUtils.finishActivity(ActivityRecharge.class);
  }

  @Override
  public void initData() {
    ButterKnife.bind(this);
    setTitleText("充值详情");
    initTitleBar(true, "");

    getIntent().hasExtra("HJZYDRIVER_RECHARGEMONEY");
    // A missing extra gives null, and the money text then shows nothing.
    amount = getIntent().getStringExtra("HJZYDRIVER_RECHARGEMONEY");

    tvMoney.setText(amount);
  }

  @Override
  public void loadData() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_rechargeresult;
  }

  @Override
  public void initView() {
  }
}
