/*
 * Binds a mixed search list by item type. Type 1 is a shop header (SearchShopV2), type 2 is one of
 * its food items, and type 3 is a "more" row that re-expands the parent shop to show every item.
 * Shop rows show a rounded logo, a cover tag with optional colors, sales and distance text, a
 * review score, an operation tag, and a tag strip that can grow from one row to three. Food rows
 * show the group price, with the regular price struck through, when group_buy is set. Prices use
 * currencySymbol, which stays empty until setCurrencySymbol is called.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralleria.customer.R;
import com.ralleria.customer.model.shop.SearchShopV2;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.widget.ShopLabelView;
import com.ralleria.customer.widget.TagView;

import java.util.List;

public class SearchShopAdapterV2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public String currencySymbol = "";


    public SearchShopAdapterV2(List<MultiItemEntity> data) {
        super(data);
        // Item types 1, 2 and 3 must match the getItemType values that convert switches on. Any
        // other type falls through convert without binding anything.
        addItemType(1, R.layout.item_search_shop);
        addItemType(2, R.layout.item_search_shop_v2);
        addItemType(3, R.layout.item_shop_more);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1:
                bindShop(helper, (SearchShopV2) item);
                break;
            case 2:
                bindShopItem(helper, (SearchShopV2.ItemBean) item);
                break;
            case 3:
                bindMore(helper, (SearchShopV2.ItemBean) item);
                break;
        }
    }

    private void bindShop(BaseViewHolder helper, SearchShopV2 shop) {
        ImageView shop_logo = helper.getView(R.id.shop_logo);
        // The corner radius of 8 is in pixels, and the placeholder shows while the image loads.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8)).placeholder(R.drawable.dining_picture_fail);
        Glide.with(mContext).load(shop.image).apply(options).into(shop_logo);

        // The business icon is shown only when is_business is false.
        helper.setGone(R.id.icon_search_shop_business, !shop.is_business);

        helper.setText(R.id.shop_title, shop.name);
        helper.setGone(R.id.shop_list_tag_tv, shop.cover_tag != null && !TextUtils.isEmpty(shop.cover_tag.text));
        if (shop.cover_tag != null) {
            TextView cover_tag = helper.getView(R.id.shop_list_tag_tv);
            cover_tag.setText(shop.cover_tag.text);
            // Each color is applied only when it is given. Otherwise the text keeps whatever color
            // the reused view already had.
            if (!TextUtils.isEmpty(shop.cover_tag.color)) {
                cover_tag.setTextColor(ColorUtils.parseColor(shop.cover_tag.color));
            }
            if (!TextUtils.isEmpty(shop.cover_tag.bg_color)) {
                cover_tag.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.parseColor(shop.cover_tag.bg_color)));
            }

        }

        List<String> distance = shop.getDistance();
        // Sales text, when present, goes in front of the distance parts, and all parts are joined
        // with two spaces. For example, "200 sold" and "1.2km" give "200 sold  1.2km".
        if (!TextUtils.isEmpty(shop.sales_text)) {
            distance.add(0, shop.sales_text);
        }
        if (distance.size() > 0) {
            helper.setGone(R.id.shop_list_score_tv_desc, true);
            helper.setText(R.id.shop_list_score_tv_desc, TextUtils.join("  ", distance));
        } else {
            helper.setGone(R.id.shop_list_score_tv_desc, false);
        }
        // A score of zero or less disables the rating bar and the score text, and shows the
        // business_temporary_close string in place of a score.
        if (shop.review_score > 0) {
            helper.getView(R.id.shop_list_score_rb).setEnabled(true);
            helper.getView(R.id.shop_list_score_tv).setEnabled(true);
            helper.setText(R.id.shop_list_score_tv, shop.getReviewScore());
        } else {
            helper.getView(R.id.shop_list_score_rb).setEnabled(false);
            helper.getView(R.id.shop_list_score_tv).setEnabled(false);
            helper.setText(R.id.shop_list_score_tv, R.string.business_temporary_close);
        }

        helper.setGone(R.id.shop_list_operation_tv, shop.hasOperationTag());
        if (shop.hasOperationTag()) {
            ((TagView)helper.getView(R.id.shop_list_operation_tv)).setData(shop.operation_tag);
        }

        helper.setGone(R.id.shop_tag_list, shop.getTagsWithStatus().size() > 0);

        if (shop.getTagsWithStatus().size() > 0) {
            ShopLabelView mShopListTagList = helper.getView(R.id.label_shop_tags);
            mShopListTagList.removeAllViews();
            ImageView mShopTagsMoreIcon = helper.getView(R.id.icon_shop_list_more);
            // Reset to invisible on every bind, before the label view is given its tags and the
            // icon.
            mShopTagsMoreIcon.setVisibility(View.INVISIBLE);
            mShopTagsMoreIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The icon's selected state picks the row limit: selected collapses the tags
                    // to one row, and unselected allows up to three.
                    if (view.isSelected()) {
                        mShopListTagList.setMaxRow(1);
                    } else {
                        mShopListTagList.setMaxRow(3);
                    }
                }
            });
            // Each bind starts at one row, so a reused view does not keep an expanded state.
            mShopListTagList.setMaxRow(1);
            mShopListTagList.setDataV3(shop.getTagsWithStatus());
            mShopListTagList.bindTrigger(mShopTagsMoreIcon);
        }
    }

    private void bindShopItem(BaseViewHolder helper, SearchShopV2.ItemBean item) {
        ImageView food_img = helper.getView(R.id.search_food_img);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8)).placeholder(R.drawable.dining_picture_fail);
        Glide.with(mContext).load(item.image).apply(options).into(food_img);

        helper.setText(R.id.search_food_name, item.name);
        helper.setText(R.id.search_food_detail, item.desc);
        // The struck-through regular price is shown only for group-buy items.
        helper.setGone(R.id.food_price_none_group, item.group_buy);
        if (item.group_buy) {
            // Group-buy items show group_price as the main price, with the regular price beside
            // it.
            helper.setText(R.id.search_food_price, TextFormatUtils.formatDoubleWithPrefix(currencySymbol, item.group_price));

            TextView price_none_group = helper.getView(R.id.food_price_none_group);
            // setFlags replaces all paint flags with strike-through plus anti-aliasing.
            price_none_group.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            price_none_group.getPaint().setAntiAlias(true);

            helper.setText(R.id.food_price_none_group, TextFormatUtils.formatDoubleWithPrefix(currencySymbol, item.price));
        } else {
            helper.setText(R.id.search_food_price, TextFormatUtils.formatDoubleWithPrefix(currencySymbol, item.price));
        }
    }

    private void bindMore(BaseViewHolder helper, SearchShopV2.ItemBean item) {
        // The count is turned into a string before it is formatted into shop_more.
        helper.setText(R.id.icon_shop_list_more, mContext.getString(R.string.shop_more, "" + item.more));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time: a shop above may have expanded since the bind.
                int position = getParentPosition(item);
                // Re-expand the parent shop so that all of its items are listed
                collapse(position);
                // Set between collapse and expand, so only the re-expansion runs with showAll
                // true.
                item.parentItem.showAll = true;
                expand(position);
            }
        });
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * A null container is ignored, and a null or empty list hides the container. Otherwise the
     * container is cleared before one image per URL is added, so rebinding a reused container does
     * not duplicate tags.
     */
    private void bindTags(ViewGroup tags, List<String> list) {
        if (tags == null) {
            return;
        }
        if (list != null && list.size() > 0) {
            tags.setVisibility(View.VISIBLE);
            tags.removeAllViews();
            for (String s : list) {
                tags.addView(getTagView(s));
            }
        } else {
            tags.setVisibility(View.GONE);
        }
    }

    private ImageView getTagView(String s) {
        // Each tag image takes the container's height, gets its width from adjustViewBounds, and
        // is spaced 20 px from the next by its end margin.
        ImageView view = new ImageView(mContext);
        view.setAdjustViewBounds(true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMarginEnd(20);
        view.setLayoutParams(layoutParams);
        ImageLoader.loadImageTo(mContext, s, view);
        return view;
    }
}
