/*
 * Hosts the four tab pages inside one container and switches between them by index. Each page is
 * created on first use, kept in fragments, and later only hidden or shown, so a page keeps its
 * state across tab changes. onCreate wires the tab views to selectTab and applies the launch
 * intent. onNewIntent reapplies a later intent without leaving the current tab unless asked. The
 * version check's reply comes back through this activity's own onSuccess.
 */
package com.melravan.driverapp.functionmodel.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.AppUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.EventBusSendDataBean;
import com.melravan.driverapp.bean.own.OrderInfoRespBean;
import com.melravan.driverapp.bean.own.VersionBean;
import com.melravan.driverapp.callback.DownloadListener;
import com.melravan.driverapp.customview.customview.DownloadProgressView;
import com.melravan.driverapp.functionmodel.lookingforgoods.view.FragmentLookingforGoods;
import com.melravan.driverapp.functionmodel.my.entrance.FragmentMy;
import com.melravan.driverapp.functionmodel.oil.view.FragmentOiling;
import com.melravan.driverapp.functionmodel.orderform.view.FragmentOrderForm;
import com.melravan.driverapp.presenter.AppVersionPresenter;
import com.melravan.driverapp.utils.DownloadApk;
import com.melravan.driverapp.utils.PopUtils;
import com.melravan.driverapp.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * The launcher: a four-tab host (goods, orders, fuel, my) that a visitor can use without logging in.
 * Other screens pick the tab with the extra HJZYDRIVER_MAINPAGE_TABINDEX, and hand the fuel tab an
 * order with HJZYDRIVER_ORDERDATABEAN. Once shown it asks for the latest version and offers a newer
 * one, whose package it downloads with its progress.
 */
public class ActivityMainPage extends AppCompatActivity implements BaseView {

    /** The client type the backend keeps the latest version under: the driver's Android app. */
    public static final int CLIENT_TYPE_DRIVER_ANDROID = 1;

