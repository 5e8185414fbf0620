/*
 * Pages a ViewPager through a list of views that are already built. Each page's view is added to
 * the container when the pager instantiates it and removed when the pager destroys it. The view
 * also serves as the key object the pager matches against, and setPages must run before the pager
 * asks for a count.
 */
package com.ralleria.customer.ui.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ButtonPageAdapter extends PagerAdapter {

    private List<View> pages;

    /**
     * A null list is replaced by an empty one, so getCount never dereferences null after this
     * call. The caller's list itself is kept, not copied.
     */
    public void setPages(List<View> pages) {
        if (pages == null) {
            pages = new ArrayList<>();
        }
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view as its own key, so an identity comparison is
        // enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are just the position as text, for example "0" for the first page.
        return position + "";
    }
}
