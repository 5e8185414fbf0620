/*
 * Runs the checkout screen for one shop's cart. It reads the shop and the pre-order result from
 * the starting intent, builds a SubmitOrderV2 and lets the user pick delivery or pickup, an
 * address, a time, coupons, tips and a remark. Every price-affecting change funnels into
 * requestOrderCalc, which packs the current state into a PreOrderBody for the presenter; the
 * answer comes back through onOrderCalcResult, which stores it and rebuilds the price rows and
 * totals. Address changes first go through presenter.checkDistance, and onDistanceResult then
 * starts the calculation. Cart changes made elsewhere arrive through the OrderCartManager listener
 * and rerun loadData, which rebuilds the order from scratch.
 */
package com.ralleria.customer.uiwest.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.model.order.SubmitOrderV2;
import com.ralleria.customer.sdk.model.order.Distance;
import com.ralleria.customer.sdk.model.order.OrderCalc;
import com.ralleria.customer.sdk.model.order.OrderPreSult;
import com.ralleria.customer.sdk.model.order.PreOrderBody;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.user.Coupon;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.me.CouponFragment;
import com.ralleria.customer.ui.order.DeliveryFeeActivity;
import com.ralleria.customer.ui.order.adapter.TipOptionAdapter;
import com.ralleria.customer.ui.order.dialog.OrderTipFeeEditDialog;
import com.ralleria.customer.ui.order.new_ui.AddOrderMarkFragment;
import com.ralleria.customer.ui.shop.ShopActivity;
import com.ralleria.customer.uiwest.order.OrderListAdapter;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.DeliverTimeDescDialog;
import com.ralleria.customer.widget.DineInDescDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import com.ralleria.customer.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for SubmitOrderPresenter, attached in initData and detached in onDestroy, and
 * as a cart listener registered in initFoodList and removed in onDestroy. Fields such as
 * receiveAddressInfo, distance, deliveryTime and the coupon counters are shared by the click,
 * result and presenter callback paths, so each path reads whatever the last one left there.
 */
public class SubmitOrderActivity extends BaseActivity implements SubmitOrderView, OrderCartManager.CartChangeListener {

    /**
     * Prompt row for choosing an address; setChooseAddressVisible shows it exactly when the filled
     * address row is hidden.
     */
    @BindView(R.id.sop_choose_address_layout)
    View chooseAddressLayout;
    @BindView(R.id.psa_deliver_time)
    TextView deliveryTimeText;

    /**
     * Delivery or pickup toggle; it is made visible only when the shop supports both modes, and
     * its listener, set in loadData, switches the screen between selectDeliveryMode and
     * selectPickupMode.
     */
    @BindView(R.id.sop_order_delivery_group)
    RadioGroup mOrderDeliveryGroup;
    @BindView(R.id.psa_pickup_group)
    LinearLayout selfPickStyle;
    @BindView(R.id.csa_pickup_group)
    RadioGroup selfPickStyleGroup;
    @BindView(R.id.sop_order_delivery)
    RadioButton mDeliveryType;
    @BindView(R.id.sop_order_self)
    RadioButton mSelfType;
    /**
     * Pickup style buttons that selectPickupMode reveals according to shop.getPickupType();
     * choosing one sets the order's pickup style through the selfPickStyleGroup listener.
     */
    @BindView(R.id.sop_order_pickup_dine_in)
    RadioButton mPickUpDineIn;
    @BindView(R.id.sop_order_pickup_take_away)
    RadioButton mPickUpTakeAway;

    /**
     * Dine-in explanation row that opens DineInDescDialog; selectPickupMode shows it only for
     * pickup types 1 and 2, which are the types that reveal the dine-in button.
     */
    @BindView(R.id.csa_dining_tip)
    View diningTip;
    @BindView(R.id.csa_dining_line)
    View diningGap;
    @BindView(R.id.acl_layout)
    View addressLayout;
    @BindView(R.id.acl_deliver_type)
    TextView deliverType;
    @BindView(R.id.acl_recipient_address)
    TextView receiveAddress;
    @BindView(R.id.acl_remark)
    TextView addressRemark;
    @BindView(R.id.acl_system_remark)
    TextView addressSystemRemark;

    @BindView(R.id.submitOrderPrice)
    RecyclerView priceRecycler;
    @BindView(R.id.foodListView)
    RecyclerView foodRecycler;

    @BindView(R.id.sop_platform_coupon_count)
    TextView couponCount;
    @BindView(R.id.sop_platform_coupon_value)
    TextView couponValue;
    @BindView(R.id.sop_platform_coupon)
    View chooseCoupon;
    @BindView(R.id.sop_merchant_coupon_count)
    TextView couponShopCount;
    @BindView(R.id.sop_merchant_coupon_value)
    TextView couponShopValue;
    @BindView(R.id.submit_order_total_price)
    TextView totalPrice;
    @BindView(R.id.sop_order_remark)
    TextView mOrderRemark;

    @BindView(R.id.order_submit_holder)
    View bottomCart;
    @BindView(R.id.order_submit_price)
    TextView bottomPrice;
    @BindView(R.id.order_submit_order)
    TextView bottomSubmit;

    /**
     * Banner text that is swapped between preOrderResult.tip_delivery and tip_pickup whenever the
     * mode changes.
     */
    @BindView(R.id.submit_top_remarkLayout)
    TextView preOrderTip;

    /**
     * Shown only when a time has been set on a delivery-type ("0") order; tapping it opens
     * DeliverTimeDescDialog.
     */
    @BindView(R.id.submit_order_delivery_time_layout)
    View deliverTimeInfo;

    /**
     * Empty-cart placeholder, shown by onFoodAdded only when the cart tree is null or has no
     * entries.
     */
    @BindView(R.id.empty_cart_layout)
    View emptyLayout;

    /**
     * Read from the "SHOP" extra in initData; most methods dereference it without a check, so they
     * depend on loadData having finished the activity when it is missing.
     */
    private ShopEn shop;
    /**
     * Read from the "ORDERPRE" extra; supplies the banner tips, remark hints and the last order's
     * address and time.
     */
    private OrderPreSult preOrderResult;
    private SubmitPriceAdapter priceAdapter;
    private SubmitCartFoodAdapter foodAdapter;
    /**
     * Built in initData instead of here because its title comes from a string resource, and
     * resources are not available while field initialisers run, before the activity is attached to
     * a context.
     */
    private SubmitPriceAdapter.PriceItem serviceFeeItem;
    /**
     * The "#" in the title marks where updateDeliveryFeeLine places a help icon span. The same
     * object is reused on every refresh, so its value, type and spans are overwritten rather than
     * rebuilt.
     */
    private SubmitPriceAdapter.PriceItem deliveryFeeItem = new SubmitPriceAdapter.PriceItem("Delivery fee #", "0");
    private SubmitPriceAdapter.PriceItem discountItem = new SubmitPriceAdapter.PriceItem("Discount", "0");
    /**
     * Filled from the calculation's addTitle and addValue; it is added to the list only when
     * addValue is non-empty.
     */
    private SubmitPriceAdapter.PriceItem extraItem = new SubmitPriceAdapter.PriceItem("", "");

