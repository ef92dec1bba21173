/*
 * Shows the wallet balance and leads to transaction history, card management, adding a card, or
 * withdrawal. loadData asks a PayPresenter for the balance with Constant.token. The result comes
 * back through baseView and is stored in walletBean and shown as the balance. It also decides
 * whether a withdrawal card is bound, which sets hasBankCard and the add button's label. Clicks
 * are routed by the buttons' label text, so the strings set in bindWalletInfo must match those
 * tested in handleMenuClick. walletBean is passed on to the add-card and withdrawal screens.
 */
package com.melravan.driverapp.functionmodel.my.mypurse.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.WalletRespBean;
import com.melravan.driverapp.functionmodel.my.transactionrecord.ActivityTransactionRecord;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.PayPresenter;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.PopUtils;

/**
 * 钱包页面
 */
public class ActivityPurse extends BaseVerticalActivity {

    @BindView(R.id.activity_purse_tv_accountbalancescontent)
    public TextView tvAccountbalancescontent;

    @BindView(R.id.activity_purse_btn_withdraw)
    public Button btnWithdraw;
    @BindView(R.id.activity_purse_btn_add)
    public Button btnAdd;


    public PayPresenter payPresenter;


    //钱包bean
    public WalletRespBean.QueryResultBean.EntityBean walletBean;


    /**
     * Stays false until a wallet response arrives, so before then withdraw asks the user to add a
     * card. walletBean is likewise null until then and is passed on as null.
     */
    public boolean hasBankCard = false;//是否绑定银行卡

    @Override
    public void initView() {

        payPresenter = new PayPresenter();
        payPresenter.setView(baseView);

    }

    @Override
    public void initData() {
        // Injects the @BindView fields that the click and wallet handlers read and write.
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterTitle("我的钱包");
        setRightTitle("交易记录");
    }

    @Override
    public void loadData() {
        payPresenter.queryPersonalBalance(Constant.token);//获取钱包
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purse;
    }


    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onRightTextClick() {
        super.onRightTextClick();
        ActivityUtils.startActivity(ActivityTransactionRecord.class);
    }

    @OnClick({R.id.activity_purse_btn_withdraw, R.id.activity_purse_btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_purse_btn_withdraw://提现
                // Passes the label, not the id. The withdraw branch of handleMenuClick runs only
                // while this label reads "提现".
                handleMenuClick(btnWithdraw.getText().toString());
                break;
            case R.id.activity_purse_btn_add://添加
                //跳转到我的卡或者添加卡
                handleMenuClick(btnAdd.getText().toString());
                break;
        }
    }


    public BaseView baseView = new BaseView() {
        @Override
        public void onSuccess(String tag, Object t) {
            // Every success, whatever its tag, is treated as a wallet result. This screen issues
            // no request other than the balance query.
            showWallet(t);
        }

        @Override
        public void onMessage(String tag, String string) {
            showToast(string);
        }

        @Override
        public void onError(String tag, NetObserver.Error error) {
            // An unauthorized error goes to ErrorUtils with no toast. A server message shows as
            // sent. Any other error shows the code and the message run together.
            int code = error.code;
            String msg = "";
            if (code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.handleUnauthorized();
                return;
            } else if (code == HttpNetException.SERVER_MESSAGE) {
                msg = error.message;
            } else {
                msg = error.code + error.message;
            }
            showToast(msg);
        }

        @Override
        public void onFailure(String tag, String message) {
            showToast(message);
        }
    };


    /**
     * 显示钱包
     *
     * @param t
     */
    private void showWallet(Object t) {
        bindWalletInfo(t);
    }


    private void bindWalletInfo(Object t) {
        // An empty result leaves walletBean, the balance and the button label unchanged.
        if (ObjectUtils.isEmpty(t)){
            return;
        }

        // The cast throws ClassCastException if a success delivers any other type.
        WalletRespBean.QueryResultBean.EntityBean walletRespBean = (WalletRespBean.QueryResultBean.EntityBean) t;
        walletBean = walletRespBean;

        tvAccountbalancescontent.setText(walletRespBean.getAvailableBalance());//账户余额


        // A null or empty withdrawal card string counts as no card bound. That sets the label that
        // later routes the add button to the add-card screen.
        if (StringUtils.isEmpty(walletRespBean.getWithdrawBankCard())) {
            hasBankCard = false;
            btnAdd.setText("添加银行卡");//绑定银行卡
        } else {
            hasBankCard = true;
            btnAdd.setText("我的卡");//绑定银行卡
        }

    }

    /**
     * 处理菜单点击事件
     *
     * @param title
     */
    private void handleMenuClick(String title) {
        // Empty labels are ignored. The three title checks are separate ifs, but a given label can
        // match at most one of them.
        if (StringUtils.isEmpty(title)) {
            return;
        }
        if ("我的卡".equals(title))
            ActivityUtils.startActivity(ActivityMyBankCard.class);
        // The add-card screen receives the current walletBean under the HJZYDRIVER_WALLETBEAN key,
        // the same key the withdrawal screen gets.
        if ("添加银行卡".equals(title)) {
            Intent intent = new Intent(ActivityPurse.this, ActivityAddBankCard.class);
            intent.putExtra("HJZYDRIVER_WALLETBEAN", walletBean);
            ActivityUtils.startActivity(intent);
        }
        if ("提现".equals(title)) {
            // With no bound card, confirming the dialog re-enters this method with the add
            // button's label. After a wallet load that label reads "添加银行卡", so confirming opens
            // the add-card screen.
            if (!hasBankCard) {
                PopUtils.showConfirmDialog(this, "取消",
                        "去添加",
                        "未添加银行卡不能提现",
                        () -> handleMenuClick(btnAdd.getText().toString()));
                return;
            }
            Intent intent = new Intent(ActivityPurse.this, ActivityWithdrawal.class);
            intent.putExtra("HJZYDRIVER_WALLETBEAN", walletBean);
            ActivityUtils.startActivity(intent);
        }
    }

}
