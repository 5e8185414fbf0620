/*
 * Builds the content of the cart bottom sheet for one shop. It shows the shop's cart items in one
 * list and, when the cart has trade-in offers, two lists of trade-in foods with their tips.
 * setShopData stores the shop and renders the content. After that, every change reported by
 * OrderCartManager re-runs refreshAll, which rebuilds both sections and closes the sheet once both
 * are hidden. Tapping an item either changes the cart directly or closes the sheet and passes the
 * food to the FoodDetailListener. setEditGroupOrderId should be called before setShopData, because
 * a positive id hides the trade-in section from the next refresh on.
 */
package com.ralleria.customer.ui.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.CommonDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.control.ActivityHelper;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.control.ShoppingCartManager;
import com.ralleria.customer.model.order.Cart;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.model.order.FoodSelection;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.order.Option;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.shop.adapter.ShopCartFoodAdapter;
import com.ralleria.customer.ui.shop.adapter.ShopCartTradeInAdapter;
import com.ralleria.customer.uiwest.shop.OptionValidator;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sdata.ShopCartTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车弹窗内容
 */
public class ShopCartView extends FrameLayout implements OrderCartManager.CartChangeListener {
    /**
     * Kept for the string lookups that format the tips and for option validation.
     */
    private Context context;
    private ShopEn shop;
    private View rootView;
    private TextView tipView;
    private RecyclerView foodRecycler;
    private TextView clearButton;
    private ShopCartFoodAdapter foodAdapter;
    private ConstraintLayout tradeInContainer;
    private ShopCartTradeInAdapter tradeInAdapter;
    private ShopCartTradeInAdapter otherTradeInAdapter;
    private ShopCartRecyclerView otherRecycler;
    private ShopCartRecyclerView tradeInRecycler;
    private TextView tradeInTip;
    private TextView otherTip;
    private View divider;
    private ConstraintLayout foodContainer;
    /**
     * Without a listener, tapping the tip or an item does nothing. The add/remove button on
     * trade-in rows still changes the cart.
     */
    private FoodDetailListener foodDetailListener;
    /**
     * Any value above zero hides the whole trade-in section on refresh. The default 0 leaves it
     * shown.
     */
    private int editGroupOrderId = 0;

    /**
     * Both trackers stay null when no top activity exists at setup time.
     */
    private ViewExposureTracker tradeInExposure;
    private ViewExposureTracker otherExposure;

