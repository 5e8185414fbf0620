/*
 * Fills the views of one shop row from a ShopV2 model held in a BaseViewHolder, in two layouts:
 * one built by bindShopDetail and one by bindShopDetailEn. Both methods set text, visibility and
 * colors directly on the holder's views and load images through ImageLoader. They also fill a
 * collapsible ShopLabelView of tags and give the row a horizontal HotSaleAdapter list of sale
 * items, whose item clicks open that item's jump_url. Private builders return styled
 * CharSequences: delivery text with a struck-out original fee, and a score prefix with an inline
 * icon drawn by CenteredImageSpan. The constructor's context is shared by every method for
 * strings, drawables and deep-link routing.
 */
package com.ralleria.customer.ui.homev2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.SaleFood;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.GestureUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.widget.CateFilterDecoration;
import com.ralleria.customer.widget.ShopLabelView;
import com.ralleria.customer.widget.ShopListEnFormatView;
import com.ralleria.customer.widget.TagView;
import com.ralleria.customer.widget.hotsale.HotSaleAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ShopItemBinder {

    private Context context;
    /**
     * Width in pixels of the inline score icon, converted once from 13dp at construction; the
     * icon's height is scaled from it.
     */
    private float iconSize;

    public ShopItemBinder(Context context) {
        this.context = context;
        iconSize = DimenUtils.dpToPx(context, 13.0f);
    }

    /**
     * Inserts the review-score text at index 0 of the list returned by getEnFormatTags and returns
     * that same list, so the score always leads. The score text is built before the add runs, so
     * the tag count it reads does not include the score entry itself.
     */
    private List<CharSequence> buildEnFormatTags(ShopV2 shopV2) {
        List<CharSequence> tags = shopV2.getEnFormatTags();
        tags.add(0, buildReviewScoreText(shopV2));
        return tags;
    }

    /**
     * Builds the leading score entry for the English tag row. With a positive score it returns a
     * SpannableString carrying an icon and a colored score. Otherwise it returns the plain
     * recommend-tag string with no spans.
     */
    private CharSequence buildReviewScoreText(ShopV2 shopV2) {
        boolean hasScore = shopV2.review_score > 0;
        int tagCount = shopV2.getEnFormatTags().size();
        String reviewScore = hasScore ? shopV2.getReviewScore() :
                context.getString(R.string.we_common_shop_recommend_tag);

        // The separator depends on what follows: the middle dot only when there is no score and at
        // least one tag follows, otherwise a single space. For example, no score and 2 tags gives
        // recommend text plus " · ".
        String rawText = reviewScore
                + (!hasScore && tagCount > 0 ? " \u00b7 " : " ");
        if (!hasScore) {
            return rawText;
        }

        // "#" is a placeholder replaced by the score icon
        String text = "#" + rawText;
        // Index 0 is the "#" and later carries the icon span, so the score text occupies indices 1
        // through reviewScore.length().
        SpannableString result = new SpannableString(text);
        Drawable drawable = context.getDrawable(
                hasScore ? R.drawable.help_we_icon_wjseafood_home_select :
                        R.drawable.help_we_icon_wjseafood_homelist_unselect);
        // Scales the drawable to a fixed width while keeping its aspect ratio. For example, an
        // intrinsic size of 26x20 with iconSize 39 gives ratio 1.5 and bounds of 39x30.
        float ratio = iconSize / drawable.getIntrinsicWidth();
        drawable.setBounds(0, 0, (int) iconSize, (int) (drawable.getIntrinsicHeight() * ratio));
        result.setSpan(new CenteredImageSpan(drawable), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colors only the score, not the trailing separator. For "4.8" the text is "#4.8 ", and
        // the span covers indices 1 to 4 (end exclusive), which leaves index 4, the space,
        // uncolored.
        result.setSpan(new ForegroundColorSpan(
                        ColorUtils.parseColor(hasScore ? "#BC9300" : "#A61C1C1E")), 1,
                reviewScore.length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    /**
     * Joins the delivery parts with two spaces. When an original fee text exists, it is appended
     * after one space and styled as a smaller, grey, struck-out price; otherwise the joined text
     * is returned unstyled.
     */
    private CharSequence buildDeliveryText(ShopV2 shopV2) {
        String deliveryText = TextUtils.join("  ", shopV2.getDelivery());
        if (TextUtils.isEmpty(shopV2.delivery_fee_org_text)) {
            return deliveryText;
        }
        SpannableString str = new SpannableString(
                deliveryText + " " + shopV2.delivery_fee_org_text);
        StrikethroughSpan ss = new StrikethroughSpan();
        RelativeSizeSpan rs = new RelativeSizeSpan(0.9f);
        ForegroundColorSpan fcs = new ForegroundColorSpan(ColorUtils.parseColor("#FFBBBBBB"));
        // All three spans start just past the separating space and run to the end. For example,
        // "Fee 3" plus "5" gives "Fee 3 5", and the spans cover index 6 only.
        // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the span start take on the style.
        str.setSpan(rs, deliveryText.length() + 1, str.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(ss, deliveryText.length() + 1, str.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(fcs, deliveryText.length() + 1, str.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return str;
    }

    /**
     * Binds the row layout used by the non-English list. Every visibility is set explicitly on
     * each call, so a recycled holder never keeps a previous shop's views shown. trim is called on
     * name and name_en, so both must be non-null.
     */
    public void bindShopDetail(final BaseViewHolder holder, ShopV2 shopItem) {
        //bind
        holder.setText(R.id.rstList_tv_name, shopItem.name.trim());
        // The English name is blanked when it matches the main name after trimming. The next line
        // still decides visibility from whether name_en is empty, before trimming.
        holder.setText(R.id.rstList_tv_nameEn,
                shopItem.name.trim().equals(shopItem.name_en.trim()) ? "" :
                        shopItem.name_en.trim());
        holder.setGone(R.id.rstList_tv_nameEn, !TextUtils.isEmpty(shopItem.name_en));
        holder.setText(R.id.rstList_tv_sold, TextUtils.join("  ",
                shopItem.getSale()));
        holder.setText(R.id.rstlist_tv_distance, TextUtils.join("  ",
                shopItem.getDistance()));
        holder.setText(R.id.rstList_tv_deliveryTime, buildDeliveryText(shopItem));

        holder.setGone(R.id.shopLstItem_iv_ad_label, shopItem.is_adv_shop == 1);
        holder.setGone(R.id.we_listItem_fruitsMedal, shopItem.is_easi_delivery);
        holder.setGone(R.id.iv_logo_business, !shopItem.is_business);

        // Both score views are enabled only for a positive score. A score of zero or below
        // disables them and shows the recommend-tag string instead of a number.
        if (shopItem.review_score > 0) {
            holder.getView(R.id.tv_score).setEnabled(true);
            holder.getView(R.id.rstList_tv_score).setEnabled(true);
            holder.setText(R.id.rstList_tv_score, shopItem.getReviewScore());
        } else {
            holder.getView(R.id.tv_score).setEnabled(false);
            holder.getView(R.id.rstList_tv_score).setEnabled(false);
            holder.setText(R.id.rstList_tv_score, R.string.we_common_shop_recommend_tag);
        }

        ImageView shopTag = holder.getView(R.id.rstList_iv_pop);
        if (TextUtils.isEmpty(shopItem.iconTagUrl)) {
            shopTag.setVisibility(View.GONE);
        } else {
            shopTag.setVisibility(View.VISIBLE);
            ImageLoader.loadImageToWithListener(shopTag.getContext(), shopItem.iconTagUrl, shopTag,
                    null);
        }

        ImageView ivIcon = holder.getView(R.id.shopLstItem_iv_bg);
        ImageView ivLogo = holder.getView(R.id.shopLstItem_iv_logo);
        TextView coverTag = holder.getView(R.id.cover_tag);

        // The main image is requested at a resized width of 100, with a placeholder shown until it
        // loads; the logo is loaded into its own view.
        ImageLoader.loadImageWithListener(ivIcon.getContext(),
                ImageLoader.getResizedImageUrl(shopItem.image, 100),
                R.drawable.we_common_shop_list_icon_noshop_placeholder, ivIcon, null);
        ImageLoader.loadImageTo(ivIcon.getContext(), shopItem.shop_logo_box, ivLogo);
        // The cover tag needs both a non-null cover_tag and non-empty text. Text color and
        // background tint are applied only when the model supplies them.
        if (shopItem.cover_tag != null && !TextUtils.isEmpty(shopItem.cover_tag.text)) {
            coverTag.setVisibility(View.VISIBLE);
            coverTag.setText(shopItem.cover_tag.text);
            if (!TextUtils.isEmpty(shopItem.cover_tag.color)) {
                coverTag.setTextColor(ColorUtils.parseColor(shopItem.cover_tag.color));
            }
            if (!TextUtils.isEmpty(shopItem.cover_tag.bg_color)) {
                coverTag.setBackgroundTintList(
                        ColorStateList.valueOf(ColorUtils.parseColor(shopItem.cover_tag.bg_color)));
            }
        } else {
            // INVISIBLE keeps the tag's space in the layout, unlike GONE.
            coverTag.setVisibility(View.INVISIBLE);
        }
        // The promotion view depends only on cover_tag being non-null, even when its text is
        // empty.
        holder.setGone(R.id.promotion, shopItem.cover_tag != null);
        holder.setGone(R.id.tv_discount, shopItem.getOperation().size() > 0);

        holder.setGone(R.id.tv_operation_tag, shopItem.hasOperationTag());
        holder.setGone(R.id.tv_operation_desc, shopItem.hasOperationDesc());
        if (shopItem.hasOperationTag()) {
            TagView tvOperationTag = holder.getView(R.id.tv_operation_tag);
            tvOperationTag.setData(shopItem.operation_tag);
        }
        if (shopItem.hasOperationDesc()) {
            TagView tvOperationDesc = holder.getView(R.id.tv_operation_desc);
            tvOperationDesc.setData(shopItem.operation_desc);
        }

        //tag label list
        holder.setGone(R.id.rv_tags, shopItem.getTagsWithStatus().size() > 0);
        if (shopItem.getTagsWithStatus().size() > 0) {
            ShopLabelView labelView = holder.getView(R.id.ll_tag_container);
            labelView.removeAllViews();
            ImageView ind = holder.getView(R.id.rstList_iv_more);
            // The expand indicator starts hidden but keeps its space. Its later visibility and
            // selected state are left to labelView through bindTrigger.
            ind.setVisibility(View.INVISIBLE);
            // A selected indicator collapses the labels to 1 row, and an unselected one expands
            // them to 3. A fresh listener is set on each bind so it captures this row's labelView.
            ind.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (v.isSelected()) {
                        labelView.setMaxRow(1);
                    } else {
                        labelView.setMaxRow(3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The row limit is reset to 1 before data is set, so every bind starts collapsed
            // whatever the recycled view showed before.
            labelView.setMaxRow(1);
            labelView.setDataV3(shopItem.getTagsWithStatus());
            labelView.bindTrigger(ind);
        }

        //activity list
        RecyclerView rv = holder.getView(R.id.rv_food_activity);
        // Taps inside the horizontal sale list are forwarded to the row's own click handling
        // through itemView.performClick, so they act like taps on the row.
        GestureUtils.setOnItemClickListener(rv, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                holder.itemView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if (shopItem.act_items == null || shopItem.act_items.size() == 0) {
            rv.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.VISIBLE);
            // The adapter, layout manager and click listener are created only the first time this
            // RecyclerView is bound. Later binds reuse the existing adapter and only replace its
            // data.
            if (rv.getAdapter() == null) {
                BaseQuickAdapter<SaleFood, BaseViewHolder> adapter =
                        new HotSaleAdapter(HotSaleAdapter.HotStyle.ShopDetail);
                adapter.setOnItemClickListener(
                        new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view,
                                    int position) {
                                try {
                                    // The item is read from the adapter's current data when the
                                    // click happens, so it follows data swapped in by later binds.
                                    // An out-of-range position is logged and ignored.
                                    SaleFood bean = (SaleFood) adapter.getData().get(position);
                                    DeepLinkRouter.openUrl(context, bean.jump_url);
                                } catch (IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,
                        false));
                // The guard keeps repeated setup from stacking more than one spacing decoration on
                // the same RecyclerView.
                if (rv.getItemDecorationCount() == 0) {
                    rv.addItemDecoration(new CateFilterDecoration(context, 8));
                }
                rv.setAdapter(adapter);
                adapter.setNewData(shopItem.act_items);
            } else {
                ((HotSaleAdapter) rv.getAdapter()).setNewData(shopItem.act_items);
            }
        }
    }

    /**
     * Binds the English layout. It shares the name, ad, business, score, label and sale-list
     * handling with bindShopDetail, but shows the tags through ShopListEnFormatView with a score
     * prefix. It also uses a square placeholder and requests the image at width 300. Only name is
     * trimmed here, so name must be non-null.
     */
    public void bindShopDetailEn(BaseViewHolder holder, ShopV2 shopItem) {
        // The tag image view is shown when either an icon URL or operation-tag text exists, though
        // the operation text itself goes into iv_emojy_tag.
        boolean hasTag = !TextUtils.isEmpty(shopItem.iconTagUrl)
                || (shopItem.operation_tag != null && !TextUtils.isEmpty(
                shopItem.operation_tag.text));
        holder.setGone(R.id.iv_wejoy_tag, hasTag);
        holder.setGone(R.id.tv_cover_tag, shopItem.hasCoverTag());
        if (shopItem.hasCoverTag()) {
            TagView tvCoverTag = holder.getView(R.id.tv_cover_tag);
            tvCoverTag.setData(shopItem.cover_tag);
        }
        // The operation tag's text and color are applied only when its text is non-empty.
        // Otherwise the view is set gone.
        if (shopItem.operation_tag != null && !TextUtils.isEmpty(shopItem.operation_tag.text)) {
            holder.setGone(R.id.iv_emojy_tag, true);
            holder.setText(R.id.iv_emojy_tag, shopItem.operation_tag.text);
            if (!TextUtils.isEmpty(shopItem.operation_tag.color)) {
                holder.setTextColor(R.id.iv_emojy_tag,
                        ColorUtils.parseColor(shopItem.operation_tag.color));
            }
        } else {
            holder.setGone(R.id.iv_emojy_tag, false);
        }

        ImageView shopTag = holder.getView(R.id.rstList_iv_pop);
        if (TextUtils.isEmpty(shopItem.iconTagUrl)) {
            shopTag.setVisibility(View.GONE);
        } else {
            shopTag.setVisibility(View.VISIBLE);
            ImageLoader.loadImageToWithListener(shopTag.getContext(), shopItem.iconTagUrl, shopTag,
                    null);
        }
        ImageView ivIcon = holder.getView(R.id.shopLstItem_iv_bg);
        ImageLoader.loadImageWithListener(ivIcon.getContext(),
                ImageLoader.getResizedImageUrl(shopItem.image, 300),
                R.drawable.we_common_shop_list_icon_noshop_square_placeholder, ivIcon, null);

        TextView tvOperationDesc = holder.getView(R.id.tv_operation_desc);
        if (shopItem.hasOperationDesc()) {
            tvOperationDesc.setVisibility(View.VISIBLE);
            tvOperationDesc.setText(shopItem.operation_desc.text);
            if (!TextUtils.isEmpty(shopItem.operation_desc.color)) {
                tvOperationDesc.setTextColor(ColorUtils.parseColor(shopItem.operation_desc.color));
            }
            // With a bg_color, the tag_label drawable is set and tinted with that color. Without
            // one, the default shop_tag_label_bg is set. The background is reset on every bind, so
            // a recycled view drops the previous shop's drawable.
            if (!TextUtils.isEmpty(shopItem.operation_desc.bg_color)) {
                tvOperationDesc.setBackground(context.getDrawable(R.drawable.tag_label));
                tvOperationDesc.setBackgroundTintList(
                        ColorStateList.valueOf(ColorUtils.parseColor(shopItem.operation_desc.bg_color)));
            } else {
                tvOperationDesc.setBackground(context.getDrawable(R.drawable.shop_tag_label_bg));
            }
        } else {
            // INVISIBLE keeps the description's space so the row height stays the same.
            tvOperationDesc.setVisibility(View.INVISIBLE);
        }
        //bind
        holder.setText(R.id.rstList_tv_name, shopItem.name.trim());
        holder.setGone(R.id.shopLstItem_iv_ad_label, shopItem.is_adv_shop == 1);
        holder.setGone(R.id.iv_logo_business, !shopItem.is_business);

        // The tag row receives the model's tags with the score entry first, as built by
        // buildEnFormatTags.
        ShopListEnFormatView flowLayout = holder.getView(R.id.tv_tags);
        flowLayout.setData(buildEnFormatTags(shopItem));

        if (shopItem.review_score > 0) {
            holder.getView(R.id.tv_score).setEnabled(true);
            holder.getView(R.id.rstList_tv_score).setEnabled(true);
            holder.setText(R.id.rstList_tv_score, shopItem.getReviewScore());
        } else {
            holder.getView(R.id.tv_score).setEnabled(false);
            holder.getView(R.id.rstList_tv_score).setEnabled(false);
            holder.setText(R.id.rstList_tv_score, R.string.we_common_shop_recommend_tag);
        }

        //tag label list
        holder.setGone(R.id.rv_tags, shopItem.getTagsWithStatus().size() > 0);
        if (shopItem.getTagsWithStatus().size() > 0) {
            ShopLabelView labelView = holder.getView(R.id.ll_tag_container);
            labelView.removeAllViews();
            ImageView ind = holder.getView(R.id.rstList_iv_more);
            ind.setVisibility(View.INVISIBLE);
            ind.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (v.isSelected()) {
                        labelView.setMaxRow(1);
                    } else {
                        labelView.setMaxRow(3);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            labelView.setMaxRow(1);
            labelView.setDataV3En(shopItem.getTagsWithStatus());
            labelView.bindTrigger(ind);
        }

        //activity list
        RecyclerView rv = holder.getView(R.id.rv_food_activity);
        GestureUtils.setOnItemClickListener(rv, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                holder.itemView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if (shopItem.act_items == null || shopItem.act_items.size() == 0) {
            rv.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.VISIBLE);
            if (rv.getAdapter() == null) {
                BaseQuickAdapter<SaleFood, BaseViewHolder> adapter =
                        new HotSaleAdapter(HotSaleAdapter.HotStyle.ShopDetailEn);
                adapter.setOnItemClickListener(
                        new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view,
                                    int position) {
                                try {
                                    SaleFood bean = (SaleFood) adapter.getData().get(position);
                                    DeepLinkRouter.openUrl(context, bean.jump_url);
                                } catch (IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,
                        false));
                if (rv.getItemDecorationCount() == 0) {
                    rv.addItemDecoration(new CateFilterDecoration(context, 8));
                }
                rv.setAdapter(adapter);
                adapter.setNewData(shopItem.act_items);
            } else {
                ((HotSaleAdapter) rv.getAdapter()).setNewData(shopItem.act_items);
            }
        }
    }

    /**
     * Draws its drawable centered on the vertical midpoint of the surrounding text, instead of
     * aligning it to the baseline.
     */
    public static class CenteredImageSpan extends ImageSpan {

        public CenteredImageSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                int top, int y, int bottom, @NonNull Paint paint) {
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Finds the midpoint between the text's ascent and descent around baseline y, then
            // subtracts half the drawable height. For example, y=100, ascent=-40, descent=10 and a
            // drawable bottom of 30 give (110+60)/2 - 15 = 70.
            int transY = ((y + fm.descent + y + fm.ascent) / 2
                    - drawable.getBounds().bottom / 2); // 计算y方向的位移

            // save and restore wrap the translation so it does not shift text drawn after the
            // span.
            canvas.save();
            // The canvas is moved by half of transY; with the numbers above that is 35.
            canvas.translate(x, transY / 2);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
