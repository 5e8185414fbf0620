/*
 * Builds six lookup tables that turn an enum constant's ordinal() into a small case number: four
 * for PreserveAspectRatio.Alignment and one each for SVG.Style.LineCap and SVG.Style.LineJoin. The
 * first table is created where it is declared, and the other five are created and filled in the
 * static initializer when the class is first used. Each array is sized from values().length, so
 * any ordinal is a valid index. A constant that no line below writes keeps Java's default 0, which
 * none of the listed case numbers use.
 */
package com.sylatix.sonic.androidsvg;

// Maps PreserveAspectRatio.Alignment and SVG.Style line cap/join ordinals to switch case numbers.
public final class AspectRatioAlignmentSwitchMap {
    /**
     * Only the xMid and xMax constants get numbers here, 1 to 6 in listing order. For example
     * xMidYMid.ordinal() reads 2, while xMinYMid reads 0 because it is not listed.
     */
    public static final int[] $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment = new int[PreserveAspectRatio.Alignment.values().length];
    public static final int[] $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$;
    public static final int[] $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Style$LineCap;
    public static final int[] $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Style$LineJoin;
    public static final int[] $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$$;
    public static final int[] $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$$$;

    static {
        // Numbers start at 1 so that 0 can only mean a constant with no entry.
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment[PreserveAspectRatio.Alignment.xMidYMin.ordinal()] = 1;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment[PreserveAspectRatio.Alignment.xMidYMid.ordinal()] = 2;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment[PreserveAspectRatio.Alignment.xMidYMax.ordinal()] = 3;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment[PreserveAspectRatio.Alignment.xMaxYMin.ordinal()] = 4;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment[PreserveAspectRatio.Alignment.xMaxYMid.ordinal()] = 5;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment[PreserveAspectRatio.Alignment.xMaxYMax.ordinal()] = 6;
        // This table covers the YMid and YMax rows instead: xMinYMid, xMidYMid and xMaxYMid are 1
        // to 3, and the matching YMax constants are 4 to 6. So xMidYMin reads 0 here, although it
        // reads 1 in the table above.
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$ = new int[PreserveAspectRatio.Alignment.values().length];
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$[PreserveAspectRatio.Alignment.xMinYMid.ordinal()] = 1;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$[PreserveAspectRatio.Alignment.xMidYMid.ordinal()] = 2;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$[PreserveAspectRatio.Alignment.xMaxYMid.ordinal()] = 3;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$[PreserveAspectRatio.Alignment.xMinYMax.ordinal()] = 4;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$[PreserveAspectRatio.Alignment.xMidYMax.ordinal()] = 5;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$[PreserveAspectRatio.Alignment.xMaxYMax.ordinal()] = 6;
        // LineCap and LineJoin each get all three of the constants shown, numbered 1 to 3 in
        // listing order. A constant added to either enum would get a slot, because of
        // values().length, but it would read 0.
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Style$LineCap = new int[SVG.Style.LineCap.values().length];
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Style$LineCap[SVG.Style.LineCap.Butt.ordinal()] = 1;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Style$LineCap[SVG.Style.LineCap.Round.ordinal()] = 2;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Style$LineCap[SVG.Style.LineCap.Square.ordinal()] = 3;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Style$LineJoin = new int[SVG.Style.LineJoin.values().length];
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Style$LineJoin[SVG.Style.LineJoin.Miter.ordinal()] = 1;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Style$LineJoin[SVG.Style.LineJoin.Round.ordinal()] = 2;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Style$LineJoin[SVG.Style.LineJoin.Bevel.ordinal()] = 3;
        // This table holds the same entries and numbers as the first alignment table, in a
        // separate array object.
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$$ = new int[PreserveAspectRatio.Alignment.values().length];
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$$[PreserveAspectRatio.Alignment.xMidYMin.ordinal()] = 1;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$$[PreserveAspectRatio.Alignment.xMidYMid.ordinal()] = 2;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$$[PreserveAspectRatio.Alignment.xMidYMax.ordinal()] = 3;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$$[PreserveAspectRatio.Alignment.xMaxYMin.ordinal()] = 4;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$$[PreserveAspectRatio.Alignment.xMaxYMid.ordinal()] = 5;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$$[PreserveAspectRatio.Alignment.xMaxYMax.ordinal()] = 6;
        // This table holds the same entries and numbers as the single-$ alignment table: YMid
        // constants 1 to 3 and YMax constants 4 to 6.
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$$$ = new int[PreserveAspectRatio.Alignment.values().length];
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$$$[PreserveAspectRatio.Alignment.xMinYMid.ordinal()] = 1;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$$$[PreserveAspectRatio.Alignment.xMidYMid.ordinal()] = 2;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$$$[PreserveAspectRatio.Alignment.xMaxYMid.ordinal()] = 3;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$$$[PreserveAspectRatio.Alignment.xMinYMax.ordinal()] = 4;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$$$[PreserveAspectRatio.Alignment.xMidYMax.ordinal()] = 5;
        $SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$$$[PreserveAspectRatio.Alignment.xMaxYMax.ordinal()] = 6;
    }
}
