/*
 * Finds a view in the map whose EasyPullLayout params carry the given type.
 */
package com.ralleria.toshop.widget.pulllayout

import android.view.View

internal fun HashMap<View, EasyPullLayout.ChildConfig>.getByType(type: Int?): View? {
    for (entry in this) {
        val view = entry.key
        // Every key is cast to EasyPullLayout.LayoutParams; if several views match, the map's
        // iteration order picks the one returned.
        val layoutParams = view.layoutParams as EasyPullLayout.LayoutParams
        if (type != null && layoutParams.type == type) return view
    }
    return null
}
