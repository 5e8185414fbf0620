/*
 * Shows one food item's detail page: images, price, promotion text, a count selector or an options
 * button, and a cart bar linked to the shared OrderCartManager. The food reaches the page in one
 * of three ways: the static starters place it in the CusLocationManager singleton, an id extra or
 * deep link lets the presenter load it, or saved instance state restores it. initData gathers the
 * shop and food, and initView renders them through showShop and showFood or asks the presenter to
 * load the food. showFood registers the cart bar with the cart manager, and onDestroy removes it
 * and clears the singleton's selected food. Count changes add or remove FoodNode wrappers in the
 * cart, and onDismiss reads the count back from the cart.
 */
package com.ralleria.customer.ui.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.model.order.Cart;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.model.order.FoodSelection;
import com.ralleria.customer.sdk.model.shop.Shop;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.homev2.BannerItemAdapter2;
import com.ralleria.customer.ui.shop.presenter.FoodDetailPresenter;
import com.ralleria.customer.ui.shop.presenter.FoodDetailPresenterContract;
import com.ralleria.customer.ui.shop.presenter.FoodDetailView;
import com.ralleria.customer.ui.shop.view.OptionsSelectDialogV2;
import com.ralleria.customer.ui.shop.widget.ShopCart;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.AmountView;
import com.ralleria.customer.widget.BottomSheetView;
import com.ralleria.customer.widget.banner.FixBanner;
import com.jaeger.library.StatusBarUtil;
import com.sdata.ShopEventTracker;

import java.util.List;

@Deprecated
public class FoodDetailActivity extends BaseActivity implements FoodDetailView, BottomSheetView.DismissListener, ShopCart.PreOrderListener {

    @BindView(R.id.img_food_image)
    FixBanner foodImg;
    @BindView(R.id.txt_food_detail_price)
    TextView foodDetailPrice;
    @BindView(R.id.txt_food_detail_name)
    TextView foodDetailName;
    @BindView(R.id.txt_food_detail_desc)
    TextView foodDetailDesc;

    @BindView(R.id.food_detail_shop_cart)
    ShopCart foodDetailShopCart;

    @BindView(R.id.txt_food_price)
    TextView price;

    @BindView(R.id.amount_view_food_count)
    AmountView foodCountSelector;

    @BindView(R.id.btn_select_specification)
    TextView btnSelectSpec;
    @BindView(R.id.txt_act_desc)
    TextView actDesc;
    @BindView(R.id.txt_act_limit_desc)
    TextView actLimitDesc;
    @BindView(R.id.layout_act_desc)
    View layoutActDesc;
    @BindView(R.id.txt_shop_mark)
    TextView shopMarkText;

    @BindView(R.id.txt_business_tips)
    TextView mBusinessTips;
    /**
     * Built in initData with this activity as its view; its loadFood results come back through the
     * FoodDetailView callbacks such as showFood and showShop.
     */
    private FoodDetailPresenterContract presenter;

    private Shop shop;
    /**
     * -1 means no id was found, and initView then skips loading by id.
     */
    private int foodId = -1;
    /**
     * Replaced on every showFood call, so the count listener and the options button always act on
     * the latest loaded food.
     */
    private ShopFood selectedFood;
    private OrderCartManager cartManager;

    private void showOptionsDialog(ShopFood food) {
        // Passes an empty currency symbol when the shop is not known yet.
        OptionsSelectDialogV2 dialog = new OptionsSelectDialogV2(this, null == shop ? "" : shop.currencySymbol);
        dialog.setFood(food);
        dialog.show();
    }

