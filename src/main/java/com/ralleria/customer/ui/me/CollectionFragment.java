/*
 * Paged list of favourite shops: pages are requested from CollectionPresenter through onItemClick
 * with a page number and come back through showFavShopPage for page 1 and showFavShops for later
 * ones. The adapter's end position marks where the group of deliverable shops stops, and each
 * later page's deliverable shops are inserted there so that group stays together before the rest.
 * Pull to refresh and each onResume after the first reload page 1, while a load-more asks for page
 * + 1.
 */
package com.ralleria.customer.ui.me;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.model.me.FavShopV2;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.me.adapter.CollectionAdapterV2;
import com.ralleria.customer.ui.me.presenter.CollectionPresenter;
import com.ralleria.customer.ui.me.presenter.FavShopView;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import easi.customer.statelayout.StateLayout;

/**
 * The user's favourite shops, paged: shops that deliver to the current address first, then, under
 * a title row, the others.
 */
public class CollectionFragment extends BaseFragment implements FavShopView {

  private SmartRefreshLayout refreshLayout;
  private StateLayout stateLayout;
  private CollectionAdapterV2 adapter;
  private CollectionPresenter presenter;

  /**
   * The last page shown; a load-more asks for the next one.
   */
  private int page = 1;

  /**
   * Whether the page has shown once: initData loads the first showing, each later one reloads.
   */
  private boolean shown;

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_collection;
  }

  @Override
  protected BasePresenter initPresenter() {
    presenter = new CollectionPresenter(getContext(), this);
    return null;
  }

  @Override
  protected void initView() {
    View root = requireView();
    refreshLayout = root.findViewById(R.id.refresh_layout);
    stateLayout = root.findViewById(R.id.state_layout);
    RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new CollectionAdapterV2(App.getInstance().isEnglish());
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // isLab rows have no shop to open, so a tap on them does nothing.
        FavShopV2 shop = adapter.getData().get(position);
        if (!shop.isLab) {
          ShopNavigator.openShop(getContext(), shop.id, 0);
        }
      }
    });
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // page is raised only when the next page arrives, so a failed load-more asks for the same
        // number again.
        presenter.onItemClick(page + 1);
      }
    }, recyclerView);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout layout) {
        presenter.onItemClick(1);
      }
    });
    // Retry shows the initial state and reloads 1500 ms later.
    stateLayout.setErrorAction(v -> {
      stateLayout.showInit();
      stateLayout.postDelayed(new CollectionInitTask(this), 1500);
    });
  }

  @Override
  protected void initData() {
    stateLayout.showLoading();
    presenter.onItemClick(1);
  }

  /**
   * Back on the page (from a shop, say), the list reloads, so a shop un-hearted meanwhile leaves.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (shown) {
      presenter.onItemClick(1);
    }
    shown = true;
  }

  @Override
  public void showError(String message) {
    refreshLayout.finishRefresh();
    // With nothing on screen the whole page goes to the error state; with rows shown only the
    // load-more is marked failed and the list stays.
    if (adapter.getData().isEmpty()) {
      stateLayout.showError(message);
    } else {
      adapter.loadMoreFail();
    }
  }

  /**
   * A later page: its deliverable shops join the end of the deliverable group, the others go to
   * the end of the list.
   */
  @Override
  public void showFavShops(List<FavShopV2> top, List<FavShopV2> shops, boolean hasMore) {
    page++;
    // E.g. with endPos 3 and 10 rows, a page of 2 deliverable and 4 other shops puts the two at 3
    // and 4, moves endPos to 5 and appends the four at 12 to 15.
    int endPos = adapter.getEndPos();
    adapter.addData(endPos, top);
    adapter.setEndPos(endPos + top.size());
    adapter.addData(shops);
    finishLoadMore(hasMore);
  }

  /**
   * The first page; number is how many of the shops deliver, so where that group ends.
   */
  @Override
  public void showFavShopPage(List<FavShopV2> shops, int number, boolean hasMore) {
    // A first page resets the count, so load-more after a refresh continues from page 2.
    page = 1;
    refreshLayout.finishRefresh();
    adapter.setEndPos(number);
    adapter.setNewData(shops);
    // An empty first page shows the empty state and skips finishLoadMore.
    if (shops.isEmpty()) {
      stateLayout.showEmpty();
      return;
    }
    stateLayout.showContent();
    finishLoadMore(hasMore);
  }

  private void finishLoadMore(boolean hasMore) {
    if (hasMore) {
      adapter.loadMoreComplete();
    } else {
      adapter.loadMoreEnd(true);
    }
  }
}
