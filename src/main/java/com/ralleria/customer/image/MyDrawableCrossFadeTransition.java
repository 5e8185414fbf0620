/*
 * Cross-fades from the drawable a view already shows to a newly loaded one by stacking both in a
 * TransitionDrawable. This reshaping happens only when the target is an ImageView, the old
 * drawable has a positive intrinsic width, and its aspect ratio differs from the new image's. In
 * that case the old drawable is rendered to a bitmap and given a centred crop to the new image's
 * aspect ratio, so both layers share a shape during the fade.
 */
package com.ralleria.customer.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;

public class MyDrawableCrossFadeTransition implements Transition<Drawable> {

    private final int duration;
    private final boolean isCrossFadeEnabled;

    public MyDrawableCrossFadeTransition(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        this.isCrossFadeEnabled = isCrossFadeEnabled;
    }


    /**
     * Draws the drawable at its intrinsic size, using ARGB_8888 unless it reports itself opaque
     * and RGB_565 if it does, then returns the part inside rect. Rect must lie within that size,
     * and a zero or negative intrinsic size makes Bitmap.createBitmap throw.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, Rect rect) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        int w1 = rect.left;
        int h1 = rect.top;
        int sw = rect.right - w1;
        int sh = rect.bottom - h1;

        return Bitmap.createBitmap(bitmap, w1, h1, sw, sh);

    }

    @Override
    public boolean transition(Drawable current, ViewAdapter adapter) {

        Drawable previous = adapter.getCurrentDrawable();
        if (previous == null) {
            // With nothing shown yet, a fully transparent layer lets the new image fade in from
            // empty.
            previous = new ColorDrawable(0);//透明
        } else if (adapter.getView() instanceof ImageView && previous.getIntrinsicWidth() > 0) {

            int view_width = previous.getIntrinsicWidth();
            int view_height = previous.getIntrinsicHeight();

            int w = current.getIntrinsicWidth();
            int h = current.getIntrinsicHeight();

            Rect rect = new Rect();
            float ratio_view = view_width * 1.0f / view_height;
            float ratio = w * 1.0f / h;
            // Example: old 200x100 (ratio 2.0) and new 100x100 (ratio 1.0) take the second branch.
            // It gives left = (200 - 100) / 2 = 50 and right = 150, a centred 100x100 crop.
            if (ratio > ratio_view) {
                rect.left = 0;
                rect.right = view_width;
                rect.top = (view_height - (int) (h * view_width * 1.0f / w + 0.5)) / 2;
                rect.bottom = view_height - rect.top;
            } else if (ratio < ratio_view) {
                rect.top = 0;
                rect.bottom = view_height;
                rect.left = (view_width - (int) (w * view_height * 1.0f / h + 0.5)) / 2;
                rect.right = view_width - rect.left;
            }
            if (ratio != ratio_view) {
                Bitmap bitmap = drawableToBitmap(previous, rect);
                previous = new BitmapDrawable(bitmap);
            }
        }

        final TransitionDrawable result = new TransitionDrawable(new Drawable[]{previous, current});
        result.setCrossFadeEnabled(isCrossFadeEnabled);
        result.startTransition(duration);

        adapter.setDrawable(result);
        return true;
    }
}
