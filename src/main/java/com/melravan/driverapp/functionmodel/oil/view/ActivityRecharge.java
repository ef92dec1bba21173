/*
 * Recharge screen. A pop-up digital keyboard builds amountInput, and refreshAmount writes it into
 * the text field and checks it against walletBalance. The recharge button is enabled only while
 * isValidAmount passes. loadData asks the presenter for payment methods; the reply comes back
 * through onSuccess, fills the list and sets walletBalance. Tapping a list row sets rechargeType,
 * and the recharge button sends rechargeType and the amount to the presenter, whose reply opens
 * ActivityRechargeResult. The field is always written from amountInput, never read back into it.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseMVPActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.base.RecyclerViewSpaceItemDecoration;
import com.melravan.driverapp.bean.own.PayMethodRespBean;
import com.melravan.driverapp.bean.own.RechargeResultRespBean;
import com.melravan.driverapp.bean.own.RechargeWayBean;
import com.melravan.driverapp.customview.customview.CustomDigitalKeyboard;
import com.melravan.driverapp.functionmodel.my.mypurse.view.PopWithDrawKeyboard;
import com.melravan.driverapp.functionmodel.oil.adapter.AdapterRechargeWay;
import com.melravan.driverapp.presenter.OilPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 充值界面
 * <p>
 * 1. 加载支付方式
 */

public class ActivityRecharge extends BaseMVPActivity<BaseView, OilPresenter> {

    @BindView(R.id.activity_recharge_cl_recharge_iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.activity_recharge_cl_recharge_et_sumofmoney)
    public EditText etSumofmoney;
    @BindView(R.id.activity_recharge_cl_recharge_cl_money)
    public ConstraintLayout clMoney;
    @BindView(R.id.activity_recharge_cl_recharge_tv_tip)
    public TextView tvTip;
    @BindView(R.id.activity_recharge_cl_recharge_rclv)
    public RecyclerView rclv;
    @BindView(R.id.activity_recharge_cl_recharge_btn_recharge)
    public Button btnRecharge;

    /**
     * Holds the payment-method rows; showPayMethods replaces its data on each reply.
     */
    public AdapterRechargeWay adapter;

    // 金额
    public String amountInput = "";

    // 支付方式
    public String rechargeType = "";

    /**
     * Starts at "0.00" so that both balance comparisons can parse before the payment-method reply
     * arrives; showPayMethods then overwrites it with the server value, which must also parse as a
     * BigDecimal.
     */
    public String walletBalance = "0.00"; // 钱包余额

    /**
     * Created once in showKeyboard and shown again whenever the amount area is tapped.
     */
    public PopWithDrawKeyboard pop;

