/*
 * Hosts two MessageFragment pages in a ViewPager and keeps them in step with the two centre
 * buttons of the shared title bar. A title button click moves the pager, and a page selection
 * clicks the matching title button. Page 0 shows message type 1 and page 1 shows type 0.
 */
package com.melravan.driverapp.functionmodel.my.message;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseFragment;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.ViewPagerAadpter;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseVerticalActivity {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    /**
     * The index in this list is the page index, so the add order in initData decides which message
     * type each button shows.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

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


    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Views are bound here rather than in initView, so viewPager is null until initData runs.
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterButtonVisible(true);
        setLeftButtonText("订单消息");
        setRightButtonText("系统消息");
        fragments.add(MessageFragment.newInstance(1));
        fragments.add(MessageFragment.newInstance(0));

        ViewPagerAadpter viewPagerAadpter = new ViewPagerAadpter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAadpter);
        // With a limit of 2, neither page is destroyed while off screen, so each keeps its loaded
        // list while the user switches.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(0);
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only two pages exist, so there is no default case.
            switch (position) {
                case 0:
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
}
