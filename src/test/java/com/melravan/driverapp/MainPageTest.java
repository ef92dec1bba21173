package com.melravan.driverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    @Test
    public void launcherOpensTheMainPage() {
        android.content.Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(ActivityMainPage.class.getName(), launch.getComponent().getClassName());
        ActivityMainPage page = Robolectric.buildActivity(ActivityMainPage.class, launch).setup().get();
        TextView goods = page.findViewById(R.id.activity_mainpage_tv_goods);
        assertEquals("找货", goods.getText().toString());
        assertTrue(goods.isSelected());
    }
}
