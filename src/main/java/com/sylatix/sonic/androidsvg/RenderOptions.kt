/*
 * Holds optional render settings (a parsed stylesheet, language, view box and view values) that
 * callers set through chained with-methods, each of which changes this instance and returns it. An
 * instance can be seeded from another, whose values the init block assigns field by field, and the
 * has-methods report which settings are present.
 */
package com.sylatix.sonic.androidsvg

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class RenderOptions @JvmOverloads constructor(other: RenderOptions? = null) {
    var viewId: String? = null
        private set
    var stylesheet: CSSParser.Ruleset? = null
        private set
    var preserveAspectRatio: PreserveAspectRatio? = null
        private set
    var viewPort: SVG.Box? = null
        private set
    var language: String? = null
        private set
    var viewBox: SVG.Box? = null
        private set

    /**
     * Parses the CSS right away with the RenderOptions source and replaces any earlier stylesheet.
     */
    fun withCss(css: String): RenderOptions {
        this.stylesheet = CSSParser(CSSParser.Source.RenderOptions).parse(css)
        return this
    }

    fun hasStylesheet(): Boolean {
        // A stylesheet counts only when ruleCount() is also positive.
        return this.stylesheet != null && stylesheet!!.ruleCount() > 0
    }

    fun hasPreserveAspectRatio(): Boolean {
        return this.preserveAspectRatio != null
    }

    fun hasViewId(): Boolean {
        return this.viewId != null
    }

    fun hasLanguage(): Boolean {
        return this.language != null
    }

    fun hasViewPort(): Boolean {
        return this.viewPort != null
    }

    fun hasViewBox(): Boolean {
        return this.viewBox != null
    }

    /**
     * Passing null clears the language, after which hasLanguage returns false.
     */
    fun withLanguage(language: String?): RenderOptions {
        this.language = language
        return this
    }

    /**
     * Values are stored unchecked; for example, withViewBox(0f, 0f, 100f, 50f) gives a 100 by 50
     * box at the origin.
     */
    fun withViewBox(minX: Float, minY: Float, width: Float, height: Float): RenderOptions {
        viewBox = SVG.Box(minX, minY, width, height)
        return this
    }

    companion object {
        @JvmStatic
        fun create(): RenderOptions {
            return RenderOptions()
        }
    }

    /**
     * Runs after the property initializers above, so copied values overwrite their null defaults;
     * with a null other, every setting stays null.
     */
    init {
        if (other != null) {
            stylesheet = other.stylesheet
            preserveAspectRatio = other.preserveAspectRatio
            viewPort = other.viewPort
            language = other.language
            viewBox = other.viewBox
        }
    }
}
