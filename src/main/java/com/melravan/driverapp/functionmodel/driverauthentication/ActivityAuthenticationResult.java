/*
 * Shows the outcome of a driver or vehicle authentication submission and decides where the user
 * goes next. initData turns the page code passed in the intent into a title and keeps that title
 * in page. That title then picks the result text in updateResultView and the screens closed by
 * onBackClick and finishFlow. Tapping the phone icon or number asks for the call permission, and
 * the number is dialled only when onPermissionAllowed is called back.
 */
package com.melravan.driverapp.functionmodel.driverauthentication;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.functionmodel.camera.ActivityIdCardPhotographEntrance;
import com.melravan.driverapp.functionmodel.login.ActivityLogin;
import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;
import com.melravan.driverapp.functionmodel.my.carmanagement.ActivityAddCar;
import com.melravan.driverapp.functionmodel.my.carmanagement.ActivityCarSearch;
import com.melravan.driverapp.functionmodel.my.drivermanagement.ActivityDriverManagementEntrance;
import com.melravan.driverapp.functionmodel.verificationcode.ActivityVerificationCode;
import com.melravan.driverapp.utils.HuiJieStringUtils;

public class ActivityAuthenticationResult extends BaseVerticalActivity {
    //头部标题
    public String page = "";
    //司机注册页面的司机姓名
    public String driverName = "";

    @BindView(R.id.activity_authenticationresult_iv_phone)
    public ImageView           ivPhone;        //图标
    @BindView(R.id.activity_authenticationresult_tv_phonenumber)
    public TextView            tvPhonenumber;  //客服电话号码
    @BindView(R.id.activity_authenticationresult_btn_finish)
    public Button              btnFinish;      //完成按钮
    @BindView(R.id.activity_authenticationresult_tv_authenticationresult)
    public TextView            tvAuthenticationresult;    //认证结果描述
    @BindView(R.id.activity_authenticationresult_tv_authenticationstate)
    public TextView            tvAuthenticationstate;    //认证状态描述
    @BindView(R.id.activity_authenticationresult_iv_logo)
    public ImageView           ivLogo;    //认证状态图标
    @BindView(R.id.activity_authenticationresult_cl_customertelephone)
    public LinearLayout           clCustomertelephone;    //客服电话布局

    /**
     * Both refusal callbacks only tell the user why the call cannot be made, then return what the
     * base class returns.
     */
    @Override
    public String onPermissionRefused(String permission) {
        showToast("您拒绝了打电话的权限，无法拨打客服电话！");
        return super.onPermissionRefused(permission);
    }

    @Override
    public String onPermissionDeniedForever(String permission) {
        showToast("您拒绝了打电话的权限，无法拨打客服电话！");
        return super.onPermissionDeniedForever(permission);
    }

    /**
     * 开启Android危险权限
     * 拨打客服电话
     */
    private void callCustomerService() {
        // Only asks for the permission; the dial happens in onPermissionAllowed, so nothing is
        // dialled if the permission is refused.
        requestPermissions(callPhonePermissions);
    }

