/*
 * Fills an SVG from XML in a single pass. parse pulls events; startElement turns each start tag
 * into a style, an opacity and a matrix derived from the parent State on the stack, records a
 * transformed Shape when the tag draws something, and pushes the new State. The matching end tag
 * pops it. Attribute values go through applyStyle, color, number and length, while path data and
 * number lists go through parsePath and PathReader. An element that cannot be read makes parse
 * fail with IOException.
 */
package com.sylatix.sonic.androidsvg;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reads an SVG document into an {@link SVG}: svg, g, path, rect, circle, ellipse, line, polyline
 * and polygon elements, their presentation attributes and style attribute, and transforms. Shapes
 * are stored with their transforms applied; other elements are skipped with their children.
 */
public class SVGParser {

    /** Attribute names, with '-' written as '_'. */
    public enum SVGAttr {
        fill, fill_rule, fill_opacity, stroke, stroke_opacity, stroke_width, stroke_linecap,
        stroke_linejoin, stroke_miterlimit, stroke_dasharray, stroke_dashoffset, opacity, color,
        font, font_family, font_size, font_weight, font_style, text_decoration, direction,
        text_anchor, overflow, marker, marker_start, marker_mid, marker_end, display, visibility,
        stop_color, stop_opacity, clip, clip_path, clip_rule, mask, solid_color, solid_opacity,
        viewport_fill, viewport_fill_opacity, vector_effect, image_rendering;

        /**
         * The map is keyed by the hyphenated attribute name, so "stroke-width" finds stroke_width;
         * any other name, such as d or x, gives null and is not treated as a style.
         */
        private static final Map<String, SVGAttr> BY_NAME = new HashMap<>();

        static {
            for (SVGAttr attr : values()) {
                BY_NAME.put(attr.name().replace('_', '-'), attr);
            }
        }

        static SVGAttr fromName(String name) {
            return BY_NAME.get(name);
        }
    }

    /**
     * The inherited context of one open element: its style, the matrix from its user space to
     * document space, and the product of its own and its ancestors' opacity.
     */
    private static final class State {
        final SVG.Style style;
        final Matrix matrix;
        final float opacity;

        State(SVG.Style style, Matrix matrix, float opacity) {
            this.style = style;
            this.matrix = matrix;
            this.opacity = opacity;
        }
    }

    private SVG svg;
    /**
     * Holds one State per open drawn element, with the root defaults at the bottom; both fields
     * are reset by every parse call.
     */
    private final Deque<State> states = new ArrayDeque<>();

