/*
 * A flow of shop tags built in several styles. There are colored status labels chosen by an
 * integer code, plain grey text tags and tags built from ShopV2.TagsBean objects. The constructor
 * prepares four shared LayoutParams objects, fills the code-to-style map and calls setMaxRow(1).
 * Each setData variant clears the children and then adds one view per input item with a matching
 * builder. The builders differ in view class, padding, text size and which shared LayoutParams
 * they use.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.DimenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺标签视图
 */
public class ShopLabelView extends FlowLayout {

    private Context context;
    /**
     * Maps each label code to its text and color resources. It is filled once in initStyles.
     */
    private Map<Integer, LabelStyle> styleMap = new HashMap<>();
    private LinearLayout.LayoutParams textParams, tagParams, tagGapParams, tagBottomParams;

    public ShopLabelView(Context context) {
        this(context, null);
    }

    public ShopLabelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        int gapDp = 4;
        int gap = DimenUtils.dpToPx(context, gapDp);

        textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagGapParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagBottomParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // This margin is in raw pixels (10 right, 5 bottom), while the other margins are based on
        // the dpToPx(4) gap.
        textParams.setMargins(0, 0, 10, 5);
        tagParams.setMargins(0, gap, gap, 0);
        // Twice the gap is used as the right and bottom margin for gap tags, and as the
        // bottom-only margin for the no-gap variant.
        int godDouble = 2 * gap;
        tagGapParams.setMargins(0,0, godDouble, godDouble);
        tagBottomParams.setMargins(0,0,0, godDouble);

