/*
 * Two-type adapter for invoicing: month rows show only their month, order rows show shop, time,
 * label and fee beside a checkbox whose state is kept on the InvoiceData item. Checking or
 * unchecking reports that row's fee to the OnCheckListener, and a tap on the row reports its order
 * id. getInvoiceList later collects the checked ids from the same items.
 */
package com.ralleria.customer.ui.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.model.me.InvoiceData;
import com.ralleria.customer.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Invoice list: month header rows (InvoiceData.LAB) and order rows that can be checked for one
 * invoice. The checked rows' order ids are what the invoice request sends.
 */
public class InvoiceAdapter extends BaseMultiItemQuickAdapter<InvoiceData, BaseViewHolder> {

  private final Context context;
  private OnCheckListener onCheckListener;

  public InvoiceAdapter(List<InvoiceData> data, Context context) {
    super(data);
    this.context = context;
    addItemType(InvoiceData.LAB, R.layout.item_invoice_month);
    addItemType(InvoiceData.INVOICE, R.layout.item_invoice_info);
  }

  public void setOnCheckListener(OnCheckListener onCheckListener) {
    this.onCheckListener = onCheckListener;
  }

  /**
   * The order ids of the checked order rows, comma separated; "" when none is checked.
   */
  public String getInvoiceList() {
    List<String> ids = new ArrayList<>();
    for (InvoiceData item : getData()) {
      // Month rows are skipped even if checked; checked orders 12 and 40 give "12,40".
      if (!item.isLab && item.isCheck()) {
        ids.add(String.valueOf(item.getOrder_id()));
      }
    }
    return TextUtils.join(",", ids);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, final InvoiceData item) {
    if (item.isLab) {
      helper.setText(R.id.tv_title, item.getOrder_month());
      return;
    }
    helper.setText(R.id.tv_shop_name, item.getShop_name());
    helper.setText(R.id.tv_time, item.getOrder_create_time());
    helper.setText(R.id.tv_label, item.getInvoice_label());
    helper.setText(R.id.tv_price, TextFormatUtils.formatPrefixedDouble(item.currencySymbol, item.getInvoice_fee()));
    final CheckBox checkBox = helper.getView(R.id.checkbox);
    // The box is set from the item on every bind, since a recycled row would otherwise keep the
    // previous item's check state.
    checkBox.setChecked(item.isCheck());
    checkBox.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The click listener runs after the box has toggled, so isChecked already holds the new
        // state; it is stored on the item even when no listener is set.
        item.setCheck(checkBox.isChecked());
        if (onCheckListener == null) {
          return;
        }
        if (item.isCheck()) {
          onCheckListener.add(item.getInvoice_fee());
        } else {
          onCheckListener.onRemove(item.getInvoice_fee());
        }
      }
    });
    helper.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onCheckListener != null) {
          onCheckListener.onOrderClick(item.getOrder_id());
        }
      }
    });
  }

  /**
   * The fees passed to add and onRemove are per row, so adding each add and subtracting each
   * onRemove gives the total fee of the checked rows.
   */
  public interface OnCheckListener {

    /**
     * An order row was tapped; opens that order.
     */
    void onOrderClick(int orderId);

    /**
     * A row was checked; price is its invoice fee.
     */
    void add(double price);

    /**
     * A row was unchecked; price is its invoice fee.
     */
    void onRemove(double price);
  }
}