    SVG parse(InputStream in) throws IOException {
        svg = new SVG();
        states.clear();
        // This root state supplies the defaults: black fill, no stroke, identity matrix and full
        // opacity.
        states.push(new State(new SVG.Style(), new Matrix(), 1f));
        try {
            XmlPullParser parser = Xml.newPullParser();
            // With namespace processing off, prefixed names such as xlink:href arrive as written.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, null);
            // skipDepth counts the open tags inside a skipped element, none of which pushed a
            // State. For <defs><path/></defs> it goes 1, 2, 1, 0, so no state is popped.
            int skipDepth = 0;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if (skipDepth > 0 || !startElement(parser)) {
                        skipDepth++;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if (skipDepth > 0) {
                        skipDepth--;
                    } else {
                        // Only tags that startElement accepted reach this pop, and each of them
                        // pushed exactly one State.
                        states.pop();
                    }
                }
            }
        } catch (XmlPullParserException | RuntimeException e) {
            throw new IOException("Invalid SVG document", e);
        }
        return svg;
    }

    /**
     * Returns false for an element that is not drawn, so it is skipped with its children.
     */
    private boolean startElement(XmlPullParser parser) {
        String tag = parser.getName();
        State parent = states.peek();
        // copy resets opacity to 1, so an element without its own opacity does not apply the
        // parent's value a second time.
        SVG.Style style = parent.style.copy();
        float opacity = parent.opacity;
        // The matrix is copied so that the transform added below does not change the parent's
        // matrix.
        Matrix matrix = new Matrix(parent.matrix);
        Map<String, String> attrs = new HashMap<>();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            attrs.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        String styleAttr = attrs.get("style");
        if (styleAttr != null) {
            // Declarations in the style attribute overwrite presentation attributes of the same
            // name, so fill="red" with style="fill:blue" gives blue.
            for (String declaration : styleAttr.split(";")) {
                int colon = declaration.indexOf(':');
                if (colon > 0) {
                    attrs.put(declaration.substring(0, colon).trim(), declaration.substring(colon + 1).trim());
                }
            }
        }
        for (Map.Entry<String, String> entry : attrs.entrySet()) {
            SVGAttr attr = SVGAttr.fromName(entry.getKey());
            if (attr != null) {
                applyStyle(style, attr, entry.getValue().trim());
            }
        }
        // Opacities multiply down the tree: a group at 0.5 holding a path at 0.5 gives the path
        // 0.25.
        if (style.opacity < 1f) {
            opacity *= style.opacity;
        }
        if (attrs.containsKey("transform")) {
            // preConcat applies the element's transform to its own coordinates before the
            // parent's, which matches SVG nesting.
            matrix.preConcat(parseTransform(attrs.get("transform")));
        }
        Path path = null;
        switch (tag) {
            case "svg":
                // Only the outermost svg element sets the document fields, because only the root
                // defaults are on the stack at that point.
                if (states.size() == 1) {
                    svg.width = length(attrs.get("width"), -1);
                    svg.height = length(attrs.get("height"), -1);
                    float[] box = numbers(attrs.get("viewBox"));
                    // The viewBox needs exactly four numbers; any other count leaves it null.
                    if (box.length == 4) {
                        svg.viewBox = new SVG.Box(box[0], box[1], box[2], box[3]);
                    }
                    svg.preserveAspectRatio = PreserveAspectRatio.parse(attrs.get("preserveAspectRatio"));
                }
                break;
            case "g":
                break;
            case "path":
                path = parsePath(attrs.get("d"));
                break;
            case "rect": {
                float x = length(attrs.get("x"), 0);
                float y = length(attrs.get("y"), 0);
                float rx = length(attrs.get("rx"), -1);
                float ry = length(attrs.get("ry"), -1);
                // A missing radius copies the other one: rx 5 with no ry gives 5 and 5, and ry 3
                // with no rx gives 3 and 3. With neither given, a plain rectangle is drawn.
                rx = rx < 0 ? Math.max(ry, 0) : rx;
                ry = ry < 0 ? rx : ry;
                path = new Path();
                RectF rect = new RectF(x, y, x + length(attrs.get("width"), 0), y + length(attrs.get("height"), 0));
                if (rx > 0 || ry > 0) {
                    path.addRoundRect(rect, rx, ry, Path.Direction.CW);
                } else {
                    path.addRect(rect, Path.Direction.CW);
                }
                break;
            }
            case "circle":
            case "ellipse": {
                float cx = length(attrs.get("cx"), 0);
                float cy = length(attrs.get("cy"), 0);
                // A circle's r serves as both radii, so it becomes an ellipse with equal axes.
                float rx = length(attrs.get("circle".equals(tag) ? "r" : "rx"), 0);
                float ry = "circle".equals(tag) ? rx : length(attrs.get("ry"), 0);
                path = new Path();
                path.addOval(new RectF(cx - rx, cy - ry, cx + rx, cy + ry), Path.Direction.CW);
                break;
            }
            case "line":
                path = new Path();
                path.moveTo(length(attrs.get("x1"), 0), length(attrs.get("y1"), 0));
                path.lineTo(length(attrs.get("x2"), 0), length(attrs.get("y2"), 0));
                break;
            case "polyline":
            case "polygon": {
                float[] points = numbers(attrs.get("points"));
                path = new Path();
                // Points are read in pairs, and a leftover odd number is ignored.
                for (int i = 0; i + 1 < points.length; i += 2) {
                    if (i == 0) {
                        path.moveTo(points[i], points[i + 1]);
                    } else {
                        path.lineTo(points[i], points[i + 1]);
                    }
                }
                if ("polygon".equals(tag)) {
                    path.close();
                }
                break;
            }
            default:
                // Returning before the push keeps the stack balanced, since parse then skips this
                // element's end tag.
                return false;
        }
        if (path != null) {
            // The path is stored in document coordinates, so render draws it with only the fitting
            // matrix.
            path.transform(matrix);
            // mapRadius(1f) measures how much the matrix scales lengths, and render uses it to
            // scale the stroke width.
            svg.shapes.add(new SVG.Shape(path, style, opacity, matrix.mapRadius(1f)));
        }
        states.push(new State(style, matrix, opacity));
        return true;
    }

    private static void applyStyle(SVG.Style style, SVGAttr attr, String value) {
        // Each case number picks an attribute from a table indexed by its ordinal. Colours,
        // numbers and lengths that cannot be read keep the inherited value, while opacity falls
        // back to 1, which copy has already set. Of the two branches that set visible, one hides
        // only for "none" and the other shows only for "visible". Attributes without a case are
        // accepted but have no effect.
        switch (SVGAttrSwitchMap.$SwitchMap$com$mastercard$sonic$androidsvg$SVGParser$SVGAttr[attr.ordinal()]) {
            case 1:
                style.fill = color(value, style.fill);
                break;
            case 2:
                style.evenOddFill = "evenodd".equals(value);
                break;
            case 3:
                style.fillOpacity = number(value, style.fillOpacity);
                break;
            case 4:
                style.stroke = color(value, style.stroke);
                break;
            case 5:
                style.strokeOpacity = number(value, style.strokeOpacity);
                break;
            case 6:
                style.strokeWidth = length(value, style.strokeWidth);
                break;
            case 7:
                style.lineCap = "round".equals(value) ? SVG.Style.LineCap.Round
                        : "square".equals(value) ? SVG.Style.LineCap.Square : SVG.Style.LineCap.Butt;
                break;
            case 8:
                style.lineJoin = "round".equals(value) ? SVG.Style.LineJoin.Round
                        : "bevel".equals(value) ? SVG.Style.LineJoin.Bevel : SVG.Style.LineJoin.Miter;
                break;
            case 9:
                style.strokeMiterLimit = number(value, style.strokeMiterLimit);
                break;
            case 12:
                style.opacity = number(value, 1f);
                break;
            case 27:
                style.visible = !"none".equals(value);
                break;
            case 28:
                style.visible = "visible".equals(value);
                break;
            default:
                break;
        }
    }

    /**
     * "none" paints nothing; "inherit" or an unreadable colour keeps the inherited one.
     */
    private static Integer color(String value, Integer inherited) {
        // none returns null, and render then skips that paint pass.
        if ("none".equals(value)) {
            return null;
        }
        try {
            // Three-digit hex is widened by doubling each digit, so "#f80" becomes "#ff8800".
            if (value.startsWith("#") && value.length() == 4) {
                char r = value.charAt(1), g = value.charAt(2), b = value.charAt(3);
                return Color.parseColor("#" + r + r + g + g + b + b);
            }
            if (value.startsWith("rgb(") && value.endsWith(")")) {
                String[] parts = value.substring(4, value.length() - 1).split(",");
                int[] c = new int[3];
                for (int i = 0; i < 3; i++) {
                    String part = parts[i].trim();
                    // A percentage is scaled by 2.55 and rounded, so 50% gives 128. Fewer than
                    // three parts throws, and the catch below then keeps the inherited colour.
                    c[i] = part.endsWith("%") ? Math.round(Float.parseFloat(part.substring(0, part.length() - 1)) * 2.55f)
                            : Integer.parseInt(part);
                }
                return Color.rgb(c[0], c[1], c[2]);
            }
            // Color.parseColor takes #RRGGBB, #AARRGGBB and colour names. Anything else, such as
            // "inherit", throws, and the inherited colour is returned.
            return Color.parseColor(value);
        } catch (RuntimeException e) {
            return inherited;
        }
    }

    private static float number(String value, float fallback) {
        try {
            // Both a malformed value and a null one throw a runtime exception here, and either
            // case returns the fallback.
            return Float.parseFloat(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * A length with an optional unit, in user units (px). A percentage is taken of 100 user units.
     */
    static float length(String value, float fallback) {
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        String text = value.trim();
        SVG.Unit unit = SVG.Unit.px;
        if (text.endsWith("%")) {
            unit = SVG.Unit.percent;
            text = text.substring(0, text.length() - 1);
        } else if (text.length() > 2 && Character.isLetter(text.charAt(text.length() - 1))) {
            try {
                unit = SVG.Unit.valueOf(text.substring(text.length() - 2).toLowerCase(Locale.ROOT));
                text = text.substring(0, text.length() - 2);
            } catch (IllegalArgumentException e) {
                return fallback;
            }
        }
        float number = number(text, Float.NaN);
        // Float.parseFloat accepts "NaN" as text, so NaN is checked after parsing; both an
        // unreadable number and a literal NaN give the fallback.
        if (Float.isNaN(number)) {
            return fallback;
        }
        // Each case number picks a unit from a table indexed by its ordinal. The physical factors
        // assume 90 user units to the inch, so 2.54 through the branch that divides by 2.54 gives
        // 90.
        switch (SVGUnitSwitchMap.$SwitchMap$com$mastercard$sonic$androidsvg$SVG$Unit$[unit.ordinal()]) {
            case 2:
                return number * 90f;
            case 3:
                return number * 90f / 2.54f;
            case 4:
                return number * 90f / 25.4f;
            case 5:
                return number * 1.25f;
            case 6:
                return number * 15f;
            case 7:
                return number * 16f;
            case 8:
                return number * 8f;
            default:
                return number;
        }
    }

    private static float[] numbers(String value) {
        if (value == null) {
            return new float[0];
        }
        PathReader reader = new PathReader(value);
        // Every number takes at least one character, so the string's length is an upper bound on
        // the count; reading stops at the first character that cannot start a number.
        float[] out = new float[value.length()];
        int count = 0;
        while (reader.hasNumber()) {
            out[count++] = reader.next();
        }
        float[] result = new float[count];
        System.arraycopy(out, 0, result, 0, count);
        return result;
    }

    private static Matrix parseTransform(String value) {
        Matrix matrix = new Matrix();
        int pos = 0;
        while (pos < value.length()) {
            int open = value.indexOf('(', pos);
            int close = open < 0 ? -1 : value.indexOf(')', open);
            if (close < 0) {
                break;
            }
            // Commas between functions are dropped from the name, so both
            // "translate(1,2),scale(3)" and the space-separated form work.
            String name = value.substring(pos, open).replace(",", " ").trim();
            float[] a = numbers(value.substring(open + 1, close));
            Matrix m = new Matrix();
            if ("matrix".equals(name) && a.length == 6) {
                // SVG lists the values column by column as a b c d e f, while Matrix expects rows,
                // so they are rearranged into [a c e; b d f; 0 0 1].
                m.setValues(new float[]{a[0], a[2], a[4], a[1], a[3], a[5], 0, 0, 1});
            } else if ("translate".equals(name) && a.length > 0) {
                m.setTranslate(a[0], a.length > 1 ? a[1] : 0);
            } else if ("scale".equals(name) && a.length > 0) {
                m.setScale(a[0], a.length > 1 ? a[1] : a[0]);
            } else if ("rotate".equals(name) && a.length > 0) {
                if (a.length == 3) {
                    // The three-argument form rotates about the point (a[1], a[2]) instead of the
                    // origin.
                    m.setRotate(a[0], a[1], a[2]);
                } else {
                    m.setRotate(a[0]);
                }
            } else if ("skewX".equals(name) && a.length > 0) {
                // Skew angles are in degrees and become the tangent factor that Matrix expects.
                m.setSkew((float) Math.tan(Math.toRadians(a[0])), 0);
            } else if ("skewY".equals(name) && a.length > 0) {
                m.setSkew(0, (float) Math.tan(Math.toRadians(a[0])));
            }
            // Each later function is applied to points first. For "translate(10,20) scale(2)", the
            // point (1,1) becomes (2,2) and then (12,22). A function with an unknown name or too
            // few numbers adds the identity.
            matrix.preConcat(m);
            pos = close + 1;
        }
        return matrix;
    }

    /**
     * Path data: M L H V C S Q T A Z in both absolute and relative forms.
     */
    static Path parsePath(String d) {
        Path path = new Path();
        if (d == null) {
            return path;
        }
        PathReader reader = new PathReader(d);
        // x,y is the current point, startX,startY is where the subpath began (Z returns there),
        // and ctrlX,ctrlY is the last control point, which S and T reflect.
        float x = 0, y = 0, startX = 0, startY = 0, ctrlX = 0, ctrlY = 0;
        char command = 'M';
        char previous = ' ';
        while (reader.skipSeparators()) {
            if (Character.isLetter(reader.peek())) {
                command = reader.take();
            } else if (previous == ' ' || Character.toUpperCase(command) == 'Z') {
                break;
            }
            boolean rel = Character.isLowerCase(command);
            // For relative commands every coordinate is offset by the current point taken before
            // the command, so "m10 10 l5 0" ends at (15,10).
            float ox = rel ? x : 0, oy = rel ? y : 0;
            switch (Character.toUpperCase(command)) {
                case 'M':
                    x = ox + reader.next();
                    y = oy + reader.next();
                    path.moveTo(x, y);
                    startX = x;
                    startY = y;
                    // Further pairs after a move are lines.
                    command = rel ? 'l' : 'L';
                    break;
                case 'L':
                    x = ox + reader.next();
                    y = oy + reader.next();
                    path.lineTo(x, y);
                    break;
                case 'H':
                    x = ox + reader.next();
                    path.lineTo(x, y);
                    break;
                case 'V':
                    y = oy + reader.next();
                    path.lineTo(x, y);
                    break;
                case 'C': {
                    float x1 = ox + reader.next(), y1 = oy + reader.next();
                    ctrlX = ox + reader.next();
                    ctrlY = oy + reader.next();
                    x = ox + reader.next();
                    y = oy + reader.next();
                    path.cubicTo(x1, y1, ctrlX, ctrlY, x, y);
                    break;
                }
                case 'S': {
                    // The first control point is the reflection of the previous command's second
                    // one, but only after C or S; otherwise it is the current point. From (10,10)
                    // with a last control of (5,5) it is (15,15).
                    boolean smooth = "CcSs".indexOf(previous) >= 0;
                    float x1 = smooth ? 2 * x - ctrlX : x, y1 = smooth ? 2 * y - ctrlY : y;
                    ctrlX = ox + reader.next();
                    ctrlY = oy + reader.next();
                    x = ox + reader.next();
                    y = oy + reader.next();
                    path.cubicTo(x1, y1, ctrlX, ctrlY, x, y);
                    break;
                }
                case 'Q':
                    ctrlX = ox + reader.next();
                    ctrlY = oy + reader.next();
                    x = ox + reader.next();
                    y = oy + reader.next();
                    path.quadTo(ctrlX, ctrlY, x, y);
                    break;
                case 'T': {
                    // After Q or T the new control point is the reflection of the previous one;
                    // otherwise it is the current point, which makes the segment a straight line.
                    boolean smooth = "QqTt".indexOf(previous) >= 0;
                    ctrlX = smooth ? 2 * x - ctrlX : x;
                    ctrlY = smooth ? 2 * y - ctrlY : y;
                    x = ox + reader.next();
                    y = oy + reader.next();
                    path.quadTo(ctrlX, ctrlY, x, y);
                    break;
                }
                case 'A': {
                    float rx = Math.abs(reader.next()), ry = Math.abs(reader.next());
                    float rotation = reader.next();
                    // Flags are read as ordinary numbers, and any non-zero value counts as set.
                    boolean largeArc = reader.next() != 0, sweep = reader.next() != 0;
                    float x2 = ox + reader.next(), y2 = oy + reader.next();
                    arcTo(path, x, y, x2, y2, rx, ry, rotation, largeArc, sweep);
                    x = x2;
                    y = y2;
                    break;
                }
                case 'Z':
                    path.close();
                    x = startX;
                    y = startY;
                    break;
                default:
                    // An unrecognised command letter ends parsing, and the path built so far is
                    // returned.
                    return path;
            }
            // previous stores the command after the M-to-L change, so a repeated pair after a move
            // counts as a line.
            previous = command;
        }
        return path;
    }

    /**
     * An elliptical arc from the current point, by the SVG endpoint-to-centre conversion.
     */
    private static void arcTo(Path path, float x1, float y1, float x2, float y2, float rx, float ry,
                              float rotation, boolean largeArc, boolean sweep) {
        // Following the SVG rule, a zero radius or an arc that ends where it starts becomes a
        // straight line.
        if (rx == 0 || ry == 0 || (x1 == x2 && y1 == y2)) {
            path.lineTo(x2, y2);
            return;
        }
        double phi = Math.toRadians(rotation);
        double cos = Math.cos(phi), sin = Math.sin(phi);
        double dx = (x1 - x2) / 2.0, dy = (y1 - y2) / 2.0;
        // The half-chord is rotated into the ellipse's own axes so that the centre can be found as
        // if the ellipse were not rotated.
        double x1p = cos * dx + sin * dy, y1p = -sin * dx + cos * dy;
        double lambda = (x1p * x1p) / (rx * rx) + (y1p * y1p) / (ry * ry);
        // A lambda above 1 means the radii are too small to reach the endpoint, so both grow by
        // sqrt(lambda), just enough for the arc to pass through it.
        if (lambda > 1) {
            rx *= (float) Math.sqrt(lambda);
            ry *= (float) Math.sqrt(lambda);
        }
        double num = rx * rx * ry * ry - rx * rx * y1p * y1p - ry * ry * x1p * x1p;
        double den = rx * rx * y1p * y1p + ry * ry * x1p * x1p;
        // Of the two possible centres, the sign picks the one that gives the requested large-arc
        // and sweep combination; the max with 0 keeps rounding from producing a negative under the
        // root.
        double coef = (largeArc == sweep ? -1 : 1) * Math.sqrt(Math.max(0, num / den));
        double cxp = coef * rx * y1p / ry, cyp = -coef * ry * x1p / rx;
        double cx = cos * cxp - sin * cyp + (x1 + x2) / 2.0;
        double cy = sin * cxp + cos * cyp + (y1 + y2) / 2.0;
        // Half circle from (0,0) to (10,0) with radius 5: x1p = -5 and y1p = 0, the coefficient is
        // 0, and the centre is (5,0). The start angle is 180 and the end is 0, so the sweep of
        // -180 becomes +180 when sweep is set, passing through (5,-5).
        double start = Math.toDegrees(Math.atan2((y1p - cyp) / ry, (x1p - cxp) / rx));
        double end = Math.toDegrees(Math.atan2((-y1p - cyp) / ry, (-x1p - cxp) / rx));
        double sweepAngle = end - start;
        // A set sweep flag needs a positive angle, which Android draws clockwise with y pointing
        // down; a clear flag needs a negative one.
        if (sweep && sweepAngle < 0) {
            sweepAngle += 360;
        } else if (!sweep && sweepAngle > 0) {
            sweepAngle -= 360;
        }
        RectF oval = new RectF((float) (cx - rx), (float) (cy - ry), (float) (cx + rx), (float) (cy + ry));
        // This line makes sure the path is at the arc's start point before the arc is appended.
        path.lineTo(x1, y1);
        if (rotation != 0) {
            Matrix m = new Matrix();
            // The rotated case turns the whole path back by the rotation about the centre, appends
            // an unrotated arc, and then turns everything forward again, so earlier segments end
            // up where they were.
            m.setRotate(-rotation, (float) cx, (float) cy);
            path.transform(m);
            path.arcTo(oval, (float) start, (float) sweepAngle, false);
            m.setRotate(rotation, (float) cx, (float) cy);
            path.transform(m);
        } else {
            path.arcTo(oval, (float) start, (float) sweepAngle, false);
        }
        // The final line lands exactly on the requested endpoint despite float error in the arc.
        path.lineTo(x2, y2);
    }

    /**
     * Reads numbers and command letters from path data or number lists.
     */
    private static final class PathReader {
        /**
         * The reader scans text with a single cursor, pos. skipSeparators skips spaces and commas,
         * peek and take read command letters, and next reads one number.
         */
        private final String text;
        private int pos;

        PathReader(String text) {
            this.text = text;
        }

        boolean skipSeparators() {
            while (pos < text.length() && (Character.isWhitespace(text.charAt(pos)) || text.charAt(pos) == ',')) {
                pos++;
            }
            // The result reports whether any text remains after the separators.
            return pos < text.length();
        }

        char peek() {
            return text.charAt(pos);
        }

        char take() {
            return text.charAt(pos++);
        }

        boolean hasNumber() {
            if (!skipSeparators()) {
                return false;
            }
            char c = peek();
            // The check looks only at whether the next character can start a number; the number
            // itself is not validated until next.
            return Character.isDigit(c) || c == '-' || c == '+' || c == '.';
        }

        /**
         * Throws NumberFormatException when no number follows.
         */
        float next() {
            skipSeparators();
            int start = pos;
            // A sign is accepted only at the start of a number, so in "10-5" the minus ends the
            // first number and the text reads as 10 then -5.
            if (pos < text.length() && (text.charAt(pos) == '-' || text.charAt(pos) == '+')) {
                pos++;
            }
            boolean dot = false;
            while (pos < text.length()) {
                char c = text.charAt(pos);
                if (Character.isDigit(c)) {
                    pos++;
                } else if (c == '.' && !dot) {
                    // A second dot ends the number, so "0.5.5" reads as 0.5 then .5.
                    dot = true;
                    pos++;
                } else if ((c == 'e' || c == 'E') && pos + 1 < text.length()) {
                    pos++;
                    if (text.charAt(pos) == '-' || text.charAt(pos) == '+') {
                        pos++;
                    }
                } else {
                    break;
                }
            }
            // When nothing was consumed, for example at a letter, the substring is empty and
            // parseFloat throws.
            return Float.parseFloat(text.substring(start, pos));
        }
    }
}
