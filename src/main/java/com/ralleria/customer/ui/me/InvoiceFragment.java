/*
 * Lists invoiceable orders with paging, multi-select and a running total, and asks a presenter to
 * request an invoice for the selection. initView wires the state layout, pull-to-refresh (page 1),
 * load-more (next page), per-row check callbacks and a select-all checkbox to the presenter, and
 * initData loads page 1. The presenter reports back through showInvoices, updateInvoices,
 * showSelectionSummary, showError, showBindEmailPrompt and onInvoiceMade. selectedCount and
 * selectedPrice hold the totals that the row callbacks adjust. An activity result with this
 * fragment's request code hands the returned invoice string to the presenter.
 */
package com.ralleria.customer.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.model.me.InvoiceData;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.me.adapter.InvoiceAdapter;
import com.ralleria.customer.ui.me.presenter.InvoiceActions;
import com.ralleria.customer.ui.me.presenter.InvoicePresenter;
import com.ralleria.customer.ui.me.presenter.InvoiceView;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.TextFormatUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import easi.customer.statelayout.StateLayout;

import java.util.List;

public class InvoiceFragment extends BaseFragment implements InvoiceView {
    private InvoiceActions presenter;
    /**
     * Only results with this code and RESULT_OK are passed to makeInvoice2.
     */
    private int requestCode = 10002;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.invoice_list)
    RecyclerView mInvoiceList;
    @BindView(R.id.all_radio_button)
    CheckBox mAllRadioButton;
    @BindView(R.id.invoice_num)
    TextView mInvoiceNum;
    @BindView(R.id.invoice_price)
    TextView mInvoicePrice;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.select_layout)
    LinearLayout mSelectLayout;
    private InvoiceAdapter invoiceAdapter;
    /**
     * Last page shown. Load-more asks for currentPage + 1, and showInvoices updates it.
     */
    private int currentPage = 1;
    private int selectedCount = 0;
    /**
     * Running total of the selected rows, shown with currencySymbol, which stays empty until a
     * non-empty first page arrives.
     */
    private double selectedPrice = 0;
    private String currencySymbol = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_invoice;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        stateLayout.showInit();
        stateLayout.setErrorAction(v -> {
            // Logged-in users get a retry after 1500 ms, and everyone else is sent to login
            // instead.
            if (App.instance.isLoggedIn()) {
                stateLayout.showInit();
                stateLayout.postDelayed(new InvoiceInitTask(this), 1500);
            } else {
                LoginActivity.start(getLifecycleActivity());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        presenter = new InvoicePresenter(getContext(), this);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadInvoices(1);
            }
        });
        // Starts with no data; rows arrive through showInvoices.
        invoiceAdapter = new InvoiceAdapter(null, getContext());
        invoiceAdapter.setOnCheckListener(new InvoiceAdapter.OnCheckListener() {
            @Override
            public void onOrderClick(int position) {
                presenter.openOrderDetail(position);
            }

            @Override
            public void add(double price) {
                // Example: with 2 rows totalling 15.5, checking a 4.5 row shows 3 rows and 20.0.
                showSelectionSummary(selectedCount + 1, selectedPrice + price);
            }

            @Override
            public void onRemove(double price) {
                showSelectionSummary(selectedCount - 1, selectedPrice - price);
                // Unchecking any single row means not all rows are selected, so the select-all box
                // is cleared.
                mAllRadioButton.setChecked(false);
            }
        });
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        mInvoiceList.setLayoutManager(new LinearLayoutManager(getContext()));
        mInvoiceList.addItemDecoration(itemDecoration);
        mInvoiceList.setAdapter(invoiceAdapter);
        // Load-more is bound to mInvoiceList, and the adapter calls this when the list scrolls to
        // its end.
        invoiceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadInvoices(currentPage + 1);
            }
        }, mInvoiceList);
        mAllRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The box is already toggled when onClick runs, so isChecked gives the new state.
                if (mAllRadioButton.isChecked()) {
                    presenter.selectAllInvoices();
                } else {
                    presenter.clearSelection();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A count of 0 hides the selection bar, so it starts hidden until a row is checked.
        showSelectionSummary(0, 0);
    }

    @Override
    protected void initData() {
        presenter.loadInvoices(1);
    }

    @OnClick(R.id.make_invoice_button)
    void onClick(View view) {
        presenter.requestInvoice();
    }

    public void finishRefreshing() {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showError(String message) {
        finishRefreshing();
        stateLayout.showError(message);
    }

    @Override
    public void showBindEmailPrompt() {
        // Skips the dialog when the fragment has no activity or its activity is closing.
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getRootActivity(), 0);
        builder.setContent(getString(R.string.easi_no_email_prompt_content));
        builder.setPositiveText(getString(R.string.easi_no_email_prompt_positive));
        builder.setTitle(getString(R.string.easi_no_email_prompt_title));
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog commonDialog) {
                commonDialog.dismiss();
                // The positive button closes the dialog and opens the customer info page.
                SimpleBackNavigator.startSimpleBack(getContext(), SimpleBackPage.CUSTOMER_INFO);
            }
        });
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog commonDialog) {
                commonDialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void showSelectionSummary(int count, double price) {
        selectedCount = count;
        selectedPrice = price;
        mInvoiceNum.setText(String.format(getString(R.string.common_invoice_num), String.valueOf(count)));
        mInvoicePrice.setText(TextFormatUtils.formatPrefixedDouble(currencySymbol, price));
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        mSelectLayout.setVisibility(count == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            String invoiceStr = data.getStringExtra("data");
            presenter.makeInvoice2(invoiceStr);
        }
    }

    @Override
    public String getInvoiceEmail() {
        return invoiceAdapter.getInvoiceList();
    }

    @Override
    public void showInvoices(int page, List<InvoiceData> invoices, boolean hasMore) {
        smartRefreshLayout.finishRefresh();
        // Page 1 replaces the data and resets paging. An empty first page shows the empty state
        // and leaves currencySymbol unchanged.
        if (page == 1) {
            currentPage = 1;
            if (invoices == null || invoices.isEmpty()) {
                stateLayout.showEmpty();
            } else {
                invoiceAdapter.setNewData(invoices);
                currencySymbol = invoices.get(0).currencySymbol;
                stateLayout.showContent();
            }
        } else {
            // Later pages are appended, and currentPage advances to the page received.
            currentPage = page;
            invoiceAdapter.addData(invoices);
        }
        if (hasMore) {
            invoiceAdapter.loadMoreComplete();
        } else {
            // Passing true hides the load-more end view once no pages remain.
            invoiceAdapter.loadMoreEnd(true);
        }
        // Any new load leaves the select-all box unchecked.
        mAllRadioButton.setChecked(false);
    }

    @Override
    public void updateInvoices(List<InvoiceData> invoices) {
        // A count of 0 means the adapter shows no load-more view, so the list is marked complete.
        // Otherwise load-more is re-armed after the replace.
        if (invoiceAdapter.getLoadMoreViewCount() == 0) {
            invoiceAdapter.setNewData(invoices);
            invoiceAdapter.loadMoreEnd(true);
        } else {
            invoiceAdapter.setNewData(invoices);
            invoiceAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onInvoiceMade() {
        SimpleBackNavigator.startSimpleBack(getContext(), SimpleBackPage.INVOICE_SUCCESS);
        // The host activity is closed right after the success page is launched.
        getLifecycleActivity().finish();
    }
}
