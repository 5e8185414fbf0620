/*
 * Lists the user's coupons in a pull-to-refresh RecyclerView and, when opened with order details,
 * lets the user pick one for that order. Arguments read in onCreate fill fields that loadCoupons
 * copies into one reused CouponQuery before asking the presenter for either the is_usable 1 list
 * or a page of the is_usable 0 list. The CouponView callbacks then update the screen:
 * appendCoupons replaces the rows, showCoupons appends pages and advances the page counter, and
 * showMessage and showPlusOpen drive the StateLayout and the EASIPlusOpen panel. A picked coupon,
 * or the not-use choice, goes back to the host activity as its result before that activity
 * finishes.
 */
package com.ralleria.customer.ui.me.new_ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.CommonBottomSheetDialog;
import au.com.ralleria.component.design.widget.CommonBottomSheetDialogCallback;
import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.contract.CouponView;
import com.ralleria.customer.model.request.CouponQuery;
import com.ralleria.customer.sdk.model.user.Coupon;
import com.ralleria.customer.sdk.model.user.EASIPlusOpen;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.Releasable;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.me.CouponContainerFragment;
import com.ralleria.customer.ui.me.adapter.CouponAdapterV2;
import com.ralleria.customer.ui.me.presenter.CouponPresenterV2;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.web.InviteWebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import easi.customer.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

import com.ralleria.customer.utils.HtmlUtils;

