/*
 * SAX exception for SVG parse errors, with a message and an optional cause.
 */
package com.sylatix.sonic.androidsvg

import org.xml.sax.SAXException

internal class SVGParseException @JvmOverloads constructor(
    msg: String,
    cause: Exception? = null
) :
    SAXException(msg, cause)
