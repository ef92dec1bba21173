/*
 * Shows a two-page screen, complaint first and suggestion second, switched either by the two
 * centre title buttons or by swiping. A title click sets the pager page, and a swipe clicks the
 * matching title button so the two stay in step. The right title text opens the history screen.
 */
package com.melravan.driverapp.functionmodel.my.complaintandsuggest;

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

public class ComplaintAndSuggestActivity extends BaseVerticalActivity {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    /**
     * The order of this list fixes the page indices: 0 is complaint and 1 is suggestion, which the
     * title handlers and onPageSelected both rely on.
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
        // Finishes the activity directly without calling the base handler.
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onRightTextClick() {
        super.onRightTextClick();
        ActivityUtils.startActivity(ComplaintSuggestHistoryActivity.class);
    }

    @Override
    public void initData() {
        // Must come first, because viewPager stays null until it is bound.
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterButtonVisible(true);
        setLeftButtonText("投诉");
        setRightButtonText("建议");
        setRightTitle("历史记录");
        fragments.add(new ComplaintFragment());
        fragments.add(new SuggestFragment());
        ViewPagerAadpter viewPagerAadpter = new ViewPagerAadpter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAadpter);
        // With a limit of 2 and only two pages, neither fragment is destroyed while the other is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Initialised when the activity is constructed, so it already exists when initData registers
     * it.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    // Clicking the title button lets the title bar react to a swipe as though the
                    // user had tapped it.
                    findViewById(R.id.layout_common_title_btn_centerleft).performClick();
                    break;
                case 1:
                    findViewById(R.id.layout_common_title_btn_centerright).performClick();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
