/*
 * Drives the order confirmation screen for one shop. It reads the shop from the launching intent
 * and the pre-order result from a static field that the start methods set, builds a
 * SubmitOrderModel, and lets the user choose between delivery and pickup, and pick the address,
 * time, coupons, tips, utensils and remark. Each change goes through recalcOrder, which cancels
 * the pending refresh tick and asks the presenter to recalculate, tagged with a DataChangeType.
 * The result comes back through showOrderCalc or onOrderCalcChanged, which rewrite the time texts,
 * cart, food list, fee rows, totals and delivery-fee discount id. Each applied result, and each
 * onResume, schedules a Handler message (what 60000) that recalculates a minute later; onStop and
 * showEmptyLayout cancel it.
 */
package com.ralleria.customer.uiwest.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.CommonBottomSheetDialog;
import au.com.ralleria.component.design.widget.CommonBottomSheetDialogCallback;
import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.source.DeliveryPromotionClickTrackBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalretra.utils.GsonUtils;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.control.location.MainLocationControl;
import com.ralleria.customer.model.order.Cart;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.model.order.ISubmitOrder;
import com.ralleria.customer.model.order.SubmitOrderModel;
import com.ralleria.customer.sdk.model.order.Distance;
import com.ralleria.customer.sdk.model.order.OrderCalc;
import com.ralleria.customer.sdk.model.order.OrderPreSult;
import com.ralleria.customer.sdk.model.order.PreOrderBody;
import com.ralleria.customer.sdk.model.order.SubmitOrderCalc;
import com.ralleria.customer.sdk.model.order.bean.DeliveryFeeDTO;
import com.ralleria.customer.sdk.model.order.response.DeliveryFeeDetailResponse;
import com.ralleria.customer.sdk.model.shop.DeliveryTime;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.sdk.model.user.Coupon;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.order.DeliveryFeeActivityV2;
import com.ralleria.customer.ui.order.GroupOrderActivity;
import com.ralleria.customer.ui.order.adapter.TipOptionAdapter;
import com.ralleria.customer.ui.order.dialog.OrderTipFeeEditDialog;
import com.ralleria.customer.ui.order.new_ui.AddOrderMarkFragment;
import com.ralleria.customer.uiwest.shop.dialog.UtensilsSelectDialog;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.GenderUtils;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.web.TobaccoWebActivity;
import com.ralleria.customer.widget.TradeIn.TradeInView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sdata.ShopCartTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xiaweizi.marquee.MarqueeTextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

/**
 * Serves as the presenter's view, as a change listener on the cart manager and as the price
 * adapter's tip listener. The callbacks further down are called by those three collaborators, not
 * by this class.
 */
