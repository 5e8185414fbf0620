/*
 * Turns a preserveAspectRatio value into the matrix that places a viewBox inside a view port.
 * parse reads the attribute text into an alignment and a meet or slice flag. toMatrix then scales
 * the box, uniformly or per axis for none, and shifts the leftover space according to the
 * alignment. SVG.render calls it once per draw.
 */
package com.sylatix.sonic.androidsvg;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * How a viewBox is fitted into the area it is drawn in: where it is aligned, and whether it is
 * scaled to fit inside (meet) or to cover the area (slice). "none" stretches it to fill.
 */
public class PreserveAspectRatio {

    public enum Alignment {
        none,
        xMinYMin,
        xMidYMin,
        xMaxYMin,
        xMinYMid,
        xMidYMid,
        xMaxYMid,
        xMinYMax,
        xMidYMax,
        xMaxYMax
    }

    /**
     * This default is shared by every document without the attribute and by every unreadable
     * value.
     */
    static final PreserveAspectRatio DEFAULT = new PreserveAspectRatio(Alignment.xMidYMid, false);

    private final Alignment alignment;
    private final boolean slice;

    PreserveAspectRatio(Alignment alignment, boolean slice) {
        this.alignment = alignment;
        this.slice = slice;
    }

    /**
     * Reads a preserveAspectRatio attribute such as "xMidYMid meet"; anything unreadable gives the
     * default, xMidYMid meet.
     */
    static PreserveAspectRatio parse(String value) {
        if (value == null) {
            return DEFAULT;
        }
        // The first token must match an Alignment name exactly, including case. An empty or
        // unknown token makes valueOf throw IllegalArgumentException, which yields the default.
        String[] parts = value.trim().split("\\s+");
        try {
            // Only the exact word slice selects covering; any other second token, and a missing
            // one, gives meet.
            return new PreserveAspectRatio(Alignment.valueOf(parts[0]), parts.length > 1 && "slice".equals(parts[1]));
        } catch (IllegalArgumentException e) {
            return DEFAULT;
        }
    }

    /**
     * The matrix that maps the box onto the view port.
     */
    Matrix toMatrix(SVG.Box box, RectF viewPort) {
        Matrix matrix = new Matrix();
        // A box with no positive size gives the identity matrix. This is what happens to a
        // document with neither a viewBox nor a width and height, since render then passes -1 for
        // both.
        if (box.width <= 0 || box.height <= 0) {
            return matrix;
        }
        // For a 100x50 box in a 200x200 port, sx = 2 and sy = 4.
        float sx = viewPort.width() / box.width;
        float sy = viewPort.height() / box.height;
        if (alignment == Alignment.none) {
            // none scales each axis on its own, so a point p maps to (p - min) * (sx, sy) + the
            // port's top-left corner.
            matrix.setTranslate(-box.minX, -box.minY);
            matrix.postScale(sx, sy);
            matrix.postTranslate(viewPort.left, viewPort.top);
            return matrix;
        }
        // meet takes the smaller factor so the whole box fits, while slice takes the larger so the
        // port is covered. In the 100x50 into 200x200 example, meet gives 2 and slice gives 4.
        float scale = slice ? Math.max(sx, sy) : Math.min(sx, sy);
        // This is the space left over after scaling; it is negative under slice. The example gives
        // dy = 100 for meet and dx = -200 for slice.
        float dx = viewPort.width() - box.width * scale;
        float dy = viewPort.height() - box.height * scale;
        // The case numbers come from a table indexed by the alignment's ordinal. Cases that halve
        // dx centre the box, cases that keep it push the box to the right edge, and the rest pin
        // it to the left. Centring in the meet example moves it down by 50.
        switch (AspectRatioAlignmentSwitchMap.$SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment[alignment.ordinal()]) {
            case 1:
            case 2:
            case 3:
                dx /= 2;
                break;
            case 4:
            case 5:
            case 6:
                break;
            default:
                dx = 0;
                break;
        }
        switch (AspectRatioAlignmentSwitchMap.$SwitchMap$com$mastercard$sonic$androidsvg$PreserveAspectRatio$Alignment$[alignment.ordinal()]) {
            case 1:
            case 2:
            case 3:
                dy /= 2;
                break;
            case 4:
            case 5:
            case 6:
                break;
            default:
                dy = 0;
                break;
        }
        // Because the translate is set first and the others are post-applied, the box corner moves
        // to the origin, is scaled, and then lands at the port corner plus the alignment offset.
        matrix.setTranslate(-box.minX, -box.minY);
        matrix.postScale(scale, scale);
        matrix.postTranslate(viewPort.left + dx, viewPort.top + dy);
        return matrix;
    }
}
