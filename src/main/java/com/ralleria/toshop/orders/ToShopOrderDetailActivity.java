/*
 * Shows one to-shop order and lets the user act on it. The order id and a pay-result flag come
 * from the launching intent, and ToShopOrderViewModel is asked to load that order. The returned
 * bean is drawn either as an unpaid summary with a payment countdown, or as full order info with
 * coupon codes, a QR code and template sections. The view model drives the screen through
 * LiveData: the order data, a request state for the state layout, pay info that opens the cashier,
 * a pay result that may offer a retry, and a repurchase pre-order that opens the submit page. Up
 * to two action buttons carry action keys in their tags, and btnAction routes those keys to view
 * model calls or deep links. The isRefresh flag makes onResume reload the order after the user
 * leaves for a refund or coupon page.
 */
package com.ralleria.toshop.orders;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.BaseBottomSheetDialog;
import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.databinding.ActivityToShopOrderDetailBinding;
import com.ralleria.customer.sdk.toshop.model.ToShopOrderPayInfoDTO;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.utils.CashierUtil;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.MapNavigator;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.feature.baseui.api.ui.BaseActivity;
import com.ralleria.toshop.model.RequestState;
import com.ralleria.toshop.model.ToShopGoodsDetailTemplateBean;
import com.ralleria.toshop.model.ToShopOrderDetailBean;
import com.ralleria.toshop.model.ToShopPayResult;
import com.ralleria.toshop.model.ToShopPreOrderBean;
import com.ralleria.toshop.orders.adapter.ToShopOrderDetailCouponAdapter;
import com.ralleria.toshop.orders.viewmodel.ToShopOrderViewModel;
import com.ralleria.toshop.shops.ToShopShopDetailActivity;
import com.ralleria.toshop.shops.adapter.ToShopOpenTimeAdapter;
import com.ralleria.toshop.shops.goods.ToShopGoodsDetailActivity;
import com.ralleria.toshop.widget.decoration.SpaceDecoration;

import java.util.ArrayList;
import java.util.List;

import com.ralleria.customer.utils.HtmlUtils;

/**
 * initData reads orderId and viewModel, and initView is where both are set, so a load only works
 * once initView has run.
 */
public class ToShopOrderDetailActivity extends BaseActivity<ActivityToShopOrderDetailBinding> {
    /**
     * Extra key for the order id. A missing extra reads as 0, and initData treats 0 as nothing to
     * load.
     */
    public static final String ORDER_ID = "order_id";
    /**
     * Read in initView and onNewIntent, but none of the start helpers here put it, and onData
     * overwrites orderStatus from the actions list.
     */
    public static final String ORDER_STATUS = "order_status";
    public static final String PAY_RESULT = "PAY_RESULT";
    /**
     * Latest bean from onData, and null until the first load arrives. Only the map_image branch
     * and showOpenTimeList check for null before using it.
     */
    private ToShopOrderDetailBean orderDetailBean;
    private ToShopOrderViewModel viewModel;
    private long orderId;
    /**
     * Passed to loadOrder as its second argument. It is true only when the activity was started
     * through startWithPayResult or the extra was set.
     */
    private boolean needCheckPayResult;
    /**
     * Either "unpaid", when the order's actions contain "pay", or an empty string. It picks which
     * of the two layouts onData fills.
     */
    private String orderStatus = "";
    /**
     * The order-timeout dialog, built once and kept, so a later countdown end shows the same
     * instance again.
     */
    private CommonDialog dialog;
    private ToShopOrderDetailCouponAdapter couponAdapter;
    /**
     * Template RecyclerViews that onData added to contentLayout. They are kept so the next onData
     * can remove them first; otherwise each reload would stack another copy of the sections.
     */
    private List<RecyclerView> templateRecyclerViewList;
    /**
     * Set just before leaving for a refund or coupon-code URL, so that onResume reloads the order
     * once on return and then clears the flag.
     */
    private boolean isRefresh;