public class CouponFragmentV2 extends BaseFragment implements CouponView, Releasable {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mAbleCouponList)
    RecyclerView mAbleCouponList;
    @BindView(R.id.not_use)
    View notUse;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.mEASIPlusLayout)
    FrameLayout mEASIPlusLayout;
    @BindView(R.id.mEASIPlusTitle)
    TextView mEASIPlusTitle;
    @BindView(R.id.mEASIPlusMsg)
    TextView mEASIPlusMsg;
    @BindView(R.id.mEASIPlusImg)
    ImageView mEASIPlusImg;

    /**
     * -1 means no shop argument was passed; when set, shop_id joins the query and an order-mode
     * tap returns the coupon straight to the caller instead of looking its shop up.
     */
    private int shopId = -1;
    private String itemFee;
    private String deliveryType;
    /**
     * Read from the history-status argument; with no order details it selects adapter type 2, and
     * in order mode it blocks the shop-info lookup on tap.
     */
    private boolean unusable = false;

    private int distance = 0;
    private int addressId = 0;
    private String phoneNumber = "";
    private String location;
    private String deliveryTime;
    private float deliveryFee;
    private int couponType;
    private int friendsOrderId = 0;

    private CouponAdapterV2 couponAdapter;
    protected CouponPresenterV2 presenter;
    private int pickupType = 0;
    private EASIPlusOpen easiPlusOpen;


    /**
     * Next page to request for the is_usable 0 list; reset to 1 on refresh and advanced in
     * showCoupons only when the response says more pages follow.
     */
    private int page = 1;

    /**
     * One query object is reused for every request, so optional fields filled once stay set on
     * later calls.
     */
    private CouponQuery couponQuery = new CouponQuery();


    /**
     * Drops a zero fraction for display: 5.0f returns Integer 5, so string concatenation shows
     * "5", while 5.5f stays a Float and shows "5.5".
     */
    private Number formatDiscount(float discount) {
        int a = (int) discount;
        if (a == discount) {
            return a;
        }
        return discount;
    }


    /**
     * Copies the argument-derived fields into the shared query and picks the request by
     * isUnusable: 0 asks the presenter for the given page, any other value for the unpaged list.
     */
    private void loadCoupons(int isUnusable, int page) {
        couponQuery.distance = distance;
        couponQuery.phone_number = phoneNumber;
        couponQuery.address_id = addressId;
        couponQuery.location = location;
        couponQuery.delivery_time = deliveryTime;
        couponQuery.delivery_fee = deliveryFee;
        couponQuery.friends_order_id = friendsOrderId;
        couponQuery.pickup_type = pickupType;
        if (isUnusable()) {
            couponQuery.is_usable = "0";
        }
        // The argument decides the sent value, so loadCoupons(1, 1) sends "1" and loadCoupons(0,
        // page) sends "0".
        couponQuery.is_usable = String.valueOf(isUnusable);
        if (!TextUtils.isEmpty(itemFee)) {
            couponQuery.item_fee = itemFee;
        }
        if (!TextUtils.isEmpty(deliveryType)) {
            couponQuery.delivery_type = deliveryType;
        }
        // The shop id goes out as a string, so 42 becomes "42"; -1 leaves the field untouched.
        if (getShopId() != -1) {
            couponQuery.shop_id = getShopId() + "";
        }
        if (isUnusable == 0) {
            presenter.getUnAbleEnCouponListV2(couponQuery, page);
        } else {
            presenter.getAbleEnCouponListV2(couponQuery);
        }
    }


    /**
     * Shows the empty state only when the adapter holds no rows and no EASIPlusOpen panel was
     * received; the panel alone counts as content.
     */
    private void updateStateLayout() {
        if (couponAdapter != null) {
            if (couponAdapter.getData() != null && couponAdapter.getData().isEmpty() && easiPlusOpen == null) {
                stateLayout.showEmpty();
            } else {
                stateLayout.showContent();
            }
        }
    }

    /**
     * Both buttons close the dialog, and only the positive one sends bonusCouponId to the
     * presenter.
     */
    private void showBonusConfirmDialog(final int bonusCouponId, String changeText) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext(), 0);
        builder.setTitle(getString(R.string.bonus_dialog_title));
        builder.setContent(changeText);
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                presenter.bounsCoupon(bonusCouponId);
            }
        });
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        CommonDialog commonDialog = builder.create();
        // show() can throw BadTokenException when the host window is no longer valid, for example
        // after the activity has finished; catching it keeps the app running.
        try {
            commonDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }


    /**
     * The sheet's positive button starts the bonus confirmation when the coupon has bonus text,
     * else returns the coupon when a positive shop id is set, else opens the coupon's use URL.
     */
    private void showCouponDetail(final Coupon coupon) {
        CommonBottomSheetDialog.Build build = new CommonBottomSheetDialog.Build(getContext());
        String title = coupon.getName();
        String content;
        // Discount type 1 fills the string with the bare number; any other type prefixes the
        // currency symbol, so a discount of 5.0 with symbol "$" becomes "$5".
        if (coupon.getDiscountType() == 1) {
            content = getString(R.string.coupon_detail_reduce_dollor, formatDiscount(coupon.getDiscount()) + "");
        } else {
            content = getString(R.string.coupon_detail_off, coupon.currencySymbol + formatDiscount(coupon.getDiscount()));
        }
        String positiveText = !TextUtils.isEmpty(coupon.bonus_amount_text) ? coupon.bonus_amount_text : getString(R.string.new_coupon_apply);
        try {
            // The discount text is the sheet title and the coupon name its content.
            build.setTitle(content)
                    .setContent(title)
                    .setPositiveText(positiveText)
                    .setContentList(coupon.getDetails()).setPositiveListener(new CommonBottomSheetDialogCallback() {
                @Override
                public void onBottomSheetEvent(CommonBottomSheetDialog dialog) {
                    if (!TextUtils.isEmpty(coupon.bonus_amount_text)) {
                        showBonusConfirmDialog(coupon.bonus_coupon_id, coupon.change_text);
                    } else {
                        // Only a positive shop id returns the coupon; 0 or -1 opens the use URL
                        // instead.
                        if (shopId > 0) {
                            returnSelectedCoupon(coupon);
                        } else {
                            ItemRouter.openItem(getContext(), coupon.getUseUrl());
                        }
                    }
                }
            }).create().show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the chosen coupon back to the host activity as its OK result and finishes that
     * activity.
     */
    public void returnSelectedCoupon(final Coupon coupon) {
        // Posts a ToggleEvent with false; the EASIPlusOpen tap posts the same event with true.
        RxBus.getInstance().post(new RxBus.ToggleEvent(false));
        coupon.setSelect(true);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the coupon, marked selected just above, from the "result" extra as a
        // Serializable.
        bundle.putSerializable("result", coupon);
        intent.putExtras(bundle);
        getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
        getLifecycleActivity().finish();
    }

    /**
     * Forwards the number to setCouponCount on the parent when the parent is a
     * CouponContainerFragment; under any other parent the call does nothing.
     */
    @Override
    public void setPage(int page) {
        if (getParentFragment() instanceof CouponContainerFragment) {
            ((CouponContainerFragment) getParentFragment()).setCouponCount(page);
        }
    }

    /**
     * Opens the add-promo page for a result with request code 110; onActivityResult then refreshes
     * the list whatever comes back.
     */
    @Override
    public void release() {
        SimpleBackNavigator.startSimpleBackForResultFromFragment(this, 110, SimpleBackPage.UI_ADD_PROMO, null);
    }

    /**
     * Rather than showing the empty state, this starts a refresh through the layout, whose
     * listener reloads page 1 of the is_usable 1 list.
     */
    @Override
    public void showEmpty() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Appends one page of is_usable 0 coupons; a null list counts as empty.
     */
    @Override
    public void showCoupons(List<Coupon> coupon, boolean loadMore) {
        if (coupon == null) {
            coupon = new ArrayList<>();
        }
        // A non-empty first page gets a placeholder Coupon flagged as unusable title at index 0,
        // which the item click handler ignores, so 3 coupons become 4 rows.
        if (page == 1) {
            if (coupon.size() != 0) {
                Coupon topCoupon = new Coupon();
                topCoupon.setUnAbleTitle(true);
                coupon.add(0, topCoupon);
            }
        }
        couponAdapter.addData(coupon);
        // With more pages the counter moves on, say from 1 to 2, so the next load-more asks for
        // page 2; otherwise load-more ends and true hides its end view.
        if (loadMore) {
            page++;
            couponAdapter.loadMoreComplete();
        } else {
            couponAdapter.loadMoreEnd(true);
        }
        updateStateLayout();

    }

    /**
     * Passes the total to the adapter as its count of coupons unusable by date; ignored before the
     * adapter exists.
     */
    @Override
    public void setTotal(int totalNum) {
        if (couponAdapter != null) {
            couponAdapter.setUnableByDateCount(totalNum);
        }
    }

    /**
     * Stops the refresh spinner and replaces the rows with the is_usable 1 result when it has any.
     */
    @Override
    public void appendCoupons(List<Coupon> coupon, boolean hasNextPage) {
        refreshLayout.finishRefresh();
        if (coupon != null && coupon.size() != 0) {
            couponAdapter.setNewData(coupon);
            stateLayout.showContent();
        } else {
            // With a shop id the current rows stay and the empty state shows only if no
            // EASIPlusOpen panel is present.
            if (shopId != -1) {
                if (easiPlusOpen == null) {
                    stateLayout.showEmpty();
                }
            } else {
                // Without a shop id the rows are cleared and page 1 of the is_usable 0 list is
                // requested instead.
                couponAdapter.setNewData(new ArrayList<>());
                loadCoupons(0, 1);
            }
        }
    }

    public boolean isUnusable() {
        return unusable;
    }

    public int getShopId() {
        return shopId;
    }

    /**
     * Errors show as a toast when rows are already on screen and as the StateLayout error view,
     * carrying the message, when the list is empty.
     */
    @Override
    public void showMessage(String message) {
        refreshLayout.finishRefresh();
        couponAdapter.loadMoreFail();
        if (couponAdapter != null && couponAdapter.getData() != null && !couponAdapter.getData().isEmpty()) {
            ToastHelper.showToastIfNotEmpty(null, message, 0);
        } else {
            stateLayout.showError(message);
        }
    }

    @Override
    public Activity getRootActivity() {
        return mActivity;
    }


    /**
     * Shows the initial loading state and requests the is_usable 1 list.
     */
    @Override
    protected void initData() {
        stateLayout.showInit();
        loadCoupons(1, 1);
    }

    @Override
    protected BasePresenter initPresenter() {
        presenter = new CouponPresenterV2();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initView() {
        // The empty-state action opens the invite web page.
        stateLayout.setEmptyAction(v -> {
            InviteWebActivity.start(getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Retrying from the error view shows the loading state again and runs a CouponInitializer
        // for this fragment after 1500 ms.
        stateLayout.setErrorAction(v -> {
            stateLayout.showInit();
            stateLayout.postDelayed(new CouponInitializer(this), 1500);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadCoupons(1, 1);
            }
        });

        // adapter type: 0 coupon list, 1 choosing a coupon for an order, 2 unusable coupons
        int type;

        // No fee and no delivery type gives type 2 in history mode and 0 otherwise; either value
        // present gives type 1, which also shows the not-use button, so itemFee "12.50" alone
        // selects type 1.
        if (deliveryType == null && itemFee == null) {
            if (unusable) {
                type = 2;
            } else {
                type = 0;
            }
        } else {
            notUse.setVisibility(View.VISIBLE);
            type = 1;
        }
        couponAdapter = new CouponAdapterV2(null, type, couponType, getLifecycleActivity());
        couponAdapter.bindToRecyclerView(mAbleCouponList);
        // The adapter starts with no data, and this library call keeps load-more off while the
        // rows do not fill the screen.
        couponAdapter.disableLoadMoreIfNotFullPage();
        // Order mode loads no further pages; the other modes fetch the current page of the
        // is_usable 0 list each time load-more fires.
        if (type == 1) {
            couponAdapter.setEnableLoadMore(false);
        } else {
            couponAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadCoupons(0, page);
                }
            }, mAbleCouponList);
        }

        // The row is read by position, and a position outside the list is caught and treated as no
        // coupon.
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Coupon coupon = null;
                try {
                    coupon = couponAdapter.getData().get(position);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                // Title rows and rows of item type 10 do nothing.
                if (coupon != null && !(coupon.isAbleTitle()) && !(coupon.isUnAbleTitle()) && coupon.getItemType() != 10) {
                    // A coupon unusable by date flips the adapter's open flag and redraws only
                    // this row.
                    if (coupon.isUnAbleByDate()) {
                        if (couponAdapter.isUnableByDateOpen()) {
                            couponAdapter.setUnableByDateOpen(false);
                        } else {
                            couponAdapter.setUnableByDateOpen(true);
                        }
                        couponAdapter.notifyItemChanged(position);
                    } else if (coupon.getItemType() == 16) {
                        showCouponDetail(coupon);
                    } else if (couponAdapter.getType() == 1) {
                        if (coupon != null && coupon.getIsCanUse() == 1) {
                            if (shopId != -1) {
                                returnSelectedCoupon(coupon);
                            } else {
                                if (coupon.getShopId() != 0 && !unusable) {
                                    presenter.getShopInfo(coupon.getShopId());
                                }
                            }
                        }
                    } else {
                        // Outside order mode a coupon with isCanUse 1 opens its detail sheet.
                        if (coupon != null && coupon.getIsCanUse() == 1) {
                            showCouponDetail(coupon);
                        }
                    }
                }
            }
        });

        // Child views of a row: btn opens the use URL, tv_rule the detail sheet and tv_bonus the
        // bonus confirmation.
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Coupon coupon = null;
                try {
                    coupon = couponAdapter.getData().get(position);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                if (coupon == null) {
                    return;
                }
                if (view.getId() == R.id.btn) {
                    ItemRouter.openItem(getContext(), coupon.getUseUrl());
                } else if (view.getId() == R.id.tv_rule) {
                    showCouponDetail(coupon);
                } else if (view.getId() == R.id.tv_bonus) {
                    showBonusConfirmDialog(coupon.bonus_coupon_id, coupon.change_text);
                }
            }
        });
    }

    /**
     * Wired by the binding class to the not-use button and the EASIPlusOpen message.
     */
    @OnClick({R.id.not_use, R.id.mEASIPlusMsg})
    public void onActionClick(View v) {
        switch (v.getId()) {
            case R.id.not_use:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller gets a "cancelCoupon" extra set to true instead of a coupon.
                bundle.putBoolean("cancelCoupon", true);
                intent.putExtras(bundle);
                getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
                getLifecycleActivity().finish();
                break;
            case R.id.mEASIPlusMsg:
                if (easiPlusOpen == null) {
                    return;
                }
                // Set before leaving so that onResume refreshes the list on return; without a
                // login the login screen gets the panel's bottom_url, otherwise the URL is opened
                // directly.
                needRefresh = true;
                RxBus.getInstance().post(new RxBus.ToggleEvent(true));
                if (!App.getInstance().isLoggedIn()) {
                    LoginActivity.start(getRootActivity(), easiPlusOpen.bottom_url, "");
                } else {
                    DeepLinkRouter.openUrl(getRootActivity(), easiPlusOpen.bottom_url);
                }
                break;
        }
    }


    /**
     * Any result, whatever its request or result code, triggers a refresh while the view exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.frag_coupon_v2;
    }

    /**
     * Without a bundle every field keeps its default, so shopId stays -1 and both order values
     * stay null, giving a plain list.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shopId = getArguments().getInt(BundleKeys.promotionsShopId, -1);
            itemFee = getArguments().getString(BundleKeys.promotionsOrderFee);
            deliveryType = getArguments().getString(BundleKeys.promotionsDeliveryType);
            unusable = getArguments().getBoolean(BundleKeys.promotionsHistoryStatus, false);
            distance = getArguments().getInt(BundleKeys.promotionsDeliveryDistance, 0);

            addressId = getArguments().getInt(BundleKeys.promotionsReceiveAddrId, 0);
            phoneNumber = getArguments().getString(BundleKeys.promotionsReceiveAddrPhone, "");
            location = getArguments().getString(BundleKeys.promotionsReceiveAddrLocation, "");
            deliveryTime = getArguments().getString(BundleKeys.promotionsReceiveDeliveryTime, "");
            deliveryFee = getArguments().getFloat(BundleKeys.promotionsDeliveryFee, 0);
            couponType = getArguments().getInt(BundleKeys.promotionsLastSel, 0);
            friendsOrderId = getArguments().getInt(BundleKeys.promotionsGroupOrderId, 0);
            pickupType = getArguments().getInt(BundleKeys.promotionsPickType, 0);
        }
    }

    /**
     * Detaches the presenter before the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDetach();
    }

    /**
     * Set by the EASIPlusOpen tap and consumed once in onResume.
     */
    private boolean needRefresh = false;

    /**
     * The flag is cleared before refreshing so later resumes do not reload again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Stores the panel data, which also counts as content for the empty-state checks; null hides
     * the panel.
     */
    @Override
    public void showPlusOpen(EASIPlusOpen easiPlusOpen) {
        this.easiPlusOpen = easiPlusOpen;
        if (easiPlusOpen == null) {
            mEASIPlusLayout.setVisibility(View.GONE);
        } else {
            mEASIPlusLayout.setVisibility(View.VISIBLE);
            mEASIPlusTitle.setText(HtmlUtils.fromHtml(easiPlusOpen.top_text));
            mEASIPlusMsg.setText(easiPlusOpen.bottom_text);
            ImageLoader.loadImageWithListener(this, ImageLoader.getResizedImageUrl(easiPlusOpen.image_url, 150),
                    R.drawable.ic_default_clubcard, mEASIPlusImg,
                    null);
            // The panel switches the StateLayout to content even when no coupon rows exist.
            stateLayout.showContent();
        }

    }
}
