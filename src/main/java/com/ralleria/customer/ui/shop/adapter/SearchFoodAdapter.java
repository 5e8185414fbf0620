/*
 * Fills each search-result row for a ShopFood. The adapter hands every item to its holder's
 * bindFood, which loads the image, sets the name and description, shows the activity text and
 * limit only when the food has an activity, and prints prices with the adapter's currencySymbol.
 * ButterKnife finds the holder's views when the holder is constructed. The quantity and spec
 * controls are hidden on every row of this list.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.widget.AmountView;
import com.ralleria.customer.widget.ShapedImageView;

 public class SearchFoodAdapter extends BaseQuickAdapter<ShopFood, SearchFoodAdapter.MenuViewHolder> {

    private Context   context;
    /**
     * Prefix for every price printed in bindFood. The constructor overwrites this default with its
     * argument, including when that argument is null.
     */
    public  String    currencySymbol = "$";

    public SearchFoodAdapter( Context context, int layoutResId, @Nullable String currencySymbol) {
        super(layoutResId);
        this.currencySymbol = currencySymbol;
    }

    @Override
    protected void convert(MenuViewHolder helper, ShopFood data) {
        helper.bindFood(data);
    }

    public class MenuViewHolder extends BaseViewHolder {

        @BindView(R.id.food_img)
        public ShapedImageView mFoodImg;
        @BindView(R.id.food_name)
        public TextView        mFoodName;
        @BindView(R.id.food_detail)
        public TextView        mFoodDetail;
        @BindView(R.id.food_group_price)
        public TextView        mFoodGroupPrice;
        @BindView(R.id.food_price)
        public TextView        mFoodPrice;
        @BindView(R.id.select_food)
        public AmountView      mSelectFood;
        @BindView(R.id.select_spec)
        public TextView        mSelectSpec;
        @BindView(R.id.act_desc)
        public TextView        actDesc;
        @BindView(R.id.act_limit)
        public TextView        actLimit;

        public MenuViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through SearchFoodAdapter$MenuViewHolder_ViewBinding,
            // which throws if itemView lacks any of the ids.
            ButterKnife.bind(this, itemView);
        }

        public void bindFood(ShopFood shopFood) {
            // Uses mContext, like the rest of bindFood, rather than the outer context field, which
            // this constructor never assigns.
            ImageLoader.loadImageWithListener(mContext, shopFood.image, R.drawable.dining_picture_fail, mFoodImg, null);
            mFoodName.setText(shopFood.getName());
            mFoodDetail.setText(shopFood.getDesc());
            // The label on the image is shown only when group_buy equals 1.
            mFoodImg.setLabelVisual(shopFood.group_buy == 1);

            actDesc.setText(shopFood.act_text);
            actLimit.setText(mContext.getString(R.string.shop_special_food_limit, shopFood.act_limit));

            // Both activity views are hidden whenever hasAct() is false, even though their text
            // has already been set above.
            actDesc.setVisibility(!TextUtils.isEmpty(shopFood.act_text) && shopFood.hasAct() ? View.VISIBLE : View.GONE);
            actLimit.setVisibility(shopFood.act_limit > 0 && shopFood.hasAct() ? View.VISIBLE : View.GONE);

            if (shopFood.hasAct()) {
                mFoodPrice.setVisibility(View.VISIBLE);
                mFoodPrice.setText(TextFormatUtils.formatDoubleWithPrefix(currencySymbol, shopFood.getPriceForSearchItem(false)));
                // setFlags replaces the paint's flags, so anti-aliasing has to be added back
                // alongside the strike-through.
                mFoodPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }else {
                mFoodPrice.setVisibility(View.GONE);
            }

            if (shopFood.hasOption()) {
                // Foods with options show the price inside the starting_price text. The figure
                // comes from getPriceForSearchItem(true), as in the plain case.
                mFoodGroupPrice.setText(mContext.getString(R.string.starting_price, TextFormatUtils.formatDoubleWithPrefix(currencySymbol, shopFood.getPriceForSearchItem(true))));
            } else {
                mFoodGroupPrice.setText(TextFormatUtils.formatDoubleWithPrefix(currencySymbol, shopFood.getPriceForSearchItem(true)));
            }
            // INVISIBLE hides the quantity and spec controls but keeps the space they take in the
            // row layout.
            mSelectFood.setVisibility(View.INVISIBLE);
            mSelectSpec.setVisibility(View.INVISIBLE);
        }
    }
}
