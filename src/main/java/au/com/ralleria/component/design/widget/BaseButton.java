/*
 * Material button that gives white-filled buttons a grey ripple and shows the disabled state by
 * fading.
 */
package au.com.ralleria.component.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.ralleria.component.designapi.R$color;

import com.google.android.material.button.MaterialButton;

public class BaseButton extends MaterialButton {

    public BaseButton(@NonNull Context context) {
        this(context, null);
    }

    public BaseButton(
        @NonNull Context context,
        @Nullable AttributeSet attrs
    ) {
        this(context, attrs, 0);
    }

    public BaseButton(
        @NonNull Context context,
        @Nullable AttributeSet attrs,
        int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        // 白色填充时手动设置 ripple 颜色
        if (getBackgroundTintList() != null && getBackgroundTintList().getDefaultColor() == -1) {
            setRippleColor(ColorStateList.valueOf(getResources().getColor(R$color.grey_a15)));
        }
    }

    // 禁用时通过透明度表示
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Re-enabling restores full opacity, so any alpha set elsewhere is overwritten on each
        // call.
        this.setAlpha(enabled ? 1.0F : 0.3F);
    }
}
