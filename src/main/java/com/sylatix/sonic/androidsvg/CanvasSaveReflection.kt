/*
 * Looks up a Canvas save flag field and the save method taking an int once, when the object is
 * first used, and then calls that method on request. Any failure in the lookup or in the call goes
 * through propagate, which rethrows the original throwable through an unchecked cast, so checked
 * exceptions pass on without wrapping.
 */
package com.sylatix.sonic.androidsvg

import android.graphics.Canvas
import java.lang.reflect.Method

/*
 * Reflective access to Canvas.MATRIX_SAVE_FLAG and Canvas.save(int).
 */
internal object CanvasSaveReflection {
    var matrixSaveFlag: Int = 0
        private set

    private var saveMethod: Method? = null

    init {
        try {
            matrixSaveFlag = Canvas::class.java.getField("MATRIX_SAVE_FLAG")[null] as Int
            saveMethod = Canvas::class.java.getMethod("save", Int::class.javaPrimitiveType)
        } catch (t: Throwable) {
            throw propagate(t)
        }
    }

    fun save(canvas: Canvas?, saveFlags: Int) {
        try {
            saveMethod!!.invoke(canvas, saveFlags)
        } catch (t: Throwable) {
            throw propagate(t)
        }
    }

    private fun propagate(t: Throwable?): RuntimeException {
        when (t) {
            null -> {
                throw NullPointerException("t")
            }
            else -> {
                throw throwUnchecked(t)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Throwable> throwUnchecked(t: Throwable?): T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is and no
        // value is ever returned.
        throw t as T
    }
}
