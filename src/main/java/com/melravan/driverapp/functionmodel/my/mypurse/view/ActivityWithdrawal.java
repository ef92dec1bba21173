/*
 * Lets the driver type a withdrawal amount on a keypad popup and submits it through
 * BankInfoPresenter. The wallet comes from the launching intent, and getBankInfo then loads the
 * bound card, whose details fill the shared request bean and the card view; validateWithdrawal
 * adds the amount and calls withdraw. Keypad input builds inputAmount, and refreshWithdrawState
 * compares it with the available balance to set the hint text and enable or disable the button. A
 * successful withdrawal opens ActivityWithdrawalDetail with the returned id and closes this
 * screen.
 */
package com.melravan.driverapp.functionmodel.my.mypurse.view;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.BindBankCardRespBean;
import com.melravan.driverapp.bean.own.WalletRespBean;
import com.melravan.driverapp.bean.own.WithdrawalReqBean;
import com.melravan.driverapp.bean.own.WithdrawalRespBean;
import com.melravan.driverapp.customview.customview.CustomDigitalKeyboard;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.BankInfoPresenter;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.GlideUtils;
import com.melravan.driverapp.utils.HuiJieStringUtils;
import com.melravan.driverapp.utils.helper.KotlinExtKt;

import java.math.BigDecimal;

/**
 * @Description 提现页面
 */

public class ActivityWithdrawal extends BaseVerticalActivity {

    @BindView(R.id.activity_withdrawal_cl_info_iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.activity_withdrawal_cl_info_tv_sumofmoney)
    public EditText tvSumofmoney;
    @BindView(R.id.activity_withdrawal_cl_info_tv_withdrawalsumofmoney)
    public TextView tvWithdrawalsumofmoney;
    @BindView(R.id.activity_withdrawal_cl_info_card)
    public CardView clInfoCard;
    @BindView(R.id.activity_withdrawal_cl_info_card_iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.activity_withdrawal_cl_info_card_tv_bankname)
    public TextView tvBankname;
    @BindView(R.id.activity_withdrawal_cl_info_card_tv_banknum)
    public TextView tvBanknum;
    @BindView(R.id.activity_withdrawal_cl_info_btn_withdrawal)
    public Button btnWithdrawal;


    public BankInfoPresenter presenter;
    public PopWithDrawKeyboard keyboard;
    // 提现申请
    public WithdrawalReqBean request = new WithdrawalReqBean();
    public final int defaultValue = 0;
    public WalletRespBean.QueryResultBean.EntityBean wallet ;

    @Override
    public void initView() {
        presenter = new BankInfoPresenter();
        presenter.setView(presenterCallback);
    }

