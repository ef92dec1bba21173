/*
 * Checks the main page's tab bar: the launcher opens it on the goods tab, and tabs switch both by
 * tapping and by an index extra sent to the running page. Each test builds the page directly with
 * Robolectric after Backend.fresh(), and finds the showing fragment through the fragment manager.
 */
package com.melravan.driverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.melravan.driverapp.functionmodel.lookingforgoods.view.FragmentLookingforGoods;
import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;
import com.melravan.driverapp.functionmodel.my.entrance.FragmentMy;
import com.melravan.driverapp.functionmodel.oil.view.FragmentOiling;
import com.melravan.driverapp.functionmodel.orderform.view.FragmentOrderForm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    @Before
    public void setUp() {
        Backend.fresh();
    }

    /**
     * Returns the first visible fragment in the manager's list, or null when none is visible,
     * which makes the instanceof checks fail.
     */
    private static Fragment shown(ActivityMainPage page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment;
        }
        return null;
    }

    @Test
    public void launcherOpensTheMainPageOnTheGoodsTab() {
        android.content.Context context = ApplicationProvider.getApplicationContext();
        // The manifest's launcher intent; building the page from it checks the real entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(ActivityMainPage.class.getName(), launch.getComponent().getClassName());
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class, launch).setup().get();
        TextView goods = page.findViewById(R.id.activity_mainpage_tv_goods);
        assertEquals("找货", goods.getText().toString());
        assertTrue(goods.isSelected());
        assertTrue(shown(page) instanceof FragmentLookingforGoods);
    }

    @Test
    public void tabsSwitchByTappingAndByTheTabIndexExtra() {
        ActivityController<ActivityMainPage> controller = Robolectric.buildActivity(ActivityMainPage.class).setup();
        ActivityMainPage page = controller.get();
        // A plain performClick is enough here because this is the test's only tap.
        page.findViewById(R.id.activity_mainpage_tv_orderform).performClick();
        assertTrue(shown(page) instanceof FragmentOrderForm);
        assertTrue(page.findViewById(R.id.activity_mainpage_tv_orderform).isSelected());

        // newIntent delivers the extra to the page that is already running; index 3 shows
        // FragmentMy and index 2 shows FragmentOiling.
        controller.newIntent(new Intent(page, ActivityMainPage.class).putExtra("HJZYDRIVER_MAINPAGE_TABINDEX", 3));
        assertTrue(shown(page) instanceof FragmentMy);
        controller.newIntent(new Intent(page, ActivityMainPage.class).putExtra("HJZYDRIVER_MAINPAGE_TABINDEX", 2));
        assertTrue(shown(page) instanceof FragmentOiling);
        // Switching away from the my tab clears its selection.
        assertTrue(!page.findViewById(R.id.activity_mainpage_tv_my).isSelected());
    }
}
