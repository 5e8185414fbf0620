/*
 * Turns touch events into the signed change in angle of the line joining two pointers between
 * consecutive moves, and hands it to a listener. onTouchEvent records each pointer on its down
 * event. On each move where both are known, it compares the previous line with the current one
 * through angleBetweenLines and normalizeAngleDelta. The result is stored in rotationDelta for
 * getRotation to read during the callback. The previous positions are then overwritten, so each
 * value is relative to the last move, not to the start of the gesture.
 */
package com.yalantis.ucrop.gesture;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

public class RotationGestureDetector {

    private float rotationDelta;
    private float prevFirstX;
    private float prevFirstY;
    private float prevSecondX;
    private float prevSecondY;

    private OnRotationGestureListener listener;
    private int pointerIndex2;
    private int pointerIndex1;
    private boolean justStarted;

    public interface OnRotationGestureListener {

        boolean onRotation(RotationGestureDetector rotationDetector);

    }

    public static abstract class OnRotationGestureAdapter implements OnRotationGestureListener {
    }

    public RotationGestureDetector(OnRotationGestureListener listener) {
        this.listener = listener;
        pointerIndex1 = MotionEvent.INVALID_POINTER_ID;
        pointerIndex2 = MotionEvent.INVALID_POINTER_ID;
    }

    private float angleBetweenLines(float fX1, float fY1,
                                    float fX2, float fY2,
                                    float sX1, float sY1,
                                    float sX2, float sY2) {
        // atan2 of the y and x differences gives the line's direction, converted to degrees, so
        // each angle lies in (-180, 180].
        float angle1 = (float) Math.toDegrees((float) Math.atan2((fY1 - fY2), (fX1 - fX2)));
        float angle2 = (float) Math.toDegrees((float) Math.atan2((sY1 - sY2), (sX1 - sX2)));

        return normalizeAngleDelta(angle1, angle2);
    }

    private float normalizeAngleDelta(float previousAngle, float newAngle) {
        // Example: previous 170, new -170 gives -340, which the branch below moves to 20, so
        // crossing the ±180 seam reads as a small turn rather than a near full one.
        rotationDelta = (newAngle % 360.f) - previousAngle % 360.f;

        if (rotationDelta < -180) {
            rotationDelta += 360;
        } else if (rotationDelta > 180) {
            rotationDelta -= 360;
        }

        return rotationDelta;
    }

    public float getRotation() {
        return rotationDelta;
    }

    public boolean onTouchEvent(@NonNull MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                prevFirstX = event.getX();
                prevFirstY = event.getY();
                pointerIndex1 = event.findPointerIndex(event.getPointerId(0));
                rotationDelta = 0;
                justStarted = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                prevSecondX = event.getX();
                prevSecondY = event.getY();
                pointerIndex2 = event.findPointerIndex(event.getPointerId(event.getActionIndex()));
                rotationDelta = 0;
                justStarted = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves before both pointers are known, or with too few pointers for the second
                // stored index, are swallowed without updating state or calling the listener.
                if (pointerIndex1 == MotionEvent.INVALID_POINTER_ID || pointerIndex2 == MotionEvent.INVALID_POINTER_ID || event.getPointerCount() <= pointerIndex2) {
                    return true;
                }

                float fX = event.getX(pointerIndex1);
                float fY = event.getY(pointerIndex1);
                float sX = event.getX(pointerIndex2);
                float sY = event.getY(pointerIndex2);

                // The first move after a down event reports zero and only seeds the previous
                // positions, so entering a fresh gesture is not read as a rotation.
                if (justStarted) {
                    rotationDelta = 0;
                    justStarted = false;
                } else {
                    // The return value is ignored; the delta reaches callers through the
                    // rotationDelta field set inside normalizeAngleDelta.
                    angleBetweenLines(prevSecondX, prevSecondY, prevFirstX, prevFirstY, sX, sY, fX, fY);
                }

                if (listener != null) {
                    listener.onRotation(this);
                }

                prevFirstX = fX;
                prevFirstY = fY;
                prevSecondX = sX;
                prevSecondY = sY;
                break;
            case MotionEvent.ACTION_UP:
                pointerIndex1 = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerIndex2 = MotionEvent.INVALID_POINTER_ID;
                break;
        }
        return true;
    }
}
