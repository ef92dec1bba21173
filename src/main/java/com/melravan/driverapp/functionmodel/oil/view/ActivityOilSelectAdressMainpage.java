/*
 * Hosts a two-tab province and city picker and reports the chosen place to other screens over
 * EventBus. Incoming EVENTBUSTYPE_OILSELECTADRESS events carry an area level: level 1 stores the
 * province and moves to the city tab, and level 2 stores the city together with its parent
 * province. Tapping the right-hand title posts the current selection and closes the screen.
 * Choosing 全国 at level 1 closes it immediately. The activity registers with EventBus at the end of
 * initData and unregisters in onDestroy.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseFragment;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.ViewPagerAadpter;
import com.melravan.driverapp.bean.own.EventBusSendDataBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityOilSelectAdressMainpage extends BaseVerticalActivity {
    @BindView(R.id.activity_oilselectadressmainpage_stab)
    public SlidingTabLayout sTab;
    @BindView(R.id.activity_oilselectadressmainpage_vp)
    public ViewPager vp;

    /**
     * The list order sets the tab order: index 0 is the province fragment and index 1 the city
     * fragment. This matches the titles 省 and 市 and the setCurrentTab(1) call in receiveType.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Both fields start empty, so confirming before anything is picked posts empty strings.
     */
    public String province = "";
    public String city = "";

    /**
     * 发送选中的省市并关闭页面
     */
    private void finishWithSelectedAdress() {
        EventBusSendDataBean data = new EventBusSendDataBean();

        // The city goes in adress and the province in adressParentName, which is the same layout
        // that level-2 events use in receiveType.
        data.setEventBusType("EVENTBUSTYPE_OILSELECTADRESSFINISH");
        data.setAdress(city);
        data.setAdressParentName(province);
        EventBus.getDefault().post(data);
        ActivityUtils.finishActivity(ActivityOilSelectAdressMainpage.this);
    }

    /**
     * 选择全国
     */
    private void finishWithWholeCountry() {
        EventBusSendDataBean data = new EventBusSendDataBean();

        data.setEventBusType("EVENTBUSTYPE_OILSELECTWHOLECOUNTRYFINISH");
        // Only adress is set; adressParentName keeps whatever default the new bean has.
        data.setAdress("全国");
        EventBus.getDefault().post(data);
        ActivityUtils.finishActivity(ActivityOilSelectAdressMainpage.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oilselectadressmainpage;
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
        // The selection is posted after the base class has handled the tap.
        finishWithSelectedAdress();
    }

    @Override
    public void initData() {
        // Binding must come first, because sTab and vp are used a few lines below.
        ButterKnife.bind(this);

        setCenterTitle("选择地址");
        setRightTitle("确认");
        fragments.add(new FragmentOilSelectProvinceAdress());
        fragments.add(new FragmentOilSelectCityAdress());

        ViewPagerAadpter pagerAadpter = new ViewPagerAadpter(getSupportFragmentManager(), fragments);

        vp.setAdapter(pagerAadpter);
        // Two titles for two fragments; the tab strip pairs them with the pager pages by position.
        sTab.setViewPager(vp, new String[]{"省", "市"});

        //注册EventBus
        EventBus.getDefault().register(ActivityOilSelectAdressMainpage.this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(ActivityOilSelectAdressMainpage.this);
    }

    /**
     * eventBus
     * 接收消息，获取此消息中的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveType(EventBusSendDataBean data) {
        // Null or empty events are ignored.
        if (!ObjectUtils.isEmpty(data)) {
            LogUtils.dTag("receiveType", data.toString());
            // Only picker events are handled. The FINISH events this activity posts itself are
            // delivered back to it as well, because it is a subscriber, and they fall through
            // here.
            if ("EVENTBUSTYPE_OILSELECTADRESS".equals(data.getEventBusType())) {
                // Area levels other than 1 and 2 leave the stored province and city unchanged.
                switch (data.getAreaLevel()) {
                    case 1:
                        province = data.getAdress();
                        if ("全国".equals(province)) {
                            //选择了全国
                            // The whole country has no city, so a city picked earlier is not sent.
                            city = "";
                            finishWithWholeCountry();
                            // Both events are posted; listeners get the whole-country event
                            // followed by a selected-address event with the province set to 全国 and
                            // no city.
                            finishWithSelectedAdress();
                        } else {
                            // A city picked under an earlier province is cleared, so it cannot be
                            // sent with the new province.
                            city = "";
                            // Index 1 is the city fragment, so picking a province moves the user
                            // on to cities.
                            sTab.setCurrentTab(1);
                        }
                        break;
                    case 2:
                        // Level 2 sets both values, so the province always follows the chosen
                        // city's parent name even if the province tab showed another one.
                        city = data.getAdress();
                        province = data.getAdressParentName();
                        break;
                }
            }

        }
    }
}
