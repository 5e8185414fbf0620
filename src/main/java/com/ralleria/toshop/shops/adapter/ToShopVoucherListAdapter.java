/*
 * Binds each voucher bean to a row with its name, its field list joined into one description line,
 * the sale price, a struck-through credit amount and a discount rate. The take button is
 * registered as a child click target for the caller.
 */
package com.ralleria.toshop.shops.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.toshop.model.ToShopVoucherBean;

import java.util.List;

import com.ralleria.customer.utils.HtmlUtils;

public class ToShopVoucherListAdapter extends BaseQuickAdapter<ToShopVoucherBean, BaseViewHolder> {

    public ToShopVoucherListAdapter() {
        super(R.layout.customer_toshop_voucher_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToShopVoucherBean toShopVoucherBean) {
        holder.setText(R.id.tv_voucher_name_text,toShopVoucherBean.name);
        List<String> list = toShopVoucherBean.field;
        // When field is null the description is cleared.
        if (list != null) {
            // Entries are joined with two spaces; for example, ["Weekdays", "No refunds"] becomes
            // "Weekdays  No refunds".
            holder.setText(R.id.tv_desc, TextUtils.join("  ", list));
        } else {
            holder.setText(R.id.tv_desc, "");
        }
        holder.setText(R.id.tv_money, toShopVoucherBean.sale_amount);
        // The credit amount is wrapped in an HTML strike tag before parsing, e.g. "50" becomes
        // "<s>50</s>" and shows as a crossed-out 50.
        holder.setText(R.id.tv_not_discount,  HtmlUtils.fromHtml("<s>"+toShopVoucherBean.credit_amount+"</s>"));
        holder.setText(R.id.tv_voucher_discount, toShopVoucherBean.discount_rate);
        // Taps on the take button reach the caller through the adapter's child-click listener.
        holder.addOnClickListener(R.id.tv_take);
    }
}
