/*
 * Holds one view for a presenter; isViewAttached stays false before setView and after detachView,
 * so results can be checked against it before reaching the view.
 */
package com.melravan.driverapp.base;

/**
 *
 *
 * @ClassName BasePresenter
 *
 * Mvp的p基类
 */
public class BasePresenter<V extends BaseView> {

    public V view;

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }


    public boolean isViewAttached() {
        return view != null;
    }

    public void detachView() {
        view = null;
    }


}
