/*
 * Pager adapter over TabPage items: each page's fragment comes from asFragment and its tab label
 * from getTitle. The constructor copies the given list into its own ArrayList, and a null list
 * gives an empty adapter.
 */
package com.ralleria.customer.ui.red;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralleria.customer.ui.base.TabPage;

import java.util.ArrayList;
import java.util.List;

public class StatusAdapter<T extends TabPage> extends FragmentPagerAdapter {
    private List<T> data;

    public StatusAdapter(FragmentManager fm, List<T> data) {
        super(fm);

        this.data = new ArrayList<>();

        if (data != null) {
            this.data.addAll(data);
        }
    }

    /**
     * Neither addData nor setNewData calls notifyDataSetChanged, so the caller must notify the
     * pager before a changed count or title is shown.
     */
    public void addData(T t) {
        data.add(t);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Fragment getItem(int i) {
        return data.get(i).asFragment();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position).getTitle();
    }

    /**
     * The same list is reused: it is cleared first, then filled with the new items.
     */
    public void setNewData(List<T> dd) {
        this.data.clear();
        data.addAll(dd);
    }

}
