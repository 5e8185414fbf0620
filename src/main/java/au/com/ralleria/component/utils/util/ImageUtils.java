/*
 * Renders a view into a new ARGB_8888 bitmap, laying the view out first when it has no size yet.
 */
package au.com.ralleria.component.utils.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

final class ImageUtils {

    /**
     * Draws the view at its current size; a view not yet laid out is measured to its wanted size
     * first.
     */
    static Bitmap viewToBitmap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            // UNSPECIFIED with size 0 puts no limit on the view, so it reports the width and
            // height it wants for its content.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // createBitmap rejects a zero size, so Math.max(1, …) turns a view that measures to
        // nothing into a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
