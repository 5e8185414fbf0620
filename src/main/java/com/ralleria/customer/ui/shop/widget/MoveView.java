/*
 * A plain view that an animator can move by passing PointF positions to setMPointF.
 */
package com.ralleria.customer.ui.shop.widget;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

public class MoveView extends View {
    public MoveView(Context context) {
        super(context);
    }

    public void setMPointF(PointF mPointF) {
        this.setX(mPointF.x);
        this.setY(mPointF.y);
    }
}
