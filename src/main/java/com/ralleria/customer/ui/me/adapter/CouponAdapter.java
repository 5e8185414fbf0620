/*
 * Binds coupon rows in two view types whose layouts depend on the type passed to the constructor:
 * type 2 uses fee layouts, and any other value uses coupon layouts. Every row goes through
 * bindBase, which sets the price, name, expiry, threshold and unusable mask, plus either a status
 * dot (type 2) or a use link. View type 10 also goes through bindNormal, which adds the status
 * text and a numbered list of conditions or reasons. formatFloat and format build the price text
 * and that list.
 */
package com.ralleria.customer.ui.me.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.user.Coupon;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.widget.ExpandLayout;

import java.util.Iterator;
import java.util.List;

public class CouponAdapter extends BaseMultiItemQuickAdapter<Coupon, BaseViewHolder> {
    private int type;
    public CouponAdapter(List<Coupon> data, int type) {
        super(data);
        this.type = type;
        if (type == 2) {
            addItemType(10, R.layout.item_fee_intro);
            addItemType(11, R.layout.item_fee_normal);
        }else {
            addItemType(10, R.layout.item_coupon1);
            addItemType(11, R.layout.item_coupon2);
        }
    }

    private void bindBase(BaseViewHolder helper, Coupon item) {
        // formatFloat drops a zero fraction, so a discount of 5.0 shows as the symbol followed by
        // 5, while 5.5 stays 5.5.
        helper.setText(R.id.tv_price, item.currencySymbol + formatFloat(item.getDiscount()));
        helper.setText(R.id.tv_desc, item.getName());
        helper.setText(R.id.tv_time, item.getExpireTimeText());
        helper.setText(R.id.tv_threshold, item.getThresholdFeeText());
        // setGone shows the view only when the threshold text is non-empty and removes it from the
        // layout otherwise.
        helper.setGone(R.id.tv_threshold, !TextUtils.isEmpty(item.getThresholdFeeText()));
        //加遮罩
        View cover = helper.getView(R.id.cl_coupon);
        // Not every layout has cl_coupon, hence the null check. An unusable coupon (isCanUse other
        // than 1) gets a translucent white foreground, and a usable one gets a transparent
        // foreground, so a recycled row loses any old mask.
        if (cover != null) {
            if (item.getIsCanUse() == 1) {
                cover.setForeground(new ColorDrawable(Color.TRANSPARENT));
            } else {
                cover.setForeground(new ColorDrawable(ColorUtils.parseColor("#88ffffff")));
            }
        }

        if (this.type == 2) {

            if (item.getStatus() == 0) {
                helper.setImageResource(R.id.img_bg, R.mipmap.icon_text_dot_off);
            } else {
                helper.setImageResource(R.id.img_bg, R.mipmap.icon_text_dot_on);
            }
        } else {
            // The link shows only when type is not 1 and a use URL exists. addOnClickListener
            // sends its taps to the adapter's child click listener, where the host handles them.
            helper.setVisible(R.id.status_title, type != 1 && !TextUtils.isEmpty(item.getUseUrl()));
            helper.addOnClickListener(R.id.status_title);
        }
    }

    private void bindNormal(BaseViewHolder helper, Coupon item) {
        bindBase(helper, item);
        TextView statusV = helper.getView(R.id.tv_status);
        if (statusV != null) {
            //不可用时显示状态
            if (item.getIsCanUse() == 1) {
                statusV.setVisibility(View.GONE);
            } else {
                statusV.setVisibility(View.VISIBLE);
            }
        }
        // A usable coupon lists its conditions and an unusable one lists its reasons; a null list
        // leaves the text empty.
        String notUseCause = "";
        if (item.getIsCanUse() == 1) {
            if (item.getConditions() != null) {
                notUseCause  = format("\n", item.getConditions());
            }
        } else {
            if (item.getNotUseCause() != null) {
                notUseCause = format("\n", item.getNotUseCause());
            }
        }

        final ExpandLayout notUseCauseV = helper.getView(R.id.exp_not_use_cause);
        notUseCauseV.setText(notUseCause);
        // Collapsed on every bind so a recycled row does not keep another coupon's expanded state.
        notUseCauseV.setExpand(false);
    }

    public int getType() {
        return type;
    }

    /**
     * Numbers each token from 1 and joins them with the delimiter; for example, tokens a and b
     * give 1.a, a newline, then 2.b. An empty iterable gives an empty string.
     */
    private String format(@NonNull CharSequence delimiter, @NonNull Iterable tokens) {
        Iterator it = tokens.iterator();
        if (!it.hasNext()) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            int i = 1;

            sb.append(i + ".");
            sb.append(it.next());

            while (it.hasNext()) {
                sb.append(delimiter);
                i++;
                sb.append(i + ".");
                sb.append(it.next());
            }
            return sb.toString();
        }

    }

    /**
     * Returns an Integer when the cast loses nothing and the Float otherwise, so string
     * concatenation prints 3 rather than 3.0.
     */
    private Number formatFloat(float money) {
        int i = (int) money;
        if (i == money) {
            return i;
        }
        return money;
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {
        switch (helper.getItemViewType()) {
            //正常的优惠券
            case 10:
                bindNormal(helper, item);
                break;

            case 11:
                bindBase(helper, item);
                break;
            default:
                break;
        }
    }
}
