/*
 * A home-page card that shows recommended shops in a horizontal list and reports shop clicks and
 * exposures to analytics. `setData` or `loadShopRecommend` fetches a shop list using the query
 * parameters of the card's click URL. A successful result goes to `bindShops`, which reveals the
 * inflated container, fills the header and binds the list. `bindShops` also attaches a
 * `ViewExposureTracker`, which calls back `onViewShow` for items that come into view. `pageSource`
 * and `sourceTag`, set through `setTrackSource`, are shared by the click and exposure events, so
 * they should be set before data arrives.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.source.BannerClickTrackBean;
import au.com.ralleria.component.track.model.source.BannerExposureTrackBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.model.HomeCardItem;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.ui.homev2.HomeShopRecommendAdapter;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/** 店铺推荐 */
public class ShopRecommendLayout extends FrameLayout implements ViewExposureTracker.ExposureListener {
    /**
     * Assigned only on the first successful bind; `onViewShow` reads items from it and does
     * nothing while it is still null.
     */
    private HomeShopRecommendAdapter shopAdapter;
    private View marginView;
    private ViewExposureTracker exposureHelper;
    /**
     * Both tracking fields default to page "home" and an empty tag until `setTrackSource` replaces
     * them.
     */
    private String sourceTag = "";
    private String pageSource = "home";

    public ShopRecommendLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public ShopRecommendLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShopRecommendLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The view has not been laid out inside its constructor, so `getHeight()` is 0 here;
        // `bindShops` passes the real height once data is bound.
        exposureHelper = new ViewExposureTracker(getHeight(), this::onViewShow);
        View view = View.inflate(getContext(), R.layout.layout_home_card_shop_recommend, null);
        addView(view);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        setLayoutParams(new LayoutParams(-1, -2));
        marginView = findViewById(R.id.margin_view);
    }

    /**
     * Turns the URL's query string into a map; a URL with no query gives an empty map. For a
     * repeated name `getQueryParameter` returns the first value, so "x?a=1&a=2&b=3" yields {a=1,
     * b=3}.
     */
    private Map<String, String> parseQuery(String url) {
        Map<String, String> map = new HashMap<>();
        Uri uri = Uri.parse(url);
        Set<String> names = uri.getQueryParameterNames();
        for (String name : names) {
            map.put(name, uri.getQueryParameter(name));
        }
        return map;
    }

    public void setData(HomeCardItem data) {
        loadShopRecommend(data);
    }

    public void loadShopRecommend(HomeCardItem data) {
        // The card's click URL carries the filters for the shop request, so the same query
        // parameters are forwarded as request parameters.
        Map<String, String> map = parseQuery(data.getCard().click);
        // Added after parsing, so it overrides any parameter of the same name in the click URL.
        map.put("request_source_code", "index_shop_recommend_view");
        App.getInstance().getSessionContext().getOAuthContext().getShopListV3(new BaseProgressSubscriber<>(new HttpOnNextListener<Result<ShopV3>>() {
            @Override
            public void onNext(Result<ShopV3> shopV3Result) {
                // Guards against the response arriving for a layout with no context.
                if (getContext() == null) {
                    return;
                }
                // Only code 0 binds data; any other code leaves the card as it was.
                if (shopV3Result.getCode() == 0) {
                    bindShops(data.getCard(), shopV3Result.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }), map);
    }

    /**
     * Sets the page and tag sent with every click and exposure event from this card.
     */
    public void setTrackSource(String source, String sourceTag) {
        this.pageSource = source;
        this.sourceTag = sourceTag;
    }

    /**
     * An empty or missing shop list returns before anything is made visible, so the card keeps its
     * previous visibility. The first call creates the adapter, layout manager and click handling.
     * Later calls only swap the adapter's data, so listeners are not added twice.
     */
    public void bindShops(HomeCard homeCard, ShopV3 shopV3) {
        if (shopV3 == null || shopV3.shops == null || shopV3.shops.size() == 0) {
            return;
        }
        View containerView = findViewById(R.id.container_layout);
        marginView.setVisibility(VISIBLE);
        containerView.setVisibility(VISIBLE);

        RecyclerView shopRecycler = containerView.findViewById(R.id.shop_recycler_view);
        TextView nameView = containerView.findViewById(R.id.name_view);
        TextView subTitleView = containerView.findViewById(R.id.sub_title_view);
        TextView moreView = containerView.findViewById(R.id.more_shop_view);
        nameView.setText(homeCard.name);
        subTitleView.setText(homeCard.sub_title);
        subTitleView.setVisibility(TextUtils.isEmpty(homeCard.sub_title) ? GONE : VISIBLE);
        // Re-set on every bind so "more" always opens the latest card's link.
        moreView.setOnClickListener(view -> {
            DeepLinkRouter.dispatchUrl(getContext(), homeCard.click, homeCard.name);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        if (shopRecycler.getAdapter() == null) {
            shopRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            shopRecycler.setAdapter(shopAdapter = new HomeShopRecommendAdapter(getContext(), shopV3.shops));
            shopAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Reads the item from the adapter's current data, so clicks stay correct after
                // `setNewData` replaces the list.
                ShopV2 shopV2 = (ShopV2) adapter.getData().get(position);
                DeepLinkRouter.openUrl(getContext(), shopV2.jump_url);
                // The click event carries the shop's name, id, link and list position, plus the
                // tracking fields from `setTrackSource`.
                BannerClickTrackBean trackBean = new BannerClickTrackBean(pageSource, "shop_recommend_view", "shop", shopV2.name, String.valueOf(shopV2.id), shopV2.jump_url, position, sourceTag);
                CommonTrackAPI.getTrackInstance().getSourceService().bannerClick(trackBean);
            });
            shopRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        } else {
            ((BaseQuickAdapter) shopRecycler.getAdapter()).setNewData(shopV3.shops);
        }
        // Gives the tracker the laid-out height before attaching it to the list.
        exposureHelper.setScreenHeight(getHeight());
        exposureHelper.attachToRecyclerView(shopRecycler);
    }

    public View getMarginView() {
        return marginView;
    }

    @Override
    public void onViewShow(int position) {
        if (shopAdapter == null) {
            return;
        }
        ShopV2 shopV2 = shopAdapter.getItem(position);
        BannerExposureTrackBean trackBean = new BannerExposureTrackBean(pageSource, "shop_recommend_view", "shop", shopV2.name, String.valueOf(shopV2.id), shopV2.jump_url, position, sourceTag);
        CommonTrackAPI.getTrackInstance().getSourceService().bannerExposure(trackBean);
    }
}
