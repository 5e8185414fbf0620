/*
 * Width fractions used when width over height is 0.8 or less.
 */
package com.sylatix.sonic.layout

class TallProportions : Proportions {
    override val topOffset = -0.278f

    override val leftOffset = -0.027f

    override val sizeRatio = 2.75f

    override val scale = 0.15f
}
