/*
 * Shows a total-fee string that start passes as an intent extra. initData puts the string into the
 * bound TextView, and tapping back_view finishes the activity.
 */
package com.ralleria.customer.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.customer.R;
import com.ralleria.customer.ui.base.BaseActivity;

public class PaymentSuccessH5Activity extends BaseActivity {

  @BindView(R.id.totalfee)
  TextView mtotal;

  /**
   * The extra key that both start and initData use, so both must read the same value.
   */
  public static String totalFeeExtraKey = "TOTAL_FEE";

  public static void start(Context context,String totalFee){
    Intent intent = new Intent(context,PaymentSuccessH5Activity.class);
    intent.putExtra(totalFeeExtraKey,totalFee);
    context.startActivity(intent);
  }

  @Override
  protected void initData() {
    String totalfee = getIntent().getStringExtra(totalFeeExtraKey);
    mtotal.setText(totalfee);
  }

  @OnClick(R.id.back_view)
  void back(){
    finish();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.ec_activity_payment_success;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {




  }

  @Override
  protected void initListener(Bundle state) {

  }

  @Override
  protected void initCustom(Bundle state) {

  }
}
