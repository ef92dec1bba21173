/*
 * Shows one vehicle's details, fetched by the id passed in the intent: its audit status,
 * registration and permit fields, three certificate photos and a timeline of audit steps. It also
 * lets the user delete the vehicle, or edit it after authentication fails. Data flows from carId
 * to presenter.getCarDetail, then back through viewCallback.onSuccess to showCarDetail, which
 * fills the views and keeps the result in carDetail. Pull-to-refresh repeats the same request.
 * Deleting goes from the right title button to a confirm popup, then to deleteCar, and the delete
 * tag's callback closes the screen. Timeline rows are built in code inside llTime: the first two
 * are visible and a text toggle shows or hides the rest.
 */
package com.melravan.driverapp.functionmodel.my.carmanagement;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.CarDetailRespBean;
import com.melravan.driverapp.customview.popupwindow.PopOneBottomBtn;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerDrivingLicense;
import com.melravan.driverapp.functionmodel.camera.ActivityFullScreenLookPhoto;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.CarSearchPresenter;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.HuiJieStringUtils;
import com.melravan.driverapp.utils.PopUtils;
import com.melravan.driverapp.utils.helper.KotlinExtKt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views are bound by ButterKnife in onCreate. Every network result arrives through viewCallback,
 * so all view updates happen in its branches.
 */
public class ActivityCarDetail extends BaseVerticalActivity {

    @BindView(R.id.activity_cardetail_cl_carinfo_tv_cartypecontent)
    public TextView tvCartypecontent;            //车辆类型
    @BindView(R.id.activity_cardetail_cl_carinfo_tv_platecolorcontent)
    public TextView tvPlateColorcontent;         //车牌颜色
    @BindView(R.id.activity_cardetail_cl_carinfo_tv_platecontent)
    public TextView tvPlatecontent;               //车牌
    @BindView(R.id.activity_cardetail_cl_carinfo_tv_platetypecontent)
    public TextView tvPlatetypecontent;          //车辆能源类型
    @BindView(R.id.activity_cardetail_cl_carinfo_tv_cubweightcontent)
    public TextView tvCubweightcontent;          //整车质量
    @BindView(R.id.activity_cardetail_cl_carinfo_tv_grossmasscontent)
    public TextView tvGrossMasscontent;        //核定载质量
    @BindView(R.id.activity_cardetail_cl_cardrivinglicense_tv_caridcodecontent)
    public TextView tvCaridcodecontent;        //车辆识别代码
    @BindView(R.id.activity_cardetail_cl_cardrivinglicense_tv_licenceissuingauthoritycontent)
    public TextView tvLicenceissuingauthoritycontent;//行驶证发证机关
    @BindView(R.id.activity_cardetail_cl_cardrivinglicense_tv_licenceissuingdatecontent)
    public TextView tvLicenceissuingdatecontent;//行驶证发证日期
    @BindView(R.id.activity_cardetail_cl_cardrivinglicense_tv_natureofusecontent)
    public TextView tvNatureofusecontent;         //使用性质
    @BindView(R.id.activity_cardetail_cl_cardrivinglicense_tv_registerdatecontent)
    public TextView tvRegisterDatecontent;        //车辆注册日期
    @BindView(R.id.activity_cardetail_cl_roadtransportpermit_tv_roadtransportpermitcontent)
    public TextView tvRoadtransportpermitcontent;              //道路运输证号
    @BindView(R.id.activity_cardetail_cl_roadtransportpermit_tv_transportationbusinesslicensenocontent)
    public TextView tvTransportationbusinesslicensenocontent;        //经营许可证号
    @BindView(R.id.activity_cardetail_cl_roadtransportpermit_tv_scrapdatecontent)
    public TextView tvScrapDatecontent;              //报废日期
    @BindView(R.id.activity_cardetail_cl_roadtransportpermit_tv_ownerofpropertynamecontent)
    public TextView tvOwnerofpropertynamecontent;        //所有权人
    @BindView(R.id.activity_cardetail_cl_carinfo_iv_status)
    public ImageView ivStatus;                     //状态图片
    @BindView(R.id.activity_cardetail_cl_carinfo_tv_statusresult)
    public TextView tvStatusresult;                  //审核失败原因
    @BindView(R.id.activity_cardetail_btn_changecarinfo)
    public Button btnChangecarinfo;                  //返回修改
    /**
     * Container for the timeline rows built in showCarDetail. When there are more than two rows,
     * the toggle from addFlowToggle is its last child.
     */
    @BindView(R.id.activity_cardetail_cl_time)
    public LinearLayout llTime;