    @Override
    public void loadData() {
        requestPayMethods();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initViews() {
        // 初始化Presenter
        presenter = new OilPresenter();
        presenter.setView(this);
    }

    @Override
    public void initData2() {
        // Binding has to come first, because initRecyclerView and showKeyboard both use the bound
        // rclv and etSumofmoney.
        ButterKnife.bind(this);

        setTitleText("充值");
        initTitleBar(true, "");

        initRecyclerView();

        // 显示键盘
        showKeyboard();
    }

    /**
     * Builds the keyboard pop-up whose listener is the only path that edits amountInput, besides
     * the clear icon in onViewClicked.
     */
    private void showKeyboard() {
        pop = new PopWithDrawKeyboard(this);
        pop.setInputListener(new CustomDigitalKeyboard.onInputListener() {

            // 监听键盘的输入
            @Override
            public void onInput(String number) {

                // 只能输入一个小数点
                if (number.equals(".")) {
                    // A second decimal point is ignored, and refreshAmount is not called.
                    if (amountInput.contains(".")) {
                        return;
                    }
                }

                // A leading point becomes "0.", so the amount never starts with ".".
                if (amountInput.isEmpty() && number.equals(".")) {
                    amountInput = "0.";
                } else {

                    int index = amountInput.indexOf(".");

                    // 最多保留小数点后2位
                    if (index != -1) {
                        // length minus index counts the point plus the digits after it. "12.3"
                        // gives 4 - 2 = 2 and still takes a digit, giving "12.34". "12.34" gives 5
                        // - 2 = 3 > 2, so a third decimal digit is rejected.
                        if (amountInput.length() - index > 2) {
                            return;
                        }
                    }

                    // Typing 0 onto "0" clears it before appending, so the amount stays "0"
                    // instead of becoming "00".
                    if (amountInput.length() == 1 && amountInput.equals("0") && number.equals("0")) {
                        amountInput = "";
                    }
                    amountInput = amountInput + number;
                }
                refreshAmount();

            }

            // 监听键盘的删除
            @Override
            public void onDelete() {
                // Removes the last character, e.g. "12.3" becomes "12."; on an empty amount
                // nothing changes, but refreshAmount still runs.
                String amount = amountInput;
                if (!StringUtils.isEmpty(amount)) {
                    // Deletion works on amountInput and shows the result, keeping the two in
                    // step.
                    amount = amount.substring(0, amount.length() - 1);
                    etSumofmoney.setText(amount);
                    amountInput = amount;
                }
                refreshAmount();
            }

        });
        // Posting defers showing the pop-up until the field's queued work runs, after the current
        // layout pass, when the decor view can host it.
        etSumofmoney.post(new Runnable() {
            @Override
            public void run() {
                pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        });
    }

    // 刷新金额
    private void refreshAmount() {

        // A bare "0." is compared as "0.00"; the field itself still shows amountInput unchanged.
        String str = amountInput.equals("0.") ? "0.00" : amountInput;
        // An empty amount skips the balance check and goes straight to showing the empty amount
        // and updating the button.
        if (!StringUtils.isEmpty(str)) {
            BigDecimal amount = new BigDecimal(str);

            // 钱包余额
            BigDecimal balance = new BigDecimal(walletBalance);

            // When the amount exceeds the wallet balance, the field shows it with the tip in red;
            // otherwise the tip is put back to its plain state.
            if (amount.compareTo(balance) > 0) {
                etSumofmoney.setText(amountInput);
                tvTip.setTextColor(getResources().getColor(R.color.Red_CB1313));
                tvTip.setText("余额不足以充值");
                // Returns early so the red tip set above is not reset to grey by the lines below.
                updateRechargeButton();
                return;
            }
            tvTip.setTextColor(getResources().getColor(R.color.Grey_999999));
            tvTip.setText("");

        }

        etSumofmoney.setText(amountInput);

        updateRechargeButton();


    }

    // 刷新充值框的状态
    private void updateRechargeButton() {
        // Passing true means the empty, zero and over-balance cases also show a toast, while a
        // missing payment method disables the button silently.
        boolean bool = isValidAmount(true);
        if (bool) {
            btnRecharge.setEnabled(true);
        } else {
            btnRecharge.setEnabled(false);
        }
    }

    /**
     * Sends amountInput as typed, without rescaling, e.g. "12.5" rather than "12.50".
     */
    private void submitRecharge() {
        doRecharge(amountInput);
    }

    // 初始化Recyclerview
    private void initRecyclerView() {

        rclv.setLayoutManager(new LinearLayoutManager(this));
        rclv.addItemDecoration(new RecyclerViewSpaceItemDecoration(this, RecyclerView.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.dp1), getResources().getColor(R.color.colorWhite)));

        // Starts empty; showPayMethods fills it once the presenter replies.
        adapter = new AdapterRechargeWay(null);
        rclv.setAdapter(adapter);

        // itemClickListener is a field initialised at construction, so it is already set when this
        // runs from initData2.
        adapter.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    @OnClick({R.id.activity_recharge_cl_recharge_iv_delete, R.id.activity_recharge_cl_recharge_cl_money, R.id.activity_recharge_cl_recharge_btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_recharge_cl_recharge_iv_delete:
                // The field shows "0.00" while the amount is emptied, so the next key press starts
                // a fresh amount.
                etSumofmoney.setText("0.00");
                amountInput = "";

                updateRechargeButton();
                break;
            case R.id.activity_recharge_cl_recharge_cl_money:
                // Reopens the same pop-up built in showKeyboard, with its listener still attached.
                pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.activity_recharge_cl_recharge_btn_recharge:
                submitRecharge();
                break;
        }
    }

    @Override
    public void onSuccess(String tag, Object o) {
        super.onSuccess(tag, o);
        // Each reply is routed by the tag the presenter attached to its request; the two checks
        // are independent.
        if (tag.equals(presenter.payMethodTag)) {
            // 显示支付方式
            showPayMethods(o);
        }
        if (tag.equals(presenter.oilRechargeTag)) {
            // 充值结果
            showRechargeResult(o);
        }
    }

    private void showRechargeResult(Object o) {
        if (ObjectUtils.isEmpty(o)) return;

        // The reply for oilRechargeTag is cast to the recharge-result entity; its amount goes
        // under the extra key that ActivityRechargeResult reads.
        RechargeResultRespBean.QueryResultBean.EntityBean entityBean = (RechargeResultRespBean.QueryResultBean.EntityBean) o;
        Intent intent = new Intent(this, ActivityRechargeResult.class);
        intent.putExtra("HJZYDRIVER_RECHARGEMONEY", entityBean.getAmount());
        ActivityUtils.startActivity(intent);
    }

    /**
     * The answer comes back through onSuccess with payMethodTag.
     */
    private void requestPayMethods() {
        // The answer is handled by showPayMethods.
        presenter.getPayMethods();
    }

    private void showPayMethods(Object o) {
        if (ObjectUtils.isEmpty(o)) return;

        // The list gets a single wallet row of type "3", the same code that ActivityRechargeDetail
        // labels as wallet balance.
        PayMethodRespBean.QueryResultBean.EntityBean entityBean = (PayMethodRespBean.QueryResultBean.EntityBean) o;

        List<RechargeWayBean> list = new ArrayList<>();

        // 钱包余额
        RechargeWayBean walletWayBean = new RechargeWayBean();
        walletWayBean.setTitle("钱包余额");
        walletWayBean.setContent("账户余额" + entityBean.getWalletAvailableBalance());
        // From here on, refreshAmount and isValidAmount compare amounts against the server
        // balance.
        walletBalance = entityBean.getWalletAvailableBalance();


        walletWayBean.setIcon(R.mipmap.ic_recharge_wallet);
        walletWayBean.setType("3");
        walletWayBean.setBgColor("#E69A49");
        list.add(walletWayBean);


        // Old rows are cleared first, so a repeated reply replaces the wallet row instead of
        // adding a second one.
        if (adapter.getData().size() > 0) {
            adapter.getData().clear();
        }
        adapter.addData(list);

    }

    /**
     * The reply arrives through onSuccess under oilRechargeTag and is handled by
     * showRechargeResult.
     */
    private void doRecharge(String money) {
        presenter.rechargeOil(rechargeType, money);
    }

    public BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            // Marks the tapped row as selected, then reads its type from the item at the same
            // position.
            ActivityRecharge.this.adapter.selectItem(rclv, position);

            RechargeWayBean bean = (RechargeWayBean) adapter.getItem(position);
            if (!ObjectUtils.isEmpty(bean)) {
                rechargeType = bean.getType();
            }

            // Choosing a method can complete the last missing condition, so the button state is
            // checked again.
            updateRechargeButton();

        }
    };

