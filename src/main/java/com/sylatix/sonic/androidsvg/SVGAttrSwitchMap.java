/*
 * Builds one table from SVGParser.SVGAttr ordinals to case numbers 1 through 40, covering the
 * fill, stroke, font, text, marker, display, stop, clip, mask, solid, viewport and rendering
 * constants, so that code can branch on table[attr.ordinal()]. The array is created at its
 * declaration with values().length slots and is filled by the static initializer when the class is
 * first used. Any SVGAttr constant not listed keeps the default 0, which matches none of the
 * numbers 1 to 40.
 */
package com.sylatix.sonic.androidsvg;

// Maps SVGParser.SVGAttr ordinals to switch case numbers.
public final class SVGAttrSwitchMap {
    /**
     * Each write below looks up the ordinal at run time, so reordering SVGAttr's constants needs
     * no change here, while renaming or removing a listed constant stops this from compiling.
     */
    public static final int[] $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr = new int[SVGParser.SVGAttr.values().length];

    static {
        // The fill entries take 1 to 3 and the stroke entries take 4 to 11. For example,
        // stroke_width's slot holds 6, whatever that constant's ordinal is.
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.fill.ordinal()] = 1;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.fill_rule.ordinal()] = 2;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.fill_opacity.ordinal()] = 3;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.stroke.ordinal()] = 4;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.stroke_opacity.ordinal()] = 5;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.stroke_width.ordinal()] = 6;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.stroke_linecap.ordinal()] = 7;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.stroke_linejoin.ordinal()] = 8;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.stroke_miterlimit.ordinal()] = 9;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.stroke_dasharray.ordinal()] = 10;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.stroke_dashoffset.ordinal()] = 11;
        // The numbers rise by one per line, so the value in each slot is the entry's position in
        // this listing and says nothing about the enum itself.
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.opacity.ordinal()] = 12;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.color.ordinal()] = 13;
        // The font and text entries, from font through text_anchor, run from 14 to 21, with
        // overflow following at 22.
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.font.ordinal()] = 14;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.font_family.ordinal()] = 15;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.font_size.ordinal()] = 16;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.font_weight.ordinal()] = 17;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.font_style.ordinal()] = 18;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.text_decoration.ordinal()] = 19;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.direction.ordinal()] = 20;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.text_anchor.ordinal()] = 21;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.overflow.ordinal()] = 22;
        // marker and its start, mid and end variants take four consecutive numbers, 23 to 26.
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.marker.ordinal()] = 23;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.marker_start.ordinal()] = 24;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.marker_mid.ordinal()] = 25;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.marker_end.ordinal()] = 26;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.display.ordinal()] = 27;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.visibility.ordinal()] = 28;
        // The stop, clip, mask, solid, viewport, vector_effect and image_rendering entries
        // continue from 29 up to 40, the highest number in this table, and no two constants share
        // a number.
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.stop_color.ordinal()] = 29;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.stop_opacity.ordinal()] = 30;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.clip.ordinal()] = 31;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.clip_path.ordinal()] = 32;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.clip_rule.ordinal()] = 33;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.mask.ordinal()] = 34;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.solid_color.ordinal()] = 35;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.solid_opacity.ordinal()] = 36;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.viewport_fill.ordinal()] = 37;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.viewport_fill_opacity.ordinal()] = 38;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.vector_effect.ordinal()] = 39;
        $SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[SVGParser.SVGAttr.image_rendering.ordinal()] = 40;
    }
}
