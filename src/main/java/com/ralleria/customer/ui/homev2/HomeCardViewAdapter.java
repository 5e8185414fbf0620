/*
 * Binds home cards, each an image with an optional title and subtitle overlay. Every card's image
 * view is sized to the width and height ratio given to the constructor.
 */
package com.ralleria.customer.ui.homev2;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.widget.FixRatioImageViewV2;

import java.util.List;

public class HomeCardViewAdapter extends BaseQuickAdapter<HomeCard.ItemsBean, BaseViewHolder> {

    private int width;
    private int height;

    public HomeCardViewAdapter(List<HomeCard.ItemsBean> data, int width, int height) {
        super(R.layout.item_home_card_info_v2, data);
        this.width = width;
        this.height = height;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCard.ItemsBean item) {
        FixRatioImageViewV2 cardImg = helper.getView(R.id.item_home_card_v2_img);

        // Set on every bind because holders are recycled; all cards share the same ratio.
        cardImg.setRatio(width, height);
        ImageLoader.loadImageWithListener(mContext,
                item.image,
                R.drawable.placeholder_320x220,
                cardImg,
                null);

        // TextUtils.isEmpty is true for both null and "", and either one hides the whole text
        // layout. The texts are still set, so a reused holder does not keep the previous card's
        // title or subtitle.
        boolean isShowTitle = !TextUtils.isEmpty(item.title);
        helper.setVisible(R.id.item_home_card_v2_msg_layout, isShowTitle);
        helper.setText(R.id.item_home_card_v2_title, item.title);
        helper.setText(R.id.item_home_card_v2_desc, item.sub_title);
    }
}
