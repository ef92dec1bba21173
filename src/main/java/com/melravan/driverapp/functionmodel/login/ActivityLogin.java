/*
 * The driver's entry point for phone-number login. initData binds the views with ButterKnife, so
 * it must run before initViews, which reads etPhonenumber. initViews creates the presenter and
 * wires its results to viewCallback. A login tap validates and stores the number and asks the
 * presenter whether that driver exists. The answer returns through viewCallback, keyed by tag, and
 * openNextPage picks the next screen from it.
 */
package com.melravan.driverapp.functionmodel.login;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseLoginVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.AuthDriverIsExitRespBean;
import com.melravan.driverapp.functionmodel.register.ActivityRegisterAgreement;
import com.melravan.driverapp.functionmodel.verificationcode.ActivityVerificationCode;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.LoginPresenter;
import com.melravan.driverapp.utils.ErrorUtils;

/**
 * 注释：手机号登录。校验手机号，查询司机是否存在，再进入验证码登录或注册协议。
 */
public class ActivityLogin extends BaseLoginVerticalActivity {
    @BindView(R.id.activity_login_et_phonenumber)
    public EditText etPhonenumber;
    @BindView(R.id.activity_login_btn_login)
    public Button btnLogin;
    @BindView(R.id.activity_login_tv_agreement)
    public TextView tvAgreement;
    @BindView(R.id.activity_login_cl_agreement)
    public ConstraintLayout clAgreement;

    /**
     * Created in initViews and detached in onDestroy. Every reply it gives lands in viewCallback.
     */
    public LoginPresenter loginPresenter;
    /**
     * Set on each valid login tap. openNextPage forwards this value, not the field's current text.
     */
    public String phone;

    public BaseView viewCallback = new BaseView() {
        @Override
        public void onSuccess(String tag, Object data) {
            // Only the driver-exists lookup is acted on; other tags are ignored. The data may be
            // null, which openNextPage treats as an unregistered phone.
            if (loginPresenter.authDriverIsExitTag.equals(tag)) {
                openNextPage((AuthDriverIsExitRespBean.QueryResultBean.EntityBean) data);
            }
        }

        @Override
        public void onFailure(String tag, String msg) {
            showToast(msg);
        }

        @Override
        public void onError(String tag, NetObserver.Error error) {
            // Unauthorized replies go to the shared handler and show no toast.
            if (error.code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.handleUnauthorized();
                return;
            }
            // A server message is shown as-is. Any other error shows its code joined directly to
            // the message, e.g. code 500 with "timeout" gives "500timeout".
            showToast(error.code == HttpNetException.SERVER_MESSAGE ? error.message : error.code + error.message);
        }

        @Override
        public void onMessage(String tag, String msg) {
            showToast(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        setBackIcon(true, true);
        setCenterTitle("登录");
    }

    @Override
    public void initViews() {
        loginPresenter = new LoginPresenter();
        loginPresenter.setView(viewCallback);
        // Prefills the number stored under the same key by the last valid login tap.
        etPhonenumber.setText(SPUtils.getInstance().getString("HJZYDRIVER_USERPHONE"));
        // setForegroundColor applies only to the span appended just before it, so only the
        // bracketed agreement title turns blue.
        SpanUtils.with(tvAgreement)
                .append("登录即表示您已阅读并同意")
                .append("《用户协议》").setForegroundColor(getResources().getColor(R.color.Blue_0084FF))
                .create();
    }

    @OnClick(R.id.activity_login_btn_login)
    public void onViewClicked() {
        // Trimmed so that surrounding spaces neither fail the format check nor get stored.
        phone = etPhonenumber.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入手机号！");
            return;
        }
        // Uses the utility library's exact mobile-number pattern. A number of the wrong length or
        // prefix stops here with a toast.
        if (!RegexUtils.isMobileExact(phone)) {
            showToast("请输入正确的手机号！");
            return;
        }
        // Saved before the request, so the number is prefilled next time even if the lookup fails.
        SPUtils.getInstance().put("HJZYDRIVER_USERPHONE", phone);
        loginPresenter.authDriverIsExit(phone);
    }

    /**
     * A new phone registers through the agreement; a registered driver logs in with an SMS code; a
     * driver of the old system authorises the login with an SMS code.
     */
    private void openNextPage(AuthDriverIsExitRespBean.QueryResultBean.EntityBean driver) {
        // No record, or driver status "0", means the phone is not registered. Only the register
        // agreement opens, with no phone passed.
        if (driver == null || "0".equals(driver.getDriverStatus())) {
            ActivityUtils.startActivity(ActivityRegisterAgreement.class);
            return;
        }
        // The auth flag is both stored and put on the intent, so the code screen and later screens
        // see the same value.
        SPUtils.getInstance().put("HJZYDRIVER_USERISAUTH", "1".equals(driver.getAuthStatus()));
        Intent intent = new Intent(this, ActivityVerificationCode.class);
        intent.putExtra("HJZYDRIVER_DRIVERPHONE", phone);
        intent.putExtra("HJZYDRIVER_DRIVERID", driver.getId());
        intent.putExtra("HJZYDRIVER_USERISAUTH", "1".equals(driver.getAuthStatus()));
        // Driver status "2" opens the old-system authorisation flow. Any other status, such as
        // "1", opens the normal code login.
        intent.putExtra("HJZYDRIVER_PAGE", "2".equals(driver.getDriverStatus()) ? "HJZYDRIVER_PAGE_AUTHOLDSYSTEMDRIVER " : "HJZYDRIVER_PAGE_LOGIN");
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy, so replies that arrive later no longer reach
        // viewCallback.
        loginPresenter.detachView();
    }
}
