/*
 * Parses hex or decimal integers from a slice of a string and returns the value together with the
 * index just past the last digit read. Both parsers stop at the first character that is not a
 * digit. They return null for an empty range, for no digits and for a value out of range, and the
 * caller continues from endIndex.
 */
package com.sylatix.sonic.androidsvg

/**
 * Utility class to allow number parsing methods to return both the parsed number, and the
 * position in the String where we finished parsing.
 */
internal class ParsedNumber(private val value: Long,// position in same string of next item
    val endIndex: Int
) {
    val intValue: Int
        get() {
            // Hex values above Int.MAX_VALUE wrap to negative here; for example 0xFFFFFFFF gives
            // -1.
            return value.toInt()
        }

    companion object {
        /**
         * Parse a run of hexadecimal digits, returning null if the value exceeds 32 bits.
         */
        fun parseHex(input: String, start: Int, end: Int): ParsedNumber? {
            if (start >= end) {
                return null
            }


            var value: Long = 0

            var next = start
            while (next < end) {
                val chr = input[next].code

                if (chr in 48..57) {
                    // Each digit shifts the value one hex place: for "1A", 1 becomes 1 * 16 + 10 =
                    // 26.
                    value = value * 16 + (chr - 48)
                } else if (chr in 65..70) {
                    value = value * 16 + (chr - 65 + 10)
                } else if (chr in 97..102) {
                    value = value * 16 + (chr - 97 + 10)
                } else {
                    break
                }
                // Checked after every digit, so any value that needs more than eight significant
                // hex digits returns null at once.
                if (value > 0xffffffffL) {
                    // Overflow!
                    return null
                }
                ++next
            }

            // If the first character is not a hex digit, no number was read and the result is
            // null.
            if (next == start) {
                return null
            }

            return ParsedNumber(value, next)
        }

        fun parseInt(input: String, start: Int, end: Int, signAllowed: Boolean): ParsedNumber? {
            if (start >= end) {
                return null
            }


            var next = start

            val sign: Boolean =
                if (signAllowed) {
                    // A leading '+' or '-' is consumed only when signAllowed is true; otherwise
                    // the sign fails the digit check below.
                    when (input[next]) {
                        '+' -> {
                            ++next
                            false
                        }

                        '-' -> {
                            ++next
                            true
                        }

                        else -> {
                            false
                        }
                    }
                } else {
                    false
                }

            // Digits must follow the optional sign
            val digitsStart = next

            var value: Long = 0

            while (next < end) {
                val chr = input[next].code

                if (chr < 48 || chr > 57) {
                    break
                }

                // Negative numbers are built by subtracting digits so that Int.MIN_VALUE, whose
                // size exceeds Int.MAX_VALUE, can be reached: "-12" gives 0 * 10 - 1 = -1, then -1
                // * 10 - 2 = -12.
                if (sign) {
                    value = value * 10 - (chr - 48)
                    if (value < Int.MIN_VALUE) {
                        // Overflow!
                        return null
                    }
                } else {
                    value = value * 10 + (chr - 48)
                    if (value > Int.MAX_VALUE) {
                        // Overflow!
                        return null
                    }
                }
                ++next
            }


            // A lone sign with no digits after it returns null rather than zero.
            if (next == digitsStart) {
                return null
            }

            return ParsedNumber(value, next)
        }
    }
}
