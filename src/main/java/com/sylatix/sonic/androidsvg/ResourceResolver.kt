/*
 * Declares the hooks a subclass must supply to map and check URLs and to load typefaces and
 * bitmaps from them.
 */
package com.sylatix.sonic.androidsvg

import android.graphics.Bitmap
import android.graphics.Typeface

abstract class ResourceResolver {
    @Suppress("UNUSED")
    abstract fun resolveUrl(url: String): String?

    @Suppress("UNUSED")
    abstract fun canResolve(url: String?): Boolean

    @Suppress("UNUSED")
    abstract fun loadTypeface(
        url: String?,
        weight: Int,
        style: String,
    ): Typeface?

    @Suppress("UNUSED")
    abstract fun loadBitmap(url: String?): Bitmap?
}
