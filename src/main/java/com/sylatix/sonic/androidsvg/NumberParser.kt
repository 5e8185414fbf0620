package com.sylatix.sonic.androidsvg

/**
 * Parses a float from s between start (inclusive) and end (exclusive) and returns NaN when no
 * valid number is found. After the call, position is the index of the first character not
 * consumed.
 */
internal class NumberParser {
    var position = 0
        private set

    /* ktlint-disable parameter-list-wrapping */
    fun parseFloat(
        s: String?,
        start: Int,
        end: Int,
    ): Float {
        position = start
        // An empty range returns NaN without reading s. A null s is only dereferenced when the
        // range is non-empty.
        if (position >= end) return Float.NaN // Empty string

        var `val` = s!![position]

        // Major sign
        val sign: Boolean
        sign = `val` == '-'
        if (`val` == '+' || `val` == '-') {
            position++
        }

        val numberStartIndex = position
        var mantissa: Long = 0
        var nDigits = 0 // Number of digit characters processed for the mantissa (incuding zeros)
        var decimalExponent = 0 // 10^(decimal exponent) divides or multiplies the mantissa to give the desired result
        var nPrefixZeros = 0 // Number of "zero" characters before the digits or decimal point
        var seenDecimal = false // If true, a decimal point has been seen.
        var decimalIndex = 0 // The index of the decimal point, relative to the start of the digits

        // Process the digits and the decimal point
        l0@ while (position < end) {
            `val` = s[position]
            when (`val`) {
                '0' -> if (nDigits == 0) {
                    // Leading zeros only move the digit start and never enter the mantissa.
                    nPrefixZeros++
                } else {
                    // These occur after other digits, just like any other number, but we don't need to save the digit char.
                    decimalExponent++
                }
                in '1'..'9' -> {
                    // Zeros seen after the first significant digit wait in decimalExponent and are
                    // multiplied in only when a later nonzero digit arrives. For "105": mantissa
                    // 1, one pending zero, then 1 becomes 10 and then 105, and nDigits becomes 3.
                    // Trailing zeros stay pending, so "1200" gives mantissa 12 with
                    // decimalExponent 2.
                    val futureDecimalExponent = nDigits + decimalExponent
                    // First multiply the current mantissa to account for skipped zeros.
                    while (decimalExponent > 0) {
                        if (mantissa > Long.MAX_VALUE / 10) {
                            // Overflow!!
                            return Float.NaN
                        }
                        mantissa *= 10
                        decimalExponent--
                    }
                    if (mantissa > Long.MAX_VALUE / 10) return Float.NaN // Clear overflow

                    // And now add the digit
                    mantissa *= 10
                    mantissa += `val` - '0'
                    nDigits = futureDecimalExponent + 1

                    // A negative mantissa here means the addition wrapped past Long.MAX_VALUE.
                    if (mantissa < 0) return Float.NaN // Overflow
                }
                '.' ->
                    if (!seenDecimal) {
                        // The decimal index is counted from numberStartIndex, which is after any
                        // sign.
                        decimalIndex = position - numberStartIndex
                        seenDecimal = true
                    } else {
                        // Two decimal points
                        break@l0
                    }
                else ->
                    // This does not belong to our number token anymore
                    break@l0
            }
            position++
        } // Loop over digits

        if (seenDecimal && position == decimalIndex + 1) {
            // No digits past the decimal point?
            return Float.NaN
        }

        // When only zeros were seen, this counts them as one digit so exp stays meaningful. The
        // mantissa stays 0.
        if (nDigits == 0) {
            // If nPrefixZeros > 0, we simply have a number of zeros
            if (nPrefixZeros == 0) return Float.NaN // There were no valid digits, zeros or decimal point
            else
                // Fake a single "0", ignore nDigits.
                nDigits = 1
        }

        // Leading and trailing zeros will be removed for the exponent
        if (seenDecimal) {
            // With a decimal point, trailing zeros are dropped and the scale comes from the
            // point's position. For "12.5": 2 - 0 - 3 = -1, so 125 x 10^-1. For "0.05": 1 - 2 - 1
            // = -2, so 5 x 10^-2.
            decimalExponent = decimalIndex - nPrefixZeros - nDigits
        }

        // Handle the exponent of the literal.
        if (position < end &&
            (
                    `val` == 'E' ||
                            `val` == 'e'
                    )
        ) {
            position++ // Skip the e

            if (position == end) return Float.NaN // Not a valid literal

            `val` = s[position]

            // Only a sign or a digit after the 'e' starts an exponent. A sign with no digits after
            // it returns NaN further down.
            val negativeExponent: Boolean? =
                when (`val`) {
                    '+' -> {
                        position++
                        false
                    }
                    '-' -> {
                        position++
                        true
                    }
                    in '0'..'9' -> false
                    else -> {
                        // No exponent follows: step back so the 'e' is left unconsumed.
                        position--
                        null
                    }
                }

            if (negativeExponent != null) {
                val digitsStart = position
                var parsedExponent = 0
                while (position < end) {
                    `val` = s[position]
                    if (`val` !in '0'..'9') {
                        // Finish parsing exponent
                        break
                    }

                    if (parsedExponent > Long.MAX_VALUE / 10) {
                        // Overflow
                        return Float.NaN
                    }
                    parsedExponent *= 10
                    parsedExponent += `val` - '0'

                    position++
                }

                if (position == digitsStart) return Float.NaN // No digits found in exponent

                parsedExponent = if (negativeExponent) -parsedExponent else parsedExponent

                decimalExponent += parsedExponent
            }
        }

        // Base 10 exponent of the value when written as 0.<digits>
        val exp: Int = nDigits + decimalExponent

        // Values whose exponent lies outside this range are rejected.
        if (exp > 39 || exp < -44) return Float.NaN

        // Mantissas wider than a float's precision are rounded here.
        var result = mantissa.toFloat()

        if (mantissa != 0L) { // i.e. the number is nonzero
            if (decimalExponent > 0) {
                // exp <= 39 and nDigits >= 1 keep decimalExponent at 38 or below, inside the
                // table.
                result *= positivePowers[decimalExponent]
            } else if (decimalExponent < 0) {
                // The table stops at 1e-38, so larger negative exponents are applied in two steps.
                // For example, -45 becomes 1e-20 then 1e-25.
                if (decimalExponent < -38) {
                    result *= 1e-20f
                    decimalExponent += 20
                }
                result *= negativePowers[-decimalExponent]
            }
        }
        // The sign is applied last, so "-0" yields -0.0f.
        return if (sign) -result else result
    }

