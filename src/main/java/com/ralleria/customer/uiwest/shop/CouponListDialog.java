/*
 * Bottom sheet that lists coupons and lets the user claim them. The constructor inflates the
 * layout and finds the list. Rows appear only once bindData builds the adapter over the coupons
 * passed in. A tap on a claimable row's button calls receiveCoupon. When the server answers with
 * code zero, receiveCoupon marks that coupon as got, redraws the list and sends a tracking event
 * built from sourceId and sourcePage. Those two setters therefore need to run before the user can
 * claim.
 */
package com.ralleria.customer.uiwest.shop;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.shop.ReceiveDiscountTrackBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.user.Coupon;
import com.ralleria.customer.utils.ToastHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class CouponListDialog extends BottomSheetDialog {
    private RecyclerView recyclerView;
    private CouponAdapter couponAdapter;
    /**
     * These are the same Coupon objects the adapter shows, and markCouponReceived changes them in
     * place.
     */
    private List<Coupon> coupons;
    private int sourceId;
    private String sourcePage;

    public CouponListDialog(@NonNull Context context, List<Coupon> coupons) {
        super(context);
        initView();
        // Assigning after initView works because initView never reads coupons; the adapter is only
        // built in bindData.
        this.coupons = coupons;
    }


    private void initView() {
        setContentView(getLayoutView());
        // Clearing the Material sheet container's background leaves only the content layout's own
        // background visible.
        View sheetView = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheetView != null) {
            sheetView.setBackgroundColor(Color.TRANSPARENT);
        }

        recyclerView = findViewById(R.id.rv_coupon);
    }

    /**
     * Layout hook; a subclass can return another layout, but it must still contain rv_coupon.
     */
    protected int getLayoutView() {
        return R.layout.customer_shop_coupon_list;
    }

    private static class CouponAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {

        public CouponAdapter(@Nullable List<Coupon> data) {
            super(R.layout.customer_shop_menu_coupon_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Coupon item) {
            helper.setText(R.id.tv_discount, item.getDiscountText());
            // Conditions are joined with "; ", so ["Min $20", "New users"] shows as "Min $20; New
            // users".
            helper.setText(R.id.tv_condition, TextUtils.join("; ", item.getConditions()));
            helper.setText(R.id.tv_coupon_button, mContext.getString(item.getCanGet() ?
                    R.string.customer_immediate_claim : R.string.customer_expired));
            // Rows that cannot be claimed get the expired label and a disabled button faded to 40%
            // alpha.
            helper.getView(R.id.tv_coupon_button).setEnabled(item.getCanGet());
            helper.getView(R.id.tv_coupon_button).setAlpha(item.getCanGet() ? 1 : 0.4f);
            ((TextView)(helper.getView(R.id.tv_coupon_button))).setAllCaps(false);
            // Only claimable rows register the button for the child-click callback that bindData
            // connects to receiveCoupon.
            if (item.getCanGet()) {
                helper.addOnClickListener(R.id.tv_coupon_button);
            }
        }
    }

    /**
     * Sends the coupon id to the merchant claim endpoint. A non-zero result code shows the server
     * message as a toast and leaves the coupon unchanged.
     */
    private void receiveCoupon(Coupon coupon) {
        //调接口领取优惠券
        App.getInstance().getSessionContext().getMerchantProvider().getMerchantCoupon(
                new ProSub<Result>(
                        new HttpOnNextListener<Result>() {
                            @Override
                            public void onNext(Result response) {
                                if (response.getCode() == 0) {
                                    markCouponReceived(coupon);
                                    // The event records a successful claim with the coupon's
                                    // discount, name and type. If setSourceId was never called,
                                    // the source id is sent as "0".
                                    ReceiveDiscountTrackBean bean = new ReceiveDiscountTrackBean(true, coupon.getDiscount(),
                                            coupon.getName(), String.valueOf(coupon.getType()), String.valueOf(sourceId), sourcePage);
                                    CommonTrackAPI.getTrackInstance().getShopService().receiveDiscount(bean);
                                }else {
                                    ToastHelper.showToastIfNotEmpty(getContext(), response.getMessage(), 0);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        },
                        getOwnerActivity(), true), coupon.getId());
    }

    /**
     * Clearing the can-get flag makes convert redraw the row with the expired label and a disabled
     * button.
     */
    private void markCouponReceived(Coupon coupon) {
        coupon.setIsGot(true);
        coupon.setIsCanGet(false);
        if (couponAdapter != null) {
            couponAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter is created once, and only if the list view was found. Later calls just refresh
     * the rows.
     */
    public void bindData() {
        if (couponAdapter == null && recyclerView != null) {
            couponAdapter = new CouponAdapter(coupons);
            couponAdapter.bindToRecyclerView(recyclerView);
            couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The coupon is read from the adapter's data at the clicked position.
                    receiveCoupon(couponAdapter.getData().get(position));
                }
            });
        }

        if (couponAdapter != null) {
            couponAdapter.notifyDataSetChanged();
        }
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }
}
