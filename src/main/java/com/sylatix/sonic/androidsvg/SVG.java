/*
 * Holds a parsed SVG document and draws it. getFromResource runs SVGParser, which fills in the
 * viewBox, width, height, preserveAspectRatio and the list of shapes. render maps the box onto the
 * view port through PreserveAspectRatio.toMatrix and draws each shape's prebuilt path with one
 * shared Paint. Shapes already carry their element transforms and inherited opacity, so render
 * only adds the fitting matrix.
 */
package com.sylatix.sonic.androidsvg;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A parsed SVG document: its viewBox, size and shapes, drawn with render. The parser handles the
 * basic shapes and paths with fill, stroke, opacity, line cap/join and transforms, which is what
 * the animation frames use.
 */
public class SVG {

    public enum Unit {
        px,
        em,
        ex,
        in,
        cm,
        mm,
        pt,
        pc,
        percent
    }

    /**
     * The painting properties of a shape, inherited down the document and overridden per element.
     */
    public static class Style implements Cloneable {

        public enum LineCap {
            Butt,
            Round,
            Square
        }

        public enum LineJoin {
            Miter,
            Round,
            Bevel
        }

        /** Colours are ARGB; null paints nothing. */
        Integer fill = 0xff000000;
        Integer stroke;
        float fillOpacity = 1f;
        float strokeOpacity = 1f;
        /**
         * Each style holds only its own element's opacity; the product with its ancestors is kept
         * in Shape.opacity.
         */
        float opacity = 1f;
        float strokeWidth = 1f;
        float strokeMiterLimit = 4f;
        boolean evenOddFill;
        LineCap lineCap = LineCap.Butt;
        LineJoin lineJoin = LineJoin.Miter;
        boolean visible = true;

        /**
         * The clone is shallow, but every field is a primitive, an Integer or an enum constant, so
         * a child style changing its copy never alters its parent's values.
         */
        Style copy() {
            try {
                Style style = (Style) clone();
                // Group opacity applies to the group once, not again to each child.
                style.opacity = 1f;
                return style;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A box: the top-left corner and the size.
     */
    public static class Box {
        final float minX;
        final float minY;
        final float width;
        final float height;

        public Box(float minX, float minY, float width, float height) {
            this.minX = minX;
            this.minY = minY;
            this.width = width;
            this.height = height;
        }
    }

    static class Shape {
        final Path path;
        final Style style;
        /**
         * opacity is the product of the element's and its ancestors' opacity. strokeScale is the
         * transform's scale at 1 unit, so under scale(2) a stroke-width of 3 draws 6 wide.
         */
        final float opacity;
        final float strokeScale;

        Shape(Path path, Style style, float opacity, float strokeScale) {
            this.path = path;
            this.style = style;
            this.opacity = opacity;
            this.strokeScale = strokeScale;
        }
    }

    Box viewBox;
    /**
     * -1 means the attribute was missing or unreadable.
     */
    float width = -1;
    float height = -1;
    PreserveAspectRatio preserveAspectRatio = PreserveAspectRatio.DEFAULT;
    final List<Shape> shapes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    SVG() {
    }

    /**
     * Reads the SVG stored as a raw resource. A resource that cannot be read or parsed throws
     * IOException.
     */
    public static SVG getFromResource(Resources resources, int resourceId) throws IOException {
        // try-with-resources closes the stream on every path. Parse failures already arrive as
        // IOException, and a missing resource is wrapped to match them.
        try (InputStream in = resources.openRawResource(resourceId)) {
            return new SVGParser().parse(in);
        } catch (Resources.NotFoundException e) {
            throw new IOException(e);
        }
    }

    /**
     * Draws the document fitted into viewPort by its preserveAspectRatio. Without a viewBox, the
     * document's own width and height give the box.
     */
    public void render(Canvas canvas, RectF viewPort) {
        // Without a viewBox, missing width and height stay -1, and toMatrix then falls back to the
        // identity.
        Box box = viewBox != null ? viewBox : new Box(0, 0, width, height);
        Matrix matrix = preserveAspectRatio.toMatrix(box, viewPort);
        canvas.save();
        canvas.concat(matrix);
        for (Shape shape : shapes) {
            if (!shape.style.visible) {
                continue;
            }
            if (shape.style.fill != null) {
                // The one Paint serves every shape and pass, so it is reset each time; without the
                // reset, the previous stroke's width, cap and join would carry over.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                // The colour's own alpha is scaled by fill-opacity times the shape opacity; for
                // example, alpha 255 with 0.5 and 0.5 gives 64.
                paint.setColor(withAlpha(shape.style.fill, shape.style.fillOpacity * shape.opacity));
                // The fill type is set on the stored path at every draw, because a path carries
                // its fill type itself.
                shape.path.setFillType(shape.style.evenOddFill ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
                canvas.drawPath(shape.path, paint);
            }
            // The stroke is drawn after the fill so it lies on top. A zero width is skipped
            // because Android draws a stroke width of 0 as a one-pixel hairline.
            if (shape.style.stroke != null && shape.style.strokeWidth > 0) {
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(withAlpha(shape.style.stroke, shape.style.strokeOpacity * shape.opacity));
                // The stroke width is multiplied by strokeScale because the path was transformed
                // at parse time but the width was not.
                paint.setStrokeWidth(shape.style.strokeWidth * shape.strokeScale);
                paint.setStrokeMiter(shape.style.strokeMiterLimit);
                // Each case number picks a cap from a table indexed by the enum ordinal, and any
                // unmatched value falls back to butt. The join switch below works the same way and
                // falls back to miter.
                switch (AspectRatioAlignmentSwitchMap.$SwitchMap$com$mastercard$sonic$androidsvg$SVG$Style$LineCap[shape.style.lineCap.ordinal()]) {
                    case 2:
                        paint.setStrokeCap(Paint.Cap.ROUND);
                        break;
                    case 3:
                        paint.setStrokeCap(Paint.Cap.SQUARE);
                        break;
                    default:
                        paint.setStrokeCap(Paint.Cap.BUTT);
                        break;
                }
                switch (AspectRatioAlignmentSwitchMap.$SwitchMap$com$mastercard$sonic$androidsvg$SVG$Style$LineJoin[shape.style.lineJoin.ordinal()]) {
                    case 2:
                        paint.setStrokeJoin(Paint.Join.ROUND);
                        break;
                    case 3:
                        paint.setStrokeJoin(Paint.Join.BEVEL);
                        break;
                    default:
                        paint.setStrokeJoin(Paint.Join.MITER);
                        break;
                }
                canvas.drawPath(shape.path, paint);
            }
        }
        // restore pairs with the save above, so the fitting matrix does not stay on the caller's
        // canvas.
        canvas.restore();
    }

    private static int withAlpha(int color, float opacity) {
        // The opacity is clamped to 0..1 first, and the RGB bits are kept unchanged. For example,
        // 0x80FF0000 at 0.5 gives alpha round(128 * 0.5) = 64, so the result is 0x40FF0000.
        int alpha = Math.round(((color >>> 24) & 0xff) * Math.max(0f, Math.min(1f, opacity)));
        return (alpha << 24) | (color & 0xffffff);
    }
}
