/*
 * A Material card view that clips its own drawing to the outline of its shape. The init block
 * builds the shape model once from the card's style attributes. Each size change rebuilds the clip
 * path for the new width and height, and onDraw applies whatever path the last size change
 * produced before the card draws.
 */
package com.ralleria.customer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapeAppearancePathProvider
import com.google.android.material.R

class MaskedCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.materialCardViewStyle
) : MaterialCardView(context, attrs, defStyle) {

    @SuppressLint("RestrictedApi")
    private val pathProvider: ShapeAppearancePathProvider = ShapeAppearancePathProvider()
    private val clipPath: Path = Path()
    private val shapeModel: ShapeAppearanceModel
    private val bounds: RectF

    // Clips all drawing to the card's shape outline
    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }

    @SuppressLint("RestrictedApi")
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        bounds.right = w.toFloat()
        bounds.bottom = h.toFloat()
        // Bounds start at the origin, so the path spans 0 to w and 0 to h; 1.0f applies the
        // shape's corners at full size.
        pathProvider.calculatePath(shapeModel, 1.0f, bounds, clipPath)
        super.onSizeChanged(w, h, oldw, oldh)
    }

    init {
        shapeModel = ShapeAppearanceModel.builder(
            context,
            attrs,
            defStyle,
            R.style.Widget_MaterialComponents_CardView
        ).build()


        // Left and top stay zero; onSizeChanged only ever fills in right and bottom.
        bounds = RectF(0f, 0f, 0f, 0f)
    }
}
