/*
 * Shows one order's detail screen and keeps it current. loadData creates the presenter, and
 * onPermissionsReady asks it to reload the order by the id in the current intent; showOrder, the
 * view callback, stores the order in orderInfo and fans it out to the bind methods that fill the
 * status header, shop and courier cards, rating, item list, fee breakdown, survey and pay
 * countdown. A message Handler drives periodic reloads, re-enabling of the refresh button and
 * hiding of the floating icons, and onStop and onDestroy clear some of those messages. The static
 * launch helpers pick one of two concrete subclasses, which supply the map and countdown hooks
 * through the abstract methods at the end.
 */
package com.ralleria.customer.uiwest.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.customer.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.config.ServerConfig;
import com.ralleria.customer.sdk.model.order.ItemMenu;
import com.ralleria.customer.sdk.model.order.OrderV2;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.order.presenter.OrderDetailContract;
import com.ralleria.customer.ui.order.presenter.OrderDetailPresenter;
import com.ralleria.customer.ui.order.presenter.OrderDetailView;
import com.ralleria.customer.uiwest.rate.RateActivity;
import com.ralleria.customer.uiwest.shop.SubmitPriceAdapter;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.CountdownTimer;
import com.ralleria.customer.utils.DateUtils;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.widget.BaseRecyclerDecoration;
import com.ralleria.customer.widget.MyMarqueeTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import easi.customer.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

import com.ralleria.customer.utils.HtmlUtils;

/**
 * Abstract: subclasses implement onCountdownCancelled, onCountdownTick and onMapShownChanged,
 * which this class calls from showOrder, the pay countdown and onDestroy.
 */
