/*
 * Width fractions for ratios from 1.4 up; SonicLayout's rect is null.
 */
package com.sylatix.sonic.layout

class WideProportions : Proportions {
    override val topOffset = -0.115f

    override val leftOffset = 0.093f

    override val sizeRatio = 1.46f

    override val scale = 0.35f
}
