/*
 * Screen side of the invoice list: supplies the email field, renders rows and selection totals,
 * and shows errors, prompts and success.
 */
package com.ralleria.customer.ui.me.presenter;

import com.ralleria.customer.model.me.InvoiceData;

import java.util.List;

public interface InvoiceView {

    String getInvoiceEmail();

    void showError(String message);

    void showBindEmailPrompt();

    void showSelectionSummary(int check, double money);

    void showInvoices(int page, List<InvoiceData> data, boolean has_next);

    void updateInvoices(List<InvoiceData> invoices);

    void onInvoiceMade();
}
