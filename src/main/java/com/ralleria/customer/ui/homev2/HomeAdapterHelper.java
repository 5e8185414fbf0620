/*
 * Turns home cards into standalone header views. Ad cards become FixBanner carousels with one page
 * per item image; three card kinds are built by the older HomeAdapter through
 * createHomeAdapterView with a fixed view type; the rest become a ShopRecommendLayout or a
 * horizontal RecyclerView. Item taps go through ItemRouter to the item's click link, and carousel
 * taps are also tracked with the channel given to putTrackProperty. Every carousel made is kept in
 * banners so setAutoPlay starts or stops them together, and clear drops them before a new set is
 * built.
 */
package com.ralleria.customer.ui.homev2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.model.HomeCardItem;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.ui.home.HomeAdapter;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.widget.ShopRecommendLayout;
import com.ralleria.customer.widget.banner.FixBanner;
import com.sdata.Analytics;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the header views of the home page from its cards: the ad carousel, the button grid, the
 * card table, the news flipper, the shop recommendation row and the horizontal card list. The
 * carousels it made are started and stopped together through setAutoPlay.
 */
public class HomeAdapterHelper {

    private final Context context;
    /**
     * Detached FrameLayout used only as the parent handed to HomeAdapter.createViewHolder; this
     * class never adds it to any layout.
     */
    private final FrameLayout parent;
    private final Map<String, String> trackProperties = new HashMap<>();
    /**
     * Every carousel created since the last clear; it grows by one with each createAdView call.
     */
    private final List<FixBanner> banners = new ArrayList<>();

    public HomeAdapterHelper(Context context) {
        this.context = context;
        this.parent = new FrameLayout(context);
    }

    public void putTrackProperty(String key, String value) {
        trackProperties.put(key, value);
    }

    /**
     * Forgets the carousels of the previous headers, stopping them first.
     */
    public void clear() {
        // Stopping comes before forgetting: a carousel dropped from the list while playing could
        // no longer be stopped through setAutoPlay.
        setAutoPlay(false);
        banners.clear();
    }

    public void setAutoPlay(boolean autoPlay) {
        for (FixBanner banner : banners) {
            if (autoPlay) {
                banner.start();
            } else {
                banner.stop();
            }
        }
    }

    /**
     * CarouselView: one page per item image, a tap opens the item's link.
     */
    public View createAdView(HomeCardItem item) {
        final HomeCard card = item.getCard();
        List<String> images = new ArrayList<>();
        // Images are taken in item order, so the page position the click listener gets indexes the
        // same entry of card.items.
        for (HomeCard.ItemsBean bean : card.items) {
            images.add(bean.image);
        }
        FixBanner banner = new FixBanner(context);
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtils.dpToPx(context, card.height)));
        banner.setAdapter(new BannerItemAdapter(images));
        banner.setIndicator(new RectangleIndicator(context));
        banner.isAutoLoop(true);
        banner.setOnBannerListener((data, position) -> {
            HomeCard.ItemsBean bean = card.items.get(position);
            Analytics.trackAdvClick("home", Analytics.MODULE_BANNER, Analytics.TYPE_BANNER, bean.title,
                    String.valueOf(bean.id), bean.click, position, trackProperties.get(Analytics.CHANNEL_KEY));
            ItemRouter.openItemWithParam(context, bean.click, bean.title);
        });
        banners.add(banner);
        return banner;
    }

    /**
     * ButtonsView: the paged button grid of the older home list.
     */
    public View createFoodShopView(HomeCardItem item) {
        return createHomeAdapterView(item, 2);
    }

    /**
     * CardView: the table of ad cards of the older home list.
     */
    public View createBroadcastView(HomeCardItem item) {
        return createHomeAdapterView(item, 4);
    }

    /**
     * NewsView: the flipping news lines of the older home list.
     */
    public View createPostCardView(HomeCardItem item) {
        return createHomeAdapterView(item, 3);
    }

    /**
     * ShopRecommendView: the shops the card's link asks for, in a row.
     */
    public View createHorizontalCardView(HomeCardItem item) {
        ShopRecommendLayout layout = new ShopRecommendLayout(context);
        // Here the channel is read once, at build time, so a later putTrackProperty call does not
        // reach this layout.
        layout.setTrackSource("home", trackProperties.get(Analytics.CHANNEL_KEY));
        layout.setData(item);
        return layout;
    }

    /**
     * SuperView: the card's items as a horizontal list of pictures with titles, each opening its
     * link.
     */
    public View createCarouselView(HomeCardItem item) {
        final HomeCard card = item.getCard();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        HomeCardViewAdapter adapter = new HomeCardViewAdapter(card.items, card.image_width, card.image_height);
        adapter.setOnItemClickListener((a, view, position) -> {
            HomeCard.ItemsBean bean = card.items.get(position);
            ItemRouter.openItemWithParam(context, bean.click, bean.title);
        });
        list.setAdapter(adapter);
        return list;
    }

    /**
     * Makes and binds the row the older home list (HomeAdapter) shows for this card type.
     */
    private View createHomeAdapterView(HomeCardItem item, int viewType) {
        // A one-item HomeAdapter is made per call; the holder for the given view type is created
        // and bound at position 0, its only item, and just its itemView is kept.
        HomeAdapter adapter = new HomeAdapter(Collections.singletonList(item));
        BaseViewHolder holder = adapter.createViewHolder(parent, viewType);
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }
}
