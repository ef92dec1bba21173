/*
 * Runs a plate-number car search screen. A bottom popup fills the plate field, and the query
 * button sends either a whole-network lookup or a paged search of the user's own cars, chosen by
 * an intent flag. Every presenter reply comes back through one BaseView and is routed by the
 * presenter's request tag. A whole-network reply is a single car whose status leads to a toast, a
 * re-submit prompt, a verification-code form or an add-car prompt. An own-car reply fills a paged
 * list driven by the refresh layout. Shared fields carry the plate, car id, VIN and typed code
 * between the search, verify and add steps.
 */
package com.melravan.driverapp.functionmodel.my.carmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.base.RecyclerViewSpaceItemDecoration;
import com.melravan.driverapp.bean.own.GetCarListRespBean;
import com.melravan.driverapp.customview.customview.ViewFourVerificationCode;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerDriverSearchEdit;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.CarSearchPresenter;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.PopUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 车辆搜索界面
 */

public class ActivityCarSearch extends BaseVerticalActivity {

    @BindView(R.id.activity_carsearch_vcsearch)
    public ViewControllerDriverSearchEdit vcsearch;
    @BindView(R.id.activity_carsearch_btn_query)
    public Button btnQuery;
    @BindView(R.id.activity_carsearch_cl_searchresult)
    public ConstraintLayout clSearchresult;
    @BindView(R.id.activity_carsearch_cl_searchresult_title_tv_title)
    public TextView tvClSearchresultTitle;
    @BindView(R.id.activity_carsearch_cl_searchresult_title_iv_mark)
    public ImageView ivClSearchresultMark;
    @BindView(R.id.activity_carsearch_cl_searchresult_tv_plate)
    public TextView tvPlate;
    @BindView(R.id.activity_carsearch_cl_searchresult_tv_finishcode)
    public TextView tvFinishcode;
    @BindView(R.id.activity_carsearch_cl_searchresult_tv_codeexample)
    public TextView tvCodeexample;
    @BindView(R.id.activity_carsearch_cl_searchresult_tv_codeexamplefour)
    public TextView tvCodeexamplefour;
    @BindView(R.id.activity_carsearch_cl_searchresult_vccode)
    public ViewFourVerificationCode vccode;
    @BindView(R.id.activity_carsearch_cl_searchresult_btn_query)
    public Button clSearchresultBtnQuery;
    @BindView(R.id.activity_carsearch_rclv)
    public RecyclerView rclv;
    @BindView(R.id.activity_carsearch_srlayout)
    public SmartRefreshLayout srLayout;
    /**
     * Created in onCreate. The search field's input is locked there, so plate text reaches the
     * field only through this popup's content listener.
     */
    public PlatePops platePops;
    public AdapterActivityCarManagementEntrance adapter;
    /**
     * Set by the search field's edit listener and cleared when the popup content becomes empty. It
     * starts unset, so searchCar and onAddCarClick check for emptiness before they read its
     * length. Search, refresh, load-more and the add-car intents all read it.
     */
    public String plateNumber;
    /**
     * Filled by fillCarInfo from a whole-network result. The verification request and the
     * addOldCar request both send it.
     */
    public String carId = "";
    /**
     * Read once in initData. It picks the presenter call in searchCar and also the type that
     * handleCarListResult casts the reply to: a single entity when true, a paged QueryResultBean
     * when false. The flag must therefore match the request that produced the reply.
     */
    public boolean isWholeNetSearch = false;
    public CarSearchPresenter presenter;
    /**
     * Set by fillCarInfo. verifyCarByCode builds the code it sends from this value, so
     * verification does nothing until a whole-network car has been shown.
     */
    public String vin = "";
    /**
     * Holds the last complete code typed into the four-box input. It is reset on verification
     * failure, and onAddCarClick refuses the verification path while it is empty.
     */
    public String verificationCode = "";

