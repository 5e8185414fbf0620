/*
 * Base for bottom-sheet dialogs that open fully expanded, skip the collapsed state and take a set
 * fraction of the screen height. Each setContentView override lets the parent install the content
 * and then restyles the sheet container. onCreate then sizes the window from getRadioHeight, which
 * subclasses can override.
 */
package au.com.ralleria.component.design.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import au.com.ralleria.component.designapi.R$id;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.ralleria.customer.utils.ScreenUtils;

public class BaseBottomSheetDialog extends BottomSheetDialog {

    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context, 0);
    }

    protected BaseBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BaseBottomSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setContentView(View roots) {
        super.setContentView(roots);
        setDialogStyle();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        setDialogStyle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Height is screen height times the ratio, truncated to int: a 2000 px screen with the
        // default 0.8 gives 1600 px. A ratio that yields 0 falls back to full height.
        int height = (int) (ScreenUtils.getScreenHeight(getContext()) * getRadioHeight());
        if (height == 0) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            // -1 is MATCH_PARENT, so the sheet spans the full width.
            dialogWindow.setLayout(-1, height);
            dialogWindow.setGravity(Gravity.BOTTOM);

        }

    }

    protected float getRadioHeight() {
        return 0.8f;
    }

    private void setDialogStyle() {
        // The sheet container exists only once content is set, so this runs after each
        // setContentView. Its transparent background lets the content's own background show.
        View view = getDelegate().findViewById(R$id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        getBehavior().setSkipCollapsed(true);
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }
}
