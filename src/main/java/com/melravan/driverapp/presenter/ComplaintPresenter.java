/*
 * Drives complaint and suggestion screens: creating, loading and closing a single entry, and
 * paging through entries and through waybills that can be complained about. One ComplaintModel
 * built in the constructor serves every request. Responses are parsed by hand with org.json. Code
 * 200 means success, and queryResult then holds either an entity or a list that Gson maps to
 * beans. Any other code sends the server message to onFailure. The two paged loads keep separate
 * page counters that advance before each request and step back when it fails, so a retry asks for
 * the same page again.
 */
package com.melravan.driverapp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.ComplaintSuggestBean;
import com.melravan.driverapp.bean.own.SearchWayBillBean;
import com.melravan.driverapp.bean.param.ComplaintSuggestCreateForm;
import com.melravan.driverapp.callback.SimpleMVPCallBackAdapter;
import com.melravan.driverapp.model.ComplaintModel;
import com.melravan.driverapp.networkrequest.NetObserver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintPresenter extends BasePresenter<BaseView> {

    /**
     * Page counters for searchComplaints and loadComplaints. Both start at 1 and are changed
     * before the request goes out, so during a load they already hold the page being fetched.
     */
    public int searchPage  = 1;
    public int listPage = 1;
    public ComplaintModel complaintModel;

    public ComplaintPresenter() {
        complaintModel = new ComplaintModel(false);
    }

    /**
     * True after a refresh or after a rollback to 1. The counter changes before the response, so
     * this already reflects a load that is still in flight.
     */
    public boolean isListFirstPage() {
        return listPage == 1;
    }

    public boolean isSearchFirstPage() {
        return searchPage == 1;
    }

    /**
     * Success is reported with an empty tag, while load and close use "complaint", so the view can
     * tell a new entry from a fetched or updated one.
     */
    public void createSuggestion(ComplaintSuggestCreateForm form) {
        complaintModel.submitComplaint(form, new SimpleMVPCallBackAdapter() {
            @Override
            public void onSuccess(String result) {
                // The adapter's own handler runs first; the view is then served only if it is
                // attached.
                super.onSuccess(result);
                if (isViewAttached()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A missing code or queryResult key throws JSONException, which is only
                        // printed, so the view then gets no callback.
                        if (jsonObject.getInt("code") == 200) {
                            JSONObject queryResult = jsonObject.getJSONObject("queryResult");
                            Gson gson = new Gson();
                            // getString yields the entity's JSON text, which Gson then maps to the
                            // bean.
                            ComplaintSuggestBean entity = gson.fromJson(queryResult.getString("entity"), ComplaintSuggestBean.class);
                            getView().onSuccess("", entity);
                        } else {
                            getView().onFailure("", jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void loadSuggestion(String userTripFeedbackId) {
        // Fetches one entry by its feedback id through the shared model.
        complaintModel.getComplaintDetail(userTripFeedbackId, new SimpleMVPCallBackAdapter() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (isViewAttached()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 200) {
                            JSONObject queryResult = jsonObject.getJSONObject("queryResult");
                            Gson gson = new Gson();
                            ComplaintSuggestBean entity = gson.fromJson(queryResult.getString("entity"), ComplaintSuggestBean.class);
                            // Tagged "complaint", the same as closeSuggestion.
                            getView().onSuccess("complaint", entity);
                        } else {
                            getView().onFailure("", jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void closeSuggestion(ComplaintSuggestBean complaintSuggestBean) {
        // Sets status to the string "2" on the caller's own bean before sending, so that object
        // keeps the new status whatever the server answers.
        complaintSuggestBean.setStatus("2");
        complaintModel.updateComplaint(complaintSuggestBean, new SimpleMVPCallBackAdapter() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (isViewAttached()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 200) {
                            JSONObject queryResult = jsonObject.getJSONObject("queryResult");
                            Gson gson = new Gson();
                            ComplaintSuggestBean entity = gson.fromJson(queryResult.getString("entity"), ComplaintSuggestBean.class);
                            // The server's updated entity is sent to the view, not the bean that
                            // was passed in.
                            getView().onSuccess("complaint", entity);
                        } else {
                            getView().onFailure("", jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * A refresh restarts at page 1; otherwise the counter moves on first, e.g. from 2 to 3, and
     * page 3 is requested with orderNo.
     */
    public void searchComplaints(boolean refresh, String orderNo) {
        if (refresh) {
            searchPage = 1;
        } else {
            searchPage++;
        }
        complaintModel.getComplainableWaybills(searchPage, orderNo, new SimpleMVPCallBackAdapter() {
            @Override
            public void onFailure(String failedMsg) {
                super.onFailure(failedMsg);
                // Undoes the increment, for example 3 back to 2. After a refresh that fails the
                // page stays at 1.
                rollbackSearchPage();
                if (isViewAttached()) {
                    getView().onFailure("", failedMsg);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                super.onError(error);
                // Rolled back before the attach check so the counter stays correct even when no
                // view receives the error.
                rollbackSearchPage();
                if (isViewAttached()) {
                    getView().onError("", error);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (isViewAttached()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 200) {
                            JSONObject queryResult = jsonObject.getJSONObject("queryResult");
                            // Without a list key the view gets no callback and the advanced page
                            // is kept.
                            if (queryResult.has("list")) {
                                Gson gson = new Gson();
                                List<SearchWayBillBean> list = gson.fromJson(queryResult.getString("list"),
                                        new TypeToken<List<SearchWayBillBean>>(){}.getType());
                                getView().onSuccess("", list);
                            }
                        } else {
                            // A non-200 code also counts as failure, so the page steps back as in
                            // onFailure; optString avoids an exception when message is absent.
                            rollbackSearchPage();
                            String msg = jsonObject.optString("message");
                            getView().onFailure("", msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Same paging scheme as searchComplaints but on listPage. For example, a refresh from page 4
     * requests page 1, and a failure there leaves the counter at 1, not 4.
     */
    public void loadComplaints(boolean refresh) {
        if (refresh) {
            listPage = 1;
        } else {
            listPage++;
        }
        complaintModel.getComplaintPage(listPage, new SimpleMVPCallBackAdapter() {
            @Override
            public void onFailure(String failedMsg) {
                super.onFailure(failedMsg);
                // Stepped back whether or not a view is attached, keeping listPage equal to the
                // last page that did not fail.
                rollbackListPage();
                if (isViewAttached()) {
                    getView().onFailure("", failedMsg);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                super.onError(error);
                rollbackListPage();
                if (isViewAttached()) {
                    getView().onError("", error);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (isViewAttached()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 200) {
                            JSONObject queryResult = jsonObject.getJSONObject("queryResult");
                            // Only a response carrying a list key reaches the view; otherwise
                            // listPage stays advanced.
                            if (queryResult.has("list")) {
                                Gson gson = new Gson();
                                List<ComplaintSuggestBean> list = gson.fromJson(queryResult.getString("list"),
                                        new TypeToken<List<ComplaintSuggestBean>>(){}.getType());
                                getView().onSuccess("", list);
                            }
                        } else {
                            // Server-side rejection rolls the page back just like a transport
                            // failure.
                            rollbackListPage();
                            String msg = jsonObject.optString("message");
                            getView().onFailure("", msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Never goes below 1: a failed request for page 3 returns the counter to 2, while a failed
     * first page keeps 1.
     */
    private void rollbackListPage() {
        if (listPage > 1) {
            listPage--;
        }
    }

    /**
     * Same floor at 1 as rollbackListPage, applied to searchPage.
     */
    private void rollbackSearchPage() {
        if (searchPage > 1) {
            searchPage--;
        }
    }
}
