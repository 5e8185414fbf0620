/*
 * Shows one shop's page: a header with name, photo, rating, summary and promotion labels, a pager
 * of three tabs (menu list, reviews, info), and a cart bar whose visibility follows the shop's
 * ordering status. initViews creates the presenter, reads the shop id and order id extras and
 * hooks the app bar's collapse state. loadData reads the URL extra and asks the presenter for the
 * shop, which answers through onShopLoaded and onOrderItemsLoaded; updateCollectState reports
 * favourite changes. The fields shop, shopId, shopUrl, collected and expanded are shared across
 * these callbacks, and the star icon depends on both collected and expanded together. The static
 * launchers forward to ShopDetailActivityV2.
 */
package com.ralleria.customer.ui.shop;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.sdk.model.shop.Shop;
import com.ralleria.customer.sdk.model.shop.order.Option;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.shop.adapter.PageAdapter;
import com.ralleria.customer.ui.shop.fragment.ShopInfoFragment;
import com.ralleria.customer.ui.shop.fragment.ShopListFragment;
import com.ralleria.customer.ui.shop.fragment.ShopReviewFragment;
import com.ralleria.customer.ui.shop.presenter.ShopPresenter;
import com.ralleria.customer.ui.shop.presenter.ShopPresenterContract;
import com.ralleria.customer.ui.shop.presenter.ShopView;
import com.ralleria.customer.ui.shop.widget.ShopCart;
import com.ralleria.customer.uiwest.shop.ShopDetailActivityV2;
import com.ralleria.customer.uiwest.shop.ShopFoodFilter;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.TextFormatUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.widget.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sdata.ShopEventTracker;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BaseActivity implements ShopView {

    /**
     * Intent extra keys; the id extras are read in initViews and the URL extra in loadData.
     */
    private static String shopIdExtra = "SHOP_ID";
    private static String orderIdExtra = "ORDER_ID";
    private static String shopUrlExtra = "SHOP_URL";
    /**
     * Set in initViews; loadData and the click handler call it without a null check, so initViews
     * must run before them.
     */
    private ShopPresenterContract presenter;
    /**
     * Zero means unknown; comes from the extra or the link, then is replaced by the loaded shop's
     * own id.
     */
    private int shopId;
    private int orderId;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mShopcart)
    ShopCart mShopcart;
    @BindView(R.id.mShopTips)
    TextView mShopTips;
    @BindView(R.id.mShopName)
    TextView mShopName;
    @BindView(R.id.mSearchText)
    TextView mSearchText;
    @BindView(R.id.mSearchIc)
    ImageView mSearchIc;
    @BindView(R.id.mShopPhoto)
    ImageView mShopPhoto;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mStar)
    ImageView mStar;
    @BindView(R.id.mBusinessTips)
    TextView mBusinessTips;
    @BindView(R.id.mBooking)
    TextView mBooking;
    @BindView(R.id.mBooking_down)
    TextView mBookingDown;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.mShopImgSmall)
    ImageView mShopImgSmall;
    @BindView(R.id.mShopStar)
    RatingBar mShopStar;
    @BindView(R.id.mShopScore)
    TextView mShopScore;
    @BindView(R.id.mShopData)
    TextView mShopData;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.discoutLayout)
    TagFlowLayout discoutLayout;

    private Shop shop;
    /**
     * Together with expanded, picks one of three star icons in updateStarIcon.
     */
    private boolean collected = false;
    private boolean expanded = true;

    /**
     * Link the page was opened with; getOrderId and onShopLoaded read query parameters from it.
     * loadData may set it to null when the extra is absent.
     */
    private String shopUrl = "";

    /**
     * Each of the four launchers opens ShopDetailActivityV2 rather than this activity.
     */
    public static void startShopDetail(Context context, int shopId, int orderId) {
        ShopDetailActivityV2.startWithOrder(context, shopId, orderId);
    }

    public static void startShopDetailFromShop(Context context, Shop shop) {
        ShopDetailActivityV2.start(context, shop.getId());
    }

    public static void startShopDetailWithOrder(Context context, int shopId, int orderId) {
        ShopDetailActivityV2.startWithOrder(context, shopId, orderId);
    }

    public static void startShopDetailFromUrl(Context context, Shop shop, String url) {
        ShopDetailActivityV2.start(context, url);
    }

    /**
     * A positive id from the extra wins; otherwise the last path segment of the intent's data URI
     * is used, or else of shopUrl. For example, a path ending in 123 gives 123. A non-numeric
     * segment throws inside the try and yields 0. When data is present, shopUrl is overwritten
     * with it, so later query-parameter reads use the data URI.
     */
    private int parseShopId() {
        if (shopId > 0) {
            return shopId;
        }

        try {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String id = uri.getLastPathSegment();
                shopUrl = uri.toString();
                if (!TextUtils.isEmpty(id)) {
                    return Integer.parseInt(id);
                }
            } else {
                if (shopUrl != null) {
                    uri = Uri.parse(shopUrl);

                    String id = uri.getLastPathSegment();
                    if (!TextUtils.isEmpty(id)) {
                        return Integer.parseInt(id);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Non-cancelable modal; the OK handler is empty, so pressing it only dismisses the dialog.
     */
    private void showErrorDialog(String text) {
        new AlertDialog.Builder(this)
                .setMessage(text)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    @Override
    public int getOrderId() {
        if (this.orderId > 0) {
            return this.orderId;
        }
        if (!TextUtils.isEmpty(shopUrl)) {
            try {
                Uri uri = Uri.parse(shopUrl);
                String orderId = uri.getQueryParameter("order_id");
                if (!TextUtils.isEmpty(orderId)) {
                    return Integer.parseInt(orderId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public void onShopLoaded(Shop shop) {
        // With a null shop the header is left as laid out, but the pager below is still built from
        // the earlier shopId.
        if (shop != null) {
            mShopcart.setCurrencySymbol(shop.currencySymbol);
            // Shares the loaded shop with the location manager singleton.
            CusLocationManager.getInstance().setShop(shop);
            this.shop = shop;
            // From here on, fragments and favourite toggles use the server's id instead of the one
            // from the extra or link.
            shopId = shop.getId();
            mShopName.setText(shop.getName());
            if (!TextUtils.isEmpty(shop.getDesc())) {
                mShopTips.setText(String.format(getString(R.string.shop_tips), shop.getDesc()));
            } else {
                mShopTips.setVisibility(View.GONE);
            }
            // The large photo gets corners rounded with a radius of 25 pixels; the small logo
            // below falls back to the default shop logo.
            Glide.with(this)
                    .load(shop.getImage())
                    .placeholder(R.drawable.img_loading)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(25)))
                    .into(mShopPhoto);

            ImageLoader.loadImageWithListener(this, shop.getImage(), R.drawable.default_shop_logo, mShopImgSmall, null);

            ShopEventTracker.trackShopView(shop.getShop_type(), String.valueOf(shop.getId()), shop.getName(), shop.getPoints(), shop.sold_volume, shop
                    .hasCoupon(), shop.isDeliveryFeeDiscount(), shop.has_discount);

            // The server's favourite flag seeds the local state that the star button toggles.
            if (shop.getHasCollect()) {
                collected = true;
            } else {
                collected = false;
            }
            updateStarIcon();

            //coupon
            if (shop.label_click_events != null && !shop.label_click_events.isEmpty()) {
                // Each label's event_name is inflated into its own flow_item TextView; with no
                // labels, both the divider and the flow layout are hidden.
                viewLine.setVisibility(View.VISIBLE);
                discoutLayout.setVisibility(View.VISIBLE);
                LayoutInflater mInflater = LayoutInflater.from(this);
                discoutLayout.setAdapter(new TagAdapter<Shop.ShopLabel>(shop.label_click_events) {
                    @Override
                    public View getView(FlowLayout parent, int position, Shop.ShopLabel o) {
                        TextView textView = (TextView) mInflater.inflate(R.layout.flow_item, discoutLayout, false);
                        textView.setText(o.event_name);
                        return textView;
                    }
                });
            } else {
                viewLine.setVisibility(View.GONE);
                discoutLayout.setVisibility(View.GONE);
            }

            //shop info
            if (shop.getPoints() != -1.0f) {
                // A score of -1 means no rating, so the score text and the rating bar keep their
                // layout defaults.
                mShopScore.setText(String.valueOf(shop.getPoints()));
                mShopStar.setRating(shop.getPoints());
            }
            if (!TextUtils.isEmpty(shop.getBriefInfo())) {
                mShopData.setText(shop.getBriefInfo());
            } else {
                mShopData.setVisibility(View.GONE);
            }
        }

        // Runs before the pager is built so the cart bar matches the first tab, which is the menu.
        updateBookingButtons();
        // Fragment order must match the tab order: 0 menu list, 1 reviews, 2 info.
        PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        List<BaseFragment> fragments = new ArrayList<>();

        fragments.add(ShopListFragment.newInstance(shopId, this.shop != null ? this.shop.currencySymbol : ""));

        fragments.add(ShopReviewFragment.newInstance(shopId));
        fragments.add(ShopInfoFragment.newInstance(shopId));
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        // With three pages and a limit of 3, every page stays alive while the user switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        // Pager swipes move the tab indicator, and the tab listener below moves the pager, keeping
        // the two in sync both ways.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the menu tab shows ordering UI; the other tabs hide both the cart and the
                // business tips.
                if (tab.getPosition() == 0) {
                    updateBookingButtons();
                } else {
                    mShopcart.setVisibility(View.GONE);
                    mBusinessTips.setVisibility(View.GONE);
                }
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // a food id in the shop link opens that food's details directly
        if (!TextUtils.isEmpty(shopUrl)) {
            // Only a value made of digits alone is used. For example, a value of 15 opens food 15,
            // while a value like 15a is ignored.
            Uri uri = Uri.parse(shopUrl);
            String foodId = uri.getQueryParameter(ItemRouter.itemIdKey);
            if (!TextUtils.isEmpty(foodId) && TextFormatUtils.isDigitsOnly(foodId)) {
                FoodDetailActivity.startById(this, Integer.valueOf(foodId));
            }
        }
    }

    @Override
    public void onOrderItemsLoaded(ShopData shopData) {
        if (shopData == null || shopData.order_items == null) {
            return;
        }
        // Empties this shop's cart before the order's items are put back.
        OrderCartManager.getInstance().clearShopCart(shopData.shop_info.getId());
        if (!TextUtils.isEmpty(shopData.order_items.changes_text)) {
            showErrorDialog(shopData.order_items.changes_text);
        }

        // put the order's items and their chosen options back into the cart
        List<ShopFood> items = shopData.order_items.items;
        if (items != null) {
            for (ShopFood item : items) {
                int count = item.count;
                // Items with zero or negative counts are not restored.
                if (count <= 0) {
                    continue;
                }
                FoodNode foodNode = new FoodNode(item, count);
                if (item.isOption()) {
                    for (OptionGroup group : item.option_groups) {
                        for (Option option : group.options) {
                            if (option.count <= 0) {
                                continue;
                            }
                            FoodNode optionNode = new FoodNode(option.id,
                                    foodNode.shopId, option.name, option.option_group_id);
                            optionNode.count = option.count;
                            foodNode.add(optionNode);

                            for (int i = 0; i < option.count; i++) {
                                group.add(option);
                            }
                        }
                    }
                }

                // Filtering happens after the option groups have been updated, so a rejected
                // item's groups still hold those additions but the item is not added to the cart.
                if (!ShopFoodFilter.accept(this, item)) {
                    continue;
                }

                OrderCartManager.getInstance().addFood(foodNode);
            }
        }
    }

    @Override
    protected void onPreInit(Bundle saveBundle) {

    }

    @Override
    protected void initViews(Bundle saveBundle) {
        // The activity is both the context and the view callback that the presenter reports to.
        presenter = new ShopPresenter(this, this);
        // Missing extras default to 0, which parseShopId and getOrderId treat as unset.
        shopId = getIntent().getIntExtra(shopIdExtra, 0);
        orderId = getIntent().getIntExtra(orderIdExtra, 0);

        // Expanded gives a white back icon and the search icon, and hides the lower booking label.
        // Collapsed gives a dark back icon and the search text, and shows the lower booking label
        // only if updateBookingButtons has already given it text. Other states change nothing.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        expanded = true;
                        updateStarIcon();
                        mBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(ShopActivity.this, R.color.white)));
                        mSearchText.setVisibility(View.INVISIBLE);
                        mSearchIc.setImageDrawable(getDrawable(R.drawable.ic_shop_search_black));
                        mSearchIc.setVisibility(View.VISIBLE);
                        mBookingDown.setVisibility(View.GONE);

                        break;
                    case COLLAPSED:
                        expanded = false;
                        updateStarIcon();
                        mBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(ShopActivity.this, R.color
                                .text_dark)));
                        mSearchText.setVisibility(View.VISIBLE);
                        mSearchIc.setImageDrawable(null);
                        mSearchIc.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(mBookingDown.getText().toString())) {
                            mBookingDown.setVisibility(View.VISIBLE);
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void updateCollectState(boolean isCollected) {
        // Called back by the presenter after a favourite add or remove.
        collected = isCollected;
        updateStarIcon();
    }

    @Override
    protected void onPostInit(Bundle saveBundle) {

    }

    @Override
    protected void loadData() {
        // Must be set before parseShopId, which falls back to it when the intent has no data URI.
        shopUrl = getIntent().getStringExtra(shopUrlExtra);
        presenter.loadShop(parseShopId());
    }

    @Nullable
    @Override
    public Intent getParentActivityIntent() {
        // Only launches through the view action navigate up to the parent activity.
        if (!"au.com.ralleria.customer.ACTION_VIEW".equals(getIntent().getAction())) {
            // Returning null means up-navigation has no parent activity to go to.
            return null;
        }
        return super.getParentActivityIntent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop;
    }

    @OnClick({R.id.mBack, R.id.mSearchText, R.id.mSearchIc, R.id.mStar})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                onBackPressed();
                break;
            case R.id.mSearchText:
                SearchFoodActivity.start(this, shop != null ? shop.currencySymbol : "");
                break;
            case R.id.mSearchIc:
                SearchFoodActivity.start(this, shop != null ? shop.currencySymbol : "");
                break;
            case R.id.mStar:
                if (collected) {
                    presenter.removeFavShop(shopId);
                } else {
                    presenter.addFavShop2(shopId);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before teardown so it stops calling back into this activity.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }


    /**
     * Does nothing until a shop is loaded. With no business info, the cart is shown. If ordering
     * is allowed, the cart is shown and both booking labels take the optional colour and text,
     * with the upper label shown only when text exists. Otherwise the business text goes into the
     * tips and the cart is hidden.
     */
    public void updateBookingButtons() {
        if (shop == null) {
            return;
        }
        if (shop.getBusinessInfo() == null) {
            mShopcart.setVisibility(View.VISIBLE);
        } else {
            if (shop.getBusinessInfo().is_can_make_order) {
                mShopcart.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(shop.getBusinessInfo().color)) {
                    mBooking.setBackgroundColor(ColorUtils.parseColor(shop.getBusinessInfo().color));
                    mBookingDown.setBackgroundColor(ColorUtils.parseColor(shop.getBusinessInfo().color));
                }
                if (!TextUtils.isEmpty(shop.getBusinessInfo().business_text)) {
                    mBooking.setText(shop.getBusinessInfo().business_text);
                    mBookingDown.setText(shop.getBusinessInfo().business_text);
                    mBooking.setVisibility(View.VISIBLE);
                }
            } else {
                mBusinessTips.setText(shop.getBusinessInfo().business_text);
                mBusinessTips.setVisibility(View.VISIBLE);
                mShopcart.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A collected shop always shows the liked icon; otherwise the plain unlike icon is shown while
     * expanded and the black variant while collapsed.
     */
    public void updateStarIcon() {
        if (collected) {
            mStar.setImageDrawable(getDrawable(R.drawable.ic_shop_liked));
        } else {
            if (expanded) {
                mStar.setImageDrawable(getDrawable(R.drawable.ic_shop_unlike));
            } else {
                mStar.setImageDrawable(getDrawable(R.drawable.ic_shop_unlike_black));
            }
        }
    }
}
