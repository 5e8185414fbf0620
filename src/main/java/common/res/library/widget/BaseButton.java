/*
 * Material button that fades to 30% opacity while disabled and returns to full opacity when
 * enabled again.
 */
package common.res.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

/**
 * 按钮
 */
public class BaseButton extends MaterialButton {
    public BaseButton(@NonNull Context context) {
        super(context);
    }

    public BaseButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Alpha is rewritten on every call, so an alpha set elsewhere lasts only until the next
        // setEnabled.
        this.setAlpha(enabled ? 1F : 0.3F);
    }
}
