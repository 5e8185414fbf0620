/*
 * Feeds ViewPager2 a list of ready-made fragment instances. setNewData replaces the list and
 * records each fragment's hashCode as its item id. getItemId returns the same hash and
 * containsItem checks the recorded list, so after notifyDataSetChanged the pager keeps pages whose
 * fragment is still present and drops the rest. createFragment hands back the stored instance and
 * does not build a new one.
 */
package com.ralleria.customer.ui.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralleria.customer.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页 viewpager 适配器
 */
public class MenuFragmentAdapter extends FragmentStateAdapter {

    /**
     * Kept parallel to fragments: entry i is fragment i's hashCode widened to long.
     */
    private List<Long>  itemIds   = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    public MenuFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public boolean containsItem(long itemId) {

        if (itemIds == null) {
            return super.containsItem(itemId);
        }

        return itemIds.contains(itemId);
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
        if (fragments == null) {
            return super.getItemId(position);
        }
        // Must match the ids recorded in setNewData, or containsItem would report live pages as
        // gone.
        return fragments.get(position).hashCode();
    }

    /**
     * A null list empties the pager; two entries with the same hashCode share one item id.
     */
    public void setNewData(List<BaseFragment> data) {
        fragments.clear();
        itemIds.clear();
        if (data != null) {
            fragments.addAll(data);
            for (BaseFragment fragment : fragments) {
                itemIds.add((long) fragment.hashCode());
            }
        }
        notifyDataSetChanged();
    }
}