    //驾驶照主页
    @BindView(R.id.activity_cardetail_cl_certificateinfo_vc_cardrivinglicensemainpage)
    public ViewControllerDrivingLicense vcCardrivinglicensemainpage;
    //驾驶照副页
    @BindView(R.id.activity_cardetail_cl_certificateinfo_vc_cardrivinglicenseauxiliarypage)
    public ViewControllerDrivingLicense vcCardrivinglicenseauxiliarypage;
    //道路运输证
    @BindView(R.id.activity_cardetail_cl_certificateinfo_vc_roadtransportpermit)
    public ViewControllerDrivingLicense vcRoadtransportpermit;

    @BindView(R.id.activity_cardetail_srfreshLayout)
    public SmartRefreshLayout srFreshLayout;

    /**
     * Read from the "HJZYDRIVER_CARID" extra in initData. The same id is sent for both loading and
     * deleting.
     */
    public String carId;//车辆Id
    public String attestationStatus = "";
    public CarSearchPresenter presenter;
    /**
     * Null until showCarDetail receives a non-empty result. The image tap listeners and
     * onViewClicked read it to get file ids, the plate number and the id.
     */
    public CarDetailRespBean.QueryResultBean.EntityBean carDetail;

    /**
     * Routes each presenter result by comparing its tag with the presenter's two request tags. The
     * checks are separate ifs, so a tag matching neither is ignored.
     */
    public BaseView viewCallback = new BaseView() {
        @Override
        public void onSuccess(String tag, Object data) {
            // For the detail tag, data is the entity object that showCarDetail casts.
            if (tag.equals(presenter.getCarDetailTag)) {
                showCarDetail(data);
            }

            // On a successful delete, data is shown as a toast message. Then every open
            // ActivityCarDetail is finished, not only this one.
            if (tag.equals(presenter.carDeleteReqTag)) {
                showToast(String.valueOf(data));
                ActivityUtils.finishActivity(ActivityCarDetail.class);
            }
        }

        @Override
        public void onFailure(String tag, String message) {
            if (tag.equals(presenter.getCarDetailTag)) {
                finishRefresh();
                showToast(message);
            }

            if (tag.equals(presenter.carDeleteReqTag)) {

                // Any delete failure shows a fixed message, "this vehicle has unfinished orders
                // awaiting sign-off and cannot be removed yet", instead of the server's message.
                // Pressing "close" finishes this screen.
                PopUtils.showSingleButtonPop(ActivityCarDetail.this, "关闭", "该车辆有未完成的签收的订单，暂时不能移除", () -> {
                    ActivityUtils.finishActivity(ActivityCarDetail.this);
                });
            }
        }

        @Override
        public void onError(String tag, NetObserver.Error error) {
            // An expired token is handled globally, and the method returns before any tag-specific
            // handling or toast.
            if (error.code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.onTokenInvalid();
                return;
            }
            // Other errors put the code in front of the text, e.g. code 500 with message "timeout"
            // gives "500timeout". SERVER_MESSAGE errors show only the message text.
            String str = String.valueOf(error.code) + error.message;
            if (error.code == HttpNetException.SERVER_MESSAGE) {
                str = error.message;
            }

            if (tag.equals(presenter.getCarDetailTag)) {
                finishRefresh();
                showToast(str);
            }

            if (tag.equals(presenter.carDeleteReqTag)) {
                showToast(str);
            }
        }

        @Override
        public void onMessage(String tag, String message) {
            if (tag.equals(presenter.getCarDetailTag)) {
                showToast(message);
            }

            if (tag.equals(presenter.carDeleteReqTag)) {
                showToast(message);
            }
        }
    };


