/*
 * Replaces BaseVerticalActivity's start-up order with a longer one, so in these screens initData
 * runs before initComponents and initView. The presenter hooks come first, so every later hook and
 * loadData can already use the presenter. onDestroy detaches whichever presenter field is set.
 * Loading dialogs go through the shared DialogFactory instance.
 */
package com.melravan.driverapp.base;

import com.melravan.driverapp.utils.DialogFactory;

/**
 * Base of the screens that own a presenter: the screen is its presenter's view, and the start-up
 * hooks run in the order presenter, views, data, then the first requests.
 */
public abstract class BaseMVPActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseVerticalActivity implements BaseView {

    public P presenter;
    public P mPresenter;

    @Override
    protected void runInitHooks() {
        initPresenter();
        createPresenter();
        initViews();
        initData();
        initData2();
        setUpViews();
        initComponents();
        initListener();
        initPage();
        initView();
        loadData();
    }

    public void initPresenter() {
    }

    public void createPresenter() {
    }

    public void initViews() {
    }

    public void initData2() {
    }

    public void setUpViews() {
    }

    public void initListener() {
    }

    public void initPage() {
    }

    public void showLoading() {
        DialogFactory.getInstance().showLoading(this);
    }

    public void dismissLoading() {
        DialogFactory.getInstance().dismissDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detachView();
        if (mPresenter != null) mPresenter.detachView();
    }
}
