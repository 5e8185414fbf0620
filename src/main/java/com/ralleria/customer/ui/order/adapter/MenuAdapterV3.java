/*
 * Binds each ShopFood of an order to an adapter_menu row: count, name, optional description and
 * current total, plus the original total struck through when it differs from the current one.
 * Every price is prefixed with the currency symbol given at construction.
 */
package com.ralleria.customer.ui.order.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.TextFormatUtils;

public class MenuAdapterV3 extends BaseQuickAdapter<ShopFood, BaseViewHolder> {

    private String currencySymbol = "$";

    public MenuAdapterV3(@Nullable String currencySymbol) {
        super(R.layout.adapter_menu);
        // A null or empty symbol keeps the default "$".
        if (!TextUtils.isEmpty(currencySymbol)) {
            this.currencySymbol = currencySymbol;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopFood item) {
        helper.setText(R.id.tv_count, item.count + "");
        helper.setText(R.id.tv_food, item.name);
        helper.setText(R.id.tv_food_option, item.desc);
        // setGone shows the view when its second argument is true, so the description appears only
        // when desc is non-empty, and the original price only when the two totals differ.
        helper.setGone(R.id.tv_food_option, !TextUtils.isEmpty(item.desc));
        helper.setText(R.id.tv_food_price, TextFormatUtils.formatPrefixedFloat(currencySymbol, item.total_price));
        helper.setText(R.id.tv_food_oriprice, TextFormatUtils.formatPrefixedFloat(currencySymbol, item.total_org_price));
        helper.setGone(R.id.tv_food_oriprice, item.total_price != item.total_org_price);
        ((TextView) helper.getView(R.id.tv_food_oriprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
