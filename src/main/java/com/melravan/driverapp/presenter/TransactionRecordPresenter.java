/*
 * Loads paged transaction history grouped by month, plus single transaction details, for the
 * attached view. A page reply carries monthly headers under map.amountStatisticalList.result and
 * records under queryResult.list. loadRecords merges them into one flat list of
 * TransactionHistoryBean items, where true marks a month header and false a record. The caller
 * passes in the list already shown, so a load-more page can tell whether its first record
 * continues the last month on screen. pageNum moves before each request and moves back on failure.
 */
package com.melravan.driverapp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.TransactionHeaderBean;
import com.melravan.driverapp.bean.own.TransactionHistoryBean;
import com.melravan.driverapp.bean.own.TransactionRecordBean;
import com.melravan.driverapp.bean.own.TransactionRecordDetailsBean;
import com.melravan.driverapp.callback.SimpleMVPCallBackAdapter;
import com.melravan.driverapp.model.TransactionRecordModel;
import com.melravan.driverapp.networkrequest.NetObserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionRecordPresenter extends BasePresenter<BaseView> {
    public int pageNum = 1;
    /**
     * Both formats are yyyy-MM, so formatDate reduces a date string to its year and month. parse
     * reads only the leading part, so a value shaped yyyy-MM-dd HH:mm:ss yields its yyyy-MM
     * prefix.
     */
    public SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    public SimpleDateFormat displayDateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    /**
     * A single model instance serves both the list and the detail requests.
     */
    public TransactionRecordModel transactionRecordModel = new TransactionRecordModel(false);

    public boolean isFirstPage() {
        return pageNum == 1;
    }

    /**
     * Returns the month key used to match headers with records, or an empty string when the text
     * does not start with a yyyy-MM value.
     */
    public String formatDate(String date) {
        try {
            return displayDateFormat.format(Objects.requireNonNull(sourceDateFormat.parse(date)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * data is the list the view already shows. It is read only on load-more, when this page's
     * first matching record needs the month of the item before it.
     */
    public void loadRecords(boolean isRefresh, List<TransactionHistoryBean<Object>> data) {
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        // As with pageNum, the callbacks capture isRefresh so that each reply undoes only its own
        // increment.
        transactionRecordModel.loadTransactionRecords(pageNum, new SimpleMVPCallBackAdapter() {
            @Override
            public void onError(NetObserver.Error error) {
                super.onError(error);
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
                        if (code == 200) {
                            JSONObject map = response.getJSONObject("map");
                            JSONObject amountStatisticalList = map.getJSONObject("amountStatisticalList");
                            // The headers decide which months appear and in what order; they are
                            // parsed before the records.
                            List<TransactionHeaderBean> headerBeans = new Gson().fromJson(amountStatisticalList.getString("result"), new TypeToken<List<TransactionHeaderBean>>() {
                            }.getType());
                            JSONObject queryResult = response.getJSONObject("queryResult");
                            if (queryResult.has("list")) {
                                List<TransactionRecordBean> recordBeans = new Gson().fromJson(queryResult.getString("list"), new TypeToken<List<TransactionRecordBean>>() {
                                }.getType());
                                List<TransactionHistoryBean<Object>> result = new ArrayList<>();
                                // The outer loop is over headers and the inner over records, so
                                // each record is emitted under the header whose month matches. The
                                // output follows header order, and a record whose month has no
                                // header is left out.
                                for (TransactionHeaderBean headerBean : headerBeans) {
                                    String headerDate = formatDate(headerBean.getStatisticalDate());
                                    for (int i = 0; i < recordBeans.size(); i++) {
                                        TransactionRecordBean recordBean = recordBeans.get(i);
                                        // A date that fails to parse becomes "", so it matches
                                        // only a header whose date also failed.
                                        if (headerDate.equals(formatDate(recordBean.getCreateDate()))) {
                                            // 添加一级标题
                                            if (result.isEmpty() && isRefresh) {
                                                // 第一条记录 且为下拉刷新
                                                result.add(new TransactionHistoryBean<Object>(true, headerBean));
                                            } else {
                                                // 该条交易记录是否与前一条交易记录属于不同月
                                                TransactionRecordBean lastRecord;
                                                // On load-more the first match is compared with the
                                                // last item already shown. That item is a record
                                                // when data came from this method, because a header
                                                // is only added just before a record.
                                                if (result.isEmpty()) {
                                                    TransactionHistoryBean<Object> recordBeanTransactionHistoryBean = data.get(data.size() - 1);
                                                    lastRecord = (TransactionRecordBean) recordBeanTransactionHistoryBean.t;
                                                } else {
                                                    TransactionHistoryBean<Object> recordBeanTransactionHistoryBean = result.get(result.size() - 1);
                                                    lastRecord = (TransactionRecordBean) recordBeanTransactionHistoryBean.t;
                                                }
                                                String lastRecordDate = formatDate(lastRecord.getCreateDate());
                                                // Example: if the screen ends in a 05 record and
                                                // this page opens with another 05 record, no second
                                                // 05 header is added, while a 04 record gets the 04
                                                // header first.
                                                if (!lastRecordDate.equals(formatDate(recordBean.getCreateDate()))) {
                                                    result.add(new TransactionHistoryBean<Object>(true, headerBean));
                                                }
                                            }
                                            // 添加交易记录信息
                                            result.add(new TransactionHistoryBean<Object>(false, recordBean));
                                        }
                                    }
                                }
                                // The view gets only this page's items, headers included.
                                getView().onSuccess("", result);
                            }
                        } else {
                            // A non-200 code undoes the load-more increment before the message is
                            // passed on.
                            if (!isRefresh) {
                                pageNum--;
                            }
                            String message = response.optString("message");
                            getView().onFailure("", message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                // A failure from the model also rolls back a load-more, while a refresh leaves
                // pageNum at 1.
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
     * Loads one transaction's details by record id and trade type.
     */
    public void loadDetails(long recordId, int tradeType) {
        // Only onSuccess is overridden, so this presenter calls no view method for errors or
        // failures of this request.
        transactionRecordModel.loadTransactionDetail(recordId, tradeType, new SimpleMVPCallBackAdapter() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isViewAttached()) {
                    try {
                        JSONObject response = new JSONObject(t);
                        int code = response.getInt("code");
                        if (code == 200) {
                            JSONObject queryResult = response.getJSONObject("queryResult");
                            // optJSONObject gives null when entity is missing or not an object,
                            // and that is reported as a failure with a no-data message instead of
                            // throwing.
                            JSONObject jsonObjectDetail = queryResult.optJSONObject("entity");
                            if (jsonObjectDetail == null) {
                                getView().onFailure("", "无数据");
                            } else {
                                // The entity is turned back into a JSON string because Gson reads
                                // text, not org.json objects.
                                String detail = jsonObjectDetail.toString();
                                TransactionRecordDetailsBean detailsBean = new Gson().fromJson(detail, TransactionRecordDetailsBean.class);
                                getView().onSuccess("", detailsBean);
                            }
                        } else {
                            String message = response.optString("message");
                            getView().onFailure("", message);
                        }
                    } catch (JSONException e) {
                        // A malformed reply is only logged, so the view gets no callback.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
