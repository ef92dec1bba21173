/*
 * A single screen where the driver enters a six-digit SMS code, and the "HJZYDRIVER_PAGE" extra
 * decides what the code is used for: login, registration, real-name authentication, adding an old
 * driver, binding a bank card, resubmitting a failed authentication, or authenticating an
 * old-system driver. initData reads the extras. initViews creates three presenters that share one
 * callback, and may send a code right away. onCreate wires up code entry and starts a 60-second
 * resend lock. Every request result comes back through viewCallback.onSuccess, which picks a
 * handler by request tag; the handlers write login state into Constant fields and SPUtils and open
 * the next screen. initViews uses page and phone, so the extras have to be read before it runs.
 */
package com.melravan.driverapp.functionmodel.verificationcode;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseLoginVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.BindBankCardReq;
import com.melravan.driverapp.bean.own.DriverAuthReqBean;
import com.melravan.driverapp.bean.own.GetVcodeBychangeAuthFailDriverRespBean;
import com.melravan.driverapp.bean.own.JwtAccessTokenBean;
import com.melravan.driverapp.bean.own.JwtRespBean;
import com.melravan.driverapp.bean.own.RegisteredRespBean;
import com.melravan.driverapp.customview.customview.SixVerifyCodeView;
import com.melravan.driverapp.functionmodel.camera.ActivityIdCardPhotographEntrance;
import com.melravan.driverapp.functionmodel.driverauthentication.ActivityAuthenticationResult;
import com.melravan.driverapp.functionmodel.driverauthentication.ActivityDriverAuthentication;
import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;
import com.melravan.driverapp.functionmodel.my.drivermanagement.ActivityDriverDetail;
import com.melravan.driverapp.functionmodel.my.mypurse.view.ActivityAddBankCard;
import com.melravan.driverapp.functionmodel.my.mypurse.view.ActivityMyBankCard;
import com.melravan.driverapp.functionmodel.my.selfinfo.ActivitySelfInfo;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.BankInfoPresenter;
import com.melravan.driverapp.presenter.DriverAuthPresenter;
import com.melravan.driverapp.presenter.LoginPresenter;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.HuiJieStringUtils;
import com.melravan.driverapp.utils.JwtUtils;

public class ActivityVerificationCode extends BaseLoginVerticalActivity {
    @BindView(R.id.activity_verificationcode_tv_countdown)
    public TextView tvCountdown;
    @BindView(R.id.activity_verificationcode_tv_sendmsg)
    public TextView tvSendmsg;
    @BindView(R.id.activity_verificationcode_inputverificationcode)
    public SixVerifyCodeView viewInputCode;
    public CountDownTimer countDownTimer;

