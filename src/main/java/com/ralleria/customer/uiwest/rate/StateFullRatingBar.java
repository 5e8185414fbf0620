/*
 * Rating bar that can be marked checked so that drawables can style it with state_checked.
 */
package com.ralleria.customer.uiwest.rate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatRatingBar;

public class StateFullRatingBar extends AppCompatRatingBar implements Checkable {


    public StateFullRatingBar(Context context) {
        super(context);
    }

    public StateFullRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateFullRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only setChecked changes this flag; while it is true, the checked state is added to the
     * drawable state.
     */
    private boolean checked = false;
    private static final int[] CHECKED_STATE_ATTRS = new int[]{
            android.R.attr.state_checked
    };

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {

    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {

        // One extra slot is requested so that mergeDrawableStates has room for the checked
        // attribute.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_ATTRS);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Redraws only on a real change; invalidate repaints, and refreshDrawableState rebuilds
        // the state through onCreateDrawableState.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
            refreshDrawableState();
        }
    }
}
