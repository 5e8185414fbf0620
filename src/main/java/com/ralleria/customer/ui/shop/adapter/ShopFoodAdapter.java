/*
 * Binds a shop menu that mixes category header rows (type 0) and food rows (type 1) in one list,
 * and reports the headers as sticky to StickHeaderDecoration. Food rows show name, description,
 * promotion text, prices and, when ordering is on, either an AmountView or an options control.
 * Taps on the AmountView go straight to the shared OrderCartManager singleton, and each add is
 * also sent to ShopCartTracker with the source "menu". The shop and currency fields are read at
 * bind time, so changes through the setters apply only to rows bound afterwards.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.AmountView;
import com.ralleria.customer.widget.ShapedImageView;
import com.ralleria.toshop.widget.decoration.StickHeaderDecoration;
import com.sdata.ShopCartTracker;

import java.util.List;

/**
 * @desc 店铺列表适配器
 */
public class ShopFoodAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> implements StickHeaderDecoration.StickProvider {
    /**
     * When false, every food row hides both the AmountView and the options control, so the menu is
     * view-only; the short constructor leaves it false.
     */
    private boolean isBusiness;
    /**
     * Prefix passed to every price format; the short constructor keeps "$", while the long one
     * overwrites it, even with null.
     */
    public String currencySymbol = "$";
    /**
     * Only sent to the tracker; stays null when the short constructor is used.
     */
    private String currencySymbolISO;

    /**
     * Sent with every add-to-cart event; empty strings until set.
     */
    private String shopName = "";
    private String shopType = "";

    public ShopFoodAdapter(List<T> data) {
        super(data);
        // These keys must match each entity's getItemType (1 food, 0 category), because convert
        // casts the item by view type.
        addItemType(1, R.layout.item_food);
        addItemType(0, R.layout.item_shop_category);
    }

