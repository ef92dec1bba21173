/*
 * Hosts order management: a title bar with two centre tab buttons, a filter action on the right,
 * and a ViewPager holding a single order-list fragment. Pressing a tab button does not change the
 * page. Instead it records the button's trimmed label in currentTab and posts an EventBus event
 * carrying that label and the order event type. The filter action picks a state popup by
 * currentTab, creating and loading it on first use and reusing it afterwards. It also shows the
 * dimming alphaView until the popup is dismissed.
 */
package com.melravan.driverapp.functionmodel.my.orderformmanagement;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseFragment;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.ViewPagerAadpter;
import com.melravan.driverapp.bean.own.EventBusSendDataBean;
import com.melravan.driverapp.functionmodel.orderform.view.FragmentOrderForm;
import com.melravan.driverapp.functionmodel.orderform.view.OrderSelectStatePop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivityOrderFormManagement extends BaseVerticalActivity {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.alphaView)
    public View alphaView;
    public List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Must equal the label set on the left button in initData and the switch cases; a label that
     * matches no case makes the filter action do nothing.
     */
    public String currentTab = "运输中";

    @Override
    public void onLeftTitleClick() {
        super.onLeftTitleClick();
        // The label is read after super runs, and the same text goes into both currentTab and the
        // event.
        currentTab = getLeftButtonText();
        sendOrderEvent(getLeftButtonText());
    }

    @Override
    public void onRightTitleClick() {
        super.onRightTitleClick();
        currentTab = getRightButtonText();
        sendOrderEvent(getRightButtonText());
    }

    private void sendOrderEvent(String s) {
        // A missing button yields an empty label, so no event is posted even though currentTab has
        // already become empty.
        if (StringUtils.isEmpty(s)) {
            return;
        }

        EventBusSendDataBean dataBean = new EventBusSendDataBean();
        dataBean.setMsgType(s);
        dataBean.setEventBusType("EVENTBUSTYPE_ORDER");
        EventBus.getDefault().post(dataBean);
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onRightTextClick() {
        super.onRightTextClick();
        // currentTab is never null, since both button getters return either the label or an empty
        // string.
        switch (currentTab) {
            case "运输中":
                // Each popup is built and loaded once; later filter clicks reshow the same
                // instance.
                if (transitStatePop == null) {
                    transitStatePop = new OrderSelectStatePop(this);
                    transitStatePop.setOnDismissListener(() -> alphaView.setVisibility(View.INVISIBLE));
                    // The transit popup loads with false and the history popup with true; this is
                    // the only difference between the two branches.
                    transitStatePop.loadOrders(false);
                }
                transitStatePop.showAsDropDown(findViewById(R.id.layout_common_title_layout));
                // The dimming overlay is shown after the popup opens and is hidden again by the
                // dismiss listener.
                alphaView.setVisibility(View.VISIBLE);
                break;
            case "历史订单":
                if (historyStatePop == null) {
                    historyStatePop = new OrderSelectStatePop(this);
                    historyStatePop.setOnDismissListener(() -> alphaView.setVisibility(View.INVISIBLE));
                    historyStatePop.loadOrders(true);
                }
                historyStatePop.showAsDropDown(findViewById(R.id.layout_common_title_layout));
                alphaView.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public String getLeftButtonText() {
        // Returns an empty string when the title layout lacks this button.
        Button leftBtn = findViewById(R.id.layout_common_title_btn_centerleft);
        if (leftBtn != null) {
            return leftBtn.getText().toString().trim();
        }
        return "";
    }

    @Override
    public String getRightButtonText() {
        Button rightBtn = findViewById(R.id.layout_common_title_btn_centerright);
        if (rightBtn != null) {
            return rightBtn.getText().toString().trim();
        }
        return "";
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterButtonVisible(true);
        setLeftButtonText("运输中");
        setRightButtonText("历史订单");
        setRightTitle("筛选");
        // Only one fragment is added, so tab changes reach it through the EventBus event rather
        // than through page changes.
        fragments.add(new FragmentOrderForm());
        ViewPagerAadpter adapter = new ViewPagerAadpter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
    }

    /**
     * Both popups stay null until the first filter click on their tab.
     */
    public OrderSelectStatePop historyStatePop;
    public OrderSelectStatePop transitStatePop;

}
