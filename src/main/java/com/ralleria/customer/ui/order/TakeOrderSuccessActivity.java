/*
 * Confirmation screen shown after an order is placed: it displays the total passed to start and
 * remembers the order id. Leaving it, by system back or by the on-screen back button, posts two
 * RxBus events and opens that order's detail screen.
 */
package com.ralleria.customer.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.customer.R;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.order.presenter.TakeOrderView;
import com.ralleria.customer.utils.RxBus;

public class TakeOrderSuccessActivity extends BaseActivity implements TakeOrderView{
  @BindView(R.id.finish_radio) TextView mtotal;

  /**
   * Stays -1 until initData reads the extra, and remains -1 if the extra is absent.
   */
  int orderId = -1;

  @OnClick(R.id.backBtn) void back(){onBackPressed();}

  public static String EXTRA_TOTAL_FEE = "BUNDLE_TAKE_ORDER_TOTAL_FEE";
  public static String EXTRA_ORDER_ID ="BUNDLE_TAKE_ORDER_ID";



  public int getOrderId() {
    return orderId;
  }

  public static void start(Context context, String totalFee, int orderId){
    // A null context makes start do nothing instead of throwing.
    if (context==null) return;
    Intent intent = new Intent(context, TakeOrderSuccessActivity.class);
    intent.putExtra(EXTRA_TOTAL_FEE, totalFee);
    intent.putExtra(EXTRA_ORDER_ID, orderId);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_take_order_success;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {

  }

  @Override
  protected void initListeners(Bundle savedInstanceState) {

  }

  @Override
  protected void initData() {
    if (getIntent()!=null){
      orderId = getIntent().getIntExtra(EXTRA_ORDER_ID, -1);
      String total = getIntent().getStringExtra(EXTRA_TOTAL_FEE);
      // An empty or missing total leaves whatever text the layout already shows.
      if (!TextUtils.isEmpty(total))mtotal.setText(total);
    }
  }

  @Override
  protected void initPresenter(Bundle savedInstanceState) {

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Posts a plain true and then a MessageEvent carrying the id as text (order 42 becomes "42");
    // both are posted before the detail screen is launched.
    RxBus.getInstance().post(true);
    RxBus.getInstance().post(new RxBus.MessageEvent(""+getOrderId()));
    // Launched with whatever id initData read, which is -1 when none was passed.
    com.ralleria.customer.uiwest.order.OrderDetailActivity.launchOrderDetail(this,getOrderId());
    finish();

  }
}