    /**
     * Every handler checks the tag with separate if statements, so a tag that matches none of the
     * presenter's tags is ignored.
     */
    public BaseView baseView = new BaseView() {
        @Override
        public void onSuccess(String tag, Object o) {

            // Both search tags go to the same handler, which relies on isWholeNetSearch to know
            // which reply type arrived.
            if (tag.equals(presenter.searchCarByPlateTag)) {
                handleCarListResult(o);
            }
            if (tag.equals(presenter.getCarListTag)) {
                handleCarListResult(o);
            }
            if (tag.equals(presenter.verificationCarByCodeTag)) {
                handleVerifyResult(o);
            }

            if (tag.equals(presenter.addOldCarTag)) {
                showToast(String.valueOf(o));

                // After a successful add, the server text is shown and this screen is closed.
                ActivityUtils.finishActivity(ActivityCarSearch.class);
            }
        }

        @Override
        public void onFailure(String tag, String msg) {

            // Runs first so the refresh and load-more spinners stop and both paging flags reset.
            // Otherwise the next reply would be merged as a refresh or an append.
            finishRefreshing();

            if (tag.equals(presenter.searchCarByPlateTag)) {
                showToast(msg);
            }

            if (tag.equals(presenter.getCarListTag)) {
                showToast(msg);
            }

            if (tag.equals(presenter.verificationCarByCodeTag)) {
                showToast(msg);

                // The stored code is cleared along with the boxes, so the add button's
                // verification path stays blocked until a new full code is typed.
                verificationCode = "";
                vccode.clearCode();
            }

            if (tag.equals(presenter.addOldCarTag)) {
                showToast(msg);
            }
        }

        @Override
        public void onError(String tag, NetObserver.Error e) {

            String errorForShow;

            // Unauthorized errors return at once, with no toast and without stopping the refresh
            // spinners.
            if (e.code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.handleUnauthorized();
                return;
            } else if (e.code == HttpNetException.SERVER_MESSAGE) {
                // 666 只显示错误的文字提示
                errorForShow = e.message;
            } else {
                // The numeric code is joined directly in front of the message, with no separator.
                errorForShow = e.code + e.message;
            }

            showToast(errorForShow);

            finishRefreshing();

            if (tag.equals(presenter.searchCarByPlateTag)) {
                showToast(errorForShow);
            }

            if (tag.equals(presenter.getCarListTag)) {
                showToast(errorForShow);
            }
            if (tag.equals(presenter.verificationCarByCodeTag)) {
                showToast(errorForShow);
            }
            if (tag.equals(presenter.addOldCarTag)) {
                showToast(errorForShow);
            }
        }

        @Override
        public void onMessage(String tag, String msg) {

            if (tag.equals(presenter.searchCarByPlateTag)) {
                showToast(msg);
            }

            if (tag.equals(presenter.getCarListTag)) {
                showToast(msg);
            }
            if (tag.equals(presenter.verificationCarByCodeTag)) {
                showToast(msg);
            }
            if (tag.equals(presenter.addOldCarTag)) {
                showToast(msg);
            }
        }
    };
    /**
     * isFastClick drops rapid repeat taps before the tapped item is passed on.
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        if (isFastClick()) {
            return;
        }

        handleItemClick(adapter.getItem(position), position);
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_carsearch;
    }

    /**
     * Left empty, so nothing is requested until the user starts a search.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to run before the init calls below, because each of them touches bound
        // views.
        ButterKnife.bind(this);

        initSearchEdit();
        initVerificationCode();
        initRecyclerView();
        initRefreshLayout();

        // Typing directly into the field is blocked, so the plate can only come from the popup.
        vcsearch.lockInput();
        platePops = new PlatePops(ActivityCarSearch.this);
        // Empty popup content returns the screen to its state before any search. Other content is
        // copied into the field.
        platePops.setContentChangeListener(content -> {
            if (StringUtils.isEmpty(content)) {
                /*将输入框恢复原状*/
                vcsearch.setIvStateImg("");
                vcsearch.setContent("");
                plateNumber = "";

