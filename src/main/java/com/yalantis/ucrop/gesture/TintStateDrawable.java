/*
 * Wraps one drawable as a state list that shows it in every state. Whenever the selected state is
 * present, it tints the drawable with a fixed colour via SRC_ATOP, so only the drawable's opaque
 * pixels change.
 */
package com.yalantis.ucrop.gesture;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class TintStateDrawable extends StateListDrawable {

    private int tintColor;

    public TintStateDrawable(Drawable drawable, int tintColor) {
        this.tintColor = tintColor;
        addState(new int[]{android.R.attr.state_selected}, drawable);
        // The empty state set matches any state, so the same drawable stays shown when unselected.
        addState(new int[]{}, drawable);
    }

    @Override
    protected boolean onStateChange(int[] states) {
        boolean stateful = false;
        for (int state : states) {
            if (state == android.R.attr.state_selected) {
                stateful = true;
                break;
            }
        }

        if (stateful) {
            super.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            super.clearColorFilter();
        }
        return super.onStateChange(states);
    }

    @Override
    public boolean isStateful() {
        // Reporting stateful makes the owning view pass state changes here, which the tinting in
        // onStateChange relies on.
        return true;
    }
}
