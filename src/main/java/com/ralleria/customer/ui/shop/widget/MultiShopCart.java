/*
 * Wraps two cart implementations that sit in one inflated layout and forwards calls to the one
 * chosen by setCartStyle: the West cart or the default ShopCart. setCartStyle must be called
 * first; otherwise refreshCart, bindShop, clearCart and setFullOffGodOrder throw. bindShop then
 * records the shop id and routes the chosen cart's callbacks to one MultiShopCartListener.
 * Callbacks that carry a food list also replace this shop's contents in OrderCartManager before
 * they are forwarded.
 */
package com.ralleria.customer.ui.shop.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.FoodSelection;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.uiwest.shop.WestShopCartV2;

import java.util.List;

public class MultiShopCart extends FrameLayout {
    /**
     * Null until setCartStyle runs. Each style call looks up only the cart that matches it.
     */
    ShopCartStyle cartStyle;
    ShopCart shopCart;
    WestShopCartV2 westCart;
    MultiShopCartListener preOrderListener;
    /**
     * -1 means no shop is bound yet, and syncCartFoods then does nothing.
     */
    int shopId = -1;

    public MultiShopCart(@NonNull Context context) {
        super(context);
        inflateLayout(context);
    }

    public MultiShopCart(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public MultiShopCart(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void ensureStyleSet() {
        if (cartStyle == null) {
            // Unchecked, so a missing setCartStyle call surfaces as a crash on the first
            // dispatching call.
            throw new RuntimeException("请先设置 MultiShopCart initStyle !!");
        }
    }
    //inflate 购物车布局
    private void inflateLayout(Context context) {
        // The layout holding both carts is inflated without a parent and then added as this
        // frame's child. The carts are found by id later.
        View rootView = View.inflate(context, R.layout.layout_multi_shop_cart, null);
        addView(rootView);
    }

    /**
     * 用给定商品重新设置当前店铺的购物车
     */
    private void syncCartFoods(List<ShopFood> foods) {
        // A null or empty list leaves the cart untouched, so it can never clear the cart on its
        // own.
        if (foods == null || foods.size() == 0 || shopId == -1) {
            return;
        }
        // Clearing before adding replaces the shop's contents instead of merging the new foods in.
        OrderCartManager.getInstance().clearShopCart(shopId);
        OrderCartManager.getInstance().addFoodsToCart(getContext(), foods);
    }

    /**
     * 刷新购物车
     */
    public void refreshCart() {
        ensureStyleSet();
        if (cartStyle.equals(ShopCartStyle.West)) {
            westCart.requestOrderPre();
        } else {
            shopCart.placeOrder();
        }
    }

    public boolean hasStyle(){
        return cartStyle != null;
    }
    /**
     * 使用UI Style 初始化 购物车，设置风格后才能使用其他函数
     */
    public void setCartStyle(ShopCartStyle style) {
        // A null style is ignored and any earlier style stays in effect.
        if (style == null) {
            return;
        }
        cartStyle = style;
        if (style.equals(ShopCartStyle.West)) {
            westCart = findViewById(R.id.westShopCart);
        } else {
            shopCart = findViewById(R.id.default_cart);
        }
    }

    /**
     * Acts only on the default cart; it is a no-op for the West style or before a style is set.
     */
    public void resetCart() {
        if (shopCart != null) {
            shopCart.updateDiscountHint();
        }
    }
    //绑定shop
    public void bindShop(ShopEn shop,int groupOrderId) {
        // The style check runs before the null-shop check, so a null shop still throws when no
        // style is set.
        ensureStyleSet();
        if (shop == null)
            return;
        this.shopId = shop.getId();
        if (cartStyle.equals(ShopCartStyle.West)) {
            //westCart init
            westCart.setShop(shop);
            westCart.setEditGroupOrderId(groupOrderId);
            // West callbacks map onto the shared listener: unavailable items go to
            // onFoodsPrepared, food updates to onOrderConfirmed, and changed items to
            // onFoodsSubmitted after the cart sync.
            westCart.setPreOderListener(new WestShopCartV2.PreOrderListener() {
                @Override
                public void onUnavailableItems(List<ShopFood> foods) {
                    if (preOrderListener != null)
                        preOrderListener.onFoodsPrepared(foods);
                }

                @Override
                public void onFoodUpdated(FoodSelection foodSelection, String delTag, boolean isDel) {
                    if (preOrderListener != null)
                        preOrderListener.onOrderConfirmed(foodSelection, delTag, isDel);
                }

                @Override
                public void onItemsChanged(List<ShopFood> foods) {
                    syncCartFoods(foods);
                    if (preOrderListener != null)
                        preOrderListener.onFoodsSubmitted(foods);
                }
            });

        } else {
            // The shop's delivery-fee and order-fee rules are pushed to the cart manager before
            // the cart is configured, so the later refreshSummary sees them.
            OrderCartManager.getInstance().updateItemPrice(shop.getId(),
                    shop.getDeliveryFeeDiscountType(),
                    shop.getDeliveryFeeDiscount(),
                    shop.getDeliveryFeeDiscountCondition(),
                    shop.getShopOrderFeeDiscount(),
                    shop.getThresholdAmount());
            shopCart.setShop(shop);
            shopCart.setShopId(shop.getId());
            shopCart.setActive(true);
            shopCart.setCurrencySymbol(shop.currencySymbol);
            shopCart.bindTags(shop.getName(),shop.getShop_type(),shop.currency_symbol_iso);
            // A delivery-fee discount flag of exactly 1 marks a second order; any other value
            // clears it.
            shopCart.setSecondOrder(shop.getHasDeliveryFeeDiscount()==1?true:false);
            // Business state is only applied when getBusinessInfo() is present.
            if (shop.getBusinessInfo() != null) {
                shopCart.setBusiness(shop.getBusinessInfo().is_can_make_order);
                shopCart.setBooking(!TextUtils.isEmpty(shop.getBusinessInfo().business_text));
            }
            shopCart.setEditGroupOrderId(groupOrderId);
            // Runs after every setter above, so the summary reflects the full shop state.
            shopCart.refreshSummary();
            shopCart.setPreOderListener(new ShopCart.PreOrderListener() {
                @Override
                public void onStockShortage(List<ShopFood> foods) {
                    if (preOrderListener != null)
                        preOrderListener.onFoodsPrepared(foods);
                }

                @Override
                public void onFoodSelected(FoodSelection foodSelection, String delTag, boolean isDel) {
                    if (preOrderListener != null)
                        preOrderListener.onOrderConfirmed(foodSelection, delTag, isDel);
                }

                @Override
                public void onGodFoodsUnavailable(List<ShopFood> unavailableFoods) {
                    // The list from this callback replaces the shop's cart contents before it is
                    // forwarded to onFoodsSubmitted.
                    syncCartFoods(unavailableFoods);
                    if (preOrderListener != null)
                        preOrderListener.onFoodsSubmitted(unavailableFoods);
                }

                @Override
                public void onClearCart() {
                    if (preOrderListener != null)
                        preOrderListener.onCartDismissed();

                }
            });
            // Without business info the cart is shown. Otherwise it is shown only when ordering is
            // allowed.
            if (shop.getBusinessInfo() == null) {
                shopCart.setVisibility(View.VISIBLE);
            } else {
                shopCart.setVisibility(shop.getBusinessInfo().is_can_make_order ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void clearCart() {
        ensureStyleSet();
        if (cartStyle.equals(ShopCartStyle.West)) {
            westCart.refreshCheckout();
        } else {
            shopCart.triggerCartClick();
        }
    }

    public void setFullOffGodOrder(List<ShopFood> foods) {
        ensureStyleSet();
        if (cartStyle.equals(ShopCartStyle.West)) {
            westCart.setFullOffGodFoods(foods);
        } else {
            // The default style needs a non-null list. An empty list only hides the badge and
            // leaves the cart's previous foods as they were.
            if (foods.size() > 0) {
                shopCart.setFullOffBadgeVisible(true);
                shopCart.setFullOffGodFoods(foods);
            } else {
                shopCart.setFullOffBadgeVisible(false);
            }
        }
    }

    /**
     * Holds one listener and replaces any earlier one. Null is allowed, because every forwarding
     * call checks for it.
     */
    public void setMultiShopCartPreOderListener(MultiShopCartListener listener) {
        this.preOrderListener = listener;
    }

    public enum ShopCartStyle {
        Default,
        West
    }

    public interface MultiShopCartListener {
        void onFoodsPrepared(List<ShopFood> unavailableFoods);

        void onOrderConfirmed(FoodSelection foodSelection, String delTag, boolean isDel);

        void onFoodsSubmitted(List<ShopFood> foods);

        void onCartDismissed();
    }

}
