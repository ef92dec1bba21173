/*
 * This is the oil account screen. It shows the available oil balance, has buttons that open main
 * page tab 2 and the recharge screen, and has a top-right popup menu. initComponents creates an
 * OilPresenter wired to the anonymous presenterView listener, and loadData then asks for the pay
 * methods. A success reply with payMethodTag is sent to showBalance, a failure is shown as a
 * toast, and an unauthorized error goes to ErrorUtils.handleTokenInvalid. While the popup is open,
 * alphaView is visible as a shade, and the popup's dismiss listener hides it again.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.PayMethodRespBean;
import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;
import com.melravan.driverapp.functionmodel.qrcode.ActivityScanQrCode;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.OilPresenter;
import com.melravan.driverapp.utils.ErrorUtils;

/**
 * 油气管理
 *  账户余额
 *  充值
 *  交易 闪付
 */
public class ActivityOilManage extends BaseVerticalActivity {

    //账户余额
    @BindView(R.id.activity_oilmanage_tv_accountbalancescontent)
    public TextView tvAccountbalancescontent;
    //冻结余额
    @BindView(R.id.activity_oilmanage_cl_amountdetail_tv_frozenamountcontent)
    public TextView tvFrozenamountcontent;
    //可用余额
    @BindView(R.id.activity_oilmanage_cl_amountdetail_tv_availableamountcontent)
    public TextView tvAvailableamountcontent;

    //加油
    @BindView(R.id.activity_oilmanage_btn_oiling)
    public Button btnOiling;
    //充值
    @BindView(R.id.activity_oilmanage_btn_recharge)
    public Button btnRecharge;

    @BindView(R.id.activity_oilmanage_alphaview)
    public View alphaView;//阴影层

    /**
     * Created in initComponents, so loadData and the listener callbacks depend on that method
     * having run first.
     */
    public OilPresenter oilPresenter;
    /**
     * A new popup replaces this field on every tap of the right image.
     */
    public PopOilManage oilManagePop;//右上角点击弹出的pop

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitleText("油气");
        setLeftTitle(true, "");
        setRightImage(true, R.mipmap.ic_oil_righttitle);
    }

    @Override
    public void initComponents() {
        oilPresenter = new OilPresenter();
        // presenterView is a field initializer, so it has already been assigned by the time any
        // method runs on this instance.
        oilPresenter.setView(presenterView);
    }

    @Override
    public void loadData() {
        //余额等信息
        loadPayMethods();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oilmanage;
    }

    //数据监听
    public BaseView presenterView = new BaseView() {
        @Override
        public void onMessage(String tag, String msg) {
        }

        @Override
        public void onSuccess(String tag, Object obj) {
            // Success replies with any other tag are ignored.
            if (tag.equals(oilPresenter.payMethodTag))
                showBalance(obj);
        }

        @Override
        public void onFailure(String tag, String msg) {
            showToast(msg);
        }

        @Override
        public void onError(String tag, NetObserver.Error error) {
            int code = error.code;
            // An unauthorized error shows no toast and is passed only to the token handler.
            if (code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.handleTokenInvalid();
                return;
            }
            // A server message is shown as is. Any other error puts the numeric code in front of
            // the message as text, so code 7 with message "x" shows "7x".
            String errorInfo = code == HttpNetException.SERVER_MESSAGE ? error.message : error.code + error.message;
            showToast(errorInfo);
        }
    };

    //获取支付方式信息
    private void loadPayMethods() {
        oilPresenter.getPayMethods();
    }

    //余额展示
    private void showBalance(Object obj) {
        // An empty reply leaves the balance text as the layout set it.
        if (ObjectUtils.isEmpty(obj))
            return;

        PayMethodRespBean.QueryResultBean.EntityBean bean = (PayMethodRespBean.QueryResultBean.EntityBean) obj;

        // Only the oil and gas available balance from the reply is written to the screen.
        tvAccountbalancescontent.setText(bean.getOilGasAvailableBalance());

    }

    @Override
    public void onRightImageClick() {
        super.onRightImageClick();

        showOilManagePop();
    }

    //显示右上角弹框
    private void showOilManagePop() {
        oilManagePop = new PopOilManage(this, true);
        // Anchors the popup below the top title view, shifted horizontally by the given x offset.
        oilManagePop.showAsDropDown(findViewById(R.id.activity_oilmanage_toptitle), 702, 0);
        // The shade is shown here and hidden again by the dismiss listener set below.
        alphaView.setVisibility(View.VISIBLE);

        // Scanning opens with the oil flag set; any other type only dismisses.
        oilManagePop.setSelectItemListener(number -> {
            // TYPE_TRANSACTION_RECORDS, TYPE_SCAN and TYPE_PAYCODE each open a screen; any other
            // number only closes the popup.
            switch (number) {
                case PopOilManage.TYPE_TRANSACTION_RECORDS:
                    //跳转至交易记录
                    ActivityUtils.startActivity(ActivityOilTransactionRecords.class);
                    break;
                case PopOilManage.TYPE_SCAN:
                    //扫码加油
                    Intent intent = new Intent(this, ActivityScanQrCode.class);
                    // The scan screen receives "HJZYDRIVER_ISOILSCAN" set to true.
                    intent.putExtra("HJZYDRIVER_ISOILSCAN", true);
                    ActivityUtils.startActivity(intent);
                    break;
                case PopOilManage.TYPE_PAYCODE:
                    //闪付二维码
                    ActivityUtils.startActivity(ActivityOilPayCode.class);
                    break;

            }
            // Runs after every selection, whether or not a case matched.
            oilManagePop.dismiss();
        });
        // INVISIBLE hides the shade but keeps its layout space.
        oilManagePop.setOnDismissListener(() -> alphaView.setVisibility(View.INVISIBLE));
    }

    @Override
    public void onLeftTitleClick() {
        ActivityUtils.finishActivity(this);
    }

    @OnClick({R.id.activity_oilmanage_btn_oiling, R.id.activity_oilmanage_btn_recharge})
    public void onViewClicked(View view) {
        Intent intent;
        // Both buttons are routed here, so the view ID is what tells them apart.
        switch (view.getId()) {
            case R.id.activity_oilmanage_btn_oiling:
                intent = new Intent(this, ActivityMainPage.class);
                // Opens the main page with tab index 2, passed under
                // "HJZYDRIVER_MAINPAGE_TABINDEX".
                intent.putExtra("HJZYDRIVER_MAINPAGE_TABINDEX", 2);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.activity_oilmanage_btn_recharge:
                ActivityUtils.startActivity(ActivityRecharge.class);
                break;
        }
    }
}
