/*
 * Shows one menu item in a full-height bottom sheet dialog where the user picks options and a
 * quantity, then adds the item to the shop's cart or edits an entry already in it. A caller builds
 * it with a shop and then calls showFood, showFoodFull, showNewFood or showEditFood. Each of these
 * copies the item through Gson into food and currentNode and calls bindFoodData to fill the views.
 * Option and amount changes come back through the adapter's price callback and the amount view's
 * callback, which recompute the price and the available stock from currentNode. The add button
 * either adds currentNode to OrderCartManager or, in edit mode, reconciles it against
 * originalNode, then dismisses and reports the confirmed flag to the DismissListener.
 */
package com.ralleria.customer.uiwest.shop;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.BaseBottomSheetDialog;
import au.com.ralleria.component.design.widget.BaseButton;
import au.com.ralleria.component.track.model.shop.CommodityDetailTrackBean;

import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.Cart;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.order.Option;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.homev2.BannerItemAdapter2;
import com.ralleria.customer.ui.shop.ShareActivity;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.AmountViewWest;
import com.ralleria.customer.widget.OptionItemDecoration;
import com.ralleria.customer.widget.banner.FixBanner;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sdata.ShopCartTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralleria.customer.R;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import au.com.ralleria.component.design.widget.DebouncedClickListener;

/**
 * Implements the adapter, amount, click and scroll listeners itself, so every callback reads and
 * writes the same food, currentNode and editMode state of this instance.
 */