        initStyles();
        setMaxRow(1);
    }

    private void initStyles() {
        // Codes 0 to 6 are the only keys. A code without an entry makes styleMap.get return null,
        // and createStyledLabel then fails on it.
        styleMap.put(0, new LabelStyle(R.string.shop_label_open, R.color.color_label_open));
        styleMap.put(1, new LabelStyle(R.string.shop_label_closed, R.color.color_label_closed));
        styleMap.put(2, new LabelStyle(R.string.shop_label_popular, R.color.color_label_popular));
        styleMap.put(3, new LabelStyle(R.string.shop_label_recommend, R.color.color_label_recommend));
        styleMap.put(4, new LabelStyle(R.string.shop_label_exclusive, R.color.color_label_exclusive));
        styleMap.put(5, new LabelStyle(R.string.shop_label_new, R.color.color_label_new));
        styleMap.put(6, new LabelStyle(R.string.shop_label_discount, R.color.color_label_discount));
    }

    public void setData(List<Integer> labels) {
        removeAllViews();
        // At most getMaxTabelSize() labels (30) are added. Anything beyond that is dropped.
        for (int i = 0; i < labels.size() && i < getMaxTabelSize(); i++) {
            addView(createStyledLabel(styleMap.get(labels.get(i))));
        }
    }

    public void setData(int... labels) {
        removeAllViews();
        // This is the same as the List form but takes the codes as varargs and uses the same
        // 30-label limit.
        for (int i = 0; i < labels.length && i < getMaxTabelSize(); i++) {
            addView(createStyledLabel(styleMap.get(labels[i])));
        }
    }

    /**
     * Grey 12dip tags that use tagGapParams, so each tag gets double-gap right and bottom margins.
     */
    public void setDataSize12(List<CharSequence> labels) {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            addView(createSize12Label(labels.get(i)));
        }
    }

    /**
     * This matches setDataSize12 but uses tagBottomParams, which leaves no right margin between
     * tags.
     */
    public void setDataSize12NoGap(List<CharSequence> labels) {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            addView(createSize12NoGapLabel(labels.get(i)));
        }
    }

    /**
     * The background of each tag is colored from its bean, as done in createTagV2Label.
     */
    public void setDataV2(List<ShopV2.TagsBean> tagsBeans){
        removeAllViews();
        for (int i = 0; i < tagsBeans.size(); i++) {
            addView(createTagV2Label(tagsBeans.get(i)));
        }
    }

    public void setDataV3(List<ShopV2.TagsBean> tagsBeans){
        removeAllViews();
        for (int i = 0; i < tagsBeans.size(); i++) {
            addView(createTagV3Label(tagsBeans.get(i)));
        }
    }

    /**
     * This matches setDataV3 but builds larger bold tags through createTagV3EnLabel.
     */
    public void setDataV3En(List<ShopV2.TagsBean> tagsBeans){
        removeAllViews();
        for (int i = 0; i < tagsBeans.size(); i++) {
            addView(createTagV3EnLabel(tagsBeans.get(i)));
        }
    }

    /**
     * This returns a standalone open-style label (the same as code 0) without adding it to this
     * view.
     */
    public TextView getDefLabelView(){
        return createStyledLabel(new LabelStyle(R.string.shop_label_open, R.color.color_label_open));
    }

    private TextView createStyledLabel(@NonNull LabelStyle labelStyle) {
        int resId = labelStyle.textRes;
        int colorRes = labelStyle.colorRes;
        int padding = 3;
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        // Padding here is in raw pixels: 10 on each side and 3 above and below.
        textView.setPadding(10, padding, 10, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        textView.setText(resId);
        // The resource color is resolved with a null theme.
        textView.setBackgroundColor(getResources().getColor(colorRes, null));
        textView.setLayoutParams(textParams);
        return textView;
    }

    private TextView createSize12Label(@NonNull CharSequence text) {
        TextView textView = new TagView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        textView.setTextColor(getResources().getColor(R.color.grey_a65));
        textView.setLayoutParams(tagGapParams);
        return textView;
    }

    private TextView createSize12NoGapLabel(@NonNull CharSequence text) {
        TextView textView = new TagView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        textView.setTextColor(getResources().getColor(R.color.grey_a65));
        textView.setLayoutParams(tagBottomParams);
        return textView;
    }


    /**
     * 根据 text 和 color 生成 Tag 标签
     */
    private TextView createTagV2Label(@NonNull ShopV2.TagsBean tag) {
        String tagText = tag.text;
        String tagColor = tag.color;
        TextView textView = new TextView(context);
        // The same parsed color is used for the text and for the background tint.
        textView.setTextColor(ColorUtils.parseColor(tagColor));
        textView.setPadding(10,0,10, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        textView.setIncludeFontPadding(false);
        textView.setText(tagText);
        // The drawable is mutated and then tinted directly after it is fetched.
        Drawable background = getResources().getDrawable(R.drawable.png_shop_label_bg, null).mutate();
        background.setTint(ColorUtils.parseColor(tagColor));
        textView.setBackground(background);
        textView.setLayoutParams(textParams);
        return textView;
    }

    /**
     * 生成 Tag 标签(版本3)
     */
    private TextView createTagV3Label(@NonNull ShopV2.TagsBean tag) {
        // The padding is set before the tag data is applied, and the 11dip text size is set after
        // it.
        TextView textView = new TagView(context);
        textView.setPadding(DimenUtils.dpToPx(context, 4), DimenUtils.dpToPx(context, 2), DimenUtils.dpToPx(context, 4), DimenUtils.dpToPx(context, 2));
        ((TagView)textView).setData(tag);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        textView.setLayoutParams(tagParams);
        return textView;
    }

    /**
     * 生成英文 Tag 标签(版本3, 粗体)
     */
    private TextView createTagV3EnLabel(@NonNull ShopV2.TagsBean tag) {
        TextView textView = new TagView(context);
        textView.setPadding(DimenUtils.dpToPx(context, 4), DimenUtils.dpToPx(context, 4), DimenUtils.dpToPx(context, 4), DimenUtils.dpToPx(context, 4));
        ((TagView)textView).setData(tag);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        textView.setLayoutParams(tagParams);
        // This differs from createTagV3Label by a bold sans-serif typeface, 13dip text and an even
        // 4dp padding.
        textView.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        return textView;
    }

    /**
     * Holds the string and color resource IDs for one coded label.
     */
    public static class LabelStyle {
        public LabelStyle(int textRes, int colorRes) {
            this.textRes = textRes;
            this.colorRes = colorRes;
        }
        public int textRes;
        public int colorRes;
    }

    /**
     * A fixed limit of 30 that both setData overloads apply. Because the method is public and
     * non-final, a subclass can override it.
     */
    public int getMaxTabelSize() {
        return 30;
    }
}
