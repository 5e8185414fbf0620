/*
 * Binds home-card grid buttons: each row sets the title, sizes the icon and card wrapper from the
 * item's dp values and loads the image.
 */
package com.ralleria.customer.widget.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.widget.FixRatioFrameLayout;
import com.ralleria.customer.widget.GridButtonImageView;

public class GridButtonAdapter extends BaseQuickAdapter<HomeCard.ItemsBean, BaseViewHolder> {
    public GridButtonAdapter() {
        super(R.layout.layout_grid_button_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCard.ItemsBean item) {
        helper.setText(R.id.tv_button, item.title);
        GridButtonImageView imageView = helper.getView(R.id.iv_button_icon);
        // The icon width comes from item.height and the wrapper width from decorSize, both in dp,
        // and are set on the layout params before the image loads.
        imageView.getLayoutParams().width = DimenUtils.dpToPx(mContext, item.height);
        FixRatioFrameLayout cardWrapper = helper.getView(R.id.fl_card_wrapper);
        cardWrapper.getLayoutParams().width = DimenUtils.dpToPx(mContext, item.decorSize);
        ImageLoader.loadImageToWithListener(mContext, item.image, imageView, null);
    }
}
