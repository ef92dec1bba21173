package com.melravan.driverapp.functionmodel.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.EventBusSendDataBean;
import com.melravan.driverapp.bean.own.OrderInfoRespBean;
import com.melravan.driverapp.functionmodel.lookingforgoods.view.FragmentLookingforGoods;
import com.melravan.driverapp.functionmodel.my.entrance.FragmentMy;
import com.melravan.driverapp.functionmodel.oil.view.FragmentOiling;
import com.melravan.driverapp.functionmodel.orderform.view.FragmentOrderForm;

import org.greenrobot.eventbus.EventBus;

/**
 * The launcher: a four-tab host (goods, orders, fuel, my) that a visitor can use without logging in.
 * Other screens pick the tab with the extra HJZYDRIVER_MAINPAGE_TABINDEX, and hand the fuel tab an
 * order with HJZYDRIVER_ORDERDATABEAN.
 */
public class ActivityMainPage extends AppCompatActivity {

    private static final int[] TAB_IDS = {R.id.activity_mainpage_tv_goods, R.id.activity_mainpage_tv_orderform,
            R.id.activity_mainpage_tv_oil, R.id.activity_mainpage_tv_my};
    private final TextView[] tabs = new TextView[TAB_IDS.length];
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private int currentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainpage);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            tabs[i] = findViewById(TAB_IDS[i]);
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        readIntent(getIntent(), 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readIntent(intent, currentIndex);
    }

    private void readIntent(Intent intent, int defaultIndex) {
        OrderInfoRespBean.QueryResultBean.EntityBean order =
                (OrderInfoRespBean.QueryResultBean.EntityBean) intent.getSerializableExtra("HJZYDRIVER_ORDERDATABEAN");
        if (order != null) {
            // The fuel tab opens on the order it was given.
            if (fragments[2] != null) getSupportFragmentManager().beginTransaction().remove(fragments[2]).commitNow();
            fragments[2] = new FragmentOiling(order);
            if (currentIndex == 2) currentIndex = -1;
        }
        selectTab(intent.getIntExtra("HJZYDRIVER_MAINPAGE_TABINDEX", defaultIndex));
    }

    /**
     * Shows the tab's page; tapping the current tab again takes its list back to the top.
     */
    private void selectTab(int index) {
        if (index == currentIndex) {
            if (fragments[index] instanceof FragmentLookingforGoods) {
                ((FragmentLookingforGoods) fragments[index]).scrollToTopAndRefresh();
            } else if (fragments[index] instanceof FragmentOrderForm) {
                ((FragmentOrderForm) fragments[index]).scrollToTop();
            }
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isAdded()) transaction.hide(fragment);
        }
        if (fragments[index] == null) fragments[index] = createFragment(index);
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.activity_mainpage_fl_content, fragments[index]);
        }
        transaction.commitNow();
        currentIndex = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        if (index == 0) {
            // The goods page loads the list of the kind this event names.
            EventBusSendDataBean findGoods = new EventBusSendDataBean();
            findGoods.setEventBusType("EVENTBUSTYPE_FINDGOODS");
            findGoods.setMsgType("找货");
            EventBus.getDefault().post(findGoods);
        }
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new FragmentLookingforGoods();
            case 1:
                return new FragmentOrderForm();
            case 2:
                return new FragmentOiling();
            default:
                return new FragmentMy();
        }
    }
}
