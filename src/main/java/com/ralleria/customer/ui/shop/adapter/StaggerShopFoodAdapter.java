/*
 * Lists a shop's dishes in a BaseQuickAdapter and lets the user add them to the cart from each
 * row. setLoadStatus swaps the empty view between loading, empty-menu and error states. convert
 * binds each ShopFood: its image, sale label, favorite tag, activity text, current and
 * struck-through prices, and a SimpleAmountView seeded from OrderCartManager. When the amount view
 * reports a change, a dish with option groups is passed to the OptionsRequestListener by adapter
 * position. Any other dish goes straight into the cart and is reported to ShopCartTracker.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.SimpleAmountView;
import com.sdata.ShopCartTracker;

public class StaggerShopFoodAdapter extends BaseQuickAdapter<ShopFood,BaseViewHolder> {

    public String shopType;
    public String shopName;
    /**
     * Defaults to true, so amount views show until setBaseData turns ordering off.
     */
    private boolean isCanOrder = true;
    /**
     * Prefix for every price in the row; it stays "$" until setBaseData replaces it.
     */
    public String currencySymbol="$";
    public String currencySymbolISO;
    private OptionsRequestListener statusListener;
    public StaggerShopFoodAdapter(int layoutResId, View errorEmpty) {
        super(layoutResId);
        this.errorEmpty = errorEmpty;
    }

    /**
     * View used as the empty view for any status other than Loading and Complete; when it is null,
     * those statuses leave the list as it is.
     */
    View errorEmpty;
    /**
     * Only stores the values; rows already bound keep the old currency and ordering flag until
     * they are bound again.
     */
    public void setBaseData(String currencySymbol, boolean isCanOrder,
                            String shopName,String shopType,String currencySymbolISO) {
        this.currencySymbol = currencySymbol;
        this.currencySymbolISO = currencySymbolISO;
        this.shopName = shopName;
        this.shopType=shopType;
        this.isCanOrder = isCanOrder;
    }

    public void setLoadStatus(LoadStatus mLoadStatus) {
        // Repeating the current status returns early; a null status throws here from equals.
        if (mLoadStatus.equals(nowLoadStatus)) {
            return;
        }
        nowLoadStatus = mLoadStatus;
        if (mLoadStatus.equals(LoadStatus.Loading)) {
            setEmptyView(R.layout.loading_view);
            // Clearing the data makes the adapter show the empty view just set, so earlier rows
            // disappear and real data must be supplied after this call.
            setNewData(null);
        } else if (mLoadStatus.equals(LoadStatus.Complete)) {
            setEmptyView(R.layout.item_empty_stagger_food);
            setNewData(null);
        } else {
            if (errorEmpty != null) {
                setEmptyView(errorEmpty);
                setNewData(null);
            }
        }
    }
    public void setStatusListener(OptionsRequestListener listener) {
        statusListener = listener;
    }
    /**
     * Starts at Init, so a first setLoadStatus(Init) does nothing.
     */
    public LoadStatus nowLoadStatus = LoadStatus.Init;
    public enum LoadStatus{
        Init,Loading, Complete,Failed
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
    @Override
    protected void convert(BaseViewHolder helper, ShopFood item) {
        if(item==null){
            return;
        }

        ImageView mImageView = (ImageView)helper.getView(R.id.iv_shop_detail_food_image);
        if(TextUtils.isEmpty(item.image)){
            // setGone(id, false) hides the image container; true shows it before the image loads.
            helper.setGone(R.id.layout_food_image, false);
        }else {
            helper.setGone(R.id.layout_food_image, true);
            ImageLoader.loadImageWithOptions(mContext, ImageLoader.getResizedImageUrl(item.image,150),R.drawable.dish_default, mImageView, 8);
        }
        // 显示商品标签
        AppCompatTextView tv_goods_label = helper.getView(R.id.tv_goods_label);
        if(item.sale_label==null){
            tv_goods_label.setVisibility(View.GONE);
        }else {
            if(TextUtils.isEmpty(item.sale_label.text)){
                tv_goods_label.setVisibility(View.GONE);
            }else {
                tv_goods_label.setVisibility(View.VISIBLE);
                tv_goods_label.setText(item.sale_label.text);
                // Text colour falls back to white when text_color is empty, while the background
                // tint is always parsed from background_color.
                tv_goods_label.setTextColor(TextUtils.isEmpty(item.sale_label.text_color) ? mContext.getColor(R.color.white) :ColorUtils.parseColor(item.sale_label.text_color));
                tv_goods_label.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.parseColor(item.sale_label.background_color)));
            }
        }
        helper.setText(R.id.tv_shop_detail_food_name, item.name);
        // 显示收藏标签
        ImageView iv_favorite_tag = helper.getView(R.id.iv_favorite_tag);
        if(TextUtils.isEmpty(item.user_favorite_tag)){
            iv_favorite_tag.setVisibility(View.GONE);
        }
        else {
            iv_favorite_tag.setVisibility(View.VISIBLE);
            ImageLoader.loadImageToWithListener(mContext,item.user_favorite_tag,iv_favorite_tag,null);
        }
        helper.setText(R.id.tv_food_act_text,item.act_text);
        // The limit text is set on every bind but is visible only for an activity dish with a
        // positive act_limit, as set two lines below.
        helper.setText(R.id.tv_limit_count,mContext.getString(R.string.activity_num_limit,item.act_limit));
        helper.setGone(R.id.tv_food_act_text,!TextUtils.isEmpty(item.act_text) && item.hasAct());
        helper.setGone(R.id.tv_limit_count,item.act_limit>0 && item.hasAct());
        // The plain price is shown unless the dish has options and is_mult_sku is set; in that
        // case the same number is wrapped in sku_sale_price. The group price replaces the regular
        // one while hasAct() is true.
        if(!item.hasOption() || !item.is_mult_sku){
            helper.setText(R.id.tv_shop_detail_food_price, TextFormatUtils.formatPrefixedFloat(currencySymbol, item.hasAct() ? item.group_price_exclusive_packaging_cost : item.price_exclusive_packaging_cost));
        }else {
            helper.setText(R.id.tv_shop_detail_food_price, mContext.getString(R.string.sku_sale_price,TextFormatUtils.formatPrefixedFloat(currencySymbol, item.hasAct() ? item.group_price_exclusive_packaging_cost : item.price_exclusive_packaging_cost)));
        }

        TextView tv_food_old_price = (TextView)helper.getView(R.id.tv_shop_detail_food_originprice);
        // INVISIBLE rather than GONE keeps the row spacing the same with or without an activity
        // price.
        tv_food_old_price.setVisibility(item.hasAct() ? View.VISIBLE : View.INVISIBLE);

        tv_food_old_price.setText(TextFormatUtils.formatPrefixedFloat(currencySymbol, item.price_exclusive_packaging_cost));
        // setFlags replaces every paint flag, leaving only strike-through and anti-aliasing set.
        tv_food_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);

        SimpleAmountView mAmountView = (SimpleAmountView) helper.getView(R.id.simple_amount_view);
        // When ordering is off, the amount view is hidden but still takes up its space.
        mAmountView.setVisibility(isCanOrder ? View.VISIBLE : View.INVISIBLE);
        mAmountView.setGoods_storage(item.stock);//库存量
        mAmountView.setGoods_limit(item.max_buy_num);//限购数量
        mAmountView.setIs_sku(item.option_groups != null && item.option_groups.size() > 0);
        // The count is read from the cart, so a recycled row shows this dish's cart count and not
        // the previous dish's.
        mAmountView.setOrderCount(OrderCartManager.getInstance().getFoodCount(item.shop_id, item.id));

        mAmountView.setAmountViewChangeListener(new SimpleAmountView.AmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount) {
                // Warnings only. With an activity and a positive act_limit below the count, the
                // oversell toast shows (limit 2, count 3). Otherwise, a count above act_stock
                // shows the amount toast (limit 0, stock 5, count 6). Neither toast stops the add
                // below.
                if(!(item.hasAct() && mAmountView.getOrderCount() > item.act_limit && item.act_limit >0)){
                    if(item.hasAct() &&  mAmountView.getOrderCount() > item.act_stock){
                        ToastHelper.showToastIfNotEmpty(mContext,mContext.getString(R.string.activity_amount_limit), Toast.LENGTH_SHORT);
                    }
                }else{
                    ToastHelper.showToastIfNotEmpty(mContext,mContext.getString(R.string.activity_num_limit_oversell,item.act_limit, item.act_limit), Toast.LENGTH_SHORT);
                }
                // Dishes with option groups are not added here; the host gets the row's adapter
                // position to ask for options, and nothing happens without a listener.
                if (item.option_groups != null && item.option_groups.size() > 0) {
                    if (statusListener != null) statusListener.onOptionsRequested(helper.getAdapterPosition());
                } else {
                    FoodNode foodNode = new FoodNode(item);
                    OrderCartManager.getInstance().addFoodWithAnimation(mAmountView, foodNode);
                    // Reports the add using the shop type, name and currency values from
                    // setBaseData.
                    ShopCartTracker.track(shopType,shopName,foodNode,currencySymbol,"menu",currencySymbolISO);
                }
            }
        });

    }
    /**
     * Implemented by the host to start option selection for the row at adapterPosition.
     */
    public interface OptionsRequestListener {
        void onOptionsRequested(int adapterPosition);
    }
}
