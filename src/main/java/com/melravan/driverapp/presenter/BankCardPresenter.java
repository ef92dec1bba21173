/*
 * Fetches a page of the user's bank cards and reports the result to the view under one request
 * tag. It checks connectivity first, sends the token headers to BankCardModel.queryBanks, then
 * parses the response into BankCardListRespBean. On success the view receives the whole query
 * result object. On failure it receives the server message. Network errors pass through unchanged,
 * and every callback first checks isViewAttached.
 */
package com.melravan.driverapp.presenter;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.BankCardListRespBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.model.BankCardModel;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class BankCardPresenter extends BasePresenter<BaseView> {

    public String tag = BankCardPresenter.class.getSimpleName();
    /**
     * Resolves to "BankCardPresentergetBankCardList". The view matches on it to route results.
     */
    public String bankCardListRequestTag = tag + "getBankCardList";

    /**
     * page and rows are passed to the model unchanged, with no range checks.
     */
    public void getBankCardList(int page, int rows) {
        // When offline, only a toast is shown. The view receives no callback, so any loading state
        // it shows stays pending.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        // Header values come from the static Constant fields at the moment of each call.
        headers.put("jtiToken", Constant.jtiToken);
        headers.put("UmengDeviceToken", Constant.umengDeviceToken);

        // "bank" is a fixed argument for queryBanks, so only bank-type cards are requested.
        new BankCardModel(false).queryBanks(headers, "bank", page, rows, new MVPCallBack() {
            @Override
            public void onSuccess(String data) {
                if (isViewAttached()) {
                    // A malformed body makes Gson throw here. Nothing in this callback catches it.
                    BankCardListRespBean baseResp = new Gson().fromJson(data, BankCardListRespBean.class);
                    if (baseResp.isSuccess()) {
                        // The parsed query result is handed over as is, and the view decides how
                        // to read it.
                        getView().onSuccess(bankCardListRequestTag, baseResp.getQueryResult());
                    } else {
                        getView().onFailure(bankCardListRequestTag, baseResp.getMessage());
                    }
                }
            }

            // Completion needs no handling, because success and failure are already reported.
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(bankCardListRequestTag, error);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Failure messages from NetObserver, such as an empty body, reach the view under
                // the same tag.
                if (isViewAttached()) {
                    getView().onFailure(bankCardListRequestTag, errorMsg);
                }
            }
        });
    }
}
