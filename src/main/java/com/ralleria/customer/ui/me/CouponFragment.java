/*
 * Shows the user's coupons in a paged list with pull-to-refresh and a code-entry row, and can hand
 * a chosen coupon back to the calling activity. onCreate copies the launch arguments (shop, order
 * fee, delivery type, distance, fee, address, phone, history flag) into fields. initView creates
 * the presenter and an adapter whose mode depends on those fields, and loadCoupons needs that
 * presenter to exist. initData then requests page 1. loadCoupons writes the fields into one shared
 * CouponQuery for the presenter, whose callbacks (showCoupons, appendCoupons, showLoadMoreError)
 * update pageIndex and the adapter's load-more footer.
 */
package com.ralleria.customer.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.model.request.CouponQuery;
import com.ralleria.customer.sdk.model.user.Coupon;
import com.ralleria.customer.ui.contract.CouponPresenterApi;
import com.ralleria.customer.ui.contract.CouponView;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.BaseView2;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.me.adapter.CouponAdapter;
import com.ralleria.customer.ui.me.presenter.CouponPresenter;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.ToastHelper;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CouponFragment extends BaseFragment implements CouponView, BaseView2 {
  /**
   * Argument keys a caller puts in the Bundle before opening this page; the history key stays
   * private because only openHistoryOrReturn sets it.
   */
  public static String SHOP_ID_KEY = "ARGS_SHOP_ID";
  public static String ORDER_FEE_KEY = "COUPON_ARGS_order_fee";
  public static String DELIVERY_TYPE_KEY = "COUPON_ARGS_delivery_type";
  public static String DELIVERY_DISTANCE_KEY = "COUPON_ARGS_delivery_distance";
  public static String DELIVERY_FEE_KEY = "COUPON_ARGS_delivery_fee";
  private static String HISTORY_STATUS_KEY = "ARGS_HISTORY_STATUS";
  public static String ADDRESS_ID_KEY= "COUPON_ARGS_ADDRESS_ID";
  public static String RECEIVE_PHONE_KEY= "COUPON_ARGS_ADDRESS_RECEIVE_PHONE";
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.coupon_code_add_layout)
  LinearLayout addCouponLayout;
  @BindView(R.id.coupon_code)
  EditText mCouponCode;
  @BindView(R.id.coupon_list)
  RecyclerView mCouponList;
  CouponPresenterApi presenter;
  CouponAdapter couponAdapter;
  /**
   * -1 means no shop context; in selection mode it decides whether a tapped coupon is returned to
   * the caller or its shop is looked up instead.
   */
  private int shopId = -1;
  private boolean isHistory = false;
  /**
   * itemFee and deliveryType stay null unless passed in; if either one is present, the adapter is
   * built in selectable mode.
   */
  private String itemFee;
  private String deliveryType;
  /**
   * These defaults are sent in every query when no arguments were given, because loadCoupons
   * copies them unconditionally.
   */
  private int distance=0;
  private float deliveryFee;
  private int addressId=0;
  private String phoneNumber="";

  @Override protected int getLayoutRes() {
    return R.layout.fragment_mega_coupon;
  }

  @Override protected BasePresenter initPresenter() {
    // Returns no base presenter; the coupon presenter is created in initView instead.
    return null;
  }

  @Override protected void initData() {
    loadCoupons(1);
  }


  @Override protected void initView() {
    presenter = new CouponPresenter(getContext(), this);
    // The add-code row is only made visible here, outside history mode.
    if (!isHistory) {
      addCouponLayout.setVisibility(View.VISIBLE);
    }
    refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
    refreshLayout.setHeaderInsetStart(-4);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting before the reload makes the next load-more start again from page 2.
        pageIndex = 1;
        loadCoupons(pageIndex);
      }
    });
    // 有计费类型或订单费用时，列表中的优惠券可供选择
    int status = 0;
    // Selection mode wins over history mode: for example, deliveryType "x" with isHistory true
    // still gives status 1.
    if (deliveryType != null || itemFee != null) {
      status = 1;
    } else {
      if (isHistory) {
        status = 2;
      } else {
        status = 0;
      }
    }
    // Starts with no data; showCoupons fills it later through setNewData.
    couponAdapter = new CouponAdapter(null, status);
    couponAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override public void onLoadMoreRequested() {
        // pageIndex only advances in appendCoupons after a page arrives, so with pageIndex 2 this
        // asks for page 3, and a failed load repeats the same page on retry.
        loadCoupons(pageIndex + 1);
      }
    }, mCouponList);
    couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Coupon coupon = (Coupon) adapter.getData().get(position);
        // Taps only act in selectable mode (type 1) and on coupons flagged usable (getIsCanUse 1).
        if(couponAdapter.getType()==1&&coupon.getIsCanUse() == 1) {
          // With a shop context, the coupon is returned and the activity finishes. Without one,
          // shop info is requested for the coupon's shop, but not when its shop id is 0 or in
          // history mode.
          if (shopId != -1) {
            returnSelectedCoupon(coupon);
          } else {
            if(coupon.getShopId()!= 0 && !isHistory) {
              presenter.getShopInfo(coupon.getShopId());
            }
          }
        }
      }
    });
    couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Coupon coupon = (Coupon) adapter.getData().get(position);
        // A child-view tap opens the coupon's use URL through ItemRouter, whatever the mode.
        ItemRouter.openItem(CouponFragment.this.getContext(), coupon.getUseUrl());
      }
    });
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    mCouponList.setLayoutManager(manager);
    mCouponList.setAdapter(couponAdapter);
    couponAdapter.setEmptyView(R.layout.meal_coupon_empty_1);
  }

  public int getShopId() {
    return shopId;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if(getArguments()!=null ) {
      // The default of -1 matches the "no shop" sentinel that the rest of the class checks.
      shopId = getArguments().getInt(SHOP_ID_KEY, -1);
      itemFee = getArguments().getString(ORDER_FEE_KEY);
      deliveryType = getArguments().getString(DELIVERY_TYPE_KEY);
      isHistory = getArguments().getBoolean(HISTORY_STATUS_KEY, false);
      distance = getArguments().getInt(DELIVERY_DISTANCE_KEY,0);
      addressId= getArguments().getInt(ADDRESS_ID_KEY,0);
      phoneNumber=getArguments().getString(RECEIVE_PHONE_KEY,"");
      deliveryFee=getArguments().getFloat(DELIVERY_FEE_KEY,0);
    }
  }

  /**
   * Holds the last page loaded: refresh and showCoupons set it to 1, and each appendCoupons adds
   * 1.
   */
  int pageIndex = 1;

  /**
   * The same CouponQuery instance is reused on every call, so a field set conditionally keeps its
   * value from earlier calls.
   */
  private void loadCoupons(int pageIndex) {
    // pageIndex为1：初始化、进入页面、下拉刷新
    // pageIndex为其他：加载更多
    couponQuery.distance = distance;
    couponQuery.address_id = addressId;
    couponQuery.phone_number = phoneNumber;
    couponQuery.delivery_fee=deliveryFee;
    if (isHistoryMode()) {
      couponQuery.is_usable = "0";
    }
    if (!TextUtils.isEmpty(itemFee)) {
      couponQuery.item_fee = itemFee;
    }
    if (!TextUtils.isEmpty(deliveryType)) {
      couponQuery.delivery_type = deliveryType;
    }
    if (getShopId() != -1) {
      // shop_id is sent as a string, and only when a shop context exists.
      couponQuery.shop_id = getShopId() + "";
    }
    presenter.loadCoupons(couponQuery, pageIndex);
  }

  /**
   * Declared below its first use, but field initializers run during construction, so it is set
   * before any loadCoupons call.
   */
  private CouponQuery couponQuery = new CouponQuery();

  public boolean isHistoryMode() {
    return isHistory;
  }

  @Override public void clearCouponCode() {
    mCouponCode.setText("");
  }

  @Override public void showToast(String message) {
    ToastHelper.showToastIfNotEmpty(getContext(), message, Toast.LENGTH_SHORT);
  }

  @OnClick({ R.id.add_coupon_button })
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.add_coupon_button: {
        presenter.submitCoupon();
        break;
      }
    }
  }

  @Override public void openHistoryOrReturn() {
    // Without a shop context this opens a new history coupon page with the history flag set, so
    // that instance hides the add row and uses status 2. With a shop it finishes with RESULT_OK
    // and a cancelCoupon flag instead of a coupon.
    if (shopId == -1) {
      Bundle bundle = new Bundle();
      bundle.putBoolean(HISTORY_STATUS_KEY, true);
      SimpleBackNavigator.startSimpleBackWithArgs(getContext(), SimpleBackPage.HISTORY_COUPON_LIST, bundle);
    } else {
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      bundle.putBoolean("cancelCoupon", true);
      intent.putExtras(bundle);
      getActivity().setResult(Activity.RESULT_OK, intent);
      getActivity().finish();
    }
  }

  @Override public void appendCoupons(List<Coupon> couponList, boolean hasMore) {
    // Advanced only on success, which keeps the next load-more request pointing at the page after
    // this one.
    pageIndex += 1;
    couponAdapter.addData(couponList);
    //若有下一页，调用此方法，完成本次加载
    if (hasMore) {
      couponAdapter.loadMoreComplete();
    } else {
      // loadMoreEnd(true) ends paging and hides the load-more footer instead of showing a "no
      // more" row.
      couponAdapter.loadMoreEnd(true);
    }
  }

  @Override public void showCoupons(List<Coupon> couponList, boolean hasMore) {
    // A first page replaces the list, so the counter goes back to 1 and the refresh spinner is
    // stopped.
    pageIndex = 1;
    refreshLayout.finishRefresh();
    couponAdapter.setNewData(couponList);
    // 调用loadMoreComplete()表示完成本次正常加载。
    if (hasMore) {
      couponAdapter.loadMoreComplete();
    } else {
      couponAdapter.loadMoreEnd(true);
    }
  }

  @Override public void onCouponListEmpty() {

  }

  @Override public void showHistoryCoupons(List<Coupon> couponList, boolean hasMore) {
  }

  @Override public void showLoadMoreError(String errorMsg) {
    // Also stops the refresh spinner so that a failed pull-to-refresh does not keep spinning.
    refreshLayout.finishRefresh();
    //list加载失败，调用此方法。上拉加载时，会显示加载失败，并且可以再次上拉加载时，达到重试目的
    couponAdapter.loadMoreFail();
  }

  @Override public void onCouponCountChanged(int couponCount) {

  }

  @Override public void onCouponStatusChanged(int couponStatus) {

  }

  @Override public String getCode() {
    // The presenter gets the code trimmed of surrounding whitespace.
    return mCouponCode.getText().toString().trim();
  }

  @Override public Activity getRootActivity() {
    return mActivity;
  }

  public void returnSelectedCoupon(Coupon coupon) {
    // Puts the coupon under "result" as a Serializable, then finishes the activity with RESULT_OK.
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putSerializable("result", coupon);
    intent.putExtras(bundle);
    getActivity().setResult(Activity.RESULT_OK, intent);
    getActivity().finish();
  }

}
