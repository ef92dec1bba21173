/*
 * Shows the details of one withdrawal request. initView creates the presenter and points it at the
 * anonymous BaseView. initData binds the views and reads the withdrawal id from the launching
 * intent. loadData relies on both having run, and asks the presenter for details only when the id
 * is non-empty. Results return through the BaseView callbacks keyed by tag: a matching success
 * fills three text views, while errors, messages and failures become toasts. Going back reopens
 * the purse screen, the complete button only finishes, and the presenter is detached on destroy.
 */
package com.melravan.driverapp.functionmodel.my.mypurse.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.WithdrawalDetailsRespBean;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.BankInfoPresenter;
import com.melravan.driverapp.utils.ErrorUtils;

public class ActivityWithdrawalDetail extends BaseVerticalActivity {
    @BindView(R.id.line1)
    public View line1;
    @BindView(R.id.imgProgress_HasArrived)
    public ImageView imgProgressHasArrived;
    @BindView(R.id.tvApplyTime)
    public TextView tvApplyTime;
    @BindView(R.id.tvWithDrawAccount)
    public TextView tvWithDrawAccount;
    @BindView(R.id.tvWithDrawMoney)
    public TextView tvWithDrawMoney;
    public BankInfoPresenter presenter;
    /**
     * Starts empty so loadData skips the request until initData replaces it with the intent extra.
     */
    public String withdrawalId = "";

    @Override
    public void loadData() {
        // A missing extra gives null from getStringExtra, which StringUtils.isEmpty also treats as
        // empty, so no request is sent.
        if (!StringUtils.isEmpty(withdrawalId)) {
            presenter.getWithdrawalDetails(withdrawalId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawaldetail;
    }

    @Override
    public void initView() {
        presenter = new BankInfoPresenter();
        // baseView is a field initializer, so it already exists by the time initView runs.
        presenter.setView(baseView);
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterTitle("提现详情");
        withdrawalId = getIntent().getStringExtra("HJZYDRIVER_WITHDRAWALID");
    }

    @Override
    public void onBackClick() {
        ActivityUtils.startActivity(ActivityPurse.class);
        ActivityUtils.finishActivity(this);
    }

    public BaseView baseView = new BaseView() {
        @Override
        public void onSuccess(String tag, Object t) {
            // Only the withdrawal-details tag is handled; successes for any other presenter
            // request are ignored.
            if (presenter.withdrawalDetailsTag.equals(tag)) {
                fillDetail(t);
            }
        }

        @Override
        public void onMessage(String tag, String msg) {
            showToast(msg);
        }

        @Override
        public void onError(String tag, NetObserver.Error error) {
            String errorMessage = "";
            // An unauthorized response is handed to ErrorUtils and shows no toast.
            if (error.code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.handleUnauthorized();
            } else {
                switch (error.code) {
                    case HttpNetException.SERVER_MESSAGE:
                        errorMessage = error.message;
                        break;
                    default:
                        // Other codes show the code immediately followed by the message, with no
                        // separator between them.
                        errorMessage = error.code + error.message;
                        break;
                }
                showToast(errorMessage);
            }
        }

        @Override
        public void onFailure(String tag, String msg) {
            showToast(msg);
        }
    };

    private void fillDetail(Object object) {
        // An empty result returns early and leaves the views unchanged.
        if (ObjectUtils.isEmpty(object)) {
            return;
        }
        WithdrawalDetailsRespBean.QueryResultBean.EntityBean entity =
                (WithdrawalDetailsRespBean.QueryResultBean.EntityBean) object;
        tvWithDrawAccount.setText(entity.getBankCardNumber());
        tvWithDrawMoney.setText(entity.getApplyWithdrawalAmount());
        // The creation date is shown as a span relative to now rather than as an absolute time.
        tvApplyTime.setText(TimeUtils.getFriendlyTimeSpanByNow(entity.getCreateDate()));
    }

    @OnClick(R.id.btnComplete)
    public void onViewClicked() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