public class SubmitOrderActivityV3 extends BaseActivity implements SubmitOrderView ,OrderCartManager.CartChangeListener,
        SubmitPriceAdapterV3.DeliveryTipListener {

    @BindView(R.id.notifyLayout)
    View notifyLayout;
    @BindView(R.id.notifyView)
    MarqueeTextView notifyView;

    /**
     * Created and attached in initViews and detached in onDestroy. Every recalculation and every
     * order submission goes through it.
     */
    private SubmitOrderPresenterV3 presenter;
    /**
     * Created in initView from this activity and the shop. It holds the chosen delivery type,
     * time, coupons, address, tips, remark and the latest calc result, and buildPreOrderBody reads
     * it for every request. It stays null until initView runs, which is why applyDeliveryFeeChoice
     * and updateMinFeeState check for null.
     */
    private SubmitOrderModel submitOrderData;
    private ShopEn shop;
    /**
     * Created lazily by whichever of showFoodDetail or showUnregisteredFood runs first, then
     * reused. The constructor arguments of that first call stay with it for later calls.
     */
    private FoodDetailActivity foodDetailDialog;
    @BindView(R.id.emptyLayout)
    View emptyLayout;
    @BindView(R.id.dineGroup)
    RadioGroup dineGroup;
    @BindView(R.id.dineIn)
    RadioButton dineIn;
    @BindView(R.id.takeAway)
    RadioButton takeAway;
    @BindView(R.id.dineInfo)
    View dineInfo;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.addressTag)
    TextView addressTag;
    @BindView(R.id.addressStr)
    TextView addressStr;
    @BindView(R.id.addressTip)
    TextView addressTip;
    @BindView(R.id.addressTipSystem)
    TextView addressTipSystem;
    @BindView(R.id.addressUserInfo)
    TextView addressUserInfo;
    @BindView(R.id.utensilslayout)
    View utensilslayout;
    @BindView(R.id.utensilsTips)
    TextView utensilsTips;
    @BindView(R.id.utensilsValue)
    TextView utensilsValue;

    @BindView(R.id.paymentLayout)
    View paymentLayout;
    @BindView(R.id.paymentType)
    TextView paymentType;
    @BindView(R.id.pickAddress)
    TextView pickAddress;
    @BindView(R.id.pickAddressTip)
    TextView pickAddressTip;
    @BindView(R.id.pickPaymentLayout)
    View pickPaymentLayout;
    //pick支付方式
    @BindView(R.id.pickPaymentType)
    TextView pickPaymentType;
    @BindView(R.id.pickTimeTip)
    TextView pickTimeTip;
    //teke out_time
    @BindView(R.id.pickTimeValue)
    TextView pickTimeValue;
    @BindView(R.id.deliveryTimeValue)
    TextView deliveryTimeValue;
    @BindView(R.id.deliveryTimeTitle)
    TextView deliveryTimeTitle;
    @BindView(R.id.submitPickTimeTitle)
    TextView submitPickTimeTitle;
    @BindView(R.id.deliveryTimeTip)
    TextView deliveryTimeTip;
    @BindView(R.id.userRemark)
    TextView userRemark;
    @BindView(R.id.placeOrder)
    View placeOrder;
    //fee和food
    @BindView(R.id.foodsRecycler)
    RecyclerView mFoodsRecycler;
    @BindView(R.id.priceRecycler)
    RecyclerView mPriceRecycler;
    @BindView(R.id.minFeeBottom)
    TextView mMinFeeBottom;
    @BindView(R.id.totalFee)
    TextView mTotalFee;
    @BindView(R.id.totalFeeBottom)
    TextView mTotalFeeBottom;
    //tradein
    @BindView(R.id.tradeInView)
    TradeInView mTradeInView;
    @BindView(R.id.cardDeliveryTime)
    View cardDeliveryTime;
    //delivery的容器
    @BindView(R.id.cardUserDelivery)
    View cardUserDelivery;
    @BindView(R.id.cardUserPick)
    View cardUserPick;
    @BindView(R.id.cardOrderInfo)
    View cardOrderInfo;
    /**
     * Null means no delivery address has been chosen. In that case setDeliveryTimeText blanks the
     * time, showTimePicker refuses delivery times, and type-1 coupons are dropped in the coupon
     * result handlers.
     */
    private ReceiveAddress receiveAddress;
    @BindView(R.id.headerChooseDelivery)
    View headerChooseDelivery;
    @BindView(R.id.headerChoosePick)
    View headerChoosePick;
    @BindView(R.id.makeLayout)
    View makeLayout;
    @BindView(R.id.headerChooseDelivery2Pick)
    View headerChooseDelivery2Pick;
    @BindView(R.id.headerChoosePick2Delivery)
    View headerChoosePick2Delivery;

    private SubmitCartFoodAdapter foodAdapter;
    private SubmitPriceAdapterV3 priceAdapter;
    private OrderCalc orderCalc;
    /**
     * Set by updateDeliveryPickMode before its support checks. It can therefore name a mode the
     * shop does not support, and the time-text methods then skip both of their branches.
     */
    private boolean pickupSelected = false;
    /**
     * The two support flags are copied from the shop in loadData. oldInviteNewPending is raised
     * when the user_invite fee row opens its link, and onResume clears it.
     */
    private boolean deliverySupported, selfPickSupported, oldInviteNewPending;
    /**
     * The address id captured when the address picker opens, or -1 when there was none.
     * onAddressResult compares the returned id against it to decide whether to clear the stored
     * delivery time choice.
     */
    private int addressId = -1;
    /**
     * A value of 1 lets the calculation pick the platform coupon on its own. Choosing or
     * cancelling a coupon in the list sets it to 0, and nothing in this class sets it back to 1.
     */
    private int autoCalcCoupon = 1;
    /**
     * The merchant-coupon counterpart of autoCalcCoupon. onShopCouponResult sets it to 0.
     */
    private int autoCalcMerchantCoupon = 1;
    /**
     * Replaced by whatever the delivery-fee page returns, and 0 when that extra is missing. It is
     * sent with each pre-order body and also passed to that page.
     */
    private int autoDeliveryFeeDiscount = 1;
    //团购id（参团场景下有值，其余为0）
    private int groupOrderId = 0;

    /**
     * The initial, empty list handed to the price adapter. setFeeList later swaps in each calc's
     * cost rows through setNewData.
     */
    List<OrderCalc.OrderFees> orderFees = new ArrayList<>();
    /**
     * Raised by an RxBus ToggleEvent. onResume consumes it by recalculating with EASI_PLUS, so the
     * recalculation waits until the user is back on this screen.
     */
    private boolean easiPlusPending = false;
    /**
     * Message what 60000 is the one-minute refresh tick. The message is created on the activity's
     * thread, so its Looper is the main one.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what == 60000){
                // Closes any open custom-tip dialog before the refresh. dismissAllowingStateLoss
                // avoids the exception a plain dismiss throws after the state has been saved.
                if(tipDialog != null){
                    tipDialog.dismissAllowingStateLoss();
                }
                recalcOrder(DataChangeType.CYCLE_TASK);
            }
        }
    };

    /**
     * Besides showing the empty overlay, this cancels the refresh tick, so no further periodic
     * calc runs against a cart that no longer exists.
     */
    private void showEmptyLayout(){
        emptyLayout.setVisibility(View.VISIBLE);
        timeoutHandler.removeMessages(60000);
    }
    /**
     * 配送方式切换
     * @param isPick 是否是pick
     */
    private void updateDeliveryPickMode(boolean isPick) {
        this.pickupSelected = isPick;
        if(selfPickSupported && deliverySupported){
            headerChooseDelivery2Pick.setVisibility(View.VISIBLE);
            headerChoosePick2Delivery.setVisibility(View.VISIBLE);
        }else {
            headerChooseDelivery2Pick.setVisibility(View.INVISIBLE);
            headerChoosePick2Delivery.setVisibility(View.INVISIBLE);
        }
        if(isPick){
            if(!selfPickSupported){
                return;
            }
            submitOrderData.setDeliveryType("1");
            cardUserDelivery.setVisibility(View.GONE);
            cardDeliveryTime.setVisibility(View.GONE);
            cardUserPick.setVisibility(View.VISIBLE);
            submitOrderData.setDeliveryTime(presenter.getOrderDeliveryTime(1));
        }else {
            if(!deliverySupported){
                return;
            }
            submitOrderData.setDeliveryType("0");
            cardUserDelivery.setVisibility(View.VISIBLE);
            cardDeliveryTime.setVisibility(View.VISIBLE);
            cardUserPick.setVisibility(View.GONE);
            submitOrderData.setDeliveryTime(presenter.getOrderDeliveryTime(0));
        }
    }

    @Override
    public void showToast(String toast) {
        ToastHelper.showToastIfNotEmpty(null, toast, 0);
    }
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_submit_order_v3_west;
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter = new SubmitOrderPresenterV3();
        presenter.attachView(this);
        shop = (ShopEn) getIntent().getSerializableExtra("SHOP");
        groupOrderId = getIntent().getIntExtra("GROID_ORDER_ID", 0);
        TipOptionAdapter.resetCache();
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {

    }
    /**
     * Static and set by startActivity2 or startActivityForGroup right before the activity starts,
     * so it is not carried in the intent. All instances share it, and it holds whatever was passed
     * most recently. loadData finishes the screen when it is null.
     */
    private static OrderPreSult orderPreSult;
    private String serverTime;
    @Override
    protected void loadData(Bundle savedInstanceState) {
        serverTime = App.getInstance().getLocalContext().getServerTime();
        if (!TextUtils.isEmpty(serverTime)) {
            serverTime = String.valueOf(Long.parseLong(serverTime) / 1000);
        }
        if (shop != null && orderPreSult != null) {
            selfPickSupported = shop.getSelfPick();
            deliverySupported = shop.isSupportDelivery();
            initView();
            updateDeliveryPickMode(deliverySupported == false && selfPickSupported);
            initAddress();

            updateTipDrawables();
            initFoodsList();
            initPriceList();
            initUtensils();
            initTradeIn();
            subscribeEvents();
            submitOrderData.setOrderPreTime(serverTime);
            presenter.setShopType(shop.getShop_type());

            presenter.setShopCurrencyISO(shop.currency_symbol_iso);
        } else {
            ToastHelper.showToastIfNotEmpty(this, getString(R.string.no_data), 0);
            finish();
        }
    }

    private void updateTipDrawables() {
        // The icon is loaded once and cached in tipsDrawable.
        if(tipsDrawable == null){
            tipsDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_order_submit_tips_black, null);
        }
        // The end-side info icon appears on a time title only when the matching tips text is
        // non-empty. Clicking a title shows that text, and showTipDialog skips empty text anyway.
        if (TextUtils.isEmpty(orderPreSult.pickup_time_tips)) {
            submitPickTimeTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    null, null);
        } else {
            submitPickTimeTitle.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, tipsDrawable, null);
        }
        if (TextUtils.isEmpty(orderPreSult.delivery_time_tips)) {
            deliveryTimeTitle.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, null, null);
        } else {
            deliveryTimeTitle.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, tipsDrawable, null);
        }
    }

    /**
     * This adapter is only the first one. refreshFoodList binds a new adapter to the same
     * RecyclerView on every calc result that carries items.
     */
    private void initFoodsList() {
        mFoodsRecycler.setHasFixedSize(true);
        foodAdapter = new SubmitCartFoodAdapter(R.layout.list_item_order_item_of_submit_order_v3_second_west,shop.currencySymbol);
        foodAdapter.bindToRecyclerView(mFoodsRecycler);
        // Tapping a food row opens the editor only when this is not a group order (groupOrderId
        // 0).
        if(groupOrderId == 0){
        foodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check protects against a position that is outdated after the data was
                // replaced.
                if (foodAdapter.getData().size() > position) {
                    if(groupOrderId != 0)
                        return;
                    FoodNode foodItem = foodAdapter.getData().get(position);
                    showFoodDetail(foodItem);
                }
            }
        });
        }
    }

    /**
     * The price rows are keyed by fee.key. Clicking a row dispatches on that key; clicking a child
     * view dispatches on the view id.
     */
    private void initPriceList() {
        mPriceRecycler.setHasFixedSize(true);

        priceAdapter = new SubmitPriceAdapterV3(shop.currencySymbol, this.orderFees);
        priceAdapter.setDeliveryTipListener(this);
        mPriceRecycler.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderCalc.OrderFees fee = priceAdapter.getItem(position);
                switch (fee.key) {
                    //delivery fee
                    case "delivery_fee":
                        // Goes through onFeeItemClick, which demands a known delivery distance and
                        // delivery mode before it opens the fee page.
                        SubmitOrderActivityV3.this.onFeeItemClick(fee);
                        break;
                    case "coupon"://平台优惠券
                        // openCouponList(false) opens the platform coupon page on request code 4,
                        // and openCouponList(true) opens the merchant coupon page on request code
                        // 16.
                        openCouponList(false);
                        break;
                    case "merchant_coupon"://商家优惠券
                        openCouponList(true);
                        break;
                    case "user_invite":// 新老带新要做单独处理
                        // The flag is set before the link opens, so onResume recalculates with
                        // OLD_INVITE_NEW when the user comes back.
                        oldInviteNewPending = true;
                        DeepLinkRouter.openUrl(SubmitOrderActivityV3.this, fee.click);
                        break;
                    default:
                }
            }
        });
        priceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Both the tip text and the add icon show the fee's tip text in a bottom sheet
                    // titled with the fee name.
                    case R.id.tipTips:
                    case R.id.tipAdd:
                        OrderCalc.OrderFees fee = priceAdapter.getItem(position);
                        getRootActivity();
                        new CommonBottomSheetDialog.Build<>(SubmitOrderActivityV3.this)
                                .setTitle(fee.name)
                                .setContent(fee.tip)
                                .setPositiveText(getString(R.string.ok))
                                .setPositiveListener(new CommonBottomSheetDialogCallback() {
                                    @Override
                                    public void onBottomSheetEvent(CommonBottomSheetDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                        break;
                    case R.id.feeHelp:
                        // Optional skips a null item. For a real row it opens the row's click link
                        // and records a delivery-promotion click tracking event.
                        Optional.ofNullable(priceAdapter.getItem(position)).ifPresent(clickedFee -> {
                            getRootActivity();
                            DeepLinkRouter.openUrl(SubmitOrderActivityV3.this, clickedFee.click);

                            CommonTrackAPI.getTrackInstance().getSourceService()
                                    .deliveryPromotionClick(new DeliveryPromotionClickTrackBean());
                        });
                        break;
                    default:
                }
            }
        });
    }

    private Disposable feeEventSubscription;
    private Disposable deliveryFeeEventSubscription;

    /**
     * Both subscriptions are disposed in onDestroy. A ToggleEvent only records its flag, and the
     * recalculation waits for onResume. A RefreshEvent recalculates at once with
     * USER_RECEIVED_DELIVERY_FEE_COUPON.
     */
    private void subscribeEvents() {
        feeEventSubscription = RxBus.getInstance()
                .observe(RxBus.ToggleEvent.class)
                .subscribe(new Consumer<RxBus.ToggleEvent>() {
                    @Override
                    public void accept(RxBus.ToggleEvent toggleEvent) throws Exception {
                        easiPlusPending = toggleEvent.enabled;
                    }
                });
        deliveryFeeEventSubscription = RxBus.getInstance().
                observe(RxBus.RefreshEvent.class).
                subscribe(refreshEvent -> {
                    Log.e(TAG, "receive event EventUserChooseDeliveryFee");
                    recalcOrder(DataChangeType.USER_RECEIVED_DELIVERY_FEE_COUPON);
                });
    }

    /**
     * The trade-in strip is first shown only when this is not a group order, the app is not in
     * English, and the cart manager reports no available cart for this shop. Afterwards the
     * presenter is asked to load the shop's trade-in info.
     */
    private void initTradeIn() {
        boolean isItemInCart = OrderCartManager.getInstance().isCartAvailable(this.shop.getId());
        boolean isEnglish = App.getInstance().isEnglish();
        mTradeInView.setFoodDetailListener((foodSelection, foodName, isRegHit) -> {
            ShopCartTracker.trackFoodClick(this.shop.getShop_type(),
                    this.shop.getName(), foodSelection.food,
                    this.shop.currencySymbol, "sub_order");
            // A registered hit opens the cart's own FoodNode in edit mode and returns early when
            // the cart has no such node. Any other hit shows the plain food detail page. The order
            // button text is set only after a dialog was opened or already existed.
            if (isRegHit) {
                FoodNode foodItem = OrderCartManager.getInstance().findFoodNode(foodSelection.food);
                if (foodItem == null)
                    return;
                showFoodDetail(foodItem);
            } else {
                ShopFood foodItem = foodSelection.food;
                showUnregisteredFood(foodItem);
            }

            if (foodDetailDialog != null) {
                foodDetailDialog.setOrderButtonText(foodName);
            }
        });
        mTradeInView.setInitVisible(groupOrderId <= 0 && !isEnglish && !isItemInCart);
        mTradeInView.setTradeInData(this.shop.getId(),
                this.shop.getName(),
                this.shop.getShop_type(),
                this.shop.currencySymbol, this.shop.currency_symbol_iso);
        presenter.loadShopTradeInInfo(shop.getId());
    }

    /**
     * A default of -1 shows the "Preference" string. A positive default is used as an index into
     * the plate_number array when it is within bounds; for example, 2 with a five-entry array
     * shows entry 2. A default of 0 leaves the text as laid out. The default is stored in the
     * model whether or not the row is visible.
     */
    private void initUtensils() {

        if(orderPreSult.show_number_of_utensils){
            utensilslayout.setVisibility(View.VISIBLE);
            utensilsTips.setText(orderPreSult.number_of_utensils_tip);
            if(-1 == orderPreSult.default_number_of_utensils){
                utensilsValue.setText(getResources().getString(R.string.Preference));
            }
            if(orderPreSult.default_number_of_utensils>0){
                List<String> plateNumber = Arrays.asList(getResources().getStringArray(R.array.plate_number));
                if(orderPreSult.default_number_of_utensils <= plateNumber.size()-1)
                    utensilsValue.setText(plateNumber.get(orderPreSult.default_number_of_utensils));
            }
        }else{
            utensilslayout.setVisibility(View.GONE);
        }
        submitOrderData.setUtensilsCount(orderPreSult.default_number_of_utensils);
    }

    private boolean hasLastOrderAddress() {
        if (orderPreSult != null
                && orderPreSult.last_order != null
                && orderPreSult.last_order.addr != null) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the shop's cart with the items the calculation returned. The listener is removed
     * during the swap so the rebuild does not fire onFoodAdded and start another recalculation,
     * and it is re-added afterwards. No cart after the add means the order is empty.
     */
    private void addFoodsToCart(List<ShopFood> foods) {
        if (foods == null || foods.size() == 0) {
            return;
        }
        OrderCartManager.getInstance().removeListener(this);
        OrderCartManager.getInstance().removeShopCart(shop.getId());
        OrderCartManager.getInstance().addFoodsToCart(this, foods);
        OrderCartManager.getInstance().addListener(this);
        Cart shopCart = OrderCartManager.getInstance().getCart(shop.getId());
        if (shopCart != null) {
            shopCart.rebuildPrice();
        } else {
            showEmptyLayout();
        }
    }

    /**
     * Runs only while the model exists. It stores the chosen discount id as a string and
     * recalculates with DELIVERY_FEE_COUPON.
     */
    private void applyDeliveryFeeChoice(Integer deliveryFeeId) {
        Optional.ofNullable(submitOrderData).ifPresent(model -> {
            submitOrderData.setDeliveryFeeDiscountSendId(deliveryFeeId.toString());
            recalcOrder(DataChangeType.DELIVERY_FEE_COUPON);
        });
    }

    @OnClick({R.id.layout_delivery_time
            , R.id.layout_submit_pick_time
            , R.id.headerChoosePick2Delivery
            , R.id.headerChooseDelivery2Pick
            , R.id.card_user_address_info
            , R.id.dineInfo
            , R.id.utensilslayout
            , R.id.deliveryTimeValue
            , R.id.submitPickTimeTitle
            , R.id.pickTimeValue
            , R.id.deliveryTimeTitle
            , R.id.userRemark
            , R.id.handle_font_web
            , R.id.close
            , R.id.call_platform
            , R.id.placeOrder})
    public void onClickAction(View v) {
        // Dispatches on the clicked view's id.
        switch (v.getId()) {
            case R.id.header_choose_delivery_2_pick:
                // updateDeliveryPickMode sets the new delivery type and its default time before
                // the recalculation, so the request already carries the new mode.
                updateDeliveryPickMode(true);
                recalcOrder(DataChangeType.DELIVERY_OR_PICK_CHANGE);
                break;

            case R.id.header_choose_pick_2_delivery:
                updateDeliveryPickMode(false);
                recalcOrder(DataChangeType.DELIVERY_OR_PICK_CHANGE);
                break;
            case R.id.card_user_address_info:
                openAddressPicker();
                break;
            case R.id.tv_place_order:
                // The payment type comes from paymentType(), which falls back to 3 when the shop
                // has no payment info.
                presenter.submitOrder(submitOrderData, paymentType());
                break;
            case R.id.text_submit_pick_time_value:
                // The time pickers need the lists from a first calc result. Before one arrives,
                // the tap does nothing.
                if (orderCalc != null) {
                    showTimePicker(orderCalc.pickupTimeData, true);
                }
                break;
            case R.id.text_delivery_time_value:
                if (orderCalc != null) {
                    showTimePicker(orderCalc.deliveryTimeData, false);
                }
                break;
            case R.id.text_submit_pick_time_title:
                showTipDialog(getString(R.string.pickup_time_), orderPreSult.pickup_time_tips);
                break;
            case R.id.text_delivery_time_title:
                showTipDialog(getString(R.string.delivery_time_), orderPreSult.delivery_time_tips);
                break;
            case R.id.close:
            case R.id.handle_font_web:
                onBackPressed();
                break;
            case R.id.text_user_remark:
                // Opens the remark page with the current text and placeholder. Its result comes
                // back under request code 8.
                Bundle bundle = new Bundle();
                bundle.putString(AddOrderMarkFragment.MARK_EXTRA_KEY, userRemark.getText().toString());
                bundle.putString(AddOrderMarkFragment.HINT_EXTRA_KEY, orderPreSult.remark_placehold);
                SimpleBackNavigator.startSimpleBackForResult(this, 8, SimpleBackPage.UI_ADD_ORDER_REMARK, bundle);
                break;
            case R.id.dine_in_info:
                new CommonBottomSheetDialog.Build<>(SubmitOrderActivityV3.this)
                        .setTitle(getString(R.string.dine_title_v2_west))
                        .setContent(getString(R.string.dine_title_v2_desc_west))
                        .setPositiveText(getString(R.string.ok_))
                        .setPositiveListener(new CommonBottomSheetDialogCallback() {
                            @Override
                            public void onBottomSheetEvent(CommonBottomSheetDialog dialog) {
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
            case R.id.utensilslayout:{
                // The selected index is stored as the utensil count, and the label shown is the
                // dialog's value for that index. The finishing and destroyed checks plus the
                // BadTokenException catch stop a show on a window that is going away from crashing
                // the screen.
                UtensilsSelectDialog dialog = new UtensilsSelectDialog(this, new UtensilsSelectDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int index, String value) {
                        submitOrderData.setUtensilsCount(index);
                        utensilsValue.setText(value);
                    }
                },submitOrderData.getUtensils());
                dialog.setDismissWithAnimation(true);
                if (!isFinishing() && !isDestroyed()) {
                    try {
                        dialog.show();
                    } catch (WindowManager.BadTokenException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case R.id.call_platform:
                // Opens the help link only when a pre-order result exists.
                if(orderPreSult != null){
                    ItemRouter.openItem(this,orderPreSult.help_url);
                }
                break;
        }
    }

    private void setPickTimeText(String timeTxt){
        // An empty time falls back to the "as soon as possible" string.
        timeTxt =  TextUtils.isEmpty(timeTxt) ? getString(R.string.as_soon_as_possible) : timeTxt;
        pickTimeValue.setText(timeTxt);
    }
    private void setDeliveryTimeText(String timeTxt){
        // Without an address the delivery time is always blank. With an address, an empty time
        // becomes the delivery "as soon as possible" string.
        if (receiveAddress == null) {
            timeTxt = "";
        }else if (TextUtils.isEmpty(timeTxt)) {
            timeTxt = getString(R.string.delivery_as_soon_as_possible);
        }

        deliveryTimeValue.setText(timeTxt);
    }

    /**
     * Delivery times need an address first, and a null or empty list does nothing. The picker has
     * two linked columns: the first holds each DeliveryTime's date text, the second that entry's
     * list of times.
     */
    private void showTimePicker(List<DeliveryTime> list, boolean isPick) {
        if (!isPick && receiveAddress == null) {
            ToastHelper.showToastIfNotEmpty(this, getString(R.string.please_choose_address), 4);
            return;
        }
        if(list == null || list.size() == 0){
            return;
        }

        final List<String> cnList = new ArrayList<>();
        final List<List<String>> subList = new ArrayList<>();
        for (DeliveryTime l : list) {
            cnList.add(l.getDataText());
            subList.add(l.getTimes());
        }
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {

                // Pickup choices go to deliveryShowTimes and delivery choices to
                // deliveryTimeChoice. Either way the sale time is written into the model, then the
                // recalculation runs tagged DELIVERY_TIME_CHOOSE so updateTimeTexts does not
                // overwrite the time just picked.
                if(isPick){
                    deliveryShowTimes = presenter.getDeliveryShowTime(list, i, i1);
                    setPickTimeText(presenter.getDeliveryShowTime(1, list, i, i1));
                    submitOrderData.setDeliveryTime(presenter.getDeliveryTime(1, list, i, i1));
                }else {
                    deliveryTimeChoice = presenter.getDeliveryShowTime(list, i, i1);
                    setDeliveryTimeText(presenter.getDeliveryShowTime(0, list, i, i1));
                    submitOrderData.setDeliveryTime(presenter.getDeliveryTime(0, list, i, i1));
                }
                recalcOrder(DataChangeType.DELIVERY_TIME_CHOOSE);
            }
        });
        builder.setSubmitColor(Color.BLACK);
        builder.setTextColorCenter(Color.BLACK);
        builder.setContentTextSize(16);
        OptionsPickerView pickerView = builder.build();
        pickerView.setPicker(cnList, subList);
        pickerView.show();
    }

    /**
     * Registered in a field initializer, because registerForActivityResult has to be called before
     * the activity is started. On RESULT_OK it reads the auto-discount flag and the chosen id,
     * both defaulting to 0. The mapped id is never null, so applyDeliveryFeeChoice runs whenever
     * result data exists.
     */
    private ActivityResultLauncher<Intent> deliveryFeeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),result -> {
        if (result.getResultCode() == RESULT_OK) {
            Optional.ofNullable(result.getData())
                    .map(intent -> {
                        autoDeliveryFeeDiscount = intent.getIntExtra("IS_AUTO_DELIVERY_FEE_DISCOUNT",0);
                        return intent.getIntExtra("DELIVERY_CHOOSE_ID",0);
                    })
                    .ifPresent(this::applyDeliveryFeeChoice);

        }
    });

    private void openAddressPicker() {
        // Remembers the current id, or -1, so onAddressResult can tell whether the address
        // changed. The picker gets the shop id and the current id, which is 0 when there is none,
        // and its result comes back under request code 2.
        addressId = receiveAddress == null ? -1 : receiveAddress.id;
        Bundle bundle = new Bundle();
        bundle.putInt("data", shop.getId());
        bundle.putInt("id", receiveAddress == null ? 0 : receiveAddress.id);
        SimpleBackNavigator.startSimpleBackForResultWithRedirect(this, 2,
                SimpleBackPage.ADDRESS_FOR_SHOP, bundle, getString(R.string.choose_deliver_address), null);
    }

    /**
     * Takes the first "delivery_fee" cost row and reads the id of its new_data's delivery-fee
     * discount. A null calc, empty costs, a missing row or any null step gives 0, which is stored
     * as "0". Because this runs after each calc, the next request carries whatever id the latest
     * result reported, overwriting an id set by applyDeliveryFeeChoice.
     */
    private void updateDeliveryFeeId(OrderCalc orderCalc) {
        Integer deliveryFeeId = Optional.ofNullable(orderCalc)
                .map(SubmitOrderCalc::getCosts)
                .filter(list -> !list.isEmpty())
                .flatMap(list -> list.stream()
                        .filter(orderFees -> "delivery_fee".equals(orderFees.key))
                        .findFirst().map(orderFees -> orderFees.new_data)
                        .map(DeliveryFeeDetailResponse::getDelivery_fee_discount)
                        .map(DeliveryFeeDetailResponse.DeliveryFeeDiscountDTO::getId)
                )
                .orElseGet(() -> 0);
        submitOrderData.setDeliveryFeeDiscountSendId(deliveryFeeId.toString());
    }
    /**
     * 设置底部移动端按钮TextView可用状态
     * @param enable
     */
    private void setBottomButtonsEnabled(boolean enable){
        // The make layout, place-order button and both bottom price texts are always enabled or
        // disabled together.
        makeLayout.setEnabled(enable);
        placeOrder.setEnabled(enable);
        mTotalFeeBottom.setEnabled(enable);
        mMinFeeBottom.setEnabled(enable);
    }
    private void calcOrder() {
        // A null body from the cart manager means there is nothing to price, so no request is
        // sent. This variant calls the presenter overload without a DataChangeType.
        PreOrderBody preOrderBody = buildPreOrderBody();
        if (preOrderBody == null) return;
        presenter.calcOrder(preOrderBody);
    }

    private void calcOrderWithType(DataChangeType type) {
        PreOrderBody preOrderBody = buildPreOrderBody();
        if (preOrderBody == null) return;
        presenter.calcOrder(preOrderBody, type);
    }

    /**
     * The shop's payment type, or 3 when the shop has no payment info.
     */
    private int paymentType() {
        return shop.getPaymentInfo() == null ? 3 : shop.getPaymentInfo().getPayment_type();
    }

    /**
     * Starts from the cart manager's body for this shop, then adds the GST flag (1 or 0). The
     * address fields are added only when an address is set; otherwise they stay as the cart
     * manager built them. Every model selection and the three auto flags are also added, so each
     * request reflects the current screen state.
     */
    private PreOrderBody buildPreOrderBody() {
        PreOrderBody preOrderBody = OrderCartManager.getInstance()
                .buildPreOrderBody(shop.getId());
        if (preOrderBody == null) return null;
        preOrderBody.shop_is_registered_for_gst = shop.getIs_vat_included() ? 1 : 0;
        if (receiveAddress != null) {
            preOrderBody.address_id = receiveAddress.getId();
            preOrderBody.address_location = receiveAddress.getLocation();
            preOrderBody.phone_number = receiveAddress.phone_number;
        }
        preOrderBody.delivery_type = submitOrderData.getDeliveryType();
        preOrderBody.coupon = submitOrderData.getUserCoupon();
        preOrderBody.merchant_coupon = submitOrderData.getMerchantCoupon();
        preOrderBody.delivery_time = submitOrderData.getDeliveryTime();
        preOrderBody.payment_type = paymentType();
        preOrderBody.is_auto_calc_coupon = autoCalcCoupon;
        preOrderBody.is_auto_calc_merchant_coupon = autoCalcMerchantCoupon;
        preOrderBody.is_auto_delivery_fee_discount = autoDeliveryFeeDiscount;
        preOrderBody.friends_order_id = submitOrderData.getFriendsOrderId();
        preOrderBody.pickup_type = submitOrderData.getPickupType();
        preOrderBody.delivery_fee_discount_send_id = submitOrderData.getDeliveryFeeDiscountSendId();
        return preOrderBody;
    }
    private void onAddressResult(Intent data) {
        // Null data is ignored. A null address extra sets receiveAddress to null without updating
        // the display or recalculating.
        if (data == null) return;
        ReceiveAddress ads = (ReceiveAddress) data.getSerializableExtra("data");
        receiveAddress = ads;
        if (receiveAddress != null) {
            //设置送达地址
            if(receiveAddress.getId() != addressId){
                deliveryTimeChoice = null;
            }
            showAddress(receiveAddress);
            //重新计算订单费用
            recalcOrder(DataChangeType.ADDRESS_CHANGE);
        }
    }

    private void onCouponResult(Intent data) {
        // Any explicit pick or cancel turns off automatic platform-coupon selection, except a
        // non-cancel result with no coupon, which leaves the flag as it was. A type-1 coupon
        // chosen without an address is dropped with a toast. The model coupon is overwritten,
        // possibly with null, and a recalculation follows every time.
        if (data == null) return;
        boolean cancelCoupon = data.getBooleanExtra("cancelCoupon", false);
        if (!cancelCoupon) {
            Coupon coupon = (Coupon) data.getSerializableExtra("result");
            if (coupon != null) {
                autoCalcCoupon = 0;
                if (receiveAddress == null) {
                    if (coupon.getType() == 1){
                        ToastHelper.showToastIfNotEmpty(this, getString(R.string.coupon_need_address), 0);
                        coupon = null;
                    }
                }
            }
            submitOrderData.setUserCoupon(coupon);
        } else {
            autoCalcCoupon = 0;
            submitOrderData.setUserCoupon(null);
        }
        recalcOrder(DataChangeType.SELECT_COUPON);

    }

    private void onShopCouponResult(Intent data) {
        // Mirrors onCouponResult for the merchant coupon and its own auto flag, recalculating with
        // SELECT_SHOP_COUPON.
        if (data == null) return;
        boolean cancelCoupon = data.getBooleanExtra("cancelCoupon", false);
        if (!cancelCoupon) {
            Coupon coupon = (Coupon) data.getSerializableExtra("result");
            if (coupon != null) {
                autoCalcMerchantCoupon = 0;
                if (receiveAddress == null) {
                    if(coupon.getType() == 1){
                        ToastHelper.showToastIfNotEmpty(this, getString(R.string.coupon_need_address), 0);
                        coupon = null;
                    }
                }
            }
            submitOrderData.setMerchantCoupon(coupon);
        } else {
            autoCalcMerchantCoupon = 0;
            submitOrderData.setMerchantCoupon(null);
        }
        recalcOrder(DataChangeType.SELECT_SHOP_COUPON);
    }

    @Override
    public void showSubmitLoading() {
        // Opens TobaccoWebActivity under request code 32. When it returns RESULT_OK,
        // onActivityResult resubmits through submitOrderAgreeTobacco.
        Intent intent = new Intent(this, TobaccoWebActivity.class);
        startActivityForResult(intent, 32);
    }

    @Override
    public void dismissSubmitLoading() {
        // Detaching the cart listener stops later cart changes from triggering recalculations
        // here.
        OrderCartManager.getInstance().removeListener(this);
    }

    @Override
    public void onSubmitSuccess() {
        mTradeInView.refresh();
    }

    @Override
    public void onOrderCalcChanged(OrderCalc data, DataChangeType dataChangeType) {
        //改变订单金额
        if (data == null) return;
        orderCalc = data;
        updateTimeTexts(orderCalc, dataChangeType);
        applyOrderCalc(orderCalc);
        updateDeliveryFeeId(orderCalc);
    }

    /**
     * Only one branch runs, chosen by the current mode. After a DELIVERY_TIME_CHOOSE recalculation
     * both branches leave the time alone, because the picker already set it. Otherwise the stored
     * user choice, or null, is handed to the presenter together with the new time lists to produce
     * the text and sale time.
     */
    private void updateTimeTexts(OrderCalc data,DataChangeType type) {
        if (selfPickSupported && pickupSelected) {
            pickTimeTip.setText(data.pickupEstTip);
            pickTimeTip.setVisibility(TextUtils.isEmpty(data.pickupEstTip) ? View.GONE : View.VISIBLE);

            // Each mode's payment row hides itself when the pre-order result has no payment method
            // name.
            if (TextUtils.isEmpty(orderPreSult.payment_method_name)) {
                pickPaymentLayout.setVisibility(View.GONE);
            } else {
                pickPaymentLayout.setVisibility(View.VISIBLE);
                pickPaymentType.setText(orderPreSult.payment_method_name);
            }


            if(!DataChangeType.DELIVERY_TIME_CHOOSE.equals(type)){
                if (data.pickupTimeData != null) {
                    setPickTimeText(presenter.getShowTimeWithUserChoose(1, deliveryShowTimes, data.pickupTimeData));
                    submitOrderData.setDeliveryTime(presenter.getSaleTimeWithUserChoose(1, deliveryShowTimes, data.pickupTimeData));
                }
            }
        }

        if (deliverySupported && !pickupSelected) {

            deliveryTimeTip.setText(data.estTip);
            deliveryTimeTip.setVisibility(TextUtils.isEmpty(data.estTip) ? View.GONE : View.VISIBLE);

            if (TextUtils.isEmpty(orderPreSult.payment_method_name)) {
                paymentLayout.setVisibility(View.GONE);
            } else {
                paymentLayout.setVisibility(View.VISIBLE);
                paymentType.setText(orderPreSult.payment_method_name);
            }

            // A time from the last order takes priority over the calc data until the user picks a
            // time, and it is set again on every calc before that.
            if (deliveryTimeChoice == null && hasLastOrderAddress() && !TextUtils.isEmpty(orderPreSult.last_order.delivery_time)) {
                setDeliveryTimeText(orderPreSult.last_order.delivery_time);
                presenter.setLastDeliveryTime(orderPreSult.last_order.delivery_time);
                submitOrderData.setDeliveryTime(orderPreSult.last_order.delivery_time);
            } else {

                if(!DataChangeType.DELIVERY_TIME_CHOOSE.equals(type)){
                    if (data.deliveryTimeData != null) {
                        setDeliveryTimeText(presenter.getShowTimeWithUserChoose(0, deliveryTimeChoice, data.deliveryTimeData));
                        submitOrderData.setDeliveryTime(presenter.getSaleTimeWithUserChoose(0, deliveryTimeChoice, data.deliveryTimeData));
                    }
                }
            }
        }
    }

    /**
     * The pending tick is cancelled before the request. applyOrderCalc schedules a new one once
     * the result is applied, so the minute counts from the last applied result.
     */
    protected void recalcOrder(DataChangeType dataChangeType) {
        timeoutHandler.removeMessages(60000);
        calcOrderWithType(dataChangeType);
    }

    public void onFeeItemClick(OrderCalc.OrderFees fee) {
        // The delivery distance and its fee info come from the "delivery_fee" cost row that
        // applyOrderCalc parses. Without them the user is asked to pick an address.
        if (submitOrderData.getDeliveryDistance() == null) {
            ToastHelper.showToastIfNotEmpty(this, getString(R.string.please_choose_address), 4);
            return;
        }
        if (submitOrderData.getDeliveryDistance().getFee_data_info() == null) {
            ToastHelper.showToastIfNotEmpty(this, getString(R.string.please_choose_address_to_confirm_delivery_fee), 4);
            return;
        }
        final String checkedType = submitOrderData.getDeliveryType();
        // only the delivery mode opens the delivery fee page
        if (!TextUtils.equals(checkedType, "0")) {
            return;
        }
        // The row's new_data is converted with GsonUtils into a DeliveryFeeDTO, and the fee page
        // is launched with that DTO, a freshly built pre-order body and the current auto-discount
        // flag.
        Optional.ofNullable(fee)
                .map(orderFees -> orderFees.new_data)
                .map(obj -> (DeliveryFeeDTO) GsonUtils.convert(obj, new TypeToken<DeliveryFeeDTO>() {
                }.getType()))
                .ifPresent(dto -> {
                    getRootActivity();
                    deliveryFeeLauncher.launch(DeliveryFeeActivityV2.getIntent(this, dto, buildPreOrderBody(), autoDeliveryFeeDiscount));
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 2 address, 4 platform coupon, 8 remark, 16 merchant coupon, 32 tobacco
        // confirmation. Codes 2, 4 and 16 are handled whatever the result code, and their handlers
        // return on null data.
        switch (requestCode) {
            case 2:
                onAddressResult(data);
                break;
            case 4:
                onCouponResult(data);
                break;
            case 8:
                if (resultCode == Activity.RESULT_OK) {
                    String remark = data.getStringExtra(AddOrderMarkFragment.MARK_EXTRA_KEY);
                    setUserRemark(remark);

                }
                break;
            case 16:
                onShopCouponResult(data);
                break;
            case 32:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.submitOrderAgreeTobacco(submitOrderData, paymentType());
                }
                break;
            default:
        }
    }

    @Override
    public void onFoodAdded(View v, int itemCount, int totalCount) {
        // A missing cart shows the empty layout. If the model's cart tree is empty, only the
        // minimum-fee state is refreshed and no request goes out. Any other cart change
        // recalculates with ORDER_CHANGE.
        Cart shopCart = OrderCartManager.getInstance().getCart(shop.getId());
        if (shopCart == null) {
            //购物车无商品后，下单页面也暂时不可用
            showEmptyLayout();
            return;
        }
        if (submitOrderData.getCart().tree == null || submitOrderData.getCart().tree.size() == 0) {
            updateMinFeeState();
            return;
        }

        recalcOrder(DataChangeType.ORDER_CHANGE);
    }

    /**
     * Opens the shared dialog in edit mode for a cart node. A null node still creates the dialog
     * but does not show it.
     */
    private void showFoodDetail(FoodNode foodNode) {
        if (this.foodDetailDialog == null) {
            foodDetailDialog = new FoodDetailActivity(this, shop, true);
            foodDetailDialog.setPageSource("sub_order");
        }
        if (foodNode != null) {
            foodDetailDialog.show();
            foodDetailDialog.setEditMode(true);
            foodDetailDialog.showEditFood(foodNode, shop.currencySymbol, shop.getName(), shop.getShop_type(),
                    shop.currency_symbol_iso, "submit_order_page");
        }
    }

    private void applyOrderCalc(OrderCalc data) {

        // Removing before sending keeps at most one tick pending, due a minute after this result.
        timeoutHandler.removeMessages(60000);
        timeoutHandler.sendEmptyMessageDelayed(60000, 60 * 1000);

        submitOrderData.setOrderCalc(data);
        mTradeInView.refresh();
        // When the result has items, the cart is rebuilt from them and the food list is redrawn
        // from the rebuilt cart.
        if (data.items != null) {
            addFoodsToCart(data.items);
            refreshFoodList(data.items);
        }

        if (data.cost_group != null) {
            Gson gson = new Gson();
            //遍历数据，更新submitData数据
            for (OrderCalc.OrderFees fee : data.getCosts()) {
                        switch (fee.key) {
                            case "delivery_fee": //配送距离
                                submitOrderData.setDeliveryDistance(gson.fromJson(fee.data.toString(), new TypeToken<Distance>() {
                                }.getType()));

                                break;
                            case "coupon": //优惠券
                                    submitOrderData.setUserCoupon(gson.fromJson(fee.data.toString(), new TypeToken<Coupon>() {
                                    }.getType()));
                                break;
                            case "merchant_coupon": //商家优惠券
                                    submitOrderData.setMerchantCoupon(gson.fromJson(fee.data.toString(), new TypeToken<Coupon>() {
                                    }.getType()));

                                break;
                            default:
                        }

            }
            setFeeList(data.getCosts());
        }



        setTotalFeeText(data.total_fee);

        updateMinFeeState();
    }

    /**
     * 更新最低消费，低于此处则不能下单
     */
    private void updateMinFeeState() {
        if (submitOrderData == null) {
            return;
        }
        if (submitOrderData.getCart() == null) {
            showEmptyLayout();
            return;
        }

        if (submitOrderData.getCart().tree == null || submitOrderData.getCart().tree.size() == 0 || submitOrderData.getCart().getTotalPrice() < shop.getThresholdAmount()) {
            setBottomButtonsEnabled(false);
            if (submitOrderData.getCart().tree == null || submitOrderData.getCart().tree.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                timeoutHandler.removeMessages(60000);
            }
            if (submitOrderData.getCart().getTotalPrice() < shop.getThresholdAmount()) {
                mMinFeeBottom.setText(getString(R.string.min_fee, TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, shop.getThresholdAmount())));
            } else {
                mMinFeeBottom.setText("");
            }
        } else {
            mMinFeeBottom.setText("");
            setBottomButtonsEnabled(true);
            emptyLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Binds a brand new adapter each time, replacing the one from initFoodsList. The rows come
     * from the model cart's split order, not from the list passed in.
     */
    private void refreshFoodList(List<ShopFood> foods) {
        mFoodsRecycler.setHasFixedSize(true);
        SubmitCartFoodAdapter listAdapter = new SubmitCartFoodAdapter(R.layout.list_item_order_item_of_submit_order_v3_second_west, shop.currencySymbol);
        listAdapter.bindToRecyclerView(mFoodsRecycler);

        if (submitOrderData.getCart() == null) {
            showEmptyLayout();
            return;
        }

        List<FoodNode> splitActOrder = submitOrderData.getCart().getSplitActOrder();
        List<FoodNode> initOrderList = new ArrayList<>();
        // While the trade-in strip was first shown, rows whose data type is "change" are left out.
        if (mTradeInView.isInitVisible()) {
            for (FoodNode foodNode : splitActOrder) {
                if (!TextUtils.equals(foodNode.data.type,"change")) {
                    initOrderList.add(foodNode);
                }
            }
        }
        listAdapter.setNewData(mTradeInView.isInitVisible() ? initOrderList : splitActOrder);

        if(groupOrderId == 0){
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (listAdapter.getData().size() > position) {
                    FoodNode foodItem = listAdapter.getData().get(position);
                    showFoodDetail(foodItem);
                }
            }
        });
        }

    }
    @Override
    public void onTipItemClicked(OrderCalc.OrderFeeTipItem tip, String fee, boolean isDelivery) {
        if (isDelivery) {
            submitOrderData.addDeliveryTip(new ISubmitOrder.DeliveryTip(fee, tip.value, tip.type));
        } else {
            submitOrderData.removeDeliveryTip(fee);
        }
    }

    @Override
    public void onTipFeeChanged(float fee, float fee1) {
        float totalFee = submitOrderData.getTotalFee() - fee + fee1;
        setTotalFeeText(totalFee);
        submitOrderData.setTotalFee(totalFee);
        updateMinFeeState();
    }

    @Override
    public void onCustomTipRequested(TipOptionAdapter adapter, int position) {
        showTipEditDialog(adapter, position);
    }

    /**
     * The dialog is limited to the item's min and max. On confirm, the item is marked as custom
     * input, its value and fee become the entered amount, the adapter's last fee is updated, and
     * the row's tip layout is clicked so the normal tip-selection handling runs.
     */
    private void showTipEditDialog(TipOptionAdapter adapter, int position) {
        OrderCalc.OrderFeeTipItem item = adapter.getItem(position);

        OrderTipFeeEditDialog dialog = new OrderTipFeeEditDialog(shop.currencySymbol);
        dialog.setFeeRange(item.min, item.max);
        dialog.setOnTipFeeConfirmListener(f -> {
            item.isInput = true;
            item.value = f;
            item.fee = f;
            adapter.setLastFee(f);
            View tipView = adapter.getViewByPosition(position, R.id.item_tip_layout);
            tipView.callOnClick();
        });
        dialog.show(getSupportFragmentManager(), "tip");
        // Kept so the refresh tick can dismiss the dialog before it recalculates.
        tipDialog = dialog;
    }


    private void showTipDialog(String title, String content) {
        // Empty content shows nothing.
        if (TextUtils.isEmpty(content)) return;
        getRootActivity();
        new CommonBottomSheetDialog.Build<>(this).setTitle(title).setContent(content)
                .setPositiveText(getString(R.string.ok))
                .setPositiveListener(new CommonBottomSheetDialogCallback() {
                    @Override
                    public void onBottomSheetEvent(CommonBottomSheetDialog dialog) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    private void setUserRemark(String remark) {

        userRemark.setText(remark);
        // Stores the remark in the model as well as showing it, so the order that is submitted
        // carries it.
        submitOrderData.setRemark(remark);
    }

    private DialogFragment tipDialog;
    private Drawable tipsDrawable;

    /**
     * A non-empty hint is parsed as HTML in legacy mode; an empty one falls back to the default
     * "add remark" string.
     */
    private void setRemarkHint(String showText){
        if (TextUtils.isEmpty(showText)) {
            userRemark.setHint(getString(R.string.add_remark));
        } else {
            userRemark.setHint(HtmlCompat.fromHtml(showText, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }

    /**
     * The pickup time the user last picked, used by the time-text methods to keep that pickup
     * choice.
     */
    private String[] deliveryShowTimes;
    /**
     * The delivery time the user last picked. It is cleared when a different address returns.
     * While it is null, updateTimeTexts prefers the last order's delivery time.
     */
    private String[] deliveryTimeChoice;

    private void showPickAddress() {
        pickAddress.setText(shop.getAddr());
        pickAddressTip.setText(shop.getAddrRemark());
    }

    private void setFeeList(List<OrderCalc.OrderFees> costs) {
        priceAdapter.setNewData(costs);
    }

    /**
     * Shows a food that is not in the cart. Edit mode is switched off before showing, and the full
     * food page is used instead of the cart editor.
     */
    private void showUnregisteredFood(ShopFood foodLite) {
        if (this.foodDetailDialog == null) {
            foodDetailDialog = new FoodDetailActivity(this, shop);
            foodDetailDialog.setPageSource("sub_order");
        }
        if (foodLite != null) {
            foodDetailDialog.setEditMode(false);
            foodDetailDialog.show();
            foodDetailDialog.showFoodFull(foodLite, shop.currencySymbol, false, shop.getName(), shop.getShop_type(), shop.currency_symbol_iso, "submit_order_page");
        }
    }

    /**
     * Passes the coupon page the order context: shop, total, delivery type, last selected coupon
     * id, time, group order id and pickup type. Distance, fee and address are added only when the
     * delivery distance info is known, and the address only when one is set.
     */
    private void openCouponList(boolean isShopCoupon) {
        Bundle bundle = new Bundle();
        bundle.putInt(BundleKeys.promotionsShopId, shop.getId());
        bundle.putString(BundleKeys.promotionsOrderFee, submitOrderData.getTotalPrice2() + "");
        bundle.putString(BundleKeys.promotionsDeliveryType, submitOrderData.getDeliveryType());
        Coupon coupon = submitOrderData.getUserCoupon();
        if (isShopCoupon) {
            coupon = submitOrderData.getMerchantCoupon();
        }
        if (coupon != null) {
            bundle.putInt(BundleKeys.promotionsLastSel, coupon.getId());
        }

        if (submitOrderData.getDeliveryDistance() != null && submitOrderData.getDeliveryDistance().getFee_data_info() != null) {
            bundle.putInt(BundleKeys.promotionsDeliveryDistance, submitOrderData.getDeliveryDistance().getFee_data_info().getDistance());
            bundle.putFloat(BundleKeys.promotionsDeliveryFee, submitOrderData.getDeliveryDistance().getFee_data_info().getActual_delivery_fee());
            if (receiveAddress != null) {
                bundle.putInt(BundleKeys.promotionsReceiveAddrId, receiveAddress.getId());
                bundle.putString(BundleKeys.promotionsReceiveAddrPhone, receiveAddress.getPhone_number());
                bundle.putString(BundleKeys.promotionsReceiveAddrLocation, receiveAddress.getLocation());
            }
        }
        bundle.putString(BundleKeys.promotionsReceiveDeliveryTime, submitOrderData.getDeliveryTime());
        bundle.putInt(BundleKeys.promotionsGroupOrderId, submitOrderData.getFriendsOrderId());
        bundle.putInt(BundleKeys.promotionsPickType, submitOrderData.getPickupType());

        if (isShopCoupon) {
            SimpleBackNavigator.startSimpleBackForResult(this, 16, SimpleBackPage.UI_SHOW_Merchant_Coupon, bundle);
        } else {
            SimpleBackNavigator.startSimpleBackForResult(this, 4, SimpleBackPage.UI_SHOW_Platform_Coupon, bundle);
        }
    }

    /**
     * Both total views show the same formatted amount; the bottom one is prefixed with the "total"
     * string and a colon.
     */
    private void setTotalFeeText(float fee) {
        mTotalFee.setText(TextFormatUtils.formatFloatWithPrefix(shop.currencySymbol, fee));
        mTotalFeeBottom.setText(getString(R.string.total) + ":" + TextFormatUtils.formatFloatWithPrefix(shop.currencySymbol, fee));
    }
    @Override
    public void showOrderCalc(OrderCalc data) {
        if (data == null) return;
        orderCalc = data;
        initTimeTexts(orderCalc);
        applyOrderCalc(orderCalc);
        updateDeliveryFeeId(orderCalc);
    }
    /**
     * Unlike updateTimeTexts, this never skips rewriting the time. It also uses the last order's
     * delivery time whenever that exists, even if the user has picked a delivery time.
     */
    private void initTimeTexts(OrderCalc data) {
        if (selfPickSupported && pickupSelected) {
            pickTimeTip.setText(data.pickupEstTip);
            pickTimeTip.setVisibility(TextUtils.isEmpty(data.pickupEstTip) ? View.GONE : View.VISIBLE);

            if (TextUtils.isEmpty(orderPreSult.payment_method_name)) {
                pickPaymentLayout.setVisibility(View.GONE);
            } else {
                pickPaymentLayout.setVisibility(View.VISIBLE);
                pickPaymentType.setText(orderPreSult.payment_method_name);
            }
            if (data.pickupTimeData != null) {
                setPickTimeText(presenter.getShowTimeWithUserChoose(1,deliveryShowTimes, data.pickupTimeData));
                submitOrderData.setDeliveryTime(presenter.getSaleTimeWithUserChoose(1, deliveryShowTimes, data.pickupTimeData));
            }
        }

        if (deliverySupported && !pickupSelected) {

            deliveryTimeTip.setText(data.estTip);
            deliveryTimeTip.setVisibility(TextUtils.isEmpty(data.estTip) ? View.GONE : View.VISIBLE);

            if (TextUtils.isEmpty(orderPreSult.payment_method_name)) {
                paymentLayout.setVisibility(View.GONE);
            } else {
                paymentLayout.setVisibility(View.VISIBLE);
                paymentType.setText(orderPreSult.payment_method_name);
            }

            if (hasLastOrderAddress() && !TextUtils.isEmpty(orderPreSult.last_order.delivery_time)) {
                setDeliveryTimeText(orderPreSult.last_order.delivery_time);
                presenter.setLastDeliveryTime(orderPreSult.last_order.delivery_time);
                submitOrderData.setDeliveryTime(orderPreSult.last_order.delivery_time);
            } else {
                if (data.deliveryTimeData != null) {
                    setDeliveryTimeText(presenter.getShowTimeWithUserChoose(0,deliveryTimeChoice, data.deliveryTimeData));
                    submitOrderData.setDeliveryTime(presenter.getSaleTimeWithUserChoose(0,deliveryTimeChoice, data.deliveryTimeData));
                }
            }
        }
    }
    /**
     * For delivery, the last order's address is used first. Otherwise the current location's
     * address is used, but only if it is verified. A null address shows the "choose address"
     * prompt. Pickup shops also show the shop's own address.
     */
    private void initAddress(){
        if(deliverySupported){
            if(hasLastOrderAddress()){
                receiveAddress = orderPreSult.last_order.addr;
            }else{
                receiveAddress = MainLocationControl.getInstance().getCurrentAddress();
                if(receiveAddress!= null && !receiveAddress.is_verified){
                    receiveAddress = null;
                }
            }
            showAddress(receiveAddress);
        }

        if(selfPickSupported)
            showPickAddress();

    }
    /**
     * A null address shows only the prompt tag and leaves the model's address as it was. A
     * non-null address fills each field, hides those with empty text and is written into the
     * model. The receiver line's visibility follows getUserInfo, while its text is built from
     * gender, contact name and phone.
     */
    private void showAddress(ReceiveAddress ads) {
        if (ads == null) {
            addressTag.setVisibility(View.VISIBLE);
            addressStr.setVisibility(View.GONE);
            addressTip.setVisibility(View.GONE);
            addressTipSystem.setVisibility(View.GONE);
            addressUserInfo.setVisibility(View.GONE);
            addressTag.setText(R.string.choose_deliver_address);
        } else {
            addressTag.setText(ads.getTagDoor());
            addressStr.setText(ads.getAddress());
            addressTip.setText(ads.address_remark);
            addressTipSystem.setText(ads.getSystemRemark());
            addressUserInfo.setText(getString(R.string.address_receiver, GenderUtils.getText(ads.getGender()), ads.getContact_name(), ads.phone_number));

            addressTag.setVisibility(TextUtils.isEmpty(ads.getTagDoor()) ? View.GONE : View.VISIBLE);
            addressStr.setVisibility(TextUtils.isEmpty(ads.getAddress()) ? View.GONE : View.VISIBLE);
            addressTip.setVisibility(TextUtils.isEmpty(ads.address_remark) ? View.GONE : View.VISIBLE);
            addressTipSystem.setVisibility(TextUtils.isEmpty(ads.getSystemRemark()) ? View.GONE : View.VISIBLE);
            addressUserInfo.setVisibility(TextUtils.isEmpty(ads.getUserInfo())? View.GONE : View.VISIBLE);
            submitOrderData.setUserAddress(ads);
        }
    }

    /**
     * Does nothing for a null shop. The pre-order result is stored in the static field rather than
     * the intent, so it has to be set before the activity reads it in loadData.
     */
    public static void startActivity2(Context context, ShopEn shop, OrderPreSult preSult) {
        if (shop == null) {
            return;
        }
        Intent intent = new Intent(context, SubmitOrderActivityV3.class);
        intent.putExtra("SHOP", shop);
        orderPreSult = preSult;
        context.startActivity(intent);
    }

    /**
     * Same as startActivity2, plus the group order id extra, which turns on group-order behaviour
     * such as the back navigation to GroupOrderActivity.
     */
    public static void startActivityForGroup(Context context, ShopEn shop, OrderPreSult preSult, int groupOrderId) {
        if (shop == null) {
            return;
        }
        Intent intent = new Intent(context, SubmitOrderActivityV3.class);
        intent.putExtra("SHOP", shop);
        orderPreSult = preSult;
        intent.putExtra("GROID_ORDER_ID", groupOrderId);
        context.startActivity(intent);
    }
    /**
     * Pickup type 0 offers take-away only, 1 dine-in only with its info row, and 2 both with
     * take-away checked. The -1 case is handled like 0, and other values change nothing. Checking
     * a button fires the dineGroup listener that initView registers just before this call.
     */
    private void setPickupTypeView(){
        if(shop.getPickupType() != -1){
            switch (shop.getPickupType()){
                case 0:
                    takeAway.setVisibility(View.VISIBLE);
                    takeAway.setChecked(true);
                    dineInfo.setVisibility(View.GONE);
                    break;
                case 1:
                    dineIn.setVisibility(View.VISIBLE);
                    dineIn.setChecked(true);
                    dineInfo.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    dineIn.setVisibility(View.VISIBLE);
                    takeAway.setVisibility(View.VISIBLE);
                    takeAway.setChecked(true);
                    dineInfo.setVisibility(View.VISIBLE);
                    break;
            }
        }else{
            takeAway.setVisibility(View.VISIBLE);
            takeAway.setChecked(true);
            dineInfo.setVisibility(View.GONE);
        }
    }
    private void initView(){
        // When present, the notice link is opened through DeepLinkRouter as soon as the view is
        // set up.
        if (!TextUtils.isEmpty(shop.notice_msg)) {
            notifyLayout.setVisibility(View.VISIBLE);
            notifyView.setText(shop.notice_msg);
            if (!TextUtils.isEmpty(shop.notice_msg_scheme)) {
                DeepLinkRouter.openUrl(this, shop.notice_msg_scheme);
            }
        }
        shopName.setText(shop.getName());
        setRemarkHint(orderPreSult.remark_placehold_simple);
        submitOrderData = new SubmitOrderModel(this, shop);
        // Without a cart there is nothing to order, so the screen closes.
        if (submitOrderData.getCart() == null) {
            finish();
            return;
        }
        submitOrderData.updatePrices();
        submitOrderData.setContactNumber(CustomerPrefs.getString2(this, "phone_number"));
        submitOrderData.setFriendsOrderId(groupOrderId);
        if(selfPickSupported){
            // Maps the checked button to pickup type 0 for take-away and 1 otherwise. No
            // recalculation happens when the previous pickup type was -1, so the first selection
            // from setPickupTypeView does not send a request.
            dineGroup.setOnCheckedChangeListener((group, checkedId) -> {
                int oriPickType = submitOrderData.getPickupType();
                if (checkedId == R.id.radio_button_take_away) {
                    submitOrderData.setPickupType(0);
                } else {
                    submitOrderData.setPickupType(1);
                }
                if (oriPickType != -1) {
                    recalcOrder(DataChangeType.PICK_UP_TYPE_CHANGE);
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            });
            //设置pickup基本方式
            setPickupTypeView();
        }
    }
    @Override
    protected void onPermissionsReady() {
        timeoutHandler.removeMessages(60000);
        calcOrder();
    }

    @Override
    protected void onDestroy() {
        OrderCartManager.getInstance().removeListener(this);
        timeoutHandler.removeMessages(60000);
        if (presenter != null) {
            presenter.detachView();
        }
        if (feeEventSubscription != null
                && !feeEventSubscription.isDisposed()) {
            feeEventSubscription.dispose();
        }

        if (deliveryFeeEventSubscription != null
                && !deliveryFeeEventSubscription.isDisposed()) {
            deliveryFeeEventSubscription.dispose();
        }

        super.onDestroy();
    }

    @Override
    public Activity getRootActivity() {
        return this;
    }
    @Override
    protected void onResume() {
        super.onResume();
        timeoutHandler.sendEmptyMessageDelayed(60000, 60 * 1000);

        if (easiPlusPending) {
            easiPlusPending = false;
            recalcOrder(DataChangeType.EASI_PLUS);
        } else if (oldInviteNewPending) {
            oldInviteNewPending = false;
            recalcOrder(DataChangeType.OLD_INVITE_NEW);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here keeps the periodic calculation from running while the screen is not
        // visible.
        timeoutHandler.removeMessages(60000);
    }

    @Override
    public void onBackPressed() {
        if(this.groupOrderId == 0){
            super.onBackPressed();
            return;
        }

        if(this.shop == null){
            super.onBackPressed();
        }else{
            GroupOrderActivity.launch(this, shop.getId(), this.groupOrderId);
            finish();
        }
    }

    /**
     * Tags that record why a recalculation was requested. In this class only DELIVERY_TIME_CHOOSE
     * is checked, in updateTimeTexts; the others are just passed along with the request.
     */
    enum DataChangeType {
        ADDRESS_CHANGE,
        DELIVERY_TIME_CHOOSE,
        ORDER_CHANGE,
        CYCLE_TASK,
        DELIVERY_OR_PICK_CHANGE,
        DELIVERY_FEE_COUPON,
        EASI_PLUS,
        SELECT_COUPON,
        SELECT_SHOP_COUPON,
        PICK_UP_TYPE_CHANGE,
        USER_RECEIVED_DELIVERY_FEE_COUPON,
        OLD_INVITE_NEW
    }
}
