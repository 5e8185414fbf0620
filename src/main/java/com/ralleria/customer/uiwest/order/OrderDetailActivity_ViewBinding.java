/*
 * Looks up every view the order detail screen needs, writes the views into the activity's fields,
 * and gives the tappable ones a debounced listener that calls onActionClick with the clicked view.
 * The constructor does all of this in one pass and fails fast: a missing view, or a view of the
 * wrong type, throws IllegalStateException naming the field. Every view that got a listener is
 * also kept in a private field, so unbind can detach the listeners and drop the references.
 * Construction has to come before unbind, and unbind may run only once.
 */
package com.ralleria.customer.uiwest.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

import easi.customer.statelayout.StateLayout;

/**
 * Binds the order detail screen's views to its fields and routes the action views to
 * onActionClick.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings are already gone,
   * which is how a second unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * This field and those below hold every view that received a listener, including five views the
   * activity has no field for, so unbind can reach them all.
   */
  private View viewOrderNumber;
  private View viewTvBack;
  private View viewIvMessage;
  private View viewOrderStatus;
  private View viewShopName;
  private View viewTxtStore;
  private View viewShopRush;
  private View viewRateAdd;
  private View viewRateModifyShop;
  private View viewRateModifyCourier;
  private View viewOrderStatusDesc;
  private View viewCallShop;
  private View viewCallCourier;
  private View viewDeliveryRush;
  private View viewRefresh;
  private View viewMNavigationView;
  private View viewTvDetailHelp;
  private View viewQaBt1;
  private View viewQaBt2;
  private View viewQaBt3;
  private View viewTvFoodsFold;
  private View viewLlOpenFeeDetails;

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step; the quoted text only labels
    // the error if either step fails.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.detailHeader1 = Utils.findRequiredViewAsType(source, R.id.detail_header1, "field 'detailHeader1'", ViewGroup.class);
    // Views that get a listener are found untyped first, so the same reference can go to the
    // activity field, the private field and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refreshView' and method 'onActionClick'");
    target.refreshView = view;
    viewRefresh = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // post; the flag is shared by all such listeners, so a quick second tap on any bound view is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every action view calls this same method, so onActionClick must tell the views apart by
        // the clicked view's id.
        target.onActionClick(p0);
      }
    });
    // Views that are only shown or hidden stay plain View, so no cast is needed.
    target.headerLayout = Utils.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.qaLayout = Utils.findRequiredView(source, R.id.qa_layout, "field 'qaLayout'");
    target.qaLayoutContent = Utils.findRequiredView(source, R.id.qa_layout_content, "field 'qaLayoutContent'");
    target.qaLayoutThanks = Utils.findRequiredView(source, R.id.qa_layout_thanks, "field 'qaLayoutThanks'");
    target.qaTitle = Utils.findRequiredViewAsType(source, R.id.qa_title, "field 'qaTitle'", TextView.class);
    target.qaContentTitle = Utils.findRequiredViewAsType(source, R.id.qa_content_title, "field 'qaContentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qa_bt_1, "field 'qaBt1' and method 'onActionClick'");
    // castView turns the view already found into a TextView; a widget of a different type throws
    // IllegalStateException with this field name.
    target.qaBt1 = Utils.castView(view, R.id.qa_bt_1, "field 'qaBt1'", TextView.class);
    viewQaBt1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // Each qa button is kept in its own private field, because unbind clears their listeners one
    // by one.
    view = Utils.findRequiredView(source, R.id.qa_bt_2, "field 'qaBt2' and method 'onActionClick'");
    target.qaBt2 = Utils.castView(view, R.id.qa_bt_2, "field 'qaBt2'", TextView.class);
    viewQaBt2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qa_bt_3, "field 'qaBt3' and method 'onActionClick'");
    target.qaBt3 = Utils.castView(view, R.id.qa_bt_3, "field 'qaBt3'", TextView.class);
    viewQaBt3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    target.qaThanks = Utils.findRequiredViewAsType(source, R.id.qa_thanks, "field 'qaThanks'", TextView.class);
    target.rateLayout = Utils.findRequiredView(source, R.id.rate_layout, "field 'rateLayout'");
    // rateAdd is stored as a plain View, so the field accepts whatever widget type the layout uses
    // for it.
    view = Utils.findRequiredView(source, R.id.rate_add, "field 'rateAdd' and method 'onActionClick'");
    target.rateAdd = view;
    viewRateAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // rate_courier and rate_shop get no listener here; taps reach onActionClick only through their
    // modify views.
    target.rateCourier = Utils.findRequiredView(source, R.id.rate_courier, "field 'rateCourier'");
    target.rateEmoji = Utils.findRequiredViewAsType(source, R.id.rate_emoji, "field 'rateEmoji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rate_modify_courier, "field 'rateModifyCourier' and method 'onActionClick'");
    target.rateModifyCourier = view;
    viewRateModifyCourier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    target.rateShop = Utils.findRequiredView(source, R.id.rate_shop, "field 'rateShop'");
    // The RatingBar type of rate_star is checked here, so a layout that uses another widget fails
    // when binding, not later.
    target.rateStar = Utils.findRequiredViewAsType(source, R.id.rate_star, "field 'rateStar'", RatingBar.class);
    target.rateStarDesc = Utils.findRequiredViewAsType(source, R.id.rate_star_desc, "field 'rateStarDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rate_modify_shop, "field 'rateModifyShop' and method 'onActionClick'");
    target.rateModifyShop = view;
    viewRateModifyShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    target.shopGroup = Utils.findRequiredView(source, R.id.shop_group, "field 'shopGroup'");
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_image, "field 'shopImage'", ImageView.class);
    // The shop name is both shown text and an action view, so it is cast to TextView and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.shop_name, "field 'shopName' and method 'onActionClick'");
    target.shopName = Utils.castView(view, R.id.shop_name, "field 'shopName'", TextView.class);
    viewShopName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // shop_rush and, below, delivery_rush are separate action views, each cast to TextView; both
    // end in onActionClick, so only their ids tell them apart.
    view = Utils.findRequiredView(source, R.id.shop_rush, "field 'shopRush' and method 'onActionClick'");
    target.shopRush = Utils.castView(view, R.id.shop_rush, "field 'shopRush'", TextView.class);
    viewShopRush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // The remaining shop and deliver views show data only and get no listener.
    target.shopStar = Utils.findRequiredViewAsType(source, R.id.shop_star, "field 'shopStar'", RatingBar.class);
    target.shopScore = Utils.findRequiredViewAsType(source, R.id.shop_score, "field 'shopScore'", TextView.class);
    target.deliverState = Utils.findRequiredViewAsType(source, R.id.deliver_state, "field 'deliverState'", TextView.class);
    target.deliverTypeImg = Utils.findRequiredViewAsType(source, R.id.deliver_type_img, "field 'deliverTypeImg'", ImageView.class);
    target.deliverGroup = Utils.findRequiredView(source, R.id.deliver_group, "field 'deliverGroup'");
    target.deliverImg = Utils.findRequiredViewAsType(source, R.id.deliver_img, "field 'deliverImg'", ImageView.class);
    target.deliverName = Utils.findRequiredViewAsType(source, R.id.deliver_name, "field 'deliverName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delivery_rush, "field 'deliveryRush' and method 'onActionClick'");
    target.deliveryRush = Utils.castView(view, R.id.delivery_rush, "field 'deliveryRush'", TextView.class);
    viewDeliveryRush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    target.groupTip = Utils.findRequiredView(source, R.id.group_tip, "field 'groupTip'");
    // The status line and its description below are both tappable, and both route to
    // onActionClick.
    view = Utils.findRequiredView(source, R.id.order_status, "field 'mOrderStatus' and method 'onActionClick'");
    target.mOrderStatus = Utils.castView(view, R.id.order_status, "field 'mOrderStatus'", TextView.class);
    viewOrderStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_status_desc, "field 'mOrderStatusDesc' and method 'onActionClick'");
    target.mOrderStatusDesc = Utils.castView(view, R.id.order_status_desc, "field 'mOrderStatusDesc'", TextView.class);
    viewOrderStatusDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // mOrderTime is bound to R.id.order_time as a ProgressBar; the order time text is a different
    // field, orderTime, bound to R.id.order_time_order further down.
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", ProgressBar.class);
    target.orderDeliverTitle = Utils.findRequiredViewAsType(source, R.id.order_deliver_title, "field 'orderDeliverTitle'", TextView.class);
    target.orderDeliverTime = Utils.findRequiredViewAsType(source, R.id.order_deliver_time, "field 'orderDeliverTime'", TextView.class);
    target.orderDeliverAddress = Utils.findRequiredViewAsType(source, R.id.order_deliver_address, "field 'orderDeliverAddress'", TextView.class);
    target.orderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'orderRemark'", TextView.class);
    target.llOrderRemark = Utils.findRequiredViewAsType(source, R.id.ll_order_remark, "field 'llOrderRemark'", LinearLayout.class);
    target.tvAllGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_allGoods_count, "field 'tvAllGoodsCount'", TextView.class);
    // Cast to TextView and given a listener, so the activity can both set its text and receive its
    // taps.
    view = Utils.findRequiredView(source, R.id.tv_foods_fold, "field 'tvFoodsFold' and method 'onActionClick'");
    target.tvFoodsFold = Utils.castView(view, R.id.tv_foods_fold, "field 'tvFoodsFold'", TextView.class);
    viewTvFoodsFold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    target.tvGoodsTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_prices, "field 'tvGoodsTotalPrices'", TextView.class);
    // The order number is tappable; its view goes both to orderNumber and to viewOrderNumber,
    // which unbind clears first.
    view = Utils.findRequiredView(source, R.id.order_number, "field 'orderNumber' and method 'onActionClick'");
    target.orderNumber = Utils.castView(view, R.id.order_number, "field 'orderNumber'", TextView.class);
    viewOrderNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    target.orderPayType = Utils.findRequiredViewAsType(source, R.id.order_payType, "field 'orderPayType'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time_order, "field 'orderTime'", TextView.class);
    target.topTag = Utils.findRequiredView(source, R.id.d_topTag, "field 'topTag'");
    target.topGap = Utils.findRequiredView(source, R.id.topGap, "field 'topGap'");
    // Typed as NestedScrollView, so the activity can call its scroll methods directly.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The field is named tvHelp while the id is tv_detail_help; onActionClick sees only the id.
    view = Utils.findRequiredView(source, R.id.tv_detail_help, "field 'tvHelp' and method 'onActionClick'");
    target.tvHelp = Utils.castView(view, R.id.tv_detail_help, "field 'tvHelp'", TextView.class);
    viewTvDetailHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    target.ivDiv = Utils.findRequiredViewAsType(source, R.id.iv_div, "field 'ivDiv'", ImageView.class);
    target.llFullReduction = Utils.findRequiredViewAsType(source, R.id.ll_full_reduction, "field 'llFullReduction'", LinearLayout.class);
    target.tvFullReduction = Utils.findRequiredViewAsType(source, R.id.tv_full_reduction, "field 'tvFullReduction'", TextView.class);
    target.llMerchantOffers = Utils.findRequiredViewAsType(source, R.id.ll_merchant_offers, "field 'llMerchantOffers'", LinearLayout.class);
    target.tvMerchantOffers = Utils.findRequiredViewAsType(source, R.id.tv_merchant_offers, "field 'tvMerchantOffers'", TextView.class);
    // Cast to LinearLayout, not TextView: the whole row is the tap target.
    view = Utils.findRequiredView(source, R.id.ll_openFeeDetails, "field 'llOpenFeeDetails' and method 'onActionClick'");
    target.llOpenFeeDetails = Utils.castView(view, R.id.ll_openFeeDetails, "field 'llOpenFeeDetails'", LinearLayout.class);
    viewLlOpenFeeDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    target.llUtensils = Utils.findRequiredViewAsType(source, R.id.ll_utensils, "field 'llUtensils'", LinearLayout.class);
    target.tvUtensils = Utils.findRequiredViewAsType(source, R.id.tv_utensils, "field 'tvUtensils'", TextView.class);
    // No adapter or layout manager is set on priceList or foodList here; binding only assigns the
    // views.
    target.priceList = Utils.findRequiredViewAsType(source, R.id.priceList, "field 'priceList'", RecyclerView.class);
    target.tvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_total_prices, "field 'tvTotalPrices'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    // Kept as a plain View; like rateAdd, it is both stored on the activity and tappable.
    view = Utils.findRequiredView(source, R.id.mNavigationView, "field 'navigationView' and method 'onActionClick'");
    target.navigationView = view;
    viewMNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    target.tv_order_detail_order = Utils.findRequiredViewAsType(source, R.id.orderDetail_order, "field 'tv_order_detail_order'", TextView.class);
    target.foodList = Utils.findRequiredViewAsType(source, R.id.foodList, "field 'foodList'", RecyclerView.class);
    // totalFee reads R.id.shop_total_fee, while tvTotalPrices above reads R.id.tv_total_prices;
    // they are separate views.
    target.totalFee = Utils.findRequiredViewAsType(source, R.id.shop_total_fee, "field 'totalFee'", TextView.class);
    target.llDeliveryFee = Utils.findRequiredViewAsType(source, R.id.ll_delivery_fee, "field 'llDeliveryFee'", LinearLayout.class);
    target.llDeliveryFeeDistance = Utils.findRequiredViewAsType(source, R.id.ll_delivery_fee_distance, "field 'llDeliveryFeeDistance'", LinearLayout.class);
    target.llDeliveryFeeAdjust = Utils.findRequiredViewAsType(source, R.id.ll_delivery_fee_adjust, "field 'llDeliveryFeeAdjust'", LinearLayout.class);
    target.tvDeliveryFeeDistance = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee_distance, "field 'tvDeliveryFeeDistance'", TextView.class);
    target.tvDeliveryFeeAdjust = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee_adjust, "field 'tvDeliveryFeeAdjust'", TextView.class);
    // Each fee and offer row is bound as a LinearLayout and its amount separately as a TextView.
    target.llPayFees = Utils.findRequiredViewAsType(source, R.id.ll_pay_fees, "field 'llPayFees'", LinearLayout.class);
    target.llPlatformOffers = Utils.findRequiredViewAsType(source, R.id.ll_platform_offers, "field 'llPlatformOffers'", LinearLayout.class);
    target.tvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee, "field 'tvDeliveryFee'", TextView.class);
    target.tvPayFees = Utils.findRequiredViewAsType(source, R.id.tv_pay_fees, "field 'tvPayFees'", TextView.class);
    target.tvPlatformOffers = Utils.findRequiredViewAsType(source, R.id.tv_platform_offers, "field 'tvPlatformOffers'", TextView.class);
    // From here on the views have no activity field: only the private field and the listener hold
    // them, and the required lookup still fails fast if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onActionClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // iv_message, like tv_back, is bound only for its click; the activity cannot change it through
    // a field.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onActionClick'");
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_store, "method 'onActionClick'");
    viewTxtStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // call_shop and call_courier get listeners only; onActionClick receives them by their ids.
    view = Utils.findRequiredView(source, R.id.call_shop, "method 'onActionClick'");
    viewCallShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // Last lookup; if any earlier one threw, no listener after that point was set and this object
    // is never returned.
    view = Utils.findRequiredView(source, R.id.call_courier, "method 'onActionClick'");
    viewCallCourier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for the clearing below after the field has been
    // nulled.
    OrderDetailActivity target = this.target;
    // Calling unbind a second time throws here, before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the guard above catches a repeated call even if the clearing
    // below throws.
    this.target = null;

    // Every field the constructor wrote is reset to null, so the activity no longer holds views
    // from this layout.
    target.stateLayout = null;
    target.detailHeader1 = null;
    target.refreshView = null;
    target.headerLayout = null;
    // The qa, rate, shop and deliver views are cleared in the same order in which they were bound.
    target.qaLayout = null;
    target.qaLayoutContent = null;
    target.qaLayoutThanks = null;
    target.qaTitle = null;
    target.qaContentTitle = null;
    target.qaBt1 = null;
    target.qaBt2 = null;
    target.qaBt3 = null;
    target.qaThanks = null;
    target.rateLayout = null;
    target.rateAdd = null;
    target.rateCourier = null;
    target.rateEmoji = null;
    target.rateModifyCourier = null;
    target.rateShop = null;
    target.rateStar = null;
    target.rateStarDesc = null;
    target.rateModifyShop = null;
    target.shopGroup = null;
    target.shopImage = null;
    target.shopName = null;
    target.shopRush = null;
    target.shopStar = null;
    target.shopScore = null;
    target.deliverState = null;
    target.deliverTypeImg = null;
    target.deliverGroup = null;
    target.deliverImg = null;
    target.deliverName = null;
    target.deliveryRush = null;
    target.groupTip = null;
    target.mOrderStatus = null;
    target.mOrderStatusDesc = null;
    target.mOrderTime = null;
    target.orderDeliverTitle = null;
    target.orderDeliverTime = null;
    target.orderDeliverAddress = null;
    target.orderRemark = null;
    target.llOrderRemark = null;
    target.tvAllGoodsCount = null;
    target.tvFoodsFold = null;
    target.tvGoodsTotalPrices = null;
    target.orderNumber = null;
    target.orderPayType = null;
    target.orderTime = null;
    target.topTag = null;
    target.topGap = null;
    target.scrollView = null;
    target.tvHelp = null;
    target.ivDiv = null;
    target.llFullReduction = null;
    target.tvFullReduction = null;
    target.llMerchantOffers = null;
    target.tvMerchantOffers = null;
    target.llOpenFeeDetails = null;
    target.llUtensils = null;
    target.tvUtensils = null;
    target.priceList = null;
    target.tvTotalPrices = null;
    target.llTotal = null;
    target.navigationView = null;
    target.tv_order_detail_order = null;
    target.foodList = null;
    target.totalFee = null;
    target.llDeliveryFee = null;
    target.llDeliveryFeeDistance = null;
    target.llDeliveryFeeAdjust = null;
    target.tvDeliveryFeeDistance = null;
    target.tvDeliveryFeeAdjust = null;
    target.llPayFees = null;
    target.llPlatformOffers = null;
    target.tvDeliveryFee = null;
    target.tvPayFees = null;
    target.tvPlatformOffers = null;

    // Removing each listener also releases the anonymous listener that captured target, so the
    // views stop referring to the activity.
    viewOrderNumber.setOnClickListener(null);
    viewOrderNumber = null;
    // viewTvBack and the other four views with no activity field are reached only through these
    // private fields.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewOrderStatus.setOnClickListener(null);
    viewOrderStatus = null;
    viewShopName.setOnClickListener(null);
    viewShopName = null;
    viewTxtStore.setOnClickListener(null);
    viewTxtStore = null;
    viewShopRush.setOnClickListener(null);
    viewShopRush = null;
    viewRateAdd.setOnClickListener(null);
    viewRateAdd = null;
    viewRateModifyShop.setOnClickListener(null);
    viewRateModifyShop = null;
    viewRateModifyCourier.setOnClickListener(null);
    viewRateModifyCourier = null;
    viewOrderStatusDesc.setOnClickListener(null);
    viewOrderStatusDesc = null;
    viewCallShop.setOnClickListener(null);
    viewCallShop = null;
    viewCallCourier.setOnClickListener(null);
    viewCallCourier = null;
    viewDeliveryRush.setOnClickListener(null);
    viewDeliveryRush = null;
    // viewRefresh was set first in the constructor but is cleared here; the order of removal has
    // no effect.
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewMNavigationView.setOnClickListener(null);
    viewMNavigationView = null;
    viewTvDetailHelp.setOnClickListener(null);
    viewTvDetailHelp = null;
    // None of these fields can be null here: the constructor either set all of them or threw, and
    // target was non-null above.
    viewQaBt1.setOnClickListener(null);
    viewQaBt1 = null;
    viewQaBt2.setOnClickListener(null);
    viewQaBt2 = null;
    viewQaBt3.setOnClickListener(null);
    viewQaBt3 = null;
    viewTvFoodsFold.setOnClickListener(null);
    viewTvFoodsFold = null;
    // Last listener removed; after this the binding keeps no reference to any view or to the
    // activity.
    viewLlOpenFeeDetails.setOnClickListener(null);
    viewLlOpenFeeDetails = null;
  }
}