public class FoodDetailActivity extends BaseBottomSheetDialog implements FoodDetailOptionAdapter.PriceListener,
        AmountViewWest.AmountChangeListener,
        View.OnClickListener,
        NestedScrollView.OnScrollChangeListener {

    private BottomSheetBehavior behavior;
    private TextView titleView;
    private TextView descView;
    private View descDivider;
    private RecyclerView optionList;
    private FoodDetailOptionAdapter optionAdapter;
    private AmountViewWest amountView;
    private TextView packageFeeView;
    private TextView optionHintView;
    private View topCloseView;
    private View bottomCloseView;
    private View imageContainer;
    private FixBanner imageBanner;
    private TextView countView;
    private TextView priceView;
    private View addButton;
    private TextView resetView;
    private TextView tagView;
    private ImageView favoriteTagImage;
    private View titleBar;
    private TextView collapsedTitleView;
    private View shareButton;
    private View shareButtonAlt;
    private View placeholderView;
    private TextView originalPriceView;
    private NestedScrollView scrollView;
    private TextView quantityHintView;
    private TextView businessTextView;
    private BaseButton orderButton;

    private ShopFood food;
    /**
     * The cart entry being edited. It is set only by showEditFood and is used for the equality
     * check, the index lookup and the removal when changes are committed.
     */
    private FoodNode originalNode;
    /**
     * The working node the user changes: selected options become its children and its count
     * follows the amount view. It is what gets added to the cart, or synced against originalNode.
     */
    private FoodNode currentNode;
    /**
     * Set by the constructor from the shop, then overwritten by each show method with the value
     * passed in.
     */
    public String currencySymbol = "";
    /** 默认初始化为0 */
    private int initialCount = 0;
    /** 购物车count */
    private int cartCount;
    private String shopType;
    private ShopEn shop;
    private String shopName;
    private String currencyIso;
    /**
     * Reset to false by show() and set to true only when the add button passes its checks, then
     * handed to the DismissListener.
     */
    private boolean confirmed;
    /**
     * Overwritten by every show method: false for new items, true for showEditFood.
     */
    private boolean editMode = false;
    /**
     * When true, bindFoodData hides the banner even if the item has images.
     */
    private boolean imagesHidden;
    private DismissListener dismissListener;
    /**
     * 50dp converted to pixels in initView. onScrollChange compares the title's bottom edge
     * against it.
     */
    private int scrollThreshold;
    /**
     * Upper bound for cartCount plus the chosen amount. For example, 97 in the cart plus 3 chosen
     * gives 100, which is over 99 and blocks the add.
     */
    private int maxCount = 99;
    private String pageSource = "detail";

    /**
     * Runs once from the constructor after shop is assigned, so the share and can-order checks
     * below already see the shop.
     */
    private void initView() {
        setContentView(getLayoutView());
        // Clears the Material bottom sheet container's own background so that only the inflated
        // layout's background is drawn.
        View sheetView = findViewById(R.id.design_bottom_sheet);
        if (sheetView != null) {
            sheetView.setBackgroundColor(Color.TRANSPARENT);
        }
        behavior = getBehavior();
        // Skipping the collapsed state makes the sheet move straight between expanded and hidden.
        behavior.setSkipCollapsed(true);
        scrollView = findViewById(R.id.scrollView);
        scrollView.setOnScrollChangeListener(this::onScrollChange);
        placeholderView = findViewById(R.id.imagePlaceholderView);
        topCloseView = findViewById(R.id.topCloseView);
        bottomCloseView = findViewById(R.id.bottomCloseView);
        imageBanner = findViewById(R.id.imageBanner);
        titleView = findViewById(R.id.foodTitleView);
        descView = findViewById(R.id.descTextView);
        descDivider = findViewById(R.id.descDivider);
        optionList = findViewById(R.id.list_option);
        amountView = findViewById(R.id.item_count);
        packageFeeView = findViewById(R.id.packageFeeTextView);
        optionHintView = findViewById(R.id.txt_selection_hint);
        countView = findViewById(R.id.txt_add_count_hint);
        priceView = findViewById(R.id.txt_total_price);
        tagView = findViewById(R.id.tagTextView);
        favoriteTagImage = findViewById(R.id.favoriteTagImage);
        imageContainer = findViewById(R.id.imageContainer);
        titleBar = findViewById(R.id.titleBar);
        collapsedTitleView = findViewById(R.id.collapsedTitleTextView);
        shareButton = findViewById(R.id.shareButton);
        shareButtonAlt = findViewById(R.id.shareButtonAlt);
        originalPriceView = findViewById(R.id.originalPriceTextView);
        quantityHintView = findViewById(R.id.quantityHintTextView);
        businessTextView = findViewById(R.id.business_text_view);
        orderButton = findViewById(R.id.btnOrder);
        amountView.setListener(this);
        addButton = findViewById(R.id.btn_add);
        resetView = findViewById(R.id.resetButton);
        topCloseView.setOnClickListener(this);
        bottomCloseView.setOnClickListener(this);
        addButton.setOnClickListener(new DebouncedClickListener(this::onClick));
        resetView.setOnClickListener(new DebouncedClickListener(this::onClick));
        shareButton.setOnClickListener(this);
        shareButtonAlt.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the share buttons' space in the layout when the shop
        // does not allow sharing.
        if (shop != null && shop.share_shop) {
            shareButton.setVisibility(View.VISIBLE);
            shareButtonAlt.setVisibility(View.VISIBLE);
        } else {
            shareButton.setVisibility(View.INVISIBLE);
            shareButtonAlt.setVisibility(View.INVISIBLE);
        }

        // For example, at a density of 3 this gives 150px.
        scrollThreshold = DimenUtils.dpToPx(getContext(), 50.0F);

        // ViewPager2's first child is its internal RecyclerView. Turning off its nested scrolling
        // keeps banner swipes from driving the outer NestedScrollView.
        RecyclerView rv = ((RecyclerView) imageBanner.getViewPager2().getChildAt(0));
        rv.setNestedScrollingEnabled(false);

        imageBanner.setIndicator(new RectangleIndicator(getContext()));

        // When the shop reports it cannot take orders, the quantity, add and option controls are
        // hidden, and the business text is shown if there is any. setOrderButtonText later checks
        // the same flag before showing them again.
        if (null != shop && null != shop.getBusinessInfo() &&
                !shop.getBusinessInfo().is_can_make_order) {
            quantityHintView.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
            amountView.setVisibility(View.GONE);
            optionList.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(shop.getBusinessInfo().business_text)) {
                businessTextView.setText(shop.getBusinessInfo().business_text);
                businessTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same as the three-argument constructor with editMode false.
     */
    public FoodDetailActivity(@NonNull Context context, @NonNull ShopEn shopEn) {
        this(context, shopEn, false);
    }

    /**
     * Shop fields are copied before initView because initView reads shop to set up sharing and
     * ordering. editMode is replaced again by whichever show method is called next.
     */
    public FoodDetailActivity(@NonNull Context context, @NonNull ShopEn shopEn, boolean editMode) {
        super(context);
        this.editMode = editMode;
        this.shop = shopEn;
        this.setShopType(shopEn.getShop_type());
        this.setShopName(shopEn.getName());
        currencySymbol = shopEn.currencySymbol;
        this.setCurrencyIso(shopEn.currency_symbol_iso);
        initView();
    }

    protected int getLayoutView() {
        return R.layout.dialog_food_detail;
    }

    /**
     * Only shows a toast; the add in onClick goes ahead anyway. In edit mode only
     * currentNode.count is counted, otherwise the cart quantity is added to it. For example,
     * cartCount 2 plus count 3 gives 5, which exceeds an act_limit of 4. The stock message is
     * checked only when the limit message did not fire.
     */
    private void validateActLimit() {
        int canBuyAmount = editMode ? currentNode.count : cartCount + currentNode.count;
        if (food.hasAct() && canBuyAmount > food.act_limit && food.act_limit > 0) {
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.act_user_limit,
                    food.act_limit, food.act_limit), Toast.LENGTH_SHORT);
        }
        else if (food.hasAct() && canBuyAmount > food.act_stock) {
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.act_stock_text),
                    Toast.LENGTH_SHORT);
        }
    }
    @Override
    protected float getRadioHeight() {
        return 1; // 全屏
    }

    /**
     * Takes a bitmap of the dialog window's decor view through its drawing cache. onClick passes
     * it to ShareActivity before dismissing, while the window still exists.
     */
    protected Bitmap captureScreen() {
        Window mWindow = this.getWindow();
        View decorView = mWindow.getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache(true);
        return decorView.getDrawingCache();
    }

    /**
     * Returns the maximum amount the amount view should allow, or -1 when nothing limits it. With
     * option children, each child whose stock is not -1 allows (stock minus what the cart already
     * holds of that option) divided by the child's count, and the smallest value wins. Without
     * children, the result is simply food.stock, because the local cartCount is subtracted and
     * then added back. For example, stock 10, cart 4 and child count 2 give (10-4)/2 = 3, and in
     * edit mode with node.count 2 the result is 5.
     */
    private int getAvailableCount(FoodNode node) {
        ShopFood food = node.data;
        Cart cart = OrderCartManager.getInstance().getCart(node.shopId);
        // This local shadows the cartCount field. It is the node's own count in edit mode, so that
        // amount is treated as available again, and 0 otherwise.
        int cartCount = editMode ? node.count : 0;
        // A sentinel start value. If no child or stock narrows it, the method returns -1.
        int min = 987654321;
        if (node.childs != null && node.childs.size() > 0) {
            for (FoodNode foodNode : node.childs) {
                int stock = findOptionStock(foodNode.id, food);
                if (stock == -1) {
                    continue;
                }
                int cartSize = cart == null ? 0 : cart.findNodeRecordSize(foodNode.id);
                // Integer division rounds down, so any leftover stock that cannot fill a whole
                // child count is not offered.
                min = Math.min(min, ((stock - cartSize) / foodNode.count));
            }
        } else if (food.stock > 0) {
            min = Math.min(min, food.stock - cartCount);
        }
        if (min == 987654321) {
            return -1;
        }
        return min + cartCount;
    }

    /**
     * The reset button, which removes the edited entry from the cart, appears only in edit mode.
     */
    private void updateResetVisibility() {
        if (resetView != null) {
            resetView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Non-empty text replaces the quantity and add controls with orderButton, but only if the add
     * button is currently visible, so a shop that cannot take orders keeps its controls hidden.
     * Empty text hides orderButton and restores the add controls only when the shop's business
     * info allows ordering.
     */
    public void setOrderButtonText(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (addButton != null && addButton.getVisibility() == View.VISIBLE && orderButton != null) {
                quantityHintView.setVisibility(View.GONE);
                addButton.setVisibility(View.GONE);
                amountView.setVisibility(View.GONE);
                orderButton.setText(text);
                orderButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (orderButton != null) orderButton.setVisibility(View.GONE);
            // The add controls are already showing, so there is nothing to restore.
            if (addButton.getVisibility() == View.VISIBLE) return;
            if (null != shop && null != shop.getBusinessInfo() && shop.getBusinessInfo().is_can_make_order) {
                addButton.setVisibility(View.VISIBLE);
                quantityHintView.setVisibility(View.VISIBLE);
                amountView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setCurrencyIso(String currencyIso) {
        this.currencyIso = currencyIso;
    }

    /**
     * Each show method overwrites this value, so calling it before a show call has no lasting
     * effect.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Unlike showFoodFull, this does not stamp the shop id onto the item, always hides the images
     * and passes an empty page source to tracking.
     */
    public void showNewFood(ShopFood foods) {
        editMode = false;
        imagesHidden = true;
        updateResetVisibility();

        // The toJson/fromJson round trip gives a fresh ShopFood that holds only @Expose fields,
        // with nulls kept.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().create();
        String json = gson.toJson(foods);
        food = gson.fromJson(json, ShopFood.class);
        // A new node with no children, so the options chosen here start empty.
        currentNode = new FoodNode(food);
        bindFoodData();
        cartCount = OrderCartManager.getInstance().getFoodCount(foods.shop_id, foods.id);
        ShopCartTracker.trackFoodDetail(shopType, shopName, foods, currencySymbol, "");

        CommodityDetailTrackBean item = new CommodityDetailTrackBean();
    }

    /**
     * Shows the item with its images and no edit state.
     */
    public void showFood(ShopFood foods, String currencySymbol, String shopName, String shopType, String currency, String pageSource) {
        showFoodFull(foods, currencySymbol, false, shopName, shopType, currency, pageSource);
    }

    /**
     * Does nothing for a null item. It writes the shop id onto the caller's object before copying,
     * so that the copy and currentNode carry it too.
     */
    public void showFoodFull(ShopFood foods, String currencySymbol, boolean hideImage, String shopName, String shopType, String currency, String pageSource) {
        if (foods == null) return;
        editMode = false;
        foods.shop_id = shop.getId();
        imagesHidden = hideImage;
        updateResetVisibility();
        this.currencySymbol = currencySymbol;
        this.setShopType(shopType);
        this.setShopName(shopName);
        this.setCurrencyIso(currency);
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().create();
        String json = gson.toJson(foods);
        food = gson.fromJson(json, ShopFood.class);
        currentNode = new FoodNode(food);
        bindFoodData();
        cartCount = OrderCartManager.getInstance().getFoodCount(foods.shop_id, foods.id);
        ShopCartTracker.trackFoodDetail(shopType, shopName, foods, currencySymbol, pageSource);
    }

    /**
     * Copies the whole node as well as its data, so currentNode can change freely while
     * originalNode stays as it is in the cart for the later equals, indexOf and remove calls. The
     * shop id is written onto the caller's node first.
     */
    public void showEditFood(FoodNode node, String currencySymbol, String mShopName, String mShopType, String mCurrencyIso, String pageSource) {
        if (node == null || node.data == null) return;
        editMode = true;
        node.shopId = shop.getId();
        imagesHidden = false;
        updateResetVisibility();
        this.currencySymbol = currencySymbol;
        this.setShopType(mShopType);
        this.setShopName(mShopName);
        this.setCurrencyIso(mCurrencyIso);
        originalNode = node;
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().create();
        String json = gson.toJson(node.data);
        food = gson.fromJson(json, ShopFood.class);
        currentNode = gson.fromJson(gson.toJson(node), FoodNode.class);
        bindFoodData();
        ShopCartTracker.trackFoodDetail(mShopType, mShopName, node.data, currencySymbol, pageSource);
    }

    /**
     * Fills every view from food and resets the amount view and option list. It returns without
     * doing anything when no item is loaded or the views are missing. It ends by expanding the
     * sheet and resetting the order button.
     */
    private void bindFoodData() {
        if (food == null || titleView == null) return;
        titleBar.setVisibility(View.INVISIBLE);
        titleView.setText(food.name);
        collapsedTitleView.setText(food.name);
        descView.setText(food.desc);
        descView.setVisibility(TextUtils.isEmpty(food.desc) ? View.GONE : View.VISIBLE);
        descDivider.setVisibility(TextUtils.isEmpty(food.desc) ? View.GONE : View.VISIBLE);

        tagView.setText(food.tag_label);
        tagView.setVisibility(TextUtils.isEmpty(food.tag_label) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(food.user_favorite_tag)) {
            favoriteTagImage.setVisibility(View.GONE);
        } else {
            favoriteTagImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImageToWithListener(getContext(), food.user_favorite_tag, favoriteTagImage, null);
        }

        // With no banner to show, the placeholder is made visible, and the close and share buttons
        // are switched to their selected state.
        if (food.images == null || food.images.size() <= 0 || imagesHidden) {
            imageContainer.setVisibility(View.GONE);
            topCloseView.setSelected(true);
            shareButton.setSelected(true);
            placeholderView.setVisibility(View.VISIBLE);
        } else {
            imageContainer.setVisibility(View.VISIBLE);
            topCloseView.setVisibility(View.VISIBLE);
            topCloseView.setSelected(false);
            shareButton.setSelected(false);
            placeholderView.setVisibility(View.GONE);
            imageBanner.isAutoLoop(false).setAdapter(new BannerItemAdapter2(food.images)).start();
        }

        optionList.setVisibility(food.hasOption() ? View.VISIBLE : View.GONE);

        // 0 for a new item and the cart entry's count when editing. The amount view starts at the
        // larger of this and 1.
        initialCount = originalNode == null ? 0 : originalNode.count;

        if (food.hasOption()) {
            packageFeeView.setText("");
            optionHintView.setVisibility(View.VISIBLE);
            optionList.addItemDecoration(new OptionItemDecoration(getContext()));
            optionAdapter = new FoodDetailOptionAdapter<>(null, currencySymbol, editMode);
            optionList.setHasFixedSize(true);
            optionAdapter.bindToRecyclerView(optionList);
            optionAdapter.setListener(this);
            amountView.bindFood(food);
            // In edit mode the amount may drop to 0, which syncCartCount then turns into removing
            // the whole original count.
            amountView.setMin(editMode ? 0 : 1);
            amountView.setAmount(Math.max(initialCount, 1));
            if (editMode) {
                setupEditOptionGroups();
            } else {
                setupOptionGroups();
            }
        } else {
            int foodCountFromCarts = OrderCartManager.getInstance().getFoodCount(food.shop_id, food.id);
            optionHintView.setVisibility(View.GONE);
            amountView.bindFood(food);
            // Stock left for this dialog is total stock minus what the cart holds, plus the amount
            // being edited. For example, stock 10, cart 4 and initialCount 3 give 7.
            if (food.getStock() > 0) {
                amountView.setStock(food.getStock() - foodCountFromCarts + initialCount);
            }
            amountView.setMin(editMode ? 0 : 1);
            amountView.setAmount(Math.max(initialCount, 1));
            if (food.package_fee != 0) {
                packageFeeView.setText(String.format(getContext().getString(R.string.packing_fee_text), TextFormatUtils.formatPrefixedFloat(currencySymbol, food.package_fee)));
            } else {
                packageFeeView.setText("");
            }
        }
        // The activity price comes first, followed by the original price, which is struck through,
        // shrunk to 0.7 and coloured. Spans start two characters after the first price to skip the
        // separator. For example, "$8.00  $10.00" gets the strike over indices 7 to 13.
        if (food.hasAct()) {
            String price = food.hasOption() ?
                    getContext().getString(R.string.group_price_text, TextFormatUtils.formatPrefixedFloat(currencySymbol, food.group_price_exclusive_packaging_cost)) : TextFormatUtils.formatPrefixedFloat(currencySymbol, food.group_price_exclusive_packaging_cost);
            String oldPrice = food.hasOption() ?
                    getContext().getString(R.string.group_price_text, TextFormatUtils.formatPrefixedFloat(currencySymbol, food.price_exclusive_packaging_cost)) : TextFormatUtils.formatPrefixedFloat(currencySymbol, food.price_exclusive_packaging_cost);
            SpannableString spannableString = new SpannableString(price + "  " + oldPrice);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorUtils.parseColor(""));
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ColorUtils.parseColor(""));
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.7F);
            spannableString.setSpan(strikethroughSpan, price.length() + 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(relativeSizeSpan, price.length() + 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorSpan1, price.length() + 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorSpan, 0, price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            originalPriceView.setText(spannableString);
        } else {
            String price = food.hasOption() ?
                    getContext().getString(R.string.group_price_text, TextFormatUtils.formatPrefixedFloat(currencySymbol, food.price_exclusive_packaging_cost)) : TextFormatUtils.formatPrefixedFloat(currencySymbol, food.price_exclusive_packaging_cost);
            originalPriceView.setText(price);
        }

        // Posting defers the expansion to the view's message queue, so it runs after the views set
        // above have been laid out.
        titleView.post(new Runnable() {
            @Override
            public void run() {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        // Also clears any order-button text left from an earlier bind, so the add controls come
        // back when the shop allows ordering.
        setOrderButtonText(""); // 设置初始值
    }

    /**
     * Prepares option groups for a new item. Each option gets its group and mode. The first option
     * of groups that pass the mode, limit and type check is preselected unless it is out of stock,
     * and the names of out-of-stock options are collected into one toast.
     */
    private void setupOptionGroups() {
        List<OptionGroup> groups = new ArrayList<>();
        groups.addAll(food.option_groups);
        StringBuilder tip = new StringBuilder();
        if (groups.size() > 0) {
            for (OptionGroup group : groups) {
                for (Option option : group.options) {
                    option.setMode(group.mode);
                    option.mParent = group;
                }
                if (group.mode == 0 && group.limit > 0 && "".equals(group.type)) {
                    Option option = group.options.get(0);
                    Cart cart = OrderCartManager.getInstance().getCart(currentNode.shopId);
                    int optionStock = option.stock;
                    // An option counts as out of stock when its stock is 0, or when its stock is
                    // limited (not -1) and the cart already holds at least that many. For example,
                    // stock 2 with 2 in the cart gives 0 <= 0, so it is skipped.
                    if (optionStock == 0 || (optionStock != -1 &&
                            cart != null && (optionStock -
                            cart.findNodeRecordSize(option.id) <= 0))) {
                        tip.append(option.name).append("\n");
                    } else {
                        group.add(option);
                        // The preselected option also becomes a child of currentNode, so price,
                        // stock and the add button's enabled state take it into account.
                        currentNode.add(new FoodNode(option.id, currentNode.shopId, option.name, option.option_group_id));
                        onPackageFeeChanged(option.package_fee);
                    }
                }
                // Options become the group's expandable sub items, and expandAll below then opens
                // every group.
                group.setSubItems(group.options);
                group.setExpanded(false);
            }
        }

        if (!TextUtils.isEmpty(tip.toString())) {
            ToastHelper.showToastIfNotEmpty(getContext(),
                    tip.toString() + getContext().getString(R.string.tip_out_of_stock), Toast.LENGTH_SHORT);
        }

        if (food.hasOption()) {
            optionAdapter.setFoodNode(currentNode);
            optionAdapter.setNewData(groups);
            optionAdapter.expandAll();

            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_UP);
                }
            });
        }
        // Recomputes the price, hint and stock from currentNode. The argument is not read.
        onTotalChanged(0);
    }

    /**
     * Restores the edited entry's selections: each option whose id matches a child of originalNode
     * is added to its group once per child count. currentNode already has these children from its
     * copy, so nothing is added to it here.
     */
    private void setupEditOptionGroups() {
        List<OptionGroup> groups = new ArrayList<>();
        groups.addAll(food.option_groups);
        StringBuilder tip = new StringBuilder();
        float maxPackageFee = 0f;
        if (groups.size() > 0) {
            for (OptionGroup group : groups) {
                for (Option option : group.options) {
                    option.setMode(group.mode);
                    option.mParent = group;
                    for (FoodNode childNode : originalNode.childs) {
                        if (childNode.id == option.id) {
                            for (int i = 0; i < childNode.count; i++) {
                                group.add(option);
                                if (option.isSku()) {
                                    // Assigned rather than compared, so this ends up holding the
                                    // fee of the last matching SKU option.
                                    maxPackageFee = option.package_fee;
                                }
                            }
                            break;
                        }
                    }
                }
                group.setSubItems(group.options);
                group.setExpanded(false);
            }
        }

        if (!TextUtils.isEmpty(tip.toString())) {
            ToastHelper.showToastIfNotEmpty(getContext(),
                    tip.toString() + getContext().getString(R.string.tip_out_of_stock), Toast.LENGTH_SHORT);
        }

        if (food.hasOption()) {
            optionAdapter.setFoodNode(currentNode);
            optionAdapter.setNewData(groups);
            optionAdapter.expandAll();
        }

        // In edit mode the view scrolls to the bottom, whereas new items scroll to the top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
        onTotalChanged(0);
        onPackageFeeChanged(maxPackageFee);
    }

    /**
     * The price comes from currentNode.buildTreePrice, given how many of this item the cart holds.
     * The add button is enabled once at least one option is chosen, or always in edit mode.
     */
    @Override
    public void onTotalChanged(float totalPrice) {
        int foodCountFromCarts = OrderCartManager.getInstance().getFoodCount(food.shop_id, food.id);
        priceView.setText(TextFormatUtils.formatPrefixedFloat(currencySymbol, currentNode.buildTreePrice(foodCountFromCarts)));
        optionHintView.setVisibility(currentNode.childs.size() > 0 ? View.GONE : View.VISIBLE);
        boolean canOrder = currentNode.childs.size() > 0 || editMode;
        addButton.setEnabled(canOrder);
        countView.setText(getContext().getString(editMode ? R.string.saving_select_hint_text : R.string.select_hint_text,
                food.getSelSize()));

        // 处理库存 -1 无限 0 无货
        amountView.setStock(getAvailableCount(currentNode));
    }

    public void onPackageFeeChanged(float maxPackageFee) {

    }

    /**
     * Called after every dismiss, with true only when the add or save went through.
     */
    public interface DismissListener {
        void onDismiss(Dialog dialog, boolean confirmed);
    }

    /**
     * Resets the flag so each showing reports only its own result.
     */
    @Override
    public void show() {
        confirmed = false;
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * The listener runs after the dialog is dismissed. An exception from either is printed and not
     * rethrown.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
            if (dismissListener != null) {
                dismissListener.onDismiss(this, confirmed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Keeps currentNode.count equal to the amount view and recomputes the price. For option-type
     * items it also resizes the selections on food first.
     */
    @Override
    public void onAmountChanged(int count, boolean remove) {
        int foodCountFromCarts = OrderCartManager.getInstance().getFoodCount(food.shop_id, food.id);
        currentNode.count = count;
        addButton.setEnabled(count > 0 || editMode);
        countView.setText(getContext().getString(editMode ? R.string.saving_select_hint_text : R.string.select_hint_text,
                count));
        if (food.isOption()) {
            food.reSize(count);
            priceView.setText(TextFormatUtils.formatPrefixedFloat(currencySymbol, currentNode.buildTreePrice(foodCountFromCarts)));
        } else {
            priceView.setText(TextFormatUtils.formatPrefixedFloat(currencySymbol, currentNode.buildTreePrice(foodCountFromCarts)));
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every branch dismisses the dialog. The share branch captures the screen first, because
        // the window is gone after dismissal.
        switch (view.getId()) {
            case R.id.topCloseView:
            case R.id.bottomCloseView:
                dismiss();
                break;
            case R.id.resetButton:
                // The whole original entry is removed from the cart, whatever amount is currently
                // chosen.
                currentNode.count = initialCount;
                OrderCartManager.getInstance().removeFood(originalNode);
                dismiss();
                break;
            case R.id.shareButton:
            case R.id.shareButtonAlt:
                ShareActivity.start(getContext(), currentNode.shopId, currentNode.id, captureScreen());
                dismiss();
                break;
            case R.id.btn_add:
                // Each early return reports the click to the analytics helper, just as the last
                // line does on the normal path.
                if (!OptionValidator.validateOptions(getContext(), food)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (cartCount + currentNode.count > maxCount) {
                    ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.food_count_limit_hint), Toast.LENGTH_SHORT);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                validateActLimit();
                if (editMode) {
                    commitOptionChange();
                } else {
                    OrderCartManager.getInstance().addFood(currentNode);
                    ShopCartTracker.trackAddToCart(shopType, shopName, currentNode, currencySymbol, pageSource, currencyIso);
                }
                // Set before dismiss so the DismissListener sees it.
                confirmed = true;
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Turns currentNode.count into the difference from initialCount and adds or removes only that
     * amount. For example, 2 becoming 5 adds 3, and 3 becoming 0 removes 3. After this call,
     * currentNode.count no longer holds the chosen amount.
     */
    private void syncCartCount() {
        if (currentNode.count > initialCount) {
            currentNode.count = currentNode.count - initialCount;
            OrderCartManager.getInstance().addFood(currentNode);
            ShopCartTracker.trackAddToCart(shopType, shopName, currentNode, currencySymbol, pageSource, currencyIso);
        } else if (currentNode.count < initialCount) {
            currentNode.count = initialCount - currentNode.count;
            OrderCartManager.getInstance().removeFood(currentNode);
        }
    }

    /**
     * When FoodNode.equals treats the edited node as the same selection, only the count difference
     * is applied. Otherwise the cart entry is replaced in place.
     */
    private void commitOptionChange() {
        if (food.hasOption()) {
            if (originalNode.equals(currentNode)) {
                // 有规格, 合并count
                syncCartCount();
            } else {
                // 替换掉原来的
                restoreCartOrder();
            }
        } else {
            syncCartCount();
        }
    }

    /**
     * Searches every group for the option id and returns 0 when the id is not found or the item
     * has no options. getAvailableCount therefore treats an unknown child as having no stock.
     */
    private int findOptionStock(int optionId, ShopFood food) {
        if (food.hasOption()) {
            for (OptionGroup optionGroup : food.option_groups) {
                for (Option option : optionGroup.options) {
                    if (option.id == optionId) {
                        return option.stock;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 找到购物车里的split约等于自己, 然后替换成自己就行
     */
    private void restoreCartOrder() {
        // currentNode is inserted at the original's position before the original is removed, so
        // the index still points at the right slot. If the original is not found, the cart is left
        // unchanged.
        Cart cart = OrderCartManager.getInstance().getCart(food.shop_id);
        int replaceIndex = cart.getSplitActOrder().indexOf(originalNode);
        if (replaceIndex >= 0) {
            cart.add(replaceIndex, currentNode);
            OrderCartManager.getInstance().removeFood(originalNode);
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        titleView.getLocationInWindow(location);
        int y = location[1] + titleView.getHeight();
        if (y > scrollThreshold) {
            titleBar.setVisibility(View.INVISIBLE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reused on every scroll event, so getLocationInWindow does not allocate a new array each
     * time.
     */
    private int[] location = new int[2];
}
