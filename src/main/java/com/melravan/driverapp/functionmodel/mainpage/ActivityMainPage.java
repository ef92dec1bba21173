package com.melravan.driverapp.functionmodel.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melravan.driverapp.R;

/**
 * The launcher: a four-tab host (goods, orders, fuel, my) that a visitor can use without logging in.
 * Other screens pick the tab with the extra HJZYDRIVER_MAINPAGE_TABINDEX.
 */
public class ActivityMainPage extends AppCompatActivity {

    private static final int[] TAB_IDS = {R.id.activity_mainpage_tv_goods, R.id.activity_mainpage_tv_orderform,
            R.id.activity_mainpage_tv_oil, R.id.activity_mainpage_tv_my};
    private final TextView[] tabs = new TextView[TAB_IDS.length];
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
        selectTab(getIntent().getIntExtra("HJZYDRIVER_MAINPAGE_TABINDEX", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent.getIntExtra("HJZYDRIVER_MAINPAGE_TABINDEX", currentIndex));
    }

    private void selectTab(int index) {
        currentIndex = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }
}
