/*
 * Shows a bottom sheet with an optional HTML title, an optional HTML body, an optional list of
 * title and message rows, and an optional single confirm button, usually configured through the
 * nested Build class. The full constructor stores every value and then runs initView, which
 * inflates the layout, finds the views and fills them, so content is fixed at construction. show
 * expands the sheet after attaching it. The confirm button calls the listener and then cancels the
 * dialog.
 */
package common.res.library.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import common.res.library.R;
import common.res.library.model.DialogContentItem;
import com.ralleria.customer.utils.ScreenUtils;
import com.ralleria.customer.utils.HtmlUtils;

import java.util.List;

public class CommonBottomSheetDialog<T extends DialogContentItem> extends BaseBottomSheetDialog implements View.OnClickListener {

    // 确定按钮的点击标记
    private static final int WHAT_POSITIVE = 1;

    private Context mContext;
    private AppCompatTextView titleView;
    private AppCompatTextView contentView;
    private RecyclerView contentListView;
    private BaseButton positiveView;
    private String mContent, mTitle, mPositiveText;
    private List<T> mContentList;
    private PositiveClickListener mPositiveListener;
    private CommonBottomContentAdapter adapter;
    /**
     * Captured in initView and read again by show, so the same behavior object drives both steps.
     */
    private BottomSheetBehavior mDialogBehavior;
    /**
     * The field initializer runs before the constructor body, so a value passed to the full
     * constructor overwrites this default before initView reads it.
     */
    private boolean isFullScreen = true; // 对话框是否全屏显示；默认全屏

    public CommonBottomSheetDialog(@NonNull Context context, boolean isFullScreen, String title, String content, String positiveText, List<T> contentList, PositiveClickListener listener) {
        super(context, 0);
        this.mContext = context;
        this.isFullScreen = isFullScreen;
        this.mTitle = title;
        this.mContent = content;
        this.mPositiveText = positiveText;
        this.mContentList = contentList;
        this.mPositiveListener = listener;
        // Views are built here rather than in onCreate, so every text and the list must already be
        // stored in the fields above.
        initView();
    }

    /**
     * Leaves every content field null and skips initView, so no views are found; show then skips
     * its expand step because titleView stays null.
     */
    public CommonBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected CommonBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initView() {
        // This dispatches to BaseBottomSheetDialog.setContentView, which already clears the sheet
        // background, skips the collapsed state and adds an expanding show listener; the lines
        // below repeat the first two steps.
        setContentView(getLayoutView());
        View bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);

        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            if (!isFullScreen) {
                bottomSheet.getLayoutParams();
            }
        }
        mDialogBehavior = getBehavior();
        mDialogBehavior.setSkipCollapsed(true);

        findView();
    }

    /**
     * A subclass may return another layout, but it must contain the four ids findView looks up, or
     * setupView fails on a null view.
     */
    protected int getLayoutView() {
        return R.layout.bottom_dialog_common_layout;
    }

    @Override
    public void show() {
        // Any exception from super.show or from posting the runnable is printed and swallowed, so
        // a failed show leaves no trace for the caller.
        try {
            super.show();
            if (titleView != null) {
                // Posting defers the expand until the message queue reaches it, after show has
                // attached the sheet to the window.
                titleView.post(new Runnable() {
                    @Override
                    public void run() {
                        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void findView() {
        titleView = findViewById(R.id.common_bottom_dialog_title);
        contentView = findViewById(R.id.common_bottom_dialog_content);
        positiveView = findViewById(R.id.common_bottom_dialog_positive);
        contentListView = findViewById(R.id.common_bottom_dialog_content_list);

        // The tag is stored as a boxed Integer 1 and unboxed again in onClick.
        positiveView.setTag(WHAT_POSITIVE);
        positiveView.setOnClickListener(this);

        setupView();
    }

    private void setupView() {

        titleView.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        // A null title becomes empty text. Any other value, including an empty string that was
        // just hidden, is passed through HtmlUtils.fromHtml.
        titleView.setText(mTitle == null ? "" : HtmlUtils.fromHtml(mTitle));

        contentView.setVisibility(TextUtils.isEmpty(mContent) ? View.GONE : View.VISIBLE);
        contentView.setText(mContent == null ? "" : HtmlUtils.fromHtml(mContent));

        // A null or empty list hides the RecyclerView, and no adapter is created.
        if (mContentList != null && mContentList.size() != 0) {
            contentListView.setVisibility(View.VISIBLE);
            adapter = new CommonBottomContentAdapter(R.layout.item_bottom_dialog_content_list, mContentList);
            contentListView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter.bindToRecyclerView(contentListView);
            adapter.setNewData(mContentList);
        } else {
            contentListView.setVisibility(View.GONE);
        }


        // Null or empty text hides the button, so no confirm listener can fire.
        if ((TextUtils.isEmpty(mPositiveText))) {
            positiveView.setVisibility(View.GONE);

        } else {
            positiveView.setVisibility(View.VISIBLE);
            positiveView.setText(mPositiveText);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only positiveView is registered with this listener, and it always carries an Integer
        // tag, so the unboxing cast has a value to read.
        int tag = (int) v.getTag();
        if (tag == WHAT_POSITIVE) {
            if (mPositiveListener != null) {
                // The listener runs before cancel, so it still sees a showing dialog; cancel then
                // notifies any cancel listener and dismisses.
                mPositiveListener.onClick(this);
            }
            this.cancel();
        }
        // Every click is reported to Sensors Analytics, after the dialog has been cancelled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already applied the same three-quarter height and bottom gravity
        // unconditionally, so this block repeats that step only when not full screen.
        if (!isFullScreen) { // 非全屏时，在此配置
            int height = 3 * ScreenUtils.getScreenHeight(getContext()) / 4;
            if (height == 0) height = ViewGroup.LayoutParams.MATCH_PARENT;
            Window window = getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
                //使dialog在底部
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * Collects the values and hands them all to the full constructor. The setters return the raw
     * Build type, so a chained call loses the item type T.
     */
    public static class Build<T extends DialogContentItem> {

        private Context mContext;
        private String mContent;
        private String mTitle, mPositiveText;
        private List<T> mContentList;
        /**
         * If setIsFullScreen is never called, the dialog is created in full-screen mode.
         */
        private boolean isFullScreen = true; // 对话框是否全屏显示；默认全屏
        private PositiveClickListener mPositiveListener;

        public Build(@NonNull Context context) {
            this.mContext = context;
        }

        public Build setContent(String content) {
            this.mContent = content;
            return this;
        }

        public Build setContentList(List<T> contentList) {
            this.mContentList = contentList;
            return this;
        }


        public Build setIsFullScreen(boolean isFullScreen) {
            this.isFullScreen = isFullScreen;
            return this;
        }

        public Build setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Build setPositiveListener(PositiveClickListener positiveListener) {
            this.mPositiveListener = positiveListener;
            return this;
        }

        public Build setPositiveText(String positiveText) {
            this.mPositiveText = positiveText;
            return this;
        }


        /**
         * Each call constructs and fills a new dialog from the current values, so one builder can
         * produce several dialogs.
         */
        public CommonBottomSheetDialog create() {

            return new CommonBottomSheetDialog(mContext, isFullScreen, mTitle, mContent, mPositiveText,
                    mContentList, mPositiveListener);
        }

    }

}
