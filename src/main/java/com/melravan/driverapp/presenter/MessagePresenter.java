/*
 * Loads paged message lists, the unread-message count, single message details and read marks
 * through one MessageModel, reporting the JSON replies to the attached BaseView. loadMessageList
 * keeps the current page in the shared page field. It advances the page before a request and steps
 * it back when a load-more fails. With a null type it serves as the unread-count query. Replies
 * are parsed with org.json, and only code 200 counts as success; a JSONException is printed and
 * nothing reaches the view. Unlike the other presenters here, no connectivity check is made before
 * a request.
 */
package com.melravan.driverapp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.MessageBean;
import com.melravan.driverapp.callback.SimpleMVPCallBackAdapter;
import com.melravan.driverapp.model.MessageModel;
import com.melravan.driverapp.networkrequest.NetObserver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessagePresenter extends BasePresenter<BaseView> {

    public String tag = MessagePresenter.class.getSimpleName();

    public String unReadNumTag = tag + "TAG_messageUnReadNum";

    /**
     * One-based page of the last requested list load. It is shared by every loadMessageList call,
     * so overlapping loads change the same counter.
     */
    public int page = 1;

    public MessageModel messageModel;

    /**
     * One model is built here and reused for every request of this presenter.
     */
    public MessagePresenter() {
        messageModel = new MessageModel(false);
    }

    // 是否第一页
    public boolean isFirstPage() {
        return page == 1;
    }

    public void loadMessageList(String type, boolean isRefresh) {

        // The page moves before the request is sent. After pages 1 to 3 have loaded, a load-more
        // asks for page 4. If that fails, the failure path drops page back to 3, so the next
        // load-more asks for 4 again. A refresh resets to 1 and is never rolled back.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        messageModel.fetchMessages(type, page, new SimpleMVPCallBackAdapter() {

            @Override
            public void onError(NetObserver.Error error) {
                super.onError(error);
                // 错误时回退page值
                if (!isRefresh) {
                    page--;
                }
                // A null type marks the unread-count query, whose errors and failures are kept
                // from the view.
                if (type != null && isViewAttached()) {
                    // List errors and failures use the literal tag "isList", while a successful
                    // list arrives under an empty tag.
                    getView().onError("isList", error);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                // 失败时回退page值
                if (!isRefresh) {
                    page--;
                }
                if (type != null && isViewAttached()) {
                    getView().onFailure("isList", errorMsg);
                }
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                if (isViewAttached()) {
                    try {
                        JSONObject res = new JSONObject(response);
                        if (res.getInt("code") == 200) {
                            JSONObject queryResult = res.getJSONObject("queryResult");

                            // For the unread-count query only map.unReadTotal is reported, as an
                            // int via optInt, which gives 0 when the key is absent. When there is
                            // no map object, nothing is reported.
                            if (type == null) {
                                JSONObject map = queryResult.optJSONObject("map");
                                if (map != null) {
                                    getView().onSuccess(unReadNumTag, map.optInt("unReadTotal"));
                                }
                                return;
                            }

                            // A 200 reply without a list key produces no view callback at all.
                            if (queryResult.has("list")) {
                                List<MessageBean> messageBannerList = new Gson().fromJson(queryResult.getString("list"),
                                        new TypeToken<List<MessageBean>>() {}.getType());
                                getView().onSuccess("", messageBannerList);
                            }
                        } else {
                            // A non-200 code rolls the page back just as onFailure does, keeping
                            // the counter in step with pages actually loaded.
                            if (!isRefresh) {
                                page--;
                            }
                            String msg = res.optString("message");
                            getView().onFailure("isList", msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void getMessageDetail(String id) {
        messageModel.fetchMessageDetail(id, new SimpleMVPCallBackAdapter() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                if (isViewAttached()) {
                    try {
                        JSONObject res = new JSONObject(response);
                        // Detail replies use an empty tag for both success and failure. A 200
                        // reply without an entity becomes a failure carrying a fixed message.
                        if (res.getInt("code") == 200) {
                            JSONObject queryResult = res.getJSONObject("queryResult");
                            JSONObject entity = queryResult.optJSONObject("entity");
                            if (entity == null) {
                                getView().onFailure("", "无数据");
                                return;
                            }
                            // The entity JSON is turned back into a string so Gson can parse it
                            // into a MessageBean.
                            MessageBean messageBean = new Gson().fromJson(entity.toString(),
                                    MessageBean.class);
                            getView().onSuccess("", messageBean);
                        } else {
                            String msg = res.optString("message");
                            getView().onFailure("", msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // 标记阅读
    public void markMessageRead(MessageBean messageBean) {
        // Marking a message read is sent through the model's markMessageRead. On success with an
        // entity present, nothing is reported to the view.
        messageModel.markMessageRead(messageBean, new SimpleMVPCallBackAdapter() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                if (isViewAttached()) {
                    try {
                        JSONObject res = new JSONObject(response);
                        if (res.getInt("code") == 200) {
                            JSONObject queryResult = res.getJSONObject("queryResult");
                            // The entity is only checked for presence, and its contents are never
                            // read.
                            JSONObject map = queryResult.optJSONObject("entity");
                            if (map == null) {
                                getView().onFailure("", "无数据");
                                return;
                            }
                        } else {
                            String msg = res.optString("message");
                            // Non-200 read marks are reported with the literal tag "isRead", while
                            // a missing entity is reported under an empty tag.
                            getView().onFailure("isRead", msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
