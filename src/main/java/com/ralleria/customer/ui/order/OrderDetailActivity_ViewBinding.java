/*
 * Connects an OrderDetailActivity to the views of its layout. The constructor looks up each view
 * by id under source and stores it in one of the activity's fields. For the clickable views it
 * also installs a debouncing listener that forwards to the activity's single onClick(View).
 * Clickable views are also kept in this object's own fields, whether or not the activity has a
 * field for them, so unbind can later detach their listeners. unbind may run only once; it nulls
 * the activity's view fields and removes every listener the constructor set.
 */
package com.ralleria.customer.ui.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private OrderDetailActivity target;

  /**
   * Each View field below holds one clickable view so unbind can clear its listener after the
   * activity's own field is nulled. Four of them (help, share, pay and cancel) have no activity
   * field at all.
   */
  private View orderStatusView;

  private View orderStatusDescView;

  private View refreshClickView;

  private View shopNameView;

  private View mShopNameView;

  private View rateAddView;

  private View rateModifyCourierView;

  private View rateModifyShopView;

  private View helpView;

  private View shareView;

  private View payView;

  private View cancelView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each clickable view so one reference can go to the activity
    // field, to this class's field and to setOnClickListener.
    View view;
    // castView is used rather than findRequiredViewAsType because the untyped view is also kept
    // for the listener and for unbind.
    target.mOrderStatus = Utils.castView(view = Utils.findRequiredView(source, R.id.order_status, "field 'mOrderStatus' and method 'onClick'"), R.id.order_status, "field 'mOrderStatus'", TextView.class);
    orderStatusView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners. After a click,
    // further clicks on any of them are ignored until a task posted to the main thread turns the
    // flag back on, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click in this binding calls the same target.onClick with the clicked view, so that
        // view is the only thing that tells the twelve sources apart.
        target.onClick(v);
      }
    });
    target.mOrderStatusDesc = Utils.castView(view = Utils.findRequiredView(source, R.id.order_status_desc, "field 'mOrderStatusDesc' and method 'onClick'"), R.id.order_status_desc, "field 'mOrderStatusDesc'", TextView.class);
    orderStatusDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
    target.mDeliveryPhoto = Utils.findRequiredViewAsType(source, R.id.delivery_photo, "field 'mDeliveryPhoto'", CircleImageView.class);
    target.mDeliveryName = Utils.findRequiredViewAsType(source, R.id.delivery_name, "field 'mDeliveryName'", TextView.class);
    target.mDeliveryCar = Utils.findRequiredViewAsType(source, R.id.delivery_car, "field 'mDeliveryCar'", TextView.class);
    target.mShopAdd = Utils.findRequiredViewAsType(source, R.id.shop_add, "field 'mShopAdd'", TextView.class);
    target.detailHeader1 = Utils.findRequiredViewAsType(source, R.id.detail_header1, "field 'detailHeader1'", ViewGroup.class);
    target.detailHeader2 = Utils.findRequiredViewAsType(source, R.id.detail_header2, "field 'detailHeader2'", ViewGroup.class);
    // A plain findRequiredView result needs no cast, so the activity field it goes into must
    // accept a plain View.
    target.gapLine = Utils.findRequiredView(source, R.id.gap_line, "field 'gapLine'");
    // The layout_refresh id is bound to the field named refreshView. The id and the field name
    // differ, so search by id when editing the layout.
    view = Utils.findRequiredView(source, R.id.layout_refresh, "field 'refreshView' and method 'onClick'");
    target.refreshView = view;
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopGroup = Utils.findRequiredView(source, R.id.shop_group, "field 'shopGroup'");
    target.shopName = Utils.castView(view = Utils.findRequiredView(source, R.id.shop_name, "field 'shopName' and method 'onClick'"), R.id.shop_name, "field 'shopName'", TextView.class);
    shopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_image, "field 'shopImage'", ImageView.class);
    target.shopStar = Utils.findRequiredViewAsType(source, R.id.shop_star, "field 'shopStar'", RatingBar.class);
    target.shopScore = Utils.findRequiredViewAsType(source, R.id.shop_score, "field 'shopScore'", TextView.class);
    target.deliverGroup = Utils.findRequiredView(source, R.id.deliver_group, "field 'deliverGroup'");
    target.deliverImg = Utils.findRequiredViewAsType(source, R.id.deliver_img, "field 'deliverImg'", ImageView.class);
    target.deliverTypeImg = Utils.findRequiredViewAsType(source, R.id.deliver_type_img, "field 'deliverTypeImg'", ImageView.class);
    target.deliverName = Utils.findRequiredViewAsType(source, R.id.deliver_name, "field 'deliverName'", TextView.class);
    target.deliverState = Utils.findRequiredViewAsType(source, R.id.deliver_state, "field 'deliverState'", TextView.class);
    target.groupTip = Utils.findRequiredView(source, R.id.group_tip, "field 'groupTip'");
    // The shop_name1 id backs mShopName. This is a second clickable view, separate from shopName,
    // which is bound to shop_name above.
    target.mShopName = Utils.castView(view = Utils.findRequiredView(source, R.id.shop_name1, "field 'mShopName' and method 'onClick'"), R.id.shop_name1, "field 'mShopName'", TextView.class);
    mShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mDeliveryFee = Utils.findRequiredViewAsType(source, R.id.delivery_fee, "field 'mDeliveryFee'", TextView.class);
    target.mTotalFee = Utils.findRequiredViewAsType(source, R.id.total_fee, "field 'mTotalFee'", TextView.class);
    target.mId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'mId'", TextView.class);
    target.mPayment = Utils.findRequiredViewAsType(source, R.id.payment_status, "field 'mPayment'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'mCreateTime'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
    target.mDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.delivery_info, "field 'mDeliveryInfo'", TextView.class);
    target.mReceiveTime = Utils.findRequiredViewAsType(source, R.id.receive_time, "field 'mReceiveTime'", TextView.class);
    target.mReceiveAddress = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'mReceiveAddress'", TextView.class);
    target.mShopInfo = Utils.findRequiredViewAsType(source, R.id.shop_info, "field 'mShopInfo'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.ralleria.customer.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.bg1 = Utils.findRequiredView(source, R.id.bg1, "field 'bg1'");
    target.bg2 = Utils.findRequiredView(source, R.id.bg2, "field 'bg2'");
    target.bg3 = Utils.findRequiredView(source, R.id.bg3, "field 'bg3'");
    target.tv_order_detail_order = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order, "field 'tv_order_detail_order'", TextView.class);
    // The chained assignment puts the same view in rateAdd and in view for the listener.
    // rateModifyCourier and rateModifyShop below follow the same pattern.
    target.rateAdd = view = Utils.findRequiredView(source, R.id.rate_add, "field 'rateAdd' and method 'onClick'");
    rateAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rateEmoji = Utils.findRequiredViewAsType(source, R.id.rate_emoji, "field 'rateEmoji'", TextView.class);
    target.rateStar = Utils.findRequiredViewAsType(source, R.id.rate_star, "field 'rateStar'", RatingBar.class);
    target.rateStarDesc = Utils.findRequiredViewAsType(source, R.id.rate_star_desc, "field 'rateStarDesc'", TextView.class);
    target.rateLayout = Utils.findRequiredView(source, R.id.rate_layout, "field 'rateLayout'");
    target.rateCourier = Utils.findRequiredView(source, R.id.rate_courier, "field 'rateCourier'");
    target.rateShop = Utils.findRequiredView(source, R.id.rate_shop, "field 'rateShop'");
    target.rateModifyCourier = view = Utils.findRequiredView(source, R.id.rate_modify_courier, "field 'rateModifyCourier' and method 'onClick'");
    rateModifyCourierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rateModifyShop = view = Utils.findRequiredView(source, R.id.rate_modify_shop, "field 'rateModifyShop' and method 'onClick'");
    rateModifyShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views only take clicks: the description names only the onClick method, and
    // this class's fields are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.tv_order_detail_help, "method 'onClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_detail_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_order_pay, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_order_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling this.target before any other work makes a repeated
    // call throw instead of clearing again.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its hold on the views while the activity object
    // itself may still be referenced.
    target.mOrderStatus = null;
    target.mOrderStatusDesc = null;
    target.mOrderTime = null;
    target.mDeliveryPhoto = null;
    target.mDeliveryName = null;
    target.mDeliveryCar = null;
    target.mShopAdd = null;
    target.detailHeader1 = null;
    target.detailHeader2 = null;
    target.gapLine = null;
    target.refreshView = null;
    target.shopGroup = null;
    target.shopName = null;
    target.shopImage = null;
    target.shopStar = null;
    target.shopScore = null;
    target.deliverGroup = null;
    target.deliverImg = null;
    target.deliverTypeImg = null;
    target.deliverName = null;
    target.deliverState = null;
    target.groupTip = null;
    target.mShopName = null;
    target.mList = null;
    target.mDeliveryFee = null;
    target.mTotalFee = null;
    target.mId = null;
    target.mPayment = null;
    target.mCreateTime = null;
    target.mRemark = null;
    target.mDeliveryInfo = null;
    target.mReceiveTime = null;
    target.mReceiveAddress = null;
    target.mShopInfo = null;
    target.scrollView = null;
    target.bg1 = null;
    target.bg2 = null;
    target.bg3 = null;
    target.tv_order_detail_order = null;
    target.rateAdd = null;
    target.rateEmoji = null;
    target.rateStar = null;
    target.rateStarDesc = null;
    target.rateLayout = null;
    target.rateCourier = null;
    target.rateShop = null;
    target.rateModifyCourier = null;
    target.rateModifyShop = null;

    // Removing each listener drops the anonymous object that refers to the activity. The view
    // fields in this class are then nulled as well.
    orderStatusView.setOnClickListener(null);
    orderStatusView = null;
    orderStatusDescView.setOnClickListener(null);
    orderStatusDescView = null;
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
    shopNameView.setOnClickListener(null);
    shopNameView = null;
    mShopNameView.setOnClickListener(null);
    mShopNameView = null;
    rateAddView.setOnClickListener(null);
    rateAddView = null;
    rateModifyCourierView.setOnClickListener(null);
    rateModifyCourierView = null;
    rateModifyShopView.setOnClickListener(null);
    rateModifyShopView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    payView.setOnClickListener(null);
    payView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