    /**
     * -1 means no count has been recorded yet, which makes onOrderCalcResult show the count from
     * the first calculation even when the coupon was not cleared.
     */
    private int platformCouponCount = -1;
    private int merchantCouponCount = -1;
    /**
     * Full-off discount sent back as off_discount on the next calculation; it is updated from
     * every calculation and reset to 0 when the order has none or when loadData starts over.
     */
    private float offDiscount = -1;
    /**
     * Total shown on screen. refreshPriceList resets it from the order, while onTipFeeChanged
     * adjusts it locally without asking the server.
     */
    private float totalAmount;
    private ReceiveAddress receiveAddressInfo;
    private Distance distance;
    /**
     * Set by onFoodAdded so the loadData run that follows reapplies the current deliveryTime
     * instead of requesting time options again.
     */
    private boolean needRefresh = false;

    /**
     * 1 lets the server pick the platform coupon; it becomes 0 as soon as the user picks or
     * cancels one, and nothing in this class sets it back to 1.
     */
    private int autoCalcCoupon = 1;
    private int autoCalcMerchantCoupon = 1;

    /**
     * Created on the first food tap and reused for later taps.
     */
    private FoodDetailActivity foodDetailDialog;
    private SubmitOrderV2 order;
    private SubmitOrderPresenter presenter;
    /**
     * Chosen time string, empty when none is chosen. It is sent as delivery_time in the
     * calculation and passed to the coupon page.
     */
    private String deliveryTime;


