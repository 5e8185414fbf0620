/*
 * Serves pager fragments by position from a map filled by setFragments. The page count comes from
 * the constructor until setFragments is given a non-empty list, which replaces both the fragments
 * and the count.
 */
package com.ralleria.customer.ui.shop.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralleria.customer.ui.base.BaseFragment;

import java.util.HashMap;
import java.util.List;

public class PageAdapter extends FragmentPagerAdapter {
    private int pageCount;
    private HashMap<Integer, BaseFragment> fragments = new HashMap<>();

    public PageAdapter(FragmentManager fm, int count) {
        super(fm);
        this.pageCount = count;
    }

    public void setFragments(List<BaseFragment> fragments) {
        // A null or empty list is ignored, so the previous fragments and count stay in place.
        if (fragments == null || fragments.size() <= 0){
            return;
        }

        this.fragments.clear();
        this.pageCount = fragments.size();
        for (int i = 0 ;i < fragments.size();i++){
            this.fragments.put(i,fragments.get(i));
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // Positions that were never stored return null from the map.
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
