/*
 * Binds trade-in offers (FoodSelection) to rows with an optional image, a name tag, the sale
 * price, a struck-through regular price, and an add/cancel icon. Whether the food is already in
 * the OrderCartManager cart chooses the icon and the suffix: option names from the cart entry, or
 * the single SKU option name otherwise. setBaseData sets the currency symbol, whether selection is
 * allowed, and the UiStyle, which decides whether a quota tag and prefix are shown. Clicks on the
 * icon are reported through the adapter's child-click listener rather than handled here.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.model.order.FoodSelection;
import com.ralleria.customer.sdk.model.shop.order.Option;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.widget.tagtextview.TagTextView;

import java.util.List;

public class ShopCartTradeInAdapter extends BaseQuickAdapter<FoodSelection, BaseViewHolder> {

    /**
     * When true, the icon is shown and the quota prefix is hidden.
     */
    private boolean canSelectFood = false;
    private UiStyle uiStyle = UiStyle.Default;
    public String currencySymbol = "$";

    public ShopCartTradeInAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setBaseData(String symbol, boolean canSelectFood, UiStyle uiStyle) {
        currencySymbol = symbol;
        this.canSelectFood = canSelectFood;
        this.uiStyle = uiStyle;
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodSelection item) {
        // A null selection or food leaves the recycled row showing whatever it was last bound to.
        if (null != item && null != item.food) {
            ImageView imgGoodface = helper.getView(R.id.iv_goodface);
            if (TextUtils.isEmpty(item.food.image)) {
                helper.setGone(R.id.fl_goodface, false);
            } else {
                // The image frame is shown only when an image is present, and a 100-sized image is
                // requested with a default cover as the placeholder.
                helper.setGone(R.id.fl_goodface, true);
                ImageLoader.loadImageWithListener(mContext, ImageLoader.getResizedImageUrl(item.food.image, 100),
                        R.drawable.ic_goods_cover_default, imgGoodface, null);
            }

            TagTextView tag = helper.getView(R.id.tv_tag);
            // The cart count for this shop and food picks the icon: a cancel mark when the food is
            // in the cart, a plus otherwise.
            int count = OrderCartManager.getInstance().getFoodCount(item.food.shop_id, item.food.id);
            helper.setImageResource(R.id.iv_tag, count > 0 ? R.drawable.ic_cancel : R.drawable.ic_plus);

            String name = item.food.name;
            if (count > 0) {
                name = name + getOption(item.food).toString();
            } else {
                name = name + getSKUOptionName(item.food).toString();
            }

            if (uiStyle.equals(UiStyle.Default)) {
                // Default style puts the quota amount, formatted with no currency symbol, in a tag
                // before the name; West shows only the name.
                tag.setTagAndText(String.format(mContext.getString(R.string.shop_trade_in_use_quota), TextFormatUtils.formatPrefixedFloat("", item.price)), name);
            } else {
                tag.setText(name);
            }
            helper.setText(R.id.tv_price, getSalePrice(item.food));
            final TextView tvPriceOri = helper.getView(R.id.tv_price_origin);
            tvPriceOri.setVisibility(item.food.hasAct() ? View.VISIBLE : View.INVISIBLE);
            tvPriceOri.setText(TextFormatUtils.formatPrefixedFloat(currencySymbol, item.food.price_exclusive_packaging_cost));
            tvPriceOri.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // The quota prefix is visible only when selection is off and the style is Default.
            if (canSelectFood) {
                helper.setGone(R.id.tv_quota_prefix, false);
            } else {
                helper.setGone(R.id.tv_quota_prefix, uiStyle.equals(UiStyle.Default));
            }

            helper.setGone(R.id.iv_tag, canSelectFood);
            // Registers the icon for BaseQuickAdapter's item-child click callback.
            helper.addOnClickListener(R.id.iv_tag);
        }
    }

    /**
     * Uses the group price when the food has an active activity, otherwise the regular price; a
     * price of exactly 0 shows the shop_free text. Multi-SKU foods with a nonzero price are
     * wrapped in the prefixed-price string, and other foods show the plain symbol-prefixed amount.
     */
    private String getSalePrice(ShopFood shopFood) {
        String priceStr;
        if (shopFood.hasOption() && shopFood.is_mult_sku) {
            if (shopFood.hasAct()) {
                float price = shopFood.group_price_exclusive_packaging_cost;
                if (price == 0f) {
                    priceStr = mContext.getString(R.string.shop_free);
                } else {
                    priceStr = mContext.getString(R.string.shop_god_item_prefixed_price,
                            TextFormatUtils.formatPrefixedFloat(currencySymbol, price));
                }
            } else {
                float price = shopFood.price_exclusive_packaging_cost;
                if (price == 0f) {
                    priceStr = mContext.getString(R.string.shop_free);
                } else {
                    priceStr = mContext.getString(R.string.shop_god_item_prefixed_price,
                            TextFormatUtils.formatPrefixedFloat(currencySymbol, price));
                }
            }
        } else {
            if (shopFood.hasAct()) {
                float price = shopFood.group_price_exclusive_packaging_cost;
                if (price == 0f) {
                    priceStr = mContext.getString(R.string.shop_free);
                } else {
                    priceStr = TextFormatUtils.formatPrefixedFloat(currencySymbol, price);
                }
            } else {
                float price = shopFood.price_exclusive_packaging_cost;
                if (price == 0f) {
                    priceStr = mContext.getString(R.string.shop_free);
                } else {
                    priceStr = TextFormatUtils.formatPrefixedFloat(currencySymbol, price);
                }
            }
        }
        return priceStr;
    }

    /**
     * Returns an empty builder when the food has no cart entry. Otherwise each child whose name
     * differs from the food's own name is appended in parentheses, with a count shown above 1; for
     * example, children Large ×2 and Ice ×1 give "(Largex2)(Ice)".
     */
    private StringBuilder getOption(ShopFood food) {
        StringBuilder builder = new StringBuilder("");
        FoodNode parentNode = OrderCartManager.getInstance().findFoodNode(food);
        if (parentNode == null) {
            return builder;
        }
        if (parentNode.childs != null && !parentNode.childs.isEmpty()) {
            for (FoodNode node : parentNode.childs) {
                if (TextUtils.equals(node.name, food.name)) continue;
                StringBuilder builder2 = new StringBuilder("");
                builder2.append("(");
                builder2.append(node.name);
                if (node.count > 1) {
                    builder2.append("x" + node.count);
                }
                builder.append(builder2.append(")"));
            }
        }
        return builder;
    }

    /**
     * Only the first SKU group is examined. It adds a suffix only when that group has exactly one
     * option whose name is non-empty and differs from the food's name; for example, a single 500ml
     * option on Cola gives "(500ml)".
     */
    private StringBuilder getSKUOptionName(ShopFood food) {
        StringBuilder builder = new StringBuilder("");
        List<OptionGroup> group = food.option_groups;
        if (group == null || group.isEmpty()) {
            return builder;
        }
        for (OptionGroup option : group) {
            if (!option.isSku()) {
                continue;
            }
            if (option.options == null || option.options.size() == 0) {
                break;
            }
            if (option.options.size() > 1) {
                break;
            }
            String skuOptionName = option.options.get(0).name;
            if (!TextUtils.isEmpty(skuOptionName) && !TextUtils.equals(skuOptionName, food.name)) {
                builder.append("(");
                builder.append(option.options.get(0).name);
                builder.append(")");
            }
            break;
        }
        return builder;
    }

    /**
     * Returns the option's group name, or an empty string in Default style or when no option
     * matches.
     */
    private String getOptionName(FoodNode node, int foodNodeId) {
        if (uiStyle.equals(UiStyle.Default)) {
            return "";
        }
        Option option = findFromFood(node.data, foodNodeId);
        if (option == null) {
            return "";
        }
        return option.mParent.name;
    }

    /**
     * Same lookup as in the cart adapter, but it returns null for a null food; it also stores the
     * matching group in the option's mParent.
     */
    private Option findFromFood(ShopFood shopFood, int id) {
        if (shopFood == null) {
            return null;
        }
        if (shopFood.hasOption()) {
            for (int i = 0, size = shopFood.option_groups.size(); i < size; i++) {
                OptionGroup group = shopFood.option_groups.get(i);
                for (Option option : group.options) {
                    if (option.id == id) {
                        option.mParent = group;
                        return option;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Default shows the quota tag and prefix; West shows plain names.
     */
    public enum UiStyle {
        Default,
        West;
    }
}
