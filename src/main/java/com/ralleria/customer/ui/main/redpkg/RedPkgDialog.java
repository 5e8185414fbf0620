/*
 * Red packet popup built from a RedPkg: setData stores it and returns the dialog for chaining, and
 * showDialog fills the header, footer, background and coupon list from it and shows the popup. The
 * constructor inflates the layout, makes the window background transparent so only the layout's
 * own drawing shows, and wires the close button to dismiss. showDialog must come after setData;
 * with no data it returns and nothing is shown.
 */
package com.ralleria.customer.ui.main.redpkg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.user.RedPkg;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.ItemRouter;

/**
 * The red packet popup of the home screen: the campaign's header and footer images around its
 * coupons. A coupon with a url opens it and closes the popup.
 */
public class RedPkgDialog extends Dialog {

    private RedPkg data;

    public RedPkgDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_red_pkg);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    public RedPkgDialog setData(RedPkg data) {
        this.data = data;
        return this;
    }

    /**
     * Fills the views from the data given to setData and shows the popup.
     */
    public void showDialog() {
        if (data == null) {
            return;
        }
        ImageLoader.loadImage(data.header_img, findViewById(R.id.iv_header));
        ImageLoader.loadImage(data.footer_img, findViewById(R.id.iv_footer));
        View background = findViewById(R.id.background);
        // background_img holds either a colour ("#ff0000") or an image url.
        if (!TextUtils.isEmpty(data.background_img) && data.background_img.startsWith("#")) {
            background.setBackgroundColor(ColorUtils.parseColor(data.background_img));
        } else if (!TextUtils.isEmpty(data.background_img) && background instanceof ImageView) {
            ImageLoader.loadImage(data.background_img, background);
        }
        RecyclerView couponList = findViewById(R.id.rv_coupon);
        couponList.setLayoutManager(new LinearLayoutManager(getContext()));
        CouponAdapter adapter = new CouponAdapter();
        // The adapter shows data.coupon_list itself, so the position the click listener gets
        // indexes that same list.
        adapter.setNewData(data.coupon_list);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            RedPkg.CouponListBean coupon = data.coupon_list.get(position);
            // A coupon with no url ignores the tap and the popup stays open.
            if (!TextUtils.isEmpty(coupon.url)) {
                ItemRouter.openItem(getContext(), coupon.url);
                dismiss();
            }
        });
        couponList.setAdapter(adapter);
        show();
    }

    static class CouponAdapter extends BaseQuickAdapter<RedPkg.CouponListBean, BaseViewHolder> {

        CouponAdapter() {
            super(R.layout.item_red_pkg_coupon);
        }

        @Override
        protected void convert(BaseViewHolder helper, RedPkg.CouponListBean item) {
            // Each row shows the coupon's value, name and description as given, without formatting
            // the value.
            helper.setText(R.id.tv_price, item.value);
            helper.setText(R.id.tv_name, item.name);
            helper.setText(R.id.tv_desc, item.desc);
        }
    }
}
