/*
 * Gives EQUALS, INCLUDES and DASHMATCH the case numbers 1, 2 and 3 through CSSParser.AttribOp
 * ordinals. The array has values().length slots, so any other constant reads 0.
 */
package com.sylatix.sonic.androidsvg;

// Maps CSSParser.AttribOp ordinals to switch case numbers.
public final class CSSAttribOpSwitchMap {
    public static final int[] $SwitchMap$com$mastercard$sonic$androidsvg$CSSParser$AttribOp = new int[CSSParser.AttribOp.values().length];

    static {
        $SwitchMap$com$mastercard$sonic$androidsvg$CSSParser$AttribOp[CSSParser.AttribOp.EQUALS.ordinal()] = 1;
        $SwitchMap$com$mastercard$sonic$androidsvg$CSSParser$AttribOp[CSSParser.AttribOp.INCLUDES.ordinal()] = 2;
        $SwitchMap$com$mastercard$sonic$androidsvg$CSSParser$AttribOp[CSSParser.AttribOp.DASHMATCH.ordinal()] = 3;
    }
}
