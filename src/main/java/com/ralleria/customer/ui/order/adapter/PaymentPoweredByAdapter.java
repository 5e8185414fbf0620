/*
 * Shows a list of payment service providers, one logo per row, loading each provider's logo field
 * into the row's image view through ImageLoader. The row layout comes from the constructor and
 * must contain plv_payment_channel_row_logo.
 */
package com.ralleria.customer.ui.order.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.pay.PayMethod;
import com.ralleria.customer.utils.ImageLoader;

import java.util.List;

public class PaymentPoweredByAdapter extends BaseQuickAdapter<PayMethod.ServiceProvider, BaseViewHolder> {

    public PaymentPoweredByAdapter(int layoutResId, @Nullable List<PayMethod.ServiceProvider> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMethod.ServiceProvider item) {
        // The cast requires that this id is an ImageView in the supplied layout.
        ImageView imageView = (ImageView) helper.getView(R.id.plv_payment_channel_row_logo);
        ImageLoader.loadImageTo(mContext, item.logo, imageView);
    }

}
