/*
 * A BottomSheetLayout that tells an optional listener whenever the sheet is dismissed through
 * dismissSheet.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.flipboard.bottomsheet.BottomSheetLayout;

public class BottomSheetView extends BottomSheetLayout {

    private DismissListener dismissListener;

    public BottomSheetView(Context context) {
        super(context);
    }

    public BottomSheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dismissSheet() {
        // The listener runs before the parent starts dismissing, while the sheet is still shown.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.dismissSheet();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        // Delegates unchanged, leaving touch interception as the parent does it.
        return super.onInterceptTouchEvent(ev);
    }

    public void setDismossListener(DismissListener dismossListener) {
        this.dismissListener = dismossListener;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
