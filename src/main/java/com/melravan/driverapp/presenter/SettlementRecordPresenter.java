/*
 * Loads paged settlement lists and single settlement details and hands them to the attached view.
 * pageNum is shared state: loadRecords moves it before each request and its failure paths move it
 * back, so isFirstPage tracks the page last asked for. Replies arrive as raw JSON strings and are
 * checked for code 200 before Gson maps queryResult's list or entity into beans. Any other code
 * goes to onFailure with the server message. Every view callback uses an empty tag.
 */
package com.melravan.driverapp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.SettlementRecordBean;
import com.melravan.driverapp.bean.own.SettlementRecordDetailsBean;
import com.melravan.driverapp.callback.SimpleMVPCallBackAdapter;
import com.melravan.driverapp.model.SettlementRecordModel;
import com.melravan.driverapp.networkrequest.NetObserver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettlementRecordPresenter extends BasePresenter<BaseView> {
    /**
     * Page of the most recent list request; starts at 1 and only a refresh sets it back to 1.
     */
    public int pageNum = 1;

    /**
     * One model instance is reused for every request this presenter sends.
     */
    public SettlementRecordModel settlementRecordModel = new SettlementRecordModel(false);

    public boolean isFirstPage() {
        // True after a refresh, and also while a load-more is neither pending nor successful,
        // since a failed one puts pageNum back to 1.
        return pageNum == 1;
    }

    /**
     * Loads the settlements of settlementType (4 pending, 5 settled). Refresh resets to page 1,
     * otherwise moves to the next page before the request is sent.
     */
    public void loadRecords(int settlementType, boolean isRefresh) {
        // Example: from page 3 a load-more asks for page 4, while a refresh asks for page 1
        // whatever the current page is.
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        // Each callback captures its own isRefresh, so a reply rolls back only the change its own
        // call made.
        settlementRecordModel.loadSettlementRecords(settlementType, pageNum, new SimpleMVPCallBackAdapter() {
            @Override
            public void onError(NetObserver.Error error) {
                super.onError(error);
                // Rolls back the optimistic increment; after a failed refresh pageNum stays at 1.
                if (!isRefresh) {
                    pageNum--;
                }
                if (isViewAttached()) {
                    getView().onError("", error);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isViewAttached()) {
                    try {
                        JSONObject response = new JSONObject(t);
                        int code = response.getInt("code");
                        // Only a body code of 200 counts as success, even when the request itself
                        // completed.
                        if (code == 200) {
                            JSONObject queryResult = response.getJSONObject("queryResult");
                            if (queryResult.has("list")) {
                                // The list is read back as a string and parsed with a TypeToken,
                                // so Gson keeps the element type List<SettlementRecordBean>
                                // despite erasure.
                                List<SettlementRecordBean> data = new Gson().fromJson(queryResult.getString("list"), new TypeToken<List<SettlementRecordBean>>() {
                                }.getType());
                                getView().onSuccess("", data);
                            }
                        } else {
                            // optString yields an empty string when "message" is missing, so a bad
                            // code still reaches onFailure.
                            if (!isRefresh) {
                                // The page was never loaded, so the load-more increment is undone
                                // just as in onError.
                                pageNum--;
                            }
                            String message = response.optString("message");
                            getView().onFailure("", message);
                        }
                    } catch (JSONException e) {
                        // A malformed reply is only logged; the view gets no callback.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                // A failure reported by the model also undoes a load-more increment, while a
                // refresh leaves pageNum at 1.
                if (!isRefresh) {
                    pageNum--;
                }
                if (isViewAttached()) {
                    getView().onFailure("", e);
                }
            }
        });
    }

    /**
     * Fetches one settlement by its key and does not touch pageNum.
     */
    public void loadDetails(String settlementKey) {
        // Only onSuccess is overridden, so this presenter calls no view method for errors or
        // failures of this request.
        settlementRecordModel.loadSettlementRecordByKey(settlementKey, new SimpleMVPCallBackAdapter() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isViewAttached()) {
                    try {
                        JSONObject response = new JSONObject(t);
                        int code = response.getInt("code");
                        if (code == 200) {
                            JSONObject queryResult = response.getJSONObject("queryResult");
                            // The entity field of queryResult is parsed straight into
                            // SettlementRecordDetailsBean.
                            SettlementRecordDetailsBean detailsBean = new Gson().fromJson(queryResult.getString("entity"), SettlementRecordDetailsBean.class);
                            getView().onSuccess("", detailsBean);
                        } else {
                            // Unlike loadRecords, this uses getString, so a reply with no message
                            // throws JSONException and ends in the catch below.
                            String message = response.getString("message");
                            getView().onFailure("", message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