    public ShopFoodAdapter(List<T> data, @Nullable String currencySymbol, boolean isBusiness, String shopName, String shopType, String currencySymbolISO) {
        super(data);
        this.currencySymbol = currencySymbol;
        this.isBusiness = isBusiness;
        this.shopName = shopName;
        this.shopType = shopType;
        this.currencySymbolISO = currencySymbolISO;
        addItemType(1, R.layout.item_food);
        addItemType(0, R.layout.item_shop_category);
        // Stable ids stay off, since getItemId gives no per-row id.
        setHasStableIds(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // A null entry binds nothing, so the recycled view keeps whatever it showed before.
        if (item == null) {
            return;
        }
        final int viewType = helper.getItemViewType();
        // An entity whose item type does not match its class fails here with a ClassCastException.
        switch (viewType) {
            case 1:
                bindFood(helper, (ShopFood) item);
                break;
            case 0:
                bindCategory(helper, (ShopData.CategoryData) item);
                break;
        }
    }

    private void bindFood(BaseViewHolder helper, ShopFood item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.name, item.name);
        helper.setText(R.id.description, item.desc);
        // The description is hidden only when it is empty and a favorite tag exists; with text, or
        // with no tag, it stays visible.
        helper.setGone(R.id.description, !TextUtils.isEmpty(item.desc) || TextUtils.isEmpty(item.user_favorite_tag));
        helper.setText(R.id.act_text, item.act_text);
        // The stock hint is filled from act_limit, not from stock.
        helper.setText(R.id.stock, mContext.getString(R.string.food_stock_hint, item.act_limit));
        helper.setGone(R.id.act_text, !TextUtils.isEmpty(item.act_text) && item.hasAct());
        // Shown only for an active promotion with a positive limit, so act_limit 0 hides the line.
        helper.setGone(R.id.stock, item.act_limit > 0 && item.hasAct());

        // The struck-through original price appears only during a promotion, next to the promoted
        // price set below.
        helper.setGone(R.id.price_origin, item.hasAct());
        helper.setText(R.id.price_origin, TextFormatUtils.formatPrefixedFloat(currencySymbol, item.price_exclusive_packaging_cost));
        ((TextView) helper.getView(R.id.price_origin)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Multi-SKU foods with options get a "from" price. With a promotion active,
        // group_price_exclusive_packaging_cost is shown here and price_exclusive_packaging_cost
        // appears struck through above.
        if (item.hasOption() && item.is_mult_sku) {
            helper.setText(R.id.price, mContext.getString(R.string.options_price_from, TextFormatUtils.formatPrefixedFloat(currencySymbol, item.hasAct() ? item.group_price_exclusive_packaging_cost : item.price_exclusive_packaging_cost)));
        } else {
            helper.setText(R.id.price, TextFormatUtils.formatPrefixedFloat(currencySymbol, item.hasAct() ? item.group_price_exclusive_packaging_cost : item.price_exclusive_packaging_cost));
        }

        // Exactly one of the two controls is visible: the AmountView for foods without option
        // groups, the options control otherwise; setVisible uses INVISIBLE, so the hidden one
        // keeps its space.
        if (isBusiness) {
            helper.setVisible(R.id.amount, item.option_groups == null || item.option_groups.size() < 1);
            helper.setVisible(R.id.options, item.option_groups != null && item.option_groups.size() > 0);
        } else {
            // In non-business mode both controls are GONE, not just invisible.
            helper.setGone(R.id.amount, false);
            helper.setGone(R.id.options, false);
        }

        final FoodNode _food = new FoodNode(item);
        final AmountView amountView = (AmountView) helper.getView(R.id.amount);
        amountView.setGoods_storage(item.stock);
        amountView.setGoods_limit(item.max_buy_num);
        // Seeds the counter from the cart manager so rows rebound after scrolling show the current
        // cart count.
        amountView.setOrderCount(OrderCartManager.getInstance().getRemainingCount(_food));
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int index, int action) {
                // The toasts only warn; the add below still runs after either of them.
                if (action == AmountView.INCREASE_ACTION) {
                    if (item.hasAct() && amountView.getOrderCount() > item.act_stock) {
                        ToastHelper.showToastIfNotEmpty(mContext, mContext.getString(R.string.cannot_buy_more_about_act), Toast.LENGTH_SHORT);
                    }
                    // Only checked when a limit is set: with act_limit 2 and the view reporting 3,
                    // the toast shows 2 in both placeholders.
                    if (item.hasAct() && amountView.getOrderCount() > item.act_limit &&
                            item.act_limit > 0) {
                        ToastHelper.showToastIfNotEmpty(mContext, mContext.getString(R.string.act_limit, item.act_limit, item.act_limit), Toast.LENGTH_SHORT);
                    }
                    // A fresh FoodNode is built from the bound item on each tap; the cart manager
                    // does the adding and the animation from the AmountView.
                    final FoodNode _food = new FoodNode(item);
                    OrderCartManager.getInstance().addFoodWithAnimation(amountView, _food);
                    ShopCartTracker.trackFoodAdded(shopType, shopName, _food, currencySymbol, "menu", currencySymbolISO);
                } else if (action == AmountView.DECREASE_ACTION) {
                    final FoodNode _food = new FoodNode(item);
                    OrderCartManager.getInstance().removeFood(_food);
                }
            }
        });
        final ImageView foodIcon = (ImageView) helper.getView(R.id.food_icon);

        // Visibility is set in both branches because rows are recycled and a previous food's state
        // would otherwise remain.
        if (TextUtils.isEmpty(item.image)) {  // 没有图片隐藏
            foodIcon.setVisibility(View.GONE);
        } else {
            foodIcon.setVisibility(View.VISIBLE);
            // Requests the image resized to 100, with default_food_image as placeholder.
            ImageLoader.loadImageWithOptions(mContext, ImageLoader.getResizedImageUrl(item.image, 100), R.drawable.default_food_image, foodIcon, 8);
        }

        final ImageView userFavoriteTag = (ImageView) helper.getView(R.id.user_favorite_tag);
        // Same reset-both-ways rule as the food icon, for the favorite tag image.
        if (TextUtils.isEmpty(item.user_favorite_tag)) {
            userFavoriteTag.setVisibility(View.GONE);
        } else {
            userFavoriteTag.setVisibility(View.VISIBLE);
            ImageLoader.loadImageToWithListener(mContext, item.user_favorite_tag, userFavoriteTag, null);
        }

        // Registers the options control so its taps reach the adapter's item-child click listener
        // instead of being handled here.
        helper.addOnClickListener(R.id.options);
    }

    /**
     * 绑定大分类
     */
    private void bindCategory(BaseViewHolder helper, ShopData.CategoryData item) {
        helper.setText(R.id.category_name, item.name);
    }

    /**
     * 设置拼团角标参数
     */
    @Deprecated
    private void initGroupBuy(ShapedImageView shapedImageView) {
        shapedImageView.setLabelVisual(true);
        shapedImageView.setLabelDistance(DimenUtils.dpToPx(mContext, 5.0f));
        shapedImageView.setLabelBackgroundColor(mContext.getResources().getColor(R.color.colorOrange));
        shapedImageView.setLabelText(mContext.getString(R.string.group_buy_label));
        shapedImageView.setLabelHeight(DimenUtils.dpToPx(mContext, 5.0f));
        shapedImageView.setLabelTextSize(DimenUtils.spToPx(mContext, 9f));

    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public boolean isStick(int position) {
        // Only category header rows stick at the top while the menu scrolls.
        return getItemViewType(position) == 0;
    }

    /**
     * These setters do not rebind; visible rows pick up the new value on their next bind.
     */
    public void setBusiness(boolean business) {
        isBusiness = business;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }
}
