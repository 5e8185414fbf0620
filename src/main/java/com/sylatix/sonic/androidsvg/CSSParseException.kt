/*
 * Exception for CSS parse errors, carrying a message and an optional cause.
 */
package com.sylatix.sonic.androidsvg

internal class CSSParseException @JvmOverloads constructor(
    msg: String,
    cause: Exception? = null
) :
    Exception(msg, cause)
