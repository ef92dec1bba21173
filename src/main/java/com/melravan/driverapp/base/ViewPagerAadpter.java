/*
 * Pages come from the list by index, so the page count follows the list's size at the moment the
 * pager asks.
 */
package com.melravan.driverapp.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One ViewPager page per fragment of the list, in list order.
 */
public class ViewPagerAadpter extends FragmentPagerAdapter {

    public List<? extends Fragment> fragments;

    public ViewPagerAadpter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        // The list is kept by reference, not copied. After changing it, call notifyDataSetChanged
        // so the pager reads getCount again.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