    public ShopCartView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ShopCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public ShopCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_shopcart, this);
        tipView = rootView.findViewById(R.id.cart_tip_text);
        foodRecycler = rootView.findViewById(R.id.recycler_view);
        clearButton = rootView.findViewById(R.id.clear_text);
        foodContainer = rootView.findViewById(R.id.food_list_container);
        tradeInContainer = rootView.findViewById(R.id.tradein_list_container);
        tradeInTip = rootView.findViewById(R.id.trade_in_tip);
        tradeInRecycler = rootView.findViewById(R.id.tradein_recycler);
        divider = rootView.findViewById(R.id.middle_divider);
        otherTip = rootView.findViewById(R.id.other_tip);
        otherRecycler = rootView.findViewById(R.id.other_recycler);

        clearButton.setOnClickListener(v -> showClearConfirm());
        // Tapping the tip closes the sheet before reporting onClose. With no listener set, the tap
        // does nothing.
        tipView.setOnClickListener(v -> {
            if (foodDetailListener != null) {
                dismissSheet();
                foodDetailListener.onClose();
            }
        });
        setupAdapters();
        // This registers during construction, before any shop is set. Events that arrive earlier
        // hit the null-shop guard in refreshAll and do nothing.
        OrderCartManager.getInstance().addListener(this);
    }

    private void setupAdapters() {
        foodAdapter = new ShopCartFoodAdapter(R.layout.item_shopcart_list);
        foodRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        foodRecycler.setAdapter(foodAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_all_10_divider));
        foodRecycler.addItemDecoration(decoration);

        tradeInAdapter = new ShopCartTradeInAdapter(R.layout.item_shopcart_tradein);
        // Tapping a row opens the food's detail. cartSelect is true when the cart already holds at
        // least one of this food.
        tradeInAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    FoodSelection itemData = tradeInAdapter.getData().get(position);
                    int foodCount = OrderCartManager.getInstance().getFoodCount(itemData.food.shop_id, itemData.food.id);
                    if (foodDetailListener != null) {
                        dismissSheet();
                        foodDetailListener.onFoodSelected(itemData, "", foodCount > 0);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        // The row's child button toggles the food. If the food is in the cart, it is removed. A
        // food with options is first tried as a one-tap single-SKU add, and falls back to the
        // detail page when that is not possible. A plain food is added straight away with the add
        // animation and tracked with the "shop_cart" source.
        tradeInAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    FoodSelection itemData = tradeInAdapter.getData().get(position);
                    int foodCount = OrderCartManager.getInstance().getFoodCount(itemData.food.shop_id, itemData.food.id);
                    if (foodCount > 0) {
                        OrderCartManager.getInstance().removeShopFood(itemData.food);
                    } else {
                        if (itemData.food.hasOption()) {
                            boolean b = addSingleSkuToCart(itemData.food, view);
                            if (!b) {
                                if (foodDetailListener != null) {
                                    dismissSheet();
                                    foodDetailListener.onFoodSelected(itemData, "", false);
                                }
                            }
                        } else {
                            FoodNode node = new FoodNode(itemData.food);
                            OrderCartManager.getInstance().addFoodWithAnimation(view, node);
                            ShopCartTracker.trackAddToCart(
                                    shop.getShop_type(), shop.getName(), node,
                                    shop.currencySymbol, "shop_cart",shop.currency_symbol_iso
                            );
                        }
                    }

                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        tradeInRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        tradeInRecycler.setAdapter(tradeInAdapter);

        otherTradeInAdapter = new ShopCartTradeInAdapter(R.layout.item_shopcart_tradein);
        otherTradeInAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    FoodSelection selectFood = otherTradeInAdapter.getData().get(position);
                    // 满减判断
                    float reduceAmt = OrderCartManager.getInstance().getAmountToNextTier(shop.getId(), selectFood.food.group_price_exclusive_packaging_cost);
                    String reduce = String.format(context.getString(R.string.alert_item_add_reduce_fmt), TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, reduceAmt));
                    if (foodDetailListener != null) {
                        dismissSheet();
                        foodDetailListener.onFoodSelected(selectFood, reduce, false);
                    }

                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

            }
        });

        otherRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        otherRecycler.setAdapter(otherTradeInAdapter);

        // The two trackers report each row that comes into view as a "shop_cart" food exposure.
        Activity activity = ActivityHelper.getInstance().getTopActivity();
        if (activity != null) {
            tradeInExposure = new ViewExposureTracker(activity, new ViewExposureTracker.ExposureListener() {
                @Override
                public void onViewShow(int position) {
                    try {
                        FoodSelection itemData = tradeInAdapter.getData().get(position);
                        ShopCartTracker.trackFoodExposure(
                                shop.getShop_type(), shop.getName(), itemData.food,
                                shop.currencySymbol, "shop_cart"
                        );
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            });
            tradeInExposure.attachToRecyclerView(tradeInRecycler);
            otherExposure = new ViewExposureTracker(activity, new ViewExposureTracker.ExposureListener() {
                @Override
                public void onViewShow(int position) {
                    // Unlike the trade-in tracker above, this lookup has no catch around it.
                    FoodSelection itemData = otherTradeInAdapter.getData().get(position);
                    ShopCartTracker.trackFoodExposure(
                            shop.getShop_type(), shop.getName(), itemData.food,
                            shop.currencySymbol, "shop_cart"
                    );
                }
            });
            otherExposure.attachToRecyclerView(otherRecycler);
        }
    }

    /**
     * 同步组件更新内容
     */
    private void refreshAll() {
        // Cart events can arrive before setShopData, so nothing is drawn until a shop exists.
        if (shop == null) {
            return;
        }
        refreshFoodList();
        refreshTradeIn();
        // With no cart items and no trade-in section left, for example after the last item is
        // removed, the sheet closes itself.
        if (foodContainer.getVisibility() == View.GONE && tradeInContainer.getVisibility() == View.GONE) {
            dismissSheet();
        }
    }

    /**
     * 按树状次序更新菜品列表内容
     */
    private void refreshFoodList() {

        // Requires shop to be set. refreshAll is only called after setShopData or on cart events,
        // and it returns early while no shop is set.
        Cart cart = OrderCartManager.getInstance().getCart(shop.getId());

        if (foodAdapter != null) {
            if (cart != null) {
                foodAdapter.setBaseData(shop.currencySymbol, shop.getName(), shop.getShop_type(), shop.currency_symbol_iso);
                List<FoodNode> foods = cart.getNormalTreeList();
                foodAdapter.setNewData(foods);
            } else {
                // A null cart clears the list, which hides the food section below.
                foodAdapter.setNewData(null);
            }
        }
        // The food section is shown only while the adapter has at least one row.
        foodContainer.setVisibility(foodAdapter != null && foodAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新换购菜品
     */
    private void refreshTradeIn() {
        if (shop == null) {
            return;
        }
        // While a group order is being edited, trade-in offers are not shown at all.
        if (editGroupOrderId > 0) {
            tradeInContainer.setVisibility(View.GONE);
            return;
        }
        if (OrderCartManager.getInstance().hasTradeIn(shop.getId())) {
            // The true list fills the trade-in recycler under the max-count tip. The false list
            // fills the other recycler under the next-tier tip.
            List<FoodSelection> tradeInData = OrderCartManager.getInstance().getTradeInFoods(shop.getId(), true);
            List<FoodSelection> otherData = OrderCartManager.getInstance().getTradeInFoods(shop.getId(), false);
            tradeInAdapter.setBaseData(shop.currencySymbol, true, ShopCartTradeInAdapter.UiStyle.Default);
            otherTradeInAdapter.setBaseData(shop.currencySymbol, false, ShopCartTradeInAdapter.UiStyle.Default);
            tradeInAdapter.setNewData(tradeInData);
            otherTradeInAdapter.setNewData(otherData);
            // Each part is shown independently. For example, with 2 trade-in foods and 0 others,
            // the trade-in list, container and tip show, while the divider and other tip are
            // hidden. With 0 and 0 the container hides, and refreshAll may then close the sheet.
            tradeInRecycler.setVisibility(tradeInData.size() > 0 ? View.VISIBLE : View.GONE);
            tradeInContainer.setVisibility(tradeInData.size() > 0 || otherData.size() > 0 ? View.VISIBLE : View.GONE);
            divider.setVisibility(tradeInData.size() > 0 && otherData.size() > 0 ? VISIBLE : GONE);

            Cart cart = OrderCartManager.getInstance().getCart(shop.getId());
            // Without a cart, the tip reports a limit of 1.
            int maxCount = cart != null ? cart.maxTradeInFoodCount : 1;
            String tip = String.format(context.getString(R.string.alert_trade_in_food_desc), String.valueOf(maxCount));
            tradeInTip.setText(tip);
            tradeInTip.setVisibility(tradeInData.size() > 0 ? VISIBLE : GONE);

            // The next-tier gap is measured from the cart total with trade-in foods left out, and
            // that amount is shown in the other-foods tip.
            float totalPrice = ShoppingCartManager.getInstance().getWithoutTradeInTotalPrice(shop.getId());
            float reduceAmt = OrderCartManager.getInstance().getAmountToNextTier(shop.getId(), totalPrice);
            String reduce = String.format(context.getString(R.string.alert_trade_in_food_desc_other), TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, reduceAmt));
            otherTip.setText(reduce);
            otherTip.setVisibility(otherData.size() > 0 ? VISIBLE : GONE);
        } else {
            tradeInContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Tries to add an option food in one tap without opening its detail. It returns true only
     * after the food was added. That requires non-zero stock, an option food with at most one
     * option group, that group being a SKU group with exactly one option, and option validation
     * passing.
     */
    private boolean addSingleSkuToCart(ShopFood foodNode, View imageView) {
        if (foodNode.stock == 0) {
            return false;
        }
        // Only fields marked with @Expose survive this round trip. Nulls are written so they read
        // back as null.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().create();
        // 为避免修改后影响原属性，这里这里深拷贝
        ShopFood copyFood = gson.fromJson(gson.toJson(foodNode), ShopFood.class);

        FoodNode node = new FoodNode(copyFood, 1);
        List<OptionGroup> groupList = new ArrayList<>();
        // addAll copies references, so the groups in this list are the same objects as
        // copyFood.option_groups.
        groupList.addAll(copyFood.option_groups);
        if (copyFood.isOption() && groupList.size() <= 1) {
            if (!groupList.get(0).isSku()) {
                return false;
            }
            if (groupList.get(0).options == null ||
                    groupList.get(0).options.size() != 1) {
                return false;
            }
            Option option = groupList.get(0).options.get(0);
            FoodNode itemNode = new FoodNode(option.id, node.shopId, option.name, option.option_group_id);
            itemNode.count = 1;
            // Marks the single option as chosen in the shared group. This is why validateOptions,
            // which checks copyFood, sees a selection.
            groupList.get(0).add(option);
            node.add(itemNode);
            if (!OptionValidator.validateOptions(context, copyFood)) {
                return false;
            }
            // The node holds one of the food plus a child node for its option, each with count 1.
            // The animation starts from the tapped view.
            OrderCartManager.getInstance().addFoodWithAnimation(imageView, node);
            ShopCartTracker.trackAddToCart(
                    shop.getShop_type(), shop.getName(), node,
                    shop.currencySymbol, "shop_cart",shop.currency_symbol_iso);
            return true;
        }
        return false;
    }

    private void dismissSheet() {
        // Only a BottomSheetLayout parent is closed. Under any other parent this does nothing.
        if (getParent() != null && getParent() instanceof BottomSheetLayout) {
            ((BottomSheetLayout) getParent()).dismissSheet();
        }
    }

    private void showClearConfirm() {
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext(), 0);
        builder.setContent(getResources().getString(R.string.alert_contfirm_remove_all_food));
        builder.setNegativeListener(dialog -> dialog.dismiss());
        builder.setPositiveListener(dialog -> {
            dialog.dismiss();
            // Confirming empties this shop's whole cart, then closes the sheet. Cancelling only
            // dismisses the dialog.
            OrderCartManager.getInstance().removeShopCart(shop.getId());
            dismissSheet();
        });

        CommonDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again on every attach, since detaching removes the listener.
        OrderCartManager.getInstance().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the view is torn down, so cart events no longer reach it.
        OrderCartManager.getInstance().removeListener(this);
        super.onDetachedFromWindow();
    }

    public void setTipText(Spanned comsumedTip) {
        if (tipView != null) {
            // A null or empty tip hides the tip view instead of showing blank text.
            if (TextUtils.isEmpty(comsumedTip)) {
                tipView.setVisibility(View.GONE);
            } else {
                tipView.setText(comsumedTip);
                tipView.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onFoodAdded(View start, int cartEvent, int rtnCode) {
        // Every cart event triggers a full rebuild, whatever its event type or return code.
        refreshAll();
    }

    /**
     * Takes effect only on the next refresh. This setter does not redraw.
     */
    public void setEditGroupOrderId(int editGroupOrderId) {
        this.editGroupOrderId = editGroupOrderId;
    }

    public void setFoodDetailListener(FoodDetailListener foodDetailListener) {
        this.foodDetailListener = foodDetailListener;
    }

    /**
     * onFoodSelected receives the tapped food, a reduce text that is empty for trade-in rows, and
     * whether the food is already in the cart. onClose is called when the tip is tapped.
     */
    public interface FoodDetailListener {
        void onFoodSelected(FoodSelection selectFood, String reduce, boolean cartSelect);
        void onClose();
    }

    public void setShopData(ShopEn shop) {
        // A null shop is ignored and any previous shop is kept. Otherwise the shop is stored and
        // everything is drawn at once.
        if (shop == null) {
            return;
        }
        this.shop = shop;
        refreshAll();

    }

}
