/*
 * Shows a centred alert dialog with an optional icon, title, message and text input. An integer
 * type chooses one of two button layouts: type 0 shows a row with cancel and confirm buttons, and
 * type 1 shows stacked long confirm, next and cancel buttons, each visible only when its listener
 * is set. onCreate drops the title bar, inflates the layout and sizes the window, then findView
 * locates the views and fills them through setupView and changeType. Clicks are routed by the
 * integer tag each button carries to the matching listener. The dialog never closes itself.
 */
package common.res.library.widget;

import android.content.Context;
import android.content.DialogInterface;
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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import common.res.library.R;

/**
 * 对话框
 */
public class CommonDialog extends AlertDialog implements View.OnClickListener {

    // 按钮的点击标记
    private static final int WHAT_POSITIVE = 1;
    /**
     * POSITIVE, SECOND and NEGATIVE tag the three long buttons, and NEGATIVE2 and POSITIVE2 tag
     * the two row buttons; onClick sends each positive pair and each negative pair to the same
     * listener.
     */
    private static final int WHAT_SECOND = 2;
    private static final int WHAT_NEGATIVE = 3;
    private static final int WHAT_NEGATIVE2 = 4;
    private static final int WHAT_POSITIVE2 = 5;

    /**
     * Zero means no local icon; only positive resource ids are applied to the image.
     */
    private int mResIcon = 0;
    /**
     * Zero selects the row of two buttons and one selects the stacked long buttons.
     */
    private int mType;
    /**
     * Controls whether the edit field is shown; its text is read back through getInput.
     */
    private boolean hasInput;
    /**
     * A non-empty value takes precedence, and setupView then skips the local resource.
     */
    private String mIcon;
    private CharSequence mTitle;
    private CharSequence mContent;
    private CharSequence mPositiveText;
    private CharSequence mSecondText;
    private CharSequence mNegativeText;
    private DialogClickListener mPositiveListener;
    private DialogClickListener mSecondListener;
    private DialogClickListener mNegativeListener;

    private Context mContext;
    private AppCompatImageView iconView;
    private AppCompatTextView titleView;
    private AppCompatTextView contentView;
    private AppCompatEditText editView;
    private BaseButton cancelView, confirmView, cancelLongView, nextLongView, confirmLongView;
    private View layoutAction;

    /**
     * Only stores the values; views do not exist until onCreate, which runs on the first show.
     */
    protected CommonDialog(@NonNull Context context, int type, String icon, int resIcon, CharSequence title, CharSequence content, boolean hasInput, CharSequence positiveText, CharSequence secondText,
                           CharSequence negativeText, DialogClickListener onPositiveListener, DialogClickListener onSecondListener, DialogClickListener onNegativeListener) {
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
        this.mPositiveListener = onPositiveListener;
        this.mSecondListener = onSecondListener;
        this.mNegativeListener = onNegativeListener;
    }