    /**
     * Puts the id and the pay-result flag in one bundle. initView and onNewIntent read them back
     * with the same keys.
     */
    public static void startActivity(Context context, long orderId, boolean checkPayResult) {
        Intent starter = new Intent(context, ToShopOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(ORDER_ID, orderId);
        bundle.putBoolean(PAY_RESULT, checkPayResult);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    public static void startActivity(Context context, long orderId) {
        startActivity(context, orderId, false);
    }

    public static void startWithPayResult(Context context, long orderId) {
        startActivity(context, orderId, true);
    }

    @Override
    public void initData() {
        // An id of 0 means no id came with the intent. No load is started, so the screen stays in
        // the loading state set by initView.
        if (orderId != 0) {
            viewModel.loadOrder(orderId, needCheckPayResult);
        }
    }

    @Override
    public void initView() {
        // Starts in state 0, the loading view, until the view model reports a state.
        onStateChange(new RequestState(0, null));
        // The extras are read before any load, so initData can use orderId and needCheckPayResult.
        if (getIntent() != null) {
            orderId = getIntent().getLongExtra(ToShopOrderDetailActivity.ORDER_ID,0);
            orderStatus = getIntent().getStringExtra(ToShopOrderDetailActivity.ORDER_STATUS);
            needCheckPayResult = getIntent().getBooleanExtra(PAY_RESULT,false);
        }
        // Error-view retry shows loading at once, then reloads after 1500 ms, posted on the state
        // layout.
        mViewBinding.stateLayout.setErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStateChange(new RequestState(0, null));
                mViewBinding.stateLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                },1500);
            }
        });
        // A ViewModelProvider keyed to this activity returns the same view model across
        // configuration changes, so an in-flight load is not lost.
        viewModel = new ViewModelProvider(this).get(ToShopOrderViewModel.class);
        // The order data, each request state, pay info, pay result and repurchase pre-order are
        // each routed to their own handler.
        viewModel.getOrderDetail2().observe(this, this::onData);
        viewModel.getRequestState().observe(this, this::onStateChange);
        viewModel.getPayInfo().observe(this, bean -> showPayment(bean));
        viewModel.getPayResult().observe(this, bean -> onPayResult(bean));
        viewModel.getRepurchasePreOrder().observe(this, bean -> onPreOrder(bean));
        // These views go to this activity's onClick. The action buttons orderNoText and
        // createTimeText are among them.
        addClickViews(mViewBinding.pointText,mViewBinding.shopInfo.shopAddress,mViewBinding.footerLayout,mViewBinding.orderNoText,
                mViewBinding.createTimeText,mViewBinding.mapImage,mViewBinding.statusText,mViewBinding.statusLayout,
                mViewBinding.goodsImage,mViewBinding.phoneText,mViewBinding.nameText,mViewBinding.shopInfo.shopPhone);
        // Created after the observers, but empty until onData adds template views to it.
        templateRecyclerViewList = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id. Several branches use orderDetailBean directly, which is only set
        // once data has arrived.
        switch (v.getId()) {
            case R.id.remark_text:
                showOpenTimeList();
                break;
            case R.id.order_no_text:
            case R.id.create_time_text:
                // The tag holds the raw action key that onData stored, such as "pay". A null tag
                // becomes the string "null", which matches no case in btnAction.
                btnAction(String.valueOf(v.getTag()));
                break;
            case R.id.map_image:
                if (orderDetailBean != null) {
                    // Opens the contact service with the order's help URL and the id from the
                    // intent.
                    viewModel.contactService(this,orderDetailBean.getExtension_info().getHelp_url(),orderId);
                }
                break;
            case R.id.footer_layout:
                ToShopShopDetailActivity.start(this, orderDetailBean.getShop_info().getShop_id(),"order_detail_page");
                break;
            case R.id.price_layout:
            case R.id.goods_image:
            case R.id.pay_type_text:
            case R.id.point_text:
                // Opens the goods page for this item. The voucher flag is true only when item_type
                // is exactly "voucher".
                ToShopGoodsDetailActivity.startActivity(this, orderDetailBean.getShop_info().getShop_id().intValue(),
                        TextUtils.equals(orderDetailBean.getItem_info().getItem_type(),"voucher"),
                        orderDetailBean.getItem_info().getItem_id(),"order_detail_page");
                break;
            case R.id.shop_phone:
                // Dials only when a contact number exists. ACTION_DIAL opens the dialer without
                // placing a call, and a device with no dialer app is caught rather than crashing.
                if (!TextUtils.isEmpty(orderDetailBean.getShop_info().getContact_number())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetailBean.getShop_info().getContact_number())));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.address_text:
                finish();
                break;
            case R.id.shop_address:
                // The location string is split on commas and used as coordinates only when it has
                // exactly two parts; for example "a,b" gives "a" and "b". Anything else, including
                // an empty location, falls back to "0","0" plus the shop address.
                String[] location = null;
                if (!TextUtils.isEmpty(orderDetailBean.getShop_info().getShop_location())) {
                    location = orderDetailBean.getShop_info().getShop_location().split(",");
                }
                if (location != null && location.length == 2) {
                    MapNavigator.navigateWithMaps(this,location[0],location[1],orderDetailBean.getShop_info().getShop_address());
                } else {
                    MapNavigator.navigateWithMaps(this,"0","0",orderDetailBean.getShop_info().getShop_address());
                }
                break;
            default:
                break;

        }
    }

    /**
     * Maps an action key from a button tag to its handler. Unknown keys do nothing.
     */
    private void btnAction(String tag) {
        switch (tag) {
            case "pay":
                viewModel.requestPayInfo(orderId);
                break;
            case "cancel":
                viewModel.closeOrder2(orderId);
                break;
            case "purchase_more":
                viewModel.requestRepurchaseOrder(orderId);
                break;
            case "refund":
                // The refund page may change the order, so the flag is set before leaving and
                // onResume reloads on return.
                isRefresh = true;
                DeepLinkRouter.openUrl(this,orderDetailBean.getExtension_info().getRefund_url());
                break;
            case "help":
                // Unlike the map_image branch, this passes the purchase id rather than the order
                // id.
                viewModel.contactService(this,orderDetailBean.getExtension_info().getHelp_url(),orderDetailBean.getPurchase_id());
                break;
            default:
                break;
        }
    }
    /**
     * Renders one order bean. It is called for every LiveData value, including reloads, so each
     * branch resets the visibility it owns.
     */
    public void onData(ToShopOrderDetailBean bean) {
        orderDetailBean = bean;
        // The status comes only from the actions list. For example, actions ["pay","cancel"] give
        // "unpaid", and ["refund"] give "".
        orderStatus = orderDetailBean.getActions().contains("pay") ? "unpaid" : "";
        if (TextUtils.equals("unpaid",orderStatus)) {
            mViewBinding.statusLayout.setVisibility(View.VISIBLE);
            mViewBinding.orderInfoLayout.setVisibility(View.GONE);
        } else {
            mViewBinding.statusLayout.setVisibility(View.GONE);
            mViewBinding.orderInfoLayout.setVisibility(View.VISIBLE);
            // A new coupon adapter is bound on every non-unpaid render. Tapping a code whose
            // status is not "usable" opens its URL and marks the screen for a refresh on return.
            couponAdapter = new ToShopOrderDetailCouponAdapter(R.layout.item_to_shop_order_detail_coupon);
            couponAdapter.bindToRecyclerView(mViewBinding.goodsList);
            couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!TextUtils.equals(couponAdapter.getData().get(position).getItem_code_status(),"usable")) {
                        DeepLinkRouter.openUrl(ToShopOrderDetailActivity.this,couponAdapter.getData().get(position).getItem_code_url());
                        isRefresh = true;
                    }
                }
            });
        }
        if (TextUtils.equals("unpaid",orderStatus)) {
            SpannableStringBuilder payText = new SpannableStringBuilder();
            // The label is the resource string formatted with an empty argument; the amount is
            // appended after it as a separately styled span.
            SpannableString potentialText = new SpannableString(getString(R.string.toshop_amount_to_pay, ""));
            SpannableString amountText = new SpannableString(bean.getActual_pay_fee());
            // With dip set to true, the size is 22 dp and not 22 px, so the amount scales with
            // screen density.
            amountText.setSpan(new AbsoluteSizeSpan(22, true), 0, amountText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            amountText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_red)), 0, amountText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            payText.append(potentialText).append(amountText);
            mViewBinding.shopNameText.setText(payText);
            if (!TextUtils.isEmpty(bean.getItem_info().getItem_image())) {
                mViewBinding.shopImage.setVisibility(View.VISIBLE);
                ImageLoader.loadImageTo(this, bean.getItem_info().getItem_image(), mViewBinding.shopImage);
            } else {
                mViewBinding.shopImage.setVisibility(View.GONE);
            }
            mViewBinding.receiverText.setText(bean.getItem_info().getItem_name());
            mViewBinding.addressText.setText(HtmlUtils.fromHtml(bean.getItem_info().getItem_describe()));
            mViewBinding.deadlineText.setText(bean.getItem_info().getItem_price());
            mViewBinding.remarkText.setText("x" + bean.getItem_info().getItem_count());
            // The expire timestamp is taken as seconds left and converted to milliseconds for the
            // countdown; for example, 90 gives 90000. A value of 0 or less hides the countdown and
            // the pay-type text.
            if (bean.getExtension_info().getExpire_time_ts().intValue() > 0) {
                mViewBinding.countdownView.setVisibility(View.VISIBLE);
                mViewBinding.countdownView.start(bean.getExtension_info().getExpire_time_ts().intValue() * 1000);
                mViewBinding.countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        // The countdown can end while the activity is closing; the dialog is
                        // skipped then so it is not shown on a finishing window.
                        if (isFinishing()) {
                            return;
                        }
                        mViewBinding.countdownView.setVisibility(View.GONE);
                        mViewBinding.payTypeText.setVisibility(View.GONE);
                        showOrderTimeOutDialog();
                    }
                });
            } else {
                mViewBinding.countdownView.setVisibility(View.GONE);
                mViewBinding.payTypeText.setVisibility(View.GONE);
            }
        } else {
            // The paid layout stops any countdown started by an earlier unpaid render.
            mViewBinding.countdownView.stop();
            mViewBinding.phoneText.setText(bean.getItem_info().getItem_name());
            mViewBinding.nameText.setText(HtmlUtils.fromHtml(bean.getItem_info().getItem_describe()));
            mViewBinding.couponText.setText(bean.getItem_info().getItem_price());
            mViewBinding.discountText.setText("x"+bean.getItem_info().getItem_count());
            if (!TextUtils.isEmpty(bean.getItem_info().getItem_image())) {
                mViewBinding.goodsImage.setVisibility(View.VISIBLE);
                // Loads a resized image URL with the 75x75 placeholder while it loads; no listener
                // is attached.
                ImageLoader.loadImageWithListener(this,
                        ImageLoader.getResizedImageUrl(bean.getItem_info().getItem_image(),100),
                        R.drawable.placeholder_75x75, mViewBinding.goodsImage,null);
            } else {
                mViewBinding.goodsImage.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getExtension_info().getQrcode_context())) {
                // The QR code is drawn 120 dp wide, converted to pixels, and shown only when QR
                // content exists.
                viewModel.showQrCode(bean.getExtension_info().getQrcode_context(),
                        DimenUtils.dpToPx(this,120.0F),mViewBinding.callImage);
                mViewBinding.callImage.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.callImage.setVisibility(View.GONE);
            }
            // The code list and its total label are shown only when codes exist; the adapter gets
            // the list through setNewData.
            if (!bean.getItem_info().getItem_code_list().isEmpty()) {
                couponAdapter.setNewData(bean.getItem_info().getItem_code_list());
                mViewBinding.goodsList.setVisibility(View.VISIBLE);
                mViewBinding.totalText.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.totalText.setVisibility(View.GONE);
                mViewBinding.goodsList.setVisibility(View.GONE);
            }
            // The freight line is visible only when the item's "left" info is non-empty. Its text
            // is set either way.
            mViewBinding.freightText.setVisibility(TextUtils.isEmpty(bean.getItem_info().getItem_other_info().getLeft()) ?
                    View.GONE : View.VISIBLE);
            mViewBinding.freightText.setText(bean.getItem_info().getItem_other_info().getLeft());
            // The divider is hidden only when the freight line, QR image and code total are all
            // hidden, so it never separates empty space.
            if (mViewBinding.freightText.getVisibility() == View.GONE &&
                    mViewBinding.callImage.getVisibility() == View.GONE &&
                    mViewBinding.totalText.getVisibility() == View.GONE) {
                mViewBinding.divider.setVisibility(View.GONE);
            } else {
                mViewBinding.divider.setVisibility(View.VISIBLE);
            }
        }
        // Shop fields are shared by both layouts, so they are filled after either branch.
        mViewBinding.amountText.setText(bean.getShop_info().getShop_name());
        mViewBinding.pointText.setText(bean.getShop_info().getShop_describe());
        // A distance, when present, is put before the address; for example, a distance of "800m"
        // and an address of "X" give "800m | X".
        String shopAddress = TextUtils.isEmpty(bean.getShop_info().getShop_distance()) ?
                bean.getShop_info().getShop_address() : bean.getShop_info().getShop_distance() + " | " + bean.getShop_info().getShop_address();
        mViewBinding.shopInfo.shopAddress.setText(shopAddress);
        mViewBinding.shopInfo.shopPhone.setTag(bean.getShop_info().getContact_number());
        // Both buttons are hidden first. Then the first action goes to orderNoText and the second
        // to createTimeText, and any further actions are ignored. The tag keeps the raw key for
        // btnAction, while the visible text is replaced by the view model's label.
        mViewBinding.orderNoText.setVisibility(View.GONE);
        mViewBinding.createTimeText.setVisibility(View.GONE);
        for (int i = 0; i < bean.getActions().size(); i++) {
            if (i == 0) {
                mViewBinding.orderNoText.setText(bean.getActions().get(i));
                mViewBinding.orderNoText.setTag(bean.getActions().get(i));
                mViewBinding.orderNoText.setVisibility(View.VISIBLE);
                mViewBinding.orderNoText.setText(viewModel.getActionLabel(this, bean.getActions().get(i)));
            } else if (i == 1) {
                mViewBinding.createTimeText.setText(bean.getActions().get(i));
                mViewBinding.createTimeText.setTag(bean.getActions().get(i));
                mViewBinding.createTimeText.setVisibility(View.VISIBLE);
                mViewBinding.createTimeText.setText(viewModel.getActionLabel(this, bean.getActions().get(i)));
            }
        }
        // Only a non-null template list triggers a rebuild, which removes the old template views
        // and appends the new ones. A null list leaves the earlier sections in place.
        if (bean.getTemplate_show() != null) {
            for (RecyclerView recyclerView : templateRecyclerViewList) {
                try {
                    mViewBinding.contentLayout.removeView(recyclerView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            templateRecyclerViewList.clear();
            for (ToShopGoodsDetailTemplateBean i : bean.getTemplate_show()) {
                RecyclerView recyclerView = this.viewModel.buildTemplateView(this, i);
                // Each view is appended at the current end of contentLayout, so the sections keep
                // the list's order.
                mViewBinding.contentLayout.addView(recyclerView, mViewBinding.contentLayout.getChildCount());
                templateRecyclerViewList.add(recyclerView);
            }
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Replacing the intent makes later getIntent calls see the new extras. The order is
            // then reloaded with the new id and flag.
            setIntent(intent);
            orderId = getIntent().getLongExtra(ORDER_ID,0);
            orderStatus = getIntent().getStringExtra(ORDER_STATUS);
            needCheckPayResult = getIntent().getBooleanExtra(PAY_RESULT,false);
        }
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is reloaded once after returning from a page that set isRefresh. Clearing the
        // flag stops every later resume from reloading.
        if (isRefresh) {
            initData();
            isRefresh = false;
        }
    }

    public void onStateChange(RequestState state) {
        // State codes: 0 loading, 1 content, 2 content plus an optional reload, 3 empty with a
        // message, 4 error with a message.
        switch (state.state) {
            case 0:
                mViewBinding.stateLayout.showLoading();
                break;
            case 1:
                mViewBinding.stateLayout.showContent();
                break;
            case 2:
                mViewBinding.stateLayout.showContent();
                String msg = state.msg;
                // the view model asks for a reload after an update
                if (TextUtils.equals(msg, "refresh_data")) {
                    // This calls initData again, so the reload uses the current orderId and
                    // needCheckPayResult.
                    initData();
                }
                break;
            case 3:
                mViewBinding.stateLayout.showEmpty(state.msg);
                break;
            case 4:
                mViewBinding.stateLayout.showError(state.msg);
                break;
            default:
                break;
        }
    }

    @Override
    @NonNull
    protected ActivityToShopOrderDetailBinding initBinding() {
        return ActivityToShopOrderDetailBinding.inflate(getLayoutInflater());
    }

    private void onPayResult(ToShopPayResult bean) {
        // Only a retry result shows the dialog. "Retry" reloads with the pay-result check on;
        // "completed" reloads with it off. It cannot be cancelled, so the user must pick one.
        if (bean.retry) {
            CommonDialog.Builder dialog = new CommonDialog.Builder(this, 0);
            dialog.setContent(getString(R.string.payment_not_completed));
            dialog.setPositiveText(getString(R.string.payment_retry));
            dialog.setNegativeText(getString(R.string.payment_completed));
            dialog.setNegativeListener(dialog1 -> {
                dialog1.dismiss();
                viewModel.loadOrder(bean.id,false);
            });
            dialog.setPositiveListener(dialog1 -> {
                dialog1.dismiss();
                viewModel.loadOrder(bean.id,true);
            });
            CommonDialog showDialog = dialog.create();
            showDialog.setCancelable(false);
            showDialog.show();
        }
    }

    private void onPreOrder(ToShopPreOrderBean goods) {
        Bundle args = new Bundle();
        // The repurchase pre-order is handed to the submit-order page, tagged with this page as
        // the source.
        args.putSerializable(BundleKeys.toShopGoods, goods);
        args.putString(BundleKeys.toShopSource, "order_detail_page");
        SimpleBackNavigator.startSimpleBackWithArgs(this, SimpleBackPage.UI_TO_SHOP_SUBMIT_ORDER, args);
    }

    private void showOpenTimeList() {
        // The sheet is not opened without loaded data or opening hours.
        if (orderDetailBean == null || orderDetailBean.getShop_info().getShop_opening_hours() == null) {
            return;
        }
        BaseBottomSheetDialog bottomSheetDialog = new BaseBottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.layout_to_shop_open_time_sheet);
        ToShopOpenTimeAdapter adapter = new ToShopOpenTimeAdapter(orderDetailBean.getShop_info().getShop_opening_hours());
        // The list is looked up through the sheet's delegate, which only works after
        // setContentView above.
        RecyclerView recyclerView = bottomSheetDialog.getDelegate().findViewById(R.id.open_time_list);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new SpaceDecoration(16, 4));
        bottomSheetDialog.setDismissWithAnimation(true);
        bottomSheetDialog.show();
        // reLayout runs after show, once the sheet's list is attached.
        adapter.reLayout();
    }

    private void showOrderTimeOutDialog() {
        // The dialog is built only once; later calls just show it again.
        if (dialog == null) {
            CommonDialog.Builder dialog = new CommonDialog.Builder(this, 1);
            dialog.setContent(getString(R.string.toshop_order_timeout));
            dialog.setPositiveListener(new CommonDialogCallback() {
                @Override
                public void onDialogEvent(CommonDialog dialog) {
                    dialog.dismiss();
                    // An empty NoticeEvent goes out on RxBus before the page closes, so
                    // subscribers elsewhere can react to the timed-out order.
                    RxBus.getInstance().post(new RxBus.NoticeEvent(""));
                    finish();
                }
            });
            this.dialog = dialog.create();
            this.dialog.setCancelable(false);
        }
        dialog.show();
    }

    private void showPayment(ToShopOrderPayInfoDTO payInfoDTO) {
        // The pay URL depends on this app's package name. An empty URL shows a retry toast;
        // otherwise the cashier opens with that URL.
        if (TextUtils.isEmpty(payInfoDTO.getPayUrl(App.getInstance().getPackageName()))) {
            ToastHelper.showToastRes(null, R.string.error_try_again);
        } else {
            CashierUtil.launchCashier(this, payInfoDTO.getPayUrl(App.getInstance().getPackageName()));
        }
    }

}
