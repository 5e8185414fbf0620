/*
 * Shows one order's details under a draggable bottom sheet, optionally over a Google map marking
 * the receiver, shop and courier. loadOrder passes the intent's order id to the presenter, which
 * answers through showOrder. showOrder stores the order, resets the map and markers, schedules a
 * timed reload through the handler, then binds the status and action buttons, shop, rating,
 * courier, fees, floater popup and payment countdown in that order. Markers are placed only when
 * getMapAsync delivers the map, from the presenter's copy of the order. Reloads also come from the
 * refresh button, the countdown finishing, and returning with RESULT_OK from the rating screens.
 */
package com.ralleria.customer.ui.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.sdk.model.order.OrderV2;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.order.adapter.MenuAdapter;
import com.ralleria.customer.ui.order.presenter.IOrderDetailPresenter;
import com.ralleria.customer.ui.order.presenter.OrderDetailPresenter;
import com.ralleria.customer.ui.order.presenter.OrderDetailView;
import com.ralleria.customer.uiwest.rate.RateActivity;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.CountdownTimer;
import com.ralleria.customer.utils.LatLngParser;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.DateUtils;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 订单详情页
 */
@Deprecated
public class OrderDetailActivity extends BaseActivity implements OrderDetailView, OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener {

    /**
     * Intent extra key for the order id. start writes it; loadOrder and showCancelDialog read it
     * back from the intent.
     */
    private static String orderIdKey = "order_id";

    /**
     * Created in initView once the views are bound. Every user action goes to it, and it answers
     * through the OrderDetailView callbacks, mainly showOrder.
     */
    private IOrderDetailPresenter presenter;

    /**
     * Set on each loadOrder from the intent, falling back to 0 when the extra is absent. The
     * rating screens receive it as their "id" extra.
     */
    private int orderId;

    /**
     * Two candidate hosts for the action-button header. bindOrderStatus empties both and fills
     * exactly one, depending on whether the map is shown.
     */
    @BindView(R.id.tip_header_p)
    ViewGroup detailHeader1;
    @BindView(R.id.tip_header_b)
    ViewGroup detailHeader2;

    //map mode
    private GoogleMap map;
    /**
     * Rebuilt on every placeMarkers call. fitMapBounds also reads receiverOptions to centre the
     * camera when no marker has a usable position.
     */
    private MarkerOptions receiverOptions;
    private MarkerOptions shopOptions;
    private MarkerOptions courierOptions;
    /**
     * Non-null only when a map_states entry with the matching target was placed. Each tag holds
     * that entry's StatesBean. updateMapVisibility drops the tags and references on every
     * showOrder.
     */
    private Marker receiverMarker;
    private Marker shopMarker;
    private Marker courierMarker;
    /**
     * The floater popup from showFloater. It is dismissed before a new one replaces it and again
     * in onDestroy.
     */
    private PopupWindow floaterWindow;

    /**
     * Counts down to the payment expiry. It is cancelled before a new one starts, when the order
     * turns out paid, and in onDestroy.
     */
    private CountdownTimer countDownTimer;

    /**
     * Disabled for 5000 ms after each manual refresh tap; message 112 on the handler re-enables
     * it.
     */
    @BindView(R.id.refresh)
    View refreshView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * bgLayer1 to bgLayer3 are drawn with alpha that follows the bottom sheet's slide offset:
     * transparent while collapsed, opaque once fully expanded or once the map is hidden.
     */
    @BindView(R.id.bg_layer_1)
    View bgLayer1;
    @BindView(R.id.bg_layer_2)
    View bgLayer2;
    @BindView(R.id.bg_layer_3)
    View bgLayer3;

    @BindView(R.id.group_tip)
    View groupTip;

    @BindView(R.id.line)
    View gapLine;

