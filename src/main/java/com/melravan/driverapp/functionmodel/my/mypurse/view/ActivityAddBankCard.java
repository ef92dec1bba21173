/*
 * Collects a driver's bank card number, bank, holder name, ID number and phone, checks them, and
 * hands a filled BindBankCardReq to the verification-code screen. The bank name comes either from
 * the bank picker (request 10001) or from a server lookup. That lookup runs one second after the
 * card number stops changing. The card number can also come from a card photo (request 10002),
 * which is compressed, uploaded and recognized. Every server call goes through bankInfoPresenter,
 * and its result comes back to presenterView, which routes it by request tag. Pressing next runs
 * validateInput and then authBankInfo, and verification opens only when that check succeeds.
 */
package com.melravan.driverapp.functionmodel.my.mypurse.view;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.BankCardInfoBean;
import com.melravan.driverapp.bean.own.BankCardInfoRespBean;
import com.melravan.driverapp.bean.own.BankCardListRespBean;
import com.melravan.driverapp.bean.own.BankCardNameRespBean;
import com.melravan.driverapp.bean.own.BindBankCardReq;
import com.melravan.driverapp.bean.own.WalletRespBean;
import com.melravan.driverapp.callback.SimpleTextWatcher;
import com.melravan.driverapp.customview.customview.CellEditView;
import com.melravan.driverapp.functionmodel.verificationcode.ActivityVerificationCode;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.BankInfoPresenter;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.DialogFactory;
import com.melravan.driverapp.utils.ErrorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ActivityAddBankCard extends BaseVerticalActivity {

    @BindView(R.id.cellBankCardNum)
    public CellEditView cellBankCardNum;
    @BindView(R.id.cellBankName)
    public CellEditView cellBankName;
    @BindView(R.id.cellOpenAccountPeopleName)
    public CellEditView cellOpenAccountPeopleName;
    @BindView(R.id.cellOpenAccountPeopleIDCardNum)
    public CellEditView cellOpenAccountPeopleIDCardNum;
    @BindView(R.id.cellOpenAccountPeoplePhone)
    public CellEditView cellOpenAccountPeoplePhone;
    @BindView(R.id.btnNextStep)
    public Button btnNextStep;
    //司机钱包信息
    public WalletRespBean.QueryResultBean.EntityBean walletBean;
    /**
     * Created in initView and pointed at presenterView, so it must exist before any watcher, click
     * or activity result sends a request.
     */
    public BankInfoPresenter bankInfoPresenter;
    //银行绑定实体
    public BindBankCardReq bindRequest = new BindBankCardReq();
    /**
     * Empty until a card photo is recognized, so a card number that was typed or looked up by name
     * is sent with an empty string here.
     */
    public String bankUrl = "";

    /**
     * The what-code that the delayHandler callback checks before it runs queryBankName.
     */
    public static final int MSG_QUERY_BANK_NAME = 0;
    /**
     * Card number passed in by the launching intent, used in initData only to prefill the card
     * field.
     */
    public String bankCardNumber = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void loadData() {
        fillDriverInfo();
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns when no data came back, so a cancelled picker or camera screen leaves the form
        // untouched. resultCode is not checked, so any result that carries data is used.
        if (ObjectUtils.isEmpty(data)) {
            return;
        }
        // Request 10001 is the bank picker opened from onViewClicked. Its chosen entry sets the
        // bank field and the bank, logo and colour of bindRequest, but only when the name is
        // non-empty.
        if (requestCode == 10001) {
            BankCardListRespBean.QueryResultBean.ListBean bankBean = (BankCardListRespBean.QueryResultBean.ListBean) data.getSerializableExtra("HJZYDRIVER_BANKCARDBEAN");
            if (bankBean != null) {
                if (!TextUtils.isEmpty(bankBean.getBankName())) {
                    cellBankName.setTvRightContent(bankBean.getBankName());
                    bindRequest.setBank(bankBean.getBankName());
                    bindRequest.setBankLogo(bankBean.getBankLogo());
                    bindRequest.setBankColour(bankBean.getBankColour());
                }
            }
        }
        //跳转到识别图片
        if (requestCode == 10002) {
            // Request 10002 is ActivityTakeBankCardPhoto. Its returned file path goes to
            // compressAndRecognize, which ignores an empty path.
            String uploadPath = data.getStringExtra("HJZYDRIVER_BANKCARDUPLOADPATH");
            compressAndRecognize(uploadPath);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @OnClick({R.id.cellBankName, R.id.btnNextStep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cellBankName:
                //选择开户行
                ActivityUtils.startActivityForResult(this, ActivitySelectBank.class, 10001);
                break;
            case R.id.btnNextStep:
                // validateInput toasts the first problem it finds. On success the server check
                // runs, and presenterView opens verification when authBankInfoTag succeeds. Only
                // the card number is trimmed before it is sent.
                if (validateInput(true)) {
                    submitBankInfo(cellOpenAccountPeopleName.getTvRightContent(), cellOpenAccountPeopleIDCardNum.getTvRightContent(), cellOpenAccountPeoplePhone.getTvRightContent(), cellBankCardNum.getTvRightContent().trim());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        bankInfoPresenter = new BankInfoPresenter();
        // presenterView is a field initializer, so it already exists when this runs.
        bankInfoPresenter.setView(presenterView);
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterTitle("添加银行卡");
        walletBean = (WalletRespBean.QueryResultBean.EntityBean) getIntent().getSerializableExtra("HJZYDRIVER_WALLETBEAN");
        bankCardNumber = getIntent().getStringExtra("HJZYDRIVER_BANKCARDNUMBER");
        initWatchers();
        cellBankCardNum.setTvRightContent(bankCardNumber);
    }

    /*
     *所有输入监听器
     */
    public TextWatcher inputWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Enables next only when the untrimmed card text is exactly 16 or 19 characters and
            // the other four fields are non-empty. For example, a 17-digit number keeps the button
            // disabled. The ID and phone formats are checked later by validateInput.
            btnNextStep.setEnabled((cellBankCardNum.getTvRightContent().length() == 16
                    || cellBankCardNum.getTvRightContent().length() == 19)
                    && !cellBankName.getTvRightContent().isEmpty()
                    && !cellOpenAccountPeoplePhone.getTvRightContent().isEmpty()
                    && !cellOpenAccountPeopleIDCardNum.getTvRightContent().isEmpty()
                    && !cellOpenAccountPeopleName.getTvRightContent().isEmpty());
        }
    };
    /**
     * 1秒后执行查询
     */
    public Handler delayHandler = new Handler(msg -> {
        // Returning false also lets the Handler's own handleMessage run. The Handler is tied to
        // the looper of the thread that constructs the activity.
        if (msg.what == MSG_QUERY_BANK_NAME) {
            queryBankName();
        }
        return false;
    });
    /**
     * Posted with a delay by the card-number watcher. When it fires, it sends MSG_QUERY_BANK_NAME
     * through the same handler.
     */
    public Runnable lookupRunnable = () -> delayHandler.sendEmptyMessage(MSG_QUERY_BANK_NAME);

    private void queryBankName() {
        // Measures the trimmed number, whereas the button check measures the raw text.
        String bankCard = cellBankCardNum.getTvRightContent().trim();
        // Only a 16- or 19-character number is looked up, and presenterView handles the answer
        // under certifiedByBankCodeTag.
        if (!StringUtils.isEmpty(bankCard) && bankCard.length() == 16 || bankCard.length() == 19) {
            bankInfoPresenter.getCertifiedByBankCode(bankCard);
        }
    }

    //查询银行名称
    private void initWatchers() {
        // lockInput is applied to the bank cell, which is otherwise set from the picker result or
        // the lookup result, or cleared when the lookup fails.
        cellBankName.lockInput();
        cellBankCardNum.setTextWatcher(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Debounce: each edit cancels the pending lookup and schedules a new one 1000 ms
                // later. Typing 19 digits quickly therefore sends one lookup, one second after the
                // last digit.
                delayHandler.removeCallbacks(lookupRunnable);
                delayHandler.postDelayed(lookupRunnable, 1000);
            }
        });
        cellBankCardNum.setTextWatcher(inputWatcher);
        cellBankName.setTextWatcher(inputWatcher);
        cellOpenAccountPeoplePhone.setTextWatcher(inputWatcher);
        cellOpenAccountPeopleIDCardNum.setTextWatcher(inputWatcher);
        cellOpenAccountPeopleName.setTextWatcher(inputWatcher);
        /**
         * 点击银行卡号图标，开启拍照添加银行卡流程
         */
        cellBankCardNum.setEndSrcClick(v -> ActivityUtils.startActivityForResult(ActivityAddBankCard
                .this, ActivityTakeBankCardPhoto.class, 10002));
    }

    /**
     * 进入银行卡验证
     */
    private void openVerification() {
        // Both the request id and the wallet id are set to the user id held in Constant.
        bindRequest.setId(Constant.userId);
        bindRequest.setWalletId(Constant.userId);
        bindRequest.setMobile(cellOpenAccountPeoplePhone.getTvRightContent());
        bindRequest.setBankUrl(bankUrl);
        // The card number is trimmed here as in the submit call, while holder name, ID number and
        // phone are copied as shown.
        bindRequest.setBankCardNumber(cellBankCardNum.getTvRightContent().trim());
        bindRequest.setAccountHolderName(cellOpenAccountPeopleName.getTvRightContent());
        bindRequest.setIdcard(cellOpenAccountPeopleIDCardNum.getTvRightContent());
        Intent intent = new Intent(this, ActivityVerificationCode.class);
        //传递当前页面类型
        intent.putExtra("HJZYDRIVER_PAGE", "HJZYDRIVER_PAGE_ADD_BANK_CARD");
        intent.putExtra("HJZYDRIVER_DRIVERPHONE", cellOpenAccountPeoplePhone.getTvRightContent());
        intent.putExtra("HJZYDRIVER_DRIVERID", "");
        // Intent extras take objects only as Serializable or Parcelable, and the verification
        // screen receives the whole filled request.
        intent.putExtra("HJZYDRIVER_BINDBANKCARDBEAN", bindRequest);
        ActivityUtils.startActivity(intent);
    }

    private void fillDriverInfo() {
        //填充名字和身份证
        if (ObjectUtils.isEmpty(walletBean)) {
            // With no wallet extra, name, ID and phone stay empty for the driver to type.
            return;
        }
        cellOpenAccountPeopleName.setTvRightContent(walletBean.getDriverName());
        // The ID-number cell is filled from getDrivingLicense.
        cellOpenAccountPeopleIDCardNum.setTvRightContent(walletBean.getDrivingLicense());
        cellOpenAccountPeoplePhone.setTvRightContent(walletBean.getTelephone());
    }


    private void compressAndRecognize(String uploadPath) {
        if (StringUtils.isEmpty(uploadPath)) {
            return;
        }
        // The loading dialog is dismissed by handleBankCardInfo or by onFailure/onError; a
        // compression error also closes it.
        DialogFactory.getInstance().showLoading(this, "银行卡识别中");
        // ignoreBy(100) sets Luban's size threshold below which an image is left uncompressed. The
        // listener is called after launch().
        Luban.with(this)
                .ignoreBy(100)
                .load(uploadPath)    //传入要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        List<String> list = new ArrayList<>();
                        // The presenter takes a list, so the single compressed file is wrapped in
                        // one. Its answer arrives under uploadBankImgTag.
                        list.add(file.getAbsolutePath());
                        bankInfoPresenter.uploadBankImages(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        DialogFactory.getInstance().dismissDialog();
                        showToast("银行卡识别失败");
                    }
                }).launch();
    }

    /**
     * 网络请求结果回调
     */
    public BaseView presenterView = new BaseView() {
        @Override
        public void onSuccess(String url, Object entity) {
            // url carries the tag of the finished request, and each tag is compared in a separate
            // if.
            if (bankInfoPresenter.certifiedByBankCodeTag.equals(url)) {
                // An empty lookup result leaves the bank field as it was.
                if (ObjectUtils.isEmpty(entity)) {
                    return;
                }
                BankCardNameRespBean.QueryResultBean.EntityBean bean = (BankCardNameRespBean.QueryResultBean.EntityBean) entity;
                cellBankName.setTvRightContent((bean).getBankName());
                // Sets the same three fields as the picker path, so whichever source answers last
                // decides the bank that is sent.
                bindRequest.setBank(bean.getBankName());
                bindRequest.setBankLogo(bean.getBankLogo());
                bindRequest.setBankColour(bean.getBankColour());
            }
            //获取验证码
            if (bankInfoPresenter.authBankInfoTag.equals(url)) {
                // Only a successful server check of holder, ID, phone and card opens verification.
                openVerification();
            }
            //识别银行卡号
            if (bankInfoPresenter.uploadBankImgTag.equals(url)) {
                handleBankCardInfo(entity);
            }
        }

        @Override
        public void onFailure(String url, String msg) {
            showToast(msg);
            // A failed lookup clears the bank name so that a name for an earlier number is not
            // kept. The dialog is dismissed on every failure, whether one was shown or not.
            if (bankInfoPresenter.certifiedByBankCodeTag.equals(url)) {
                cellBankName.setTvRightContent("");
            }
            DialogFactory.getInstance().dismissDialog();
        }

        @Override
        public void onError(String url, NetObserver.Error error) {
            String msg;
            // Unauthorized errors go to ErrorUtils and return before the toast, leaving any
            // loading dialog open.
            if (error.code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.handleUnauthorized();
                return;
            }
            if (error.code == HttpNetException.SERVER_MESSAGE) {
                msg = error.message;
            } else {
                // Other codes show the code and message joined with no separator.
                msg = (error.code + error.message);
            }
            showToast(msg);
            DialogFactory.getInstance().dismissDialog();
        }

        @Override
        public void onMessage(String url, String message) {
            // Only shows a toast; the loading dialog stays as it is.
            showToast(message);
        }
    };

    /**
     * 表单验证
     *
     * @param isNeedToast : 是否需要提示框显示失败原因
     */
    private boolean validateInput(boolean isNeedToast) {
        // Checks stop at the first failure, in this order: card, bank, name, ID present, ID as an
        // exact 18-character ID card, phone present, phone as an exact mobile number. Card number
        // and bank name are trimmed before the empty check; the others are not.
        if (StringUtils.isEmpty(cellBankCardNum.getTvRightContent().trim())) {
            if (isNeedToast) showToast("请填写银行卡号！");
            return false;
        }
        if (StringUtils.isEmpty(cellBankName.getTvRightContent().trim())) {
            if (isNeedToast) showToast("请选择开户行！");
            return false;
        }
        if (StringUtils.isEmpty(cellOpenAccountPeopleName.getTvRightContent())) {
            if (isNeedToast) showToast("请填写开户人姓名！");
            return false;
        }
        if (StringUtils.isEmpty(cellOpenAccountPeopleIDCardNum.getTvRightContent())) {
            if (isNeedToast) showToast("请填写身份证号！");
            return false;
        }
        if (!RegexUtils.isIDCard18Exact(cellOpenAccountPeopleIDCardNum.getTvRightContent())) {
            if (isNeedToast) showToast("身份证号格式不正确请重新填写！");
            return false;
        }
        if (StringUtils.isEmpty(cellOpenAccountPeoplePhone.getTvRightContent())) {
            if (isNeedToast) showToast("请填写手机号码！");
            return false;
        }
        if (!RegexUtils.isMobileExact(cellOpenAccountPeoplePhone.getTvRightContent())) {
            if (isNeedToast) showToast("手机号码格式不正确请重新填写！");
            return false;
        }
        return true;
    }

    /*
    ////////////////////////////////////////////////////////////////
    /////////////服务器校验银行卡信息////////////
    ////////////////////////////////////////////////////////////////
     */
    private void submitBankInfo(String name, String idCardNumber, String phone, String bankCardNumber) {
        // The answer arrives in presenterView under authBankInfoTag.
        bankInfoPresenter.authBankInfo(name, idCardNumber, phone, bankCardNumber);
    }

    /*
    ////////////////////////////////////////////////////////////////
    /////////////识别拍照获取到的银行卡////////////
    ////////////////////////////////////////////////////////////////
     */
    private void handleBankCardInfo(Object entity) {
        // Dismissed before any check, so the recognition dialog closes even when the result is
        // empty.
        DialogFactory.getInstance().dismissDialog();
        if (ObjectUtils.isEmpty(entity)) {
            return;
        }
        BankCardInfoRespBean.QueryResultBean.EntityBean bean = (BankCardInfoRespBean.QueryResultBean.EntityBean) entity;
        Gson gson = new Gson();
        // bean.getData() holds a JSON string. Gson returns null for a null or empty string, which
        // ends the method without touching the form.
        BankCardInfoBean bankCardInfoBean = gson.fromJson(bean.getData(), BankCardInfoBean.class);
        if (bankCardInfoBean == null) {
            return;
        }
        // Replaces whatever card number was typed with the recognized one.
        cellBankCardNum.setTvRightContent(bankCardInfoBean.getBankCardNo());
        // The image URL of the recognized card is kept in bankUrl, which openVerification sends.
        bankUrl = bean.getBankUrl();
    }
}
