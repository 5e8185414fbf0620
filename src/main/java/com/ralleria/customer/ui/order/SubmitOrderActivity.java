/*
 * Checkout screen that turns one shop's cart into an order. The user picks delivery or pick-up, an
 * address, a time, platform and merchant coupons and optional tips, and the screen shows the
 * recalculated price. Setup reads the Shop from the intent and the pre-order result from
 * OrderCartManager, then has the presenter load delivery times. Time, coupon and distance changes
 * end in syncPreOrder, which builds a PreOrderBody from the cart plus this page's state and hands
 * it to the presenter. onCalcResult stores the resulting OrderCalc in the shared SubmitOrderV2 and
 * redraws coupons, VAT, discounts and totals. Picker pages report back through onActivityResult
 * under request codes 2 (address), 4 (platform coupon), 16 (merchant coupon) and 8 (remark).
 */
package com.ralleria.customer.ui.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.args.CouponArgs;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.sdk.model.shop.order.FoodClickManager;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.model.order.SubmitOrderV2;
import com.ralleria.customer.sdk.model.order.Distance;
import com.ralleria.customer.sdk.model.order.OrderCalc;
import com.ralleria.customer.sdk.model.order.OrderPreSult;
import com.ralleria.customer.sdk.model.order.PreOrderBody;
import com.ralleria.customer.sdk.model.shop.Shop;
import com.ralleria.customer.sdk.model.user.Coupon;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.me.CouponFragment;
import com.ralleria.customer.ui.order.adapter.MenuAdapter;
import com.ralleria.customer.ui.order.adapter.TipOptionAdapter;
import com.ralleria.customer.ui.order.dialog.OrderTipFeeEditDialog;
import com.ralleria.customer.ui.order.presenter.ISubmitOrderPresenter;
import com.ralleria.customer.ui.order.presenter.ISubmitOrderView;
import com.ralleria.customer.ui.order.presenter.SubmitOrderPresenter;
import com.ralleria.customer.ui.shop.ShopActivity;
import com.ralleria.customer.uiwest.order.OrderListAdapter;
import com.ralleria.customer.uiwest.shop.SubmitPriceAdapter;
import com.ralleria.customer.utils.GenderUtils;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.DineInDescDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import com.ralleria.customer.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderActivity extends BaseActivity implements ISubmitOrderView {

  @BindView(R.id.app_bar_layout)
  AppBarLayout mAppBarLayout;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.take_order)
  TextView takeOrder;

  @BindView(R.id.shop_cart_price)
  TextView shopCartPrice;

  @BindView(R.id.shop_cart_des)
  TextView shopCartDes;

  @BindView(R.id.cart)
  RelativeLayout cart;

  @BindView(R.id.delivery_fee)
  RelativeLayout deliveryFee;

  @BindView(R.id.delivery_fee_text)
  TextView deliveryFeeText;

  @BindView(R.id.delivery_time_layout)
  RelativeLayout deliveryTime;

  @BindView(R.id.delivery_time_text)
  TextView deliveryTimeText;

  @BindView(R.id.delivery_time_title)
  TextView mDeliveryTimeTitle;

  @BindView(R.id.order_mark)
  TextView mOrderMark;

  @BindView(R.id.list)
  RecyclerView mList;

  @BindView(R.id.activity_submit_order_tips)
  TextView activitySubmitOrderTips;

  @BindView(R.id.order_delivery_group)
  RadioGroup mOrderDeliveryGroup;

  @BindView(R.id.pick_up_dine_in)
  RadioButton mPickUpDineIn;

  @BindView(R.id.pick_up_take_away)
  RadioButton mPickUpTakeAway;

  /**
   * The chosen time text, where an empty string means none is chosen; it is copied into both the
   * pre-order body and SubmitOrderV2.
   */
  private String selectedDeliveryTime;
  /**
   * Platform coupon count from the latest calculation. -1 means no calculation has reported a
   * count yet, which makes onCalcResult reset the coupon row.
   */
  private int couponCount = -1;
  /**
   * Merchant coupon count, with the same -1 meaning as couponCount.
   */
  private int merchantCouponCount = -1;

  private ReceiveAddress receiveAddress;
  private Shop shop;

  /**
   * Total currently on screen. refreshFeeDisplay sets it from getTotalPrice, and the tip listener
   * adjusts it locally between calculations.
   */
  private double totalFee=0.0d;
  /**
   * Full-reduction discount from the latest OrderCalc, sent back as off_discount. It stays -1
   * until the first result arrives.
   */
  private float fullOff=-1.0f;

  private OrderPreSult preOrderResult;
  private OptionsPickerView pickerView;
  private SubmitOrderV2 submitOrder;
  /**
   * Sent as is_auto_calc_coupon. It starts at 1 and drops to 0 once the user picks a non-null
   * platform coupon or cancels one; it stays 0 for the rest of this page.
   */
  private int autoCalcCoupon=1;
  /**
   * Merchant-coupon counterpart of autoCalcCoupon, sent as is_auto_calc_merchant_coupon.
   */
  private int autoCalcMerchantCoupon = 1;

  private ISubmitOrderPresenter presenter;

  @BindView(R.id.delivery_coupon)
  RelativeLayout deliveryCoupon;

  @BindView(R.id.delivery_coupon_text)
  TextView deliveryCouponText;

  @BindView(R.id.coupon_shop)
  RelativeLayout couponShop;

  @BindView(R.id.coupon_shop_text)
  TextView couponShopText;

  @BindView(R.id.activity_submit_order__contact)
  TextView mContact;

  @BindView(R.id.activity_submit_order_address)
  TextView mAddress;

  @BindView(R.id.address_remark)
  TextView mAddressRemark;

  @BindView(R.id.activity_submit_order_unit)
  TextView mUnit;

  @BindView(R.id.activity_submit_order__choose_address)
  TextView mChooseAddress;
  @BindView(R.id.coupon_tip)
  TextView mCouponTip;

  @BindView(R.id.coupon_shop_tip)
  TextView mCouponShopTip;

  @BindView(R.id.activity_payment_text)
  TextView mPaymentText;

  @BindView(R.id.activity_self_contact)
  TextView mSelfContact;

  @BindView(R.id.buy_type_group)
  RadioGroup selfPickStyleGroup;

  @BindView(R.id.self_pickup_style)
  View selfPickStyle;

  @BindView(R.id.receive_address_layout)
  LinearLayout mReceiveAddressLayout;

  @BindView(R.id.activity_submit_order_shop_name)
  TextView mShopName;

  @BindView(R.id.activity_submit_order_total)
  TextView mTotalFeeText;

  @BindView(R.id.full_down_layout)
  RelativeLayout mFullDownLayout;

  @BindView(R.id.full_down_text)
  TextView mFullDownText;

  @BindView(R.id.vat_layout)
  View vatLayout;

  @BindView(R.id.vat_value)
  TextView vatValue;

  @BindView(R.id.activity_submit_order_add_fee)
  View addFee;

  @BindView(R.id.activity_submit_order_add_fee_title)
  TextView addFeeTitle;

  @BindView(R.id.activity_submit_order_add_fee_value)
  TextView addFeeValue;

  @BindView(R.id.price_recycler)
  RecyclerView priceRecycler;

  @BindView(R.id.price_recycler_gap)
  View priceRecyclerGap;
  private SubmitPriceAdapter priceAdapter;

  private Distance distance;

  @BindView(R.id.delivery_type_group)
  RadioButton mDeliveryType;

  @BindView(R.id.self_pickup_type_group)
  RadioButton mSelfType;
  /**
   * When empty, the help button asks the presenter to contact service; otherwise ItemRouter opens
   * this value. initListeners fills it from the pre-order's help_url.
   */
  private String helpUrl = "";


  @OnClick({R.id.take_order, R.id.activity_submit_order__choose_address, R.id.delivery_fee,
      R.id.receive_address_layout, R.id.delivery_time_layout, R.id.activity_submit_order_add_place_order,
      R.id.delivery_coupon, R.id.coupon_shop, R.id.activity_submit_oder_help, R.id.pick_up_dine_in_info})
  void onClick(View view) {
    // Dispatches taps on the bound views. The contact line and the address layout share the same
    // guards and both end in openAddressPage.
    switch (view.getId()) {
      case R.id.take_order:
        presenter.submitOrder();
        break;
      case R.id.activity_submit_order__choose_address:
        // While the last order is being reused, the address is locked and only a toast shows.
        if (usingLastOrder) {
          ToastHelper.showToastIfNotEmpty(this, getString(R.string.order_using_last), 0);
          return;
        }
        // With third-party delivery, an address can only be picked once the order carries a phone
        // number.
        if (isThirdPartyDelivery() && TextUtils.isEmpty(submitOrder.getPhoneNumber())) {
          ToastHelper.showToastIfNotEmpty(this, getString(R.string.null_phone_error), 0);
          return;
        }
        openAddressPage();
        break;
      case R.id.delivery_time_layout:
        // Reusing the last order locks only delivery times; pick-up times can still be changed.
        if (usingLastOrder && getDeliveryType().equals("0")) {
          ToastHelper.showToastIfNotEmpty(this, getString(R.string.order_using_last), 0);
          return;
        }
        presenter.loadDeliveryTimes();
        break;
      case R.id.delivery_fee:
        onDeliveryFeeClick();
        break;
      case R.id.receive_address_layout:
        if (usingLastOrder) {
          ToastHelper.showToastIfNotEmpty(this, getString(R.string.order_using_last), 0);
          return;
        }
        if (isThirdPartyDelivery() && TextUtils.isEmpty(submitOrder.getPhoneNumber())) {
          ToastHelper.showToastIfNotEmpty(this, getString(R.string.null_phone_error), 0);
          return;
        }
        openAddressPage();
        break;
      case R.id.delivery_coupon:
        openCouponPage(false);
        break;
      case R.id.coupon_shop:
        openCouponPage(true);
        break;

      case R.id.activity_submit_order_add_place_order:
        openOrderMarkPage();
        break;
      case R.id.activity_submit_oder_help:
        // Without a help link, the presenter's contact path is used instead of ItemRouter.
        if (TextUtils.isEmpty(helpUrl)){
          presenter.contactService();
        }else{
          ItemRouter.openItem(this, helpUrl);
        }
        break;
      case R.id.pick_up_dine_in_info:
        DineInDescDialog dialog = new DineInDescDialog(this);
        dialog.show();
        break;
      default:
        break;
    }
  }

  /**
   * Handles request code 2, where the chosen address comes in under "data". A null intent changes
   * nothing, but a missing extra clears the stored address without a distance check.
   */
  private void handleAddressResult(Intent intent) {
    if (intent == null) {
      return;
    }
    ReceiveAddress receiveAddress = (ReceiveAddress) intent.getSerializableExtra("data");
    this.receiveAddress = receiveAddress;
    if (this.receiveAddress != null) {
      // No recalculation happens here. The new address affects prices once a distance arrives,
      // because onDistanceLoaded calls syncPreOrder.
      presenter.checkDeliveryDistance(receiveAddress, true);
    }
  }
  /**
   * Handles request code 4. A cancel flag clears the platform coupon; otherwise the returned
   * coupon, which may be null, replaces it. Both paths end in syncPreOrder so the price reflects
   * the change.
   */
  private void handleCouponResult(Intent intent) {
    if (intent == null) {
      return;
    }
    boolean cancel = intent.getBooleanExtra("cancelCoupon", false);
    if (!cancel) {
      Coupon coupon= (Coupon) intent.getSerializableExtra("result");
      if (coupon!=null) {
        autoCalcCoupon = 0;
        // type 1 coupons need a delivery address
        if (receiveAddress==null && coupon.getType() == 1) {
          ToastHelper.showToastIfNotEmpty(this, getString(R.string.no_choose_address), 0);
          // Example: a type 1 coupon chosen before any address shows the toast and stores null, so
          // the row falls back to the coupon-count tip.
          coupon= null;
        }
      }

      submitOrder.setPlatformCoupon(coupon);
      // getCouponFee is read after setPlatformCoupon, so it reflects the new coupon. A positive
      // fee shows as "-" plus the amount; otherwise the count tip returns only if coupons are
      // available.
      if (submitOrder.getCouponFee() > 0) {
        mCouponTip.setVisibility(View.INVISIBLE);
        deliveryCouponText.setText("-" + TextFormatUtils.formatDoubleWithPrefix(submitOrder.currencySymbol, submitOrder.getCouponFee()));
      } else {
        if (couponCount > 0) {
          mCouponTip.setVisibility(View.VISIBLE);
        }
        deliveryCouponText.setText("");
      }
    } else {
      // Cancelling shows the count tip again when coupons exist. It still turns off auto
      // calculation, so the next calculation runs with no platform coupon.
      if (couponCount > 0) {
        mCouponTip.setVisibility(View.VISIBLE);
      }
      autoCalcCoupon = 0;
      submitOrder.setPlatformCoupon(null);
    }
    syncPreOrder();
  }


  /**
   * Merchant-coupon counterpart of handleCouponResult for request code 16. It writes the merchant
   * coupon, the merchant text and merchantCouponCount instead.
   */
  private void handleMerchantCouponResult(Intent intent) {
    if (intent == null) {
      return;
    }
    boolean cancel = intent.getBooleanExtra("cancelCoupon", false);
    if (!cancel) {
      Coupon coupon= (Coupon) intent.getSerializableExtra("result");
      if (coupon!=null) {
        autoCalcMerchantCoupon = 0;

        // The same rule as for platform coupons applies: a type 1 coupon without an address is
        // dropped after a toast.
        if (receiveAddress==null && coupon.getType() == 1) {
          ToastHelper.showToastIfNotEmpty(this, getString(R.string.no_choose_address), 0);
          coupon= null;
        }
      }
      submitOrder.setMerchantCoupon(coupon);
      if (submitOrder.getMerchantCouponFee() > 0) {
        mCouponShopTip.setVisibility(View.INVISIBLE);
        couponShopText.setText("-" + TextFormatUtils.formatDoubleWithPrefix(submitOrder.currencySymbol,submitOrder.getMerchantCouponFee()));
      } else {
        if (merchantCouponCount > 0) {
          mCouponShopTip.setVisibility(View.VISIBLE);
        }
        couponShopText.setText("");
      }
    } else {
      if (merchantCouponCount > 0) {
        mCouponShopTip.setVisibility(View.VISIBLE);
      }
      autoCalcMerchantCoupon = 0;
      submitOrder.setMerchantCoupon(null);
    }
    syncPreOrder();

  }

  /**
   * Clears the chosen platform coupon and puts the count tip in place of the amount. The tip is
   * disabled and reads no_coupon when the count is 0 or less; a count of 3 fills coupon_count with
   * "3".
   */
  @Override
  public void setCouponCount(int couponCount) {
    submitOrder.setPlatformCoupon(null);
    this.couponCount = couponCount;
    this.mCouponTip.setVisibility(View.VISIBLE);
    this.deliveryCouponText.setVisibility(View.INVISIBLE);
    this.mCouponTip.setEnabled(couponCount > 0);

    if (this.couponCount > 0) {
      this.mCouponTip.setText(String.format(getString(R.string.coupon_count), String.valueOf(this.couponCount)));
    } else {
      this.mCouponTip.setText(R.string.no_coupon);
    }
  }
  /**
   * Merchant counterpart of setCouponCount: clears the merchant coupon, stores the count and
   * redraws the merchant tip the same way.
   */
  private void resetMerchantCoupon(int merchantCouponCount){
    submitOrder.setMerchantCoupon(null);
    this.merchantCouponCount = merchantCouponCount;
    this.mCouponShopTip.setVisibility(View.VISIBLE);
    this.couponShopText.setVisibility(View.INVISIBLE);
    this.mCouponShopTip.setEnabled(merchantCouponCount > 0);

    if (this.merchantCouponCount > 0) {
      this.mCouponShopTip.setText(String.format(getString(R.string.coupon_count), String.valueOf(this.merchantCouponCount)));
    } else {
      this.mCouponShopTip.setText(R.string.no_coupon);
    }
  }

  /**
   * DeliveryFeeActivity can only open once a distance with fee data exists; before that, one of
   * two toasts explains what is missing.
   */
  public void onDeliveryFeeClick() {
    if (distance == null) {
      ToastHelper.showToastIfNotEmpty(this, getString(R.string.delivery_address_tips), 4);
      return;
    }
    if (distance.getFee_data_info() == null) {
      ToastHelper.showToastIfNotEmpty(this, getString(R.string.delivery_error), 4);
      return;
    }
    if (getDeliveryType() == "0") {
      DeliveryFeeActivity.start(this, distance, submitOrder.currencySymbol);
    }
  }

  @SuppressLint("StringFormatInvalid")
  private void refreshFeeDisplay() {
    // Redraws the delivery-fee row and then the totals. A single amount shows when there is no fee
    // data, when the type is not delivery, or when the original and actual fees match. A differing
    // pair uses the two-price layout instead.
    double tempTotal;
    LinearLayout lay = (LinearLayout) findViewById(R.id.delivery_fee_lay);
    if (distance == null || distance.getFee_data_info() == null) {
      tempTotal = submitOrder.getDeliveryFee();
      lay.setVisibility(View.INVISIBLE);
      deliveryFeeText.setVisibility(View.VISIBLE);
      deliveryFeeText.setText(TextFormatUtils.formatDoubleWithPrefix(submitOrder.currencySymbol,tempTotal));
    }else {
      if (submitOrder.getDeliveryType().equals("0")) {
        if (distance.getFee_data_info().getOriginal_delivery_fee() == distance.getFee_data_info().getActual_delivery_fee()) {
          lay.setVisibility(View.INVISIBLE);
          deliveryFeeText.setVisibility(View.VISIBLE);
          tempTotal = submitOrder.getDeliveryFee();
          deliveryFeeText.setText(TextFormatUtils.formatDoubleWithPrefix(submitOrder.currencySymbol,tempTotal));
        } else {
          TextView actual = (TextView) findViewById(R.id.actual_delivery_fee);
          TextView original = (TextView) findViewById(R.id.original_delivery_fee);
          // The strike-through view shows getOriginalDeliveryFee and the other view shows
          // getDeliveryFee. The anti-alias flag keeps the struck text smooth.
          actual.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
          actual.setText(TextFormatUtils.formatDoubleWithPrefix(submitOrder.currencySymbol,submitOrder.getOriginalDeliveryFee()));
          original.setText(TextFormatUtils.formatDoubleWithPrefix(submitOrder.currencySymbol,submitOrder.getDeliveryFee()));
          lay.setVisibility(View.VISIBLE);
          deliveryFeeText.setVisibility(View.INVISIBLE);
        }
      } else {
        lay.setVisibility(View.INVISIBLE);
        deliveryFeeText.setVisibility(View.VISIBLE);
        tempTotal = submitOrder.getDeliveryFee();
        deliveryFeeText.setText(TextFormatUtils.formatDoubleWithPrefix(submitOrder.currencySymbol,tempTotal));
      }
    }
    // The total always comes from getTotalPrice, replacing the delivery-only tempTotal. It is
    // cached in totalFee so tip changes can adjust it; a total of 23.5 appears in both the summary
    // and the cart bar.
    tempTotal=submitOrder.getTotalPrice();
    this.totalFee = tempTotal;
    mTotalFeeText.setText(TextFormatUtils.formatDoubleWithPrefix(submitOrder.currencySymbol,tempTotal));
    shopCartPrice.setText(TextFormatUtils.formatDoubleWithPrefix(submitOrder.currencySymbol,tempTotal));
    refreshPriceList();

  }

  /**
   * Builds one PriceItem per tip or surcharge in the current OrderCalc. With no calc or an empty
   * list, the recycler and its gap are hidden and the adapter is not touched.
   */
  private void refreshPriceList() {
    List<SubmitPriceAdapter.PriceItem> list = new ArrayList<>();
    if (submitOrder.getOrderCalc() != null && submitOrder.getOrderCalc().tip_surcharges != null && submitOrder.getOrderCalc().tip_surcharges.size()>0) {
      for (OrderCalc.OrderFees orderFees : submitOrder.getOrderCalc().tip_surcharges) {
        SubmitPriceAdapter.PriceItem item=new SubmitPriceAdapter.PriceItem(orderFees.name, orderFees.fee_text, orderFees.tip);
        // style_type 1 rows become view type 110 and carry the raw data, cast to JsonObject, for
        // the adapter's tip options.
        if (orderFees.style_type==1) {
          item.viewType=110;
          item.feeTipJson = (JsonObject) orderFees.data;
        }
        // A non-empty tip gets a help icon: " #" is appended and the "#" is covered by an image
        // span. For example, "Service fee" becomes "Service fee #" with the icon at index 12.
        if (!TextUtils.isEmpty(orderFees.tip)) {
          String text = item.title+" #";
          SpannableString spannableString = new SpannableString(text);
          OrderListAdapter.CenteredImageSpan imageSpan = new OrderListAdapter.CenteredImageSpan(this, R.drawable.ticket_help);
          spannableString.setSpan(imageSpan, text.indexOf("#"), text.indexOf("#") + 1,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          item.setTitleSpan(spannableString);
        }
        item.tipTypeKey = orderFees.key;
        list.add(item);
      }
    }
    if (list.size()>0) {
      priceRecyclerGap.setVisibility(View.VISIBLE);
      priceRecycler.setVisibility(View.VISIBLE);
      priceAdapter.setNewData(list);
    } else {
      priceRecyclerGap.setVisibility(View.GONE);
      priceRecycler.setVisibility(View.GONE);
    }
  }

  /**
   * Bottom sheet showing a title and description, opened when a price row with a non-empty
   * subtitle is tapped. Its close view dismisses it.
   */
  private void showPriceDetail(String title, String tip) {
    View view= LayoutInflater.from(this).inflate(R.layout.dialog_tip, null, false);
    ((TextView)view.findViewById(R.id.dialog_tip_title)).setText(title);
    ((TextView)view.findViewById(R.id.dialog_tip_desc)).setText(tip);
    final BottomSheetDialog bottomSheet = new BottomSheetDialog(this);
    View close = view.findViewById(R.id.dialog_tip_close);
    close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        bottomSheet.dismiss();
      }
    });
    bottomSheet.setContentView(view);
    bottomSheet.show();
  }

  public void setHelpUrl(String helpUrl) {
    this.helpUrl = helpUrl;
  }

  /**
   * When true, the address rows and the delivery-time row refuse edits with a toast,
   * setDefaultDeliveryTime is ignored, and selectDelivery restores the last order's time.
   */
  private boolean usingLastOrder = false;


  /**
   * True only when the pre-order carries a last order that has an address. Each level is
   * null-checked because any of them may be absent.
   */
  private boolean hasLastOrderAddress() {
    return preOrderResult!=null && preOrderResult.last_order!=null && preOrderResult.last_order.addr!=null;
  }
  /**
   * Shows the type buttons the shop supports and preselects one: delivery ("0") whenever it is
   * supported, and pick-up ("1") only when that is all the shop offers. A shop with neither still
   * gets the delivery button and type "0".
   */
  public void initDeliveryType() {
    boolean selfPickUp = this.shop.getSelfPick();
    boolean isSupportDelivery = this.shop.isSupportDelivery();
    if (isSupportDelivery) {
      findViewById(R.id.delivery_type_group).setVisibility(View.VISIBLE);
    }

    if (selfPickUp) {
      findViewById(R.id.self_pickup_type_group).setVisibility(View.VISIBLE);
    }

    if (isSupportDelivery && selfPickUp) {
      mDeliveryType.setChecked(true);
      submitOrder.setDeliveryType("0");
    } else if (isSupportDelivery) {
      mDeliveryType.setChecked(true);
      submitOrder.setDeliveryType("0");
    } else if (selfPickUp) {
      mSelfType.setChecked(true);
      submitOrder.setDeliveryType("1");
    } else {
      findViewById(R.id.delivery_type_group).setVisibility(View.VISIBLE);
      mDeliveryType.setChecked(true);
      submitOrder.setDeliveryType("0");
    }
  }

  /**
   * init menu list
   */
  public void initMenuList() {
    this.mList.setHasFixedSize(true);
    this.mShopName.setText(this.shop.getName());
    final MenuAdapter adapter = new MenuAdapter(this, true, this.shop.currencySymbol);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    this.mList.setLayoutManager(manager);
    this.mList.setAdapter(adapter);
    // Cart rows come from SubmitOrderV2.getCartData, so submitOrder must already exist when this
    // runs.
    adapter.initShopData(submitOrder.getCartData());
  }


  /**
   * Opens the remark editor with the current remark and the pre-order placeholder as hint; its
   * result comes back under request code 8.
   */
  public void openOrderMarkPage() {
    Intent intent = new Intent();
    intent.setClass(this, AddOrderMarkActivity.class);
    intent.putExtra("mark", submitOrder.getRemark());
    intent.putExtra("hint", preOrderResult.remark_placehold);
    startActivityForResult(intent, 8);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_submit_order;
  }

  @Override
  protected void initData(Bundle bundle) {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // shop and preOrderResult are read before super.onCreate, so they are already set when the
    // base class's setup runs. Either may be null, and the later hooks check for that.
    setImmersiveMode(false);
    shop = (Shop) getIntent().getSerializableExtra("shop_item_info");
    preOrderResult = OrderCartManager.getInstance().getPreOrderResult();
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // With no shop or pre-order, setup was abandoned, so the menu list is not built.
    if (shop == null || preOrderResult == null) {
      return;
    }
    initMenuList();
  }

  @Override
  public void closePage() {
    finish();
  }

  @Override
  public void foodError(final int errorCode, String body) {
    // Shows the server message with a single OK button; only code 900 does more than dismiss.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(body);
    builder.setTitle(getString(R.string.notice));
    builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (errorCode == 900) {
          // clear the session and this shop's cart, then reopen the shop
          FoodClickManager.clear();
          OrderCartManager.getInstance().removeShopCart(shop.getId());
          ShopActivity.startShopDetail(SubmitOrderActivity.this, shop.getId(), 0);
          finish();
        }
      }
    });
    builder.create().show();
  }

  /**
   * Item subtotal formatted with an empty prefix, so no currency symbol appears; it is empty
   * before submitOrder exists.
   */
  @Override
  public String getTotalText() {
    if (submitOrder==null){
      return "";
    }
    return TextFormatUtils.formatDoubleWithPrefix("",submitOrder.getItemFee());
  }

  @Override
  public boolean isUsingLastOrder() {
    return usingLastOrder;
  }

  @Override
  public String getOrderRemark() {
    if (submitOrder!=null) {
      return submitOrder.getPhoneNumber();
    }
    return "";
  }

  @Override
  public void setReceiveAddress(ReceiveAddress receiveAddress) {
    this.receiveAddress = receiveAddress;
    if (receiveAddress == null && getDeliveryType() == "0") {
      this.mChooseAddress.setVisibility(View.VISIBLE);
    } else if (getDeliveryType() == "0") {
      this.mChooseAddress.setVisibility(View.GONE);
      this.mContact.setText(String.format(getString(R.string.address_contact_phone),
          GenderUtils.getText(this.receiveAddress.getGender()), this.receiveAddress.getContact_name(),
          this.receiveAddress.phone_number));

      // Unit line built from the unit_no text, then the tag, then ": " and the house number,
      // skipping each empty part. Tag "A" and house "12" give unit_no + "A: 12".
      String unitNo=getString(R.string.unit_no);
      if (!TextUtils.isEmpty(this.receiveAddress.getTag())){
        unitNo+=this.receiveAddress.getTag();
      }
      if (!TextUtils.isEmpty(this.receiveAddress.getHouse_number())) {
        unitNo+=": "+this.receiveAddress.getHouse_number();
      }

      mUnit.setText(unitNo);

      // Address line is systemRemark · address, or only the address when there is no system
      // remark.
      String addr=this.receiveAddress.systemRemark;
      if (!TextUtils.isEmpty(addr)){
        addr +=" · "+ this.receiveAddress.getAddress();
      }else {
        addr =this.receiveAddress.getAddress();
      }
      mAddress.setText(addr);

      if (TextUtils.isEmpty(this.receiveAddress.address_remark)) {
        mAddressRemark.setVisibility(View.GONE);
      } else {
        mAddressRemark.setVisibility(View.VISIBLE);
        mAddressRemark.setText(this.receiveAddress.address_remark);
      }

      // Only this branch copies the address into submitOrder; the null branch just reveals the
      // chooser.
      submitOrder.setReceiveAddress(this.receiveAddress);

      mReceiveAddressLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void showChooseAddress() {
    this.mChooseAddress.setVisibility(View.VISIBLE);
    this.mReceiveAddressLayout.setVisibility(View.GONE);
  }

  @Override
  public int getShopId() {
    return this.shop.getId();
  }

  /**
   * Returns -1 when the distance or its fee data is not yet known.
   */
  public int getDistanceValue(){
    if (distance!=null && distance.getFee_data_info()!=null){
      return distance.getFee_data_info().getDistance();
    }
    return -1;
  }

  /**
   * Returns 0 before submitOrder is created; syncPreOrder sends this as item_fee.
   */
  public float getItemFee() {
    if (submitOrder!=null){
      return submitOrder.getItemFee();
    }
    return 0.0f;
  }

  /**
   * Stores the time in the field, the label and the order, then recalculates. Pick-up syncs at
   * once; delivery with an address goes through presenter.selectAddress, and delivery without one
   * syncs with no distance.
   */
  @Override
  public void setDeliveryTime(String time) {
    this.selectedDeliveryTime = time;
    deliveryTimeText.setText(time);
    if (submitOrder!=null){
      submitOrder.setDeliveryTime(time);
    }
    if (submitOrder!=null && "1".equalsIgnoreCase(submitOrder.getDeliveryType())) {
      syncPreOrder();
    } else {
      if (receiveAddress!=null) {
        presenter.selectAddress(receiveAddress);
      }else {
        syncPreOrder();
      }
    }
  }

  /**
   * Applies a preset time only when the last order is not being reused.
   */
  @Override
  public void setDefaultDeliveryTime(String time) {
    if (usingLastOrder) {
      return;
    }
    // The field takes the value before the check, so a null or empty time is stored but skips
    // setDeliveryTime and its recalculation.
    this.selectedDeliveryTime = time;
    if (this.selectedDeliveryTime != null && !TextUtils.isEmpty(this.selectedDeliveryTime)) {
      if (submitOrder!=null){
        submitOrder.setDeliveryTime(selectedDeliveryTime);
      }
      setDeliveryTime(selectedDeliveryTime);
    }
  }

  @Override
  public String getDeliveryType() {
    return submitOrder.getDeliveryType();
  }

  /**
   * Switches the order to pick-up ("1"). It picks which pick-up styles show, swaps the address row
   * for the shop's address text, clears the time and recalculates.
   */
  public void selectPickUp() {
      submitOrder.setDeliveryType("1");
      mDeliveryTimeTitle.setText(getString(R.string.pick_up));
      selfPickStyle.setVisibility(View.VISIBLE);
      // Type 2 offers dine-in and take-away with take-away checked; 1 offers dine-in only; 0 and
      // -1 offer take-away only. Any other value changes neither button.
      switch (shop.getPickupType()){
        case 2:
          mPickUpDineIn.setVisibility(View.VISIBLE);
          mPickUpTakeAway.setVisibility(View.VISIBLE);
          mPickUpTakeAway.setChecked(true);
          findViewById(R.id.pick_up_dine_in_info).setVisibility(View.VISIBLE);
          break;
        case 1:
          mPickUpDineIn.setVisibility(View.VISIBLE);
          mPickUpDineIn.setChecked(true);
          findViewById(R.id.pick_up_dine_in_info).setVisibility(View.VISIBLE);
          break;
        case 0:
          mPickUpTakeAway.setVisibility(View.VISIBLE);
          mPickUpTakeAway.setChecked(true);
          break;
        case -1:
          mPickUpTakeAway.setVisibility(View.VISIBLE);
          mPickUpTakeAway.setChecked(true);
          break;
      }

      findViewById(R.id.self_pickup_address_layout).setVisibility(View.VISIBLE);
      String address;
      // The chooser text holds the shop address, followed on a new line by the address remark in
      // parentheses when there is one.
      if (TextUtils.isEmpty(shop.getAddrRemark())){
        address = String.format(getString(R.string.select_pickup_desc),shop.getAddr());
      }else {
        address = String.format(getString(R.string.select_pickup_desc),shop.getAddr());
        address+="\n("+shop.getAddrRemark()+")";
      }
      mChooseAddress.setText(address);

      showChooseAddress();

      submitOrder.setDeliveryTime("");
      selectedDeliveryTime = "";
      deliveryTimeText.setHint(R.string.select_time_pickup);

      showTips(preOrderResult.tip_pickup);
      // Because the type is already "1", setDeliveryTime with the empty time goes straight to
      // syncPreOrder.
      setDeliveryTime(selectedDeliveryTime);
  }

  /**
   * Switches to delivery ("0") and hides the pick-up rows. It then either restores the last
   * order's time or clears the time and recalculates.
   */
  public void selectDelivery() {
    submitOrder.setDeliveryType("0");
    mDeliveryTimeTitle.setText(getString(R.string.delivery_time));
    selfPickStyle.setVisibility(View.GONE);
    findViewById(R.id.self_pickup_address_layout).setVisibility(View.GONE);

    if (usingLastOrder) {
      setDeliveryTime(preOrderResult.last_order.delivery_time);
    }else {
      submitOrder.setDeliveryTime("");
      selectedDeliveryTime = "";
      deliveryTimeText.setHint(R.string.select_time_delivery);
      setDeliveryTime(selectedDeliveryTime);
      // A third-party delivery shop also drops the distance and the address, so they must be
      // chosen again.
      if ( (isThirdPartyDelivery())) {
        distance = null;
        submitOrder.setDistance(null);
        setReceiveAddress(null);
      }
    }

    mChooseAddress.setText(getString(R.string.select_address));
    // Redisplays whatever address is left; after the third-party reset above, the field is null.
    setReceiveAddress(receiveAddress);
    showTips(preOrderResult.tip_delivery);
  }

  /**
   * Only the OK button acts: it calls presenter.applyLastOrder(true) and then closes the dialog.
   */
  @Override
  public void showMessageDialog(final String tips) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(tips);
    builder.setTitle(getString(R.string.notice));
    builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        presenter.applyLastOrder(true);
        dialog.dismiss();
      }
    });
    builder.create().show();
  }

  @Override
  public void onCalcResult(OrderCalc orderCalc) {
    if (submitOrder!=null) {
      submitOrder.setOrderCalc(orderCalc);

      if (orderCalc!=null){
        // The full-reduction amount is kept so the next syncPreOrder sends it back as
        // off_discount.
        fullOff=orderCalc.fullOff;

        // The calc may carry new delivery-fee data, which then replaces the stored distance in
        // both the field and the order.
        if (orderCalc.isReplaceDeliveryFee) {
          setDistance(orderCalc.deliveryFeeInfo);
        }

        if (orderCalc.coupon_ret!=null) {
          submitOrder.setPlatformCoupon(orderCalc.coupon_ret);
          couponCount = orderCalc.couponCount;
        }
        // On the first result couponCount is still -1, so setCouponCount resets the row. Later
        // results only redraw a positive couponFee unless isClearCoupon asks for a reset, and that
        // reset also drops a coupon just taken from coupon_ret.
        if (orderCalc.isClearCoupon || couponCount==-1) {
          setCouponCount(orderCalc.couponCount);
        }else {
          if (orderCalc.couponFee > 0) {
            deliveryCouponText.setVisibility(View.VISIBLE);
            mCouponTip.setVisibility(View.INVISIBLE);
            deliveryCouponText.setText("- " + TextFormatUtils.formatDoubleWithPrefix(submitOrder.currencySymbol, orderCalc.couponFee));
          }
        }
        if (orderCalc.merchant_coupon_ret!=null) {
          submitOrder.setMerchantCoupon(orderCalc.merchant_coupon_ret);
          merchantCouponCount = orderCalc.merchantCouponCount;
        }
        if (orderCalc.isClearMerchantCoupon||merchantCouponCount==-1) {
          resetMerchantCoupon(orderCalc.merchantCouponCount);
        }else {
          if (orderCalc.merchantCouponFee > 0) {
            couponShopText.setVisibility(View.VISIBLE);
            mCouponShopTip.setVisibility(View.INVISIBLE);
            couponShopText.setText("- " + TextFormatUtils.formatDoubleWithPrefix(submitOrder.currencySymbol, orderCalc.merchantCouponFee));
          }
        }

        // The VAT row shows only when the total VAT is positive.
        if (orderCalc.tatalVatFee>0) {
          vatLayout.setVisibility(View.VISIBLE);
          vatValue.setText(TextFormatUtils.formatDoubleWithPrefix(submitOrder.currencySymbol, orderCalc.tatalVatFee));
        }else {
          vatLayout.setVisibility(View.GONE);
        }

        if (orderCalc.fullOff > 0) {
          mFullDownLayout.setVisibility(View.VISIBLE);
          mFullDownText.setText("- " + TextFormatUtils.formatDoubleWithPrefix(submitOrder.currencySymbol, orderCalc.fullOff));
        } else {
          mFullDownLayout.setVisibility(View.GONE);
        }

        // addValue is shown as text. A leading "-" marks a reduction and is coloured green;
        // anything else uses the secondary text colour.
        if (!TextUtils.isEmpty(orderCalc.addValue)) {
          addFee.setVisibility(View.VISIBLE);
          addFeeTitle.setText(orderCalc.addTitle);
          addFeeValue.setText(orderCalc.addValue);
          if (orderCalc.addValue.startsWith("-")) {
            addFeeValue.setTextColor(getColor(R.color.colorGreen));
          } else {
            addFeeValue.setTextColor(getColor(R.color.text_Secondary));
          }
        } else {
          addFee.setVisibility(View.GONE);
        }
      }
    }
    // Runs for a null calc too, so the fee rows and totals follow the current SubmitOrderV2.
    refreshFeeDisplay();
  }

  @Override
  public void onPreOrderChanged() {
    syncPreOrder();
  }

  /**
   * Starts from the cart's body for this shop; with no body there is nothing to price and no
   * request is sent. The body is then filled from the delivery type, fees, distance (-1 when
   * unknown), coupons, the shop's discount settings and the time before going to
   * presenter.loadOrderCalc.
   */
  private void syncPreOrder(){
    PreOrderBody preOrderBody = OrderCartManager.getInstance().buildPreOrderBody(getShopId());
    if (preOrderBody == null) {
      return;
    }

    preOrderBody.delivery_type = getDeliveryType();
    preOrderBody.item_fee = getItemFee();
    preOrderBody.distance = getDistanceValue();
    // Address id, location, delivery fee and phone are only sent once an address is chosen.
    if (receiveAddress != null ) {
      preOrderBody.address_id = receiveAddress.getId();
      preOrderBody.address_location = receiveAddress.getLocation();
      preOrderBody.delivery_fee = submitOrder.getDeliveryFee();
      preOrderBody.phone_number = receiveAddress.phone_number;
    }
    preOrderBody.coupon = submitOrder.getPlatformCoupon();
    preOrderBody.merchant_coupon = submitOrder.getMerchantCoupon();
    // The GST flag is sent as 1 or 0 from the shop's VAT setting. The shop's delivery and order
    // discount settings pass through unchanged.
    preOrderBody.shop_is_registered_for_gst=shop.getIs_vat_included() ? 1:0;
    preOrderBody.delivery_fee_discount = shop.getDeliveryFeeDiscount();
    preOrderBody.delivery_fee_discount_type = shop.getDeliveryFeeDiscountType();
    preOrderBody.delivery_fee_discount_condition = shop.getDeliveryFeeDiscountCondition();
    preOrderBody.shop_order_fee_discount = shop.getShopOrderFeeDiscount();
    preOrderBody.off_discount = fullOff;
    preOrderBody.delivery_time = selectedDeliveryTime;
    preOrderBody.is_auto_calc_coupon = autoCalcCoupon;
    preOrderBody.is_auto_calc_merchant_coupon = autoCalcMerchantCoupon;

    presenter.loadOrderCalc(preOrderBody);
  }

  @Override
  public void resetAddress() {
    showChooseAddress();
    setReceiveAddress(null);
    syncPreOrder();
  }

  /**
   * Whether the shop uses third-party delivery.
   */
  @Override
  public boolean isThirdPartyDelivery(){
    if (shop == null) {
      return false;
    }
    return shop.is_third_delivery_fee;
  }

  private void setDistance(Distance deliveryFeeInfo) {
    this.distance=deliveryFeeInfo;
    this.submitOrder.setDistance(distance);
  }

  /**
   * Null results are ignored, keeping the last known distance; a real one is stored in both places
   * and triggers a recalculation.
   */
  @Override
  public void onDistanceLoaded(Distance distance) {
    if (distance == null) {
      return;
    }
    this.distance = distance;
    submitOrder.setDistance(distance);
    syncPreOrder();
  }

  /**
   * get SubmitOrder
   */
  @Override
  public SubmitOrderV2 getSubmitOrder() {
    // A delivery order needs an address and fee data. Each gap shows a toast and returns null
    // instead of the order.
    if (submitOrder.getDeliveryType().equals("0")) {
      if (receiveAddress == null) {
        ToastHelper.showToastIfNotEmpty(this, getString(R.string.no_choose_address), 2);
        return null;
      }
      if (distance==null|| distance.getFee_data_info()==null){
        ToastHelper.showToastIfNotEmpty(this, getString(R.string.delivery_error), 4);
        return null;
      }
      submitOrder.setAddressId(receiveAddress.getId());
    }
    // The time and the phone from CustomerPrefs are written on every call, so the returned order
    // carries the latest values.
    submitOrder.setDeliveryTime(selectedDeliveryTime);
    String phoneNumber = CustomerPrefs.getString2(this, "phone_number");
    submitOrder.setPhoneNumber(phoneNumber);
    return submitOrder;
  }

  @Override
  public int getPaymentType() {
    return this.shop.getPaymentInfo().getPayment_type();
  }

  @Override
  public void showTips(String tips) {
    if (TextUtils.isEmpty(tips)) {
      activitySubmitOrderTips.setVisibility(View.GONE);
    } else {
      activitySubmitOrderTips.setText(tips);
      activitySubmitOrderTips.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void showTimePicker(List<String> categoryList, ArrayList<ArrayList<String>> descList) {
    // Only one picker is kept: a showing one is closed before the new one is built.
    if (pickerView != null && pickerView.isShowing()) {
      pickerView.dismiss();
    }
    OptionsPickerBuilder builder = new OptionsPickerBuilder(SubmitOrderActivity.this,
        new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // The presenter turns the two wheel indexes into text. The field is assigned before the
        // empty check, so an empty result clears it and skips the rest.
        SubmitOrderActivity.this.selectedDeliveryTime =
            presenter.getDeliveryTimeText(options1, options2);

        if (TextUtils.isEmpty(SubmitOrderActivity.this.selectedDeliveryTime)) {
          return;
        }

        if (SubmitOrderActivity.this.isThirdPartyDelivery()){
          if ( submitOrder.getDeliveryType()=="0" && submitOrder.getReceiveAddress()!=null) {
            setReceiveAddress(null);
            showChooseAddress();
            distance=null;
            submitOrder.setDistance(null);
          }
        }

        SubmitOrderActivity.this.setDeliveryTime(selectedDeliveryTime);

        if (submitOrder != null) {
          submitOrder.setDeliveryTime(selectedDeliveryTime);
        }
      }
    });
    builder.setSubmitColor(Color.BLACK);
    builder.setTextColorCenter(Color.BLACK);
    builder.setContentTextSize(16);
    pickerView = builder.build();
    pickerView.setPicker(categoryList, descList);
    pickerView.show();
  }

  @Override
  protected void initToolbar(Bundle savedInstanceState) {
    toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
    // finish() does not stop the rest of setup, so later hooks return early when the shop or
    // pre-order is missing.
    if (this.shop==null || this.preOrderResult==null) {
      ToastHelper.showToastIfNotEmpty(this, getString(R.string.shop_null), 0);
      finish();
    }
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    if (shop == null || preOrderResult == null) {
      return;
    }
    initStatusBar();
    // The presenter is created here with this activity as both context and view; listeners below
    // and in initListeners call into it.
    presenter=new SubmitOrderPresenter(this,this);
    priceAdapter=new SubmitPriceAdapter(R.layout.item_submit_price, shop.currencySymbol);
    priceAdapter.bindToRecyclerView(priceRecycler);
    priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SubmitPriceAdapter.PriceItem item= priceAdapter.getItem(position);
        // Rows without a subtitle do nothing when tapped.
        if (!TextUtils.isEmpty(item.subtitle)) {
          showPriceDetail(item.title, item.subtitle);
        }
      }
    });

    priceAdapter.setDeliveryTipListener(new SubmitPriceAdapter.DeliveryTipListener() {
      @Override
      public void onTipItemSelected(OrderCalc.OrderFeeTipItem item, String key, boolean isChange) {
        // A selected tip is added to the order under its key, and deselecting removes that key.
        if (isChange) {
          submitOrder.addDeliveryTip(new SubmitOrderV2.DeliveryTip(key, item.value, item.type));
        } else {
          submitOrder.removeDeliveryTip(key);
        }
      }

      @Override
      public void onDeliveryFeeChanged(float oldFee, float newFee) {
        // Adjusts the shown total locally without a recalculation. A total of 20.00 with a tip
        // changed from 1.00 to 2.50 shows 21.50, until the next refreshFeeDisplay replaces it.
        totalFee = totalFee-oldFee+newFee;
        mTotalFeeText.setText(TextFormatUtils.formatDoubleWithPrefix(submitOrder.currencySymbol,totalFee));
        shopCartPrice.setText(TextFormatUtils.formatDoubleWithPrefix(submitOrder.currencySymbol,totalFee));
      }

      @Override
      public void onCustomizeTipClick(TipOptionAdapter tipOptionAdapter, int tipIndex) {
        showTipFeeEditor(tipOptionAdapter, tipIndex);
      }
    });
    TipOptionAdapter.resetCache();
  }

  /**
   * Custom tip entry. The dialog limits input to the item's min and max. On confirm, the item is
   * marked as typed in, its value and fee are set, the adapter records the last fee, and the row's
   * edit view is clicked in code so the adapter handles it like a tap.
   */
  private void showTipFeeEditor(TipOptionAdapter tipOptionAdapter, int tipIndex) {
    OrderCalc.OrderFeeTipItem item=tipOptionAdapter.getItem(tipIndex);
    OrderTipFeeEditDialog dialog=new OrderTipFeeEditDialog(shop.currencySymbol);
    dialog.setFeeRange(item.min, item.max);
    dialog.setOnTipFeeConfirmListener(new OrderTipFeeEditDialog.OnTipFeeConfirmListener() {
      @Override
      public void onConfirm(float tipFee) {
        item.isInput =true;
        item.value=tipFee;
        item.fee=tipFee;
        tipOptionAdapter.setLastFee(tipFee);
        tipOptionAdapter.getViewByPosition(tipIndex, R.id.delivery_tip_edit).callOnClick();
      }
    });
    dialog.show(getSupportFragmentManager(),"tip");
  }

  @Override
  protected void initListeners() {
    if (shop == null || preOrderResult == null) {
      return;
    }
    // submitOrder is created here, before any listener or initDeliveryType writes to it.
    this.submitOrder=new SubmitOrderV2(this,shop.getId(),null,shop.currencySymbol);
    this.mOrderDeliveryGroup
        .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // The checked id decides the branch: the delivery button runs selectDelivery and any other
        // id runs selectPickUp.
        if (radioGroup.getCheckedRadioButtonId() ==
            R.id.delivery_type_group) {
          SubmitOrderActivity.this.selectDelivery();
        } else {
          SubmitOrderActivity.this.selectPickUp();
        }
      }
    });

    this.selfPickStyleGroup
        .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Take-away is pick-up style 0 and any other choice is 1. Each change reloads the
        // available times.
        if (id == R.id.pick_up_take_away) {
          submitOrder.setPickupStyle(0);
        } else {
          submitOrder.setPickupStyle(1);
        }
        presenter.loadDeliveryTimes();
      }
    });

    mPaymentText.setText(this.shop.getPaymentInfo().getPayment_type_name());
    // The pick-up contact shows the phone number stored in CustomerPrefs.
    mSelfContact.setText(CustomerPrefs.getString2(this, "phone_number"));
    initDeliveryType();
    showTips(preOrderResult.tip_delivery);
    setHelpUrl(preOrderResult.help_url);
    setRemarkHint(preOrderResult.remark_placehold_simple);
    // Address choice: the last order's address first; otherwise the location manager's selected
    // address if its id is not -1 and it is verified; otherwise none.
    if (hasLastOrderAddress()){
      receiveAddress = preOrderResult.last_order.addr;
    }
    if (receiveAddress == null) {
      if (CusLocationManager.getInstance().getSelectedAddress() == null ||
          CusLocationManager.getInstance().getSelectedAddress().getId() == -1) {
        receiveAddress = null;
      } else {
        receiveAddress = CusLocationManager.getInstance().getSelectedAddress();
        if (receiveAddress!=null && !receiveAddress.is_verified) {
          receiveAddress=null;
        }
      }
    }
    // A last order with a saved time reuses that time; in every other case the times are loaded
    // from the presenter.
    if (hasLastOrderAddress()) {
      if (TextUtils.isEmpty( preOrderResult.last_order.delivery_time)) {
        presenter.loadDeliveryTimes();
      }else {
        setDefaultDeliveryTime(preOrderResult.last_order.delivery_time);
      }
    } else {
      presenter.loadDeliveryTimes();
    }
  }

  /**
   * An empty placeholder falls back to the plain remark string; otherwise the placeholder is
   * parsed as HTML.
   */
  private void setRemarkHint(String tip) {
    if (TextUtils.isEmpty(tip)){
      mOrderMark.setHint(getString(R.string.remark));
    }else {
      mOrderMark
          .setHint(HtmlUtils.fromHtml(tip));
    }
  }

  /**
   * Routes results by request code. Codes 2, 4 and 16 check for a null intent themselves, and 8
   * only applies on RESULT_OK.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode== 2) {
      handleAddressResult(data);
    }else if (requestCode== 4) {
      handleCouponResult(data);
    }else if (requestCode== 16) {
      handleMerchantCouponResult(data);
    }else if (requestCode== 8) {
      if (resultCode == RESULT_OK) {
        String tag=data.getStringExtra(AddOrderMarkActivity.MARK_EXTRA_KEY);

        // An empty remark clears both the label and the order's remark.
        if (TextUtils.isEmpty(tag)) {
          mOrderMark.setText("");
          submitOrder.setRemark("");
        } else {
          mOrderMark.setText(tag);
          submitOrder.setRemark(tag);
        }
      }
    }
  }

  /**
   * For pick-up, the presenter shows the shop's address. For delivery, the address picker opens
   * for this shop with the current address id (0 when none is chosen), and its result comes back
   * under code 2.
   */
  private void openAddressPage() {
    if (submitOrder.getDeliveryType().equals("1") && shop!=null) {
      presenter.openShopAddress(shop);
    }else {
      Bundle bundle = new Bundle();
      bundle.putInt("data", shop.getId());
      bundle.putInt("id", receiveAddress ==null?0: receiveAddress.id);
      SimpleBackNavigator.startSimpleBackForResultWithRedirect(this, 2, SimpleBackPage.ADDRESS_FOR_SHOP, bundle,
          getString(R.string.select_address), null);
    }
  }
  /**
   * Passes the order context to the coupon list; each value is written under both the
   * CouponFragment key and the CouponArgs key.
   */
  private void openCouponPage(boolean isMerchant) {
    Bundle bundle = new Bundle();
    bundle.putInt(CouponFragment.SHOP_ID_KEY, shop.getId());
    bundle.putInt(CouponArgs.SHOP_ID,shop.getId());
    bundle.putString(CouponFragment.ORDER_FEE_KEY, "" + submitOrder.getItemFee());
    bundle.putString(CouponArgs.PRICE, "" +submitOrder.getItemFee());
    bundle.putString(CouponFragment.DELIVERY_TYPE_KEY, submitOrder.getDeliveryType());
    bundle.putString(CouponArgs.ORDER_TYPE, submitOrder.getDeliveryType());

    // "last" carries the id of the coupon of the requested kind that is already applied, and is
    // left out when there is none.
    Coupon coupon = submitOrder.getPlatformCoupon();
    if (isMerchant) {
      coupon = submitOrder.getMerchantCoupon();
    }
    if (coupon!=null) {
      bundle.putInt("last", coupon.getId());
    }

    // Distance and address details are sent only once fee data exists. An address chosen before
    // any fee data sends none of them.
    if (distance!=null && distance.getFee_data_info() != null) {
      bundle.putInt(CouponFragment.DELIVERY_DISTANCE_KEY, distance.getFee_data_info().getDistance());
      bundle.putInt(CouponArgs.DISTANCE, distance.getFee_data_info().getDistance());

      if (receiveAddress!=null) {
        bundle.putInt(CouponArgs.ADDRESS_ID, receiveAddress.getId());
        bundle.putString(CouponArgs.PHONE, receiveAddress.getPhone_number());
        bundle.putString(CouponArgs.LOCATION, receiveAddress.getLocation());
      }
    }
    bundle.putString(CouponArgs.DELIVERY_TIME, selectedDeliveryTime);

    // Merchant coupons come back under 16 and platform coupons under 4, matching onActivityResult.
    if (isMerchant) {

      SimpleBackNavigator.startSimpleBackForResult(SubmitOrderActivity.this, 16,
          SimpleBackPage.UI_SHOW_Merchant_Coupon, bundle);
    } else {
      SimpleBackNavigator.startSimpleBackForResult(this, 4, SimpleBackPage.UI_SHOW_Platform_Coupon, bundle);
    }
  }
}
