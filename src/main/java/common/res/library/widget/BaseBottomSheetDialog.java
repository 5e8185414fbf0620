/*
 * Keeps a Material bottom sheet dialog at the bottom of the window at three quarters of the screen
 * height, and opens its sheet straight to the expanded state. onCreate sizes and places the
 * window. setContentView with a layout id clears the sheet container's background, turns off the
 * collapsed state and registers a show listener that expands the sheet.
 */
package common.res.library.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import common.res.library.R;
import com.ralleria.customer.utils.ScreenUtils;

/**
 * 底部对话框
 */
public class BaseBottomSheetDialog extends BottomSheetDialog {

    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context, 0);
    }

    public BaseBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected BaseBottomSheetDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The multiply comes before the integer divide, so a 1920-pixel screen gives 1440 and the
        // remainder is dropped.
        int height = 3 * ScreenUtils.getScreenHeight(getContext()) / 4;
        // A zero screen height would make a zero-height window, so it falls back to filling the
        // parent instead.
        if (height == 0) height = ViewGroup.LayoutParams.MATCH_PARENT;
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            //使dialog在底部
            window.setGravity(Gravity.BOTTOM);

        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        super.setContentView(layoutResId);
        // design_bottom_sheet is the Material library's sheet container, which exists once the
        // content has been set.
        View bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }
        BottomSheetBehavior<FrameLayout> behavior = getBehavior();
        behavior.setSkipCollapsed(true);
        // This replaces any show listener set earlier, and a later setOnShowListener call removes
        // the auto-expand. Only this layout-id overload installs it.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetBehavior<FrameLayout> behavior = getBehavior();
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

}
