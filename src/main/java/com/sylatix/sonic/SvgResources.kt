/*
 * Lists the raw resource ids of forty artboard files in numbered order, with their count taken
 * once from the list.
 */
package com.sylatix.sonic

object SvgResources {
    /**
     * Index 0 holds artboard_1, so artboard number n sits at index n - 1.
     */
    val artboardIds: List<Int> = listOf(
        R.raw.artboard_1, R.raw.artboard_2, R.raw.artboard_3, R.raw.artboard_4,
        R.raw.artboard_5, R.raw.artboard_6, R.raw.artboard_7, R.raw.artboard_8,
        R.raw.artboard_9, R.raw.artboard_10, R.raw.artboard_11, R.raw.artboard_12,
        R.raw.artboard_13, R.raw.artboard_14, R.raw.artboard_15, R.raw.artboard_16,
        R.raw.artboard_17, R.raw.artboard_18, R.raw.artboard_19, R.raw.artboard_20,
        R.raw.artboard_21, R.raw.artboard_22, R.raw.artboard_23, R.raw.artboard_24,
        R.raw.artboard_25, R.raw.artboard_26, R.raw.artboard_27, R.raw.artboard_28,
        R.raw.artboard_29, R.raw.artboard_30, R.raw.artboard_31, R.raw.artboard_32,
        R.raw.artboard_33, R.raw.artboard_34, R.raw.artboard_35, R.raw.artboard_36,
        R.raw.artboard_37, R.raw.artboard_38, R.raw.artboard_39, R.raw.artboard_40
    )
    /**
     * Taken from the list size, so the count stays in step with the ids; valid indices run from 0
     * to artboardCount - 1.
     */
    val artboardCount: Int = artboardIds.size
}
