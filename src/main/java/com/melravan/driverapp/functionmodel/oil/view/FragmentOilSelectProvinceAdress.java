/*
 * Lists the provinces in a three-column grid, headed by a synthetic 全国 entry, and announces taps
 * over EventBus. initViews creates GetAdressPresenter and replaces the starting adressId with
 * presenter.defaultStatus. initData then requests that region's children, and the result comes
 * back through viewCallback.onSuccess into setListData, which rebuilds the rows. Tapping a row
 * highlights it and posts an EVENTBUSTYPE_OILSELECTADRESS event with the row's name, parent, level
 * and ID. This fragment never registers on EventBus, so it only sends those events.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentOilSelectProvinceAdress extends BaseFragment {
    @BindView(R.id.fragment_oilselectadress_rclv)
    public RecyclerView rclv;

    public GetAdressPresenter presenter;

    /**
     * Overwritten by presenter.defaultStatus in initViews before initData uses it.
     */
    public String adressId = "0";
    /**
     * Stays 1 in this class, which makes setListData always prepend the 全国 row.
     */
    public int areaLevel = 1;
    public String adressName = "";
    public String parentName = "";
    public AdapterActivitySelectAdress adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_oilselectadress;
    }

    @Override
    public void initViews() {
        presenter = new GetAdressPresenter();
        presenter.setView(viewCallback);
        // Must run after the presenter exists and before initData, which loads with this ID.
        adressId = presenter.defaultStatus;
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
    }

    @Override
    public void initView(View view) {
        rclv.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new AdapterActivitySelectAdress(R.layout.adapter_activityselectadress_item, null);
        rclv.addItemDecoration(new RecycleGridDivider(ConvertUtils.dp2px(12)));
        rclv.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * 加载地址列表
     *
     * @param adressId
     */
    private void loadAdress(String adressId) {
        // Unlike in the city fragment, an empty ID is not filtered out here.
        if (!checkLogin(true)) return;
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
        if (ObjectUtils.isEmpty(object)) {
            if (adapter.getData().size() > 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            return;
        }
        List<GetAdressRespBean.QueryResultBean.ListBean> data = (List<GetAdressRespBean.QueryResultBean.ListBean>) object;
        // Rows are rebuilt into a new list rather than taken from the response list.
        List<GetAdressRespBean.QueryResultBean.ListBean> dataResult = new ArrayList<>();
        // Rows are built only at level 1; at any other level dataResult stays empty and the grid
        // is cleared.
        if (areaLevel == 1) {
            //"全国"项
            GetAdressRespBean.QueryResultBean.ListBean listBeanTemp;
            // The 全国 row uses defaultStatus as both its ID and its parent ID at level 1, so
            // tapping it posts the same ID this fragment loaded from.
            listBeanTemp = new GetAdressRespBean.QueryResultBean.ListBean();
            //区域名称
            listBeanTemp.setAreaName("全国");
            //区域 id
            listBeanTemp.setId(presenter.defaultStatus);
            //区域等级
            listBeanTemp.setAreaLevel(1);
            //上级行政区域 id
            listBeanTemp.setParentId(presenter.defaultStatus);
            //上级名称
            listBeanTemp.setParentName("全国");

            dataResult.add(listBeanTemp);

            // Copies five fields of each response item into a fresh bean, and no other fields are
            // carried over. For example, 3 provinces in the response give 4 rows, with 全国 at
            // position 0.
            for (int i = 0; i < data.size(); i++) {
                listBeanTemp = new GetAdressRespBean.QueryResultBean.ListBean();
                //区域名称
                listBeanTemp.setAreaName(data.get(i).getAreaName());
                //区域 id
                listBeanTemp.setId(data.get(i).getId());
                //区域等级
                listBeanTemp.setAreaLevel(data.get(i).getAreaLevel());
                //上级行政区域 id
                listBeanTemp.setParentId(data.get(i).getParentId());
                //上级名称
                listBeanTemp.setParentName(data.get(i).getParentName());

                dataResult.add(listBeanTemp);
            }
        }
        if (adapter.getData().size() > 0) {
            adapter.getData().clear();
        }
        // Existing rows are dropped first, so the grid shows exactly dataResult.
        adapter.addData(dataResult);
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

        eventBusSendDataBean.setEventBusType("EVENTBUSTYPE_OILSELECTADRESS");

        //传递区域名称
        eventBusSendDataBean.setAdress(dataBean.getAreaName());
        //传递父级名称
        eventBusSendDataBean.setAdressParentName(dataBean.getParentName());
        //传递区域等级
        eventBusSendDataBean.setAreaLevel(dataBean.getAreaLevel());
        //传递地址id
        eventBusSendDataBean.setAdressId(dataBean.getId());

        // No subscriber is registered in this class, so the event goes to listeners elsewhere,
        // such as the city fragment's receiveType, which loads children after a level-1 tap.
        EventBus.getDefault().post(eventBusSendDataBean);
    }

    /**
     * view的回调
     */
    public BaseView viewCallback = new BaseView() {
        @Override
        public void onSuccess(String tag, Object data) {
            // Only getAdressListKey results fill the grid.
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
            switch (error.code) {
                // Same mapping as the city fragment: 401 re-logins silently, 666 shows the tag
                // only, and other codes show the code plus the tag.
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
}
