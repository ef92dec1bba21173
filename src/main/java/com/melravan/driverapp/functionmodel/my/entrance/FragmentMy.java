/*
 * Runs the "my" tab: a profile header and a grid of entries. initViews creates three presenters
 * that all report to presenterView, which routes each reply by its tag. loadPersonalInfo runs from
 * initData, on each resume once the header view exists, and on pull-to-refresh; a visitor gets the
 * guest header and no request. onViewClicked gates most entries behind login. A confirmed logout
 * clears the stored login and redraws the page. The presenters are detached in onDestroyView.
 */
package com.melravan.driverapp.functionmodel.my.entrance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseFragment;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.PersonalInfoRespBean;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerFgMyItem;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerFgMyPersonalInformation;
import com.melravan.driverapp.functionmodel.login.ActivityLogin;
import com.melravan.driverapp.functionmodel.my.carmanagement.ActivityCarManagerEntrance;
import com.melravan.driverapp.functionmodel.my.complaintandsuggest.ComplaintAndSuggestActivity;
import com.melravan.driverapp.functionmodel.my.credit.ActivityCredit;
import com.melravan.driverapp.functionmodel.my.drivermanagement.ActivityDriverManagementEntrance;
import com.melravan.driverapp.functionmodel.my.message.MessageActivity;
import com.melravan.driverapp.functionmodel.my.mypurse.view.ActivityPurse;
import com.melravan.driverapp.functionmodel.my.orderformmanagement.ActivityOrderFormManagement;
import com.melravan.driverapp.functionmodel.my.selfinfo.ActivitySelfInfo;
import com.melravan.driverapp.functionmodel.my.settlementmanagement.ActivitySettIment;
import com.melravan.driverapp.functionmodel.my.share.ShareActivity;
import com.melravan.driverapp.functionmodel.oil.view.ActivityOilManage;
import com.melravan.driverapp.functionmodel.oil.view.ActivityOilRecord;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.LoginPresenter;
import com.melravan.driverapp.presenter.MessagePresenter;
import com.melravan.driverapp.presenter.PersonalPresenter;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.PopUtils;

/**
 * 我的：个人信息头部与各功能入口
 */
public class FragmentMy extends BaseFragment {

    /**
     * Header controller. Its being non-null is what lets onResume reload.
     */
    public ViewControllerFgMyPersonalInformation fgMyInfo;
    public ViewControllerFgMyItem fgMyWallet;
    public ViewControllerFgMyItem fgMyDriver;
    public ViewControllerFgMyItem fgMyCar;
    public ViewControllerFgMyItem fgMyWaybill;
    public ViewControllerFgMyItem fgMySettlement;
    public ViewControllerFgMyItem fgMyComplain;
    public ViewControllerFgMyItem fgMyDownload;
    public ViewControllerFgMyItem fgMyAgreement;
    public ViewControllerFgMyItem fragment_my_share;
    public ViewControllerFgMyItem fgMyOil;
    public ViewControllerFgMyItem fgMyCredit;
    public ViewControllerFgMyItem fgMyOilrecord;
    public Button btnQuitaccount;
    public Toolbar toolBar;
    public SwipeRefreshLayout srLayout;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBar;
    public NestedScrollView nestedScrollView;
    public ImageView imgMessageUnReadPoint;

    /**
     * Loads the profile. Its tag in presenterView fills personalInfo.
     */
    public PersonalPresenter presenter;
    /**
     * Used only for logout. Its tag triggers onLoggedOut.
     */
    public LoginPresenter loginPresenter;
    /**
     * Loads messages. Its unread-count tag drives imgMessageUnReadPoint.
     */
    public MessagePresenter messagePresenter;
    /**
     * 个人信息，打开个人信息页时传过去
     */
    public PersonalInfoRespBean.QueryResultBean.EntityBean personalInfo;

