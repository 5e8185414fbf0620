package com.sylatix.sonic.layout

/**
 * Every value is a fraction of the available width, so a layout scales with width alone.
 */
interface Proportions {
    /**
     * Sonic's relative scale, multiplied by the available width.
     */
    val scale: Float

    /**
     * Left offset, relative to the available width.
     */
    val leftOffset: Float

    /**
     * Top offset, relative to the available width.
     */
    val topOffset: Float

    /**
     * Ratio used to get the size of Sonic from the available width.
     */
    val sizeRatio: Float
}
