/*
 * A bottom-sheet dialog that shows a titled list of recommended foods for one shop and lets the
 * user open a food's detail sheet to add it to the cart or edit it there. The constructor builds
 * the view, sends list taps to click tracking and to a detail dialog that is created on first use
 * and then reused, sets up exposure tracking, and registers with the shared cart manager. Callers
 * then pass foods and a title to showRecommend, which fills the adapter and expands the sheet.
 * Cart callbacks refresh the rows or reopen the detail dialog, and detail opening is skipped when
 * the shop's business info says it cannot take orders.
 */
package com.ralleria.customer.uiwest.shop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.model.order.FoodSelection;
import com.ralleria.customer.sdk.model.shop.Shop;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.shop.widget.ShopCart;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.widget.BottomSheetView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ralleria.customer.R;

import java.util.List;

public class FoodRecommendActivityEn extends BottomSheetDialog implements ShopCart.PreOrderListener, BottomSheetView.DismissListener, OrderCartManager.CartChangeListener {

    private ShopEn shop;
    private String title;

    private TextView titleView;
    private RecyclerView foodList;

    private BottomSheetBehavior behavior;
    private ShopCart cart;

    private ShopDetailAdapter adapter;


    private FoodDetailActivity detailDialog;

    private ViewExposureTracker exposureTracker;

    public FoodRecommendActivityEn(@NonNull Context context, ShopEn shop, String title) {
        super(context);
        // The cast requires the context to be an Activity, or construction throws; exposure
        // tracking below relies on this owner.
        setOwnerActivity((Activity) context);
        this.shop = shop;
        this.title = title;
        initView();
    }

