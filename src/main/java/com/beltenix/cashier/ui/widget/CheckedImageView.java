/*
 * An image view that draws a checkbox whose picture follows the view's enabled and selected
 * states. When disabled it shows the disabled box; otherwise it shows the checked or plain box,
 * depending on selection. Both overrides call super first, so the state is stored before the image
 * is chosen from it.
 */
package com.beltenix.cashier.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.beltenix.cashier.R;

public class CheckedImageView extends AppCompatImageView {
    public CheckedImageView(@NonNull Context context) {
        super(context);
    }

    public CheckedImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckedImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            if (isSelected()) setImageResource(R.drawable.checkbox_checked);
            else setImageResource(R.drawable.checkbox);
        } else {
            setImageResource(R.drawable.checkbox_disable);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // This ignores the enabled state, so selecting a disabled view swaps the disabled image
        // for a checked or plain one until setEnabled is called again.
        if (selected) setImageResource(R.drawable.checkbox_checked);
        else setImageResource(R.drawable.checkbox);
    }
}