    /**
     * 60000 ms locks the resend button for one minute. Each tick shows the remaining time divided
     * by intervalMillis, so 42300 ms left shows 42.
     */
    public int totalMillis = 1000 * 60;//倒计时1分钟
    public int intervalMillis = 1000;//1秒
    public LoginPresenter loginPresenter;
    public String phone;   //手机号
    /**
     * initData replaces this with the intent extra. Both onCodeInput and navigateAfterLogin switch
     * on it.
     */
    public String page = "";//页面标识
    public String driverId;//审核出错的驾驶员id
    public boolean userAuth;//是否审核
    public DriverAuthPresenter driverAuthPresenter;
    public BindBankCardReq bankCardReq;
    /**
     * Filled in by onFlowIdReceived after the resubmit-code request answers, and sent back by both
     * resubmit calls.
     */
    public String flowId = "";//获取到的flow id
    public DriverAuthReqBean.driverString driverInfo;//驾驶员实名认证信息
    public BankInfoPresenter bankInfoPresenter;
    //事件监听回调
    public BaseView viewCallback = new BaseView() {
        @Override
        public void onSuccess(String tag, Object entity) {
            // After registration, the returned id is stored as driverId, userId, token and
            // walletId. The user is marked logged in but not authenticated, and the authentication
            // screen opens while this screen stays open.
            if (tag.equals(loginPresenter.registeredTag)) {
                RegisteredRespBean.QueryResultBean.EntityBean data = (RegisteredRespBean.QueryResultBean.EntityBean) entity;

                //保存驾驶员Id和jtiToken到静态变量
                Constant.driverId = data.getId();
                Constant.userId = data.getId();
                // A chained assignment: walletId gets the id first, then token gets the same
                // value.
                Constant.token = Constant.walletId = data.getId();
                SPUtils.getInstance().put("userId", data.getId());
                Constant.jtiToken = data.getJtiToken();
                SPUtils.getInstance().put("jtiToken", data.getJtiToken());

                SPUtils.getInstance().put("HJZYDRIVER_USERISAUTH", false);
                //保存登录状态
                SPUtils.getInstance().put("HJZYDRIVER_ISLOGIN", true);

                Intent intent = new Intent(ActivityVerificationCode.this, ActivityDriverAuthentication.class);
                intent.putExtra("HJZYDRIVER_USERISAUTH", false);
                //设置非第一次登陆状态，下次自动登陆更方便
                SPUtils.getInstance().put("HJZYDRIVER_ISFIRSTLOGIN", false);
                ActivityUtils.startActivity(intent);
            }
            // Acts only when the result's string form is "0"; any other value does nothing here.
            // The screens of the authentication flow are closed, the audit status "0" and the
            // authenticated flag are saved, and the result screen opens.
            if (tag.equals(driverAuthPresenter.getLoginCodeTag)&& String.valueOf(entity).equals("0")){
                ActivityUtils.finishActivity(ActivityVerificationCode.class);
                ActivityUtils.finishActivity(ActivityIdCardPhotographEntrance.class);
                ActivityUtils.finishActivity(ActivityDriverAuthentication.class);
                Intent intent = new Intent(ActivityVerificationCode.this,ActivityAuthenticationResult.class);
                SPUtils.getInstance().put("HJZYDRIVER_USERISAUTH", true);
                SPUtils.getInstance().put("HJZYDRIVER_AUDITSTATUS", "0");
                SPUtils.getInstance().put("HJZYDRIVER_ISLOGIN", true);
                SPUtils.getInstance().put("HJZYDRIVER_ISFIRSTLOGIN", false);
                intent.putExtra("HJZYDRIVER_PAGE", "HJZYDRIVER_PAGE_AUTH");
                ActivityUtils.startActivity(intent);
            }
            // The detail screen for the driverId from the extra opens, then the authentication
            // screen and this screen close.
            if (tag.equals(driverAuthPresenter.addOldDriverTag)) {
                Intent intent = new Intent(ActivityVerificationCode.this, ActivityDriverDetail.class);
                intent.putExtra("HJZYDRIVER_DRIVERID", driverId);
                ActivityUtils.startActivity(intent);
                ActivityUtils.finishActivity(ActivityDriverAuthentication.class);
                ActivityUtils.finishActivity(ActivityVerificationCode.this);
            }
            // Login takes two steps: the login result is a token that onAccessTokenReceived
            // exchanges through getUserJwt, and that answer comes back under userJwtTag and is
            // handled by onTokenReceived.
            if (tag.equals(loginPresenter.userLoginTag)) {
                onAccessTokenReceived(entity);
            }
            if (tag.equals(loginPresenter.userJwtTag)) {
                onTokenReceived(entity);
            }
            if (loginPresenter.sendVerifyCodeTag.equals(tag)) {
                onCodeSent(entity);
            }
            if (bankInfoPresenter.bindCardTag.equals(tag)) {
                onBankCardAdded(entity);
            }
            if (driverAuthPresenter.getOcrVerifyCodeTag.equals(tag)) {
                onRealNameCodeSent(entity);
            }
            if (driverAuthPresenter.changeAuthFailDriverTag.equals(tag)) {
                onChangeAuthFailSubmitted(entity);
            }
            if (driverAuthPresenter.changeOwnAuthFailDriverTag.equals(tag)) {
                onSelfInfoChanged(entity);
            }

            if (driverAuthPresenter.getVcodeBychangeAuthFailDriverTag.equals(tag)) {
                onFlowIdReceived(entity);
            }
            if (loginPresenter.authOldSystemDriverTag.equals(tag)) {
                onLoginSuccess(entity);
            }

        }

        @Override
        public void onError(String tag, NetObserver.Error error) {
            //token失效，重新登录
            if (error.code == HttpNetException.UNAUTHORIZED) {
                // Returning here means no toast is shown for an expired session.
                ErrorUtils.handleUnauthorized();
                return;
            }
            //接口返回的消息
            String message = "";
            // Server messages are shown as they are. Any other error shows its code followed
            // directly by its message, so code 404 with "Not Found" shows "404Not Found".
            if (error.code == HttpNetException.SERVER_MESSAGE) {
                message = error.message;
            } else {
                message = error.code + error.message;
            }
            showToast(message);
        }

        @Override
        public void onFailure(String tag, String string) {
            showToast(string);
        }

        @Override
        public void onMessage(String tag, String string) {
            showToast(string);
        }

    };

