/*
 * Drives the invoice list screen through InvoiceView. loadInvoices fills the shared invoices list
 * page by page, inserting a label row before the first invoice of each order month;
 * selectAllInvoices and clearSelection change the check flag on those rows and report count and
 * total. requestInvoice checks the email field, fetches user info and calls makeInvoice2 only when
 * the account has a bound email, otherwise asks the view to prompt for binding.
 */
package com.ralleria.customer.ui.me.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.model.me.InvoiceData;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.order.Invoice;
import com.ralleria.customer.sdk.model.user.UserInfo;
import com.ralleria.customer.uiwest.order.OrderDetailActivity;
import com.ralleria.customer.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class InvoicePresenter implements InvoiceActions {
    private Context context;

    private InvoiceView view;
    /**
     * Flat list of all loaded rows across pages, label rows (isLab true) mixed with invoice rows;
     * page 1 replaces it, later pages append.
     */
    List<InvoiceData> invoices;

    public InvoicePresenter(Context context, InvoiceView view) {
        this.context = context;
        this.view = view;
        invoices = new ArrayList<>();
    }

    @Override
    public void openOrderDetail(int orderId) {
        OrderDetailActivity.launchOrderDetail(context, orderId);
    }

    @Override
    public void makeInvoice2(String email) {
        // The email field's text is sent as the header argument, and the email parameter as the
        // email argument.
        String header = view.getInvoiceEmail();

        App.getInstance().getSessionContext().getApiService().makeInvoice(new ProSub<>(new HttpOnNextListener<Result>() {
            @Override
            public void onError(Throwable e) {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.bgx100_net_error), 0);
            }

            @Override
            public void onNext(Result result) {
                if (result.getCode() == 0) {
                    view.onInvoiceMade();
                } else {
                    ToastHelper.showToastIfNotEmpty(context, result.getMessage(), 0);
                }
            }
        }, context, true), header, email);
    }

    @Override
    public void requestInvoice() {
        if (TextUtils.isEmpty(view.getInvoiceEmail())) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.invoice_email_hint), 0);
            return;
        }

        App.getInstance().getSessionContext().getApiService().getUserInfo(
                new ProSub<>(new HttpOnNextListener<Result<UserInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.bgx100_net_error), 5);
                    }

                    @Override
                    public void onNext(Result<UserInfo> result) {
                        if (result.getCode() == 0) {
                            // An email_bind of 1 counts as bound; any other value shows the bind
                            // prompt and no invoice is requested.
                            if (result.getData().getEmail_bind() == 1) {
                                makeInvoice2(result.getData().getEmail());
                            } else {
                                view.showBindEmailPrompt();
                            }
                        } else {
                            ToastHelper.showToastIfNotEmpty(context, result.getMessage(), 5);
                        }
                    }
                }, context, true));
    }

    @Override
    public void selectAllInvoices() {
        int check = 0;
        double money = 0;
        // Label rows are checked too but add nothing to the count or sum. Example: rows label, fee
        // 2.5, fee 3 give check 2 and money 5.5.
        for (int i = 0; i < invoices.size(); i++) {
            invoices.get(i).setCheck(true);
            if (!invoices.get(i).isLab) {
                money += invoices.get(i).getInvoice_fee();
                check++;
            }
        }
        view.updateInvoices(invoices);
        view.showSelectionSummary(check, money);
    }

    /**
     * Months that already have a label row, kept across pages so a month split over two pages gets
     * a single label.
     */
    private List<String> orderMonths = new ArrayList<>();

    @Override
    public void loadInvoices(final int page) {
        App.getInstance().getSessionContext().getApiService().getInvoiceList(
                new ProSub<>(new HttpOnNextListener<Results<Invoice>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("");
                        }
                    }

                    @Override
                    public void onNext(Results<Invoice> results) {
                        if (view == null) return;
                        if (results.getCode() == 0) {
                            // Page 1 clears both lists so a refresh keeps no old rows or labels.
                            if (page == 1) {
                                orderMonths.clear();
                                invoices.clear();
                            }

                            List<InvoiceData> data = new ArrayList<>();
                            // Example: page 1 with months A, A, B gives label A, invoice, invoice,
                            // label B, invoice; a page 2 with B, C then adds invoice, label C,
                            // invoice.
                            for (Invoice i : results.getData()) {
                                if (orderMonths.indexOf(i.getOrder_month()) == -1) {
                                    orderMonths.add(i.getOrder_month());
                                    InvoiceData invoiceData = new InvoiceData();
                                    invoiceData.isLab = true;
                                    invoiceData.setOrder_month(i.getOrder_month());
                                    data.add(invoiceData);
                                }
                                data.add(new InvoiceData(i));
                            }
                            invoices.addAll(data);
                            // The view gets only this page's rows, while invoices keeps them all
                            // for selection.
                            view.showInvoices(page, data, results.isNext());
                        } else {
                            view.showError(results.getMessage());
                        }
                    }
                }, new HttpCancelListener() {
                    @Override
                    public void onCancel() {
                        view.showError("");
                    }
                }, context, false), page);
    }

    @Override
    public void clearSelection() {
        // Every row, labels included, is unchecked and the summary reset to zero count and zero
        // money.
        for (int i = 0; i < invoices.size(); i++) {
            invoices.get(i).setCheck(false);
        }
        view.updateInvoices(invoices);
        view.showSelectionSummary(0, 0);
    }
}
