/*
 * Gives every fragment the same start. onAttach keeps the context, and onCreateView inflates
 * getLayoutId's layout and binds its views with ButterKnife before running the hooks, so bound
 * fields are ready inside them. The paging fields are plain state that subclasses read and set
 * around their list requests. onDestroyView releases the binding. The login, authentication and
 * double-tap checks read SPUtils or a stored timestamp and return at once.
 */
package com.melravan.driverapp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.melravan.driverapp.functionmodel.login.ActivityLogin;
import com.melravan.driverapp.utils.ToastUtil;

/**
 * Base of the app's fragments: inflates and binds the layout, then runs the start-up hooks; keeps the
 * paging state of the lists they show.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    public Context context;
    /** Current page of the list. */
    public int currentPage = 1;
    /** Page count of the list, from the last result. */
    public int pageCount = 1;
    /** Page size of the list. */
    public int pageSize = 10;
    /** Whether the pending request loads more. */
    public boolean isLoadingMore;
    /** Whether the pending request refreshes. */
    public boolean isRefreshing;
    public Unbinder unbinder;
    private long lastClickTime;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public void initViews() {
    }

    public void initData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        runInitHooks(view);
        return view;
    }

    /**
     * Package-private so that BaseMVPFragment, in the same package, can run its presenter hook
     * first. The order is initViews, then initView with the inflated view, then initData.
     */
    void runInitHooks(View view) {
        initViews();
        initView(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where no view was ever bound.
        if (unbinder != null) unbinder.unbind();
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Whether the driver is logged in; when not, and toLogin is set, the login screen opens.
     */
    public boolean checkLogin(boolean toLogin) {
        // A missing key reads as false, so a fresh install counts as logged out.
        boolean isLogin = SPUtils.getInstance().getBoolean("HJZYDRIVER_ISLOGIN");
        if (!isLogin && toLogin) ActivityUtils.startActivity(ActivityLogin.class);
        return isLogin;
    }

    /**
     * Whether the driver has passed real-name authentication; when not, and showTip is set, says so.
     */
    public boolean checkAuthorized(boolean showTip) {
        boolean authed = SPUtils.getInstance().getBoolean("HJZYDRIVER_USERISAUTH");
        if (!authed && showTip) showToast("请先完成实名认证");
        return authed;
    }

    /**
     * True for a second tap within half a second of the last one.
     */
    public boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Example: taps at 1000 ms and 1400 ms give 400 < 500, so the second tap is fast. The time
        // is stored even for a fast tap, so a steady run of quick taps keeps counting as fast. The
        // first call compares against 0 and is never fast.
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