    /**
     * 发送验证码的回调，无需处理
     */
    private void onCodeSent(Object entity) {
    }

    /**
     * 登录，校验验证码是否正确
     */
    private void logIn(String phone, String code) {
        loginPresenter.userLogin(phone, code);
    }

    /**
     * 注册，校验验证码是否正确
     *
     * @param phone 手机号
     * @param code  验证码
     */
    private void registerWithCode(String phone, String code) {
        loginPresenter.register(phone, code);
    }

    /**
     * 重新获取accesstoken
     */
    private void loginByToken(String refreshToken) {
        loginPresenter.getUserJwt(refreshToken);
    }

    /**
     * 实例化网络请求相关参数
     */
    @Override
    public void initViews() {
        // The presenters are created here, and onSuccess reads their tags, so results can only be
        // handled after this has run.
        loginPresenter = new LoginPresenter();
        //设置view的回调
        loginPresenter.setView(viewCallback);
        driverAuthPresenter = new DriverAuthPresenter();
        //设置view的回调
        driverAuthPresenter.setView(viewCallback);
        bankInfoPresenter = new BankInfoPresenter();
        bankInfoPresenter.setView(viewCallback);
        // The two resubmit pages ask for a code through the flow request, which reads driverInfo
        // from the extra. The real-name and old-system pages send nothing when the screen opens.
        // Every other page sends an SMS to phone right away.
        if ("HJZYDRIVER_PAGE_CHANGEAUTHFAILDRIVER".equals(page) || "HJZYDRIVER_PAGE_OWNCHANGEAUTHFAILDRIVER".equals(page)) {
            requestChangeAuthFailCode();
        }else if ("HJZYDRIVER_PAGE_REALNAMEAUTH".equals(page) || "HJZYDRIVER_PAGE_AUTHOLDSYSTEMDRIVER ".equals(page)){
            //这两个页面进入时不自动发送短信
        }else {
            sendSmsCode(phone);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verificationcode;
    }

    /**
     * 初始化title
     * 初始化参数
     */
    @Override
    public void initData() {
        setBackIcon(true, true);
        phone = getIntent().getStringExtra("HJZYDRIVER_DRIVERPHONE");
        page = getIntent().getStringExtra("HJZYDRIVER_PAGE");
        driverId = getIntent().getStringExtra("HJZYDRIVER_DRIVERID");
        userAuth = getIntent().getBooleanExtra("HJZYDRIVER_USERISAUTH", false);
        // The serializable extras are cast to their bean types, and each is null if the caller did
        // not provide it.
        driverInfo = (DriverAuthReqBean.driverString) getIntent().getSerializableExtra("HJZYDRIVER_OCRDRIVERING");
        bankCardReq = (BindBankCardReq) getIntent().getSerializableExtra("HJZYDRIVER_BINDBANKCARDBEAN");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //验证码输入完成的回调，进行下一步操作
        viewInputCode.setListener(code -> {
            onCodeInput(code);
            return null;
        });
        //开始倒计时
        startCountdown();
        //显示发送成功的提示
        showSendHint();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so its ticks stop updating views after the screen is destroyed.
        // Each presenter is then detached from this screen.
        if (countDownTimer != null) {
            //销毁计时器
            countDownTimer.cancel();
        }
        if (loginPresenter != null) {
            loginPresenter.detachView();
        }
        if (bankInfoPresenter != null) {
            bankInfoPresenter.detachView();
        }
        if (driverAuthPresenter != null) {
            driverAuthPresenter.detachView();
        }
    }

    /**
     * Handles old-system authentication. The entity must be a JWT response: its jti is saved, and
     * the access token is decoded and parsed as JSON to get the id and statuses.
     */
    private void onLoginSuccess(Object entity) {
        if (ObjectUtils.isEmpty(entity)) {
            return;
        }
        JwtRespBean.QueryResultBean.EntityBean data = (JwtRespBean.QueryResultBean.EntityBean) entity;
        //保存jti
        Constant.jtiToken = data.getJti();
        SPUtils.getInstance().put("jtiToken", data.getJti());
        //保存部分参数到SharedPreferences
        JwtAccessTokenBean jwtAccessTokenBean = new Gson().fromJson(JwtUtils.decode(data.getAccessToken()), JwtAccessTokenBean.class);
        saveUserId(jwtAccessTokenBean);
        //直接登陆进入首页
        Intent intent = new Intent();
        intent.setClass(this, ActivityMainPage.class);
        //保存登录状态
        SPUtils.getInstance().put("HJZYDRIVER_ISLOGIN", true);
        //设置非第一次登陆状态，下次自动登陆更方便
        SPUtils.getInstance().put("HJZYDRIVER_ISFIRSTLOGIN", false);
        //是否已认证
        SPUtils.getInstance().put("HJZYDRIVER_USERISAUTH", "1".equals(jwtAccessTokenBean.getAuthStatus()));
        SPUtils.getInstance().put("HJZYDRIVER_AUDITSTATUS", jwtAccessTokenBean.getAuditStatus());
        // All screens are finished before the main page starts, so Back cannot return to login.
        ActivityUtils.finishAllActivities();
        ActivityUtils.startActivity(intent);
    }

    private void showSendHint() {
        //显示验证码已发送到的手机号
        tvSendmsg.setText(HuiJieStringUtils.format(getResources().getString(R.string.VerificationCodeSendMsg), new Object[]{phone}));
    }

    @OnClick({R.id.activity_verificationcode_tv_sendmsg})
    public void onViewClicked() {
        // This is bound to the hint text, but onResendClicked decides by tvCountdown's enabled
        // state.
        onResendClicked();
    }

    @Override
    public void onBackClick() {
        // Finishes every open instance of this screen, not just this one.
        ActivityUtils.finishActivity(ActivityVerificationCode.class);
    }

    /*******************************自有业务*****************************/
    private void onTokenReceived(Object entity) {
        if (ObjectUtils.isEmpty(entity)) {
            return;
        }
        //token保存到静态变量
        JwtRespBean.QueryResultBean.EntityBean data = (JwtRespBean.QueryResultBean.EntityBean) entity;
        //保存jti
        Constant.jtiToken = data.getJti();
        SPUtils.getInstance().put("jtiToken", data.getJti());
        saveUserId(new Gson().fromJson(JwtUtils.decode(data.getAccessToken()), JwtAccessTokenBean.class));
        navigateAfterLogin();
    }

    /**
     * The logged-in driver's id, from the token, for the requests that carry it; the driver's
     * wallet is named by the same id (Constant.token and Constant.walletId).
     */
    private void saveUserId(JwtAccessTokenBean jwtAccessTokenBean) {
        Constant.userId = jwtAccessTokenBean.getId();
        Constant.token = Constant.walletId = Constant.userId;
        SPUtils.getInstance().put("userId", jwtAccessTokenBean.getId());
    }

    private void onAccessTokenReceived(Object entity) {
        if (ObjectUtils.isEmpty(entity)) {
            return;
        }
        // The entity's string form is the token. It is kept in jtiToken until the JWT answer
        // replaces it.
        String token = String.valueOf(entity);
        Constant.jtiToken = token;
        loginByToken(token);
    }

    private void navigateAfterLogin() {
        Intent intent = new Intent();
        // The extras are filled in before the branch, but only the login and authentication cases
        // start an activity with them.
        intent.putExtra("HJZYDRIVER_DRIVERID", Constant.driverId);
        intent.putExtra("HJZYDRIVER_DRIVERPHONE", SPUtils.getInstance().getString("HJZYDRIVER_USERPHONE"));
        intent.putExtra("HJZYDRIVER_PAGE", "HJZYDRIVER_PAGE_AUTH");
        intent.putExtra("HJZYDRIVER_USERISAUTH", userAuth);
        switch (page) {
            case "HJZYDRIVER_PAGE_LOGIN":
                //直接登陆进入首页
                intent.setClass(this, ActivityMainPage.class);
                //保存登录状态
                SPUtils.getInstance().put("HJZYDRIVER_ISLOGIN", true);
                //设置非第一次登陆状态，下次自动登陆更方便
                SPUtils.getInstance().put("HJZYDRIVER_ISFIRSTLOGIN", false);
                // Everything is finished before the main page starts, so it becomes the only
                // screen.
                ActivityUtils.finishAllActivities();
                ActivityUtils.startActivity(intent);

                break;
            case "HJZYDRIVER_PAGE_REGISTER":
                // On the register page only the first-login flag is cleared, and no screen is
                // opened.
                SPUtils.getInstance().put("HJZYDRIVER_ISFIRSTLOGIN", false);
                break;
            case "HJZYDRIVER_PAGE_AUTH":
                //设置已经登陆
                SPUtils.getInstance().put("HJZYDRIVER_ISLOGIN", true);
                //设置非第一次登陆状态，下次自动登陆更方便
                SPUtils.getInstance().put("HJZYDRIVER_ISFIRSTLOGIN", false);
                // The authentication screen opens without this screen being finished.
                intent.setClass(this, ActivityDriverAuthentication.class);
                ActivityUtils.startActivity(intent);
                break;
            default:
                return;
        }
    }

    private void onChangeAuthFailSubmitted(Object entity) {
        if (ObjectUtils.isEmpty(entity)) {
            return;
        }
        // The server's text is shown, then this screen and the photo, authentication and driver
        // detail screens are closed.
        showToast(String.valueOf(entity));
        ActivityUtils.finishActivity(ActivityVerificationCode.class);
        ActivityUtils.finishActivity(ActivityIdCardPhotographEntrance.class);
        ActivityUtils.finishActivity(ActivityDriverAuthentication.class);
        ActivityUtils.finishActivity(ActivityDriverDetail.class);
    }

    private void resendCode(final String phone) {
        // On the real-name page a resend asks for a new code for Constant.driverId; the two
        // resubmit pages request a new flow code; everywhere else it sends an SMS to the value passed in.
        if ("HJZYDRIVER_PAGE_REALNAMEAUTH".equals(page)) {
            resendRealNameCode();
        }else if ("HJZYDRIVER_PAGE_CHANGEAUTHFAILDRIVER".equals(page) || "HJZYDRIVER_PAGE_OWNCHANGEAUTHFAILDRIVER".equals(page)) {
            requestChangeAuthFailCode();
        }else {
        sendSmsCode(phone);}

    }

    /**
     * 实名认证，重新发送短信
     */
    private void resendRealNameCode() {
        // Uses the static Constant.driverId, not the driverId field of this screen.
        driverAuthPresenter.getOcrVerifyCode(Constant.driverId);
    }

    /**
     * 点击了重新获取验证码
     */
    private void onResendClicked() {
        // The enabled state of tvCountdown is checked here, which the countdown turns off while
        // it runs and back on when it finishes.
        if (tvCountdown.isEnabled()) {
            //触发重新计时操作
            countDownTimer.start();
            //发送短信
            resendCode(phone);
        }
    }

    /**
     * 登录或注册，发送短信
     *
     * @param phone 手机号
     */
    private void sendSmsCode(final String phone) {
        // The send type is always "userLogin", including on the register page.
        loginPresenter.sendVerifyCode(phone, "userLogin");
    }

    /**
     * 验证码输入完成的回调
     *
     * @param code 验证码
     */
    private void onCodeInput(String code) {
        // Login and authentication pages share the login request. An unknown page ignores the
        // code.
        switch (page) {
            //直接登录
            case "HJZYDRIVER_PAGE_LOGIN":
            case "HJZYDRIVER_PAGE_AUTH":
                logIn(phone, code);
                break;
            //注册
            case "HJZYDRIVER_PAGE_REGISTER":
                registerWithCode(phone, code);
                break;
            case "HJZYDRIVER_PAGE_REALNAMEAUTH":
                submitRealNameAuthCode(code);
                break;
            //添加老司机
            case "HJZYDRIVER_PAGE_ADDOLDDRIVER":
                submitAddOldDriver(code);
                break;
            //绑定银行卡
            case "HJZYDRIVER_PAGE_ADD_BANK_CARD":
                submitBankCard(code);
                break;
            //提交更换身份证驾照认证失败的驾驶员信息
            case "HJZYDRIVER_PAGE_CHANGEAUTHFAILDRIVER":
                submitChangeAuthFail(code);
                break;
            //提交更换自己身份证、驾照认证失败的驾驶员信息
            case "HJZYDRIVER_PAGE_OWNCHANGEAUTHFAILDRIVER":
                submitOwnChangeAuthFail(code);
                break;
            // This key ends in a space, as the matching check in initViews does, so the caller's
            // extra must include that space to reach this case.
            case "HJZYDRIVER_PAGE_AUTHOLDSYSTEMDRIVER ":
                submitAuthCode(code);
                break;
            default:
                break;
        }
    }

    private void submitAddOldDriver(String code) {
        driverAuthPresenter.addOldDriver(driverId, code);
    }

    private void onFlowIdReceived(Object entity) {
        if (ObjectUtils.isEmpty(entity)) {
            return;
        }
        GetVcodeBychangeAuthFailDriverRespBean.QueryResultBean.EntityBean
                data = (GetVcodeBychangeAuthFailDriverRespBean.QueryResultBean.EntityBean) entity;
        // flowId is read from the JSON text in data under the key "flowId", and it overwrites any
        // earlier value.
        flowId = JsonUtils.getString(data.getData(), "flowId");
    }

    private void requestChangeAuthFailCode() {
        // Reads the name, licence and telephone from driverInfo, so this only works on pages whose
        // caller passed the OCR extra.
        driverAuthPresenter.getVcodeBychangeAuthFailDriver(driverInfo.getDriverName(), driverInfo.getDrivingLicense(), driverInfo.getTelephone());
    }
    private void submitAuthCode(String code) {
        // Sends the driverId from the extra together with the logged-in Constant.userId.
        loginPresenter.authOldSystemDriver(driverId, code,Constant.userId);
    }
    private void submitChangeAuthFail(String code) {
        // flowId has to have arrived from the code request before the code is entered; until then
        // it keeps its initial value.
        driverAuthPresenter.changeAuthFailDriver(driverId, code, flowId, driverInfo);
    }

    private void submitOwnChangeAuthFail(String code) {
        driverAuthPresenter.changeOwnAuthFailDriver(driverId, code, flowId, driverInfo);
    }

    private void submitBankCard(String code) {
        // Every card field comes from the bean passed by the caller; only the code is added here.
        bankInfoPresenter.bindBankCard(bankCardReq.getWalletId(), bankCardReq.getBank(), bankCardReq.getBankCardNumber(), bankCardReq.getBankUrl(), bankCardReq.getAccountHolderName(), bankCardReq.getIdcard(), bankCardReq.getMobile(), bankCardReq.getBankLogo(), bankCardReq.getBankColour(), code);
    }
    private void submitRealNameAuthCode(String code) {
        // Uses the static Constant.flowId, not this screen's flowId field.
        driverAuthPresenter.getLoginCode(Constant.flowId,code,driverInfo);
    }

    private void onBankCardAdded(Object entity) {
        if (ObjectUtils.isEmpty(entity)) {
            return;
        }
        // On success, the text is shown, the card list opens, and the add-card screen and this
        // screen are closed.
        showToast(String.valueOf(entity));
        ActivityUtils.startActivity(ActivityMyBankCard.class);
        ActivityUtils.finishActivity(ActivityAddBankCard.class);
        ActivityUtils.finishActivity(this);
    }

    private void onRealNameCodeSent(Object entity) {
        if (ObjectUtils.isEmpty(entity)) {
            return;
        }
        // The real-name resend result is only shown as a toast.
        showToast(String.valueOf(entity));
    }

    private void onSelfInfoChanged(Object entity) {
        if (ObjectUtils.isEmpty(entity)) {
            return;
        }
        // Closes this screen, the authentication screen and the self-info screen.
        showToast(String.valueOf(entity));
        ActivityUtils.finishActivity(ActivityVerificationCode.class);
        ActivityUtils.finishActivity(ActivityDriverAuthentication.class);
        ActivityUtils.finishActivity(ActivitySelfInfo.class);
    }

    /**
     * 倒计时
     */
    private void startCountdown() {
        countDownTimer = new CountDownTimer(totalMillis, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The disabled style is set again on every tick, so tvCountdown stays enabled
                // until the first tick.
                tvCountdown.setTextColor(getResources().getColor(R.color.Grey_999999));
                tvCountdown.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                tvCountdown.setEnabled(false);
                tvCountdown.setText((millisUntilFinished / intervalMillis) + "秒后重试");
            }

            @Override
            public void onFinish() {
                tvCountdown.setTextColor(getResources().getColor(R.color.colorWhite));
                tvCountdown.setEnabled(true);
                tvCountdown.setText(getResources().getString(R.string.Resend));
                // Only onFinish sets the drawable. onTick's background colour replaces it when the
                // countdown is restarted.
                tvCountdown.setBackground(getDrawable(R.drawable.btn_selector_blue_circular19));
            }
        };
        countDownTimer.start();
    }

}
