/*
 * Shows the trade-in foods of one sub-order as a horizontal list read from OrderCartManager, and
 * lets the user put each food into or take it out of the cart. initViews inflates the layout and
 * builds two adapters with the same click handling: one item layout for several foods and one for
 * a single food, plus an exposure tracker on the list. setTradeInData stores the order index,
 * tracking fields and currency that refresh later reads. refresh hides the view unless
 * setInitVisible(true) was called and foods exist; otherwise it picks the adapter by list size and
 * writes the summary. Item clicks go to FoodDetailListener, while child clicks change the cart and
 * report through ShopCartTracker.
 */
package com.ralleria.customer.widget.TradeIn;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.control.ActivityHelper;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.model.order.FoodSelection;
import com.ralleria.customer.sdk.model.shop.order.Option;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.shop.adapter.SubOrderTradeInAdapter;
import com.ralleria.customer.uiwest.shop.OptionValidator;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sdata.ShopCartTracker;

import java.util.ArrayList;
import java.util.List;

public class TradeInView extends FrameLayout {

    public TradeInView(@NonNull Context context) {
        super(context);
        // Each constructor calls initViews, so both adapters exist before setTradeInData passes
        // them the currency.
        initViews(context);
    }

    public TradeInView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TradeInView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    TextView summaryView;
    RecyclerView recyclerView;

    SubOrderTradeInAdapter multiAdapter, singleAdapter;
    /**
     * While false, refresh hides the view whatever the cart holds; it starts false, so a caller
     * must set it to true to ever show anything.
     */
    private boolean initVisible = false;
    /**
     * Sub-order whose trade-in foods and trade-in limit are read from OrderCartManager; it is 0
     * until setTradeInData runs.
     */
    private int orderIndex = 0;
    /**
     * These tracking strings start empty and are passed unchanged to every ShopCartTracker call;
     * currencyCode is also used to format the summary price.
     */
    private String sourcePage = "";
    private String sourceId = "";
    private String extraData = "";
    private String currencyCode = "";
    private FoodDetailListener foodDetailListener;
    /**
     * Stays null when no top activity exists during init, and then no exposure events are sent.
     */
    private ViewExposureTracker exposureTracker;


