/*
 * Binds the home screen's list of cards, choosing a layout and a bind routine by each item's view
 * type: banner, paged button grid, flipping news ticker, advert table and a horizontal shop strip.
 * Unknown types get a placeholder layout and no binding. The shop strip reports taps and on-screen
 * exposures to a ShopClickListener set from outside, and exposure tracking only runs once
 * setActivity has supplied an Activity. Views are recycled, so the binders reset or guard state
 * that a previous bind left behind.
 */
package com.ralleria.customer.ui.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.model.HomeCardItem;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.ui.food.FoodsAdapter;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.widget.AdvTableLayout;
import com.ralleria.customer.widget.AutoHeightButtonLayout;
import com.ralleria.customer.widget.ButtonTableLayout;
import com.ralleria.customer.widget.HDividerItemDecoration;
import com.ralleria.customer.widget.HomeBannerFramePadding;
import com.ralleria.customer.widget.IndicatorView;
import com.ralleria.customer.widget.banner.FixBanner;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeCardItem, BaseViewHolder> {

    private Activity activity;
    private ShopClickListener shopListenner;

    public HomeAdapter(List<HomeCardItem> datas) {
        super(datas);

        // These view type numbers must match the cases in convert; type 0 maps to the layout for
        // unknown cards.
        addItemType(1, R.layout.item_home_banner);
        addItemType(2, R.layout.item_home_button);
        addItemType(3, R.layout.item_home_news_container);
        addItemType(4, R.layout.item_home_advs_container);
        addItemType(5, R.layout.item_home_shop_list_container);
        addItemType(0, R.layout.item_home_unknwon);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCardItem item) {
        // Type 0 and any unregistered type fall to the default branch and are left unbound.
        switch (helper.getItemViewType()) {
            case 1:
                bindBanner(helper, item);
                break;
            case 2:
                bindButton(helper, item);
                break;
            case 3:
                bindNews(helper, item);
                break;
            case 4:
                bindCard(helper, item);
                break;
            case 5:
                bindData(helper, item);
                break;
            default:
                break;
        }
    }

    private void bindBanner(BaseViewHolder helper, HomeCardItem item) {
        HomeBannerFramePadding banner = helper.getView(R.id.banner);
        banner.setHeight(item.getCard().height);
    }

    private void bindButton(BaseViewHolder helper, HomeCardItem item) {
        AutoHeightButtonLayout content = helper.getView(R.id.content);

        final ButtonPageAdapter adapter = new ButtonPageAdapter();

        int count = item.getCard().items.size();
        int row = item.getCard().rows;
        int column = item.getCard().columns;
        // A card with zero rows or columns has no page size, so binding stops before the division
        // below and before any adapter is attached.
        if (row == 0 || column == 0) {
            return;
        }

        // Multiplying by 1d forces floating-point division, so the ceiling is taken on the true
        // ratio: 10 buttons in 2 rows by 4 columns gives 10 / 8.0 = 1.25, which rounds up to 2
        // pages.
        int pages = (int) Math.ceil(count / (row * column * 1d));

        List<View> views = new ArrayList<>();
        for (int i = 0; i < pages; i++) {
            ButtonTableLayout table = new ButtonTableLayout(mContext);
            table.setPageInfo("home", "");
            // Each table receives the whole card plus its own page index i.
            table.bindCard(item.getCard(), i);
            views.add(table);
        }
        adapter.setPages(views);
        content.setAdapter(adapter);

        final IndicatorView indicator = helper.getView(R.id.indicator);
        indicator.setPageIndicators(views.size());
        // The indicator is shown only when there is more than one page; with a single page it is
        // gone.
        helper.setGone(R.id.indicator, views.size() > 1);
        // Syncs the indicator with the pager's current item before listening for later page
        // changes.
        indicator.setCurrentPage(content.getCurrentItem());
        content.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the highlighted indicator in step with the page the user swipes to.
                indicator.setCurrentPage(position);
            }
        });
    }

    private void bindCard(BaseViewHolder helper, HomeCardItem item) {
        AdvTableLayout advs = helper.getView(R.id.advs);
        advs.setCard(item.getCard());
    }

    private void bindData(BaseViewHolder helper, HomeCardItem item) {
        helper.setText(R.id.name, item.getItem().title);
        // Clicks on the more-shops view go to the adapter's child-click listener rather than to a
        // handler set here.
        helper.addOnClickListener(R.id.more_shops);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // Holders are reused, so the divider is added only on the first bind; otherwise each
        // rebind would stack another decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new HDividerItemDecoration());
        }
        // A fresh inner adapter is created on every bind and filled with this card's shops.
        final FoodsAdapter foodsAdapter = new FoodsAdapter(R.layout.item_shop_f2, false);
        recyclerView.setAdapter(foodsAdapter);
        foodsAdapter.setNewData(item.getShops());
        foodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the shop by the tapped position in the inner adapter's current data and
                // passes on only its id. Without a listener the tap is ignored.
                ShopV2 shop = foodsAdapter.getData().get(position);

                if (shopListenner != null) {
                    shopListenner.onShopClicked(shop.id);
                }
            }
        });

        // Exposure tracking needs an Activity, so without setActivity no onShopViewed calls are
        // made.
        if (activity != null) {
            new ViewExposureTracker(activity, new ViewExposureTracker.ExposureListener() {
                @Override
                public void onViewShow(int position) {
                    try {
                        // The reported position indexes the same inner adapter data that the click
                        // handler uses.
                        ShopV2 shop = foodsAdapter.getData().get(position);
                        if (shopListenner != null) {
                            shopListenner.onShopViewed(shop.id, shop.shop_type, shop.name, position);
                        }
                    } catch (Exception e) {
                        // exposure tracking failures are ignored
                    }
                }
            }).attachToRecyclerView(recyclerView);
        }


    }

    private void bindNews(BaseViewHolder helper, HomeCardItem item) {
        ViewFlipper viewFlipper = helper.getView(R.id.view_flipper);
        // The flipper is recycled between binds, so its old news views are cleared before this
        // card's items are added again.
        viewFlipper.removeAllViews();
        for (final HomeCard.ItemsBean itemsBean : item.getCard().items) {
            // Builds one row per news item: the title text, a bell image with a default drawable
            // as placeholder, and a tap that opens the item's click target with its title.
            View view = View.inflate(mContext, R.layout.item_home_news, null);
            TextView tvNews = view.findViewById(R.id.tv_news);
            ImageView ivBell = view.findViewById(R.id.iv_bell);
            tvNews.setText(itemsBean.title);
            ImageLoader.loadImageWithListener(mContext, itemsBean.image, R.drawable.default_bell, ivBell, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ItemRouter.openItemWithParam(mContext, itemsBean.click, itemsBean.title);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            viewFlipper.addView(view);
        }
        // Starts the automatic rotation once every item is in place.
        viewFlipper.startFlipping();
    }


    public void bindAd(List<HomeCard.ItemsBean> items, FixBanner banner) {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            images.add(items.get(i).image);
        }

    }

    public void setShopClickListenner(ShopClickListener shopListenner) {
        this.shopListenner = shopListenner;
    }

    /**
     * Callbacks from the shop strip: onShopViewed fires when a shop is reported visible, and
     * onShopClicked fires when it is tapped.
     */
    public interface ShopClickListener {
        public void onShopViewed(int shopId, String shopType, String shopName, int position);

        public void onShopClicked(int shopId);
    }
}