    /**
     * The balance falls back to "0.00" when wallet or its balance is empty, and the bare "0." left
     * by a leading decimal point is compared as "0.00". An amount above the balance, such as 300.5
     * against 300.00, turns the hint red and disables the button. Otherwise the hint shows the
     * balance with a 全部提现 link, the field shows inputAmount and the button is enabled, even when
     * inputAmount is empty.
     */
    private void refreshWithdrawState(){
        String balance = "0.00";
        if (!ObjectUtils.isEmpty(wallet)&&!StringUtils.isEmpty(wallet.getAvailableBalance())){
            balance= wallet.getAvailableBalance();
        }
        String withAmount = "0.00";
        if (!inputAmount.equals("0.")){
            withAmount= inputAmount;
        }
        if (!StringUtils.isEmpty(withAmount)&&new BigDecimal(withAmount).compareTo(new BigDecimal(balance)) > 0) {
            tvWithdrawalsumofmoney.setTextColor(getResources().getColor(R.color.Red_CB1313));
            tvWithdrawalsumofmoney.setText("超出可提现余额");
            btnWithdrawal.setEnabled(false);
        }else{
            SpanUtils.with(tvWithdrawalsumofmoney).
                    append("账户余额￥"+balance+"，").setForegroundColor(KotlinExtKt.findColor(this,R.color.Black_333333)).
                    append("全部提现").setForegroundColor(KotlinExtKt.findColor(this,R.color.Blue_0084FF)).
                    create();
            tvSumofmoney.setText(inputAmount);
            btnWithdrawal.setEnabled(true);

        }
    }
    /**
     * The amount as typed on the keypad. It drives refreshWithdrawState and the balance check in
     * validateWithdrawal, while the amount actually submitted is read back from tvSumofmoney.
     */
    public String inputAmount = "";
    private void initKeyboard(){

        keyboard = new PopWithDrawKeyboard(this);
        keyboard.setInputListener(new CustomDigitalKeyboard.onInputListener() {
            @Override
            public void onInput(String num) {
                // Keypad rules: a second decimal point is dropped, and a point on empty input
                // gives "0.". Once two digits follow the point, further digits are dropped:
                // "12.34" has length 5 and point index 2, and 5 - 2 = 3 > 2. Typing "0" after "0"
                // keeps "0", because the input is emptied before the new digit is appended.
                if (num.equals(".") && inputAmount.contains(".")){
                    return;
                }
                if (inputAmount.isEmpty() && num.equals(".")){
                    inputAmount+="0.";
                }else{
                    int pos = inputAmount.indexOf(".");
                    if (pos!=-1&&(inputAmount.length()-pos)>2){
                        return;
                    }
                    if (inputAmount.length()==1&&inputAmount.equals("0")&&num.equals("0")){
                        inputAmount ="";
                    }
                    inputAmount +=num;
                }
                refreshWithdrawState();
            }

            @Override
            public void onDelete() {
                // Deletion trims the text shown in tvSumofmoney, not inputAmount, and then copies
                // it back. After the clear icon sets the field to "0.00", one delete leaves "0.0".
                String input = tvSumofmoney.getText().toString().trim();
                if (!StringUtils.isEmpty(input)){
                    input = input.substring(0,input.length()-1);
                    tvSumofmoney.setText(input);
                    inputAmount = input;
                }
                refreshWithdrawState();
            }
        });
        // Posting waits until the view is attached before showing the popup, because
        // showAtLocation needs the decor view to have a window token.
        tvSumofmoney.post(new Runnable() {
            @Override
            public void run() {
                keyboard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     * 请求银行卡信息
     */
    private void requestBankInfo() {

        presenter.getBankInfo(Constant.walletId);
    }

    /**
     * 提现
     */
    private void submitWithdrawal() {
        // request must already hold the card fields from onBankCardLoaded; only the amount is set,
        // in validateWithdrawal, right before this call.
        presenter.withdraw(request);
    }

    /**
     * 展示余额
     */
    private void showBalance() {
        // Leaves the hint as it is while wallet is unset.
        if (ObjectUtils.isEmpty(wallet)) return;
        tvWithdrawalsumofmoney.setText(HuiJieStringUtils.buildTwoColorText(("账户余额￥" + wallet.getAvailableBalance() + "，"), getResources().getColor(R.color.Grey_999999), "全部提现", getResources().getColor(R.color.Blue_0084FF)));

    }

    /**
     * 提现条件校验
     */
    private void validateWithdrawal() {
        // Checks run in order: empty text, then the 500 minimum, then inputAmount against the
        // available balance when both are known. The first check that fails shows a toast and
        // stops. The field text is what gets submitted, so "650.00" passes the minimum and is sent
        // as it is.
        String inputMoney = tvSumofmoney.getText().toString();
        if (StringUtils.isEmpty(inputMoney)) {
            showToast("请输入提现金额！");
            return;
        }

        float cashSum = Float.parseFloat(inputMoney);
        if (cashSum < 500f) {
            showToast("提现金额至少为500元！");
            return;
        }

        if (!ObjectUtils.isEmpty(wallet) && !StringUtils.isEmpty(wallet.getAvailableBalance())) {
            String availableBalance = wallet.getAvailableBalance();
            // The balance check uses inputAmount, which "全部提现" sets along with the text shown.
            if (!StringUtils.isEmpty(inputAmount)){
                float inputSum = Float.parseFloat(inputAmount);
                if (inputSum > Float.parseFloat(availableBalance)) {
                    showToast("提现金额超出可提现余额！");
                    return;
                }
            }
        }

        request.setApplyWithdrawalAmount(inputMoney);
        submitWithdrawal();

    }


    @Override
    public void loadData() {
        requestBankInfo();
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    /**
     * The clear icon shows "0.00", empties inputAmount and disables the button. The 全部提现 text sets
     * inputAmount and the field to the full balance and enables the button without calling
     * refreshWithdrawState. The flInputView area opens the keypad again.
     */
    @OnClick({R.id.flInputView,
            R.id.activity_withdrawal_cl_info_iv_delete,
            R.id.activity_withdrawal_cl_info_tv_withdrawalsumofmoney,
            R.id.activity_withdrawal_cl_info_btn_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flInputView:
                keyboard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
            case R.id.activity_withdrawal_cl_info_iv_delete:
                tvSumofmoney.setText("0.00");
                inputAmount = "";
                btnWithdrawal.setEnabled(false);
                break;
            case R.id.activity_withdrawal_cl_info_tv_withdrawalsumofmoney:
                inputAmount = wallet.getAvailableBalance();
                tvSumofmoney.setText(inputAmount);
                btnWithdrawal.setEnabled(true);
                break;
            case R.id.activity_withdrawal_cl_info_btn_withdrawal:
                validateWithdrawal();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }


    @Override
    public void initData() {
        // Views are bound before initKeyboard, because its listener and its post both use
        // tvSumofmoney.
        ButterKnife.bind(this);
        initKeyboard();

        showBalance();
        setBackTitle(true, "");
        setCenterTitle("余额提现");
        Intent intent = getIntent();
        // wallet comes from the launching intent; refreshWithdrawState just below, and later the
        // bank-info response, read its balance.
        wallet = (WalletRespBean.QueryResultBean.EntityBean) intent.getSerializableExtra("HJZYDRIVER_WALLETBEAN");
        refreshWithdrawState();
    }


    /**
     * Ignores an empty response. Otherwise it opens the detail screen for the new withdrawal id
     * and finishes this one, so going back does not return to the filled form.
     */
    private void onWithdrawalSubmitted(Object object) {
        if (ObjectUtils.isEmpty(object)) return;

        WithdrawalRespBean.QueryResultBean.EntityBean entityBean = (WithdrawalRespBean.QueryResultBean.EntityBean) object;

        showToast("提现申请成功！");
        Intent intent = new Intent(this, ActivityWithdrawalDetail.class);
        intent.putExtra("HJZYDRIVER_WITHDRAWALID", entityBean.getId());
        ActivityUtils.startActivity(intent);
        ActivityUtils.finishActivity(this);
    }

    /**
     * Copies the bound card's phone, ID number, holder name, bank, card number and bank code into
     * request, together with Constant.walletId and the wallet balance, then shows the logo, bank
     * name and card number.
     */
    private void onBankCardLoaded(Object object) {
        if (ObjectUtils.isEmpty(object)) return;

        BindBankCardRespBean.QueryResultBean.EntityBean entityBean = (BindBankCardRespBean.QueryResultBean.EntityBean) object;

        request.setMobile(entityBean.getMobile());
        request.setIdcard(entityBean.getIdcard());
        request.setAccountHolderName(entityBean.getAccountHolderName());
        request.setBank(entityBean.getBank());
        request.setBankCardNumber(entityBean.getBankCardNumber());
        request.setWalletId(Constant.walletId);
        request.setAvailableBalance(wallet.getAvailableBalance());
        request.setYeepayBankCode(entityBean.getYeepayBankCode());

        GlideUtils.loadImage(ivLogo, entityBean.getBankLogo(), R.mipmap.ic_bankdefault_logo);
        tvBankname.setText(entityBean.getBank());
        tvBanknum.setText(entityBean.getBankCardNumber());
        // The bank colour is applied only when it is exactly six characters; with '#' in front it
        // becomes the #RRGGBB form that Color.parseColor reads. Otherwise the card keeps its
        // layout colour.
        if (!StringUtils.isEmpty(entityBean.getBankColour())&&entityBean.getBankColour().length()==6){
            String colour = "#"+entityBean.getBankColour();
            clInfoCard.setCardBackgroundColor(Color.parseColor(colour));
        }

    }

    public BaseView presenterCallback = new BaseView() {
        @Override
        public void onSuccess(String requesTag, Object response) {
            // The two tags are checked separately, so each response goes to the handler matching
            // its own tag.
            if (presenter.getBankInfoTag.equals(requesTag)) {
                onBankCardLoaded(response);
            }
            if (presenter.withdrawalTag.equals(requesTag)) {
                onWithdrawalSubmitted(response);

            }
        }

        @Override
        public void onFailure(String requestTag, String msg) {
            showToast(msg);
        }

        @Override
        public void onError(String requestTag, NetObserver.Error error) {
            String message;
            // SERVER_MESSAGE shows only the server text, UNAUTHORIZED is passed to ErrorUtils with
            // no toast, and any other code shows the code followed by the message.
            switch (error.code) {
                default:
                    message = error.code + error.message;
                    break;
                case HttpNetException.SERVER_MESSAGE:
                    message = error.message;
                    break;
                case HttpNetException.UNAUTHORIZED:
                    ErrorUtils.handleUnauthorized();
                    return;
            }
            showToast(message);
        }

        @Override
        public void onMessage(String requestTag, String msg) {
            showToast(msg);
        }

    };


}