public abstract class OrderDetailActivity extends BaseActivity implements OrderDetailView {
    /**
     * Intent extra keys shared by the launch helpers, loadData, onNewIntent and showCancelDialog;
     * the writer and every reader must use the same key strings.
     */
    private static String EXTRA_ORDER_ID = "order_id";
    private static String EXTRA_CHECK_CASHIER_STATUS = "CHECK_CASHIER_STATUS";
    private static String EXTRA_CHECK_CASHIER_STATUS_TXN_NO = "CHECK_CASHIER_STATUS_TXN_NO";
    /**
     * ButterKnife fills each BindView field with the view of that id once the activity is bound,
     * and routes clicks on the ids listed in the OnClick annotation to onActionClick.
     */
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.detail_header1)
    ViewGroup detailHeader1;
    @BindView(R.id.refresh)
    View refreshView;
    @BindView(R.id.header_layout)
    View headerLayout;
    @BindView(R.id.qa_layout)
    View qaLayout;
    @BindView(R.id.qa_layout_content)
    View qaLayoutContent;
    @BindView(R.id.qa_layout_thanks)
    View qaLayoutThanks;
    @BindView(R.id.qa_title)
    TextView qaTitle;
    @BindView(R.id.qa_content_title)
    TextView qaContentTitle;
    @BindView(R.id.qa_bt_1)
    TextView qaBt1;
    @BindView(R.id.qa_bt_2)
    TextView qaBt2;
    @BindView(R.id.qa_bt_3)
    TextView qaBt3;
    @BindView(R.id.qa_thanks)
    TextView qaThanks;
    @BindView(R.id.rate_layout)
    View rateLayout;
    @BindView(R.id.rate_add)
    View rateAdd;
    @BindView(R.id.rate_courier)
    View rateCourier;
    @BindView(R.id.rate_emoji)
    TextView rateEmoji;
    @BindView(R.id.rate_modify_courier)
    View rateModifyCourier;
    @BindView(R.id.rate_shop)
    View rateShop;
    @BindView(R.id.rate_star)
    RatingBar rateStar;
    @BindView(R.id.rate_star_desc)
    TextView rateStarDesc;
    @BindView(R.id.rate_modify_shop)
    View rateModifyShop;
    @BindView(R.id.shop_group)
    View shopGroup;
    @BindView(R.id.shop_image)
    ImageView shopImage;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_rush)
    TextView shopRush;
    @BindView(R.id.shop_star)
    RatingBar shopStar;
    @BindView(R.id.shop_score)
    TextView shopScore;
    @BindView(R.id.deliver_state)
    TextView deliverState;
    @BindView(R.id.deliver_type_img)
    ImageView deliverTypeImg;
    @BindView(R.id.deliver_group)
    View deliverGroup;
    @BindView(R.id.deliver_img)
    ImageView deliverImg;
    @BindView(R.id.deliver_name)
    TextView deliverName;
    @BindView(R.id.delivery_rush)
    TextView deliveryRush;
    @BindView(R.id.group_tip)
    View groupTip;
    @BindView(R.id.order_status)
    TextView mOrderStatus;
    @BindView(R.id.order_status_desc)
    TextView mOrderStatusDesc;
    @BindView(R.id.order_time)
    ProgressBar mOrderTime;
    @BindView(R.id.order_deliver_title)
    TextView orderDeliverTitle;
    @BindView(R.id.order_deliver_time)
    TextView orderDeliverTime;
    @BindView(R.id.order_deliver_address)
    TextView orderDeliverAddress;
    @BindView(R.id.order_remark)
    TextView orderRemark;
    @BindView(R.id.ll_order_remark)
    LinearLayout llOrderRemark;
    @BindView(R.id.tv_allGoods_count)
    TextView tvAllGoodsCount;
    @BindView(R.id.tv_foods_fold)
    TextView tvFoodsFold;
    @BindView(R.id.tv_goods_total_prices)
    TextView tvGoodsTotalPrices;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_payType)
    TextView orderPayType;
    @BindView(R.id.order_time_order)
    TextView orderTime;
    @BindView(R.id.d_topTag)
    View topTag;
    @BindView(R.id.topGap)
    View topGap;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_detail_help)
    TextView tvHelp;
    @BindView(R.id.iv_div)
    ImageView ivDiv;
    @BindView(R.id.ll_full_reduction)
    LinearLayout llFullReduction;
    @BindView(R.id.tv_full_reduction)
    TextView tvFullReduction;
    @BindView(R.id.ll_merchant_offers)
    LinearLayout llMerchantOffers;
    @BindView(R.id.tv_merchant_offers)
    TextView tvMerchantOffers;
    @BindView(R.id.ll_openFeeDetails)
    LinearLayout llOpenFeeDetails;
    @BindView(R.id.ll_utensils)
    LinearLayout llUtensils;
    @BindView(R.id.tv_utensils)
    TextView tvUtensils;
    @BindView(R.id.priceList)
    RecyclerView priceList;
    @BindView(R.id.tv_total_prices)
    TextView tvTotalPrices;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.mNavigationView)
    View navigationView;
    @BindView(R.id.orderDetail_order)
    TextView tv_order_detail_order;
    @BindView(R.id.foodList)
    RecyclerView foodList;
    @BindView(R.id.shop_total_fee)
    TextView totalFee;
    @BindView(R.id.ll_delivery_fee)
    LinearLayout llDeliveryFee;
    /**
     * 配送费详情
     */
    @BindView(R.id.ll_delivery_fee_distance)
    LinearLayout llDeliveryFeeDistance;
    @BindView(R.id.ll_delivery_fee_adjust)
    LinearLayout llDeliveryFeeAdjust;
    @BindView(R.id.tv_delivery_fee_distance)
    TextView tvDeliveryFeeDistance;
    @BindView(R.id.tv_delivery_fee_adjust)
    TextView tvDeliveryFeeAdjust;


    @BindView(R.id.ll_pay_fees)
    LinearLayout llPayFees;
    @BindView(R.id.ll_platform_offers)
    LinearLayout llPlatformOffers;

    @BindView(R.id.tv_delivery_fee)
    TextView tvDeliveryFee;
    @BindView(R.id.tv_pay_fees)
    TextView tvPayFees;
    @BindView(R.id.tv_platform_offers)
    TextView tvPlatformOffers;
    /**
     * Created in loadData and null before it; onDestroy checks for null before detaching it.
     */
    public OrderDetailContract presenter;
    public String pendingAction;
    /**
     * Set from the current intent each time onPermissionsReady or onNewIntent runs; the rating
     * buttons and the order number text read it.
     */
    private int orderId;
    /**
     * Holds the same list object as the order's survey field, so each answered survey removed by
     * onActionClick is also removed from that order.
     */
    private List<OrderV2.Survey> surveys;
    /**
     * The single running pay timer; startPayCountdown cancels it before replacing it, and
     * onDestroy cancels it.
     */
    private CountdownTimer countDownHelper;
    /**
     * Both adapters are created on the first bind and reused on every later showOrder.
     */
    private OrderDetailFoodAdapter foodAdapter;
    private SubmitPriceAdapter priceAdapter;
    /**
     * Last order passed to showOrder; bindItems, bindPrices, bindFundingInfo and the click
     * handlers read this field rather than their parameter, so showOrder must assign it before any
     * bind call.
     */
    private OrderV2 orderInfo;
    /**
     * Filled from the launch extras in loadData and onNewIntent; isCashierEnabled and
     * getCashierToken report them to the presenter.
     */
    private boolean checkCashierStatus = false;
    private String checkCashierTxnNo = "";
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread, so every case below may touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 110: periodic order refresh, 112: re-enable the refresh button, 1-3: hide the floating icons
            switch (msg.what) {
                case 110: {
                    // Runs the full reload; showOrder queues the next 110 only when the map is
                    // shown, so periodic refreshing continues only while is_show_map stays true.
                    onPermissionsReady();
                    break;
                }
                case 112: {
                    // Pairs with onOrderUpdated, which disables the refresh view and posts 112
                    // five seconds later.
                    refreshView.setEnabled(true);
                    break;
                }
                case 1: {
                    // Codes 1 to 3 arrive either delayed from showCountDown or at once from
                    // hideCountDown.
                    leftIcon.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    centerIcon.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    rightIcon.setVisibility(View.GONE);
                    break;
                }
            }
        }
    };

    /**
     * Needs a non-null current child holding a MyMarqueeTextView with id text; bindTips only calls
     * it after adding at least one tip view. A new MarqueeListener is attached each time, so when
     * scrolling stops, FlipRunnable flips to the next child and calls back here.
     */
    final void startMarquee(ViewFlipper flipper) {
        MyMarqueeTextView textView = flipper.getCurrentView().findViewById(R.id.text);
        textView.setListener(new MarqueeListener(this, flipper));
        textView.restartScrollDelayed();
    }

    private TextView createGreenButton() {
        // The style is applied both as the theme wrapper and as the default style resource, so the
        // text colour, background and padding from the style all take effect on a view created in
        // code.
        TextView button = new TextView(new ContextThemeWrapper(this, R.style.GreenButton), null, R.style.GreenButton);
        button.setLayoutParams(createButtonLayoutParams());
        button.setGravity(Gravity.CENTER);
        return button;
    }

    private TextView createOutlineButton() {
        TextView button = new TextView(new ContextThemeWrapper(this, R.style.OutlineButton), null, R.style.OutlineButton);
        button.setLayoutParams(createButtonLayoutParams());
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /**
     * Action buttons wrap their width to the text and use a fixed height of 28 dp converted to
     * pixels for this screen's density.
     */
    private ViewGroup.LayoutParams createButtonLayoutParams() {
        return new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DimenUtils.dpToPx(this, 28));
    }

    /**
     * Maps one server action code to a styled button appended to parent; codes without a case add
     * nothing, so the order of the actions list decides the button order.
     */
    private void addActionButton(ViewGroup parent, int action) {
        switch (action) {
            case 10: {
                TextView button = createGreenButton();
                button.setText(R.string.A0022);
                button.setOnClickListener((v) ->  {
                    presenter.openPayment();
                });
                parent.addView(button);
                break;
            }
            // This case and case 70 use the outline style; the remaining cases use the green
            // style.
            case 20: {
                TextView button = createOutlineButton();
                button.setText(R.string.A0005);
                button.setOnClickListener((v) ->  {
                    showCancelDialog();
                });
                parent.addView(button);
                break;
            }
            case 50: {
                TextView button = createGreenButton();
                button.setText(R.string.A0088);
                button.setOnClickListener((v) ->  {
                    showRemindDialog();
                });
                parent.addView(button);
                break;
            }
            case 60: {
                TextView button = createGreenButton();
                button.setText(R.string.A0027);
                button.setOnClickListener((v) ->  {
                    // Opens RateActivity with request code 0, so a RESULT_OK return reaches
                    // onActivityResult and reloads the order.
                    Intent intent = new Intent(OrderDetailActivity.this, RateActivity.class);
                    intent.putExtra("id", orderId);
                    // Without courier info has_courier is false; otherwise the courier's
                    // is_review_courier flag is forwarded as has_courier.
                    if(orderInfo.courier_info == null){
                        intent.putExtra("has_courier", false);
                    }else{
                        intent.putExtra("has_courier", orderInfo.courier_info.is_review_courier);
                    }

                    startActivityForResult(intent, 0);
                });
                parent.addView(button);
                break;
            }
            case 70: {
                TextView button = createOutlineButton();
                button.setText(R.string.A0016);
                button.setOnClickListener((v) ->  {
                    presenter.openShop();
                });
                parent.addView(button);
                break;
            }
            case 80: {
                TextView button = createOutlineButton();
                button.setText(R.string.B00059);
                button.setOnClickListener((v) ->  {
                    presenter.openWechatUpload();
                });
                parent.addView(button);
                break;
            }
            case 90: {
                TextView button = createGreenButton();
                button.setText(R.string.B00026);
                button.setOnClickListener((v) ->  {
                    presenter.pickUpOrder2();
                });
                parent.addView(button);
                break;
            }
        }
    }

    /**
     * Shows a live countdown in the status description while an unpaid order can still be paid.
     * Nothing happens when the stored server time is empty or the order is paid; in both cases the
     * previous timer is still cancelled first.
     */
    private void startPayCountdown(OrderV2 order) {
        String localServerTime = App.instance.getLocalContext().getServerTime();

        if (countDownHelper != null) {
            countDownHelper.cancel();
        }
        if (!TextUtils.isEmpty(localServerTime)) {
            if (!order.order_info.is_paid) {
                long now = Long.parseLong(localServerTime);
                // Remaining time is the expiry timestamp minus the server time; for example an
                // expiry of 1,000,000 and a server time of 940,000 give 60,000 ms, ticking every
                // 1000 ms for about sixty ticks.
                long interval = order.order_info.pay_expire_time_ts - now;
                if (interval > 0) {
                    countDownHelper = new CountdownTimer(interval, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished, int percent) {
                            // offset by a fixed base timestamp so the remaining time formats as mm:ss
                            long countDownTime = 1562515200000L + millisUntilFinished;
                            // The tip is re-read on every tick and only its {time} placeholder is
                            // replaced, so a tip without the placeholder is shown unchanged.
                            String tip = order.order_info.order_states.tip;
                            if (tip != null && tip.contains("{time}")) {
                                tip = tip.replace("{time}", DateUtils.formatTimestamp(countDownTime, "mm:ss"));
                            }
                            mOrderStatusDesc.setText(tip);
                            mOrderStatusDesc.setVisibility(View.VISIBLE);
                            onCountdownTick(countDownTime);
                        }

                        @Override
                        public void onFinish() {
                            // When the time runs out the whole order is reloaded, so the status
                            // and actions from the server replace the countdown text.
                            onPermissionsReady();
                        }
                    };
                    countDownHelper.start();
                } else {
                    // The expiry has already passed: the tip is filled once with the base value
                    // and nothing added, that is no time left, and no timer is started.
                    String tip = order.order_info.order_states.tip;
                    if (tip != null && tip.contains("{time}")) {
                        tip = tip.replace("{time}", DateUtils.formatTimestamp(1562515200000L, "mm:ss"));
                    }
                    mOrderStatusDesc.setText(tip);
                    mOrderStatusDesc.setVisibility(View.VISIBLE);

                    onCountdownTick(1562515200000L);
                }
            }
        }
    }

    /**
     * The right floating icon is made visible and clickable on every bind; its image is only
     * loaded when the order's activity block carries a non-empty floater value.
     */
    private void bindFloater(OrderV2 order) {
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setOnClickListener((v) ->  {
            presenter.openFloaterUrl();
        });
        if (order.activity != null) {
            if (!TextUtils.isEmpty(order.activity.floater)) {
                ImageLoader.loadImageTo(this, order.activity.floater, rightIcon);
            }
        }
    }

    /**
     * The dialog is only shown while the activity is not finishing, because a dialog cannot be
     * attached to a window that is being torn down.
     */
    private void showTipDialog(@StringRes int titleId, @StringRes int contentId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(contentId)
                .setPositiveButton(R.string.I0008, null);
        if (!isFinishing()) {
            builder.create().show();
        }
    }

    /**
     * Uses the same layout as the price detail sheet but leaves its title and subtitle as the
     * layout defines them; bindPrices opens it for rows whose title contains the R.string.A0048
     * text.
     */
    private void showEmptySheet() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_submit_price, null, false);
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        view.findViewById(R.id.sure_btn).setOnClickListener((v) -> {
            sheet.dismiss();
        });
        sheet.setContentView(view);
        sheet.show();
    }

    /**
     * Fills the shared price layout with a row's title and subtitle in a bottom sheet that the
     * confirm button dismisses.
     */
    private void showPriceDetailSheet(String title, String subtitle) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_submit_price, null, false);
        TextView tvTitle = view.findViewById(R.id.tv_price_title);
        tvTitle.setText(title);
        TextView tv_price_subtitle = view.findViewById(R.id.tv_price_subtitle);
        tv_price_subtitle.setText(subtitle);
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        view.findViewById(R.id.sure_btn).setOnClickListener((v) -> {
            sheet.dismiss();
        });
        sheet.setContentView(view);
        sheet.show();
    }

    /**
     * Returns without showing anything when content is null or empty, so tapping the status
     * description does nothing for orders without a hit text.
     */
    private void showHintSheet(View view, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        View hintView = LayoutInflater.from(this).inflate(R.layout.dialog_detail_status, null, false);
        TextView tv_detail_status = hintView.findViewById(R.id.tv_price_subtitle);
        tv_detail_status.setText(content);
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        hintView.findViewById(R.id.sure_btn).setOnClickListener((v) -> {
            sheet.dismiss();
        });
        sheet.setContentView(hintView);
        sheet.show();
    }

    /**
     * Picks HMSOrderDetailActivity or GMSOrderDetailActivity according to ServerConfig's build
     * check, and always turns the cashier status check off.
     */
    public static void launchOrderDetail(Context context, int order_id) {
        Intent intent;
        if (ServerConfig.isHuaweiBuild())
            intent = new Intent(context, HMSOrderDetailActivity.class);
        else
            intent = new Intent(context, GMSOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_ORDER_ID, order_id);
        bundle.putBoolean(EXTRA_CHECK_CASHIER_STATUS, false);
        intent.putExtras(bundle);
        // CLEAR_TOP removes activities above an existing instance of the target in the task;
        // onNewIntent handles the case where that instance receives the new extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Same as launchOrderDetail but passes the caller's cashier check flag and transaction number,
     * which loadData and onNewIntent read back.
     */
    public static void launchOrderDetailWithStatus(Context context, int order_id, boolean checkStatus, String txnNo) {
        Intent intent;
        if (ServerConfig.isHuaweiBuild())
            intent = new Intent(context, HMSOrderDetailActivity.class);
        else
            intent = new Intent(context, GMSOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_ORDER_ID, order_id);
        bundle.putBoolean(EXTRA_CHECK_CASHIER_STATUS, checkStatus);
        bundle.putString(EXTRA_CHECK_CASHIER_STATUS_TXN_NO, txnNo);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.a_order_detail_v2;
    }

    @Override
    protected boolean shouldShowRationale() {
        return true;
    }

    /**
     * Removing any pending 110 first keeps at most one refresh queued; the interval is in seconds,
     * so a refresh_interval of 30 posts the message 30,000 ms later.
     */
    private void scheduleRefresh(int interval) {
        handler.removeMessages(110);
        handler.sendEmptyMessageDelayed(110, interval * 1000);
    }

    /**
     * Builds the fee breakdown from orderInfo's funding block and does nothing when the order, its
     * info or its funding is null. Each fee row is shown only for an amount above zero, and
     * discount rows get a leading minus.
     */
    private void bindFundingInfo() {

        if (orderInfo != null && orderInfo.order_info != null && orderInfo.order_info.funding != null) {
            OrderV2.OrderInfoBean.Funding f = orderInfo.order_info.funding;
            if (f.shop_order_fee_discount > 0) {
                llFullReduction.setVisibility(View.VISIBLE);
                tvFullReduction.setText("-" + TextFormatUtils.formatPrefixedFloat(orderInfo.order_info.currencySymbol, f.shop_order_fee_discount));
            } else {
                llFullReduction.setVisibility(View.GONE);
            }
            if (f.merchant_coupon_fee > 0) {
                llMerchantOffers.setVisibility(View.VISIBLE);
                tvMerchantOffers.setText("-" + TextFormatUtils.formatPrefixedFloat(orderInfo.order_info.currencySymbol, f.merchant_coupon_fee));
            } else {
                llMerchantOffers.setVisibility(View.GONE);
            }
            if (f.coupon_fee > 0) {
                llPlatformOffers.setVisibility(View.VISIBLE);
                tvPlatformOffers.setText("-" + TextFormatUtils.formatPrefixedFloat(orderInfo.order_info.currencySymbol, f.coupon_fee));
            } else {
                llPlatformOffers.setVisibility(View.GONE);
            }
            if (f.order_transaction_fee > 0) {
                llPayFees.setVisibility(View.VISIBLE);
                tvPayFees.setText(TextFormatUtils.formatPrefixedFloat(orderInfo.order_info.currencySymbol, f.order_transaction_fee));
            } else {
                llPayFees.setVisibility(View.GONE);
            }
            if (f.delivery_fee > 0) {
                llDeliveryFee.setVisibility(View.VISIBLE);
                // When the delivery fee was changed, both values share one text: for example if
                // the formatter yields $5.00 for the original and $3.00 for the charged fee, the
                // view shows $5.00 $3.00 with only the first price struck through, shrunk to 0.7
                // size and greyed.
                if (f.original_delivery_fee != f.delivery_fee) {
                    String price = TextFormatUtils.formatPrefixedFloat(orderInfo.order_info.currencySymbol, f.original_delivery_fee);
                    SpannableString spannableStrikethrough = new SpannableString(price + " " + TextFormatUtils.formatPrefixedFloat(orderInfo.order_info.currencySymbol, f.delivery_fee));
                    StrikethroughSpan sp_lhsh = new StrikethroughSpan();
                    RelativeSizeSpan sp1 = new RelativeSizeSpan(0.7f);
                    ForegroundColorSpan sp2 = new ForegroundColorSpan(ColorUtils.parseColor("#CDCBC7"));

                    // All three spans run from 0 to price.length(), so they cover only the
                    // original price and never the space or the charged fee after it.
                    spannableStrikethrough.setSpan(sp1, 0, price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStrikethrough.setSpan(sp_lhsh, 0, price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStrikethrough.setSpan(sp2, 0, price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //处理前价格字体设置
                    tvDeliveryFee.setText(spannableStrikethrough);
                } else {
                    tvDeliveryFee.setText(TextFormatUtils.formatPrefixedFloat(orderInfo.order_info.currencySymbol, f.delivery_fee));

                }

            } else {
                llDeliveryFee.setVisibility(View.GONE);
            }
            // Both sub-rows test the delivery row's visibility set just above, so they must stay
            // after it; a distance text alone shows nothing when the delivery fee is zero.
            if (!TextUtils.isEmpty(f.distance_text) && llDeliveryFee.getVisibility() == View.VISIBLE) {
                llDeliveryFeeDistance.setVisibility(View.VISIBLE);
                tvDeliveryFeeDistance.setText(f.distance_text);
            } else {
                llDeliveryFeeDistance.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(f.delivery_fee_adjust) && llDeliveryFee.getVisibility() == View.VISIBLE) {
                llDeliveryFeeAdjust.setVisibility(View.VISIBLE);
                tvDeliveryFeeAdjust.setText(f.delivery_fee_adjust);
            } else {
                llDeliveryFeeAdjust.setVisibility(View.GONE);
            }
            if (f.order_transaction_fee > 0) {
                llPayFees.setVisibility(View.VISIBLE);
                tvPayFees.setText(TextFormatUtils.formatPrefixedFloat(orderInfo.order_info.currencySymbol, f.order_transaction_fee));
            } else {
                llPayFees.setVisibility(View.GONE);
            }
            // The total row is always shown once funding exists, even when every other fee row is
            // hidden.
            llTotal.setVisibility(View.VISIBLE);
            tvTotalPrices.setText(TextFormatUtils.formatPrefixedFloat(orderInfo.order_info.currencySymbol, f.actual_pay_fee_v2));
            // Rows for the price list are built in this order: VAT, refund, then the server's own
            // list.
            List<SubmitPriceAdapter.PriceItem> items = new ArrayList<>();
            if (f.vat_fee > 0) {
                items.add(new SubmitPriceAdapter.PriceItem(getString(R.string.order_vat), TextFormatUtils.formatPrefixedFloat(orderInfo.order_info.currencySymbol, f.vat_fee)));
            }
            if (f.refund_fee > 0) {
                SubmitPriceAdapter.PriceItem priceItem = new SubmitPriceAdapter.PriceItem(getString(R.string.A0048), "-" + TextFormatUtils.formatPrefixedFloat(orderInfo.order_info.currencySymbol,
                        f.refund_fee));
                // A help icon is placed by appending a space and a marker and covering the marker
                // with an image span; a title ABC becomes ABC # and the span covers the marker at
                // index 4 to 5.
                String title = priceItem.title + " #";
                SpannableString String_title = new SpannableString(title);
                OrderListAdapter.CenteredImageSpan help_ImageSpan_title = new OrderListAdapter.CenteredImageSpan(this, R.drawable.ic_help_tip);
                String_title.setSpan(help_ImageSpan_title, title.indexOf("#"), title.indexOf("#") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceItem.setTitleSpan(String_title);
                items.add(priceItem);
            }
            if (f.list != null && f.list.size() > 0) {
                for (OrderV2.OrderInfoBean.FundingItem item : f.list) {
                    // The server tip is passed as the third argument; in bindPrices a row with a
                    // non-empty subtitle opens showPriceDetailSheet when tapped.
                    SubmitPriceAdapter.PriceItem priceItem = new SubmitPriceAdapter.PriceItem(item.name, item.fee, item.tip);
                    if (!TextUtils.isEmpty(item.tip)) {
                        String title = priceItem.title + " #";
                        SpannableString String_title = new SpannableString(title);
                        OrderListAdapter.CenteredImageSpan help_ImageSpan_title = new OrderListAdapter.CenteredImageSpan(this, R.drawable.ic_help_tip);
                        String_title.setSpan(help_ImageSpan_title, title.indexOf("#"), title.indexOf("#") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        priceItem.setTitleSpan(String_title);
                    }


                    items.add(priceItem);
                }
            }
            // With the delivery row visible above, the list gets 8 dp of top padding to separate
            // it; otherwise padding is cleared, since the same view is reused across refreshes.
            if (items.size() > 0) {
                if (llDeliveryFee.getVisibility() == View.VISIBLE) {
                    priceList.setPadding(0, DimenUtils.dpToPx(this, 8), 0, 0);
                } else {
                    priceList.setPadding(0, 0, 0, 0);
                }

                priceList.setVisibility(View.VISIBLE);
                priceAdapter.setNewData(items);
            } else {
                priceList.setVisibility(View.GONE);
            }
            // The divider shows when either the list or the delivery row has content, and is
            // hidden only when both are empty.
            if (items.size() > 0 || llDeliveryFee.getVisibility() == View.VISIBLE) {
                ivDiv.setVisibility(View.VISIBLE);
            } else {
                ivDiv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Dereferences courier_info directly, so the order must always carry courier info. The remind
     * button's selected state marks a courier already reminded, which onActionClick checks before
     * calling the presenter.
     */
    private void bindCourier(OrderV2 order) {
        if (order.courier_info.is_show) {
            deliverGroup.setVisibility(View.VISIBLE);
            deliverName.setText(order.courier_info.name);
            deliverState.setText(order.courier_info.service_text);
            ImageLoader.loadImageWithListener(this, order.courier_info.head_icon,
                    R.drawable.ic_driver_default, deliverImg, null);
            ImageLoader.loadImageTo(this, order.courier_info.driving_type_icon, deliverTypeImg);
            OrderV2.RemindInfo remindInfo = order.order_info.order_remind_info;
            if (remindInfo != null) {
                deliveryRush.setVisibility(remindInfo.show_remind_courier ? View.VISIBLE : View.GONE);
                deliveryRush.setText(remindInfo.reminded_courier ? R.string.A0041 : R.string.A0039);
                deliveryRush.setSelected(remindInfo.reminded_courier);
            } else {
                deliveryRush.setVisibility(View.GONE);
            }
        } else {
            deliverGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the flipper from scratch on each bind, one inflated child per tip; showOrder only
     * calls this when the tip list is non-empty, which startMarquee needs to find a current child.
     */
    private void bindTips(OrderV2 order) {
        ViewFlipper flipper = findViewById(R.id.text_switcher);
        flipper.removeAllViews();
        for (OrderV2.OrderInfoBean.Tip tip : order.order_info.tip) {
            View view = View.inflate(OrderDetailActivity.this, R.layout.item_tip_layout, null);
            MyMarqueeTextView textView = view.findViewById(R.id.text);
            textView.setText(tip.notice);
            view.setOnClickListener((v) -> {
                // A tip with an empty url still gets a click listener, but tapping it does
                // nothing.
                if (!TextUtils.isEmpty(tip.url)) {
                    ItemRouter.openItemWithParam(OrderDetailActivity.this, tip.url, tip.notice);
                }
            });
            flipper.addView(view);
        }
        startMarquee(flipper);
    }

    /**
     * Fills the item list, remark, utensils, delivery block and order number. The adapter is
     * created once, with the currency symbol of the first order bound, and reused afterwards.
     */
    private void bindItems(OrderV2 order) {
        if (foodAdapter == null) {
            foodAdapter = new OrderDetailFoodAdapter(R.layout.i_order_item_v2, order.order_info.currencySymbol);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(OrderDetailActivity.this);
            foodList.setLayoutManager(layoutManager);
            BaseRecyclerDecoration decoration = new BaseRecyclerDecoration(0);
            decoration.setInsets(0, 0, 1);
            foodList.addItemDecoration(decoration);
            // Disabling nested scrolling lets the list scroll together with the enclosing
            // NestedScrollView instead of on its own.
            foodList.setNestedScrollingEnabled(false);
            foodList.setAdapter(foodAdapter);
            foodList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    // Returning true intercepts every touch, and the empty onTouchEvent then
                    // consumes it, so item rows never receive taps or scrolls.
                    return true;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });


        }
        // With more than one menu only the first is shown folded and the expand button appears;
        // for example three menus give subList(0, 1). A single menu is shown whole, with the
        // expand button only when it holds more than three entries.
        if (order.order_info.items != null && order.order_info.items.size() > 1) {
            foodAdapter.setNewData(order.order_info.items.subList(0, 1));
            foodAdapter.setFold(true);
            tvFoodsFold.setVisibility(View.VISIBLE);
        } else {

            foodAdapter.setNewData(order.order_info.items);
            if (orderInfo.order_info.items.size() > 0 && orderInfo.order_info.items.get(0).getItems().size() > 3) {
                tvFoodsFold.setVisibility(View.VISIBLE);
            }

        }
        if (!TextUtils.isEmpty(order.order_info.remark)) {
            llOrderRemark.setVisibility(View.VISIBLE);
            orderRemark.setText(order.order_info.remark);
        } else {
            llOrderRemark.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(order.order_info.number_of_utensils_text)) {
            llUtensils.setVisibility(View.GONE);
        } else {
            llUtensils.setVisibility(View.VISIBLE);
            tvUtensils.setText(order.order_info.number_of_utensils_text);
        }
        List<String> tips = new ArrayList<>();
        // Delivery type 0 lists the order's own location and phone number; any other type lists
        // the shop's address and phone. Empty parts are skipped, so ["L", "P"] becomes L and P on
        // two lines.
        if (order.order_info.delivery_type == 0) {
            orderDeliverTitle.setText(R.string.A0012);
            if (!TextUtils.isEmpty(order.order_info.location_text)) {
                tips.add(order.order_info.location_text);
            }
            if (!TextUtils.isEmpty(order.order_info.phone_number)) {
                tips.add(order.order_info.phone_number);
            }
        } else {
            orderDeliverTitle.setText(R.string.B00006);
            if (!TextUtils.isEmpty(order.shop_info.addr)) {
                tips.add(order.shop_info.addr);
            }
            if (!TextUtils.isEmpty(order.shop_info.phone_number)) {
                tips.add(order.shop_info.phone_number);
            }
        }
        orderDeliverTime.setText(order.order_info.delivery_time);
        orderDeliverAddress.setText(TextUtils.join("\n", tips));
        // The copy label is appended in brackets and coloured: for order 123 and a label X the
        // text is 123 [X], and the span runs from 7 - 4 = 3 to 7, covering only the bracketed
        // part.
        String order_copy = " [" + getString(R.string.A0023) + "]";
        SpannableString spannableString = new SpannableString(orderId + "" + order_copy);
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.parseColor("#2696FF")), spannableString.length() - order_copy.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        orderNumber.setText(spannableString);
        orderPayType.setText(order.order_info.pay_type);
        orderTime.setText(order.order_info.create_time);
        String post_sale_tip = order.post_sale_tip;
        // A post-sale tip overrides the status description that bindStatus set earlier in
        // showOrder, and it is rendered as HTML.
        if (TextUtils.isEmpty(post_sale_tip)) {
            tvHelp.setVisibility(View.GONE);
            if (TextUtils.isEmpty(order.order_info.order_states.tip)) {
                mOrderStatusDesc.setVisibility(View.GONE);
            }
        } else {
            tvHelp.setVisibility(View.VISIBLE);
            mOrderStatusDesc.setVisibility(View.VISIBLE);
            mOrderStatusDesc.setText(HtmlUtils.fromHtml(post_sale_tip));
        }
    }

    /**
     * Fills the status text, description, progress bar and action buttons. A status with a
     * non-empty hit text gets a trailing marker on its tip, which signals that tapping the
     * description opens showHintSheet with that hit text.
     */
    private void bindStatus(OrderV2 order) {
        mOrderStatus.setText(order.order_info.order_states.text);
        String tip = order.order_info.order_states.tip;
        mOrderStatusDesc.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(order.order_info.order_states.hit) && !TextUtils.isEmpty(tip) && !tip.contains("ⓘ")) {
            tip += " ⓘ";
        }
        mOrderStatusDesc.setText(tip);
        if (order.order_info.order_states.progress > 0) {
            mOrderTime.setVisibility(View.VISIBLE);
            // Progress is a fraction scaled to whole units, for example 0.45 becomes 45; a value
            // of zero or below hides the bar.
            mOrderTime.setProgress((int) (order.order_info.order_states.progress * 100));
        } else {
            mOrderTime.setVisibility(View.GONE);
        }
        detailHeader1.removeAllViews();
        View v = View.inflate(OrderDetailActivity.this, R.layout.order_detail_header1, null);
        v.setBackground(null);
        ViewGroup groupAction = v.findViewById(R.id.tv_actions);
        // The inflated header is only attached when neither the shop nor the courier card is
        // shown, or when the map is hidden; action buttons are still added to its group below even
        // when it is not attached.
        if ((!order.shop_info.is_show && !order.courier_info.is_show) || !order.order_info.is_show_map) {
            detailHeader1.addView(v);
        }
        int actions = order.order_info.actions.size();
        detailHeader1.setVisibility(actions > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < actions; i++) {
            addActionButton(groupAction, order.order_info.actions.get(i));
        }
    }

    /**
     * Sets up the price list adapter once, then fills the totals and item count. The click
     * listener tells rows apart by title: a title containing the R.string.A0048 text, as the
     * refund row built in bindFundingInfo has, opens the empty sheet.
     */
    private void bindPrices(OrderV2 order) {
        if (priceAdapter == null) {
            priceAdapter = new SubmitPriceAdapter(R.layout.i_submit_price, null);
            priceAdapter.bindToRecyclerView(priceList);
            priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SubmitPriceAdapter.PriceItem item = priceAdapter.getData().get(position);
                    if (item.title.contains(getString(R.string.A0048))) {
                        showEmptySheet();
                    } else if (!TextUtils.isEmpty(item.subtitle)) {
                        showPriceDetailSheet(item.title, item.subtitle);
                    }
                }
            });
        }
        // Without funding both totals are cleared, so values from a previous order do not remain.
        if (order.order_info.funding == null) {
            totalFee.setText("");
            tvGoodsTotalPrices.setText("");
        } else {
            totalFee.setText(TextFormatUtils.formatPrefixedFloat(order.order_info.currencySymbol, order.order_info.funding.total_actual_pay_fee_v2));
            tvGoodsTotalPrices.setText(TextFormatUtils.formatPrefixedFloat(orderInfo.order_info.currencySymbol, orderInfo.order_info.funding.menu_fee));
        }

        // Counts units, not lines: menus holding counts 2 and 1 and a menu holding 3 give 6. A
        // null items list here throws, so items must be non-null.
        int allGoodsCount = 0;
        for (ItemMenu menu : orderInfo.order_info.items) {
            for (ItemMenu.ItemsBean bean : menu.getItems()) {
                allGoodsCount += bean.getCount();
            }
        }
        tvAllGoodsCount.setText(getString(R.string.B00037, allGoodsCount));
        /**
         * 费用明细已展开（展开按钮已隐藏）时，刷新明细
         */
        if (llOpenFeeDetails.getVisibility() == View.GONE) {
            // Before the user taps ll_openFeeDetails the breakdown is never built; after that tap,
            // each refresh rebuilds it.
            bindFundingInfo();
        }


    }

    /**
     * Hidden when there is no rate info or both show flags are 0. For each show flag, 1 shows the
     * section with its modify link INVISIBLE, which keeps its space, and 2 shows the link; other
     * values leave visibility as it was.
     */
    private void bindRate(OrderV2 order) {
        if (order.rate_info == null || (order.rate_info.is_show_shop == 0 && order.rate_info.is_show_courier == 0)) {
            rateLayout.setVisibility(View.GONE);
        } else {
            rateLayout.setVisibility(View.VISIBLE);
            rateAdd.setVisibility(order.rate_info.additional ? View.VISIBLE : View.GONE);
            switch (order.rate_info.is_show_courier) {
                case 0:
                    rateCourier.setVisibility(View.GONE);
                    break;
                case 1:
                    rateCourier.setVisibility(View.VISIBLE);
                    rateModifyCourier.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    rateCourier.setVisibility(View.VISIBLE);
                    rateModifyCourier.setVisibility(View.VISIBLE);
                    break;
            }
            // Only courier ratings 1, 3 and 5 have a face icon and text; any other value leaves
            // the previous icon and text in place.
            switch (order.rate_info.courier_rate) {
                case "1": {
                    Drawable drawableLeft = getDrawable(R.drawable.ic_rate_angry);
                    // setCompoundDrawables draws the drawable at its own bounds, so the bounds
                    // must be set first, here a 26 dp square.
                    drawableLeft.setBounds(0, 0, DimenUtils.dpToPx(this, 26), DimenUtils.dpToPx(this, 26));
                    rateEmoji.setCompoundDrawables(drawableLeft, null, null, null);
                    rateEmoji.setText(R.string.A0032);
                    break;
                }
                case "3": {
                    Drawable drawableLeft = getDrawable(R.drawable.ic_rate_soso);
                    drawableLeft.setBounds(0, 0, DimenUtils.dpToPx(this, 26), DimenUtils.dpToPx(this, 26));
                    rateEmoji.setCompoundDrawables(drawableLeft, null, null, null);
                    rateEmoji.setText(R.string.A0011);
                    break;
                }
                case "5": {
                    Drawable drawableLeft = getDrawable(R.drawable.ic_rate_like);
                    drawableLeft.setBounds(0, 0, DimenUtils.dpToPx(this, 26), DimenUtils.dpToPx(this, 26));
                    rateEmoji.setCompoundDrawables(drawableLeft, null, null, null);
                    rateEmoji.setText(R.string.B00045);
                    break;
                }
            }


            switch (order.rate_info.is_show_shop) {
                case 0:
                    rateShop.setVisibility(View.GONE);
                    break;
                case 1:
                    rateShop.setVisibility(View.VISIBLE);
                    rateModifyShop.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    rateShop.setVisibility(View.VISIBLE);
                    rateModifyShop.setVisibility(View.VISIBLE);
                    break;
            }
            // Shop ratings 1 and 2 use colorActivity, 3 and 4 star_color, and 5 deep_orange_500,
            // for both the stars and the label; for example 4 gives four stars in star_color.
            switch (order.rate_info.shop_rate) {
                case "1": {
                    rateStar.setProgressTintList(ColorStateList.valueOf(getColor(R.color.colorActivity)));
                    rateStarDesc.setText(R.string.A0013);
                    rateStarDesc.setTextColor(getColor(R.color.colorActivity));
                    rateStar.setRating(1);
                    break;
                }
                case "2": {
                    rateStar.setProgressTintList(ColorStateList.valueOf(getColor(R.color.colorActivity)));
                    rateStarDesc.setText(R.string.A0031);
                    rateStarDesc.setTextColor(getColor(R.color.colorActivity));
                    rateStar.setRating(2);
                    break;
                }
                case "3": {
                    rateStar.setProgressTintList(ColorStateList.valueOf(getColor(R.color.star_color)));
                    rateStarDesc.setText(R.string.A0040);
                    rateStarDesc.setTextColor(getColor(R.color.star_color));
                    rateStar.setRating(3);
                    break;
                }
                case "4": {
                    rateStar.setProgressTintList(ColorStateList.valueOf(getColor(R.color.star_color)));
                    rateStarDesc.setText(R.string.A0010);
                    rateStarDesc.setTextColor(getColor(R.color.star_color));
                    rateStar.setRating(4);
                    break;
                }
                case "5": {
                    rateStar.setProgressTintList(ColorStateList.valueOf(getColor(R.color.deep_orange_500)));
                    rateStarDesc.setText(R.string.A0051);
                    rateStarDesc.setTextColor(getColor(R.color.deep_orange_500));
                    rateStar.setRating(5);
                    break;
                }
            }
        }
    }

    /**
     * The shop card shows its rating and score only for a point above zero; otherwise the stars
     * are reset to zero but stay visible and the score is hidden. The remind button follows the
     * order's remind info as in bindCourier.
     */
    private void bindShop(OrderV2 order) {
        if (order.shop_info.is_show) {
            shopGroup.setVisibility(View.VISIBLE);
            shopName.setText(order.shop_info.name);
            if (order.shop_info.point > 0 ) {
                shopStar.setRating(order.shop_info.point);
                shopScore.setText(order.shop_info.point + "");
                shopStar.setVisibility(View.VISIBLE);
                shopScore.setVisibility(View.VISIBLE);
            } else {

                shopStar.setRating(0);
                shopStar.setVisibility(View.VISIBLE);
                shopScore.setVisibility(View.GONE);
            }
            ImageLoader.loadImageWithListener(this, order.shop_info.image,
                    R.drawable.bg_shop_default, shopImage, null);
            OrderV2.RemindInfo remindInfo = order.order_info.order_remind_info;
            if (remindInfo != null) {
                shopRush.setVisibility(remindInfo.show_remind_shop ? View.VISIBLE : View.GONE);
                shopRush.setText(remindInfo.reminded_shop ? R.string.A0041 : R.string.A0038);
                shopRush.setSelected(remindInfo.reminded_shop);
            } else {
                shopRush.setVisibility(View.GONE);
            }
        } else {
            shopGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the first survey and keeps the list for the answer buttons; an empty or missing list
     * hides the block.
     */
    private void bindSurvey(OrderV2 order) {
        if (order.order_info.survey != null && order.order_info.survey.size() > 0) {
            surveys = order.order_info.survey;
            showSurvey(surveys.get(0));
            qaLayout.setVisibility(View.VISIBLE);
        } else {
            qaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A survey with thanks text shows only the thanks panel and leaves the buttons as they were.
     * Otherwise up to three reply options fill the buttons by index; options beyond the third are
     * ignored, and options with an empty value leave their button hidden.
     */
    private void showSurvey(@NonNull OrderV2.Survey survey) {
        qaTitle.setText(survey.title);
        if (!TextUtils.isEmpty(survey.thx_text)) {
            qaThanks.setText(survey.thx_text);
            qaLayoutThanks.setVisibility(View.VISIBLE);
        } else {
            qaLayoutThanks.setVisibility(View.GONE);
            qaBt1.setVisibility(View.GONE);
            qaBt2.setVisibility(View.GONE);
            qaBt3.setVisibility(View.GONE);
            for (int i = 0; i < survey.reply_option.size(); i++) {
                OrderV2.Survey.ReplyOption option = survey.reply_option.get(i);
                qaContentTitle.setText(survey.desc);
                switch (i) {
                    case 0:
                        if (!TextUtils.isEmpty(option.value)) {
                            qaBt1.setText(option.value);
                            // The option object is kept as the button's tag so onActionClick can
                            // send its id without looking it up again.
                            qaBt1.setTag(option);
                            qaBt1.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(option.value)) {
                            qaBt2.setText(option.value);
                            qaBt2.setTag(option);
                            qaBt2.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(option.value)) {
                            qaBt3.setText(option.value);
                            qaBt3.setTag(option);
                            qaBt3.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
            qaLayoutContent.setVisibility(View.VISIBLE);
        }
    }

    private void showCancelDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this, 0);
        builder.setTitle(getString(R.string.A0006));
        builder.setPositiveText(getString(R.string.I0008));
        builder.setNegativeText(getString(R.string.A0004));
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
                // The id is read again from the current intent rather than from orderId, and 0 is
                // sent when the extra is missing.
                presenter.cancelOrder2(getIntent().getIntExtra(EXTRA_ORDER_ID, 0));
            }
        });
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        CommonDialog dialog = builder.create();
        dialog.show();
    }

    private void showRemindDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this, 0);
        builder.setTitle(getString(R.string.A0007));
        builder.setPositiveText(getString(R.string.I0008));
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
                // Confirming calls presenter.completeOrder; the negative button only dismisses.
                presenter.completeOrder();
            }
        });
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        CommonDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Marks the courier remind button as done whatever the argument; the tip dialog is added only
     * when alreadyRushed is true, as onActionClick passes for a second tap.
     */
    @Override
    public void setCourierRushed(boolean alreadyRushed) {
        deliveryRush.setSelected(true);
        deliveryRush.setText(getString(R.string.A0041));
        if (alreadyRushed) {
            showTipDialog(R.string.courier_reminded_title, R.string.courier_reminded_message);
        }
    }

    @Override
    public void showError(String error) {
        stateLayout.showError(error);
    }

    @Override
    protected int getBottomOffset() {
        return DimenUtils.dpToPx(this, 158);
    }

    @Override
    public boolean isCashierEnabled() {
        // Reports the flag read from the launch extras, not the presenter's own enabled state.
        return checkCashierStatus;
    }

    /**
     * Sets up the state layout, presenter, header fade and touch handling, and reads the cashier
     * extras; the order itself is loaded later by onPermissionsReady.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void loadData(Bundle savedInstanceState) {
        stateLayout.showInit();
        // Retrying shows the initial state and posts an OrderDetailRefreshTask 1500 ms later.
        stateLayout.setErrorAction((v) -> {
            stateLayout.showInit();
            stateLayout.postDelayed(new OrderDetailRefreshTask(this), 1500);
        });
        presenter = new OrderDetailPresenter(this, this);
        // mutate gives this view its own drawable state, so setting its alpha does not change
        // other views that share the same background resource.
        headerLayout.getBackground().mutate().setAlpha(0);
        BottomSheetBehavior.from(scrollView).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    setBarShown(false);
                } else {
                    setBarShown(true);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The header fades in with the sheet: a slide offset of 0.5 gives alpha 127, and
                // at 1.0, fully expanded, the top tag is hidden and the progress bar switches to
                // its expanded colours.
                int alpha = (int) (255 * slideOffset);
                topTag.setVisibility(slideOffset == 1.0f ? View.GONE : View.VISIBLE);
                topGap.setVisibility(slideOffset != 1.0f ? View.VISIBLE : View.GONE);
                headerLayout.getBackground().mutate().setAlpha(alpha);
                if (slideOffset == 1.0f) {
                    mOrderTime.setProgressTintList(ColorStateList.valueOf(ColorUtils.parseColor("#000000")));
                    mOrderTime.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.parseColor("#FFF7CA")));
                } else {
                    mOrderTime.setProgressTintList(ColorStateList.valueOf(ColorUtils.parseColor("#34DA92")));
                    mOrderTime.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.parseColor("#EEEEEE")));
                }
            }
        });
        if (getIntent() != null) {
            checkCashierStatus = getIntent().getBooleanExtra(EXTRA_CHECK_CASHIER_STATUS, false);
            checkCashierTxnNo = getIntent().getStringExtra(EXTRA_CHECK_CASHIER_STATUS_TXN_NO);
            // When the launch asked for a cashier status check, the presenter's cashier is turned
            // off.
            if (checkCashierStatus) {
                presenter.setCashierEnabled(false);
            }
        }
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Moving a finger hides the bar and lifting or cancelling shows it again;
                // returning false leaves scrolling to the scroll view.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_MOVE:
                        setBarShown(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        setBarShown(true);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Mirrors setCourierRushed for the shop remind button.
     */
    @Override
    public void setShopRushed(boolean alreadyRushed) {
        shopRush.setSelected(true);
        shopRush.setText(getString(R.string.A0041));
        if (alreadyRushed) {
            showTipDialog(R.string.A0017, R.string.shop_reminded_message);
        }
    }

    /**
     * The single reload path, used by the refresh message, the countdown's finish, onOrderUpdated,
     * onActivityResult and onNewIntent. It rereads the id from the current intent, so an intent
     * replaced in onNewIntent takes effect.
     */
    @Override
    protected void onPermissionsReady() {
        orderId = getIntent().getIntExtra(EXTRA_ORDER_ID, 0);
        presenter.refreshOrder(orderId);
        presenter.loadHalfOrderCountDown();
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Any pending message with the same code is dropped first, so the icon's hide message is
     * rescheduled rather than duplicated; the value is used directly as the Handler delay.
     */
    @Override
    public void showCountDown(int what, long secondsUntilFinished, String imageUrl, String url) {
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, secondsUntilFinished);
        leftIcon.setVisibility(View.VISIBLE);
        leftIcon.setOnClickListener((v) -> {
            DeepLinkRouter.openUrl(this, url);
        });
        ImageLoader.loadImageTo(this, imageUrl, leftIcon);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {

    }

    @Override
    public String getCashierToken() {
        // A null or empty transaction number is reported as an empty string, so the presenter
        // never receives null.
        return TextUtils.isEmpty(checkCashierTxnNo) ? "" : checkCashierTxnNo;
    }

    /**
     * Disables the refresh view and re-enables it through message 112 after 5000 ms, so repeated
     * taps within five seconds start no extra reloads.
     */
    @Override
    public void onOrderUpdated() {
        refreshView.setEnabled(false);
        stateLayout.showLoading();
        onPermissionsReady();
        handler.sendEmptyMessageDelayed(112, 5000);
    }

    @OnClick({R.id.order_number, R.id.tv_back, R.id.iv_message, R.id.order_status,
            R.id.shop_name, R.id.txt_store, R.id.shop_rush, R.id.rate_add, R.id.rate_modify_shop, R.id.rate_modify_courier, R.id.order_status_desc,
            R.id.call_shop, R.id.call_courier, R.id.delivery_rush, R.id.refresh,
            R.id.mNavigationView, R.id.tv_detail_help, R.id.qa_bt_1, R.id.qa_bt_2, R.id.qa_bt_3, R.id.tv_foods_fold, R.id.ll_openFeeDetails})
    public void onActionClick(View view) {
        // Dispatches every click id registered in the annotation above; ids without a case do
        // nothing.
        switch (view.getId()) {

            case R.id.refresh: {
                onOrderUpdated();
                break;
            }
            case R.id.order_number: {
                presenter.copyOrderId();
                break;
            }
            case R.id.tv_back: {
                onBackPressed();
                break;
            }
            case R.id.tv_detail_help:
            case R.id.iv_message:
                presenter.openHelp();
                break;
            case R.id.shop_name:
            case R.id.txt_store:
                presenter.openShopInfo();
                break;
            case R.id.call_shop:
                presenter.callShop();
                break;
            case R.id.call_courier:
                presenter.callCourier();
                break;
            case R.id.rate_add:
                // Both rating screens are opened with request code 0, so a RESULT_OK return
                // reloads the order; mode 11 adds a shop rating and mode 1 modifies a rating, and
                // the id is passed as a long.
                Bundle rateArgs = new Bundle();
                rateArgs.putInt("mode", 11);
                rateArgs.putLong("id", orderId);
                SimpleBackNavigator.startSimpleBackForResult(OrderDetailActivity.this, 0, SimpleBackPage.UI_ADD_ROTE_SHOP, rateArgs);
                break;
            case R.id.rate_modify_shop:
                Bundle rateModifyArgs2 = new Bundle();
                rateModifyArgs2.putInt("mode", 1);
                rateModifyArgs2.putLong("id", orderId);
                SimpleBackNavigator.startSimpleBackForResult(OrderDetailActivity.this, 0, SimpleBackPage.UI_UPDATE_ROTE_SHOP, rateModifyArgs2);
                break;
            case R.id.rate_modify_courier:
                Bundle rateModifyArgs3 = new Bundle();
                rateModifyArgs3.putInt("mode", 1);
                rateModifyArgs3.putLong("id", orderId);
                SimpleBackNavigator.startSimpleBackForResult(OrderDetailActivity.this, 0, SimpleBackPage.UI_UPDATE_ROTE_COURIER, rateModifyArgs3);
                break;
            case R.id.mNavigationView:
                presenter.navigateToShop();
                break;
            case R.id.order_status:
                presenter.showStatusList();
                break;
            case R.id.order_status_desc:
                // Opens the status hit text; with no hit text showHintSheet returns without a
                // sheet.
                showHintSheet(view, orderInfo.order_info.order_states.hit);
                break;
            case R.id.shop_rush: {
                // Selected means this order's shop was already reminded, so a second tap only
                // shows the tip dialog and skips the presenter call.
                if (shopRush.isSelected()) {
                    setShopRushed(true);
                } else {
                    presenter.rushShop2();
                }
                break;
            }
            case R.id.delivery_rush: {
                if (deliveryRush.isSelected()) {
                    setCourierRushed(true);
                } else {
                    presenter.rushCourier2();
                }
                break;
            }
            case R.id.qa_bt_1: {
                // Buttons always answer the first remaining survey; each answer removes it. When
                // the list empties the survey layout is hidden.
                OrderV2.Survey survey = surveys.get(0);
                // The tag is the reply option that showSurvey stored; both ids are sent as
                // strings, for example problem id 7 and option id 2 become "7" and "2".
                OrderV2.Survey.ReplyOption replyOption = (OrderV2.Survey.ReplyOption) qaBt1.getTag();
                presenter.submitSurvey(orderInfo.order_info.id, survey.problem_id + "", replyOption.id + "");
                surveys.remove(0);
                if (surveys.size() > 0) {
                    showSurvey(surveys.get(0));
                } else {
                    qaLayout.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.qa_bt_2: {
                // Same as the first answer button, using the option stored on the second button.
                OrderV2.Survey survey = surveys.get(0);
                OrderV2.Survey.ReplyOption replyOption = (OrderV2.Survey.ReplyOption) qaBt2.getTag();
                presenter.submitSurvey(orderInfo.order_info.id, survey.problem_id + "", replyOption.id + "");
                surveys.remove(0);
                if (surveys.size() > 0) {
                    showSurvey(surveys.get(0));
                } else {
                    qaLayout.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.qa_bt_3: {
                // Same again for the third button's option.
                OrderV2.Survey survey = surveys.get(0);
                OrderV2.Survey.ReplyOption replyOption = (OrderV2.Survey.ReplyOption) qaBt3.getTag();
                presenter.submitSurvey(orderInfo.order_info.id, survey.problem_id + "", replyOption.id + "");
                surveys.remove(0);
                if (surveys.size() > 0) {
                    showSurvey(surveys.get(0));
                } else {
                    qaLayout.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.tv_foods_fold:
                // Expanding shows every menu and hides the button; a later showOrder folds the
                // list again when it has more than one menu.
                foodAdapter.setFold(false);
                foodAdapter.setNewData(orderInfo.order_info.items);
                view.setVisibility(View.GONE);
                break;
            case R.id.ll_openFeeDetails:
                // Hiding this view is what bindPrices checks, so the breakdown is also rebuilt on
                // every later refresh.
                view.setVisibility(View.GONE);
                bindFundingInfo();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is used by the rate button and the rating screens opened from
        // onActionClick; a successful return reloads the order.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            onPermissionsReady();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        // Clears the refresh message and the first two icon messages, detaches the presenter,
        // tells the subclass and stops the pay timer before the base class is destroyed.
        handler.removeMessages(110);
        handler.removeMessages(1);
        handler.removeMessages(2);
        if (presenter != null) {
            presenter.detachView();
        }
        onCountdownCancelled();
        if (countDownHelper != null) {
            countDownHelper.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // setIntent must come first so that onPermissionsReady, which reads getIntent, loads
            // the order from the new extras.
            setIntent(intent);
            orderId = getIntent().getIntExtra(EXTRA_ORDER_ID, 0);
            checkCashierStatus = intent.getBooleanExtra(EXTRA_CHECK_CASHIER_STATUS, false);
            checkCashierTxnNo = intent.getStringExtra(EXTRA_CHECK_CASHIER_STATUS_TXN_NO);
            if (checkCashierStatus) {
                presenter.setCashierEnabled(false);
            }
        }
        onPermissionsReady();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dropping messages 110 and 112 stops periodic reloads while the screen is not visible;
        // they resume only after the next reload reaches showOrder with the map shown.
        handler.removeMessages(110);
        handler.removeMessages(112);
    }

    /**
     * Asks the user how to handle a failed payment session; the dialog cannot be cancelled, so one
     * of the two buttons must be chosen.
     */
    @Override
    public void onSessionFailed(int txnNo) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this, 0);
        builder.setContent(getString(R.string.A0052));
        builder.setPositiveText(getString(R.string.A0054));
        builder.setNegativeText(getString(R.string.A0053));
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
                presenter.checkCashierSession(txnNo);
            }
        });
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
                // Declining posts the transaction number as a string on RxBus, re-enables the
                // cashier and passes txnNo to refreshOrder.
                RxBus.getInstance().post(new RxBus.MessageEvent(String.valueOf(txnNo)));
                presenter.setCashierEnabled(true);
                presenter.refreshOrder(txnNo);
            }
        });
        CommonDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Stores the order first, because several bind methods read orderInfo, then resets the
     * subclass countdown, schedules the next reload when the map is shown, and binds every section
     * before starting the pay countdown.
     */
    @Override
    public void showOrder(OrderV2 order) {
        stateLayout.showContent();
        this.orderInfo = order;
        onCountdownCancelled();
        if (order.order_info.is_show_map) {
            scheduleRefresh(order.refresh_interval);
        }
        // The navigation view appears only for a self-pickup order that also shows the map.
        navigationView.setVisibility(order.order_info.isSelfPickUp() && order.order_info.is_show_map ? View.VISIBLE : View.GONE);
        tv_order_detail_order.setText("");
        if (order.order_info.tip == null || order.order_info.tip.size() < 1) {
            groupTip.setVisibility(View.GONE);
        } else {
            groupTip.setVisibility(View.VISIBLE);
            bindTips(order);
        }
        // bindStatus must run before bindItems and startPayCountdown, since both may overwrite the
        // status description it sets.
        bindStatus(order);
        bindShop(order);
        bindCourier(order);
        bindRate(order);
        bindItems(order);
        bindPrices(order);
        bindFloater(order);
        bindSurvey(order);
        startPayCountdown(order);
        // The map change reaches the subclass 100 ms after binding, posted on topTag rather than
        // called directly.
        topTag.postDelayed(new Runnable() {
            @Override
            public void run() {
                onMapShownChanged(order.order_info.is_show_map);
            }
        }, 100);
    }

    @Override
    public void hideCountDown(int what) {
        // Sends the icon code with no delay, so the handler hides that icon at once.
        handler.sendEmptyMessage(what);
    }

    /**
     * Called on every showOrder and in onDestroy, before any new countdown starts.
     */
    public abstract void onCountdownCancelled();

    /**
     * Receives the fixed base value plus the remaining milliseconds on each tick, or the base
     * value alone when payment has already expired.
     */
    public abstract void onCountdownTick(long countDownTime);

    public abstract void onMapShownChanged(boolean isMapShown);
}
