/*
 * Operations the invoice screen can ask for: loading, selecting, requesting an invoice, opening an
 * order.
 */
package com.ralleria.customer.ui.me.presenter;

public interface InvoiceActions {
    void openOrderDetail(int order_id);

    void makeInvoice2(String email);

    void requestInvoice();

    void selectAllInvoices();

    void loadInvoices(int page);

    void clearSelection();
}
