/*
 * Invoice subclass used as a list row, where isLab marks a title row (LAB) and every other object
 * is an INVOICE row.
 */
package com.ralleria.customer.model.me;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralleria.customer.sdk.model.order.Invoice;

public class InvoiceData extends Invoice implements MultiItemEntity {
    public static final int LAB = 0;
    public static final int INVOICE = 1;

    public boolean isLab;

    public InvoiceData() {
    }

    /**
     * Copies the listed fields from the given invoice into this object; isLab stays false, so a
     * copy reports INVOICE. The argument must be non-null.
     */
    public InvoiceData(Invoice invoice) {
        setOrder_month(invoice.getOrder_month());
        setCheck(invoice.isCheck());
        setInvoice_fee(invoice.getInvoice_fee());
        setInvoice_label(invoice.getInvoice_label());
        setOrder_create_time(invoice.getOrder_create_time());
        setOrder_delivery_fee(invoice.getOrder_delivery_fee());
        setOrder_fee(invoice.getOrder_fee());
        setOrder_id(invoice.getOrder_id());
        setShop_name(invoice.getShop_name());
        setCurrencySymbol(invoice.currencySymbol);
    }

    @Override
    public int getItemType() {
        if (isLab) {
            return LAB;
        }
        return INVOICE;
    }
}
