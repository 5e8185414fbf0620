/*
 * Shows recommended ShopFood items in a bottom-sheet dialog, with the shop's cart bar underneath.
 * Tapping a food opens a FoodDetailActivity dialog to add it. The cart bar's callbacks can open
 * that same dialog in edit mode for a food already in the cart. While attached to a window, the
 * dialog listens to OrderCartManager and redraws the list when food is added. Taps and list
 * exposures are reported through ShopCartTracker with the "comment" source.
 */
package com.ralleria.customer.uiwest.shop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.model.order.FoodSelection;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.shop.adapter.ShopFoodAdapter;
import com.ralleria.customer.ui.shop.widget.ShopCart;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.widget.BottomSheetView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sdata.ShopCartTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class FoodRecommendActivity extends BottomSheetDialog implements ShopCart.PreOrderListener, BottomSheetView.DismissListener, OrderCartManager.CartChangeListener {

    private ShopEn shop;

    private String title;
    /**
     * Created lazily by whichever of openFoodDetail or showFoodDetail runs first, then reused by
     * both.
     */
    private FoodDetailActivity detailDialog;

    private TextView titleView;
    private RecyclerView recyclerView;
    private ShopFoodAdapter foodAdapter;
    private ShopCart cartView;
    private BottomSheetBehavior bottomSheetBehavior;
    private ViewExposureTracker exposureHelper;

    public FoodRecommendActivity(@NonNull Context context, ShopEn shop, String title) {
        super(context);
        // The context is cast to Activity, so a context that is not an Activity throws here. The
        // owner activity is later needed for exposure tracking.
        setOwnerActivity((Activity) context);
        this.shop = shop;
        this.title = title;
        // The views are built in the constructor, so setFoods can be called before the dialog is
        // shown.
        initView();
    }

    private void initView() {
        setContentView(getLayoutView());
        View bottomSheetView = this.findViewById(R.id.design_bottom_sheet);
        // Kept so that setFoods can expand the sheet fully. The sheet container is made
        // transparent so the layout's own background shows.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        if (bottomSheetView != null) {
            bottomSheetView.setBackgroundColor(Color.TRANSPARENT);
        }

        findViewById(R.id.view_food_recommend_page_close).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.view_food_recommend_back).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        titleView = findViewById(R.id.view_food_recommend_name);
        titleView.setText(title);

        cartView = findViewById(R.id.view_food_recommend_shopcart);
        recyclerView = findViewById(R.id.view_food_recommend_list);

        // Starts with no data. setFoods fills the list.
        foodAdapter = new ShopFoodAdapter(null, shop.currencySymbol,
                shop.getBusinessInfo().is_can_make_order,
                shop.getName(),
                shop.getShop_type(),
                shop.currency_symbol_iso);
        foodAdapter.bindToRecyclerView(recyclerView);

        foodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only ShopFood rows react to item taps. Other row types in the data are ignored.
                if (adapter.getData().get(position) instanceof ShopFood) {
                    ShopFood food = (ShopFood) adapter.getData().get(position);
                    ShopCartTracker.trackFoodClick(shop.getShop_type(), shop.getName(), food, shop.currencySymbol,"comment");

                    onFoodClick(food);
                }
            }
        });

        foodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopFood food = (ShopFood) adapter.getData().get(position);

                // A child tap goes straight to the detail dialog with options ignored, and it does
                // not check whether the shop is taking orders. Out-of-stock food only shows a
                // toast.
                if (food.hasStock()) {
                    openFoodDetail(food, true);
                } else {
                    ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.shop_stock_shortage), Toast.LENGTH_SHORT);
                }
            }
        });

        // Exposure tracking needs the owner activity, which the constructor sets to the context.
        if (getOwnerActivity() != null) {
            exposureHelper = new ViewExposureTracker(getOwnerActivity(), new ViewExposureTracker.ExposureListener() {
                @Override
                public void onViewShow(int position) {
                    // The reported position may lie outside the current data, for example after
                    // setFoods replaced it. The resulting exception is caught so tracking cannot
                    // crash the dialog.
                    try {
                        if (foodAdapter.getData().get(position) instanceof ShopFood) {
                            ShopFood food = (ShopFood) foodAdapter.getData().get(position);
                            ShopCartTracker.trackFoodExposure(shop.getShop_type(), shop.getName(), food, shop.currencySymbol,"comment");
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            });
            exposureHelper.attachToRecyclerView(recyclerView);
        }

        setupCart();
    }

    private void showFoodDetail(ShopFood food, int type, String source) {
        // Edit requests (type above 0) are dropped while the shop cannot take orders. The dialog
        // opens only if the cart already holds a node for this food.
        if (type > 0 && !shop.getBusinessInfo().is_can_make_order) {
            return;
        }
        //二级页点击，编辑操作,type = 1
        FoodNode node = OrderCartManager.getInstance().findFoodNode(food);
        if (node == null) {
            return;
        }
        if (detailDialog == null) {
            detailDialog = new FoodDetailActivity(getContext(), shop,true);
            detailDialog.setPageSource("hotsale");
        }
        detailDialog.setEditMode(true);
        detailDialog.show();
        // show() runs before showEditFood, so the dialog's views exist when the node is filled in.
        detailDialog.showEditFood(node, shop.currencySymbol, shop.getName(), shop.getShop_type(), shop.currency_symbol_iso,source);
    }

    private void setupCart() {
        if (null != cartView) {
            cartView.setShop(shop);
            cartView.bindTags(shop.getName(), shop.getShop_type(), shop.currency_symbol_iso);
            cartView.setCurrencySymbol(shop.currencySymbol);
            cartView.setShop(shop);
            // The second-order flag is set only when the shop reports delivery fee discount 1.
            // Booking mode is on whenever the shop has business text.
            cartView.setSecondOrder(shop.getHasDeliveryFeeDiscount() == 1);
            cartView.setBusiness(shop.getBusinessInfo().is_can_make_order);
            cartView.setBooking(!TextUtils.isEmpty(shop.getBusinessInfo().business_text));
            cartView.setEditGroupOrderId(shop.last_friends_order_id);
            cartView.setShopId(shop.getId());
            cartView.setActive(true);
            cartView.setOnBottomSheetDismissListener(this);
            cartView.setPreOderListener(this);
            cartView.refreshSummary();
        }
        // Registers for cart changes so that onFoodAdded can redraw the list.
        OrderCartManager.getInstance().addListener(this);
    }

    private void onFoodClick(ShopFood food) {
        // Item taps do nothing while the shop cannot take orders.
        if (!shop.getBusinessInfo().is_can_make_order) {
            return;
        }
        openFoodDetail(food, false);
    }

    private void openFoodDetail(ShopFood food, boolean ignoreOptions) {
        if (detailDialog == null) {
            detailDialog = new FoodDetailActivity(getContext(), shop);
            detailDialog.setPageSource("hotsale");
        }
        // With a null food the detail dialog may still be created, but it is not shown.
        if (food != null) {
            detailDialog.show();
            detailDialog.showFoodFull(food, shop.currencySymbol, ignoreOptions, shop.getName(), shop.getShop_type(), shop.currency_symbol_iso,"shop_review_page");
        }
    }

    @Override
    public void onFoodSelected(FoodSelection selection, String text, boolean showDetail) {
        if (showDetail) {
            // The cart asks either for the edit view of an existing cart entry (source
            // "shop_cart") or for the normal detail view.
            showFoodDetail(selection.food,1,"shop_cart");
        } else {
            onFoodClick(selection.food);
        }

        if (detailDialog != null) {
            // The order button text is applied after the detail dialog has been shown and filled.
            detailDialog.setOrderButtonText(text);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again on attach, because onDetachedFromWindow unregisters this dialog.
        OrderCartManager.getInstance().addListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();

        WindowManager m = dialogWindow.getWindowManager();

        // The sheet is sized to 80% of the default display height, full width, and anchored to the
        // bottom.
        int height = (int) (m.getDefaultDisplay().getHeight() * 0.80);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        dialogWindow.setGravity(Gravity.BOTTOM); // 设置位置
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters on detach so that a closed dialog stops receiving cart changes.
        OrderCartManager.getInstance().removeListener(this);
    }

    /**
     * Subclasses can override this to supply another layout, but it must contain every view id
     * that initView looks up.
     */
    protected int getLayoutView(){
        return R.layout.dialog_recommend;
    }

    /**
     * Replaces the title and the list, then refreshes the cart summary.
     */
    public void setFoods(List<ShopFood> foods, String title) {
        titleView.setText(title);
        foodAdapter.setNewData(foods);
        if (cartView != null) cartView.refreshSummary();
        // Expanding is posted to the list so that it runs after the new data has been laid out.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    @Override
    public void onFoodAdded(View itemView, int nodeId, int count) {
        // Redraws every row so that the counts shown match the cart after an addition.
        if (foodAdapter != null) foodAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStockShortage(List<ShopFood> shortageFoods) {

    }

    @Override
    public void onGodFoodsUnavailable(List<ShopFood> godFoods) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onClearCart() {

    }
}
