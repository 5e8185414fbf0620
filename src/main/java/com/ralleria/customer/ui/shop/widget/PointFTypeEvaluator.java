/*
 * Animates a PointF along a quadratic Bézier curve from the start to the end value, bending toward
 * a control point that is fixed at construction.
 */
package com.ralleria.customer.ui.shop.widget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class PointFTypeEvaluator implements TypeEvaluator<PointF> {
    /**
     * Every evaluation returns this same instance and overwrites it on the next call, so callers
     * must read it before evaluating again.
     */
    PointF mPointF = new PointF();

    PointF control;

    public PointFTypeEvaluator(PointF p) {
        control = p;
    }

    private PointF getBezierPoint(PointF s, PointF e, PointF c, float t) {

        // At t = 0.5 the weights are 0.25, 0.5 and 0.25. For example, start 0, control 100 and end
        // 0 give 50.
        mPointF.x = (1 - t) * (1 - t) * s.x + 2 * t * (1 - t) * c.x + t * t * e.x;
        mPointF.y = (1 - t) * (1 - t) * s.y + 2 * t * (1 - t) * c.y + t * t * e.y;
        return mPointF;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        return getBezierPoint(startValue, endValue, control, fraction);
    }
}
