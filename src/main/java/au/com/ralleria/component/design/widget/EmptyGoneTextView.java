/*
 * Text view that hides itself (GONE) whenever its text becomes null or empty and shows itself
 * otherwise. It also acts as a Checkable and adds the checked state to its drawable state, so
 * state-list backgrounds and text colors can react to it.
 */
package au.com.ralleria.component.design.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class EmptyGoneTextView extends AppCompatTextView implements Checkable {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    private boolean checked;

    public EmptyGoneTextView(@NonNull Context context) {
        super(context);
    }

    public EmptyGoneTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyGoneTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so mergeDrawableStates has room to append the checked state.
        int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(states, CHECKED_STATE);
        }
        return states;
    }

    @Override
    public void setChecked(boolean checked) {
        // Redrawing only on a real change avoids needless drawable-state refreshes.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // The other setText overloads lead into this one, so visibility follows every text change,
        // and a view with no initial text starts out hidden.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }
}
