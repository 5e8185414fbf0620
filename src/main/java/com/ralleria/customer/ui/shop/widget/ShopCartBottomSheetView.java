/*
 * Shows a shop's cart in a bottom sheet. In editable mode the main list holds the cart's items,
 * there is a clear-cart button, and trade-in and promo food lists sit below. In read-only mode the
 * main list holds a paged "collect" food list instead. The view registers with OrderCartManager
 * and rebuilds through refreshData on every cart change, but only once bindShop has supplied a
 * shop, because nearly every method reads that shop's fields. Item taps change the cart directly,
 * post an RxBus event, or close the sheet and pass the food to the FoodDetailListener, while
 * exposure trackers report the foods that scroll into view.
 */
package com.ralleria.customer.ui.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.ActivityHelper;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.control.ShoppingCartManager;
import com.ralleria.customer.model.order.Cart;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.model.order.FoodSelection;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.order.Option;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.shop.adapter.ShopCartFoodAdapter;
import com.ralleria.customer.ui.shop.adapter.ShopCartGodAdapter;
import com.ralleria.customer.ui.shop.adapter.ShopCartTradeInAdapter;
import com.ralleria.customer.uiwest.shop.OptionValidator;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sdata.ShopCartTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCartBottomSheetView extends FrameLayout implements OrderCartManager.CartChangeListener {
    // Per instance; read-only mode hides the cart items and shows the collect-bill list
    private boolean readOnly;

    private FoodDetailListener foodDetailListener;
    private ShopEn shop;
    /**
     * Last page of the collect list already loaded; setGodFoods resets it to 1, so the first
     * load-more asks for page 2.
     */
    private int currentPage = 1;
    /**
     * Greater than zero while a group order is being edited; refreshTradeInList then hides the
     * whole trade-in section.
     */
    private int editGroupOrderId = 0;
    /**
     * Kept from the constructor and used for string lookups and the network call.
     */
    private Context context;

    private View rootView;
    private Group clearGroup;
    private ConstraintLayout foodLayout;
    private ConstraintLayout tradeInLayout;
    private TextView tradeInTitle;
    /**
     * Shared by two adapters: refreshFoodList installs foodAdapter in editable mode and
     * setGodFoods installs godAdapter.
     */
    private RecyclerView mainRecycler;
    private ShopCartRecyclerView cartTradeInRecycler;
    private TextView totalPriceText;
    private View divider;
    private ShopCartRecyclerView promoRecycler;
    private TextView clearCartButton;

    private ShopCartFoodAdapter foodAdapter;
    /**
     * Collect-list adapter; it owns the load-more paging that drives getFullOffGod.
     */
    private ShopCartGodAdapter godAdapter;
    private ShopCartTradeInAdapter tradeInAdapter;
    /**
     * Backs the promo list, while tradeInAdapter backs the trade-in list; both are filled by
     * refreshTradeInList.
     */
    private ShopCartTradeInAdapter secondaryTradeInAdapter;
    private FullOffGodProgressBar fullOffProgressBar;

    /**
     * The trackers exist only if a top activity was available when the recyclers were set up, so
     * each may stay null.
     */
    private ViewExposureTracker cartExposureHelper;
    private ViewExposureTracker godExposureHelper;
    private ViewExposureTracker promoExposureHelper;


    public ShopCartBottomSheetView(@NonNull Context context, boolean readOnly) {
        this(context, null, readOnly);
    }

    public ShopCartBottomSheetView(@NonNull Context context, @Nullable AttributeSet attrs, boolean readOnly) {
        this(context, attrs, 0, readOnly);
    }

    public ShopCartBottomSheetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean readOnly) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.readOnly = readOnly;
        initView();
    }

    private void getFullOffGod() {
        // Nothing is requested before a shop is known, because the query is built from its price
        // range and id.
        if (shop == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("min_price", String.valueOf(shop.collect_bill_min));
        map.put("max_price", String.valueOf(shop.collect_bill_max));
        // Asks for the page after the last loaded one. With currentPage 1 this is page 2; after a
        // non-empty reply currentPage becomes 2, so the next request is page 3.
        map.put("page", String.valueOf(currentPage + 1));
        // A missing or empty query parameter is sent as an empty string rather than omitted.
        map.put("item_list_query_param", TextUtils.isEmpty(shop.item_list_query_param)
                ? "" : shop.item_list_query_param);
        App.getInstance().getSessionContext().getOAuthContext().getShopMiniDiscount(new ProSub<>(new HttpOnNextListener<Results<ShopFood>>() {
            @Override
            public void onNext(Results<ShopFood> shopFoodResults) {
                // The reply can arrive after the adapter is gone, so it is dropped in that case.
                if(context == null || godAdapter == null) return;
                if (shopFoodResults.getCode() == 0) {
                    List<ShopFood> data = new ArrayList<>(shopFoodResults.getData());
                    // More pages keep load-more active; otherwise paging is ended with the true
                    // flag, and the last page's items are still added below.
                    if(shopFoodResults.isNext()) {
                        godAdapter.loadMoreComplete();
                    } else {
                        godAdapter.loadMoreEnd(true);
                    }
                    godAdapter.addData(data);
                    // An empty page leaves currentPage alone, so the same page would be requested
                    // again.
                    if(data.size() > 0) {
                        currentPage ++;
                    }
                } else {
                    // Both a non-zero result code and a network error mark the load as failed,
                    // which lets the adapter retry.
                    godAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(godAdapter != null) godAdapter.loadMoreFail();
            }
        }, context, false), shop.getId(), map);
    }

    // Adds the food straight to the cart when its only option group is a SKU group with exactly one option
    private boolean addSingleSkuFood(@NonNull ShopFood food, View startAnimationView) {
        // Foods with zero stock are never quick-added, so the caller opens the detail view
        // instead.
        if(food.stock != 0) {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                    .serializeNulls().create();

            // The Gson round trip builds a new ShopFood holding only @Expose fields, so adding the
            // option below changes the copy and not the food in the list.
            food = gson.fromJson(gson.toJson(food), ShopFood.class);
            FoodNode node = new FoodNode(food, 1);

            List<OptionGroup> groups = new ArrayList<>();
            groups.addAll(food.option_groups);
            // A false return makes the trade-in click handler fall back to opening the food
            // detail.
            if(!food.isOption() || groups.size() > 1) return false;
            if(!groups.get(0).isSku()) return false;
            if(groups.get(0).options == null || groups.get(0).options.size() != 1) return false;

            Option option = groups.get(0).options.get(0);
            // Builds the child node for the single option with count 1, so the cart gets one unit
            // of the food with that option chosen.
            FoodNode optionNode = new FoodNode(option.id, node.shopId,
                    option.name, option.option_group_id);
            optionNode.count = 1;

            // The option is marked as selected on the copy so that OptionValidator sees a complete
            // choice.
            groups.get(0).add(option);
            node.add(optionNode);
            // If validation rejects the choice, nothing is added and the method returns false.
            if(OptionValidator.validateOptions(context, food)) {
                OrderCartManager.getInstance().addFoodWithAnimation(startAnimationView, node);
                ShopCartTracker.trackAddToCart(shop.getShop_type(), shop.getName(), node,
                        shop.currencySymbol, "shop_cart", shop.currency_symbol_iso);
                return true;
            }
        }
        return false;
    }

    private void dismissSheet() {
        // Only a BottomSheetLayout parent can be asked to dismiss; under any other parent this
        // does nothing.
        if (getParent() != null && getParent() instanceof BottomSheetLayout) {
            ((BottomSheetLayout) getParent()).dismissSheet();
        }
    }

    private void showClearDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext(), 0);
        builder.setTitle(getResources().getString(R.string.dialog_clear_cart));
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
                // After the user confirms, the shop's whole cart is removed and the sheet is
                // closed.
                OrderCartManager.getInstance().removeShopCart(shop.getId());
                dismissSheet();
            }
        });
        CommonDialog dialog = builder.create();
        dialog.show();
    }

    private void setupRecyclerViews() {
        mainRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        DividerItemDecoration dividerItemDecoration = new
                DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_shop_cart_v1_white));
        mainRecycler.addItemDecoration(dividerItemDecoration);

        foodAdapter = new ShopCartFoodAdapter(R.layout.item_shop_cart);

        godAdapter = new ShopCartGodAdapter(R.layout.item_shop_cart_god_v2);
        // godAdapter is bound to mainRecycler here, so it is the first adapter the main list shows
        // until refreshFoodList swaps in foodAdapter.
        godAdapter.bindToRecyclerView(mainRecycler);
        godAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only ShopFood rows are reported and posted as a FoodSelectedEvent; other row
                // types are ignored.
                if(adapter.getData().get(position) instanceof ShopFood) {
                    ShopCartTracker.trackFoodClick(shop.getShop_type(), shop.getName(),
                            (ShopFood) adapter.getData().get(position), shop.currencySymbol, "collect");

                    RxBus.getInstance().post(new RxBus.FoodSelectedEvent(
                            (ShopFood) adapter.getData().get(position)));
                }
            }
        });
        godAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more request fetches the next collect page through getFullOffGod.
                getFullOffGod();
            }
        }, mainRecycler);

        tradeInAdapter = new ShopCartTradeInAdapter(R.layout.item_shop_cart_tradein);
        tradeInAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Tapping a trade-in row opens the detail view; isAddMore is true when the
                    // food already has a count in the cart.
                    FoodSelection selection = tradeInAdapter.getData().get(position);
                    int count = OrderCartManager.getInstance()
                            .getFoodCount(selection.food.shop_id, selection.food.id);
                    if (null != foodDetailListener) {
                        dismissSheet();
                        foodDetailListener.onFoodSelected(selection, "", count > 0);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });

        tradeInAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    FoodSelection selection = tradeInAdapter.getData().get(position);

                    // The row's button toggles. A food already in the cart is removed, a food with
                    // options is quick-added or opened in detail, and a plain food is added with
                    // the animation.
                    if (OrderCartManager.getInstance().getFoodCount(selection.food.shop_id, selection.food.id) > 0) {
                        OrderCartManager.getInstance().removeShopFood(selection.food);

                    } else if(selection.food.hasOption()) {
                        // The empty hint and a false isAddMore are passed because the food is not
                        // in the cart at this point.
                        if(!addSingleSkuFood(selection.food, view)) {
                            if (null != foodDetailListener) {
                                dismissSheet();
                                foodDetailListener.onFoodSelected(selection, "", false);
                            }
                        }
                    } else {
                        FoodNode foodNode = new FoodNode(selection.food);
                        OrderCartManager.getInstance().addFoodWithAnimation(view, foodNode);
                        ShopCartTracker.trackAddToCart(shop.getShop_type(), shop.getName(), foodNode,
                                shop.currencySymbol, "shop_cart",
                                shop.currency_symbol_iso);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });

        cartTradeInRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        cartTradeInRecycler.setAdapter(tradeInAdapter);

        secondaryTradeInAdapter = new ShopCartTradeInAdapter(R.layout.item_shop_cart_tradein);
        secondaryTradeInAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    FoodSelection selection = secondaryTradeInAdapter.getData().get(position);
                    // The hint passed to the detail view is the cart_tradein_diff text, filled
                    // with the formatted amount the cart manager returns for this food's group
                    // price.
                    float amountToNext = OrderCartManager.getInstance()
                            .getAmountToNextTier(shop.getId(), selection.food.group_price_exclusive_packaging_cost);
                    String hint = String.format(context.getString(R.string.cart_tradein_diff),
                            TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, amountToNext));

                    if (null != foodDetailListener) {
                        dismissSheet();
                        foodDetailListener.onFoodSelected(selection, hint, false);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });

        promoRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        promoRecycler.setAdapter(secondaryTradeInAdapter);

        // Exposure tracking needs the current top activity; without one, none of the three
        // trackers is created.
        Activity activity = ActivityHelper.getInstance().getTopActivity();
        if(null != activity) {
            cartExposureHelper = new ViewExposureTracker(activity, new ViewExposureTracker.ExposureListener() {
                @Override
                public void onViewShow(int index) {
                    try {
                        // The tracker reports adapter indexes, which are mapped back to the food
                        // shown at that index.
                        FoodSelection selection = tradeInAdapter.getData().get(index);

                        ShopCartTracker.trackFoodExposure(shop.getShop_type(), shop.getName(), selection.food,
                                shop.currencySymbol, "shop_cart");
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            });
            cartExposureHelper.attachToRecyclerView(cartTradeInRecycler);

            promoExposureHelper = new ViewExposureTracker(activity, new ViewExposureTracker.ExposureListener() {
                @Override
                public void onViewShow(int index) {
                    try {
                        FoodSelection selection = secondaryTradeInAdapter.getData().get(index);

                        ShopCartTracker.trackFoodExposure(shop.getShop_type(), shop.getName(), selection.food,
                                shop.currencySymbol, "shop_cart");
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            });
            promoExposureHelper.attachToRecyclerView(promoRecycler);

            // The collect-bill list is tracked only when the view is built in read-only mode, and
            // it checks again on each callback because bindShop may change readOnly.
            if(readOnly) {
                godExposureHelper = new ViewExposureTracker(activity, new ViewExposureTracker.ExposureListener() {
                    @Override
                    public void onViewShow(int index) {
                        try {
                            if(null != godAdapter && readOnly) {
                                ShopFood selection = godAdapter.getData().get(index);
                                ShopCartTracker.trackFoodExposure(shop.getShop_type(), shop.getName(), selection,
                                        shop.currencySymbol, "collect");
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                });
                godExposureHelper.attachToRecyclerView(mainRecycler);
            }
        }
    }

    private void initView() {
        // Inflates the layout directly into this FrameLayout, so rootView is this view.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_shop_cart_layout, this);

        fullOffProgressBar = rootView.findViewById(R.id.cart_full_off_view);
        clearGroup = rootView.findViewById(R.id.cart_clear_group);
        mainRecycler = rootView.findViewById(R.id.cart_main_recycler);
        clearCartButton = rootView.findViewById(R.id.cart_clear_button);
        foodLayout = rootView.findViewById(R.id.cart_food_layout);
        tradeInLayout = rootView.findViewById(R.id.cart_tradein_layout);
        tradeInTitle = rootView.findViewById(R.id.cart_tradein_title);
        cartTradeInRecycler = rootView.findViewById(R.id.cart_tradein_recycler);
        divider = rootView.findViewById(R.id.cart_divider);
        totalPriceText = rootView.findViewById(R.id.cart_total_price);
        promoRecycler = rootView.findViewById(R.id.cart_promo_recycler);

        // Read-only mode hides the clear group and shows the full-off bar without its more button.
        clearGroup.setVisibility(readOnly ? GONE : VISIBLE);

        if(!readOnly) {
            clearCartButton.setOnClickListener((view) -> showClearDialog());
        } else {
            fullOffProgressBar.setBtnMoreVisibility(View.GONE);
            fullOffProgressBar.setVisibility(VISIBLE);
        }

        setupRecyclerViews();

        // Registration here means cart changes reach the view before it is attached;
        // onAttachedToWindow registers again and onDetachedFromWindow removes it.
        OrderCartManager.getInstance().addListener(this);
    }

    private void refreshData() {
        // Both lists are rebuilt before the visibility check below, because that check depends on
        // the visibility they set.
        refreshFoodList();
        refreshTradeInList();

        fullOffProgressBar.setDate(shop);
        updateFullOffVisibility();

        // When neither the cart items nor the trade-in section is showing, the sheet closes
        // itself, for example after the last item is removed.
        if (foodLayout.getVisibility() == GONE && tradeInLayout.getVisibility() == GONE) {
            dismissSheet();
        }
    }

    private void refreshFoodList() {
        // In read-only mode the main list belongs to the collect adapter, so the cart items are
        // not loaded and foodLayout keeps its current visibility.
        if(!readOnly) {
            Cart cart = OrderCartManager.getInstance().getCart(shop.getId());
            if (foodAdapter != null) {
                // The adapter is swapped back only when another one, such as godAdapter after
                // setGodFoods, is installed.
                if (mainRecycler.getAdapter() == null ||
                        mainRecycler.getAdapter() != foodAdapter) {
                    mainRecycler.setAdapter(foodAdapter);
                }

                if (null != cart) {
                    foodAdapter.setBaseData(shop.currencySymbol, shop.getName(), shop.getShop_type(), shop.currency_symbol_iso);
                    foodAdapter.setNewData(cart.getNormalTreeList());
                } else {
                    // A shop without a cart clears the list, which hides foodLayout below.
                    foodAdapter.setNewData(null);
                }
            }

            foodLayout.setVisibility(foodAdapter != null && foodAdapter.getItemCount() > 0 ? VISIBLE : GONE);
        }
    }

    private void refreshTradeInList() {
        if (null == shop) return;

        // The section is hidden in read-only mode, while a group order is being edited, or when
        // the shop has no trade-in offer.
        if (readOnly || editGroupOrderId > 0 ||
                !OrderCartManager.getInstance().hasTradeIn(shop.getId())) {
            tradeInLayout.setVisibility(GONE);
            return;
        }

        // The true list goes to the trade-in rows and the false list to the promo rows.
        List<FoodSelection> tradeInList = OrderCartManager.getInstance().getTradeInFoods(shop.getId(), true);
        List<FoodSelection> promoList = OrderCartManager.getInstance().getTradeInFoods(shop.getId(), false);
        tradeInAdapter.setBaseData(shop.currencySymbol, true, ShopCartTradeInAdapter.UiStyle.West);
        secondaryTradeInAdapter.setBaseData(shop.currencySymbol, false, ShopCartTradeInAdapter.UiStyle.West);
        tradeInAdapter.setNewData(tradeInList);
        secondaryTradeInAdapter.setNewData(promoList);

        cartTradeInRecycler.setVisibility(tradeInList.size() > 0 ? VISIBLE : GONE);
        // Example: 0 trade-in and 3 promo foods show the section and the promo list, but hide the
        // trade-in title, its list and the divider, because the divider needs both lists to be
        // non-empty.
        tradeInLayout.setVisibility((tradeInList.size() > 0 || promoList.size() > 0) ? VISIBLE : GONE);
        divider.setVisibility((tradeInList.size() > 0 && promoList.size() > 0) ? VISIBLE : GONE);
        String titleFormat = context.getString(R.string.shopping_cart_trade_in);
        tradeInTitle.setText(titleFormat);
        cartTradeInRecycler.setVisibility(tradeInList.size() > 0 ? VISIBLE : GONE);
        tradeInTitle.setVisibility(tradeInList.size() > 0 ? VISIBLE : GONE);

        // The gap to the next tier is measured from the cart total without trade-in items.
        float totalPrice = ShoppingCartManager.getInstance().getWithoutTradeInTotalPrice(shop.getId());
        float amountToNext = OrderCartManager.getInstance()
                .getAmountToNextTier(shop.getId(), totalPrice);
        String priceHint = String.format(context.getString(R.string.total_price_cart_hint),
                TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, amountToNext));
        String priceHintNotFull = String.format(context.getString(R.string.total_price_cart_hint_none),
                TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, amountToNext));
        // The "none" wording is used while trade-in foods are listed; the text is shown only when
        // there are promo foods.
        totalPriceText.setText(tradeInList.size() > 0 ? priceHintNotFull : priceHint);
        totalPriceText.setVisibility(promoList.size() > 0 ? VISIBLE : GONE);
    }

    private void updateFullOffVisibility() {
        // The full-off bar is shown only when the shop has at least one off-discount entry.
        if (shop.offdiscount == null || shop.offdiscount.size() <= 0
                || fullOffProgressBar == null) {
            fullOffProgressBar.setVisibility(View.GONE);
        } else {
            fullOffProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the shop without rebuilding the lists; only the full-off bar and the collect rows
     * are redrawn. A null shop is ignored.
     */
    public void updateShop(ShopEn shop) {
        if (null == shop) return;
        this.shop = shop;

        fullOffProgressBar.setDate(shop);
        if(godAdapter != null) godAdapter.notifyDataSetChanged();
    }

    public FullOffGodProgressBar getFullOffView() {
        return fullOffProgressBar;
    }

    /**
     * Requires a non-null shop, because every refresh reads from it. This call sets this view's
     * readOnly flag and then refreshes everything.
     */
    public void bindShop(ShopEn shop, boolean readOnly) {
        if (null == shop) return;
        // Only the flag changes here; the clear group, the full-off bar setup and the collect-list
        // tracker chosen in initView stay as built.
        this.readOnly = readOnly;
        this.shop = shop;

        refreshData();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers after a detach so that cart changes resume.
        OrderCartManager.getInstance().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        OrderCartManager.getInstance().removeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onFoodAdded(View view, int shopId, int count) {
        // Each notification refreshes the whole view, whatever shopId it carries; nothing happens
        // until a shop is bound.
        if (shop == null) return;
        refreshData();
    }

    public void setEditGroupOrderId(int editGroupOrderId) {
        // The new id takes effect at the next refresh.
        this.editGroupOrderId = editGroupOrderId;
    }

    public void setFoodDetailListener(FoodDetailListener foodDetailListener) {
        this.foodDetailListener = foodDetailListener;
    }

    /**
     * Receives a food to show in detail, a hint text that may be empty, and whether the food is
     * already in the cart.
     */
    public interface FoodDetailListener {
        void onFoodSelected(FoodSelection foodSelection, String hint, boolean isAddMore);
    }

    public void setGodFoods(List<ShopFood> data) {
        // Does nothing until a shop is bound. Otherwise it installs godAdapter in the main list
        // with the first page of data and resets paging so the next load asks for page 2.
        if(godAdapter != null && shop != null) {
            godAdapter.setBaseData(shop.currencySymbol, shop.getName(), shop.getShop_type(), shop.currency_symbol_iso);
            mainRecycler.setAdapter(godAdapter);
            godAdapter.setNewData(data);
            currentPage = 1;
        }
    }
}
