/*
 * Shows one page of a home card's buttons as a grid with the card's column count and opens each
 * button's target when tapped. The page's slice of items and its exposure records are prepared
 * once in the HomeCard constructor; clicks send a banner-click event and then route through
 * ItemRouter. getButtonSenData returns the exposure list for the caller to report.
 */
package com.ralleria.customer.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.source.BannerClickTrackBean;
import au.com.ralleria.component.track.model.source.BannerExposureTrackBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.utils.ItemRouter;

import java.util.ArrayList;
import java.util.List;

public class GridButtonRecyclerView extends RecyclerView {
    private HomeCard homeCard;
    private GridButtonAdapter buttonAdapter;
    private int rows;
    private int columns;
    private int itemCount;
    private int pageIndex;
    private List<BannerExposureTrackBean> exposureTracks = new ArrayList<>();
    private String sourceId = "";
    private String sourcePage = "home";

    /**
     * Only this constructor reads the card and builds the adapter; with the other constructors
     * getAdapter returns null.
     */
    public GridButtonRecyclerView(@NonNull Context context, @NonNull HomeCard homeCard, int pageIndex) {
        super(context);
        this.homeCard = homeCard;
        this.pageIndex = pageIndex;
        this.rows = homeCard.rows;
        this.columns = homeCard.columns;
        this.itemCount = homeCard.items.size();
        setupButtons();
    }

    public GridButtonRecyclerView(@NonNull Context context) {
        super(context);
    }

    public GridButtonRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridButtonRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void addExposureTrack(HomeCard.ItemsBean itemsBean) {
        BannerExposureTrackBean trackBean = new BannerExposureTrackBean(
                sourcePage,
                "card_view",
                "png",
                itemsBean.title,
                String.valueOf(itemsBean.id),
                itemsBean.click,
                itemsBean.p,
                sourceId
        );
        exposureTracks.add(trackBean);
    }

    private void setupButtons() {
        // Starts at this page's first index and records every later item whose p equals pageIndex,
        // up to the end of the list. Exposure beans are built here, so they carry the source
        // values set at construction time.
        for (int i = pageIndex * rows * columns; i < itemCount; i++) {
            if (homeCard.items.get(i).p == pageIndex) {
                addExposureTrack(homeCard.items.get(i));
            }
        }
        setLayoutManager(new GridLayoutManager(getContext(), columns));
        buttonAdapter = new GridButtonAdapter();
        buttonAdapter.bindToRecyclerView(this);
        setNestedScrollingEnabled(false);
        // When all items fit in rows*columns, the whole list is shown. Otherwise the page slice is
        // used: with 2 rows, 4 columns and 10 items, page 1 shows indexes 8 to 9.
        if (itemCount <= rows * columns) {
            buttonAdapter.setNewData(homeCard.items);
        } else {
            int fromIndex = pageIndex * rows * columns;
            int toIndex = (pageIndex + 1) * rows * columns;
            toIndex = toIndex > itemCount ? itemCount : toIndex;
            buttonAdapter.setNewData(homeCard.items.subList(fromIndex, toIndex));
        }
        buttonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeCard.ItemsBean itemsBean = buttonAdapter.getItem(position);
                // The click event always uses "home" and "buttons_view" as its page and view,
                // while sourceId is read at click time.
                BannerClickTrackBean bannerClickTrackBean = new BannerClickTrackBean(
                        "home",
                        "buttons_view",
                        "icon",
                        itemsBean.title,
                        String.valueOf(itemsBean.id),
                        itemsBean.click,
                        itemsBean.p,
                        sourceId
                );
                CommonTrackAPI.getTrackInstance().getSourceService().bannerClick(bannerClickTrackBean);
                ItemRouter.openItemWithParam(getContext(), itemsBean.click, itemsBean.title);
            }
        });
    }

    /**
     * Affects the sourceId of later clicks only, since the exposure beans already exist.
     */
    public void setTrackSource(String sourcePage, String sourceId) {
        this.sourcePage = sourcePage;
        this.sourceId = sourceId;
    }

    /**
     * Returns the list held by this view rather than a copy.
     */
    public List<BannerExposureTrackBean> getButtonSenData() {
        return exposureTracks;
    }

    @Override
    public GridButtonAdapter getAdapter() {
        return buttonAdapter;
    }
}
