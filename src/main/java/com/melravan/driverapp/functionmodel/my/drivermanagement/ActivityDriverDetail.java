/*
 * Shows one driver's record, fetched by the driver id passed in the intent, and lets the user
 * reload it, delete the driver, or open the authentication screen to change the data. A
 * DriverSearchPresenter is created in initView and reports back through viewCallback, which routes
 * each result by its request tag: detail results go to fillDriverDetail and delete results close
 * the screen. fillDriverDetail stores the entity in driverBean and attestationStatus, then
 * rebuilds the flow timeline in llTime, the audit status visuals, the text fields and the four
 * document image controllers. The modify button needs both driverId and driverBean, so it does
 * nothing until a detail response has filled them.
 */
package com.melravan.driverapp.functionmodel.my.drivermanagement;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.DriverDetailRespBean;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerDrivingLicense;
import com.melravan.driverapp.functionmodel.camera.ActivityFullScreenLookPhoto;
import com.melravan.driverapp.functionmodel.driverauthentication.ActivityDriverAuthentication;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.DriverSearchPresenter;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.HuiJieStringUtils;
import com.melravan.driverapp.utils.PopUtils;
import com.melravan.driverapp.utils.helper.KotlinExtKt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** 
 * @desc: 司机 司机信息详情
 */
public class ActivityDriverDetail extends BaseVerticalActivity {
    /**
     * Pull-to-refresh container; a pull calls refreshData, which asks for the detail again, and
     * load-more is turned off in initRefreshLayout.
     */
    @BindView(R.id.activity_driverdetail_srfreshLayout)
    public SmartRefreshLayout srFreshLayout;
    /**
     * Created in initView; the callbacks in viewCallback read its tags without a null check, while
     * onDestroy checks for null before detaching.
     */
    public DriverSearchPresenter searchPresenter;
    /**
     * Null until the first non-empty detail response reaches fillDriverDetail; it is then passed
     * whole as an intent extra by onViewClicked.
     */
    public DriverDetailRespBean.QueryResultBean.EntityBean driverBean;

    @BindView(R.id.activity_driverdetail_iv_status)
    public ImageView ivStatus;
    @BindView(R.id.activity_driverdetail_tv_statusresult)
    public TextView tvStatusresult;
    @BindView(R.id.activity_driverdetail_iv_authstatus)
    public ImageView ivAuthstatus;

    @BindView(R.id.activity_driverdetail_item_tv_drivernamecontent)
    public TextView tvDrivernamecontent;
    @BindView(R.id.activity_driverdetail_item_tv_sexcontent)
    public TextView tvSexcontent;
    @BindView(R.id.activity_driverdetail_item_tv_idcardcontent)
    public TextView tvIdcardcontent;
    @BindView(R.id.activity_driverdetail_item_tv_drivinglicensenumbercontent)
    public TextView tvDrivinglicensenumbercontent;
    @BindView(R.id.activity_driverdetail_item_tv_allowdrivevehicletype)
    public TextView tvAllowdrivevehicletype;
    @BindView(R.id.activity_driverdetail_item_tv_allowdrivevehicletypecontent)
    public TextView typecontent;
    @BindView(R.id.activity_driverdetail_item_tv_idcardtermofvaliditycontent)
    public TextView tvIdcardtermofvaliditycontent;
    @BindView(R.id.activity_driverdetail_item_tv_phonenumbercontent)
    public TextView tvPhonenumbercontent;
    /**
     * Rebuilt on every fill: one row per flow item, followed by the "更多" toggle as the last child
     * when there are more than two rows.
     */
    @BindView(R.id.activity_driverdetail_cl_time)
    public LinearLayout llTime;
    @BindView(R.id.activity_driverdetail_item_tv_qualificationcertificatenumbercontent)
    public TextView tvQualificationcertificatenumbercontent;
    @BindView(R.id.activity_driverdetail_item_tv_driverissuingauthoritycontent)
    public TextView tvDriverissuingauthoritycontent;
    @BindView(R.id.activity_driverdetail_item_tv_drivinglicensetermofvaliditycontent)
    public TextView tvDrivinglicensetermofvaliditycontent;
    @BindView(R.id.activity_driverdetail_item_tv_practitionerstypecontent)
    public TextView tvPractitionerstypecontent;

