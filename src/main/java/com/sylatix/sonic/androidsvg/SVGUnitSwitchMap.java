/*
 * Builds two tables from SVG.Unit ordinals to case numbers. Each covers the same nine units (px,
 * em, ex, in, cm, mm, pt, pc and percent) but numbers them in a different order. Both tables are
 * filled in the static initializer when the class is first used, and any other unit reads 0.
 */
package com.sylatix.sonic.androidsvg;

// Maps SVG.Unit ordinals to switch case numbers, in two different case orders.
public final class SVGUnitSwitchMap {
    public static final int[] $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit = new int[SVG.Unit.values().length];
    public static final int[] $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit$;

    static {
        // The first table follows this order: px is 1, em is 2, ex is 3, in through pc are 4 to 8,
        // and percent is 9.
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit[SVG.Unit.px.ordinal()] = 1;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit[SVG.Unit.em.ordinal()] = 2;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit[SVG.Unit.ex.ordinal()] = 3;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit[SVG.Unit.in.ordinal()] = 4;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit[SVG.Unit.cm.ordinal()] = 5;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit[SVG.Unit.mm.ordinal()] = 6;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit[SVG.Unit.pt.ordinal()] = 7;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit[SVG.Unit.pc.ordinal()] = 8;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit[SVG.Unit.percent.ordinal()] = 9;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit$ = new int[SVG.Unit.values().length];
        // The second table moves em and ex after the absolute units. So in is 2 here but 4 in the
        // first table, and em is 7 rather than 2, while px and percent keep 1 and 9 in both.
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit$[SVG.Unit.px.ordinal()] = 1;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit$[SVG.Unit.in.ordinal()] = 2;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit$[SVG.Unit.cm.ordinal()] = 3;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit$[SVG.Unit.mm.ordinal()] = 4;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit$[SVG.Unit.pt.ordinal()] = 5;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit$[SVG.Unit.pc.ordinal()] = 6;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit$[SVG.Unit.em.ordinal()] = 7;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit$[SVG.Unit.ex.ordinal()] = 8;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit$[SVG.Unit.percent.ordinal()] = 9;
    }
}
