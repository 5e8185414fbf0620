/*
 * Callback for a long press on an image view.
 */
package com.wanglu.photoviewerlibrary

import android.view.View

interface OnImageLongClickListener {
    fun onLongClick(view: View)
}