    @BindView(R.id.activity_driverdetail_vc_idcardfront)
    public ViewControllerDrivingLicense vcIdcardfront;
    @BindView(R.id.activity_driverdetail_vc_idcardbehind)
    public ViewControllerDrivingLicense vcIdcardbehind;
    @BindView(R.id.activity_driverdetail_vc_drivinglicensemainpage)
    public ViewControllerDrivingLicense vcDrivinglicensemainpage;
    @BindView(R.id.activity_driverdetail_vc_driverqualificationcertificate)
    public ViewControllerDrivingLicense vcDriverqualificationcertificate;

    /**
     * Shown only when the audit status is "认证失败"; the other two branches in fillDriverDetail hide
     * it.
     */
    @BindView(R.id.activity_driverdetail_item_btn_modifydriverinfo)
    public Button btnModifydriverinfo;

    /*
        driverId,司机Id
        attestationStatus,认证状态
     */
    public String driverId = "";
    /**
     * Copied from the entity on each fill; driverId stays "" when the intent has no driver id
     * extra.
     */
    public String attestationStatus = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_driverdetail;
    }

    //加载页面数据
    @Override
    public void loadData() {
        // Uses searchPresenter, so it relies on initView having created it first.
        requestDriverDetail();
    }

    //监听返回按钮
    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    //监听删除按钮
    @Override
    public void onRightTextClick() {
        super.onRightTextClick();
        // Only opens a confirmation pop; the delete request is sent after the user confirms.
        showDeleteDialog();
    }

    //刷新控件初始化
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views before initRefreshLayout, which dereferences srFreshLayout and would
        // fail on an unbound field.
        ButterKnife.bind(this);
        initRefreshLayout();
    }

    //销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchPresenter != null) {
            // The null check covers a destroy that happens without initView having created the
            // presenter.
            searchPresenter.detachView();
        }
    }

    @OnClick(R.id.activity_driverdetail_item_btn_modifydriverinfo)
    public void onViewClicked() {
        // Both values are needed because the bean itself is sent to the next screen; before the
        // first detail response driverBean is null and the tap is ignored.
        if (StringUtils.isEmpty(driverId) || ObjectUtils.isEmpty(driverBean)) {
            return;
        }
        //判断用户是否登录
        if (!checkLogin(false))
            return;

        // A stored audit status of "0" blocks the action with a toast; a missing key returns an
        // empty string from SPUtils, so the action goes ahead.
        if ("0".equals(SPUtils.getInstance().getString("HJZYDRIVER_AUDITSTATUS"))) {
            showToast("资料审核通过之后就可以使用此功能了");
            return;
        }
        //跳转司机认证
        Intent intent = new Intent(this, ActivityDriverAuthentication.class);
        // Opens the authentication screen in edit mode for an existing driver: both flags are
        // false and the current id and bean are attached.
        intent.putExtra("HJZYDRIVER_USERISAUTH", false);
        intent.putExtra("HJZYDRIVER_DRIVERID", driverId);
        intent.putExtra("HJZYDRIVER_DRIVERISADD", false);
        intent.putExtra("HJZYDRIVER_DRIVERBEAN", driverBean);
        ActivityUtils.startActivity(intent);

    }

    /**
     * Each callback compares TAG with the presenter's two tags, so a result carrying any other tag
     * is ignored.
     */
    public BaseView viewCallback = new BaseView() {

        @Override
        public void onSuccess(String TAG, Object object) {

            if (TAG.equals(searchPresenter.getDriverDetailTag)) {
                // fillDriverDetail also ends the refresh animation, so the success path needs no
                // separate stopRefreshing call.
                fillDriverDetail(object);
            }

            if (TAG.equals(searchPresenter.driverDeleteTag)) {
                showToast(String.valueOf(object));
                // ActivityUtils.finishActivity with a class finishes every open instance of this
                // activity, not only this one.
                ActivityUtils.finishActivity(ActivityDriverDetail.class);
            }
        }

        @Override
        public void onFailure(String TAG, String failMsg) {
            // Ends the spinner so a failed pull-to-refresh doesn't stay in the loading state.
            if (TAG.equals(searchPresenter.getDriverDetailTag)) {
                stopRefreshing();
                showToast(failMsg);
            }

            if (TAG.equals(searchPresenter.driverDeleteTag)) {
                // A delete failure shows a fixed message instead of failMsg, and the pop's button
                // closes this screen.
                PopUtils.showSingleButtonPop(ActivityDriverDetail.this, "关闭", "该司机有未完成的签收的订单，暂时不能移除", () -> ActivityUtils.finishActivity(ActivityDriverDetail.this));
            }
        }

        @Override
        public void onMessage(String TAG, String failMsg) {
            if (TAG.equals(searchPresenter.getDriverDetailTag)) {
                showToast(failMsg);
            }
            if (TAG.equals(searchPresenter.driverDeleteTag)) {
                showToast(failMsg);
            }
        }

        @Override
        public void onError(String TAG, NetObserver.Error error) {
            String failMsg = "";
            // An unauthorized error goes to the shared handler and returns before any tag
            // handling, so no toast is shown.
            if (error.code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.handleUnauthorized();
                return;
            } else if (error.code == HttpNetException.SERVER_MESSAGE) {
                failMsg = error.message;
            } else {
                // Other errors put the code in front of the message; for example, code 404 with
                // message "Not Found" gives "404Not Found".
                failMsg = error.code + error.message;
            }

            if (TAG.equals(searchPresenter.getDriverDetailTag)) {
                stopRefreshing();
                showToast(failMsg);
            }
            if (TAG.equals(searchPresenter.driverDeleteTag)) {
                showToast(failMsg);
            }
        }
    };

    @Override
    public void initView() {
        // Binds the presenter to viewCallback so its results come back to this activity.
        searchPresenter = new DriverSearchPresenter();
        searchPresenter.setView(viewCallback);
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        // Without the extra, driverId stays "" and the detail request is sent with an empty id.
        if (getIntent().hasExtra("HJZYDRIVER_DRIVERID")) {
            driverId = getIntent().getStringExtra("HJZYDRIVER_DRIVERID");
        }

        setBackTitle(true, "");
        setCenterTitle("司机详情");
        // Delete is offered only when the driver shown is not the logged-in user's own id.
        if (!Constant.userId.equals(driverId))
            setRightTitle("删除");
    }

    //用户信息显示
    private void fillDriverDetail(Object object) {
        // SmartRefreshLayout's finishRefresh(1000) ends the animation after a 1000 ms delay; it
        // runs before the empty check, so an empty result still stops the spinner.
        srFreshLayout.finishRefresh(1000);
        if (ObjectUtils.isEmpty(object)) {
            return;
        }

        // The cast assumes the presenter sends an EntityBean for the detail tag.
        DriverDetailRespBean.QueryResultBean.EntityBean entityBean = (DriverDetailRespBean.QueryResultBean.EntityBean) object;
        driverBean = entityBean;
        attestationStatus = entityBean.getAttestationStatus();

        // Clears the old rows and toggle so a refresh doesn't add a second copy of the timeline.
        llTime.removeAllViews();

        // Each flow item becomes a row with a bold task label on the left and its date on the
        // right; rows from index 2 on start hidden. For example, 5 items give rows 0 and 1 visible
        // and rows 2 to 4 hidden.
        if (!ObjectUtils.isEmpty(entityBean.getFlowVos()) && entityBean.getFlowVos().size() > 0) {
            for (int i = 0; i < entityBean.getFlowVos().size(); i++) {
                LinearLayout flowRow = createFlowRow();
                flowRow.addView(createLabelTextView(entityBean.getFlowVos().get(i).getTaskDefine()));
                flowRow.addView(createValueTextView(entityBean.getFlowVos().get(i).getCreateDate()));
                llTime.addView(flowRow);

                if (i > 1) {
                    flowRow.setVisibility(View.GONE); // 初始只显示前两行
                }
            }

            // The toggle is added only after all rows, so it is always the last child;
            // addFlowToggle's index limits depend on that.
            if (entityBean.getFlowVos().size() > 2) {
                addFlowToggle();
            }
        }

        // Three branches keyed on the audit status string: under review, failed, and every other
        // value, null included, shown as finished.
        if ("审核中".equals(entityBean.getAuditStatus())) {
            ivStatus.setImageResource(R.mipmap.ic_square_underreview);
            tvStatusresult.setVisibility(View.GONE);
            ivAuthstatus.setImageResource(R.mipmap.ic_round_underreview);
            btnModifydriverinfo.setVisibility(View.GONE);
        } else if ("认证失败".equals(entityBean.getAuditStatus())) {
            ivStatus.setImageResource(R.mipmap.ic_square_authfail);
            tvStatusresult.setVisibility(View.VISIBLE);
            // An empty remark is shown as "无" before it is inserted into the Reason string
            // resource.
            String remark = StringUtils.isEmpty(entityBean.getRemark()) ? "无" : entityBean.getRemark();
            tvStatusresult.setText(HuiJieStringUtils.format(getResources().getString(R.string.Reason), new Object[]{remark}));
            btnModifydriverinfo.setVisibility(View.VISIBLE);

            ivAuthstatus.setImageResource(R.mipmap.ic_round_authfail);
        } else {
            btnModifydriverinfo.setVisibility(View.GONE);
            ivStatus.setImageResource(R.mipmap.ic_square_authfinish);
            tvStatusresult.setVisibility(View.GONE);
            ivAuthstatus.setImageResource(R.mipmap.ic_round_authfinish);
        }

        tvDrivernamecontent.setText(HuiJieStringUtils.safeText(entityBean.getDriverName(), entityBean.getDriverName()));
        tvSexcontent.setText(HuiJieStringUtils.safeText(entityBean.getGender(), entityBean.getGender()));
        tvIdcardcontent.setText(HuiJieStringUtils.safeText(entityBean.getDrivingLicense(), entityBean.getDrivingLicense()));

        tvDrivinglicensenumbercontent.setText(HuiJieStringUtils.safeText(entityBean.getDrivingLicenseNum(), entityBean.getDrivingLicenseNum()));

        typecontent.setText(HuiJieStringUtils.safeText(entityBean.getVehicleClass(), entityBean.getVehicleClass()));

        tvIdcardtermofvaliditycontent.setText(HuiJieStringUtils.safeText(entityBean.getIdCardTo(), entityBean.getIdCardTo()));
        tvPhonenumbercontent.setText(HuiJieStringUtils.safeText(entityBean.getTelephone(), entityBean.getTelephone()));

        if (StringUtils.isEmpty(entityBean.getQualificationCertificate())) {
            tvQualificationcertificatenumbercontent.setTextColor(ContextCompat.getColor(this, R.color.Black_666666));
            tvQualificationcertificatenumbercontent.setText("暂无数据");
        } else {
            tvQualificationcertificatenumbercontent.setText(HuiJieStringUtils.safeText(entityBean.getQualificationCertificate(), entityBean.getQualificationCertificate()));
        }

        tvDriverissuingauthoritycontent.setText(HuiJieStringUtils.safeText(entityBean.getIssuingOrganizations(), entityBean.getIssuingOrganizations()));


        // The far-future end value written in the code is shown as "长期", and an empty start is
        // shown as "暂无数据". For example, an empty start with that end gives "暂无数据至长期".
        String effectiveEndDate = "9999-12-31".equals(HuiJieStringUtils.safeText(entityBean.getValidPeriodTo(), entityBean.getValidPeriodTo())) ? "长期" : HuiJieStringUtils.safeText(entityBean.getValidPeriodTo(), entityBean.getValidPeriodTo());
        String effectiveStartDate = StringUtils.isEmpty(entityBean.getValidPeriodFrom()) ? "暂无数据" :  HuiJieStringUtils.safeText(entityBean.getValidPeriodFrom(), entityBean.getValidPeriodFrom());

        // Builds the text from the start, the "至" separator and the end, in that order, and sets
        // it on the text view.
        SpanUtils.with(tvDrivinglicensetermofvaliditycontent)
                .append(effectiveStartDate)
                .append("至")
                .append(effectiveEndDate)
                .create();

        if (StringUtils.isEmpty(entityBean.getPractitionersType())) {
            tvPractitionerstypecontent.setTextColor(ContextCompat.getColor(this, R.color.Black_666666));
            tvPractitionerstypecontent.setText("暂无数据");
        } else {
            tvPractitionerstypecontent.setText(entityBean.getPractitionersType());
        }


        vcIdcardfront.setTitleAndStar(getResources().getString(R.string.Title_IdCardFront), false);
        vcIdcardbehind.setTitleAndStar(getResources().getString(R.string.Title_IdCardBehind), false);
        vcDrivinglicensemainpage.setTitleAndStar(getResources().getString(R.string.Title_DrivingLicenseMainPage), false);
        vcDriverqualificationcertificate.setTitleAndStar(getResources().getString(R.string.Title_QualificationCertificate), false);

        // Each of the four documents follows the same rule: an empty file id shows the blank
        // sample background with the tip visible; otherwise the file id is loaded, passing the
        // failure image resource along with it, and the tip is hidden.
        if (StringUtils.isEmpty(entityBean.getIdcardFrontFileId())) {
            vcIdcardfront.setImgBg(R.mipmap.bg_idcardfront);
            vcIdcardfront.setTipVisible(true);
        } else {
            vcIdcardfront.setImage(entityBean.getIdcardFrontFileId(), R.mipmap.bg_drivinglicensefail);
            vcIdcardfront.setTipVisible(false);
        }
        if (StringUtils.isEmpty(entityBean.getIdcardBackFileId())) {
            vcIdcardbehind.setImgBg(R.mipmap.bg_idcardbehind);
            vcIdcardbehind.setTipVisible(true);
        } else {
            vcIdcardbehind.setImage(entityBean.getIdcardBackFileId(), R.mipmap.bg_drivinglicensefail);
            vcIdcardbehind.setTipVisible(false);
        }

        if (StringUtils.isEmpty(entityBean.getValidMasterFileId())) {
            vcDrivinglicensemainpage.setImgBg(R.mipmap.bg_drivinglicensemainpage);
            vcDrivinglicensemainpage.setTipVisible(true);
        } else {
            vcDrivinglicensemainpage.setImage(entityBean.getValidMasterFileId(), R.mipmap.bg_drivinglicensefail);
            vcDrivinglicensemainpage.setTipVisible(false);
        }

        if (StringUtils.isEmpty(entityBean.getQualificationCertificateFileId())) {
            vcDriverqualificationcertificate.setImgBg(R.mipmap.bg_driverqualificationcertificate);
            vcDriverqualificationcertificate.setTipVisible(true);
        } else {
            vcDriverqualificationcertificate.setImage(entityBean.getQualificationCertificateFileId(), R.mipmap.bg_drivinglicensefail);
            vcDriverqualificationcertificate.setTipVisible(false);
        }

        vcIdcardfront.hideActions();
        vcIdcardbehind.hideActions();
        vcDrivinglicensemainpage.hideActions();
        vcDriverqualificationcertificate.hideActions();

        // Each click listener captures the entity from this fill and opens the full-screen viewer
        // with the file id as the image path, but only when that id is non-empty.
        vcIdcardfront.setOnCilckListener(new ViewControllerDrivingLicense.SimpleOnImgListenerAdapter() {
            @Override
            public void onImgClick() {
                super.onImgClick();
                if (entityBean.getIdcardFrontFileId() != null && !entityBean.getIdcardFrontFileId().isEmpty()) {
                    Intent intent = new Intent(ActivityDriverDetail.this, ActivityFullScreenLookPhoto.class);
                    intent.putExtra("HJZYDRIVER_IMGPATH", entityBean.getIdcardFrontFileId());
                    ActivityUtils.startActivity(intent);
                }
            }
        });

        vcIdcardbehind.setOnCilckListener(new ViewControllerDrivingLicense.SimpleOnImgListenerAdapter() {
            @Override
            public void onImgClick() {
                super.onImgClick();
                if (entityBean.getIdcardBackFileId() != null && !entityBean.getIdcardBackFileId().isEmpty()) {
                    Intent intent = new Intent(ActivityDriverDetail.this, ActivityFullScreenLookPhoto.class);
                    intent.putExtra("HJZYDRIVER_IMGPATH", entityBean.getIdcardBackFileId());
                    ActivityUtils.startActivity(intent);
                }
            }
        });

        vcDrivinglicensemainpage.setOnCilckListener(new ViewControllerDrivingLicense.SimpleOnImgListenerAdapter() {
            @Override
            public void onImgClick() {
                super.onImgClick();
                if (entityBean.getValidMasterFileId() != null && !entityBean.getValidMasterFileId().isEmpty()) {
                    Intent intent = new Intent(ActivityDriverDetail.this, ActivityFullScreenLookPhoto.class);
                    intent.putExtra("HJZYDRIVER_IMGPATH", entityBean.getValidMasterFileId());
                    ActivityUtils.startActivity(intent);
                }
            }
        });

        vcDriverqualificationcertificate.setOnCilckListener(new ViewControllerDrivingLicense.SimpleOnImgListenerAdapter() {
            @Override
            public void onImgClick() {
                super.onImgClick();
                if (entityBean.getQualificationCertificateFileId() != null && !entityBean.getQualificationCertificateFileId().isEmpty()) {
                    Intent intent = new Intent(ActivityDriverDetail.this, ActivityFullScreenLookPhoto.class);
                    intent.putExtra("HJZYDRIVER_IMGPATH", entityBean.getQualificationCertificateFileId());
                    ActivityUtils.startActivity(intent);
                }
            }
        });

    }

    /**
     * The toggle keeps its state in its own text: "更多" shows the hidden rows and switches to "收起",
     * and the reverse hides them again. The loop touches indexes 2 through childCount - 2, which
     * skips the first two rows and the toggle itself. For example, 5 rows plus the toggle make 6
     * children, so indexes 2, 3 and 4 change.
     */
    private void addFlowToggle() {
        TextView textView = new TextView(this);
        textView.setTextSize(13);
        textView.setText("更多");
        textView.setTextColor(KotlinExtKt.findColor(this, R.color.Blue_0084FF));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Full width with a 15 dp top margin and centred text, so the toggle sits on its own line
        // below the rows.
        layoutParams.setMargins(0, SizeUtils.dp2px(15), 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);

        textView.setOnClickListener(view -> {
            if (textView.getText().toString().equals("更多")) {
                // 显示大于1的行
                for (int i = 0; i < llTime.getChildCount(); i++) {
                    if (i > 1 && i < llTime.getChildCount() - 1) {
                        llTime.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                }
                textView.setText("收起");
            } else {
                // 收起大于1的行
                for (int i = 0; i < llTime.getChildCount(); i++) {
                    if (i > 1 && i < llTime.getChildCount() - 1) {
                        llTime.getChildAt(i).setVisibility(View.GONE);
                    }
                }
                textView.setText("更多");
            }
        });

        llTime.addView(textView);
    }

    /**
     * A horizontal row with 15 dp top padding that holds one label and one value view.
     */
    private LinearLayout createFlowRow() {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(0, SizeUtils.dp2px(15), 0, 0);
        return linearLayout;
    }

    /**
     * deleteDriver runs only from the confirm button's callback; cancelling sends nothing.
     */
    private void showDeleteDialog() {
        PopUtils.showConfirmPop(this,
                "取消", "确定", "确认删除该司机？",
                () -> {
                    deleteDriver();
                });
    }

    private void initRefreshLayout() {
        // Only pull-down refresh is used; load-more stays disabled because the page shows a single
        // record.
        srFreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        srFreshLayout.setEnableLoadMore(false);
    }

    /*
        刷新
     */
    private void refreshData() {
        // Resets the no-more-data state before asking for the detail again.
        srFreshLayout.setNoMoreData(false);
        requestDriverDetail();
    }

    /*
       删除司机
    */
    private void deleteDriver() {
        // Sends the viewed driver's id together with the logged-in user's id.
        searchPresenter.deleteDriver(driverId, Constant.userId);
    }

    /*
        请求司机详细信息
     */
    private void requestDriverDetail() {
        // Uses driverId as read in initData, which can be "" when the intent had no id.
        searchPresenter.getDriverDetail(driverId);
    }

    /**
     * The null check allows this to be called from error callbacks even if the layout was never
     * bound.
     */
    private void stopRefreshing() {
        if (srFreshLayout != null) {
            srFreshLayout.finishRefresh();
        }
    }

    private TextView createLabelTextView(String text) {
        TextView textView = new TextView(this);
        textView.setTextSize(13);
        textView.setText(text);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(KotlinExtKt.findColor(this, R.color.Black_333333));
        return textView;
    }

    private TextView createValueTextView(String text) {
        TextView textView = new TextView(this);
        textView.setTextSize(13);
        textView.setText(text);
        textView.setTextColor(KotlinExtKt.findColor(this, R.color.Black_666666));

        // A zero width with weight 1 lets the value take the rest of the row, and end gravity
        // pushes its text to the right edge, opposite the label.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.END);
        return textView;
    }
}
