/*
 * A text view that hides itself whenever its text is null or empty and shows itself otherwise. It
 * also keeps a checked flag through Checkable and adds it to the drawable state as state_checked,
 * so selector backgrounds or text colours can react to it.
 */
package common.res.library.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 内容为空，隐藏（视图）的文本
 */
public class EmptyGoneTextView extends AppCompatTextView implements Checkable {

    private boolean mChecked;
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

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
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        // The drawable state is refreshed only when the flag actually changes.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Visibility is recomputed on every text change, so a manual setVisibility lasts only
        // until the next setText.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asking for one extra slot leaves room for the state_checked entry that
        // mergeDrawableStates writes.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            TextView.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
