/*
 * Supplies a pager with fragments from an in-memory list, where the page count is the list size
 * and each page is the fragment at that index.
 */
package com.ralleria.toshop.shops.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ToShopPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public ToShopPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Fragments are appended to any already held. The pager is not notified here, so a change in
     * count is only seen after the caller notifies it.
     */
    public void addFragments(List<Fragment> list){
        fragments.addAll(list);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
