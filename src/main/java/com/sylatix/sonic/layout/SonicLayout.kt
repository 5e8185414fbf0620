/*
 * Picks a Proportions set from the aspect ratio and turns its fractions of width into pixel
 * values: a scaled width, a drawing rectangle, and a rectangle running from a computed top to the
 * bottom, which may be absent.
 */
package com.sylatix.sonic.layout

import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.roundToInt

internal class SonicLayout(private val width: Float, private val height: Float) {
    private val proportions: Proportions =
        when {
            // For example, 400x600 (0.67) is tall, 600x600 (1.0) is square and 800x400 (2.0) is
            // wide.
            width.div(height) <= 0.8 -> TallProportions()
            width.div(height) < 1.4 -> SquareProportions()
            else -> WideProportions()
        }

    /**
     * For a tall layout at width 400: -0.278*400 + 1100/2 = 438.8, which rounds to 439.
     */
    private fun computeTop(): Int = (proportions.topOffset * width + computeHalfSize()).roundToInt()

    private fun computeSize(): Float = proportions.sizeRatio * width

    fun computeHalfSize(): Float = computeSize() / 2

    val scaledWidth: Float
        get() = proportions.scale * width

    val rect: Rect?
        get() {
            // Only non-wide layouts whose top lies above the bottom edge get a rectangle.
            return if (proportions !is WideProportions && computeTop() < height) {
                Rect(
                    0,
                    computeTop(),
                    width.roundToInt(),
                    height.roundToInt(),
                )
            } else {
                null
            }
        }

    val rectF: RectF
        get() {
            // Right and bottom both equal computeSize(); for a square layout at width 500, this
            // gives (-38.5, -49, 1050, 1050).
            return RectF(
                proportions.leftOffset * width,
                proportions.topOffset * width,
                computeSize(),
                computeSize(),
            )
        }
}
