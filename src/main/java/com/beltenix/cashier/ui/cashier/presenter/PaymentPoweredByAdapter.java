/*
 * Shows one logo per powered-by channel, loading each channel's logo URL into the row's image view
 * through the shared image loader; the layout and initial list come from the caller.
 */
package com.beltenix.cashier.ui.cashier.presenter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.image.ImageRequest;

import au.com.ralleria.component.image.loaders.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltenix.cashier.R;
import com.beltenix.cashier.model.cashier.TransferInfoV2;

import java.util.List;

public class PaymentPoweredByAdapter extends BaseQuickAdapter<TransferInfoV2.PoweredChannels, BaseViewHolder> {
    public PaymentPoweredByAdapter(int layoutResId, @Nullable List<TransferInfoV2.PoweredChannels> data) {
        super(layoutResId, data);
    }

    /**
     * Only the logo is bound; rows carry no text or click handling.
     */
    @Override
    protected void convert(BaseViewHolder helper, TransferInfoV2.PoweredChannels item) {
        ImageView iv_item_powered_by_img = (ImageView) helper.getView(R.id.iv_item_powered_by_img);
        ImageRequest.Builder builder = ImageLoader.with(mContext);
        builder.setUrl(item.logo);
        builder.into(iv_item_powered_by_img);
    }
}