    /**
     * Hands the food over through the CusLocationManager singleton rather than the intent, so
     * initData can read it back with getSelectedFood.
     */
    public static void start2(Activity activity, View itemView, ShopFood food) {
        if (activity == null || food == null) {
            return;
        }
        CusLocationManager.getInstance().setSelectedFood(food);
        Intent intent = new Intent(activity, FoodDetailActivity.class);
        Shop item = CusLocationManager.getInstance().getShop();
        // True only when a current shop exists and its getHasDeliveryFeeDiscount() equals 1;
        // initExtras passes this flag to the cart bar.
        intent.putExtra("shop_item_is_second_order",item != null && item.getHasDeliveryFeeDiscount() == 1);
        // The shared-image transition is used only when a source view is given and the SDK is
        // above 21, so from API 22 on; otherwise a plain start.
        if (itemView != null && Build.VERSION.SDK_INT > 21) {
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, itemView, activity.getString(R.string.transition_shared_image));
            ContextCompat.startActivity(activity, intent, activityOptionsCompat.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Same as start2, except the caller supplies the second-order flag instead of it being read
     * from the current shop.
     */
    public static void startWithOrderFlag(Activity activity, View itemView, ShopFood food,boolean is2Order){
        if (activity == null || food == null) {
            return;
        }
        CusLocationManager.getInstance().setSelectedFood(food);
        Intent intent = new Intent(activity, FoodDetailActivity.class);
        intent.putExtra("shop_item_is_second_order",is2Order);
        if (itemView != null && Build.VERSION.SDK_INT > 21) {
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, itemView, activity.getString(R.string.transition_shared_image));
            ContextCompat.startActivity(activity, intent, activityOptionsCompat.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Puts no food into CusLocationManager, so the page depends on the key_item_id extra and the
     * presenter's load.
     */
    public static void startById(Context context, int id) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, FoodDetailActivity.class);
        intent.putExtra("key_item_id", id);
        context.startActivity(intent);
    }

    /**
     * Finds the first cart tree node with the same id and gives it this food's data, then
     * refreshes the cart bar so its summary matches the loaded food. Only the first match is
     * updated.
     */
    private void updateCartItem(ShopFood food, Cart cartItem) {
        //将数据更新关联
        if (cartItem == null || food == null) {
            return;
        }
        for (FoodNode foodNode : cartItem.tree) {
            if (food.id == foodNode.id) {
                foodNode.setData(food);
                break;
            }
        }
        if (foodDetailShopCart != null) {
            foodDetailShopCart.refreshSummary();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_food_detail;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFoodList(List<ShopFood> foods) {

    }

    @Override
    public void showSearchResults(List<ShopFood> foods) {

    }

    /**
     * Stores the shop and sets the cart bar and business tips from its business info. With no
     * business info the cart bar is hidden; if ordering is not allowed, the cart bar is hidden as
     * well.
     */
    @Override
    public void showShop(Shop shop1) {
        if (shop1 == null) {
            return;
        }
        this.shop = shop1;

        if (shop1 == null || shop1.getBusinessInfo() == null) {
            foodDetailShopCart.setVisibility(View.GONE);
        }

        if(shop != null && shop.getBusinessInfo()!=null) {
            mBusinessTips.setText(shop.getBusinessInfo().business_text);
            if(shop.getBusinessInfo().is_can_make_order){
                foodDetailShopCart.setVisibility(View.VISIBLE);
            }else {
                foodDetailShopCart.setVisibility(View.GONE);
                mBusinessTips.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the layout space. showFood sets these two views' visibility
                // again from the food's option groups, so a later showFood call can change them.
                foodCountSelector.setVisibility(View.INVISIBLE);
                btnSelectSpec.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {

    }

    /**
     * Gathers state before initView renders it: the presenter, the id, the food from the
     * singleton, and the shop.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        Context context = getContext();
        presenter = new FoodDetailPresenter(this, this);
        foodId = parseFoodId();
        selectedFood = CusLocationManager.getInstance().getSelectedFood();
        cartManager = OrderCartManager.getInstance();
        StatusBarUtil.setColor(this, getColor(com.ralleria.customer.R.color.white), 0);
        // The shop from the singleton takes priority; the saved "key_shop" is used only when the
        // singleton has none.
        if (null != CusLocationManager.getInstance().getShop()) {
            shop = CusLocationManager.getInstance().getShop();
        }else if (savedInstanceState!=null&& savedInstanceState.containsKey("key_shop")) {
            shop = savedInstanceState.getParcelable("key_shop");
        }
        // The saved "key_food" is used only when the singleton held no selected food.
        if (selectedFood == null && savedInstanceState != null && savedInstanceState.containsKey("key_food")) {
            selectedFood = savedInstanceState.getParcelable("key_food");
        }
    }

    /**
     * Uses the shop and food that initData gathered, so initData must have run first.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        if (shop != null) {
            showShop(shop);
            foodDetailShopCart.setCurrencySymbol(shop.currencySymbol);
            if (shop.getBusinessInfo() != null) {
                foodDetailShopCart.setBusiness(shop.getBusinessInfo().is_can_make_order);
                // Booking mode is turned on whenever the business text is non-empty.
                foodDetailShopCart.setBooking(!TextUtils.isEmpty(shop.getBusinessInfo().business_text));
            }
        }

        if (selectedFood != null) {
            showFood(selectedFood);
        } else {
            // With neither a food nor an id, the method returns before the options button and cart
            // bar listeners are set.
            if (foodId == -1) return;
            presenter.loadFood(foodId);
        }
        btnSelectSpec.setOnClickListener(v->{
            // The options dialog opens only while the food has stock; otherwise a toast about
            // short stock is shown.
            if(selectedFood.hasStock()) {
                showOptionsDialog(selectedFood);
            }else{
                ToastHelper.showToastIfNotEmpty(this,getString(R.string.msg_sku_stock_not_enough),Toast.LENGTH_SHORT);
            }
        });

        foodDetailShopCart.setOnBottomSheetDismissListener(this);
        foodDetailShopCart.setPreOderListener(this);
    }

    @Override
    protected void initExtras() {
        // Reads the flag that start2 or startWithOrderFlag put in; defaults to false for startById
        // and deep links.
        foodDetailShopCart.setSecondOrder(getIntent().getBooleanExtra("shop_item_is_second_order",false));
    }

    /**
     * Renders a food that was passed in directly or loaded by the presenter.
     */
    @Override
    public void showFood(ShopFood selectedFood) {
        if (selectedFood == null) {
            finish();
            
        }

        // Stops when the page is already closing, for example when a load finishes after the user
        // left.
        if (isFinishing() || isDestroyed()){
            finish();
            return;
        }
        // Tracking runs only when the shop is known, since it needs the shop's type, name and
        // currency.
        if (shop != null) {
            ShopEventTracker.trackFoodDetail(shop.getShop_type(), shop.getName(), selectedFood,shop.currencySymbol,ShopEventTracker.PAGE_FOOD_DETAIL );
        }

        FoodDetailActivity.this.selectedFood = selectedFood;
        FoodNode selectedFoodNode = new FoodNode(selectedFood);
        // The image banner is filled only when the food has at least one image, and it does not
        // auto-loop.
        if (selectedFood.images != null && selectedFood.images.size() > 0) {
            foodImg.isAutoLoop(false).setAdapter(new BannerItemAdapter2(selectedFood.images)).start();
        }
        // A multi-SKU food with options shows the "from" price text, or empty text if there is no
        // shop; any other food shows the plain formatted price.
        if (selectedFood.hasOption()&&selectedFood.is_mult_sku) {
            foodDetailPrice.setText(shop==null?"":getString(R.string.from_price_to_price_spec, TextFormatUtils.formatDoubleWithPrefix(shop.currencySymbol, this.selectedFood.getPrice(true))));
        } else {
            foodDetailPrice.setText(TextFormatUtils.formatDoubleWithPrefix(shop==null?"":shop.currencySymbol, this.selectedFood.getPrice(true)));
        }
        actLimitDesc.setText(getString(R.string.act_limit_desc,this.selectedFood.act_limit));
        actDesc.setText(this.selectedFood.act_text);
        actDesc.setVisibility(TextUtils.isEmpty(this.selectedFood.act_text) || !this.selectedFood.hasAct() ?View.GONE:View.VISIBLE);

        shopMarkText.setVisibility(TextUtils.isEmpty(this.selectedFood.mark_text)?View.GONE:View.VISIBLE);
        shopMarkText.setText(this.selectedFood.mark_text);

        // The promotion block is shown only when the food has an activity and a positive
        // act_limit; for example, act_limit 0 hides it.
        layoutActDesc.setVisibility((selectedFood.act_limit <= 0 || !selectedFood.hasAct()) ? View.GONE : View.VISIBLE);
        // With an activity, the base price is shown struck through next to the price from
        // getPrice(true).
        if (selectedFood.hasAct()) {
            price.setText(TextFormatUtils.formatDoubleWithPrefix(shop !=null ? shop.currencySymbol : "", this.selectedFood.price));
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // The count shown in the selector comes from the cart manager for a fresh FoodNode of this
        // food.
        int orderCount = cartManager.getRemainingCount(selectedFoodNode);
        // A food with no option groups is added straight from the count selector; a food with
        // options must go through the options button.
        if (this.selectedFood.option_groups == null || this.selectedFood.option_groups.isEmpty()) {
            foodCountSelector.setVisibility(View.VISIBLE);
            btnSelectSpec.setVisibility(View.GONE);
        } else {
            btnSelectSpec.setVisibility(View.VISIBLE);
            foodCountSelector.setVisibility(View.GONE);
        }
        foodCountSelector.setGoods_limit(selectedFood.getLimit());
        foodCountSelector.setGoods_storage(selectedFood.stock);
        foodCountSelector.setOrderCount(orderCount);
        foodDetailName.setText(this.selectedFood.getName());
        foodDetailDesc.setText(this.selectedFood.getDesc());
        foodCountSelector.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount, int action) {
                if (action == AmountView.INCREASE_ACTION) {
                    // Both promotion checks only show a toast, and the add below runs either way.
                    // The purchase-limit check applies only when act_limit is above 0.
                    if (FoodDetailActivity.this.selectedFood.hasAct() && FoodDetailActivity.this.foodCountSelector.getOrderCount() > FoodDetailActivity.this.selectedFood.act_stock) {
                        ToastHelper.showToastIfNotEmpty(FoodDetailActivity.this,getString(R.string.err_stock_limit), Toast.LENGTH_SHORT);
                        
                    }
                    if (FoodDetailActivity.this.selectedFood.hasAct() && FoodDetailActivity.this.foodCountSelector.getOrderCount() > FoodDetailActivity.this.selectedFood.act_limit && FoodDetailActivity.this.selectedFood.act_limit > 0) {
                        ToastHelper.showToastIfNotEmpty(FoodDetailActivity.this,getString(R.string.err_purchase_limit, FoodDetailActivity.this.selectedFood.act_limit, FoodDetailActivity.this.selectedFood.act_limit), Toast.LENGTH_SHORT);
                        
                    }
                    // Each change wraps the food in a new FoodNode, so the cart manager must match
                    // nodes by their food and not by the same object.
                    cartManager.addFoodWithAnimation(foodCountSelector, new FoodNode(FoodDetailActivity.this.selectedFood));
                } else if (action == AmountView.DECREASE_ACTION) {
                    cartManager.removeFood(new FoodNode(FoodDetailActivity.this.selectedFood));
                }
            }
        });

        foodDetailShopCart.setShopId(this.selectedFood.shop_id);
        // Lets OrderCartManager update this cart bar. onDestroy unregisters it.
        cartManager.addListener(foodDetailShopCart);
        // Links the cart entry for this shop to the freshly loaded food data.
        Cart cartItem = cartManager.getCart(this.selectedFood.shop_id);
        updateCartItem(this.selectedFood, cartItem);
    }

    /**
     * Bound to the back button by the view binding, which passes clicks through a debouncing
     * listener.
     */
    @OnClick({R.id.back_button})
    void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            onBackPressed();
        }
    }

    /**
     * Detaching the presenter keeps late loads from reaching a destroyed page. Clearing the
     * selected food keeps a later launch by id from picking up this food.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detach();
        CusLocationManager.getInstance().setSelectedFood(null);
        if(cartManager!=null) {
            cartManager.removeListener(foodDetailShopCart);
        }
        CusLocationManager.getInstance().setSelectedFood(null);
    }

    /**
     * Example: a deep link ending in /123 gives 123. A non-numeric last segment throws
     * NumberFormatException, which is caught, and the key_item_id extra is used instead; -1 when
     * neither gives an id.
     */
    public int parseFoodId() {
        // a deep link carries the item id as its last path segment
        try {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String segment = uri.getLastPathSegment();
                if (!TextUtils.isEmpty(segment)) {
                    return Integer.parseInt(segment);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return getIntent().getIntExtra("key_item_id", -1);
    }

    /**
     * After the cart sheet closes, the selector count is read again from the cart, since items may
     * have changed there.
     */
    @Override
    public void onDismiss() {
        foodCountSelector.setOrderCount(cartManager.getRemainingCount(new FoodNode(selectedFood)));
    }

    /**
     * The cart bar found items short of stock or no longer offered: the food is loaded again.
     */
    @Override
    public void onStockShortage(List<ShopFood> data) {
        // There is nothing to reload until a food has been shown.
        if (selectedFood != null) {
            presenter.loadFood(selectedFood.id);
        }
    }

    /**
     * Unavailable items are handled the same way as a stock shortage: the food is reloaded.
     */
    @Override
    public void onGodFoodsUnavailable(List<ShopFood> foods) {
        onStockShortage(foods);
    }

    /**
     * A food tapped in the cart bar opens its own detail page.
     */
    @Override
    public void onFoodSelected(FoodSelection foodSelection, String additional, boolean fromGodHall) {
        // No source view is passed, so start2 uses a plain start without the shared-image
        // transition.
        start2(this, null, foodSelection.food);
    }

    /**
     * Sent before the cart bar opens its full-off sheet; this page keeps nothing to reset.
     */
    @Override
    public void onClearCart() {
    }

    /**
     * Returns the activity itself; initData and the presenter constructor both use it as their
     * context.
     */
    public Context getContext() {
        return this;
    }
}