    private void initView() {
        setContentView(getLayoutView());
        // This is the Material container that wraps the content; clearing its background lets the
        // layout's own background show through.
        View frameLayout = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        behavior = BottomSheetBehavior.from(frameLayout);
        if (frameLayout != null) {
            frameLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        findViewById(R.id.cancel).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.dismiss).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        titleView = findViewById(R.id.title);
        titleView.setText(title);

        foodList = findViewById(R.id.foods);
        // Starts with no rows; showRecommend supplies the data later.
        adapter = new ShopDetailAdapter(null);
        adapter.bindToRecyclerView(foodList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows that are not ShopFood are ignored, so only food rows log a click and open a
                // detail sheet.
                if (adapter.getData().get(position) instanceof ShopFood) {
                    ShopFood shopFood = (ShopFood) adapter.getData().get(position);
                    com.sdata.ShopCartTracker.trackFoodClick(shop.getShop_type(), shop.getName(), shopFood, shop.currencySymbol, "comment");
                    openFood(shopFood);
                }

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Out-of-stock items only get a short toast; in-stock ones open the detail sheet
                // with animation.
                ShopFood item = (ShopFood) adapter.getData().get(position);
                if (item.hasStock()) {
                    openFoodDetail(item, true);
                } else {
                    ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.out_of_stock), Toast.LENGTH_SHORT);
                }

            }
        });
        // Exposure tracking needs the owner activity, which the constructor sets to the context.
        if (getOwnerActivity() != null) {
            exposureTracker = new ViewExposureTracker(getOwnerActivity(), new ViewExposureTracker.ExposureListener() {
                @Override
                public void onViewShow(int hotViewPosition) {
                    // The reported position can be stale after setNewData replaces the data, so an
                    // out-of-range index is caught and logged rather than crashing the dialog.
                    try {
                        if (adapter.getData().get(hotViewPosition) instanceof ShopFood) {
                            ShopFood item = (ShopFood) adapter.getData().get(hotViewPosition);
                            com.sdata.ShopCartTracker.trackFoodView(shop.getShop_type(), shop.getName(), item, shop.currencySymbol, "comment");
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            });
            exposureTracker.attachToRecyclerView(foodList);
        }

        // Makes the dialog a cart listener so that cart changes refresh its rows through
        // onFoodAdded.
        OrderCartManager.getInstance().addListener(this);
        refreshCart();

    }

    @Override
    public void onFoodAdded(View v, int num, int maxSec) {
        // Redraws every row so that the cart counts shown in the list follow the change.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFoodSelected(FoodSelection selection, String buttonText, boolean isEdit) {
        // Edit mode reopens the existing cart entry; otherwise the food opens as a fresh
        // selection. The button text is applied only if a detail dialog exists, and none exists
        // yet if the shop could not take orders.
        if (isEdit) {
            openHotSaleFood(selection.food, 1, "shop_cart");
        } else {
            openFood(selection.food);
        }
        if (detailDialog != null) {
            detailDialog.setOrderButtonText(buttonText);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers on each attach, paired with the removal in onDetachedFromWindow, so the dialog
        // hears cart changes only while it is in a window.
        OrderCartManager.getInstance().addListener(this);
    }

    /**
     * With count 1, as onFoodSelected passes, this returns early when the shop cannot take orders,
     * and it also returns when the food has no node in the cart, so nothing opens.
     */
    private void openHotSaleFood(final ShopFood food, int count, String pageSource) {
        if (count > 0 && !shop.getBusinessInfo().is_can_make_order) {
            return;
        }
        FoodNode node = OrderCartManager.getInstance().findFoodNode(food);
        if (node == null) {
            return;
        }
        // Whichever of the two open paths runs first creates the detail dialog, and that instance
        // is then reused by both paths.
        if (detailDialog == null) {
            detailDialog = new FoodDetailActivity(getContext(), shop, true);
            detailDialog.setPageSource("hotsale");
        }
        detailDialog.setEditMode(true);
        detailDialog.show();

        // Shows the existing cart node for editing, rather than a fresh selection, with the
        // caller's page source.
        detailDialog.showEditFood(node, shop.currencySymbol, shop.getName(), shop.getShop_type(), shop.currency_symbol_iso, pageSource);

    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        OrderCartManager.getInstance().removeListener(this);
    }

    @Override
    public void onDismiss() {
    }

    protected int getLayoutView() {
        return R.layout.dialg_bottom_shop_food_list_layout_en;
    }


    /**
     * The title passed here replaces the one given to the constructor.
     */
    public void showRecommend(List<ShopFood> foods, String title) {
        titleView.setText(title);
        adapter.setNewData(foods);
        if (cart != null) {
            cart.refreshSummary();
        }

        // Posting defers the expand until the new rows have been laid out, so the sheet opens at
        // the height of the new content.
        foodList.post(new Runnable() {
            @Override
            public void run() {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

    }

    /**
     * Copies the shop's currency, discount, business and booking state into the cart widget, then
     * makes this dialog its pre-order and dismiss listener before refreshing its totals.
     */
    private void refreshCart() {
        if (cart != null) {
            cart.setShop(shop);
            cart.bindTags(shop.getName(), shop.getShop_type(), shop.currency_symbol_iso);
            cart.setCurrencySymbol(shop.currencySymbol);
            cart.setSecondOrder(shop.getHasDeliveryFeeDiscount() == 1);
            cart.setBusiness(shop.getBusinessInfo().is_can_make_order);
            // Booking is on when the shop has any business text.
            cart.setBooking(!TextUtils.isEmpty(shop.getBusinessInfo().business_text));
            cart.setShopId(shop.getId());
            cart.setActive(true);
            cart.setOnBottomSheetDismissListener(this);
            cart.setPreOderListener(this);
            cart.refreshSummary();
        }
    }

    private void openFood(ShopFood food) {
        openFoodDetail(food, false);
    }

    /**
     * Returns without showing anything if the shop cannot take orders or if food is null; animate
     * is true only for the in-stock child-click path.
     */
    private void openFoodDetail(ShopFood food, boolean animate) {
        if (!shop.getBusinessInfo().is_can_make_order) {
            return;
        }
        if (detailDialog == null) {
            detailDialog = new FoodDetailActivity(getContext(), shop);
            detailDialog.setPageSource("hotsale");
        }
        if (food != null) {
            detailDialog.show();
            detailDialog.showFoodFull(food, shop.currencySymbol, animate, shop.getName(), shop.getShop_type(), shop.currency_symbol_iso, "shop_review_page");
        }
    }

    @Override
    public void onStockShortage(List<ShopFood> soldoutList) {

    }

    @Override
    public void onGodFoodsUnavailable(List<ShopFood> godList) {

    }


    @Override
    public void onClearCart() {

    }
}