    /**
     * Profile data from the last successful load. It is null for a visitor or before the first
     * load. onViewClicked passes its audit counts on.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initViews() {
        presenter = new PersonalPresenter();
        presenter.setView(presenterView);
        loginPresenter = new LoginPresenter();
        loginPresenter.setView(presenterView);
        messagePresenter = new MessagePresenter();
        messagePresenter.setView(presenterView);
    }

    @Override
    public void initView(View view) {
        fgMyWallet.setItem(R.mipmap.ic_my_wallet, "我的钱包", true, false);
        fgMyDriver.setItem(R.mipmap.ic_my_driver, "我的司机", true, true);
        fgMyCar.setItem(R.mipmap.ic_my_car, "我的车辆", true, true);
        fgMyWaybill.setItem(R.mipmap.ic_my_waybill, "我的运单", true, true);
        fgMySettlement.setItem(R.mipmap.ic_my_settlement, "结算管理", true, true);
        fgMyOil.setItem(R.mipmap.ic_my_oil, "油卡管理", true, true);
        fgMyOilrecord.setItem(R.mipmap.ic_my_oilrecord, "加油记录", true, true);
        fgMyCredit.setItem(R.mipmap.ic_my_credit, "信用评分", true, true);
        fgMyComplain.setItem(R.mipmap.ic_my_complain, "投诉建议", true, true);
        fragment_my_share.setItem(R.mipmap.ic_my_share, "分享", true, true);
        fgMyDownload.setItem(R.mipmap.ic_my_download, "下载", true, true);
        fgMyAgreement.setItem(R.mipmap.ic_my_agreement, "用户协议", false, true);
        // Pull-to-refresh reruns the same load.
        srLayout.setOnRefreshListener(this::loadPersonalInfo);
    }

    @Override
    public void initData() {
        loadPersonalInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fgMyInfo != null) {
            // Skipped until the header exists. initData covers the first load.
            loadPersonalInfo();
        }
    }

    /**
     * 已登录时请求个人信息和未读消息数；游客显示登录提示
     */
    private void loadPersonalInfo() {
        // A visitor gets the guest header. The spinner is stopped here, because no request will
        // come back to stop it.
        if (!checkLogin(false)) {
            personalInfo = null;
            fgMyInfo.updateInfo("点击登录", "登录享受更多服务", "", "", "");
            btnQuitaccount.setVisibility(View.GONE);
            imgMessageUnReadPoint.setVisibility(View.GONE);
            srLayout.setRefreshing(false);
            return;
        }
        btnQuitaccount.setVisibility(View.VISIBLE);
        // Sends two requests. The profile reply stops the spinner, and so does any failure or
        // error from either request.
        presenter.getPersonalInfo(Constant.userId);
        messagePresenter.loadMessageList(null, true);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.fragment_my_info) {
            // A visitor is taken to the login screen.
            if (!checkLogin(true)) {
                return;
            }
            // Opened before a profile has loaded, the tap reloads instead of opening an empty
            // profile page.
            if (personalInfo == null) {
                loadPersonalInfo();
                return;
            }
            Intent intent = new Intent(context, ActivitySelfInfo.class);
            intent.putExtra("HJZYDRIVER_PERSONALINFOBEAN", personalInfo);
            ActivityUtils.startActivity(intent);
            return;
        }
        if (view.getId() == R.id.fragment_my_btn_quitaccount) {
            // Logs out only after the user confirms. The result arrives in presenterView under
            // exitLoginTag.
            PopUtils.showConfirmPop(getActivity(), "取消", "确定", "确定退出当前账号？", () -> loginPresenter.exitLogin(Constant.userId));
            return;
        }
        // Share opens even for a visitor.
        if (view.getId() == R.id.fragment_my_share) {
            ActivityUtils.startActivity(ShareActivity.class);
            return;
        }
        // Every other entry needs a logged-in driver.
        if (!checkLogin(true)) {
            return;
        }
        // Stays null for ids not listed below, such as download and agreement, so those taps open
        // nothing here.
        Class<? extends Activity> target = null;
        switch (view.getId()) {
            case R.id.fragment_my_wallet:
                target = ActivityPurse.class;
                break;
            case R.id.fragment_my_driver:
                target = ActivityDriverManagementEntrance.class;
                break;
            case R.id.fragment_my_car:
                target = ActivityCarManagerEntrance.class;
                break;
            case R.id.fragment_my_waybill:
                target = ActivityOrderFormManagement.class;
                break;
            case R.id.fragment_my_settlement:
                target = ActivitySettIment.class;
                break;
            case R.id.fragment_my_oil:
                target = ActivityOilManage.class;
                break;
            case R.id.fragment_my_oilrecord:
                target = ActivityOilRecord.class;
                break;
            case R.id.fragment_my_complain:
                target = ComplaintAndSuggestActivity.class;
                break;
            case R.id.fragment_my_credit:
                target = ActivityCredit.class;
                break;
            case R.id.imgMessage:
                target = MessageActivity.class;
                break;
            default:
                break;
        }
        if (target != null) {
            Intent intent = new Intent(context, target);
            // The driver and car lists show these counts in their tabs.
            if (personalInfo != null) {
                intent.putExtra("HJZYDRIVER_DRIVERAUDITNUM", personalInfo.getDriverAuditNum());
                intent.putExtra("HJZYDRIVER_ALLDRIVERAUDITNUM", personalInfo.getAllDriverAuditNum());
                intent.putExtra("HJZYDRIVER_VEHICLEAUDITNUM", personalInfo.getVehicleAuditNum());
                intent.putExtra("HJZYDRIVER_ALLVEHICLEAUDITNUM", personalInfo.getAllVehicleAuditNum());
            }
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * 退出登录后清除登录信息，显示游客状态
     */
    private void onLoggedOut() {
        // Clears the login from memory and from storage. It then reloads so the header is redrawn
        // in its logged-out state.
        Constant.jtiToken = "";
        Constant.userId = "";
        SPUtils.getInstance().remove("jtiToken");
        SPUtils.getInstance().put("HJZYDRIVER_ISLOGIN", false);
        loadPersonalInfo();
    }

    public BaseView presenterView = new BaseView() {
        @Override
        public void onSuccess(String tag, Object data) {
            // Every request's success arrives here and is told apart by comparing the tag with
            // each presenter's own tag.
            if (tag.equals(presenter.personalInfoTag)) {
                srLayout.setRefreshing(false);
                personalInfo = (PersonalInfoRespBean.QueryResultBean.EntityBean) data;
                if (personalInfo != null) {
                    fgMyInfo.updateInfo(personalInfo.getDriverName(), personalInfo.getTelephone(),
                            personalInfo.getAuditStatus(), personalInfo.getAuthStatus(), personalInfo.getAvatarPicUrl());
                }
            } else if (tag.equals(loginPresenter.exitLoginTag)) {
                onLoggedOut();
            } else if (tag.equals(messagePresenter.unReadNumTag)) {
                // Shows the dot for any positive count, e.g. 3 shows it and 0 hides it.
                imgMessageUnReadPoint.setVisibility((int) data > 0 ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onFailure(String tag, String msg) {
            // Stops the spinner whichever request failed.
            srLayout.setRefreshing(false);
            showToast(msg);
        }

        @Override
        public void onError(String tag, NetObserver.Error error) {
            srLayout.setRefreshing(false);
            // Unauthorized goes to the shared handler with no toast. Other errors show the server
            // text, or else the code joined to the message.
            if (error.code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.handleUnauthorized();
                return;
            }
            showToast(error.code == HttpNetException.SERVER_MESSAGE ? error.message : error.code + error.message);
        }

        @Override
        public void onMessage(String tag, String msg) {
            showToast(msg);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached with the view, so late replies do not touch views that are gone.
        presenter.detachView();
        loginPresenter.detachView();
        messagePresenter.detachView();
    }
}
