/*
 * A MaterialCardView that clips its drawing to the shape built from the card style attributes.
 * onSizeChanged rebuilds the clip path for the new bounds, and onDraw applies it before the card
 * draws itself, so the shape's corners cut the content as well.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;
import com.ralleria.customer.R;

public class AppearanceCardView extends MaterialCardView {

    private ShapeAppearanceModel shapeAppearanceModel;
    /**
     * The provider, path and bounds are reused on every resize to avoid allocating during layout.
     */
    private ShapeAppearancePathProvider pathProvider = new ShapeAppearancePathProvider();
    private Path clipPath = new Path();
    private RectF bounds = new RectF(0, 0, 0, 0);

    public AppearanceCardView(Context context) {
        this(context, null);
    }

    public AppearanceCardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public AppearanceCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, R.attr.materialCardViewStyle);
        shapeAppearanceModel = ShapeAppearanceModel
                .builder(context, attrs, R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView)
                .build();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first size change the path is empty.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        bounds.right = w;
        bounds.bottom = h;
        // Only right and bottom are updated because the left and top of the bounds stay at 0; a
        // scale of 1.0 maps the shape onto the full view size.
        pathProvider.calculatePath(shapeAppearanceModel, 1.0f, bounds, clipPath);
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
