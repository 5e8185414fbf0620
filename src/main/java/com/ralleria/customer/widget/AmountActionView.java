/*
 * Keeps an image view square by measuring both sides with the spec of the smaller side.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class AmountActionView extends AppCompatImageView {
    public AmountActionView(Context context) {
        super(context);
    }

    public AmountActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AmountActionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int measureWidth = View.MeasureSpec.getSize(widthMeasureSpec);

        Log.d("AmountActionView","onMeasure: "+measureWidth+" : "+measureHeight);

        // The spec is reused whole, mode included: a 200 by 120 spec measures with the height spec
        // on both axes, giving at most 120 by 120. Equal sizes take the width spec.
        if(measureWidth > measureHeight){
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }else {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
