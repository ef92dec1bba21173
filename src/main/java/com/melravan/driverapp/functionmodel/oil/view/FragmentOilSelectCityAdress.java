/*
 * Shows the child areas of a chosen region in a three-column grid and reports taps on them over
 * EventBus. The fragment registers itself on EventBus in initView and listens for
 * EVENTBUSTYPE_OILSELECTADRESS events. A level-1 event stores the region and asks
 * GetAdressPresenter for its children, and the result comes back through viewCallback.onSuccess
 * into setListData. Tapping a row highlights it and posts the same event type with the row's name,
 * parent, level and ID, which this fragment also receives. Because adressId starts empty, nothing
 * loads until such an event arrives.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseFragment;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.EventBusSendDataBean;
import com.melravan.driverapp.bean.own.GetAdressRespBean;
import com.melravan.driverapp.customview.customview.RecycleGridDivider;
import com.melravan.driverapp.functionmodel.selectadress.AdapterActivitySelectAdress;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.GetAdressPresenter;
import com.melravan.driverapp.utils.ErrorUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentOilSelectCityAdress extends BaseFragment {
    @BindView(R.id.fragment_oilselectadress_rclv)
    public RecyclerView rclv;

    public GetAdressPresenter presenter;

    /**
     * Stays empty until a level-1 event sets it, so the load from initData sends no request.
     */
    public String adressId = "";
    public int areaLevel = 1;
    /**
     * Written by receiveType: a level-1 event clears parentName, and a level-2 event fills it from
     * the event.
     */
    public String adressName = "";
    public String parentName = "";
    public AdapterActivitySelectAdress adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_oilselectadress;
    }

    @Override
    public void initViews() {
        // viewCallback is a field initialized at construction, so it is already set when it is
        // handed to the presenter here.
        presenter = new GetAdressPresenter();
        presenter.setView(viewCallback);
    }

    @Override
    public void initData() {
        loadAdress(adressId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        // Balances the register call in initView; EventBus throws if the same subscriber registers
        // twice, so a rebuilt view depends on this.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView(View view) {
        // Three columns, with a 12dp divider added below.
        rclv.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new AdapterActivitySelectAdress(R.layout.adapter_activityselectadress_item, null);
        rclv.addItemDecoration(new RecycleGridDivider(ConvertUtils.dp2px(12)));
        rclv.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
        // From here on, events posted by onItemClick come back to receiveType in this same
        // fragment.
        EventBus.getDefault().register(this);
    }

    /**
     * 加载地址列表
     *
     * @param adressId
     */
    private void loadAdress(String adressId) {
        if (!checkLogin(true)) return;
        // An empty ID sends no request and leaves the current list in place.
        if (StringUtils.isEmpty(adressId)) return;

        presenter.getAdressList(adressId);
    }

    /**
     * item点击事件
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter1, view, position) -> {
        Object item = adapter1.getItem(position);
        onItemClick(item, position);
    };

    /**
     * 设置列表刷新
     *
     * @param object
     */
    private void setListData(Object object) {
        // An empty or null result clears the list.
        if (ObjectUtils.isEmpty(object)) {
            // The backing list is cleared directly, so the adapter must be told to redraw.
            if (adapter.getData().size() > 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            return;
        }
        // Unchecked cast: the presenter's result for getAdressListKey is taken to be a list of
        // ListBean.
        List<GetAdressRespBean.QueryResultBean.ListBean> data = (List<GetAdressRespBean.QueryResultBean.ListBean>) object;
        if (adapter.getData().size() > 0) {
            // Replaces rather than appends: the previous rows are removed before addData inserts
            // the new ones.
            adapter.getData().clear();
        }
        adapter.addData(data);
    }

    /**
     * item点击事件
     *
     * @param object
     * @param position
     */
    private void onItemClick(Object object, int position) {
        // A null or empty item is ignored.
        if (ObjectUtils.isEmpty(object)) return;

        GetAdressRespBean.QueryResultBean.ListBean dataBean = (GetAdressRespBean.QueryResultBean.ListBean) object;

        //设置高亮
        adapter.highlightPosition(rclv, position);

        //发送EventBus
        EventBusSendDataBean eventBusSendDataBean = new EventBusSendDataBean();

        // The same type string that receiveType checks, so this fragment's own taps reach it.
        eventBusSendDataBean.setEventBusType("EVENTBUSTYPE_OILSELECTADRESS");

        //传递区域名称
        eventBusSendDataBean.setAdress(dataBean.getAreaName());
        //传递父级名称
        eventBusSendDataBean.setAdressParentName(dataBean.getParentName());
        //传递区域等级
        eventBusSendDataBean.setAreaLevel(dataBean.getAreaLevel());
        //传递地址id
        eventBusSendDataBean.setAdressId(dataBean.getId());

        // The post happens on the main thread to a MAIN-mode subscriber, so receiveType here runs
        // before post returns. Tapping a level-1 row therefore reloads the grid with that row's
        // children.
        EventBus.getDefault().post(eventBusSendDataBean);
    }

    /**
     * view的回调
     */
    public BaseView viewCallback = new BaseView() {
        @Override
        public void onSuccess(String tag, Object data) {
            // Results under any other tag are ignored.
            if (tag.equals(presenter.getAdressListKey)) {
                setListData(data);
            }
        }

        @Override
        public void onMessage(String tag, String message) {
            showToast(message);
        }

        @Override
        public void onError(String tag, NetObserver.Error error) {
            String message;
            // An unauthorized error starts a re-login with no toast. A server message is shown as
            // is. Any other code is shown joined to its message, so code 500 with message timeout
            // shows 500timeout.
            switch (error.code) {
                case HttpNetException.UNAUTHORIZED:
                    //重新登录
                    ErrorUtils.reLogin();
                    return;
                case HttpNetException.SERVER_MESSAGE:
                    message = error.message;
                    break;
                default:
                    message = error.code + error.message;
                    break;
            }
            showToast(message);
        }

        @Override
        public void onFailure(String tag, String message) {
            showToast(message);
        }
    };

    /**
     * 接收EventBus数据
     *
     * @param eventBusSendDataBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveType(EventBusSendDataBean eventBusSendDataBean) {
        // A null event is dropped before its fields are read.
        if (ObjectUtils.isEmpty(eventBusSendDataBean)) {
            return;
        }

        LogUtils.dTag("receiveType", eventBusSendDataBean.toString());
        // Events of any other type are ignored.
        if ("EVENTBUSTYPE_OILSELECTADRESS".equals(eventBusSendDataBean.getEventBusType())) {
            // Level 1 records the region, clears the parent and loads its children. Level 2 only
            // records the names, with no reload. Any other level changes nothing.
            switch (eventBusSendDataBean.getAreaLevel()) {
                case 1:
                    //接收父级名称,用于此界面父级名称显示
                    adressName = eventBusSendDataBean.getAdress();
                    parentName = "";
                    adressId = eventBusSendDataBean.getAdressId();
                    loadAdress(adressId);
                    break;
                case 2:
                    //接收父级名称,用于此界面父级名称显示
                    adressName = eventBusSendDataBean.getAdress();
                    parentName = eventBusSendDataBean.getAdressParentName();
                    break;
            }
        }
    }
}