    companion object {
        /**
         * The index equals the power of ten; both tables cover exponents 0 to 38.
         */
        private val positivePowers =
            floatArrayOf(
                1e0f,
                1e1f,
                1e2f,
                1e3f,
                1e4f,
                1e5f,
                1e6f,
                1e7f,
                1e8f,
                1e9f,
                1e10f,
                1e11f,
                1e12f,
                1e13f,
                1e14f,
                1e15f,
                1e16f,
                1e17f,
                1e18f,
                1e19f,
                1e20f,
                1e21f,
                1e22f,
                1e23f,
                1e24f,
                1e25f,
                1e26f,
                1e27f,
                1e28f,
                1e29f,
                1e30f,
                1e31f,
                1e32f,
                1e33f,
                1e34f,
                1e35f,
                1e36f,
                1e37f,
                1e38f,
            )

        private val negativePowers =
            floatArrayOf(
                1e-0f,
                1e-1f,
                1e-2f,
                1e-3f,
                1e-4f,
                1e-5f,
                1e-6f,
                1e-7f,
                1e-8f,
                1e-9f,
                1e-10f,
                1e-11f,
                1e-12f,
                1e-13f,
                1e-14f,
                1e-15f,
                1e-16f,
                1e-17f,
                1e-18f,
                1e-19f,
                1e-20f,
                1e-21f,
                1e-22f,
                1e-23f,
                1e-24f,
                1e-25f,
                1e-26f,
                1e-27f,
                1e-28f,
                1e-29f,
                1e-30f,
                1e-31f,
                1e-32f,
                1e-33f,
                1e-34f,
                1e-35f,
                1e-36f,
                1e-37f,
                1e-38f,
            )
    }
}
