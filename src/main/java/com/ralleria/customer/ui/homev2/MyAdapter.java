/*
 * Multi-type home list adapter. It registers layouts for types 0, 1, -1 and -2, choosing English
 * variants for 0 and -2 when isEn is true. Only types 0 and 1 are bound. Shop rows go through a
 * ShopItemBinder created with the first view holder. The filter row reads the filter data,
 * listener and selected title stored earlier by bindFatherMenu, changeDropMenu or setSel.
 */
package com.ralleria.customer.ui.homev2;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.ui.food.CateFilterSmallAdapter;
import com.ralleria.customer.ui.food.FilterExtAdapter;
import com.ralleria.customer.widget.DirtyFilterHome;

import java.util.List;

public class MyAdapter extends BaseMultiItemQuickAdapter<MultiData, BaseViewHolder> {
  /**
   * Null until onCreateViewHolder runs, which always happens before convert, so bindShops can use
   * it.
   */
  private ShopItemBinder bindHelper;
  private ShopV3.Filter filterData;
  private DirtyFilterHome.FilterListener listener;
  private String selVal;
  private boolean isSel;

  private boolean isEn;

  private FilterExtAdapter filterExtAdapter;
  //分类标签
  private CateFilterSmallAdapter cateFilterSmallAdapter;

  public MyAdapter(boolean isEn) {
    super(null);

    this.isEn = isEn;

    if (isEn) {
      addItemType(0, R.layout.item_home_shop_detail_en);
    } else {
      addItemType(0, R.layout.item_home_shop_detail);
    }

    addItemType(1, R.layout.item_home_filter);
    addItemType(-1, R.layout.item_home_divide);
    if (isEn) {
      addItemType(-2, R.layout.item_home_shop_sales_en);
    } else {
      addItemType(-2, R.layout.item_home_shop_sales);
    }
  }

  @Override protected void convert(BaseViewHolder helper, MultiData item) {
    switch (helper.getItemViewType()) {
      case 0:
        bindShops(helper, item);
        break;
      case 1:
        bindFilter(helper);
        break;
    }
  }

  private void bindFilter(BaseViewHolder helper) {
    DirtyFilterHome filterHome = helper.getView(R.id.filterHome);
    ShopV3.Filter data = filterHome.getData();
    // Compares by reference. A different Filter object is pushed into the view together with the
    // current listener, while the same object only triggers refresh.
    if (data != filterData) {
      filterHome.setData(filterData);
      filterHome.setListener(listener);
    } else {
      filterHome.refresh();
    }
    // Applied only when selVal is non-empty. Otherwise the view keeps whatever title it already
    // had.
    if (!TextUtils.isEmpty(selVal)) {
      filterHome.setTitle(selVal, isSel);
    }
  }

  private void bindShops(BaseViewHolder helper, MultiData item) {
    if (isEn) {
      bindHelper.bindShopDetailEn(helper, item);
    } else {
      bindHelper.bindShopDetail(helper, item);
    }
  }

  private void reset() {
    selVal = null;
    isSel = false;
  }

  /**
   * A sort_filter with values selects its first value's name with isSel true. A non-null but empty
   * sort_filter leaves the selection as it was, and a null one clears it. None of this redraws
   * anything: it takes effect the next time a type 1 row is bound.
   */
  public void bindFatherMenu(ShopV3.Filter filter, DirtyFilterHome.FilterListener listener) {
    if (filter.sort_filter != null) {
      if (filter.sort_filter.value != null && filter.sort_filter.value.size() > 0) {
        changeDropMenu(filter.sort_filter.value.get(0).name, true);
      }
    } else {
      reset();
    }

    this.listener = listener;
    this.filterData = filter;
  }


  public void changeDropMenu(String selVal, boolean isSel) {
    this.selVal = selVal;
    this.isSel = isSel;
  }

  @Override
  public void setNewData(@Nullable List<MultiData> data) {
    super.setNewData(data);
  }

  public void setSel(boolean sel) {
    this.isSel = sel;
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Created once, from the context of the first parent, and shared by all later holders.
    if (bindHelper == null) bindHelper = new ShopItemBinder(parent.getContext());
    return super.onCreateViewHolder(parent, viewType);
  }
}
