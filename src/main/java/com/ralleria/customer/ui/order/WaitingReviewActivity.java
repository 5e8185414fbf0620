/*
 * Lets the user rate and comment on a finished order and sends the review to the server. start
 * passes the Order as a Serializable extra. initView reads it, finishes at once if it is missing
 * and hides the courier section for self pick-up orders. On the commit button, submitReview fills
 * reviewParams from the rating bars, the text fields and saved prefs and posts it through the
 * order service. On success it sets RESULT_OK, posts a MessageEvent with the order id and closes;
 * on failure it shows the error in a toast.
 */
package com.ralleria.customer.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.order.Order;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class WaitingReviewActivity extends BaseActivity {

  @BindView(R.id.toolbar_left_text) TextView toolbarLeftText;
  @BindView(R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.textview_shopname) TextView textShopname;
  @BindView(R.id.review_teast) RatingBar reviewTeast;
  @BindView(R.id.review_attitude) RatingBar reviewAttitude;
  @BindView(R.id.review_shop) EditText reviewShop;
  @BindView(R.id.review_delivery) EditText reviewDelivery;
  @BindView(R.id.delivery_photo) ImageView mDeliveryPhoto;
  @BindView(R.id.delivery_name) TextView mDeliveryName;
  @BindView(R.id.delivery_type) TextView mDeliveryType;
  @BindView(R.id.review_speed) RatingBar reviewSpeed;
  @BindView(R.id.review_courattitude) RatingBar reviewCourattitude;
  @BindView(R.id.layout_courier) View layoutCourier;


  /**
   * One map reused across submits; every submit writes the same ten keys, so a retry after a
   * failed request overwrites the earlier values rather than adding to them.
   */
  Map<String, Object> reviewParams = new HashMap<>();

  private Order order;

  public static void start(Context context, Order order){
    Intent intent = new Intent(context, WaitingReviewActivity.class);
    Bundle bundle = new Bundle();
    // The key "item_order" must match the one read in initView.
    bundle.putSerializable("item_order", order);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @OnClick({R.id.toolbar_left_text,R.id.commit_button})
  void onClick(View view){
    switch (view.getId()) {
      case R.id.toolbar_left_text:
        finish();
        break;
      case R.id.commit_button:
        submitReview();
        break;
    }
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_waitingreview;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    toolbarLeftText.setVisibility(View.VISIBLE);
    toolbarLeftText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clear,0,0,0);
    toolbarTitle.setText(getResources().getText(R.string.order_detail_title_waiting_review));
    // Null when the activity was started without this extra.
    order = (Order) getIntent().getSerializableExtra("item_order");
    if (order==null){
      ToastHelper.showToastIfNotEmpty(this,getString(R.string.review_illegal_empty),0);
      finish();
      return;
    }
    // Self pick-up orders have no courier to review
    layoutCourier.setVisibility(order.isSelfPickUp()?View.GONE:View.VISIBLE);
  }

  @Override
  protected void initData() {
    // Checked again here so a missing order never reaches the getters below, even though initView
    // already called finish.
    if (null == order){
      ToastHelper.showToastIfNotEmpty(this,getString(R.string.review_illegal_empty),0);
      finish();
      return;
    }
    textShopname.setText(order.getShopName());
    mDeliveryName.setText(order.getCourierName());
    mDeliveryType.setText(order.getCourierDrivingType());
    ImageLoader.loadImageWithListener(this, order.getCourierHeadIcon(), R.drawable.delivery_boy, mDeliveryPhoto, null);
  }

  public void submitReview() {
    reviewParams.put("user_review", reviewShop.getText().toString());
    // getRating returns a float and the cast truncates, so 3.5 stars is sent as 3.
    reviewParams.put("taste", (int) reviewTeast.getRating());
    reviewParams.put("service_attitude", (int) reviewAttitude.getRating());
    // Self pick-up orders send 0 for both courier ratings, whatever the hidden bars hold.
    if (order.isSelfPickUp()) {
      reviewParams.put("delivery_speed", 0);
      reviewParams.put("delivery_man_attitude", 0);
    }else {
      reviewParams.put("delivery_speed", (int) reviewSpeed.getRating());
      reviewParams.put("delivery_man_attitude", (int) reviewCourattitude.getRating());
    }
    reviewParams.put("user_id", CustomerPrefs.getString2(this, "user_id"));
    reviewParams.put("order_id", order.getId());
    reviewParams.put("shop_id", order.getShopId());
    reviewParams.put("phone_number", CustomerPrefs.getString2(this, "phone_number"));
    // The courier comment is sent for every order, self pick-up included, taken from whatever the
    // field holds.
    reviewParams.put("courier_review", reviewDelivery.getText().toString());
    ((App) getApplication()).getSdk().getOrderService().makeReview(new ProSub<>(new HttpOnNextListener<Result>() {
      @Override
      public void onError(Throwable e) {
        ToastHelper.showToastIfNotEmpty(WaitingReviewActivity.this, e.getMessage(), 2);
      }

      @Override
      public void onNext(Result result) {
        // Code 0 is success; any other code shows the server's message and keeps the screen open
        // so the user can submit again.
        if (result.getCode() == 0) {
          setResult(RESULT_OK);
          // Carries the order id as text, e.g. order 42 posts "42".
          RxBus.getInstance().post(new RxBus.MessageEvent(""+order.getId()));
          finish();
          // The toast is shown after finish, still using this activity as its context.
          ToastHelper.showToastIfNotEmpty(WaitingReviewActivity.this, getString(R.string.review_submit_success),
                  1);
        } else {
          ToastHelper.showToastIfNotEmpty(WaitingReviewActivity.this, result.getMessage(), 2);
        }
      }
    }, this, true), reviewParams);
  }

  @Override
  protected void initListeners(Bundle savedInstanceState) {

  }

  @Override
  protected void initPresenter(Bundle savedInstanceState) {

  }





}
