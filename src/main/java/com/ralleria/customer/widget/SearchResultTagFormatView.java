/*
 * A flow of grey tag views, one for each label in a list. setData and setDataShop rebuild the
 * children from the list, and the two differ only in text size. Every tag gets the same
 * LayoutParams instance made in the constructor.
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
import com.ralleria.customer.utils.DimenUtils;

import java.util.List;

public class SearchResultTagFormatView<T extends CharSequence> extends FlowLayout {

    private Typeface normal;
    private LinearLayout.LayoutParams layoutParams;
    private Context context;

    public SearchResultTagFormatView(Context context) {
        this(context, null);
    }

    public SearchResultTagFormatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultTagFormatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        normal = Typeface.SANS_SERIF;
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A single shared LayoutParams object gives each tag a right margin from dpToPx(8) and a
        // bottom margin from dpToPx(4). Changing it affects all tags.
        layoutParams.setMargins(0, 0, DimenUtils.dpToPx(context, 8), DimenUtils.dpToPx(context, 4));
    }



    /**
     * Tags built here use 11dip text.
     */
    private TextView getLabelView(@NonNull T label) {
        TextView textView = new TagView(context);
        textView.setText(label);
        textView.setTypeface(normal);
        textView.setTextColor(getResources().getColor(R.color.grey_a65));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Tags built here are the same as getLabelView's but use 12dip text.
     */
    private TextView getShopLabelView(@NonNull T label) {
        TextView textView = new TagView(context);
        textView.setText(label);
        textView.setTypeface(normal);
        textView.setTextColor(getResources().getColor(R.color.grey_a65));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    public void setData(List<T> labels) {
        // The old tags are removed before new ones are added, so repeated calls replace the
        // content instead of appending. A null list fails at labels.size().
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            addView(getLabelView(labels.get(i)));
        }
    }

    /**
     * This works like setData but builds 12dip tags through getShopLabelView.
     */
    public void setDataShop(List<T> labels){
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            addView(getShopLabelView(labels.get(i)));
        }
    }


}
