package com.ralleria.customer.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.utils.ColorUtils;

/**
 * A text label for shop tags, drawn with a shaped background and a bordered foreground. `setData`
 * shows the tag text and tints the text, background and border from the tag's color strings.
 */
public class TagView extends androidx.appcompat.widget.AppCompatTextView {
    public TagView(Context context) {
        super(context);
        setup();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public TagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        setBackgroundResource(R.drawable.shape_shop_tag_bg);
        setForeground(getResources().getDrawable(R.drawable.selector_shop_tag_border));
        setIncludeFontPadding(false);
    }

    public void setData(ShopV2.TagsBean data) {
        // A null tag hides the view. A later non-null tag makes it visible again.
        if(data == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setText(data.text);

        // An empty color field leaves the previous text color or tint in place, so a reused view
        // can keep colors from an earlier tag.
        if (!TextUtils.isEmpty(data.color)) {
            setTextColor(ColorUtils.parseColor(data.color));
        }

        if (!TextUtils.isEmpty(data.bg_color)) {
            setBackgroundTintList(ColorStateList.valueOf(ColorUtils.parseColor(data.bg_color)));
        }

        if (!TextUtils.isEmpty(data.border_color)) {
            setForegroundTintList(ColorStateList.valueOf(ColorUtils.parseColor(data.border_color)));
        }
    }
}