    @Override
    public String onPermissionAllowed(String permission) {
        // Opens the dialer with the customer service number taken from the string resources.
        PhoneUtils.dial(getResources().getString(R.string.CustomerTelephone));
        return super.onPermissionAllowed(permission);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authenticationresult;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before updateResultView, which writes to the bound views; it matches
        // the titles that initData stores in page, so its text depends on initData having run
        // first.
        ButterKnife.bind(this);
        updateResultView();

    }

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
    }

    @OnClick({R.id.activity_authenticationresult_iv_phone, R.id.activity_authenticationresult_tv_phonenumber, R.id.activity_authenticationresult_btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_authenticationresult_iv_phone:
            case R.id.activity_authenticationresult_tv_phonenumber:
                callCustomerService();
                break;
            case R.id.activity_authenticationresult_btn_finish:
                finishFlow();

                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Both extras are null when missing; a null page makes the switch below throw
        // NullPointerException.
        page = getIntent().getStringExtra("HJZYDRIVER_PAGE");
        driverName = getIntent().getStringExtra("HJZYDRIVER_DRIVERNAME");
        setBackTitle(true, "");

        // Maps each page code to its title, e.g. HJZYDRIVER_PAGE_ADDCAR becomes 车辆认证提交; an unknown
        // code is kept as is and shown as the title, and no later switch matches it.
        switch (page) {
            case "HJZYDRIVER_PAGE_AUTH":
                page = "司机认证提交";
                break;

            case "HJZYDRIVER_PAGE_ADDCAR":
                page = "车辆认证提交";
                break;

            case "HJZYDRIVER_PAGE_ADDOLDDRIVER":
                page = "司机认证结果";
                break;

            default:
                break;
        }

        setCenterTitle(page);
    }

    @Override
    public void onBackClick() {
        // The vehicle flow closes the add-car and car-search screens, and both driver flows reopen
        // driver management; every case then closes this screen.
        switch (page) {
            case "车辆认证提交":
                ActivityUtils.finishActivity(ActivityAddCar.class);
                ActivityUtils.finishActivity(ActivityCarSearch.class);
                break;

            case "司机认证提交":
            case "司机认证结果":
                ActivityUtils.startActivity(ActivityDriverManagementEntrance.class);
                break;

            default:
                break;
        }

        ActivityUtils.finishActivity(ActivityAuthenticationResult.class);
    }

    /**
     * 点击完成按钮后的页面跳转
     */
    private void finishFlow() {
        // The vehicle case closes the car screens, a new driver submission opens the main page,
        // and an added existing driver closes the photo, authentication, verification and login
        // screens before opening the main page; any other title just closes this screen.
        switch (page) {
            case "车辆认证提交":
                ActivityUtils.finishActivity(ActivityAddCar.class);
                ActivityUtils.finishActivity(ActivityCarSearch.class);
                break;

            case "司机认证提交":
                ActivityUtils.startActivity(ActivityMainPage.class);
                ActivityUtils.finishActivity(ActivityAuthenticationResult.class);
                break;
            case "司机认证结果":
                ActivityUtils.finishActivity(ActivityIdCardPhotographEntrance.class);
                ActivityUtils.finishActivity(ActivityDriverAuthentication.class);
                ActivityUtils.finishActivity(ActivityVerificationCode.class);
                ActivityUtils.finishActivity(ActivityLogin.class);
                ActivityUtils.startActivity(ActivityMainPage.class);
                break;
        }

        ActivityUtils.finishActivity(ActivityAuthenticationResult.class);
    }

    /**
     * 更新认证结果视图
     */
    private void updateResultView() {
        // Both submission cases fill the same string template with the item name; the added-driver
        // case also swaps the icon and state text and hides the phone row. Any other title keeps
        // the layout's defaults.
        switch (page) {
            case "车辆认证提交":
                String carTitle = HuiJieStringUtils.format(getResources().getString(R.string.Title_FinishSubmitDriver), new Object[]{"车辆信息"});
                tvAuthenticationresult.setText(carTitle);
                break;

            case "司机认证提交":
                String driverTitle = HuiJieStringUtils.format(getResources().getString(R.string.Title_FinishSubmitDriver), new Object[]{"司机信息"});
                tvAuthenticationresult.setText(driverTitle);
                break;

            case "司机认证结果":
                ivLogo.setImageResource(R.mipmap.ic_olddriver);
                tvAuthenticationstate.setText("司机添加成功");
                String successTitle = "恭喜您，" + driverName + "司机已经添加成功";
                tvAuthenticationresult.setText(successTitle);
                setCustomerPhoneVisible(false);

                break;
        }
    }

    /**
     * 设置客服电话可见或不可见
     *
     * @param visible true 可见；false 不可见
     */
    private void setCustomerPhoneVisible(boolean visible) {
        if (visible) {
            clCustomertelephone.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the row's space in the layout, unlike GONE, so the content below
            // does not move up.
            clCustomertelephone.setVisibility(View.INVISIBLE);
        }
    }
}
