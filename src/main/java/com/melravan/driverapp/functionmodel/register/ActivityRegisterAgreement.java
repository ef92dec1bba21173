/*
 * Shows the bundled agreement page in a WebView and keeps the agree button disabled for a short
 * countdown before it can be used. initData binds the views and starts the timer, initViews
 * configures the WebView and loads the page, and onViewClicked routes the two buttons. Agreeing
 * opens ActivityVerificationCode for the registration flow with values read from SPUtils. Refusing
 * asks for confirmation and then closes this screen.
 */
package com.melravan.driverapp.functionmodel.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseLoginVerticalActivity;
import com.melravan.driverapp.functionmodel.verificationcode.ActivityVerificationCode;
import com.melravan.driverapp.utils.PopUtils;

/**
 * 注释：注册协议确认
 */

public class ActivityRegisterAgreement extends BaseLoginVerticalActivity {

    /**
     * Six seconds in total, ticking once per second. The tick label divides the remaining
     * milliseconds by countdownInterval, so both values must stay in the same unit.
     */
    public int countdownMillis = 1000 * 6;
    public int countdownInterval = 1000 * 1;
    @BindView(R.id.activity_registeragreement_btn_refuse)
    public Button btnRefuse;
    @BindView(R.id.activity_registeragreement_btn_agreen)
    public Button btnAgreen;
    @BindView(R.id.webView)
    public WebView webView;

    //同意按钮倒计时
    private void startCountdown() {
        // onTick runs right after start and then on each interval, keeping the button disabled
        // while showing the seconds left. onFinish enables it and swaps in the agree text and blue
        // selector.
        CountDownTimer yanzhengCountdown = new CountDownTimer(countdownMillis, countdownInterval) {
            @Override
            public void onFinish() {
                btnAgreen.setEnabled(true);
                btnAgreen.setText(getResources().getString(R.string.Agree));
                btnAgreen.setBackground(getDrawable(R.drawable.btn_selector_blue));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                btnAgreen.setEnabled(false);
                // Integer division floors the remaining time, so 5999 ms left shows "(同意5s)".
                btnAgreen.setText("(" + "同意" + millisUntilFinished / countdownInterval + "s)");
            }
        }.start();
    }

    //开启输入验证码界面
    private void startVerificationCode() {
        // The extras tell the verification screen that it comes from registration. The auth flag
        // and phone are whatever is stored under those keys in SPUtils, and the driver id is sent
        // empty.
        Intent intent = new Intent(this, ActivityVerificationCode.class);
        intent.putExtra("HJZYDRIVER_PAGE", "HJZYDRIVER_PAGE_REGISTER");
        intent.putExtra("HJZYDRIVER_USERISAUTH", SPUtils.getInstance().getBoolean("HJZYDRIVER_USERISAUTH"));
        intent.putExtra("HJZYDRIVER_DRIVERPHONE", SPUtils.getInstance().getString("HJZYDRIVER_USERPHONE"));
        intent.putExtra("HJZYDRIVER_DRIVERID", "");
        ActivityUtils.startActivity(intent);
    }

    /**
     * 点击监听
     *
     * @param view
     */
    @OnClick({R.id.activity_registeragreement_btn_agreen, R.id.activity_registeragreement_btn_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_registeragreement_btn_agreen://同意按钮
                //跳转到输入验证码界面
                startVerificationCode();
                break;
            case R.id.activity_registeragreement_btn_refuse://拒绝按钮
                // Only the confirm action closes the page, finishing any open instance of this
                // activity class; cancelling leaves the agreement on screen.
                PopUtils.showConfirmPopup(ActivityRegisterAgreement.this, "取消", "确认", "确定拒绝协议返回登录页面？", () -> {
                    //关闭当前页面
                    ActivityUtils.finishActivity(ActivityRegisterAgreement.class);
                });
                break;
        }
    }


    /**
     * 加载视图
     *
     * @return
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_registeragreement;
    }

    /**
     * 初始化视图
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initViews() {
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);//支持js
        // Wide viewport together with overview mode lays the page out at its own width and then
        // scales it to fit the screen.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        mWebSettings.setSupportZoom(true);//支持缩放，默认为true。是下面那个的前提。
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭webview中缓存
        mWebSettings.setAllowFileAccess(true); //设置可以访问文件
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        mWebSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        mWebSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // Every link the page follows is loaded in this same WebView, and returning true stops the
        // system from handing it to another app. shouldInterceptRequest only defers to the
        // default.
        webView.setWebViewClient(new WebViewClient() {

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //使用自己的 WebView 组件来响应 Url 加载事件
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });

        webView.loadUrl("file:///android_asset/agreement.html");

    }


    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        //控件注册
        ButterKnife.bind(this);

        //开启倒计时
        startCountdown();

        setCenterTitle("用户协议");
        setLineVisible(true);
    }
}