    /**
     * Copies receiveAddressInfo into the order and fills the address row. With house number "12"
     * and address "Main St" the line reads "12,Main St"; without a house number only the address
     * is shown. Without an address it returns at once and leaves the row as it was.
     */
    private void showAddress() {
        if (receiveAddressInfo == null) {
            return;
        }

        order.setReceiveAddress(receiveAddressInfo);
        deliverType.setText(String.format(getString(R.string.psa_deliver_type), receiveAddressInfo.tag));
        if (TextUtils.isEmpty(receiveAddressInfo.house_number)) {
            receiveAddress.setText(receiveAddressInfo.address);
        } else {
            receiveAddress.setText(String.format("%s,%s", receiveAddressInfo.house_number, receiveAddressInfo.address));
        }
        // Both remark rows collapse when their text is empty, so no blank line is left under the
        // address.
        addressRemark.setVisibility(TextUtils.isEmpty(receiveAddressInfo.address_remark) ? View.GONE : View.VISIBLE);
        addressRemark.setText(receiveAddressInfo.address_remark);
        addressSystemRemark.setVisibility(!TextUtils.isEmpty(receiveAddressInfo.systemRemark)
                ? View.VISIBLE : View.GONE);
        addressSystemRemark.setText(receiveAddressInfo.systemRemark);
        addressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Registers for cart changes so that onFoodAdded runs when the cart is edited, then binds the
     * food rows from the cart's split list; tapping a child view of a row opens the food detail
     * dialog.
     */
    private void initFoodList() {
        OrderCartManager.getInstance().addListener(this);

        foodAdapter = new SubmitCartFoodAdapter(R.layout.item_submit_cart_food, shop.currencySymbol);
        foodAdapter.bindToRecyclerView(foodRecycler);
        foodAdapter.setNewData(order.getCartData().getSplitActOrder());
        foodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is checked against the current data size, so a click that arrives
                // after the list shrank does nothing instead of failing.
                if (foodAdapter.getData().size() > position) {
                    FoodNode foodNode = (FoodNode) foodAdapter.getData().get(position);
                    showFoodDetail(foodNode);
                }
            }
        });
    }


    /**
     * Starts the price list with only the subtotal row; refreshPriceList builds the full list once
     * a calculation arrives. It also wires row clicks and the three tip callbacks coming from the
     * adapter.
     */
    private void initPriceList() {
        priceAdapter = new SubmitPriceAdapter(R.layout.item_submit_price, shop.currencySymbol);
        priceAdapter.bindToRecyclerView(priceRecycler);

        SubmitPriceAdapter.PriceItem subTotal = new SubmitPriceAdapter.PriceItem("Subtotal",
                TextFormatUtils.formatDoubleWithPrefix(shop.currencySymbol, order.getCartData().totalPrice));

        List<SubmitPriceAdapter.PriceItem> list = new ArrayList<>();
        list.add(subTotal);
        priceAdapter.setNewData(list);

        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SubmitPriceAdapter.PriceItem item = priceAdapter.getItem(position);
                SubmitPriceAdapter.PriceItem price = priceAdapter.getData().get(position);

                // Type 1 is the type refreshPriceList gives to the delivery fee row, which opens
                // the fee breakdown for the current distance; any other row opens a bottom sheet
                // only when it carries tip text.
                if (price.type == 1) {
                    DeliveryFeeActivity.start(SubmitOrderActivity.this, distance, shop.currencySymbol);
                } else {
                    if (!TextUtils.isEmpty(item.tip)) {
                        showPriceDetailSheet(item.title, item.tip);
                    }
                }

            }
        });

        priceAdapter.setDeliveryTipListener(new SubmitPriceAdapter.DeliveryTipListener() {
            @Override
            public void onTipChecked(OrderCalc.OrderFeeTipItem tip, String key, boolean isChecked) {
                //保存选择的费用到order对象中
                if(isChecked){
                    order.addDeliveryTip(new SubmitOrderV2.DeliveryTip(key,tip.value,tip.type));
                }else{
                    order.removeDeliveryTip(key);
                }
            }

            @Override
            public void onTipFeeChanged(float value, float value1) {
                // Subtracts value and adds value1 to the shown total without a new calculation.
                // For example, a total of 20.00 with value 1.00 and value1 3.00 becomes 22.00, and
                // both total labels are updated.
                totalAmount = totalAmount - value + value1;
                totalPrice.setText(TextFormatUtils.formatDoubleWithPrefix(order.currencySymbol, totalAmount));
                bottomPrice.setText(TextFormatUtils.formatDoubleWithPrefix(order.currencySymbol, totalAmount));
            }

            @Override
            public void onTipEdit(TipOptionAdapter adapter, int position) {
                // Opens the amount dialog for the tapped tip option; its confirm path in
                // showTipEditDialog feeds back into the adapter.
                showTipEditDialog(adapter, position);
            }
        });
    }

    /**
     * The flag is inverted: true hides the choose-address prompt because the filled address row
     * takes its place, and false shows it.
     */
    private void setChooseAddressVisible(boolean visible) {
        chooseAddressLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the delivery fee title span around the "#" marker, which becomes a help icon. When
     * computeDynamic() is positive, the dynamic fee label is appended after the title; the text
     * from the first "+" up to the last character is coloured, and everything after the icon is
     * shrunk to 70%. Without fee info the title is left untouched.
     */
    private void updateDeliveryFeeLine() {
        if (distance == null || distance.getFee_data_info() == null) {return;}
        float dynamicFee = distance.getFee_data_info().computeDynamic();
        if (dynamicFee > 0) {
            String full = deliveryFeeItem.title + getString(R.string.dynamic_delivery_fee_label, TextFormatUtils.formatDoubleWithPrefix(order.currencySymbol, dynamicFee));
            SpannableString spannable = new SpannableString(full);

            OrderListAdapter.HelpIconSpan helpSpan =
                    new OrderListAdapter.HelpIconSpan(this, R.drawable.reason_help);
            int helpStart = full.indexOf("#");
            int helpEnd = helpStart + 1;
            spannable.setSpan(helpSpan, helpStart, helpEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int discountStart = full.indexOf("+");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorUtils.parseColor("#FF4D4F"));
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.7f);
            spannable.setSpan(colorSpan, discountStart, full.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(sizeSpan, helpEnd, full.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            deliveryFeeItem.setTitleSpan(spannable);
        } else {
            String full = deliveryFeeItem.title;
            SpannableString spannable = new SpannableString(full);

            OrderListAdapter.HelpIconSpan helpSpan =
                    new OrderListAdapter.HelpIconSpan(this, R.drawable.reason_help);
            int helpStart = full.indexOf("#");
            int helpEnd = helpStart + 1;
            spannable.setSpan(helpSpan, helpStart, helpEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            deliveryFeeItem.setTitleSpan(spannable);
        }
    }

    /**
     * Enables or disables the whole submit bar together so that its parts never disagree.
     */
    private void setBottomEnabled(boolean enabled) {
        bottomCart.setEnabled(enabled);
        bottomPrice.setEnabled(enabled);
        bottomSubmit.setEnabled(enabled);
    }

    public void setPreOrderTip(String tip) {
        preOrderTip.setText(tip);
    }

    /**
     * Picks the starting mode from what the shop supports: "0" for delivery and "1" for pickup.
     * The toggle group is shown only when both are supported, and when neither flag is set the
     * screen falls back to delivery.
     */
    public void initDeliveryType() {
        boolean isPickup = shop.getSelfPick();
        boolean isDelivery = shop.isSupportDelivery();

        if (isDelivery && isPickup) {
            mOrderDeliveryGroup.setVisibility(View.VISIBLE);
            mDeliveryType.setChecked(true);
            order.setDeliveryType("0");
        } else if (isDelivery) {
            mDeliveryType.setChecked(true);
            order.setDeliveryType("0");
        } else if (isPickup) {
            mSelfType.setChecked(true);
            order.setDeliveryType("1");
        } else {
            findViewById(R.id.sop_order_delivery).setVisibility(View.VISIBLE);
            mDeliveryType.setChecked(true);
            order.setDeliveryType("0");
        }
    }

    /**
     * Setting the time text also starts a price refresh. Pickup orders, and orders without an
     * address, go straight to requestOrderCalc; delivery orders with an address first re-check the
     * distance, and onDistanceResult then runs the calculation.
     */
    public void setDeliveryTimeText(String time) {
        deliveryTimeText.setText(time);
        if (order != null && "1".equalsIgnoreCase(order.getDeliveryType())) {
            requestOrderCalc();
        } else {
            if (receiveAddressInfo != null) {
                presenter.checkDistance(receiveAddressInfo);
            } else {
                requestOrderCalc();
            }
        }
    }

    /**
     * Collects the full current state into the cart's PreOrderBody and sends it to the presenter,
     * whose answer arrives in onOrderCalcResult. It returns silently when the cart manager builds
     * no body for this shop. Distance is -1 when no fee info is known.
     */
    private void requestOrderCalc() {
        PreOrderBody cache = OrderCartManager.getInstance().buildPreOrderBody(getShopId());
        if (cache == null) {
            return;
        }
        cache.delivery_type = order.getDeliveryType();
        cache.item_fee = order.getItemFee();
        cache.distance = getDistanceValue();
        // Address id, location, delivery fee and phone number are sent only when an address is
        // set, so a request without an address leaves these fields as the cart manager built them.
        if (receiveAddressInfo != null) {
            cache.address_id = receiveAddressInfo.getId();
            cache.address_location = receiveAddressInfo.location;
            cache.delivery_fee = order.getDeliveryFee();
            cache.phone_number = receiveAddressInfo.phone_number;
        }
        cache.coupon = order.getPlatformCoupon();
        cache.merchant_coupon = order.getMerchantCoupon();

        // The GST flag is sent as 1 or 0, taken from the shop's VAT-included flag.
        cache.shop_is_registered_for_gst = shop.getIs_vat_included() ? 1 : 0;
        cache.delivery_fee_discount = shop.getDeliveryFeeDiscount();
        cache.delivery_fee_discount_type = shop.getDeliveryFeeDiscountType();
        cache.delivery_fee_discount_condition = shop.getDeliveryFeeDiscountCondition();
        cache.shop_order_fee_discount = shop.getShopOrderFeeDiscount();
        cache.off_discount = offDiscount;

        cache.delivery_time = deliveryTime;

        // The auto-pick flags tell the server whether it may choose coupons itself (1) or must
        // keep the user's manual choice (0).
        cache.is_auto_calc_coupon = autoCalcCoupon;
        cache.is_auto_calc_merchant_coupon = autoCalcMerchantCoupon;

        presenter.getOrderCalc(cache);
    }

    /**
     * Shows the picker for the delivery day and time.
     */
    @Override
    public void showDeliveryTimePicker(List<String> days, ArrayList<ArrayList<String>> times) {
        // On selection the presenter turns the two chosen indices into a time string for the
        // current mode; an empty result leaves the screen unchanged.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                deliveryTime = presenter.getChoosedDeliveryTime(Integer.valueOf(order.getDeliveryType()), options1, options2);
                if (TextUtils.isEmpty(deliveryTime)) {
                    return;
                }
                //判断是否是配送订单+时间改变+三方配送，清空distance及distance相关数据
                if (isThirdPartyDelivery() && order.getDeliveryType() == "0" && order.getDistance() != null) {
                    setReceiveAddress(null);
                    distance = null;
                    order.setDistance(null);
                }

                // deliveryTime is already set above, so the calculation started inside
                // setDeliveryTimeText carries the new time even though the order object receives
                // it only afterwards.
                setDeliveryTimeText(deliveryTime);
                if (order != null) {
                    order.setDeliveryTime(deliveryTime);
                    if ("0".equals(order.getDeliveryType())) {
                        deliverTimeInfo.setVisibility(View.VISIBLE);
                    } else {
                        deliverTimeInfo.setVisibility(View.GONE);
                    }
                }
            }
        }).setSubmitColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(16).build();

        pvOptions.setPicker(days, times);
        pvOptions.show();
    }

    /**
     * Returns false while the shop is not loaded, so callers can use it before initData.
     */
    @Override
    public boolean isThirdPartyDelivery() {
        if (shop == null) {
            return false;
        }
        return shop.is_third_delivery_fee;
    }


    /**
     * Also called by the presenter. A null address hides the address row, blanks the tag in the
     * type label and shows the choose-address prompt; a non-null one fills the row and hides the
     * prompt.
     */
    @Override
    public void setReceiveAddress(ReceiveAddress addr) {
        receiveAddressInfo = addr;
        if (receiveAddressInfo == null) {
            addressLayout.setVisibility(View.GONE);
            deliverType.setText(String.format(getString(R.string.psa_deliver_type), ""));
            setChooseAddressVisible(false);
        } else {
            showAddress();
            setChooseAddressVisible(true);
        }
    }

    /**
     * The count label stays visible but is disabled when no coupons are available; with 0 it shows
     * the count text in its disabled state.
     */
    public void setPlatformCouponCount(int count) {
        platformCouponCount = count;
        couponCount.setEnabled(count > 0);
        couponCount.setVisibility(View.VISIBLE);
        couponCount.setText(getString(R.string.sop_coupon_count, count));
    }

    /**
     * A null result is ignored and the previous distance stays. A valid one is stored in both the
     * activity and the order; a positive dynamic fee first shows a non-cancelable notice, and a
     * calculation is requested in either case, because show() does not wait for the dialog.
     */
    @Override
    public void onDistanceResult(Distance f) {
        if (f == null) {
            return;
        } else {
            distance = f;
            order.setDistance(distance);
            if (distance.getFee_data_info() != null && distance.getFee_data_info().computeDynamic() > 0) {
                showConfirmDialog();
            }
            requestOrderCalc();
        }
    }

    /**
     * Switching to delivery clears any chosen time and hides the pickup controls. For third-party
     * delivery the distance and address are also dropped. The next setReceiveAddress call then
     * reapplies whatever receiveAddressInfo now holds, and resetting the time text starts a
     * calculation.
     */
    public void selectDeliveryMode() {
        order.setDeliveryType("0");
        selfPickStyle.setVisibility(View.GONE);
        diningGap.setVisibility(View.GONE);
        order.setDeliveryTime("");
        deliveryTime = "";
        if (isThirdPartyDelivery()) {
            distance = null;
            order.setDistance(null);
            setReceiveAddress(null);
        }
        setReceiveAddress(receiveAddressInfo);
        setPreOrderTip(preOrderResult.tip_delivery);
        setDeliveryTimeText(getString(R.string.select_delivery_time));
    }

    /**
     * Switching to pickup clears the time and shows the shop's own address in the address row
     * instead of a delivery address. The order type is set first, so the setDeliveryTimeText call
     * at the end takes the pickup branch and calculates directly.
     */
    public void selectPickupMode() {
        order.setDeliveryType("1");
        setChooseAddressVisible(true);
        order.setDeliveryTime("");
        deliveryTime = "";
        deliverTimeInfo.setVisibility(View.GONE);
        selfPickStyle.setVisibility(View.VISIBLE);
        diningGap.setVisibility(View.VISIBLE);
        deliverType.setText(getString(R.string.pick_thrity_time));
        int pickType = shop.getPickupType();

        // Type 1 reveals dine-in only, types 0 and -1 take-away only, and type 2 reveals both with
        // take-away preselected; any other value reveals no button.
        switch (pickType) {
            case 1:
                mPickUpDineIn.setVisibility(View.VISIBLE);
                mPickUpDineIn.setChecked(true);
                diningTip.setVisibility(View.VISIBLE);
                break;
            case 0:
                mPickUpTakeAway.setVisibility(View.VISIBLE);
                mPickUpTakeAway.setChecked(true);
                break;
            case 2:
                mPickUpDineIn.setVisibility(View.VISIBLE);
                mPickUpTakeAway.setVisibility(View.VISIBLE);
                mPickUpTakeAway.setChecked(true);
                diningTip.setVisibility(View.VISIBLE);
                break;
            case -1:
                mPickUpTakeAway.setVisibility(View.VISIBLE);
                mPickUpTakeAway.setChecked(true);
                break;
        }
        receiveAddress.setText(shop.getAddr());
        addressRemark.setText(shop.getAddrRemark());
        addressRemark.setVisibility(TextUtils.isEmpty(shop.getAddrRemark()) ? View.GONE : View.VISIBLE);
        addressSystemRemark.setVisibility(View.GONE);
        addressLayout.setVisibility(View.VISIBLE);
        setPreOrderTip(preOrderResult.tip_pickup);
        setDeliveryTimeText(getString(R.string.pick_choose_time));
    }

    /**
     * Returns -1 as the "unknown" value when no fee info exists; requestOrderCalc sends it as is.
     */
    public int getDistanceValue() {
        return distance != null && distance.getFee_data_info() != null ? distance.getFee_data_info().getDistance() : -1;
    }

    /**
     * Stores the calculation on the order, even when it is null, and then always rebuilds the
     * price list. A non-null result updates the full-off discount for the next request and, when
     * the server replaced the delivery fee, adopts its fee info as the new distance.
     */
    @Override
    public void onOrderCalcResult(OrderCalc calc) {

        if (order != null) {
            order.setOrderCalc(calc);
            if (calc != null) {
                offDiscount = calc.fullOff;
                if (calc.isReplaceDeliveryFee) {
                    setDistance(calc.deliveryFeeInfo);
                }
                // A coupon returned by the server becomes the order's coupon; this is how
                // auto-picked coupons reach the order when autoCalcCoupon is 1.
                if (calc.coupon_ret != null) {
                    order.setPlatformCoupon(calc.coupon_ret);
                    platformCouponCount = calc.couponCount;
                }
                // The count row is shown when the server cleared the coupon or no count has been
                // recorded yet. For example, a first calculation with couponCount 3 shows "3" and
                // hides the amount label.
                if (calc.isClearCoupon || platformCouponCount == -1) {
                    setPlatformCouponCount(calc.couponCount);
                    couponValue.setVisibility(View.INVISIBLE);
                }

                if (calc.merchant_coupon_ret != null) {
                    order.setMerchantCoupon(calc.merchant_coupon_ret);
                    merchantCouponCount = calc.merchantCouponCount;
                }
                if (calc.isClearMerchantCoupon || merchantCouponCount == -1) {
                    setMerchantCouponCount(calc.merchantCouponCount);
                    couponShopValue.setVisibility(View.INVISIBLE);
                }
                // A positive coupon fee that was not cleared replaces the count with the discount
                // amount, shown with a leading minus.
                if (!calc.isClearCoupon && calc.couponFee > 0) {
                    couponValue.setVisibility(View.VISIBLE);
                    couponCount.setVisibility(View.INVISIBLE);
                    couponValue.setText("-" + TextFormatUtils.formatDoubleWithPrefix(order.currencySymbol, order.getCouponFee(false)));
                }
                // Mirrors the platform rules for the merchant coupon, using getCouponFee(true) for
                // its amount.
                if (!calc.isClearMerchantCoupon && calc.merchantCouponFee > 0) {
                    couponShopValue.setVisibility(View.VISIBLE);
                    couponShopCount.setVisibility(View.INVISIBLE);
                    couponShopValue.setText("-" + TextFormatUtils.formatDoubleWithPrefix(order.currencySymbol, order.getCouponFee(true)));
                }
            }
        }

        refreshPriceList();
    }

    /**
     * Drops the address and recalculates without it.
     */
    @Override
    public void clearAddress() {
        setReceiveAddress(null);
        requestOrderCalc();
    }

    /**
     * True only when the pre-order carries a last order that has an address.
     */
    private boolean hasLastOrderAddress() {
        return preOrderResult != null && preOrderResult.last_order != null && preOrderResult.last_order.addr != null;
    }

    /**
     * Keeps the activity's distance and the order's distance in step.
     */
    private void setDistance(Distance f) {
        distance = f;
        order.setDistance(distance);
    }

    /**
     * The server hint may contain HTML, so it is parsed; an empty hint falls back to the default
     * resource text.
     */
    public void setRemarkHint(String hint) {
        if (TextUtils.isEmpty(hint)) {
            mOrderRemark.setHint(getString(R.string.sop_remark_content_hint));
        } else {
            mOrderRemark.setHint(HtmlUtils.fromHtml(hint));
        }

    }

    /**
     * Both buttons only dismiss the dialog, and setCancelable(false) means back or an outside tap
     * cannot close it.
     */
    private void showConfirmDialog(){
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.CommomDialog).setView(R.layout.layout_address_item_info)
                .setCancelable(false)
                .show();
        dialog.findViewById(R.id.btn_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.btn_edit).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * The dialog is created even when the food is null, but it is only shown for a non-null food,
     * filled with the shop's currency, name and type.
     */
    private void showFoodDetail(FoodNode mFood) {
        if (foodDetailDialog == null) {
            foodDetailDialog = new FoodDetailActivity(this, shop, true);
        }

        if (mFood != null) {
            foodDetailDialog.show();
            foodDetailDialog.showFood(mFood, shop.currencySymbol, shop.getName(), shop.getShop_type(), shop.currency_symbol_iso, "");
        }
    }

    /**
     * Inflates a fresh layout for each tap and shows the title and tip text in a bottom sheet with
     * its own close button.
     */
    private void showPriceDetailSheet(String title, String content) {
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_dialog_price_detail, null, false);
        TextView titleView = layout.findViewById(R.id.ldpd_title);
        titleView.setText(title);

        TextView contentView = layout.findViewById(R.id.ldpd_content);
        contentView.setText(content);

        BottomSheetDialog bottomSheet = new BottomSheetDialog(this);
        layout.findViewById(R.id.ldpd_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        bottomSheet.setContentView(layout);
        bottomSheet.show();
    }


    /**
     * Limits input to the option's min and max. On confirm the option is marked as user-entered,
     * the amount is stored as both value and fee, and a click on the row's check view is
     * triggered, so the same handling as a user tap runs with the new amount.
     */
    private void showTipEditDialog(TipOptionAdapter adapter, int index){
        OrderCalc.OrderFeeTipItem item = adapter.getItem(index);
        OrderTipFeeEditDialog dialog = new OrderTipFeeEditDialog(shop.currencySymbol);
        dialog.setRange(item.min,item.max);
        dialog.setTipFeeListener(new OrderTipFeeEditDialog.TipFeeListener() {
            @Override
            public void onConfirm(float value) {
                item.isInput = true;
                item.value = value;
                item.fee = value;
                adapter.setLastFee(value);
                View view = adapter.getViewByPosition(index,R.id.otci_checked);
                view.callOnClick();
            }
        });
        dialog.show(getSupportFragmentManager(),"tip");
    }

    /**
     * Builds the arguments for the coupon picker. Shop id, item fee and delivery type go under
     * both CouponFragment and CouponArgs keys, so readers of either key set find them. "last"
     * carries the id of the coupon currently on the order.
     */
    private void openCouponPage(boolean merchant) {
        Bundle args = new Bundle();

        // common.
        args.putInt(CouponFragment.ARG_SHOP_ID, shop.getId());
        args.putInt(CouponArgs.SHOP_ID, shop.getId());
        args.putString(CouponFragment.ARG_ITEM_FEE, order.getItemFee() + "");
        args.putString(CouponArgs.ITEM_FEE, order.getItemFee() + "");
        args.putString(CouponFragment.ARG_DELIVERY_TYPE, order.getDeliveryType());
        args.putString(CouponArgs.DELIVERY_TYPE, order.getDeliveryType());

        Coupon currentCoupon = order.getPlatformCoupon();
        if (merchant) {
            currentCoupon = order.getMerchantCoupon();
        }

        if (currentCoupon != null) {
            args.putInt("last", currentCoupon.getId());
        }

        // Distance is passed only when fee info exists, and address details only together with it;
        // without a distance, no address fields reach the coupon page.
        if (distance != null && distance.getFee_data_info() != null) {
            args.putInt(CouponFragment.ARG_DISTANCE, distance.getFee_data_info().getDistance());
            args.putInt(CouponArgs.DISTANCE, distance.getFee_data_info().getDistance());
            if (receiveAddressInfo != null) {
                args.putInt(CouponArgs.ADDRESS_ID, receiveAddressInfo.getId());
                args.putString(CouponArgs.PHONE_NUMBER, receiveAddressInfo.getPhone_number());
                args.putString(CouponArgs.LOCATION, receiveAddressInfo.getLocation());
            }
        }
        args.putString(CouponArgs.DELIVERY_TIME, deliveryTime);


        // Request codes 16 and 4 are the ones onActivityResult maps back to the merchant and
        // platform handlers.
        if (merchant) {
            SimpleBackNavigator.startSimpleBackForResult(this, 16, SimpleBackPage.UI_SHOW_Merchant_Coupon, args);
        } else {
            SimpleBackNavigator.startSimpleBackForResult(this, 4, SimpleBackPage.UI_SHOW_Platform_Coupon, args);
        }
    }

    /**
     * Rebuilds every price row in a fixed order: style_type 1 surcharges, subtotal, delivery fee,
     * full-off discount, service fee, the server's extra row, then the remaining surcharges.
     * Afterwards it resets the total and the submit bar from the order.
     */
    private void refreshPriceList() {
        List<SubmitPriceAdapter.PriceItem> list = new ArrayList<>();

        if (order.getOrderCalc() != null) {
            if (order.getOrderCalc().tip_surcharges != null && order.getOrderCalc().tip_surcharges.size() > 0) {
                for (OrderCalc.OrderFees fees : order.getOrderCalc().tip_surcharges) {
                    // A surcharge with tip text gets " #" appended to its title, and the "#" is
                    // replaced by a help icon span.
                    SubmitPriceAdapter.PriceItem fee = new SubmitPriceAdapter.PriceItem(fees.name, fees.fee_text, fees.tip);
                    if (!TextUtils.isEmpty(fees.tip)) {
                        String full = fee.title + " #";
                        SpannableString spannable = new SpannableString(full);

                        OrderListAdapter.HelpIconSpan helpSpan =
                                new OrderListAdapter.HelpIconSpan(this, R.drawable.reason_help);
                        int helpStart = full.indexOf("#");
                        spannable.setSpan(helpSpan, helpStart, helpStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        fee.setTitleSpan(spannable);
                    }
                    fee.key = fees.key;
                    // style_type 1 surcharges go above the subtotal as type 110 rows carrying
                    // their JSON data; the second pass below skips them, so each surcharge appears
                    // only once.
                    if (fees.style_type == 1) {
                        fee.type = 110;
                        fee.data = (JsonObject) fees.data;
                        list.add(fee);
                    }
                }
            }
        }

        list.add(new SubmitPriceAdapter.PriceItem("Subtotal",
                TextFormatUtils.formatDoubleWithPrefix(shop.currencySymbol, order.getCartData().totalPrice)));

        // The delivery fee row is added only when a distance is known and the delivery type check
        // passes; it reuses deliveryFeeItem and refreshes its title span.
        if (distance != null && order.getDeliveryType() != "1") {
            // A negative dynamic fee shows the original fee followed by the current one, with only
            // the original part struck through, greyed and shrunk. For example, "5.00 3.00" styles
            // just the first "5.00".
            if (distance != null && distance.getFee_data_info() != null && distance.getFee_data_info().computeDynamic() < 0) {
                String original = TextFormatUtils.formatDoubleWithPrefix(order.currencySymbol, order.getOriginalDeliveryFee());
                String current = TextFormatUtils.formatDoubleWithPrefix(order.currencySymbol, order.getDeliveryFee());
                SpannableString spannable = new SpannableString(original + " " + current);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorUtils.parseColor("#CDCBC7"));
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.7f);
                spannable.setSpan(strikethroughSpan, 0, original.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(sizeSpan, 0, original.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(colorSpan, 0, original.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                deliveryFeeItem.setValueSpan(spannable);
            }
            deliveryFeeItem.value = TextFormatUtils.formatDoubleWithPrefix(order.currencySymbol, order.getDeliveryFee());
            // Type 1 is what makes the row click handler open the delivery fee page.
            deliveryFeeItem.type = 1;
            list.add(deliveryFeeItem);
            updateDeliveryFeeLine();
        }
        // A positive full-off is shown as a negative amount and kept in offDiscount for the next
        // request; otherwise offDiscount drops to 0 and no discount row appears.
        if (order.getFullOff() > 0) {
            offDiscount = order.getFullOff();
            discountItem.value = "-" + TextFormatUtils.formatDoubleWithPrefix(order.currencySymbol, order.getFullOff());
            list.add(discountItem);
        } else {
            offDiscount = 0;
        }

        // The service fee row appears only for a positive fee.
        if (order.getServiceFee() > 0) {
            serviceFeeItem.value = TextFormatUtils.formatDoubleWithPrefix(order.currencySymbol, order.getServiceFee());
            list.add(serviceFeeItem);
        }


        if (order.getOrderCalc() != null && !TextUtils.isEmpty(order.getOrderCalc().addValue)) {
            extraItem.title = order.getOrderCalc().addTitle;
            extraItem.value = order.getOrderCalc().addValue;
            list.add(extraItem);
        }

        //如果包含服务费、配送费、小费，则分别显示具体值；若非，则不显示当前项
        if (order.getOrderCalc() != null) {
            if (order.getOrderCalc().tip_surcharges != null && order.getOrderCalc().tip_surcharges.size() > 0) {
                for (OrderCalc.OrderFees fees : order.getOrderCalc().tip_surcharges) {
                    SubmitPriceAdapter.PriceItem fee = new SubmitPriceAdapter.PriceItem(fees.name, fees.fee_text, fees.tip);
                    if (!TextUtils.isEmpty(fees.tip)) {
                        String full = fee.title + " #";
                        SpannableString spannable = new SpannableString(full);

                        OrderListAdapter.HelpIconSpan helpSpan =
                                new OrderListAdapter.HelpIconSpan(this, R.drawable.reason_help);
                        int helpStart = full.indexOf("#");
                        spannable.setSpan(helpSpan, helpStart, helpStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        fee.setTitleSpan(spannable);
                    }
                    fee.key = fees.key;
                    if (fees.style_type == 1) {
                        continue;
                    } else {
                        list.add(fee);
                    }
                }
            }
        }

        priceAdapter.setNewData(list);
        // Resetting totalAmount here means local tip changes from onTipFeeChanged count from the
        // order's fresh total.
        totalAmount = order.getTotalAmount();

        // Below the shop minimum, the submit bar is disabled and shows the minimum instead of the
        // total. For example, a cart of 8.00 with a threshold of 10.00 shows "Min." followed by
        // the formatted 10.00, while the upper total label still shows the order total.
        if (order.getCartData().getTotalPrice() < shop.getThresholdAmount()) {
            setBottomEnabled(false);
            bottomPrice.setText("Min." + TextFormatUtils.formatDoubleWithPrefix(shop.currencySymbol, shop.getThresholdAmount()));
        } else {
            setBottomEnabled(true);
            bottomPrice.setText(TextFormatUtils.formatDoubleWithPrefix(order.currencySymbol, order.getTotalAmount()));
        }
        totalPrice.setText(TextFormatUtils.formatDoubleWithPrefix(order.currencySymbol, order.getTotalAmount()));

    }

    @Override
    public String getOrderRemark() {
        return order != null ? order.getDeliveryTime() : "";
    }

    /**
     * One handler for every clickable row, chosen by view id.
     */
    @OnClick({R.id.snl_back, R.id.sop_choose_address_layout, R.id.acl_layout, R.id.address_change,
            R.id.sop_platform_coupon, R.id.sop_merchant_coupon,
            R.id.order_submit_holder, R.id.sog_back, R.id.sop_order_remark_layout,
            R.id.csa_dining_tip, R.id.submit_order_delivery_time_layout})
    public void onActionClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.snl_back || viewId == R.id.sog_back) {
            onBackPressed();
        } else if (viewId == R.id.acl_layout || viewId == R.id.sop_choose_address_layout) {
            // For pick-up orders the address row shows the shop address and cannot be changed.
            if (viewId == R.id.acl_layout && "1".equalsIgnoreCase(order.getDeliveryType())) {
                return;
            }
            // For third-party delivery a time must be chosen before an address; without one, only
            // a toast is shown.
            if (isThirdPartyDelivery() && TextUtils.isEmpty(order.getDeliveryTime())) {
                ToastHelper.showToastIfNotEmpty(this, getString(R.string.toast_add_address_WC), android.widget.Toast.LENGTH_SHORT);
                return;
            }

            // The picker receives the shop id under "data" and the current address id, or 0, under
            // "id"; its result returns with request code 2.
            Bundle args = new Bundle();
            args.putInt("data", shop.getId());
            args.putInt("id", receiveAddressInfo != null ? receiveAddressInfo.id : 0);

            SimpleBackNavigator.startSimpleBackForResultWithRedirect(this, 2,
                    SimpleBackPage.ADDRESS_FOR_SHOP, args, getString(R.string.oms_choose_address_title), null);
        } else if (viewId == R.id.csa_dining_tip) {
            new DineInDescDialog(this).show();
        } else if (viewId == R.id.submit_order_delivery_time_layout) {
            new DeliverTimeDescDialog(this).show();
        } else if (viewId == R.id.address_change) {
            // The empty check matters because Integer.valueOf throws NumberFormatException on an
            // empty string; the presenter's reply leads to showDeliveryTimePicker.
            if (!TextUtils.isEmpty(order.getDeliveryType())) {
                presenter.getDeliveryTime(Integer.valueOf(order.getDeliveryType()));
            }
        } else if (viewId == R.id.sop_platform_coupon) {
            openCouponPage(false);
        } else if (viewId == R.id.sop_merchant_coupon) {
            openCouponPage(true);
        } else if (viewId == R.id.order_submit_holder) {
            // Hands the whole order to the presenter; the enabled state set by refreshPriceList
            // and onFoodAdded decides whether this tap can happen.
            presenter.submitOrder(order, 0);
        } else if (viewId == R.id.sop_order_remark_layout) {
            // The remark page gets the current text and the server placeholder; its result returns
            // with request code 8.
            Bundle args = new Bundle();
            args.putString(AddOrderMarkFragment.ARG_REMARK, mOrderRemark.getText().toString());
            args.putString(AddOrderMarkFragment.ARG_PLACEHOLDER, preOrderResult.remark_placehold);
            SimpleBackNavigator.startSimpleBackForResult(this, 8, SimpleBackPage.UI_ADD_ORDER_REMARK, args);
        }
    }

    /**
     * Routes results by the request codes used when the pages were opened: 2 address, 4 platform
     * coupon, 16 merchant coupon, 8 remark. Only the remark case checks RESULT_OK; the others
     * return when no Intent comes back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2:
                onAddressActivityResult(data);
                break;
            case 4:
                onPlatformCouponActivityResult(data);
                break;
            case 16:
                onMerchantCouponActivityResult(data);
                break;
            case 8:
                if (resultCode == RESULT_OK) {
                    String remarkValue = data.getStringExtra(AddOrderMarkFragment.ARG_REMARK);
                    mOrderRemark.setText(remarkValue);
                    // The remark is kept in both the visible row and the order, so the submitted
                    // order carries it.
                    order.setRemark(remarkValue);
                }
                break;
        }
    }

    /**
     * receiveAddressInfo is replaced even when the extra is missing, which leaves it null. A new
     * address is not shown here: it first goes through checkDistance, and the calculation follows
     * from onDistanceResult.
     */
    private void onAddressActivityResult(Intent data) {
        if (data == null) {
            return;
        }
        
        receiveAddressInfo = (ReceiveAddress) data.getSerializableExtra("data");
        if (receiveAddressInfo != null) {
            // 修改了地址信息需要经过距离校验
            presenter.checkDistance(receiveAddressInfo);
        }
    }

    /**
     * Choosing or cancelling a coupon turns off server auto-pick, but a result without a coupon
     * and without cancel leaves the flag as it was. A coupon of type 1 chosen while no address is
     * set is refused with a toast and cleared. Any result with data triggers a new calculation.
     */
    private void onPlatformCouponActivityResult(Intent data) {
        if (data == null) {
            return;
        }

        boolean cancel = data.getBooleanExtra("cancelCoupon", false);
        Coupon coupon = null;
        if (!cancel) {
            coupon = (Coupon) data.getSerializableExtra("result");
            if (coupon != null) {
                autoCalcCoupon = 0;
                if (receiveAddressInfo == null && coupon.getType() == 1) { // need deliver address for delivery coupon.
                    ToastHelper.showToastIfNotEmpty(this, getString(R.string.oms_choose_delivery_coupon), android.widget.Toast.LENGTH_SHORT);
                    coupon = null;
                }
            }
            order.setPlatformCoupon(coupon);
        } else {
            autoCalcCoupon = 0;
            order.setPlatformCoupon(null);
        }
        requestOrderCalc();
    }

    /**
     * Same rules as the platform handler, applied to the merchant coupon and its own auto-pick
     * flag.
     */
    private void onMerchantCouponActivityResult(Intent data) {
        if (data == null) {
            return;
        }

        boolean cancel = data.getBooleanExtra("cancelCoupon", false);
        Coupon coupon = null;
        if (!cancel) {
            coupon = (Coupon) data.getSerializableExtra("result");
            if (coupon != null) {
                autoCalcMerchantCoupon = 0;
                if (receiveAddressInfo == null && coupon.getType() == 1) { // need deliver address for delivery coupon.
                    ToastHelper.showToastIfNotEmpty(this, getString(R.string.oms_choose_delivery_coupon), android.widget.Toast.LENGTH_SHORT);
                    coupon = null;
                }
            }
            order.setMerchantCoupon(coupon);
        } else {
            autoCalcMerchantCoupon = 0;
            order.setMerchantCoupon(null);
        }
        requestOrderCalc();
    }

    /**
     * Like setPlatformCouponCount: the label stays visible and is disabled for a count of 0 or
     * less.
     */
    public void setMerchantCouponCount(int count) {
        merchantCouponCount = count;
        couponShopCount.setEnabled(count > 0);
        couponShopCount.setVisibility(View.VISIBLE);
        couponShopCount.setText(getString(R.string.sop_coupon_count, count));
    }

    @Override
    public Activity getRootActivity() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.showToastIfNotEmpty(this, msg, android.widget.Toast.LENGTH_SHORT);
    }

    /**
     * Events that arrive after the shop's cart is gone are ignored. Otherwise needRefresh makes
     * the loadData call below reuse the chosen time, and the order is rebuilt from the changed
     * cart.
     */
    @Override
    public void onFoodAdded(View view, int totalCount, int totalPrice) {
        if (OrderCartManager.getInstance().getCart(shop.getId()) == null) return;

        needRefresh = true;
        if (isThirdPartyDelivery() && order.getDeliveryType() == "0") {
            order.setDeliveryTime("");
            distance = null;
            order.setDistance(null);
            setReceiveAddress(null);
            order.setDeliveryTime("");
            deliveryTime = "";
            deliveryTimeText.setText(getString(R.string.select_delivery_time));
        }

        loadData();

        if (order != null) {
            // Submit is enabled only for a non-empty cart tree that meets the shop minimum; the
            // empty layout is shown only for an empty tree, and the minimum text only when under
            // the threshold.
            if(order.getCartData().tree != null && order.getCartData().tree.size() != 0  && !(order.getCartData().getTotalPrice() < shop.getThresholdAmount())) {
                setBottomEnabled(true);
                emptyLayout.setVisibility(View.GONE);
            } else {
                setBottomEnabled(false);
                if(order.getCartData().tree == null || order.getCartData().tree.size() == 0){
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                if (order.getCartData().getTotalPrice() < shop.getThresholdAmount()) {
                    bottomPrice.setText("Min." + TextFormatUtils.formatDoubleWithPrefix(shop.currencySymbol, shop.getThresholdAmount()));
                }
            }
        }
    }

    /**
     * Detaching the presenter and removing the cart listener stops callbacks from reaching a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        OrderCartManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_submit_order_new;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    /**
     * Creates and attaches the presenter and reads the "SHOP" and "ORDERPRE" extras; loadData
     * finishes the activity when either of them is missing.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        serviceFeeItem = new SubmitPriceAdapter.PriceItem(getString(R.string.service_fee), "0");
        presenter = new SubmitOrderPresenter();
        presenter.attachView(this);

        Intent startIntent = getIntent();
        shop = (ShopEn) startIntent.getSerializableExtra("SHOP");
        preOrderResult = (OrderPreSult) startIntent.getSerializableExtra("ORDERPRE");
        TipOptionAdapter.resetCache();
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
    }

    /**
     * Rebuilds the whole order on each run, both at start and after every cart change. The address
     * comes from the last order first; otherwise the selected location's address is used when its
     * id is not -1 and it is verified; otherwise none. An address kept from an earlier run
     * survives when neither source applies.
     */
    @Override
    protected void loadData() {
        if (shop == null || preOrderResult == null) {
            ToastHelper.showToastIfNotEmpty(this, getString(R.string.base_netbaduseful), android.widget.Toast.LENGTH_SHORT);
            finish();
            return;
        }
        setPreOrderTip(preOrderResult.tip_delivery);
        setRemarkHint(preOrderResult.remark_placehold_simple);

        if (hasLastOrderAddress()) {
            receiveAddressInfo = preOrderResult.last_order.addr;
        }

        if (receiveAddressInfo == null) {
            if (CusLocationManager.getInstance().getSelectedAddress() != null && CusLocationManager.getInstance().getSelectedAddress().getId() != -1) {
                receiveAddressInfo = CusLocationManager.getInstance().getSelectedAddress();
                if (receiveAddressInfo != null && !receiveAddressInfo.is_verified) {
                    receiveAddressInfo = null;
                }
            } else {
                receiveAddressInfo = null;
            }
        }

        offDiscount = 0;
        // A fresh SubmitOrderV2 is built on each run; a missing cart closes the screen, since the
        // food and price lists need it.
        order = new SubmitOrderV2(this, shop.getId(), null, shop.currencySymbol);

        if (order.getCartData() == null){
            finish();
            return;
        }
        order.prepare();
        order.setPhoneNumber(CustomerPrefs.getString2(this, "phone_number"));
        // The listeners are set again on each run; they call the mode switches, which reset time,
        // address and banner for the chosen mode.
        mOrderDeliveryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.sop_order_delivery) {
                    selectDeliveryMode();
                } else {
                    selectPickupMode();
                }
            }
        });

        selfPickStyleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.sop_order_pickup_take_away) {
                    order.setPickupStyle(0);
                } else {
                    order.setPickupStyle(1);
                }
                // Changing the pickup style reloads the pickup time options (type 1).
                presenter.getDeliveryTime(Integer.valueOf("1"));
            }
        });

        // The lists exist before initDeliveryType, because the mode switch it may trigger ends in
        // a calculation whose result fills priceAdapter.
        initFoodList();
        initPriceList();
        initDeliveryType();

        // After a cart change the earlier time is reapplied; setDeliveryTime returns early on an
        // empty time, so no calculation starts when none was chosen. Otherwise the last order's
        // time is reused when present, or time options are requested for the current mode, 1 for
        // pickup and 0 for delivery.
        if (needRefresh) {
            needRefresh = false;
            setDeliveryTime(deliveryTime);
        } else if (hasLastOrderAddress()) {
            if (TextUtils.isEmpty(preOrderResult.last_order.delivery_time)) {
                presenter.getDeliveryTime("1".equalsIgnoreCase(order.getDeliveryType()) ? 1 : 0);
            } else {
                setDeliveryTime(preOrderResult.last_order.delivery_time);
            }
        } else {
            presenter.getDeliveryTime("1".equalsIgnoreCase(order.getDeliveryType()) ? 1 : 0);
        }
    }

    @Override
    public int getShopId() {
        return shop.getId();
    }

    /**
     * Formats the item fee with an empty prefix, giving the presenter the amount without a
     * currency symbol; it returns "" before the order exists.
     */
    @Override
    public String getItemFeeText() {
        if (order == null) {
            return "";
        }
        return TextFormatUtils.formatDoubleWithPrefix("", order.getItemFee());
    }

    /**
     * Only type 900 clears the click state and this shop's cart, reopens the shop page and closes
     * checkout; every other type just closes the dialog.
     */
    @Override
    public void foodError(int type, String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(msg);
        dialog.setTitle(getString(R.string.food_error_title));
        dialog.setPositiveButton(getString(R.string.st_back_menu),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        if (type == 900) {
                            FoodClickManager.clear();
                            OrderCartManager.getInstance().clearShopCart(shop.getId());
                            ShopActivity.startShopDetail(SubmitOrderActivity.this, shop.getId(), 0);
                            finish();
                        }
                    }
                });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    /**
     * Stores the value even when it is empty or null, which clears deliveryTime, but only a
     * non-empty time updates the order, toggles the info row and sets the text, and setting the
     * text starts a calculation.
     */
    @Override
    public void setDeliveryTime(String delivery_time) {
        deliveryTime = delivery_time;
        if (deliveryTime == null || TextUtils.isEmpty(deliveryTime))
            return;
        if (order != null) {
            order.setDeliveryTime(deliveryTime);
            if ("0".equals(order.getDeliveryType())) {
                deliverTimeInfo.setVisibility(View.VISIBLE);
            } else {
                deliverTimeInfo.setVisibility(View.GONE);
            }
        }
        setDeliveryTimeText(deliveryTime);
    }
}
