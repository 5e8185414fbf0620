/*
 * Centered alert dialog with an optional icon, title, message and text input, in one of two button
 * layouts. Callers build it through Builder, which passes a type code and texts to the
 * constructor. The views are inflated and filled only in onCreate, so the dialog must be shown
 * before getInput can read the input view. Type 0 shows the action row and wires the two short
 * buttons. Type 1 shows a stack of up to three buttons, each only when its callback is set. Every
 * button carries an integer tag that onClick maps back to the positive, second or negative
 * callback.
 */
package au.com.ralleria.component.design.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import au.com.ralleria.component.designapi.R$id;
import au.com.ralleria.component.designapi.R$layout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommonDialog extends AlertDialog implements View.OnClickListener {
    /**
     * 0 selects the short action row and 1 the long button stack; see setupView.
     */
    private int mType;
    private String mIcon;
    /**
     * Drawable resource ID; 0 means none.
     */
    private int mResIcon = 0;
    private CharSequence mTitle;
    private CharSequence mContent;
    private boolean hasInput;
    private CharSequence mPositiveText;
    private CharSequence mNegativeText;
    private CharSequence mSecondText;
    private CommonDialogCallback mPositiveListener;
    private CommonDialogCallback mNegativeListener;
    private CommonDialogCallback mSecondListener;

    private AppCompatImageView iconView;
    private AppCompatTextView titleView;
    private AppCompatTextView contentView;
    private AppCompatEditText editView;
    private BaseButton confirmView;
    private BaseButton cancelView;
    private View layoutAction;
    private BaseButton confirmLongView;
    private BaseButton cancelLongView;
    private BaseButton nextLongView;
    private Context mContext;

    protected CommonDialog(@NonNull Context context, int type,
                           String icon, int resIcon, CharSequence title, CharSequence content, boolean hasInput,
                           CharSequence positiveText, CharSequence secondText, CharSequence negativeText,
                           CommonDialogCallback positiveListener, CommonDialogCallback secondListener,
                           CommonDialogCallback negativeListener) {
        super(context);
        this.mType = type;
        this.mIcon = icon;
        this.mResIcon = resIcon;
        this.mTitle = title;
        this.mContent = content;
        this.hasInput = hasInput;
        this.mPositiveText = positiveText;
        this.mSecondText = secondText;
        this.mNegativeText = negativeText;
        this.mPositiveListener = positiveListener;
        this.mSecondListener = secondListener;
        this.mNegativeListener = negativeListener;
    }

    protected CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CommonDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * isLong true shows the action row and hides the three long buttons. False hides the row and
     * shows each long button only when its callback is non-null. In both cases the input field's
     * visibility follows hasInput.
     */
    private void changeType(boolean isLong) {
        if (isLong) {
            layoutAction.setVisibility(View.VISIBLE);
            confirmLongView.setVisibility(View.GONE);
            nextLongView.setVisibility(View.GONE);
            cancelLongView.setVisibility(View.GONE);
        } else {
            layoutAction.setVisibility(View.GONE);
            confirmLongView.setVisibility(mPositiveListener == null ? View.GONE : View.VISIBLE);
            nextLongView.setVisibility(mSecondListener == null ? View.GONE : View.VISIBLE);
            cancelLongView.setVisibility(mNegativeListener == null ? View.GONE : View.VISIBLE);
        }
        editView.setVisibility(hasInput ? View.VISIBLE : View.GONE);
    }

    /**
     * Must run after setContentView in onCreate, since before that every lookup returns null.
     */
    private void findView() {
        iconView = findViewById(R$id.common_dialog_icon);
        titleView = findViewById(R$id.common_dialog_title);
        contentView = findViewById(R$id.common_dialog_msg);
        editView = findViewById(R$id.common_dialog_edit);
        cancelView = findViewById(R$id.common_dialog_cancel);
        confirmView = findViewById(R$id.common_dialog_confirm);
        cancelLongView = findViewById(R$id.common_dialog_long_cancel);
        nextLongView = findViewById(R$id.common_dialog_long_next);
        confirmLongView = findViewById(R$id.common_dialog_long_confirm);
        layoutAction = findViewById(R$id.common_dialog_layout_action);
        setupView();
    }

    private void setupView() {
        // The icon view shows if mIcon is non-empty or mResIcon is non-zero. The resource is
        // applied only when mIcon is empty and mResIcon is positive.
        iconView.setVisibility(TextUtils.isEmpty(mIcon) && mResIcon == 0 ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(mIcon) && mResIcon > 0) {
            iconView.setImageResource(mResIcon);
        }
        titleView.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        titleView.setText(mTitle);

        contentView.setVisibility(TextUtils.isEmpty(mContent) ? View.GONE : View.VISIBLE);
        contentView.setText(mContent);

        // mType 0 passes true here, which selects the action row.
        changeType(mType == 0);

        if (mType == 1) {
            // Blank texts leave the layout's default button labels in place.
            if (!TextUtils.isEmpty(mPositiveText)) {
                confirmLongView.setText(mPositiveText);
            }
            if (!TextUtils.isEmpty(mSecondText)) {
                nextLongView.setText(mSecondText);
            }
            if (!TextUtils.isEmpty(mNegativeText)) {
                cancelLongView.setText(mNegativeText);
            }
            // Tags 1 to 3 identify the positive, second and negative long buttons in onClick.
            confirmLongView.setTag(1);
            nextLongView.setTag(2);
            cancelLongView.setTag(3);
            confirmLongView.setOnClickListener(this);
            nextLongView.setOnClickListener(this);
            cancelLongView.setOnClickListener(this);

        } else {

            if (!TextUtils.isEmpty(mNegativeText)) {
                cancelView.setText(mNegativeText);
            }
            if (!TextUtils.isEmpty(mPositiveText)) {
                confirmView.setText(mPositiveText);
            }

            // Tags 4 and 5 are negative and positive, and onClick pairs them with 3 and 1.
            cancelView.setTag(4);
            confirmView.setTag(5);

            cancelView.setOnClickListener(this);
            confirmView.setOnClickListener(this);
        }
    }

    /**
     * Returns an empty string until onCreate has looked up the input view. After that it returns
     * the field text, even while the field is hidden.
     */
    public String getInput() {
        if (editView != null) {
            return editView.getText().toString();
        }
        return "";
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every view reaching here carries an Integer tag set in setupView. No branch dismisses
        // the dialog, so a callback that should close it must call dismiss itself. Each branch
        // reports the click to the tracking helper.
        int type = (int) view.getTag();
        switch (type) {
            case 1:
            case 5:
                if (mPositiveListener != null) {
                    mPositiveListener.onDialogEvent(this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 2:
                if (mSecondListener != null) {
                    mSecondListener.onDialogEvent(this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 3:
            case 4:
                if (mNegativeListener != null) {

                    mNegativeListener.onDialogEvent(this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            default:
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Width is 270/375, or 72%, of the display width. On a 1080 px display, 270 * 1080 / 375 =
        // 291600 / 375 = 777 px after integer division. Multiplying before dividing keeps the
        // fraction.
        int width = 270;
        Display defaultDisplay = null;
        WindowManager.LayoutParams attributes = null;

        // The no-title feature has to be requested before super.onCreate and setContentView add
        // content to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R$layout.dialog_common_layout);
        // A transparent window background leaves only the layout's own background visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = width * defaultDisplay.getWidth() / 375;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(attributes);
        findView();
    }

    /**
     * The type is fixed at construction, and unset fields reach the dialog as null, 0 or false.
     * Each create call builds a fresh dialog whose views are filled once it is shown.
     */
    public static class Builder {
        private Context context;
        private int type;
        private String icon;
        private int resIcon;
        private CharSequence title;
        private CharSequence content;
        private boolean hasInput;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private CharSequence secondText;
        private CommonDialogCallback positiveListener;
        private CommonDialogCallback negativeListener;
        private CommonDialogCallback secondListener;


        public Builder(@NonNull Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public CommonDialog create() {
            return new CommonDialog(context, type, icon, resIcon, title, content, hasInput, positiveText, secondText, negativeText,
                    positiveListener, secondListener, negativeListener);
        }

        /**
         * Only a positive ID is applied as the image. 0 hides the icon unless an icon string is
         * set.
         */
        public Builder setResIcon(int icon) {
            this.resIcon = icon;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /**
         * Under type 1 the positive, second and negative buttons appear only when their callback
         * is set.
         */
        public Builder setPositiveListener(CommonDialogCallback positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setNegativeListener(CommonDialogCallback negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }
    }

    /**
     * 显示时忽略异常
     */
    @Override
    public void show() {
        // If show throws, the stack trace is printed and the call returns normally. The dialog
        // stays unshown and callers get no error.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