    private void initAdapters() {
        multiAdapter = new SubOrderTradeInAdapter(R.layout.layout_suborder_trade_in_item_multi);
        multiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The position indexes the adapter's current data; an out-of-range position is
                    // caught below, only printed, and the click is ignored.
                    FoodSelection selection = (FoodSelection) adapter.getData().get(position);
                    int inCartCount = OrderCartManager.getInstance().getFoodCount(selection.food.shop_id, selection.food.id);
                    if (foodDetailListener != null) {
                        // buildSn is always empty here; the flag says whether the shop already has
                        // this food in the cart.
                        foodDetailListener.onFoodDetailClick(selection, "", inCartCount > 0);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        multiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    FoodSelection selectedFood = (FoodSelection) adapter.getData().get(position);
                    int foodCount = OrderCartManager.getInstance().getFoodCount(selectedFood.food.shop_id, selectedFood.food.id);
                    // Acts as a toggle: any count above zero removes the food, so a second tap
                    // undoes an earlier add.
                    if (foodCount > 0) {
                        OrderCartManager.getInstance().removeShopFood(selectedFood.food);
                    } else if (selectedFood.food.hasOption()) {
                        // A true result means addSingleSku already added the food, so the detail
                        // screen must not also open.
                        if (addSingleSku(selectedFood.food, view)) {
                            return;
                        }
                        // Reached for foods with options that could not be added directly (out of
                        // stock, several options, or failed validation), so the user picks options
                        // on the detail screen.
                        if (foodDetailListener != null) {
                            foodDetailListener.onFoodDetailClick(selectedFood, "", false);
                        }
                    } else {
                        // Foods without options go straight into the cart as a fresh FoodNode,
                        // animated from the tapped child view, and are tracked with the
                        // "sub_order" label.
                        FoodNode foodNode = new FoodNode(selectedFood.food);
                        OrderCartManager.getInstance().addFoodWithAnimation(view, foodNode);
                        ShopCartTracker.trackAddToCart(sourceId, sourcePage, foodNode, currencyCode, "sub_order", extraData);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        // Same click and child-click handling as multiAdapter, differing only in the item layout.
        singleAdapter = new SubOrderTradeInAdapter(R.layout.layout_suborder_trade_in_item_single);
        singleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    FoodSelection selection = (FoodSelection) adapter.getData().get(position);
                    int inCartCount = OrderCartManager.getInstance().getFoodCount(selection.food.shop_id, selection.food.id);
                    if (foodDetailListener != null) {
                        foodDetailListener.onFoodDetailClick(selection, "", inCartCount > 0);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        singleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    FoodSelection selectedFood = (FoodSelection) adapter.getData().get(position);
                    int foodCount = OrderCartManager.getInstance().getFoodCount(selectedFood.food.shop_id, selectedFood.food.id);
                    if (foodCount > 0) {
                        OrderCartManager.getInstance().removeShopFood(selectedFood.food);
                    } else if (selectedFood.food.hasOption()) {
                        if (addSingleSku(selectedFood.food, view)) {
                            return;
                        }
                        if (foodDetailListener != null) {
                            foodDetailListener.onFoodDetailClick(selectedFood, "", false);
                        }
                    } else {
                        FoodNode foodNode = new FoodNode(selectedFood.food);
                        OrderCartManager.getInstance().addFoodWithAnimation(view, foodNode);
                        ShopCartTracker.trackAddToCart(sourceId, sourcePage, foodNode, currencyCode, "sub_order", extraData);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        // The tracker is tied to whichever activity is on top now and attaches to recyclerView,
        // which initViews has already looked up before calling initAdapters.
        Activity activity = ActivityHelper.getInstance().getTopActivity();
        if (activity != null) {
            exposureTracker = new ViewExposureTracker(activity, new ViewExposureTracker.ExposureListener() {
                @Override
                public void onViewShow(int position) {
                    // The position is looked up in whichever of the two adapters is attached at
                    // that moment, so exposures follow the most recent refresh.
                    if (recyclerView.getAdapter() == null) {
                        return;
                    }
                    FoodSelection selection = null;
                    try {
                        if (recyclerView.getAdapter() == singleAdapter) {
                            selection = singleAdapter.getData().get(position);
                        }
                        if (recyclerView.getAdapter() == multiAdapter) {
                            selection = multiAdapter.getData().get(position);
                        }
                        // Still null if the attached adapter is neither of the two; any lookup
                        // error is printed and that exposure is dropped.
                        if (selection == null) {
                            return;
                        }
                        ShopCartTracker.trackFoodExposure(sourceId, sourcePage, selection.food, currencyCode, "sub_order");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            exposureTracker.attachToRecyclerView(recyclerView);
        }
    }

    // Adds the food straight to the cart when its only option group is a SKU with a single option.
    private boolean addSingleSku(ShopFood food, View view) {
        // A stock of 0 returns false, so the caller opens the detail screen instead of adding.
        if (food.stock == 0) {
            return false;
        }
        // The Gson round trip creates a separate ShopFood holding only @Expose fields, so the
        // option selection made below changes the copy and not the food shown in the list.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().create();
        ShopFood targetFood = gson.fromJson(gson.toJson(food), ShopFood.class);

        FoodNode foodNode = new FoodNode(targetFood, 1);
        List<OptionGroup> optionGroups = new ArrayList<>();
        optionGroups.addAll(targetFood.option_groups);
        // Proceeds only for an option food with at most one group; that group must be a SKU group
        // with exactly one option. For example, a single SKU group with one option is added
        // without a dialog, while a group with two options returns false and the detail screen
        // opens.
        if (targetFood.isOption() && optionGroups.size() <= 1) {
            OptionGroup firstOptGroup = optionGroups.get(0);
            if (!firstOptGroup.isSku()) return false;
            if (firstOptGroup.options != null && firstOptGroup.options.size() == 1) {
                final Option opt = firstOptGroup.options.get(0);
                // The sole option becomes a child node with count 1 and is also recorded on the
                // copy's group, so OptionValidator checks the same selection the cart will
                // receive.
                FoodNode node = new FoodNode(opt.id, foodNode.shopId, opt.name, opt.option_group_id);
                node.count = 1;
                firstOptGroup.add(opt);
                foodNode.add(node);
                if (OptionValidator.validateOptions(getContext(), targetFood)) {
                    OrderCartManager.getInstance().addFoodWithAnimation(view, foodNode);
                    ShopCartTracker.trackAddToCart(sourceId, sourcePage, foodNode, currencyCode, "sub_order", extraData);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        // True only after the food has been added to the cart and tracked.
        return true;
    }

    private void initViews(Context context) {
        // The layout is inflated without a parent and then added as this FrameLayout's child, so
        // findViewById on this view finds its ids.
        View view = View.inflate(context, R.layout.layout_suborder_trade_in, null);
        addView(view);
        summaryView = findViewById(R.id.tvSummary);
        recyclerView = findViewById(R.id.rvFoods);
        // Must follow the recyclerView lookup, because the exposure tracker attaches to that list.
        initAdapters();
        // Items scroll sideways in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void refresh() {
        if (!initVisible) {
            setVisibility(GONE);
            return;
        }
        List<FoodSelection> tradInFoods = OrderCartManager.getInstance().getTradeInFoods(orderIndex, true);
        // A null or empty list hides the whole view.
        if (tradInFoods == null || tradInFoods.size() == 0) {
            setVisibility(GONE);
            return;
        }
        // The last entry's price is the value shown as the maximum in the summary.
        float maxPrice = tradInFoods.get(tradInFoods.size() - 1).price;
        int tradeInLimit = OrderCartManager.getInstance().getMaxTradeInFoodCount(orderIndex);
        // The format string receives two arguments: the price with its currency prefix and the
        // trade-in limit as text.
        String summaryText = String.format(getContext().getString(R.string.suborder_trade_in_summary), TextFormatUtils.formatPrefixedFloat(currencyCode, maxPrice), String.valueOf(tradeInLimit));
        summaryView.setText(summaryText);
        // Two or more foods use the multi layout and exactly one uses the single layout; the
        // adapter is only swapped when it changes, otherwise just its data is replaced.
        if (tradInFoods.size() > 1) {
            if (recyclerView.getAdapter() == null || recyclerView.getAdapter() != multiAdapter) {
                recyclerView.setAdapter(multiAdapter);
            }
            multiAdapter.setNewData(tradInFoods);
        } else {
            if (recyclerView.getAdapter() == null || recyclerView.getAdapter() != singleAdapter) {
                recyclerView.setAdapter(singleAdapter);
            }
            singleAdapter.setNewData(tradInFoods);
        }
        setVisibility(VISIBLE);
    }

    public boolean isInitVisible() {
        return initVisible;
    }

    public void setInitVisible(boolean initVisible) {
        this.initVisible = initVisible;
    }

    /**
     * Does not refresh by itself; a later refresh call uses the new index and currency.
     */
    public void setTradeInData(int orderIndex, String sourcePage, String sourceId, String currencyCode, String extraData) {
        this.orderIndex = orderIndex;
        this.sourcePage = sourcePage;
        this.sourceId = sourceId;
        this.currencyCode = currencyCode;
        this.extraData = extraData;
        multiAdapter.setBaseData(currencyCode);
        singleAdapter.setBaseData(currencyCode);
    }

    public void setFoodDetailListener(FoodDetailListener foodDetailListener) {
        this.foodDetailListener = foodDetailListener;
    }

    /**
     * Called with the tapped selection, a build serial (always empty from this view) and whether
     * the food is already in the cart.
     */
    public interface FoodDetailListener {
        void onFoodDetailClick(FoodSelection selection, String buildSn, boolean isInCart);
    }
}
