/*
 * Feeds a view pager from two caller-supplied lists, fragments and tab titles, matched by index;
 * only the page on screen is moved to the resumed state.
 */
package com.ralleria.customer.uiwest.shop;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PageTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments=new ArrayList<>();
    private List<CharSequence> titles=new ArrayList<>();

    @SuppressLint("WrongConstant")
    public PageTabAdapter(@NonNull FragmentManager fm) {
        super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Keeps the caller's list as it is and sends no change notification.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments=fragments;
    }

    public void setTitles(List<CharSequence> titles) {
        this.titles=titles;
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments alone.
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed by page position, so titles needs an entry for every fragment, or this throws.
        return titles.get(position);
    }
}
