/*
 * Shows two SettlementFragment pages in a ViewPager and keeps them in step with the two centre
 * title buttons of the base activity. initData binds views, labels the buttons, builds one
 * fragment for type 4 and one for type 5, and attaches the adapter. A left or right title click
 * moves the pager to page 0 or 1. A swipe calls performClick on the matching title button.
 */
package com.melravan.driverapp.functionmodel.my.settlementmanagement;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseFragment;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.ViewPagerAadpter;
import com.melravan.driverapp.functionmodel.my.settlementmanagement.fragment.SettlementFragment;

import java.util.ArrayList;
import java.util.List;

//结算管理
public class ActivitySettIment extends BaseVerticalActivity {



    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @Override
    public void onLeftTitleClick() {
        super.onLeftTitleClick();
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onRightTitleClick() {
        super.onRightTitleClick();
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    /**
     * List order sets the page indices: index 0 is type 4 and index 1 is type 5. The title click
     * handlers and onPageSelected both depend on this order.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public void initData() {
        // Binding must happen before viewPager is used below, because the field is null until
        // then.
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterButtonVisible(true);
        setLeftButtonText("待结算");
        setRightButtonText("已结算");

        fragments.add(SettlementFragment.newInstance(4));
        fragments.add(SettlementFragment.newInstance(5));

        ViewPagerAadpter aadpter = new ViewPagerAadpter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(aadpter);
        // With only two pages, a limit of 2 keeps both pages retained, so switching between them
        // never drops either one.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(0);

    }

    /**
     * Only onPageSelected does any work. Positions other than 0 and 1 fall through the switch.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position)
            {
                case 0:
                    // Clicking through the view, rather than calling onLeftTitleClick directly,
                    // runs whatever click listener the base title layout has set on that button.
                    findViewById(R.id.layout_common_title_btn_centerleft).performClick();
                    break;
                case 1:
                    findViewById(R.id.layout_common_title_btn_centerright).performClick();
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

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
}
