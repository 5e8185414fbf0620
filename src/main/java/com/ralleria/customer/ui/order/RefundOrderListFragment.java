/*
 * Shows the user's refund orders as a paged list with pull-to-refresh and load-more, and opens an
 * order's detail screen on tap. A RefundOrderListPresenter created in initView fetches pages and
 * reports back through the RefundListView methods here: showRefreshedOrders for page 1,
 * showMoreOrders for later pages, and showLoadFailed and showEmpty otherwise. currentPage is the
 * only paging state, and only the success callbacks change it, so a failed request leaves it as it
 * was. A city-change event on RxBus also reloads page 1 until the view is destroyed.
 */
package com.ralleria.customer.ui.order;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.order.Order;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.order.adapter.RefundOrderListAdapter;
import com.ralleria.customer.ui.order.presenter.RefundListView;
import com.ralleria.customer.ui.order.presenter.RefundOrderListPresenter;
import com.ralleria.customer.ui.order.presenter.RefundPresenter;
import com.ralleria.customer.utils.RxBus;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class RefundOrderListFragment extends BaseFragment implements RefundListView {

  @BindView(R.id.rv_order_list) RecyclerView mOrderList;
  @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
  RefundOrderListAdapter adapter;
  /**
   * Last page shown successfully; load-more asks for currentPage + 1, so after pages 1 and 2 it
   * requests 3.
   */
  int currentPage = 1;
  private RefundPresenter presenter;
  private Disposable eventDisposable;

  public RefundOrderListFragment() {
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.refund_order_list_fragment;
  }

  @Override
  protected BasePresenter initPresenter() {
    // No BasePresenter is handed to the base class; the refund presenter is kept in the presenter
    // field instead.
    return null;
  }

  @Override
  protected void initView() {
    // initData calls presenter.loadOrders and registers listeners that use it, so this must run
    // before initData.
    presenter = new RefundOrderListPresenter(this, getContext());
    observeRefundEvents();
  }

  @Override
  protected void initData() {
    refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
    refreshLayout.setHeaderInsetStart(-4);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayoutRef) {
        // Pull-to-refresh always restarts at page 1; showRefreshedOrders then resets currentPage.
        presenter.loadOrders(1);
      }
    });

    adapter = new RefundOrderListAdapter(R.layout.refund_order_list_item, getContext());
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // currentPage is not raised here, only after a page arrives in showMoreOrders, so a failed
        // load-more asks for the same page again.
        presenter.loadOrders(currentPage + 1);
      }
    }, mOrderList);
    adapter.setOrderListListener(new RefundOrderListAdapter.OnOrderClickListener() {
      @Override
      public void onOrderClick(int orderId) {
        com.ralleria.customer.uiwest.order.OrderDetailActivity.launchOrderDetail(getContext(), orderId);
      }
    });

    DividerItemDecoration itemDecoration =
        new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.line_divider_10));
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    mOrderList.setLayoutManager(layoutManager);
    mOrderList.addItemDecoration(itemDecoration);
    mOrderList.setAdapter(adapter);
    // Set before the first load so an empty first page shows this layout; showEmpty later swaps in
    // the refund-specific one.
    adapter.setEmptyView(R.layout.order_list_empty_layout);
    presenter.loadOrders(1);
  }

  // Reload the first page whenever the selected city changes.
  private void observeRefundEvents() {
    // Kept in eventDisposable so onDestroyView can end it; each event triggers the same page-1
    // reload as pull-to-refresh.
    eventDisposable = RxBus.getInstance().observe(RxBus.CityChangedEvent.class).subscribe(new Consumer<RxBus.CityChangedEvent>() {
      @Override
      public void accept(RxBus.CityChangedEvent refundOrderEvent) {
        Log.d("dirty", "observerCity: refundOrder");
        if (refundOrderEvent!=null && presenter!=null){
          presenter.loadOrders(1);
        }
      }
    });
  }

  @Override
  public void showRefreshedOrders(List<Order> list, boolean hasMore) {
    // Page 1 replaces the whole list, so paging restarts from here.
    currentPage = 1;
    adapter.setNewData(list);
    refreshLayout.finishRefresh();
    // With more pages the adapter re-arms load-more; otherwise loadMoreEnd(true) stops further
    // requests and hides the end footer.
    if (hasMore) {
      adapter.loadMoreComplete();
    } else {
      adapter.loadMoreEnd(true);
    }
  }

  @Override
  public void showMoreOrders(List<Order> list, boolean hasMore) {
    // After page 2 arrives currentPage becomes 2, and the next load-more asks for 3.
    currentPage++;
    adapter.addData(list);
    if (hasMore) {
      adapter.loadMoreComplete();
    } else {
      adapter.loadMoreEnd(true);
    }
  }

  @Override
  public void showLoadFailed() {
    // Both indicators are stopped because the failed request may have been a refresh or a
    // load-more; loadMoreFail lets the user tap to retry the load-more.
    refreshLayout.finishRefresh();
    adapter.loadMoreFail();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Disposed with the view so that city events no longer reload into a destroyed list.
    if (eventDisposable!=null && !eventDisposable.isDisposed()){
      eventDisposable.dispose();
    }
  }

  @Override
  public void showEmpty() {
    refreshLayout.finishRefresh();
    // Clears all rows so the empty view appears, and replaces the generic empty layout set in
    // initData with the refund one.
    adapter.setNewData(null);
    adapter.setEmptyView(R.layout.order_list_empty_refund_layout);
  }
}
