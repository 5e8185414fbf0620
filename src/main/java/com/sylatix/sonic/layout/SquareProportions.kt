/*
 * Width fractions used when width over height is between 0.8 and 1.4.
 */
package com.sylatix.sonic.layout

class SquareProportions : Proportions {
    override val topOffset = -0.098f

    override val leftOffset = -0.077f

    override val sizeRatio = 2.1f

    override val scale = 0.15f
}
