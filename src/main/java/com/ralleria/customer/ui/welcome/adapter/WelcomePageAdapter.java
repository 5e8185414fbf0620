/*
 * Feeds a ViewPager2 from a list of already built fragments, which setNewData replaces as a whole.
 * Item ids come from each fragment's identity hash, so after a new list arrives the pager can
 * tell, through containsItem, which pages are still present and which fragments to drop.
 */
package com.ralleria.customer.ui.welcome.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralleria.customer.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class WelcomePageAdapter extends FragmentStateAdapter {


    private List<Fragment> fragments = new ArrayList<>();


    public WelcomePageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The same fragment instance gives the same id across setNewData calls, so a page kept in
        // the new list is recognised rather than recreated.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : fragments) {
            if (System.identityHashCode(fragment) == itemId) {
                return true;
            }
        }
        return false;
    }

    public void setNewData(List<BaseFragment> data){
        // Clearing first means a null list leaves the pager empty; notifyDataSetChanged then makes
        // the pager ask again for the count and the ids.
        fragments.clear();
        if (data != null){
            fragments.addAll(data);
        }
        this.notifyDataSetChanged();
    }
}
