/*
 * Shows a centered XPopup dialog that sends an SMS verification code to a phone number and returns
 * the code the user types. Creation binds the views; onShow fills in the phone text, builds a
 * LoginPresenter wired to the baseView callbacks, starts a 60 second resend countdown and asks for
 * the first code. The code input stores each finished code in verificationCode, and the confirm
 * button hands it to the IoilVcode callback and closes the dialog. The countdown label doubles as
 * the resend button, and it only works once the timer has finished.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.customview.customview.SixVerifyCodeView;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.LoginPresenter;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.HuiJieStringUtils;
import com.melravan.driverapp.utils.ToastUtil;
import com.lxj.xpopup.core.CenterPopupView;

public class PopOilVerificationCode extends CenterPopupView {
    @Override
    public int getImplLayoutId() {
        return R.layout.pop_oilverificationcode;
    }

    @BindView(R.id.pop_oilverificationcode_tv_phone)
    public TextView tvPhone;
    @BindView(R.id.activity_verificationcode_inputverificationcode)
    public SixVerifyCodeView viewCode;
    @BindView(R.id.pop_oilverificationcode_tv_countdown)
    public TextView tvCountdown;
    @BindView(R.id.pop_oilverificationcode_btn_comfirm)
    public Button btnComfirm;
    /**
     * Null until onShow runs initPresenter; sendCode uses it without a check, so sendCode must not
     * run earlier.
     */
    public LoginPresenter presenter;
    public String phone;
    /**
     * Set only by the code input listener; stays null until the user finishes entering a code,
     * which the confirm handler treats as empty.
     */
    public String verificationCode;
    /**
     * Made in createCountDownTimer and started at once; resendCode restarts this same timer.
     */
    public CountDownTimer countDownTimer;
    /**
     * 60000 ms is a 60 second countdown with 1000 ms ticks.
     */
    public int countdownMillis = 60000;
    public int countdownInterval = 1000;
    public IoilVcode callback;

    public interface IoilVcode {
        void onCodeConfirmed(String code);
    }

    public PopOilVerificationCode(@NonNull Context context, String phone, IoilVcode callback) {
        super(context);
        this.phone = phone;
        this.callback = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fields are bound here, before onShow() runs and reads them.
        ButterKnife.bind(this, getPopupContentView());
    }

    private void setContent(String phone) {
        // Fills the string resource's placeholder with the phone number by way of
        // HuiJieStringUtils.format.
        tvPhone.setText(HuiJieStringUtils.format(getResources().getString(R.string.VerificationCodeSendMsg), new Object[]{phone}));
    }

    /**
     * Receives the presenter's results; onSuccess and onMessage do nothing, so a successful send
     * shows no feedback beyond the running countdown.
     */
    public BaseView baseView = new BaseView() {
        @Override
        public void onSuccess(String tag, Object data) {

        }

        @Override
        public void onError(String tag, NetObserver.Error error) {
            // An unauthorized code goes to the shared unauthorized handler and shows no toast; a
            // server message is shown as is.
            if (error.code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.handleUnauthorized();
            } else {
                if (error.code == HttpNetException.SERVER_MESSAGE) {
                    ToastUtil.showToast(error.message);
                } else {
                    // Other errors show the code followed directly by the message with no
                    // separator, for example code 500 and message "x" gives "500x".
                    ToastUtil.showToast(error.code + error.message);
                }
            }
        }

        @Override
        public void onMessage(String tag, String msg) {

        }

        @Override
        public void onFailure(String tag, String msg) {
            ToastUtil.showToast(msg);
        }
    };

    /**
     * A null or empty phone skips the request, while the countdown already started in onShow keeps
     * running.
     */
    private void sendCode(String phone) {
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        // The second argument selects the login purpose for the sent code.
        presenter.sendVerifyCode(phone, "userLogin");
    }

    /**
     * onTick disables the countdown label and onFinish enables it again, so this only sends a new
     * code after the previous countdown has ended; a tap while counting does nothing.
     */
    private void resendCode() {
        if (tvCountdown.isEnabled()) {
            // Restarting the timer before sending disables the label again on the next tick,
            // blocking another resend for 60 seconds.
            countDownTimer.start();
            sendCode(phone);
        }
    }

    private void createCountDownTimer() {
        countDownTimer = new CountDownTimer(countdownMillis, countdownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCountdown.setTextColor(getResources().getColor(R.color.Grey_999999));
                tvCountdown.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                tvCountdown.setEnabled(false);
                // Integer division gives whole seconds, truncated: with 59400 ms left and a 1000
                // ms interval it shows 59 followed by the retry text.
                tvCountdown.setText(millisUntilFinished/countdownInterval+"秒后重试");
            }

            @Override
            public void onFinish() {
                tvCountdown.setTextColor(getResources().getColor(R.color.colorWhite));
                tvCountdown.setEnabled(true);
                tvCountdown.setText(getResources().getString(R.string.Resend));
                // The enabled look is set by a white text color plus a blue rounded background,
                // replacing the white background that each tick sets.
                tvCountdown.setBackground(getResources().getDrawable(R.drawable.btn_selector_blue_circular19));
            }
        }.start();
    }

    private void initPresenter() {
        presenter = new LoginPresenter();
        presenter.setView(baseView);
    }

    private void initCodeInput() {
        // Runs when the code view reports a code; it stores it and closes the soft keyboard, and
        // confirm reads it later.
        viewCode.setListener(code -> {
            verificationCode = code;
            KeyboardUtils.hideSoftInput(this);
            return null;
        });
    }


    @OnClick({R.id.pop_oilverificationcode_btn_comfirm, R.id.pop_oilverificationcode_tv_countdown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pop_oilverificationcode_btn_comfirm:
                // An empty code keeps the dialog open with a prompt to enter one; only a stored
                // code reaches the callback.
                if (StringUtils.isEmpty(verificationCode)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                if (callback != null) {
                    callback.onCodeConfirmed(verificationCode);
                }
                // Dismisses after the callback, even when callback is null, so a confirmed code
                // always closes the dialog.
                dismiss();
                break;
            case R.id.pop_oilverificationcode_tv_countdown:
                resendCode();
                break;
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        setContent(phone);
        // The presenter must exist before the code is sent, and the timer is started here, so the first code
        // goes out with the countdown already running.
        initPresenter();
        createCountDownTimer();
        initCodeInput();
        sendCode(phone);
    }
}