    @BindView(R.id.shop_group)
    View shopGroup;
    @BindView(R.id.shop_img)
    ImageView shopImage;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_score)
    TextView shopScore;
    @BindView(R.id.shop_star)
    RatingBar shopStar;

    @BindView(R.id.shop_list)
    RecyclerView mList;
    @BindView(R.id.shop_info_name)
    TextView mShopName;
    @BindView(R.id.shop_time)
    TextView mReceiveTime;
    @BindView(R.id.shop_address)
    TextView mDeliveryInfo;
    @BindView(R.id.shop_car)
    TextView mDeliveryCar;
    @BindView(R.id.delivery_name)
    TextView mDeliveryName;
    @BindView(R.id.delivery_photo)
    CircleImageView mDeliveryPhoto;
    @BindView(R.id.delivery_fee)
    TextView mDeliveryFee;
    @BindView(R.id.remark_info)
    TextView mRemark;
    @BindView(R.id.shop_info)
    TextView mShopInfo;
    @BindView(R.id.shop_add)
    TextView mShopAdd;
    @BindView(R.id.td_id)
    TextView mId;
    @BindView(R.id.payment)
    TextView mPayment;
    @BindView(R.id.td_time)
    TextView mCreateTime;
    @BindView(R.id.td_fee)
    TextView mTotalFee;
    /**
     * Shows the order number. Its background fades opposite to the bg layers as the sheet slides.
     */
    @BindView(R.id.order_no)
    TextView tv_order_detail_order;

    @BindView(R.id.order_status)
    TextView mOrderStatus;
    @BindView(R.id.order_time)
    TextView mOrderTime;
    @BindView(R.id.order_status_desc)
    TextView mOrderStatusDesc;

    @BindView(R.id.receiver_receive)
    TextView mReceiveAddress;

    @BindView(R.id.deliver_group)
    View deliverGroup;
    @BindView(R.id.deliver_img)
    ImageView deliverImg;
    @BindView(R.id.deliver_name)
    TextView deliverName;
    @BindView(R.id.deliver_type_img)
    ImageView deliverTypeImg;
    @BindView(R.id.deliver_state)
    TextView deliverState;

    @BindView(R.id.rate_view)
    View rateLayout;
    @BindView(R.id.rate_add)
    View rateAdd;
    @BindView(R.id.rate_courier)
    View rateCourier;
    @BindView(R.id.rate_modify_courier)
    View rateModifyCourier;
    @BindView(R.id.rate_shop)
    View rateShop;
    @BindView(R.id.rate_modify_shop)
    View rateModifyShop;
    @BindView(R.id.rate_shop_star)
    RatingBar rateStar;
    @BindView(R.id.rate_star_desc)
    TextView rateStarDesc;
    @BindView(R.id.rate_courier_desc)
    TextView rateEmoji;


    /**
     * The last order passed to showOrder. The status-description click and the rate button read
     * it.
     */
    private OrderV2 order;

    /**
     * The receiver marker's tip text, captured on the first countdown update that finds a tag.
     * Every later update replaces {time} in this saved text rather than in the already-substituted
     * tag text. It is never cleared within the activity.
     */
    private String originalTip;

    @Override
    protected int getLayoutId() {
        return R.layout.page_order_detail;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mutate() gives each view its own drawable state, so changing alpha here does not alter
        // other users of the same drawable resource. All three layers start fully transparent to
        // match the collapsed sheet.
        bgLayer1.getBackground().mutate().setAlpha(0);
        bgLayer2.getBackground().mutate().setAlpha(0);
        bgLayer3.getBackground().mutate().setAlpha(0);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(scrollView);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Worked example: slideOffset 0.5 gives (int) 127.5 = 127. Offset 1 gives 255
                // (opaque); offset 0 gives 0.
                int alpha = (int) (slideOffset * 255);
                bgLayer1.getBackground().mutate().setAlpha(alpha);
                bgLayer2.getBackground().mutate().setAlpha(alpha);
                bgLayer3.getBackground().mutate().setAlpha(alpha);
                // Layer 3 grows with the slide up to the parent's height minus layer 2. With a
                // parent of 1600 px, layer 2 at 200 px and offset 0.5, that is 1400 * 0.5 = 700,
                // stored as 701. The +1 keeps the height at least 1 px at offset 0.
                int targetHeight = ((ViewGroup) bottomSheet.getParent()).getHeight() - bgLayer2.getHeight();
                float calcHeight = targetHeight * slideOffset;
                ViewGroup.LayoutParams params = bgLayer3.getLayoutParams();
                params.height = ((int) calcHeight) + 1;
                bgLayer3.setLayoutParams(params);
                // Inverse fade: at alpha 127 the order-number background gets 128, so it is opaque
                // while the sheet is collapsed and clear when expanded.
                tv_order_detail_order.getBackground().mutate().setAlpha(255 - alpha);
                // The refresh and navigate buttons fade out as the sheet rises and reach full
                // transparency at offset 1.
                float f = 1f - slideOffset;
                findViewById(R.id.refresh).setAlpha(f);
                findViewById(R.id.btn_navigate).setAlpha(f);
            }
        });
        // Built here rather than in initData because the presenter is given this activity as its
        // view.
        presenter = new OrderDetailPresenter(this, this);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {

    }

    @Override
    protected void loadOrder() {
        // The id is read from the intent on every call, so refreshes always refetch the same
        // order. The result arrives later through showOrder.
        orderId = getIntent().getIntExtra(orderIdKey, 0);
        presenter.fetchOrder(orderId);
    }

    @Override
    public FragmentManager provideFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the pending timed reload and the pending refresh-button re-enable, so no reload
        // fires while the page is stopped.
        handler.removeMessages(110);
        handler.removeMessages(112);
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void closePage() {
        // Lets the presenter end the page, for example after an action on the order.
        finish();
    }

    @Override
    public void refreshOrder() {
        // The presenter's refresh request reuses the same fetch path as the first load.
        loadOrder();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showOrder(OrderV2 data) {
        // Stored before binding so click handlers registered below see this order.
        this.order = data;
        // Clearing removes the previous data's markers from the map. updateMapVisibility then
        // drops the marker fields, and onMapReady re-adds markers for this data.
        if (map != null) map.clear();
        if (data.order_info.is_show_map) {
            // The timed reload is armed only while the map is shown; without the map, the page
            // updates only on explicit reloads.
            this.scheduleRefresh(data.refresh_interval);
        }
        // Must run before startCountdown: it nulls receiverMarker, so countdown ticks touch a
        // marker only after placeMarkers has set it again.
        this.updateMapVisibility(data.order_info.is_show_map);
        // Navigate is offered only for self-pickup orders that also show the map.
        findViewById(R.id.btn_navigate).setVisibility(data.order_info.isSelfPickUp() && data.order_info.is_show_map ? View.VISIBLE : View.GONE);
        tv_order_detail_order.setText(getString(R.string.order_txt_no, "" + data.order_info.id));
        //show tip
        List<OrderV2.OrderInfoBean.Tip> userTipList = data.order_info.tip;
        // A null or empty tip list hides the whole tip strip instead of leaving an empty flipper.
        if (userTipList != null && userTipList.size() >= 1) {
            groupTip.setVisibility(View.VISIBLE);
            bindTips(data);
        } else {
            groupTip.setVisibility(View.GONE);
        }

        //order status
        bindOrderStatus(data);

        //show shop info
        bindShop(data);

        //rate info
        bindRate(data);

        //courier info
        bindDeliver(data);

        //show funding
        bindFunding(data);

        //activity
        showFloater(data);

        //start count down if needed
        startCountdown(data);
    }

    @Override
    public void setProgressVisible(boolean show) {

    }

    @Override
    public void onPageChanged(int count) {

    }

    @Override
    public void onCountChanged(int count) {

    }

    @Override
    protected void onDestroy() {
        // Order of teardown: stop the reload, timer and popup, and release the presenter, all
        // before super.onDestroy, so no callback reaches a destroyed page.
        handler.removeMessages(110);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (floaterWindow != null && floaterWindow.isShowing()) {
            floaterWindow.dismiss();
        }
        if (presenter != null) {
            presenter.release();
        }
        if (map != null) map.clear();
        super.onDestroy();
    }

    @OnClick({R.id.order_status, R.id.btn_contact_service, R.id.title_back, R.id.courier_phone, R.id.btn_navigate,
            R.id.shop_name, R.id.shop_info_name, R.id.refresh, R.id.order_status_desc, R.id.rate_add, R.id.rate_modify_shop, R.id.rate_modify_courier})
    void onClick(View view) {
        // Each bound view id maps to one presenter call or one local screen. Ids not listed in
        // @OnClick never reach here.
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.shop_name:
            case R.id.shop_info_name:
                presenter.openShop();
                break;
            case R.id.courier_phone:
                presenter.callCourier();
                break;
            case R.id.order_status:
                presenter.showStatusDetail();
                break;
            case R.id.btn_contact_service:
                presenter.contactService();
                break;
            case R.id.btn_navigate:
                presenter.navigate();
                break;
            case R.id.refresh:
                // Manual refresh: disable the button, reload now, and queue message 112 to
                // re-enable it after 5000 ms. This limits taps to one reload per 5 seconds.
                refreshView.setEnabled(false);
                loadOrder();
                handler.sendEmptyMessageDelayed(112, 5000);
                break;
            case R.id.order_status_desc:
                // Opens the bottom-sheet explanation for the current status. showHitDialog does
                // nothing when the hit text is empty.
                showHitDialog(view, order.order_info.order_states.hit);
                break;
            case R.id.rate_add: {
                Bundle bundle = new Bundle();
                // Add-rating page: mode 11 and the order id as a long. Request code 0 makes
                // onActivityResult reload the order on RESULT_OK.
                bundle.putInt("mode", 11);
                bundle.putLong("id", orderId);
                SimpleBackNavigator.startSimpleBackForResult(this, 0, SimpleBackPage.UI_ADD_ROTE_SHOP, bundle);
            }
            break;
            case R.id.rate_modify_shop: {
                Bundle bundle = new Bundle();
                // The two modify pages share mode 1 and differ only in the target page (shop or
                // courier). They also return through request code 0.
                bundle.putInt("mode", 1);
                bundle.putLong("id", orderId);
                SimpleBackNavigator.startSimpleBackForResult(this, 0, SimpleBackPage.UI_UPDATE_ROTE_SHOP, bundle);
            }
            break;
            case R.id.rate_modify_courier: {
                Bundle bundle = new Bundle();
                bundle.putInt("mode", 1);
                bundle.putLong("id", orderId);
                SimpleBackNavigator.startSimpleBackForResult(this, 0, SimpleBackPage.UI_UPDATE_ROTE_COURIER, bundle);
            }
            break;
        }
    }

    // 110: reload the order, 112: re-enable the refresh button
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the thread the Handler was created on, here the UI thread, so loadOrder and
            // view changes are safe to call from it.
            switch (msg.what) {
                case 110:
                    loadOrder();
                    break;
                case 112:
                    refreshView.setEnabled(true);
                    break;
            }
        }
    };

    /**
     * Marker tags and references are dropped here but the markers are not removed. The map.clear
     * in showOrder has already removed them from the map.
     */
    private void updateMapVisibility(boolean visible) {
        if (receiverMarker != null) {
            receiverMarker.setTag(null);
            receiverMarker = null;
        }
        if (shopMarker != null) {
            shopMarker.setTag(null);
            shopMarker = null;
        }
        if (courierMarker != null) {
            courierMarker.setTag(null);
            courierMarker = null;
        }
        // The status layout and refresh button exist only together with the map.
        findViewById(R.id.status_layout).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.refresh).setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // Each visible call asks for the map again. Every onMapReady call then places markers
            // from presenter.getOrder(). A failed lookup or cast only shows a "Map Error" toast.
            try {
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                mapFragment.getMapAsync(this);
            } catch (Exception e) {
                ToastHelper.showToastIfNotEmpty(this, "Map Error", 5);
            }
        } else {
            // Without a map, the sheet's peek height equals the coordinator's height so the sheet
            // covers the page. The slide callback is removed so nothing later resets the alpha.
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(scrollView);
            bottomSheetBehavior.setPeekHeight(findViewById(com.ralleria.customer.R.id.coordinator).getHeight());
            bottomSheetBehavior.setBottomSheetCallback(null);
            // Puts the views in the same state as a fully expanded sheet (slide offset 1): opaque
            // layers, layer 3 at full height plus 1, order-number background transparent.
            bgLayer1.getBackground().mutate().setAlpha(255);
            bgLayer2.getBackground().mutate().setAlpha(255);
            bgLayer3.getBackground().mutate().setAlpha(255);
            int targetHeight = ((ViewGroup) scrollView.getParent()).getHeight() - bgLayer2.getHeight();
            ViewGroup.LayoutParams params = bgLayer3.getLayoutParams();
            params.height = ((int) targetHeight) + 1;
            bgLayer3.setLayoutParams(params);
            tv_order_detail_order.getBackground().mutate().setAlpha(0);
        }
    }

    private void startCountdown(OrderV2 data) {
        // Server time comes from the app config as a numeric string. Long.parseLong below throws
        // NumberFormatException if it holds anything other than digits.
        String serverTimeStr = App.instance.getConfig().getServerTime();
        // No countdown for paid orders or when the server time is not known; a paid order stops an
        // earlier timer, otherwise it keeps running.
        if (TextUtils.isEmpty(serverTimeStr) || data.order_info.is_paid) {
            if (data.order_info.is_paid && countDownTimer != null) {
                countDownTimer.cancel();
            }
            return;
        }
        // Only one timer runs at a time. A reload that arrives before the previous countdown ends
        // restarts it from the new expiry.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        long serverTime = Long.parseLong(serverTimeStr);
        if (!data.order_info.is_paid) {
            // Remaining time is the order's expiry minus server time. For example, expiry
            // 1,000,600,000 and server time 1,000,000,000 give 600,000, which is positive, so the
            // timer starts with a 1000 tick interval.
            final long targetTime = data.order_info.pay_expire_time_ts - serverTime;
            if (targetTime > 0) {
                countDownTimer = new CountdownTimer(targetTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished, int progress) {
                        // The remaining amount is added to a fixed base timestamp and formatted as
                        // mm:ss, and that text replaces {time}. A status tip without {time} is
                        // shown unchanged on every tick.
                        long target = 1562515200000l + millisUntilFinished;
                        String rawString = data.order_info.order_states.tip;
                        String tipString = rawString;
                        if (rawString != null && rawString.contains("{time}")) {
                            tipString = tipString.replace("{time}", DateUtils.formatTimestamp(target, "mm:ss"));
                        }
                        // Overwrites the description bindOrderStatus set, since startCountdown
                        // runs after it in showOrder.
                        mOrderStatusDesc.setText(tipString);
                        // Info windows are drawn as static images by Google Maps, so the tag's tip
                        // is rewritten and showInfoWindow is called again to redraw the receiver's
                        // window with the new time.
                        if (receiverMarker != null) {
                            OrderV2.OrderInfoBean.StatesBean statesBean = (OrderV2.OrderInfoBean.StatesBean) receiverMarker.getTag();
                            if (statesBean != null) {
                                if (originalTip == null) {
                                    originalTip = statesBean.tip;
                                }
                                statesBean.tip = originalTip.replace("{time}", DateUtils.formatTimestamp(target, "mm:ss"));
                                receiverMarker.showInfoWindow();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Once the countdown runs out, the order is refetched so the page shows
                        // the state the server now reports.
                        loadOrder();
                    }
                };
                countDownTimer.start();
            } else {
                // Expiry already reached or passed: no timer is started. {time} is filled once
                // from the base timestamp alone, and the marker's tip is updated the same way.
                String rawString = data.order_info.order_states.tip;
                String tipString = rawString;
                if (rawString != null && rawString.contains("{time}")) {
                    tipString = tipString.replace("{time}", DateUtils.formatTimestamp(1562515200000l, "mm:ss"));
                }
                mOrderStatusDesc.setText(tipString);
                if (receiverMarker != null) {
                    OrderV2.OrderInfoBean.StatesBean statesBean = (OrderV2.OrderInfoBean.StatesBean) receiverMarker.getTag();
                    if (statesBean != null) {
                        if (originalTip == null) {
                            originalTip = statesBean.tip;
                        }
                        statesBean.tip = originalTip.replace("{time}", DateUtils.formatTimestamp(1562515200000l, "mm:ss"));
                        receiverMarker.showInfoWindow();
                    }
                }
            }
        }
    }

    private void showFloater(OrderV2 data) {
        // Any earlier popup is dismissed first, so repeated showOrder calls never stack floaters.
        if (floaterWindow != null) {
            floaterWindow.dismiss();
        }
        // A popup is built only when the order carries an activity with a non-empty floater image
        // URL.
        if (data.activity != null && !TextUtils.isEmpty(data.activity.floater)) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.header_update, null, false);
            ImageView mUpload = (ImageView) dialogView.findViewById(R.id.iv_image);
            ImageLoader.loadImageToWithListener(this, data.activity.floater, mUpload, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning true tells Glide the failure is handled, so nothing is put into
                    // the target and the image stays as laid out.
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The image becomes visible only after a successful load. Returning false lets
                    // Glide set the drawable itself.
                    mUpload.setVisibility(View.VISIBLE);
                    return false;
                }
            });
            mUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.openFloater();
                }
            });
            // Non-focusable, wrap-content popup with a transparent background. Clipping is off so
            // it may extend past the screen edges.
            floaterWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            floaterWindow.setOutsideTouchable(false);
            floaterWindow.setBackgroundDrawable(new ColorDrawable(0));
            floaterWindow.setClippingEnabled(false);
            // The popup is anchored to the status view's window, offset 30 and 400 from the
            // bottom-right. Any exception from showing it is swallowed, so the floater simply does
            // not appear.
            if (!isFinishing()) {
                try {
                    floaterWindow.showAtLocation(mOrderStatus, Gravity.BOTTOM | Gravity.RIGHT, 30, 400);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Shows the status explanation in a bottom-sheet dialog whose OK button only dismisses it.
     * Null or empty text shows nothing.
     */
    private void showHitDialog(View topView, String hitText) {
        if (TextUtils.isEmpty(hitText)) {
            return;
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_order_hit, null, false);
        ((TextView) dialogView.findViewById(R.id.hit_content)).setText(hitText);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        final View clickView = dialogView.findViewById(R.id.hit_ok);
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Launches com.ralleria.customer.uiwest.order.OrderDetailActivity, with the order id stored
     * under the same orderIdKey this class reads.
     */
    public static void start(Context context, int orderId) {
        Intent intent = new Intent(context, com.ralleria.customer.uiwest.order.OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(orderIdKey, orderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void placeMarkers(OrderV2 data) {
        // Requires the map from onMapReady; before that, nothing is placed.
        if (map != null) {
            String storeLocation = data.order_info.location;
            // The receiver position comes from the order. If the order has none, the device's last
            // known location is used as "lat,lng", and "0,0" when that is unknown too.
            // fitMapBounds skips a position at longitude 0.
            if (TextUtils.isEmpty(storeLocation)) {
                Location location = CusLocationManager.getInstance().getLastLocation(this);
                if (location != null) {
                    storeLocation = location.getLatitude() + "," + location.getLongitude();
                } else {
                    storeLocation = "0,0";
                }
            }
            receiverOptions = new MarkerOptions().position(LatLngParser.toGoogleLatLng(storeLocation)).icon(BitmapDescriptorFactory.fromResource(R.drawable.order_me));
            shopOptions = new MarkerOptions().position(LatLngParser.toGoogleLatLng(data.shop_info.location)).icon(BitmapDescriptorFactory.fromResource(R.drawable.order_shop));
            courierOptions = new MarkerOptions().position(LatLngParser.toGoogleLatLng(data.courier_info.location)).icon(BitmapDescriptorFactory.fromResource(R.drawable.order_courier));
            // Only map_states entries decide which markers exist: target 2 is the courier (its bag
            // set to the courier's service number), 1 the shop and 3 the receiver. Other targets
            // are ignored. A repeated target adds another marker, and the field keeps the last
            // one.
            for (int i = 0; i < data.order_info.map_states.size(); i++) {
                OrderV2.OrderInfoBean.StatesBean statesBean = data.order_info.map_states.get(i);
                if (statesBean.target == 2) {
                    statesBean.bag = data.courier_info.service_number;
                    courierMarker = map.addMarker(courierOptions);
                    courierMarker.setTag(statesBean);
                    courierMarker.showInfoWindow();
                } else if (statesBean.target == 1) {
                    shopMarker = map.addMarker(shopOptions);
                    shopMarker.setTag(statesBean);
                    shopMarker.showInfoWindow();
                } else if (statesBean.target == 3) {
                    receiverMarker = map.addMarker(receiverOptions);
                    receiverMarker.setTag(statesBean);
                    receiverMarker.showInfoWindow();
                }
            }
            // Google Maps shows one info window at a time, so these calls settle which one stays
            // open: the courier's if present, else the shop's, else the last one opened in the
            // loop.
            if (shopMarker != null) {
                shopMarker.showInfoWindow();
            }
            if (courierMarker != null) {
                courierMarker.showInfoWindow();
            }
            this.fitMapBounds();
        }
    }

    private void fitMapBounds() {
        if (map != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            int count = 0;
            // A marker counts only when its longitude is above 0. A "0,0" fallback, or any point
            // at or west of the prime meridian, is left out of the bounds.
            if (receiverMarker != null && receiverMarker.getPosition().longitude > 0) {
                builder.include(receiverMarker.getPosition());
                count++;
            }
            if (shopMarker != null && shopMarker.getPosition().longitude > 0) {
                builder.include(shopMarker.getPosition());
                count++;
            }
            if (courierMarker != null && courierMarker.getPosition().longitude > 0) {
                builder.include(courierMarker.getPosition());
                count++;
            }
            // No usable marker: the camera goes to the receiver's intended position at zoom 15 if
            // that longitude is positive. Otherwise the camera is left where it was.
            if (count == 0) {
                if (receiverOptions != null && receiverOptions.getPosition().longitude > 0) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(receiverOptions.getPosition(), 15));
                }
                return;
            }
            LatLngBounds bounds = builder.build();
            // All included markers at one point give an empty box, so the camera zooms to that
            // point at level 15 instead of fitting bounds. It then scrolls 100 px, which moves the
            // markers up on screen.
            if (bounds.southwest.equals(bounds.northeast)) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.northeast, 15));
                map.moveCamera(CameraUpdateFactory.scrollBy(0, 100));
            } else {
                try {
                    // Fits the bounds in a 720 x 720 px box with 160 px padding. The explicit size
                    // lets this work before the map view has been measured. A failure is only
                    // logged.
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 720, 720, 160));
                    map.moveCamera(CameraUpdateFactory.scrollBy(0, 100));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void scheduleRefresh(int refreshInterval) {
        // Removing first keeps at most one pending reload. The interval is multiplied by 1000: 30
        // gives 30000 ms. An interval of 0 posts the reload with no delay.
        handler.removeMessages(110);
        handler.sendEmptyMessageDelayed(110, refreshInterval * 1000);
    }

    private void addActionButton(ViewGroup container, int action) {
        // Each action code from the order adds one styled button to the container. A code not
        // listed here adds nothing.
        switch (action) {
            case 10:
                TextView go = createActionButton();
                go.setText(R.string.order_btn_shop_again);
                go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.track();
                    }
                });
                container.addView(go);
                break;
            case 20:
                TextView cancel = createActionButton();
                cancel.setText(R.string.order_cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCancelDialog();
                    }
                });
                container.addView(cancel);
                break;
            case 30:
                TextView call = createActionButton();
                call.setText(R.string.order_contact_courier);
                call.setCompoundDrawablePadding(10);
                Drawable callDrawable = ContextCompat.getDrawable(this, R.drawable.ic_call_process);
                // The call icon is given explicit bounds because setCompoundDrawables, unlike the
                // intrinsic-bounds variant, draws with whatever bounds the drawable already has.
                callDrawable.setBounds(0, 4, 28, 28);
                call.setCompoundDrawables(callDrawable, null, null, null);
                call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.contactCourier();
                    }
                });
                container.addView(call);
                break;
            case 40:
                TextView refund = createActionButton();
                refund.setText(R.string.order_refund_apply);
                refund.setCompoundDrawablePadding(10);
                Drawable refundDrawable = ContextCompat.getDrawable(this, R.drawable.ic_call_process);
                refundDrawable.setBounds(0, 4, 28, 28);
                refund.setCompoundDrawables(refundDrawable, null, null, null);
                refund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.applyRefund();
                    }
                });
                container.addView(refund);
                break;
            case 50:
                TextView buy = createActionButton();
                buy.setText(R.string.order_contact_shop);
                buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showConfirmDialog();
                    }
                });
                container.addView(buy);
                break;
            case 60:
                TextView rate = createActionButton();
                rate.setText(R.string.order_rate);
                rate.setCompoundDrawablePadding(10);
                Drawable rateDrawable = ContextCompat.getDrawable(this, R.drawable.ic_gojek);
                rateDrawable.setBounds(0, 4, 32, 32);
                rate.setCompoundDrawables(rateDrawable, null, null, null);
                rate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the order id and has_courier, which is false when the order has
                        // no courier info. Request code 0 brings the page back through
                        // onActivityResult.
                        Intent intent = new Intent(OrderDetailActivity.this, RateActivity.class);
                        intent.putExtra("id", orderId);
                        intent.putExtra("has_courier", order.courier_info == null ? false : order.courier_info.is_review_courier);
                        startActivityForResult(intent, 0);
                    }
                });
                container.addView(rate);
                break;
            case 70:
                TextView receive = createActionButton();
                receive.setText(R.string.order_confirm_receipt);
                receive.setCompoundDrawablePadding(10);
                Drawable receiveDrawable = ContextCompat.getDrawable(this, R.drawable.ic_reorder);
                receiveDrawable.setBounds(0, 4, 39, 32);
                receive.setCompoundDrawables(receiveDrawable, null, null, null);
                // This button and the complain button use the gray background instead of the
                // style's own.
                receive.setBackgroundResource(R.drawable.btn_order_gray);
                receive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.reorder();
                    }
                });
                container.addView(receive);
                break;
            case 80:
                TextView contactShop = createActionButton();
                contactShop.setText(R.string.order_try_complain);
                contactShop.setBackgroundResource(R.drawable.btn_order_gray);
                contactShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.contactShop();
                    }
                });
                container.addView(contactShop);
                break;
            case 90:
                TextView request = createActionButton();
                request.setText(R.string.order_request);
                request.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.urge();
                    }
                });
                container.addView(request);
                break;
        }
    }

    private void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailActivity.this);
        builder.setMessage(R.string.order_cancel_confirm).setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The id is reread from the intent, so it is the same one loadOrder fetched.
                presenter.cancelOrder(getIntent().getIntExtra(orderIdKey, 0));
            }
        }).setNegativeButton(R.string.common_cancel, null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailActivity.this);
        // This dialog has only a confirm button; it is closed by confirming or by the dialog's
        // default cancel behaviour.
        builder.setMessage(R.string.order_receive_dialog)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        presenter.confirmReceipt();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map reopens one info window, preferring courier, then shop, then receiver,
        // the same priority placeMarkers leaves.
        if (courierMarker != null) {
            courierMarker.showInfoWindow();
        } else if (shopMarker != null) {
            shopMarker.showInfoWindow();
        } else if (receiverMarker != null) {
            receiverMarker.showInfoWindow();
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Any marker's info window opens the same status detail, whichever marker it belongs to.
        presenter.showStatusDetail();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // The zoom cap of 16 sits above the zoom 15 that fitMapBounds uses, so those camera moves
        // are not clamped.
        this.map.setMaxZoomPreference(16);
        this.map.setInfoWindowAdapter(new OrderInfoWindowAdapter(this));
        this.map.setOnInfoWindowClickListener(this);
        this.map.setOnMarkerClickListener(this);
        this.map.setOnMapClickListener(this);
        // Markers come from the presenter's order. This runs again after every getMapAsync request
        // made in updateMapVisibility.
        placeMarkers(presenter.getOrder());
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the tap, so Google Maps neither centres on the marker nor opens
        // its window. That happens for untagged markers and those whose state text is empty;
        // others get the default behaviour.
        if (marker.getTag() == null) return true;
        OrderV2.OrderInfoBean.StatesBean bean = (OrderV2.OrderInfoBean.StatesBean) marker.getTag();
        if (TextUtils.isEmpty(bean.text)) {
            return true;
        }
        return false;
    }

    private void bindTips(OrderV2 data) {
        ViewFlipper container = (ViewFlipper) findViewById(R.id.tips_container);
        // Old tip views are removed, so a reload shows only the new tips.
        container.removeAllViews();
        for (OrderV2.OrderInfoBean.Tip tip : data.order_info.tip) {
            View view = View.inflate(this, R.layout.container_order_tip, null);
            ((TextView) view.findViewById(R.id.tv_tip_name)).setText(tip.notice);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tip with an empty URL is shown but does nothing when tapped.
                    if (!TextUtils.isEmpty(tip.url)) {
                        ItemRouter.openItemWithParam(OrderDetailActivity.this, tip.url, tip.notice);
                    }
                }
            });
            container.addView(view);
        }
        // The flipper cycles through the tips on its own interval.
        container.startFlipping();
    }

    private void bindShop(OrderV2 data) {
        if (data.shop_info.is_show) {
            shopGroup.setVisibility(View.VISIBLE);
            shopName.setText(data.shop_info.name);
            // A positive score shows both stars and the number (for example 4.5 shows "4.5"). A
            // score of 0 or less shows empty stars and hides the number.
            if (data.shop_info.point > 0) {
                shopStar.setRating(data.shop_info.point);
                shopScore.setText(data.shop_info.point + "");
                shopStar.setVisibility(View.VISIBLE);
                shopScore.setVisibility(View.VISIBLE);
            } else {
                shopStar.setRating(0);
                shopStar.setVisibility(View.VISIBLE);
                shopScore.setVisibility(View.GONE);
            }
            // The default shop image is used as the placeholder while the real image loads.
            ImageLoader.loadImageWithListener(this, data.shop_info.image, R.drawable.img_def_shop_list, shopImage, null);
        } else {
            shopGroup.setVisibility(View.GONE);
        }
    }

    private void bindDeliver(OrderV2 data) {
        // The courier block is hidden unless the server flags it shown. Name, service text, photo
        // and vehicle icon come straight from the courier info.
        if (data.courier_info.is_show) {
            deliverGroup.setVisibility(View.VISIBLE);
            deliverName.setText(data.courier_info.name);
            deliverState.setText(data.courier_info.service_text);
            ImageLoader.loadImageWithListener(this, data.courier_info.head_icon,
                    R.drawable.courier_default_head, deliverImg, null);
            ImageLoader.loadImageTo(this, data.courier_info.driving_type_icon, deliverTypeImg);
        } else {
            deliverGroup.setVisibility(View.GONE);
        }
    }

    private void bindRate(OrderV2 data) {
        // The whole rating block is hidden when rating info is missing or neither part is to be
        // shown.
        if (data.rate_info == null || (data.rate_info.is_show_shop == 0 && data.rate_info.is_show_courier == 0)) {
            rateLayout.setVisibility(View.GONE);
        } else {
            rateLayout.setVisibility(View.VISIBLE);
            rateAdd.setVisibility(data.rate_info.additional ? View.VISIBLE : View.GONE);
            // is_show_courier 0 hides the courier row, 1 shows it with its modify link INVISIBLE
            // (space kept), and 2 shows the link. Other values leave the previous visibility.
            switch (data.rate_info.is_show_courier) {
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
            // Only courier ratings "1", "3" and "5" set an emoji, sized to 26 dp square. Any other
            // value keeps whatever the text view already showed.
            switch (data.rate_info.courier_rate) {
                case "1":
                    Drawable one = getDrawable(R.drawable.ic_emoji_one);
                    one.setBounds(0, 0, DimenUtils.dpToPx(this, 26), DimenUtils.dpToPx(this, 26));
                    rateEmoji.setCompoundDrawables(one, null, null, null);
                    rateEmoji.setText(R.string.rate_emoji_one);
                    break;
                case "3":
                    Drawable three = getDrawable(R.drawable.ic_emoji_three);
                    three.setBounds(0, 0, DimenUtils.dpToPx(this, 26), DimenUtils.dpToPx(this, 26));
                    rateEmoji.setCompoundDrawables(three, null, null, null);
                    rateEmoji.setText(R.string.rate_emoji_three);
                    break;
                case "5":
                    Drawable five = getDrawable(R.drawable.ic_emoji_five);
                    five.setBounds(0, 0, DimenUtils.dpToPx(this, 26), DimenUtils.dpToPx(this, 26));
                    rateEmoji.setCompoundDrawables(five, null, null, null);
                    rateEmoji.setText(R.string.rate_emoji_five);
                    break;
            }
            switch (data.rate_info.is_show_shop) {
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
            // Shop ratings "1"–"2" use the rateOne colour, "3"–"4" rateOther and "5" rateFive, for
            // both the stars' tint and the caption. Other values leave the stars unchanged.
            switch (data.rate_info.shop_rate) {
                case "1":
                    rateStar.setProgressTintList(ColorStateList.valueOf(getColor(R.color.rateOne)));
                    rateStarDesc.setText(R.string.rate_one);
                    rateStarDesc.setTextColor(getColor(R.color.rateOne));
                    rateStar.setRating(1);
                    break;
                case "2":
                    rateStar.setProgressTintList(ColorStateList.valueOf(getColor(R.color.rateOne)));
                    rateStarDesc.setText(R.string.rate_two);
                    rateStarDesc.setTextColor(getColor(R.color.rateOne));
                    rateStar.setRating(2);
                    break;
                case "3":
                    rateStar.setProgressTintList(ColorStateList.valueOf(getColor(R.color.rateOther)));
                    rateStarDesc.setText(R.string.rate_three);
                    rateStarDesc.setTextColor(getColor(R.color.rateOther));
                    rateStar.setRating(3);
                    break;
                case "4":
                    rateStar.setProgressTintList(ColorStateList.valueOf(getColor(R.color.rateOther)));
                    rateStarDesc.setText(R.string.rate_four);
                    rateStarDesc.setTextColor(getColor(R.color.rateOther));
                    rateStar.setRating(4);
                    break;
                case "5":
                    rateStar.setProgressTintList(ColorStateList.valueOf(getColor(R.color.rateFive)));
                    rateStarDesc.setText(R.string.rate_five);
                    rateStarDesc.setTextColor(getColor(R.color.rateFive));
                    rateStar.setRating(5);
                    break;
            }
        }
    }

    private void bindOrderStatus(OrderV2 data) {
        Drawable topDrawable = ContextCompat.getDrawable(this, R.drawable.ic_hit);
        topDrawable.setBounds(0, 0, 16, 30);
        ImageSpan span = new ImageSpan(topDrawable, ImageSpan.ALIGN_BASELINE);
        // Two spaces are appended and the last one is replaced by the hint icon. "Delivered"
        // becomes "Delivered  ", so the icon sits one space after the text. The icon's bounds are
        // fixed at 16 x 30 px.
        SpannableString topSpanStr = new SpannableString(data.order_info.order_states.text + "  ");
        topSpanStr.setSpan(span, topSpanStr.length() - 1, topSpanStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mOrderStatus.setText(topSpanStr);
        String tip = data.order_info.order_states.tip;
        // A null or empty tip hides the description. The builder gets "" in that case so it does
        // not receive null.
        mOrderStatusDesc.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        SpannableStringBuilder statusBuilder = new SpannableStringBuilder(tip == null ? "" : tip);
        if (!TextUtils.isEmpty(data.order_info.order_states.hit) && !TextUtils.isEmpty(tip) && !tip.contains("\u24d8")) {
            statusBuilder.append(" \u24d8");
        }
        mOrderStatusDesc.setText(statusBuilder);
        mOrderTime.setText(data.order_info.complete_time);
        // The divider appears when at least one of the shop and courier blocks is shown.
        gapLine.setVisibility(data.shop_info.is_show || data.courier_info.is_show ? View.VISIBLE : View.GONE);

        //order status button
        detailHeader1.removeAllViews();
        detailHeader2.removeAllViews();
        // A fresh header is inflated on each bind. It goes into detailHeader2 only when the map is
        // shown together with a shop or courier block, otherwise into detailHeader1.
        View view = View.inflate(this, R.layout.header_order_detail_multi, null);
        ViewGroup container = (ViewGroup) view.findViewById(R.id.btn_container);
        if ((data.shop_info.is_show || data.courier_info.is_show) && data.order_info.is_show_map) {
            //multi headers
            detailHeader2.addView(view);
        } else {
            //single header
            detailHeader1.addView(view);
        }
        // detailHeader2's visibility follows only the button count. With no actions it is hidden
        // even if it holds the header.
        int btnCount = data.order_info.actions.size();
        detailHeader2.setVisibility(btnCount > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < btnCount; i++) {
            addActionButton(container, data.order_info.actions.get(i));
        }
    }

    private void bindFunding(OrderV2 data) {
        // A new adapter and layout manager are attached on every bind.
        mList.setHasFixedSize(true);
        mShopName.setText(data.shop_info.name);
        MenuAdapter menuAdapter = new MenuAdapter(this, false, data.order_info.currencySymbol);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(layoutManager);
        mList.setAdapter(menuAdapter);
        // Each optional fee row is made visible only when its amount is above 0. Without an else
        // branch, a row shown by earlier data keeps its earlier visibility and text.
        if (data.order_info.funding.menu_fee > 0) {
            findViewById(R.id.menu_fee_layout).setVisibility(View.VISIBLE);
            TextView menuFee = (TextView) findViewById(R.id.menu_fee);
            menuFee.setText(TextFormatUtils.formatDoubleWithPrefix(data.order_info.currencySymbol, data.order_info.funding.menu_fee));
        }
        float vatFee = data.order_info.funding.vat_fee;
        if (vatFee > 0) {
            TextView txt_vat_total = (TextView) findViewById(R.id.txt_vat_total);
            txt_vat_total.setText(TextFormatUtils.formatDoubleWithPrefix(data.order_info.currencySymbol, vatFee));
            findViewById(R.id.group_total_vat).setVisibility(View.VISIBLE);
        }
        mDeliveryFee.setText(TextFormatUtils.formatDoubleWithPrefix(data.order_info.currencySymbol, data.order_info.funding.delivery_fee));
        if (data.order_info.funding.coupon_fee > 0) {
            findViewById(R.id.coupon_layout).setVisibility(View.VISIBLE);
            TextView coupon = (TextView) findViewById(R.id.coupon_fee);
            // Coupons, merchant coupons, shop discount and refund are shown with a leading "-"
            // before the formatted amount, for example "-" plus the symbol and 2.5.
            coupon.setText("-" + TextFormatUtils.formatDoubleWithPrefix(data.order_info.currencySymbol, data.order_info.funding.coupon_fee));
        }
        if (data.order_info.funding.merchant_coupon_fee > 0) {
            View merchantCouponLayout = findViewById(R.id.merchant_coupon_layout);
            TextView merchantCoupon = (TextView) findViewById(R.id.merchant_coupon_fee);
            merchantCoupon.setText("-" + TextFormatUtils.formatDoubleWithPrefix(data.order_info.currencySymbol, data.order_info.funding.merchant_coupon_fee));
            merchantCouponLayout.setVisibility(View.VISIBLE);
        }
        double shopDiscount = data.order_info.funding.shop_order_fee_discount;
        if (shopDiscount > 0) {
            View shopDiscountGroup = findViewById(R.id.shop_discount_layout);
            TextView shopDiscountFee = findViewById(R.id.shop_discount_fee);
            shopDiscountFee.setText("-" + TextFormatUtils.formatDoubleWithPrefix(data.order_info.currencySymbol, shopDiscount));
            shopDiscountGroup.setVisibility(View.VISIBLE);
        }
        if (data.order_info.funding.refund_fee > 0) {
            View refundLayout = findViewById(R.id.refund_layout);
            TextView refund = (TextView) findViewById(R.id.refund_fee);
            refund.setText("-" + TextFormatUtils.formatDoubleWithPrefix(data.order_info.currencySymbol, data.order_info.funding.refund_fee));
            refundLayout.setVisibility(View.VISIBLE);
        }
        // The transaction fee appears only for a paid order with a positive fee. Its label is
        // built from the order_tx_fee string with the pay type filled in.
        if (data.order_info.isPaySuccess() && data.order_info.funding.order_transaction_fee > 0) {
            TextView transactionName = findViewById(R.id.transaction_fee_name);
            TextView transactionPrice = findViewById(R.id.transaction_fee);
            transactionName.setText(String.format(getString(R.string.order_tx_fee), data.order_info.pay_type));
            transactionPrice.setText(TextFormatUtils.formatDoubleWithPrefix(data.order_info.currencySymbol, data.order_info.funding.order_transaction_fee));
            findViewById(R.id.group_transaction_fee).setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.order_info.funding.addValue)) {
            View mGroupAdded = findViewById(R.id.group_add);
            TextView addTitle = findViewById(R.id.tv_add_title);
            TextView addValue = findViewById(R.id.tv_add_value);
            addTitle.setText(data.order_info.funding.addTitle);
            addValue.setText(data.order_info.funding.addValue);
            // The extra line is coloured by the sign in its text: a leading "-" uses the
            // total-price colour, anything else the positive colour.
            if (data.order_info.funding.addValue.startsWith("-")) {
                addValue.setTextColor(getColor(R.color.total_price));
            } else {
                addValue.setTextColor(getColor(R.color.add_value_positive));
            }
            mGroupAdded.setVisibility(View.VISIBLE);
        }
        // The total is the formatted actual paid amount inserted into the order_total_fee string.
        mTotalFee.setText(String.format(getString(R.string.order_total_fee), TextFormatUtils.formatDoubleWithPrefix(data.order_info.currencySymbol, data.order_info.funding.actual_pay_fee)));

        mId.setText(String.valueOf(data.order_info.id));
        mPayment.setText(data.order_info.pay_type);
        mCreateTime.setText(data.order_info.create_time);
        mRemark.setText(data.order_info.remark);
        mReceiveTime.setText(data.order_info.delivery_time);
        // The delivery address and phone number share one text view, on separate lines.
        mReceiveAddress.setText(data.order_info.location_text + "\n" + data.order_info.phone_number);
    }

    private TextView createActionButton() {
        // The button style is applied through a theme wrapper as well as the constructor's style
        // argument. Every action button is WRAP_CONTENT wide and 28 dp high.
        TextView action = new TextView(new ContextThemeWrapper(this, R.style.base_mid_button_green_order), null, R.style.base_mid_button_green_order);
        action.setLayoutParams(createButtonLayoutParams());
        action.setGravity(Gravity.CENTER);
        return action;
    }

    private ViewGroup.LayoutParams createButtonLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimenUtils.dpToPx(this, 28));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is used by every rating screen started here. Only a RESULT_OK return
        // refetches the order; cancelling leaves the page as it was.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            loadOrder();
        }
    }

    @Override
    public void onDataUpdate(int type, long value, String key, String param) {

    }
}