    /**
     * Array order fixes each tab's index: 0 goods, 1 orders, 2 fuel, 3 my. The tab-index extra and
     * createFragment both rely on this order.
     */
    private static final int[] TAB_IDS = {R.id.activity_mainpage_tv_goods, R.id.activity_mainpage_tv_orderform,
            R.id.activity_mainpage_tv_oil, R.id.activity_mainpage_tv_my};
    private final TextView[] tabs = new TextView[TAB_IDS.length];
    /**
     * A slot stays null until its tab is first shown. Slot 2 may instead be filled early by an
     * order passed in the intent.
     */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * Starts at -1 so that the first selectTab call never takes the reselect branch.
     */
    private int currentIndex = -1;
    private final AppVersionPresenter appVersionPresenter = new AppVersionPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainpage);
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Copied so that each click lambda captures its own tab index.
            final int index = i;
            tabs[i] = findViewById(TAB_IDS[i]);
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        // On a fresh launch the goods tab opens unless the intent names another tab.
        readIntent(getIntent(), 0);
        appVersionPresenter.setView(this);
        // The answer arrives in onSuccess under appVersionRequestTag.
        appVersionPresenter.checkAppVersion(CLIENT_TYPE_DRIVER_ANDROID);
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so a version reply arriving late does not show a popup.
        appVersionPresenter.detachView();
        super.onDestroy();
    }

    /**
     * A version above the installed one is offered; the same version says nothing.
     */
    @Override
    public void onSuccess(String tag, Object data) {
        VersionBean version = (VersionBean) data;
        // Replies with another tag are ignored. With server version 12 and installed 11 the popup
        // is offered; at 11 or lower nothing happens.
        if (!appVersionPresenter.appVersionRequestTag.equals(tag) || version.getVersionCode() <= AppUtils.getAppVersionCode()) {
            return;
        }
        PopUtils.showConfirmPop(this, "以后再说", "立即更新",
                "发现新版本" + version.getVersionName() + "\n" + version.getDescription(),
                () -> downloadApk(version.getApkUrl()));
    }

    /**
     * Downloads the package into the app's download folder, its progress in a dialog.
     */
    private void downloadApk(String apkUrl) {
        DownloadProgressView progressView = new DownloadProgressView(this);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("正在下载新版本")
                .setView(progressView).setCancelable(false).show();
        // Always the same file name in the app's own external downloads folder, so each new
        // download writes over the earlier file.
        File apkFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "driverapp.apk");
        new DownloadApk(apkUrl, apkFile.getName(), apkFile, new DownloadListener() {
            @Override
            public void onTotalSize(Long length) {
            }

            @Override
            public void onProgress(int progress) {
                progressView.setProgress(progress);
            }

            @Override
            public void onDownloaded(String filePath) {
                // runOnUiThread runs the block at once on the main thread and otherwise posts it,
                // so the dialog is closed on the main thread either way.
                runOnUiThread(() -> {
                    dialog.dismiss();
                    ToastUtil.show("新版本下载完成");
                });
            }

            @Override
            public void onError(String errorMessage) {
                runOnUiThread(() -> {
                    dialog.dismiss();
                    ToastUtil.show("下载失败：" + errorMessage);
                });
            }
        }).download();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see this one rather than the launch
        // intent.
        setIntent(intent);
        // With no tab extra, the current tab stays selected. An order extra still rebuilds the
        // fuel page.
        readIntent(intent, currentIndex);
    }

    private void readIntent(Intent intent, int defaultIndex) {
        OrderInfoRespBean.QueryResultBean.EntityBean order =
                (OrderInfoRespBean.QueryResultBean.EntityBean) intent.getSerializableExtra("HJZYDRIVER_ORDERDATABEAN");
        if (order != null) {
            // The fuel tab opens on the order it was given.
            if (fragments[2] != null) getSupportFragmentManager().beginTransaction().remove(fragments[2]).commitNow();
            fragments[2] = new FragmentOiling(order);
            // Clears the current index when the fuel tab was showing. Example: at index 2,
            // onNewIntent passes default 2, currentIndex drops to -1, and selectTab(2) adds the
            // new page instead of treating the tap as a reselect.
            if (currentIndex == 2) currentIndex = -1;
        }
        selectTab(intent.getIntExtra("HJZYDRIVER_MAINPAGE_TABINDEX", defaultIndex));
    }

    /**
     * Shows the tab's page; tapping the current tab again takes its list back to the top.
     */
    private void selectTab(int index) {
        if (index == currentIndex) {
            // Reselecting goods scrolls to the top and refreshes. Reselecting orders only scrolls.
            // Fuel and my do nothing.
            if (fragments[index] instanceof FragmentLookingforGoods) {
                ((FragmentLookingforGoods) fragments[index]).scrollToTopAndRefresh();
            } else if (fragments[index] instanceof FragmentOrderForm) {
                ((FragmentOrderForm) fragments[index]).scrollToTop();
            }
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides every added page, so only the chosen one is visible after the commit.
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isAdded()) transaction.hide(fragment);
        }
        if (fragments[index] == null) fragments[index] = createFragment(index);
        // A page already added is shown again with its state. A new or rebuilt page is added to
        // the container.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.activity_mainpage_fl_content, fragments[index]);
        }
        // Committed synchronously so isAdded is accurate on the very next tab change.
        transaction.commitNow();
        currentIndex = index;
        for (int i = 0; i < tabs.length; i++) {
            // Only the chosen tab view is marked selected.
            tabs[i].setSelected(i == index);
        }
        // Fires each time goods becomes the current tab, but not on a reselect, which returns
        // earlier.
        if (index == 0) {
            // The goods page loads the list of the kind this event names.
            EventBusSendDataBean findGoods = new EventBusSendDataBean();
            findGoods.setEventBusType("EVENTBUSTYPE_FINDGOODS");
            findGoods.setMsgType("找货");
            EventBus.getDefault().post(findGoods);
        }
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new FragmentLookingforGoods();
            case 1:
                return new FragmentOrderForm();
            case 2:
                // A fuel page with no order, used when the tab is opened without the order extra.
                return new FragmentOiling();
            default:
                // Index 3, and any other value, gives the my page.
                return new FragmentMy();
        }
    }
}