    /**
     * Adds a centered blue "more" text as the last child of llTime. It must be called after every
     * timeline row has been added, because its loop counts on that position.
     */
    private void addFlowToggle() {
        TextView textView = new TextView(this);
        textView.setTextSize(13f);
        textView.setText("更多");
        textView.setTextColor(KotlinExtKt.findColor(this, R.color.Blue_0084FF));
        //获取布局参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置外间距
        layoutParams.setMargins(0, SizeUtils.dp2px(15), 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(view -> {
            // The toggle's state is kept only in its own text: "更多" (more) means collapsed and
            // "收起" (collapse) means expanded.
            if (textView.getText().toString().equals("更多")) {
                for (int i = 0; i < llTime.getChildCount(); i++) {
                    // Only indexes from 2 to childCount-2 are toggled. This skips the two rows
                    // that are always visible and the toggle itself. With 4 rows plus the toggle
                    // there are 5 children, so indexes 2 and 3 are shown or hidden.
                    if (i > 1 && i < llTime.getChildCount() - 1) {
                        View childAt = llTime.getChildAt(i);
                        childAt.setVisibility(View.VISIBLE);
                    }
                }
                textView.setText("收起");
            } else {
                for (int i = 0; i < llTime.getChildCount(); i++) {
                    if (i > 1 && i < llTime.getChildCount() - 1) {
                        View childAt = llTime.getChildAt(i);
                        childAt.setVisibility(View.GONE);
                    }
                }
                textView.setText("更多");
            }
        });
        llTime.addView(textView);
    }

    /**
     * Each timeline row is horizontal with 15dp top padding. It holds a label view and then a
     * value view.
     */
    private LinearLayout createFlowRow() {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(0, SizeUtils.dp2px(15), 0, 0);
        return linearLayout;
    }

    /**
     * 显示删除弹窗
     */
    private void showDeleteDialog() {
        // The callback runs deleteCar, which sends the delete request. The result comes back
        // through viewCallback under carDeleteReqTag.
        PopUtils.showDoubleButtonPop(this,
                "取消",
                "确定",
                "确认删除该车辆？",
                () -> {
                    deleteCar();
                });
    }

    private void initRefresh() {
        // Pulling down reloads the detail. Load-more is turned off because the screen shows a
        // single entity and no list.
        srFreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        srFreshLayout.setEnableLoadMore(false);
    }

    private void initImageViews() {
        //驾驶照主页-----------------
        vcCardrivinglicensemainpage.setTitleAndStar(getResources().getString(R.string.Title_CarDrivingLicenseMainPage), false);
        vcCardrivinglicensemainpage.setOnCilckListener(new ViewControllerDrivingLicense.onImgListener() {
            @Override
            public void onImgClick() {
                // With no file id, a tap does nothing. Otherwise the file id is passed to the
                // full-screen photo viewer under "HJZYDRIVER_IMGPATH".
                if (StringUtils.isEmpty(carDetail.getDrivingLicenseMasterFileId())) {

                } else {
                    Intent i = new Intent(ActivityCarDetail.this, ActivityFullScreenLookPhoto.class);
                    i.putExtra("HJZYDRIVER_IMGPATH", carDetail.getDrivingLicenseMasterFileId());
                    ActivityUtils.startActivity(i);
                }
            }

            @Override
            public void onEnlarge(String path) {

            }
        });
        //驾驶照附页------------------
        vcCardrivinglicenseauxiliarypage.setTitleAndStar(getResources().getString(R.string.Title_CarDrivingLicenseAuxiliaryPage), false);
        vcCardrivinglicenseauxiliarypage.setOnCilckListener(new ViewControllerDrivingLicense.onImgListener() {
            @Override
            public void onImgClick() {
                // Same behavior as the main page, using the auxiliary page's file id.
                if (StringUtils.isEmpty(carDetail.getDrivingLinceseSlaveFileId())) {

                } else {
                    Intent i = new Intent(ActivityCarDetail.this, ActivityFullScreenLookPhoto.class);
                    i.putExtra("HJZYDRIVER_IMGPATH", carDetail.getDrivingLinceseSlaveFileId());
                    ActivityUtils.startActivity(i);
                }
            }

            @Override
            public void onEnlarge(String path) {

            }
        });
        //道路运输证-----------------
        vcRoadtransportpermit.setTitleAndStar(getResources().getString(R.string.Title_RoadTransportPermit), false);
        vcRoadtransportpermit.setOnCilckListener(new ViewControllerDrivingLicense.onImgListener() {
            @Override
            public void onImgClick() {
                // Same behavior, using the road transport permit's file id.
                if (StringUtils.isEmpty(carDetail.getRoadTransportFileId())) {

                } else {
                    Intent i = new Intent(ActivityCarDetail.this, ActivityFullScreenLookPhoto.class);
                    i.putExtra("HJZYDRIVER_IMGPATH", carDetail.getRoadTransportFileId());
                    ActivityUtils.startActivity(i);
                }
            }

            @Override
            public void onEnlarge(String path) {

            }
        });
    }

    /**
     * The button is visible only when the audit status is "认证失败" (authentication failed). It opens
     * ActivityAddCar in edit mode (CARISADD false) with the plate number and id from the last
     * loaded detail.
     */
    @OnClick(R.id.activity_cardetail_btn_changecarinfo)
    public void onViewClicked() {
        Intent intent = new Intent(this, ActivityAddCar.class);
        intent.putExtra("HJZYDRIVER_CARISADD", false);
        intent.putExtra("HJZYDRIVER_PLATENUMBER", carDetail.getVehicleNumber());
        intent.putExtra("HJZYDRIVER_CARID", carDetail.getId());
        ActivityUtils.startActivity(intent);
    }

    private void refreshData() {
        // Clears any "no more data" state on the refresh layout before loading again.
        srFreshLayout.setNoMoreData(false);
        loadDetail();
    }

    private void loadDetail() {
        presenter.getCarDetail(carId);
    }

    /**
     * 删除车辆
     */
    private void deleteCar() {
        presenter.deleteCar(carId);
    }

    /**
     * Checks for null because the failure and error callbacks may run after the views are gone.
     */
    private void finishRefresh() {
        if (srFreshLayout != null) {
            srFreshLayout.finishRefresh();
        }
    }

    private void showCarDetail(Object data) {
        // Ends the refresh animation after a 1000 ms delay. This runs before the empty check, so
        // an empty result also stops the spinner.
        srFreshLayout.finishRefresh(1000);
        if (ObjectUtils.isEmpty(data)) {
            return;
        }

        CarDetailRespBean.QueryResultBean.EntityBean carDetailEntity = (CarDetailRespBean.QueryResultBean.EntityBean) data;
        attestationStatus = carDetailEntity.getAttestationStatus();
        carDetail = carDetailEntity;
        // Clears old timeline rows and the old toggle, so each refresh rebuilds them and no rows
        // are duplicated.
        llTime.removeAllViews();
        if (!ObjectUtils.isEmpty(carDetailEntity.getFlowVos())) {
            if (carDetailEntity.getFlowVos().size() > 0) {
                for (int i = 0; i < carDetailEntity.getFlowVos().size(); i++) {
                    LinearLayout linearLayout = createFlowRow();
                    linearLayout.addView(createLabelView(carDetailEntity.getFlowVos().get(i).getTaskDefine()));
                    linearLayout.addView(createValueView(carDetailEntity.getFlowVos().get(i).getCreateDate()));
                    llTime.addView(linearLayout);
                    // Only rows 0 and 1 start visible. With 3 steps, row 2 is hidden and a toggle
                    // is added at index 3. Clicking the toggle then switches only index 2.
                    if (i > 1) {
                        linearLayout.setVisibility(View.GONE);
                    }
                }
                if (carDetailEntity.getFlowVos().size() > 2) {
                    addFlowToggle();
                }
            }
        }
        // The status image and the visibility of the reason text and edit button depend on the
        // audit status text. "审核中" (under review) and "认证失败" (authentication failed) are matched
        // exactly, and any other value shows the finished icon.
        if (carDetailEntity.getAuditStatus().equals("审核中")) {
            ivStatus.setImageResource(R.mipmap.ic_square_underreview);
            tvStatusresult.setVisibility(View.GONE);//审核失败原因
            btnChangecarinfo.setVisibility(View.GONE);//返回修改
        } else if (carDetailEntity.getAuditStatus().equals("认证失败")) {
            ivStatus.setImageResource(R.mipmap.ic_square_authfail);
            tvStatusresult.setVisibility(View.VISIBLE);//审核失败原因
            String remark = carDetailEntity.getRemark();
            // An empty remark is shown as "无" (none), formatted into the R.string.Reason template.
            if (StringUtils.isEmpty(remark))
                remark = "无";
            tvStatusresult.setText(HuiJieStringUtils.formatString(getResources().getString(R.string.Reason), new Object[]{remark}));
            btnChangecarinfo.setVisibility(View.VISIBLE);//返回修改
        } else {
            ivStatus.setImageResource(R.mipmap.ic_square_authfinish);
            tvStatusresult.setVisibility(View.GONE);//审核失败原因
            btnChangecarinfo.setVisibility(View.GONE);//返回修改
        }

        // The plain fields are set exactly as received. Only the three date fields below go
        // through HuiJieStringUtils.formatDate.
        tvCartypecontent.setText(carDetailEntity.getVehicleType());//车辆类型
        tvPlatecontent.setText(carDetailEntity.getVehicleNumber());        //车牌
        tvPlatetypecontent.setText(carDetailEntity.getVehicleEnergyType());//车辆能源类型
        tvPlateColorcontent.setText(carDetailEntity.getVehiclePlateColorCode());//车牌颜色
        tvCubweightcontent.setText(carDetailEntity.getCurbWeight());//整车质量
        tvGrossMasscontent.setText(carDetailEntity.getGrossMass());        //核定载质量
        tvCaridcodecontent.setText(carDetailEntity.getVin());//车辆识别代码
        tvNatureofusecontent.setText(carDetailEntity.getUseCharacter());        //使用性质
        tvLicenceissuingauthoritycontent.setText(carDetailEntity.getIssuingOrganizations());//行驶证发证机关
        tvLicenceissuingdatecontent.setText(HuiJieStringUtils.formatDate(carDetailEntity.getAuthenticationFirstTime()));//行驶证发证日期
        tvRegisterDatecontent.setText(HuiJieStringUtils.formatDate(carDetailEntity.getRegisterDate()));        //车辆注册日期
        tvRoadtransportpermitcontent.setText(carDetailEntity.getRoadTransportNumber());              //道路运输证号
        tvTransportationbusinesslicensenocontent.setText(carDetailEntity.getOperationLicenseCode());        //经营许可证号
        tvScrapDatecontent.setText(HuiJieStringUtils.formatDate(carDetailEntity.getRoadTransportValidity()));              //报废日期
        tvOwnerofpropertynamecontent.setText(carDetailEntity.getOwner());        //所有权人

        //驾驶照主页
        if (StringUtils.isEmpty(carDetailEntity.getDrivingLicenseMasterFileId())) {
            vcCardrivinglicensemainpage.setImgBg(R.mipmap.bg_drivinglicensemainpage);
            vcCardrivinglicensemainpage.setTipVisible(true);
        } else {
            // The second argument is the image shown when loading fails. setTipVisible(false)
            // hides the "not uploaded" tip.
            vcCardrivinglicensemainpage.setImage(carDetailEntity.getDrivingLicenseMasterFileId(), R.mipmap.bg_drivinglicensefail);
            vcCardrivinglicensemainpage.hideActions();
            vcCardrivinglicensemainpage.setTipVisible(false);
        }

        //驾驶照副页
        if (StringUtils.isEmpty(carDetailEntity.getDrivingLinceseSlaveFileId())) {
            // Same rule for the auxiliary page, which has its own placeholder image.
            vcCardrivinglicenseauxiliarypage.setImgBg(R.mipmap.bg_drivinglicenseauxiliarypage);
            vcCardrivinglicenseauxiliarypage.setTipVisible(true);
        } else {
            vcCardrivinglicenseauxiliarypage.setImage(carDetailEntity.getDrivingLinceseSlaveFileId(), R.mipmap.bg_drivinglicensefail);
            vcCardrivinglicenseauxiliarypage.hideActions();
            vcCardrivinglicenseauxiliarypage.setTipVisible(false);
        }

        //道路运输证
        if (StringUtils.isEmpty(carDetailEntity.getRoadTransportFileId())) {
            // Same rule for the road transport permit, which has its own placeholder image.
            vcRoadtransportpermit.setImgBg(R.mipmap.bg_roadtransportpermit);
            vcRoadtransportpermit.setTipVisible(true);
        } else {
            vcRoadtransportpermit.setImage(carDetailEntity.getRoadTransportFileId(), R.mipmap.bg_drivinglicensefail);
            vcRoadtransportpermit.hideActions();
            vcRoadtransportpermit.setTipVisible(false);
        }
    }

    /**
     * Width 0 with weight 1 makes the value fill the rest of the row. END gravity right-aligns it,
     * opposite the label.
     */
    private TextView createValueView(String value) {
        TextView textView = new TextView(this);
        textView.setTextSize(13f);
        textView.setText(value);
        textView.setTextColor(KotlinExtKt.findColor(this, R.color.Black_666666));
        //获取布局参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.END);
        return textView;
    }

    /**
     * The label keeps the default wrap-content width, bold and darker than the value, so the
     * weighted value view takes the remaining space.
     */
    private TextView createLabelView(String label) {
        TextView textView = new TextView(this);
        textView.setTextSize(13f);
        textView.setText(label);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(KotlinExtKt.findColor(this, R.color.Black_333333));
        return textView;
    }

    @Override
    public void loadData() {
        // The first load sends the same request that a pull-to-refresh sends.
        loadDetail();
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onRightTextClick() {
        // The right title is set to "删除" (delete) in initData, so tapping it asks for confirmation
        // before deleting.
        super.onRightTextClick();
        showDeleteDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cardetail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens before initRefresh and initImageViews, because both use bound views.
        ButterKnife.bind(this);
        initRefresh();
        initImageViews();
    }

    @Override
    public void initView() {
        // The presenter is created and viewCallback is registered with it. The callback reads the
        // presenter's tags, so it depends on this presenter.
        presenter = new CarSearchPresenter();
        presenter.setView(viewCallback);
    }

    @Override
    public void initData() {
        // If the extra is missing, carId is null and that null is what both requests send.
        carId = getIntent().getStringExtra("HJZYDRIVER_CARID");
        setBackTitle(true, "");
        setCenterTitle("车辆详情");
        setRightTitle("删除");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resets the static PopOneBottomBtn.instance reference each time this screen stops.
        PopOneBottomBtn.instance = null;
    }
}