    /**
     * The content fields keep their defaults (type 0, null texts and listeners), and onCreate
     * still fills the views from them.
     */
    protected CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CommonDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * True shows the row container and hides every long button. False hides the row and shows each
     * long button only if its listener is non-null; for example, with only positive and negative
     * listeners the next button stays hidden.
     */
    private void changeType(boolean isSingle) {
        if (isSingle) {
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

        // Input visibility is independent of the button layout chosen above.
        editView.setVisibility(hasInput ? View.VISIBLE : View.GONE);
    }

    public String getInput() {
        // Before onCreate has run, editView is null and this returns an empty string.
        return editView != null ? editView.getText().toString() : "";
    }

    private void findView() {
        iconView = findViewById(R.id.common_dialog_icon);
        titleView = findViewById(R.id.common_dialog_title);
        contentView = findViewById(R.id.common_dialog_msg);
        editView = findViewById(R.id.common_dialog_edit);
        cancelView = findViewById(R.id.common_dialog_cancel);
        confirmView = findViewById(R.id.common_dialog_confirm);
        cancelLongView = findViewById(R.id.common_dialog_long_cancel);
        nextLongView = findViewById(R.id.common_dialog_long_next);
        confirmLongView = findViewById(R.id.common_dialog_long_confirm);
        layoutAction = findViewById(R.id.common_dialog_layout_action);
        setupView();
    }

    private void setupView() {
        // The icon view is shown when either an icon string or a non-zero resource id is set.
        iconView.setVisibility((TextUtils.isEmpty(mIcon) && mResIcon == 0) ? View.GONE : View.VISIBLE);
        // 先判断网络资源，在判断本地资源
        if (TextUtils.isEmpty(mIcon)) {
            if (mResIcon > 0)
                iconView.setImageResource(mResIcon);
        }
        titleView.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        titleView.setText(mTitle);
        contentView.setVisibility(TextUtils.isEmpty(mContent) ? View.GONE : View.VISIBLE);
        contentView.setText(mContent);

        // Any type other than 0 selects the long-button layout.
        changeType(mType == 0);

        if (mType == 1) {
            // Empty texts leave the label that the layout defines.
            if (!TextUtils.isEmpty(mPositiveText)) {
                confirmLongView.setText(mPositiveText);
            }
            if (!TextUtils.isEmpty(mSecondText)) {
                nextLongView.setText(mSecondText);
            }
            if (!TextUtils.isEmpty(mNegativeText)) {
                cancelLongView.setText(mNegativeText);
            }
            confirmLongView.setTag(WHAT_POSITIVE);
            nextLongView.setTag(WHAT_SECOND);
            cancelLongView.setTag(WHAT_NEGATIVE);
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
            // Only the buttons of the active layout get tags and listeners, so the hidden set
            // never reaches onClick.
            cancelView.setTag(WHAT_NEGATIVE2);
            confirmView.setTag(WHAT_POSITIVE2);
            cancelView.setOnClickListener(this);
            confirmView.setOnClickListener(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every view wired to this listener has an Integer tag set in setupView, so the unboxing
        // cast always finds a value.
        int tag = (int) v.getTag();
        if (tag == WHAT_POSITIVE || tag == WHAT_POSITIVE2) {
            if (mPositiveListener != null) {
                // The listener receives the dialog itself, so dismissing it is the listener's job.
                mPositiveListener.onClick(this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (tag == WHAT_SECOND) {
            if (mSecondListener != null) {
                mSecondListener.onClick(this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (tag == WHAT_NEGATIVE || tag == WHAT_NEGATIVE2) {
            if (mNegativeListener != null) {
                mNegativeListener.onClick(this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // Clicks with an unknown tag still get reported but call no listener.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //此行代码隐藏原生标题栏，必须放在setContentView()方法之前，否则还是显示默认标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature is requested before super.onCreate and setContentView, because the
        // title must be removed before content is installed.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_layout);
        // A transparent window background leaves only the layout's own background drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // 方式-:通过获取Window，设置WindowManager.LayoutParams，改变宽高
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        // Width scales the display width by 270/375; on a 1080-pixel-wide display this gives
        // 291600 / 375 = 777 pixels after integer truncation.
        p.width = 270 * d.getWidth() / 375;//按照比例设置宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);

        // findView must follow setContentView, because it looks views up in the layout inflated
        // just above.
        findView();
    }

    @Override
    public void show() {
        try {
            // Any exception from super.show is printed and swallowed, so the caller is not told
            // that the dialog failed to appear.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the values for the protected full constructor. Fields without a setter keep their
     * Java defaults.
     */
    public static class Builder {
        private Context context;
        private int type, resIcon;
        private String icon;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence secondText;
        private CharSequence negativeText;
        private DialogClickListener positiveListener;
        private DialogClickListener secondListener;
        private DialogClickListener negativeListener;
        private boolean hasInput;

        /**
         * @param context 上下文
         * @param type    对话框类型，0或1
         */
        public Builder(@NonNull Context context, int type) {
            this.context = context;
            this.type = type;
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

        public Builder setResIcon(int resIcon) {
            this.resIcon = resIcon;
            return this;
        }

        public Builder setPositiveListener(DialogClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setNegativeListener(DialogClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        /**
         * Each call returns a new, not yet built dialog; its views are created on the first show.
         */
        public CommonDialog create() {
            return new CommonDialog(context, type, icon, resIcon, title, content, hasInput, positiveText,
                    secondText, negativeText, positiveListener, secondListener, negativeListener);
        }


    }

}
