/*
 * Backs a view pager with a caller-supplied list of order list fragments, one page per fragment in
 * list order. setFragments replaces the list only when given a non-empty list, and it does not
 * notify the pager of the change.
 */
package com.ralleria.toshop.orders.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralleria.toshop.orders.ToShopOrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class ToShopOrderPagerAdapter extends FragmentPagerAdapter {
	private List<ToShopOrderListFragment> fragments = new ArrayList<>();

	public ToShopOrderPagerAdapter(@NonNull FragmentManager fm) {
		super(fm);
	}

	public void setFragments(List<ToShopOrderListFragment> list) {
		if (list != null && !list.isEmpty()) {
			fragments.clear();
			fragments.addAll(list);
		}
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@NonNull
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
}