                /*恢复查询按钮的显示，隐藏搜索结果*/
                setQueryButtonVisible(true);
                setSearchResultVisible(false);
            } else {
                vcsearch.setContent(content);
            }
        });
        //设置窗口背景颜色变亮
        platePops.setOnDismissListener(() -> animateWindowAlpha(0.5f, 1f));

        // A tap on the field dims the window and opens the popup at the bottom, raised by the
        // navigation bar height so the bar does not cover it.
        vcsearch.setOnClickListener(v -> {
            //设置窗口背景颜色变暗
            animateWindowAlpha(1f, 0.5f);
            //从底部显示
            platePops.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, ImmersionBar.getNavigationBarHeight(ActivityCarSearch.this));
        });
    }

    /**
     * The top button starts a search. The result-panel button's action depends on its current
     * label and is resolved in onAddCarClick.
     */
    @OnClick({R.id.activity_carsearch_btn_query, R.id.activity_carsearch_cl_searchresult_btn_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_carsearch_btn_query:
                searchCar(plateNumber);
                break;
            case R.id.activity_carsearch_cl_searchresult_btn_query:
                onAddCarClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        // The presenter gets the callback object here, so any search must run after this.
        presenter = new CarSearchPresenter();
        presenter.setView(baseView);
    }

    @Override
    public void initData() {


        // When the extra is missing the flag stays false, and the screen searches the user's own
        // cars.
        isWholeNetSearch = getIntent().getBooleanExtra("HJZYDRIVER_ISWHOLENETSEARCH", false);


        /*顶部栏初始化*/
        setBackTitle(true, "");
        setCenterTitle("车辆搜索");
    }

    /**
     * @param enabled: 为true时，当前查询按钮不可点
     *                 为false时，当前查询按钮可点
     */
    private void setQueryButtonDisabled(boolean disabled) {
        // true greys out and disables the query button.
        if (disabled) {
            // When disabled, the button is both unclickable and greyed. When enabled, it gets the
            // blue selector background back.
            btnQuery.setEnabled(false);
            btnQuery.setBackgroundColor(getResources().getColor(R.color.Grey_C2C2C2));
        } else {
            btnQuery.setEnabled(true);
            btnQuery.setBackground(getResources().getDrawable(R.drawable.btn_selector_blue));
        }
    }

    private void handleVerifyResult(Object o) {
        // An empty verification reply is handled like a failure: a toast appears and the code is
        // cleared for re-entry.
        if (ObjectUtils.isEmpty(o)) {
            showToast("校验失败，请重新填写车辆识别码！");

            verificationCode = "";
            vccode.clearCode();

            return;
        }

        // A successful check sets the label that onAddCarClick matches before it sends the
        // addOldCar request.
        setAddButtonText(getResources().getString(R.string.AtOncePassVerification));
    }

    /**
     * 在添加车辆的搜索结果界面进行车辆的信息显示
     */
    private void fillCarInfo(Object o) {
        // Car fields are only read in whole-network mode. In own-car mode auditStatus stays empty,
        // so the not-certified branch runs with an empty plate in the message.
        if (ObjectUtils.isEmpty(o)) {
            return;
        }

        String auditStatus = "";
        String vehicleNumber = "";
        if (isWholeNetSearch) {
            GetCarListRespBean.QueryResultBean.EntityBean entityBean = (GetCarListRespBean.QueryResultBean.EntityBean) o;
            carId = entityBean.getId();
            vin = entityBean.getVin();
            auditStatus = entityBean.getAuditStatus();
            vehicleNumber = entityBean.getVehicleNumber();
        }

        String showMsg = "";
        // A certified car shows the code-entry widgets so ownership can be proven with the VIN's
        // last four characters. Its button label points to the verification path.
        if (auditStatus.equals("已认证")) {


            showMsg = "车牌号：" + vehicleNumber + "的车辆平台已认证，继续添加此车辆的话请完善如下资料。";

            tvFinishcode.setVisibility(View.VISIBLE);
            tvCodeexample.setVisibility(View.VISIBLE);
            vccode.setVisibility(View.VISIBLE);

            //车辆已认证则显示匹配按钮
            setAddButtonVisible(true);
            //如果已存在则显示车辆匹配认证
            setAddButtonText(getResources().getString(R.string.AtOncePassVerification));

            //对校验匹配按钮再次一进行可点击的状态变更
            setAddButtonDisabled(false);
        } else {
            // For a car that is not certified, all code widgets are hidden and the button label is
            // set to add a car.
            showMsg = "车牌号：" + vehicleNumber + "的车辆平台未认证，点击下方按钮添加车辆。";

            tvFinishcode.setVisibility(View.GONE);
            tvCodeexample.setVisibility(View.GONE);
            tvCodeexamplefour.setVisibility(View.GONE);

            vccode.setVisibility(View.GONE);

            setAddButtonVisible(true);
            setSearchResultVisible(true);
            setAddButtonText(getResources().getString(R.string.AddCar));

            //对校验匹配按钮再次一进行可点击的状态变更
            setAddButtonDisabled(false);
        }

        tvPlate.setText(showMsg);
    }

    private void handleCarListResult(Object o) {

        if (ObjectUtils.isEmpty(o)) {
            return;
        }

        // Status strings "1" to "4" map to types 0 to 3. Any other string maps to -1, which no
        // case handles, so nothing is shown. An empty status skips both switches.
        int type = 0;

        if (isWholeNetSearch) {
            GetCarListRespBean.QueryResultBean.EntityBean entityBean = (GetCarListRespBean.QueryResultBean.EntityBean) o;

            if (!StringUtils.isEmpty(entityBean.getVehicleStatus())) {
                switch (entityBean.getVehicleStatus()) {
                    case "1":
                        type = 0;
                        break;
                    case "2":
                        type = 1;
                        break;
                    case "3":
                        type = 2;
                        break;
                    case "4":
                        type = 3;
                        break;
                    default:
                        type = -1;
                        break;
                }

                switch (type) {
                    case 0:

                        showToast("当前车辆已经在您名下无需重新添加！");

                        // Type 0 means the car is already the user's, so only a toast and the
                        // status icon are updated.
                        vcsearch.setIvStateImg(entityBean.getAuditStatus());

                        break;

                    case 1:
                        showToast("车辆正在审核中，不可添加！");

                        vcsearch.setIvStateImg("审核中");

                        break;

                    case 2:
                        // Type 2 is handled further in handleCarEntity, which tells a failed audit
                        // apart from other statuses.
                        handleCarEntity(entityBean);

                        break;

                    case 3:

                        //车辆未认证，显示添加车辆
                        showUnauthorizedCar();

                        break;
                }
            }
        } else {
            // In own-car mode the reply is a page of the user's cars rather than a single car.
            GetCarListRespBean.QueryResultBean queryResultBean = (GetCarListRespBean.QueryResultBean) o;

            // A null or empty page means the plate is not among the user's cars, so the add button
            // is offered.
            if (queryResultBean.getList() == null || queryResultBean.getList().size() == 0) {
                //如果用户名下无此车辆，则提示添加
                showToast("您名下无此车辆！");

                setAddButtonVisible(true);
            } else {
                //如果车辆属于用户名下，则显示搜索车辆的列表

                //如果查询到了搜索对应的车辆则将添加车辆按钮进行隐藏
                setAddButtonVisible(false);
                setQueryButtonVisible(false);

                // The list widgets are shown first, then filled. This replies' flags decide
                // whether the page replaces or extends the list.
                showSearchList(true);
                showCarList(queryResultBean);

                setSearchResultVisible(false);
            }
        }
    }

    /**
     * 用于设置当前添加车辆或是完成车辆匹配的按钮的能否点击的状态
     */
    private void setAddButtonDisabled(boolean disabled) {
        // Only clickability changes here. Unlike the query button, no background is swapped.
        if (disabled) {
            clSearchresultBtnQuery.setEnabled(false);
        } else {
            clSearchresultBtnQuery.setEnabled(true);
        }
    }

    /**
     * @param id: 用户名下已存在车辆的唯一ID
     * @method 点击完成匹配按钮，进行车辆的添加申请
     */
    private void requestAddOldCar(String id) {
        // The reply returns under addOldCarTag. On success the screen closes.
        presenter.addOldCar(id);
    }

    /**
     * @param show: 当此值为true时表示显示添加车辆的按钮 否则为隐藏
     * @method 用于控制添加车辆搜索的结果界面当中 关于添加车辆按钮的显示控制
     */
    private void setAddButtonVisible(boolean show) {
        // Visibility and clickability change together, so a hidden button can never be pressed.
        if (show) {
            clSearchresultBtnQuery.setVisibility(View.VISIBLE);
            clSearchresultBtnQuery.setEnabled(true);
        } else {
            clSearchresultBtnQuery.setVisibility(View.GONE);
            clSearchresultBtnQuery.setEnabled(false);
        }
    }

    /**
     * @method 用于处理车辆单体对象的状态显示与跳转；
     * <p>
     * 如果认证失败则提示是否重新提交认证，确定后跳转至添加车辆界面；
     * <p>
     * 否则显示当前车辆的信息与添加车辆的申明文字；
     */
    private void handleCarEntity(GetCarListRespBean.QueryResultBean.EntityBean entityBean) {
        if (ObjectUtils.isEmpty(entityBean)) {
            return;
        }
        // 设置车辆状态
        vcsearch.setIvStateImg(entityBean.getAuditStatus());

        // A failed audit asks for confirmation and then opens ActivityAddCar with the plate, the
        // car id and an is-add flag of false. This screen stays open underneath.
        if ("认证失败".equals(entityBean.getAuditStatus())) {
            String title = "当前车辆认证失败是否重新提交认证？";

            PopUtils.showConfirmPop(this, "取消", "确定", title, () -> {

                Intent intent = new Intent(ActivityCarSearch.this, ActivityAddCar.class);
                intent.putExtra("HJZYDRIVER_PLATENUMBER", plateNumber);
                intent.putExtra("HJZYDRIVER_CARID", entityBean.getId());
                intent.putExtra("HJZYDRIVER_CARISADD", false);
                ActivityUtils.startActivity(intent);
            });
        } else {
            // Any other status replaces the query button with the single-car result panel.
            setQueryButtonVisible(false);
            setSearchResultVisible(true);
            fillCarInfo(entityBean);
        }
    }

    private void setAddButtonText(String text) {
        clSearchresultBtnQuery.setText(text);
    }

    private void onAddCarClick() {
        // The action is chosen by comparing the button's label text. fillCarInfo,
        // handleVerifyResult and showUnauthorizedCar each set that label. The add path needs a
        // plate of exactly seven characters, so a six-character plate only shows a toast.
        if (clSearchresultBtnQuery.getText().equals(getResources().getString(R.string.AddCar))) {
            if (StringUtils.isEmpty(plateNumber)) {
                showToast("请输入七位正确的车牌号");
                return;
            }

            if (plateNumber.length() != 7) {
                showToast("请输入七位正确的车牌号");
                return;
            }
            Intent intent = new Intent(this, ActivityAddCar.class);
            intent.putExtra("HJZYDRIVER_PLATENUMBER", plateNumber);
            ActivityUtils.startActivity(intent);
        } else if (clSearchresultBtnQuery.getText().equals(getResources().getString(R.string.AtOncePassVerification))) {
            // The verification path needs a completed four-character code before it sends the
            // addOldCar request.
            if (StringUtils.isEmpty(verificationCode)) {
                showToast("请输入车辆唯一识别码！");
                return;
            }

            requestAddOldCar(carId);
        } else {
            // Any other label also sends the addOldCar request with the current carId.
            requestAddOldCar(carId);
        }
    }

    /**
     * 显示搜索列表
     */
    private void showSearchList(boolean show) {
        // The single-car texts and code input are hidden, and the list and its refresh layout are
        // shown.
        clSearchresult.setVisibility(View.VISIBLE);
        tvPlate.setVisibility(View.GONE);
        tvFinishcode.setVisibility(View.GONE);
        tvCodeexample.setVisibility(View.GONE);
        tvCodeexamplefour.setVisibility(View.GONE);
        vccode.setVisibility(View.GONE);
        srLayout.setVisibility(View.VISIBLE);
        rclv.setVisibility(View.VISIBLE);
        //车辆搜索列表出现后，对搜索按钮进行隐藏
        setQueryButtonVisible(false);
    }

    private void searchCar(String plateNumber) {

        // Empty input stops here. In whole-network mode the plate needs at least two characters.
        // In own-car mode it needs exactly seven, so five characters there only show a toast.
        if (StringUtils.isEmpty(plateNumber)) {
            showToast("请输入车牌号");
            return;
        }

        if (isWholeNetSearch) {
            if (plateNumber.length() < 2) {
                showToast("请输入两位以上的车牌号进行搜索");
                return;
            }

            // The whole-network lookup sends no paging arguments, and its reply is a single car.
            presenter.searchCarByPlate(plateNumber, Constant.searchTypeAll);
        } else {
            if (plateNumber.length() == 7) {
                // currentPage and pageSize are passed as paging arguments, so a refresh or
                // load-more reuses this same call.
                presenter.getCarList(currentPage, pageSize, Constant.searchTypeAll, "", plateNumber);
            } else {
                showToast("请输入七位车牌号进行搜索");
            }
        }
    }

    /**
     * @method 处理列表选项的点击事件，跳转至车辆详情并传递车辆ID
     */
    private void handleItemClick(Object data, int position) {

        // The adapter holds ListBean items from the own-car page, which is why the cast below
        // works. The car id goes to the detail screen.
        if (ObjectUtils.isEmpty(data)) {
            showToast("当前车辆无详情内容！");
            return;
        }

        GetCarListRespBean.QueryResultBean.ListBean listBean = (GetCarListRespBean.QueryResultBean.ListBean) data;
        Intent intent = new Intent(this, ActivityCarDetail.class);
        intent.putExtra("HJZYDRIVER_CARID", listBean.getId());
        ActivityUtils.startActivity(intent);
    }

    /**
     * @method 进行对应车辆识别码的校验
     */
    private void verifyCarByCode(String carId, String obtainCode) {
        // If the VIN is missing or shorter than four characters, the method returns without a
        // request or a toast.
        if (StringUtils.isEmpty(vin)) {
            return;
        }

        if (vin.length() < 4) {
            return;
        }

        // For a VIN of ABCDEFG1234, the kept part is ABCDEFG. With 9876 typed in, the code sent is
        // ABCDEFG9876.
        String verifyCode = vin.substring(0, vin.length() - 4);

        //车架号去掉后四位，拼接输入的四位识别码
        verifyCode += obtainCode;

        presenter.verifyCarByCode(carId, verifyCode);
    }

    private void initVerificationCode() {
        // Verification starts only when all four boxes are filled. Partial input does nothing, so
        // verificationCode keeps its last full value until a failure clears it.
        vccode.setOnInputListener(new ViewFourVerificationCode.OnInputListener() {
            @Override
            public void onInputComplete(String code) {
                verificationCode = code;

                verifyCarByCode(carId, code);
            }

            @Override
            public void onInputIncomplete() {

            }
        });
    }

    private void initSearchEdit() {
        vcsearch.setTvTitle("车牌号");
        vcsearch.setEtPhoneHint(getResources().getString(R.string.Hint_PlateNumber));

        vcsearch.setOnEditInputListener(content -> {

            // An empty edit clears the plate but leaves the query button's state unchanged. Any
            // non-empty edit re-enables it.
            if (StringUtils.isEmpty(content)) {
                showToast("请输入车牌号");
                plateNumber = "";
            } else {
                plateNumber = content;

                setQueryButtonDisabled(false);
            }
        });
    }

    private void initRefreshLayout() {

        // Both gestures set their paging state first and then run searchCar again with the current
        // plate.
        srLayout.setOnRefreshListener(refreshLayout -> {
            refreshSearch();
        });
        srLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();
        });
    }

    private void initRecyclerView() {
        // The adapter starts with no data. showCarList fills it later.
        adapter = new AdapterActivityCarManagementEntrance(R.layout.adapter_activity_carmanagemententrance_item, null);
        rclv.setLayoutManager(new LinearLayoutManager(this));
        rclv.setAdapter(adapter);
        rclv.addItemDecoration(new RecyclerViewSpaceItemDecoration(
                this,
                RecyclerView.VERTICAL,
                getResources().getDimensionPixelOffset(R.dimen.dp1),
                getResources().getColor(R.color.Color_Line)));
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * @method 每次进行车辆请求的显示情况分配，处理三种不同的情况
     * <p>
     * 第一种：刷新的时候，清空原有组件中的数据，重新填充
     * <p>
     * 第二种：加载更多的时候，只需要进行原数值的添加即可
     * <p>
     * 第三种：初次显示的时候，清空原有数据后再添加
     */
    private void showCarList(GetCarListRespBean.QueryResultBean queryResultBean) {

        // A null page empties the list. notifyDataSetChanged is needed because the backing list is
        // cleared directly.
        if (queryResultBean == null) {

            if (adapter.getData().size() > 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }

            return;
        }

        /*计算总共请求的次数，便于下次请求参数的设定*/
        // Rounds up, so a partly filled last page is still loaded.
        pageCount = (queryResultBean.getTotal() + pageSize - 1) / pageSize;

        /*第一种处理方式，也就是刷新的时候需要检测列表是否存在数据，存在则首先清空数据，
         * 再进行对有效数据的对象引用*/
        List<GetCarListRespBean.QueryResultBean.ListBean> entityBeans = queryResultBean.getList();

        // The two flags choose how a response is merged. isRefreshing is set by refreshSearch
        // and replaces the list. isLoadingMore is set by loadMore and appends to it. When
        // neither is set (a first search), the list is cleared and then filled.
        if (isRefreshing) {
            // A refresh replaces the data and closes the refresh header after a 1000 ms delay.
            if (adapter.getData().size() > 0) {
                adapter.getData().clear();
            }

            adapter.setNewData(entityBeans);
            srLayout.finishRefresh(1000);


            isRefreshing = false;
        } else if (isLoadingMore) {
            // A load-more reply is appended to the existing rows.
            adapter.addData(entityBeans);
            srLayout.finishLoadMore(1000);

            isLoadingMore = false;
        } else {
            // The first search has neither flag set, so old rows from an earlier plate are cleared
            // before the new page is added.
            if (adapter.getData().size() > 0) {
                adapter.getData().clear();
            }
            adapter.addData(entityBeans);
        }

    }

    private void refreshSearch() {
        // This re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
        srLayout.setNoMoreData(false);

        isRefreshing = true;
        // A refresh always starts again from page 1.
        currentPage = 1;
        searchCar(plateNumber);
    }

    private void loadMore() {
        // currentPage is the page number and starts at 1 after a refresh. With pageCount 2, one
        // more page (page 2) is requested, and the next pull goes to the else branch.
        if (currentPage < pageCount) {
            // With a total of 25 and a pageSize of 10, pageCount is 3. Successive pulls request
            // pages 2 and 3, and the next pull reports no more data.
            currentPage++;
            isLoadingMore = true;

            searchCar(plateNumber);
        } else {
            // No request is made once the last page has been loaded.
            srLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * @method 结束刷新和加载，并对标识进行重置
     */
    private void finishRefreshing() {
        // The null check lets this run before the views are bound.
        if (srLayout != null) {
            srLayout.finishRefresh();
            srLayout.finishLoadMore();
        }

        // Both flags are reset so that the next reply is merged as a first search.
        isLoadingMore = false;
        isRefreshing = false;
    }

    /**
     * @method 设置查询按钮的显示或是隐藏状态
     */
    private void setQueryButtonVisible(boolean show) {
        if (show) {
            btnQuery.setVisibility(View.VISIBLE);
        } else {
            btnQuery.setVisibility(View.GONE);
        }
    }

    /**
     * @method 设置当前车辆搜索结果界面的显示状态
     */
    private void setSearchResultVisible(boolean show) {
        if (show) {
            clSearchresult.setVisibility(View.VISIBLE);
            tvClSearchresultTitle.setVisibility(View.VISIBLE);
            ivClSearchresultMark.setVisibility(View.VISIBLE);
        } else {
            clSearchresult.setVisibility(View.GONE);
            tvClSearchresultTitle.setVisibility(View.GONE);
            ivClSearchresultMark.setVisibility(View.GONE);
        }
    }

    private void showUnauthorizedCar() {
        // The plate in the message is read back from the search field and shown in bold.
        vcsearch.setIvStateImg("未认证");

        setQueryButtonVisible(false);
        setSearchResultVisible(true);

        tvFinishcode.setVisibility(View.GONE);
        tvCodeexample.setVisibility(View.GONE);
        tvCodeexamplefour.setVisibility(View.GONE);

        vccode.setVisibility(View.GONE);

        SpanUtils.with(tvPlate)
                .append("车牌号：")
                .append(vcsearch.getContent())
                .setBold()
                .setForegroundColor(ContextCompat.getColor(this, R.color.Black_333333))
                .append("的车辆平台未认证，点击下方按钮增加车辆。")
                .create();

        // This label sends a tap on the button down the add-car path in onAddCarClick, which needs
        // a seven-character plate.
        setAddButtonText(getResources().getString(R.string.AddCar));

        setAddButtonVisible(true);
    }
}