    // 金额是否有效
    private boolean isValidAmount(boolean isShowTip) {
        // Runs its checks in order: non-empty, then non-zero after rounding to two places, then
        // not above the balance, then a chosen method. With a balance of "50.00", "50" passes
        // because equal is allowed, "50.01" fails, and "0.00" fails as zero.
        if (StringUtils.isEmpty(amountInput)
                || ".".equals(amountInput)) {
            if (isShowTip) {
                showToast("请填写充值金额");
            }
            return false;
        } else {
            BigDecimal amount = new BigDecimal(amountInput).setScale(2, BigDecimal.ROUND_HALF_UP);

            if (amount.compareTo(BigDecimal.ZERO) == 0) {
                // 金额为0
                if (isShowTip) {
                    showToast("充值金额要大于0元");
                }
                return false;
            }

            // 钱包余额
            BigDecimal balance = new BigDecimal(walletBalance).setScale(2, BigDecimal.ROUND_HALF_UP);
            // A compareTo result of 1 means the amount is above the balance, which the code treats
            // as insufficient funds.
            if (amount.compareTo(balance) == 1) {
                if (isShowTip) {
                    showToast("余额不足以充值");
                }
                return false;
            } else {
                // A missing payment method gives false without a toast.
                if (StringUtils.isEmpty(rechargeType)) return false;
                return true;
            }

        }
    }

}
