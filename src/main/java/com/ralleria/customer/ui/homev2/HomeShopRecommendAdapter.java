/*
 * Binds ShopV2 items into item_shop_recommend rows. Each row gets the shop name, a thumbnail
 * resized through ImageLoader with a placeholder, and two description lines. The first line
 * depends on the app language. When the shop has a positive review score, that line is a
 * SpannableString whose leading character is replaced by a star image and whose score is tinted.
 * The second line joins the delivery entries in Chinese mode and is empty in English.
 */
package com.ralleria.customer.ui.homev2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.ToastHelper;

import java.util.List;

public class HomeShopRecommendAdapter extends BaseQuickAdapter<ShopV2, BaseViewHolder> {

    /**
     * Icon width from DimenUtils.dpToPx for 13 dp, computed once in the constructor and used to
     * size the star drawable.
     */
    private float dp13;

    public HomeShopRecommendAdapter(Context context, @NonNull List<ShopV2> data) {
        super(R.layout.item_shop_recommend, data);
        dp13 = DimenUtils.dpToPx(context, 13.0F);
    }

    private CharSequence getCnDes1(ShopV2 v) {
        // English mode uses getEnScoreLine and otherwise getCnScoreLine. The two differ in which
        // recommend-tag text they append after the score.
        if (App.getInstance().isEnglish()) {
            return getEnScoreLine(v);
        }
        return getCnScoreLine(v);
    }

    private CharSequence getCnDes2(ShopV2 shop) {
        if (App.getInstance().isEnglish()) {
            return "";
        }
        // Delivery entries are joined with two spaces, so [a, b] gives "a  b".
        return TextUtils.join("  ", shop.getDelivery());
    }

    private CharSequence getCnScoreLine(ShopV2 shop) {
        // Only a positive review_score adds the star and the tinted score. Otherwise the plain tag
        // text is returned.
        boolean isScore = shop.review_score > 0;
        String score = "";
        int size = shop.getEnFormatTags().size();
        if (isScore) {
            score = shop.getReviewScore();
        }

        String recommendTags = "";
        if (isScore) {
            recommendTags = score + "  " + shop.getRecommendFormatTags();
        } else {
            recommendTags = shop.getRecommendFormatTags();
        }
        SpannableString ss;
        if (isScore) {
            // 首字符“#”由图标替换
            String content = "#" + recommendTags;
            ss = new SpannableString(content);
            Drawable drawable =
                    mContext.getDrawable(isScore ? R.drawable.ic_shop_review_star : R.drawable.ic_shop_review_star_dis);
            // The drawable is scaled to dp13 wide and keeps its aspect ratio. An intrinsic size of
            // 40x60 with dp13 of 39 gives a ratio of 0.975 and bounds of 39x58.
            float ratio = dp13 / drawable.getIntrinsicWidth();
            drawable.setBounds(
                    0, 0, (int) dp13, (int) (drawable.getIntrinsicHeight() * ratio));
            ShopItemBinder.CenteredImageSpan span = new ShopItemBinder.CenteredImageSpan(drawable);
            ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The tint covers only the score characters. For score "4.8", the content is "#4.8
            // tags", the image span covers index 0, and the color span covers indices 1 to 4.
            ss.setSpan(
                    new ForegroundColorSpan(
                            ColorUtils.parseColor(isScore ? "#BC9300" : "#A61C1C1E")),
                    1,
                    score.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
        return recommendTags;
    }

    private CharSequence getEnScoreLine(ShopV2 shop) {
        boolean isScore = shop.review_score > 0;

        String score = "";
        int size = shop.getEnFormatTags().size();
        if (isScore) {
            score = shop.getReviewScore();
        }

        String recommendTags = "";
        if (isScore) {
            recommendTags = score + "  " + shop.getEnRecommendFormatTags();
        } else {
            recommendTags = shop.getEnRecommendFormatTags();
        }
        SpannableString ss;
        // getEnScoreLine is called only from getCnDes1 in English mode, so here the span is built
        // exactly when the score is positive.
        if (isScore || !App.getInstance().isEnglish()) {
            // 首字符“#”由图标替换
            String content = "#" + recommendTags;
            ss = new SpannableString(content);
            Drawable drawable =
                    mContext.getDrawable(isScore ? R.drawable.ic_shop_review_star : R.drawable.ic_shop_review_star_dis);
            float ratio = dp13 / drawable.getIntrinsicWidth();
            drawable.setBounds(
                    0, 0, (int) dp13, (int) (drawable.getIntrinsicHeight() * ratio));
            ShopItemBinder.CenteredImageSpan span = new ShopItemBinder.CenteredImageSpan(drawable);
            ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(
                    new ForegroundColorSpan(
                            ColorUtils.parseColor(isScore ? "#BC9300" : "#A61C1C1E")),
                    1,
                    score.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            return recommendTags;
        }

        return ss;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopV2 shop) {
        holder.setText(R.id.item_shop_recommend_title, shop.name);
        ImageView img = holder.getView(R.id.item_shop_recommend_image);
        ImageLoader.loadImageWithListener(
                mContext,
                ImageLoader.getResizedImageUrl(shop.image, 300),
                R.drawable.placeholder_375x280,
                img,
                null);
        // Both description lines are recomputed on every bind, so the current language setting is
        // read each time a row is bound.
        holder.setText(R.id.item_shop_recommend_des_1, getCnDes1(shop));
        holder.setText(R.id.item_shop_recommend_des_2, getCnDes2(shop));
    }
}
