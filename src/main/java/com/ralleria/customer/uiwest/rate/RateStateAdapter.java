/*
 * ViewPager2 adapter that serves fragments from a list it owns, replaced as a whole through
 * setNewData.
 */
package com.ralleria.customer.uiwest.rate;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class RateStateAdapter extends FragmentStateAdapter {
    private List<Fragment> fragments;

    public RateStateAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragments = new ArrayList<>();
    }

    public RateStateAdapter(Fragment fragment) {
        super(fragment);
        fragments = new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself; position must be below getItemCount.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public void setNewData(List<Fragment> data) {
        // Clearing first means a null argument leaves the pager with no pages.
        fragments.clear();
        if (data != null) {
            fragments.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy; changes made through it reach the pager only
     * after a notify call.
     */
    public List<Fragment> getData() {
        return fragments;
    }
}
