/*
 * A flow of grey 13dip sans-serif tag views, one for each label in a list. setData removes the
 * current tags and adds one new tag per label in list order. All tags share one LayoutParams
 * object with zero margins.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralleria.customer.R;

import java.util.List;

public class ShopListEnFormatView extends FlowLayout {

    private Typeface typeface;
    private Context context;
    private LinearLayout.LayoutParams labelParams;

    public ShopListEnFormatView(Context context) {
        this(context, null);
    }

    public ShopListEnFormatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopListEnFormatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        typeface = Typeface.SANS_SERIF;
        labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // All margins are zero, so the tags touch unless the tag view adds its own spacing.
        labelParams.setMargins(0, 0, 0, 0);
    }

    private TextView getLabelView(@NonNull CharSequence label) {
        TextView textView = new TagView(context);
        textView.setText(label);
        textView.setTypeface(typeface);
        textView.setTextColor(getResources().getColor(R.color.grey_a65));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        textView.setLayoutParams(labelParams);
        return textView;
    }

    public void setData(List<CharSequence> labels) {
        // Clearing first makes each call replace the previous tags. A null list fails at
        // labels.size().
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            addView(getLabelView(labels.get(i)));
        }
    }
}
