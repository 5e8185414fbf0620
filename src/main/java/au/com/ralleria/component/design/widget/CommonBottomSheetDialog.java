/*
 * Bottom-sheet dialog with an optional title, an HTML-formatted message, a list of
 * title-and-message items and one positive button. Callers fill the nested Build and call create.
 * The main constructor stores the values and at once inflates the layout, looks up the views and
 * fills them, so everything is ready before show. Pressing the button runs the callback and then
 * cancels the dialog. Sizing, expansion and the transparent sheet come from BaseBottomSheetDialog.
 */
package au.com.ralleria.component.design.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.designapi.R$id;
import au.com.ralleria.component.designapi.R$layout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import common.res.library.model.DialogContentItem;
import com.ralleria.customer.utils.HtmlUtils;

public class CommonBottomSheetDialog<T extends DialogContentItem> extends BaseBottomSheetDialog implements View.OnClickListener {
    private boolean isFullScreen = true;
    private String mTitle;
    private String mContent;
    private String mPositiveText;
    private CommonBottomSheetDialogCallback mPositiveListener;

    private AppCompatTextView titleView;
    private AppCompatTextView contentView;
    private BaseButton positiveView;
    private CommonBottomContentAdapter adapter;
    private RecyclerView contentListView;
    private Context mContext;
    private List<T> mContentList;

    public CommonBottomSheetDialog(@NonNull Context context, boolean isFullScreen, String title, String content,
                                   String positiveText, List<T> contentList, CommonBottomSheetDialogCallback positiveListener) {
        super(context, 0);
        this.mContext = context;
        this.isFullScreen = isFullScreen;
        this.mTitle = title;
        this.mContent = content;
        this.mPositiveText = positiveText;

        this.mContentList = contentList;
        this.mPositiveListener = positiveListener;
        // initView must run last, because setupView reads every field assigned above.
        initView();
    }

    /**
     * This constructor and the next one skip initView, so no layout is set and the view fields
     * stay null.
     */
    public CommonBottomSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CommonBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void findView() {
        titleView = findViewById(R$id.common_bottom_dialog_title);
        contentView = findViewById(R$id.common_bottom_dialog_content);
        positiveView = findViewById(R$id.common_bottom_dialog_positive);
        contentListView = findViewById(R$id.common_bottom_dialog_content_list);
        // Tag 1 is the only value onClick acts on, and it must be an Integer because onClick
        // unboxes it.
        positiveView.setTag(1);
        positiveView.setOnClickListener(this);
        setupView();
    }

    private void initView() {
        // Going through the overridden setContentView also makes the base class restyle the sheet
        // container. findView then looks up views in the layout just set.
        setContentView(getLayoutView());
        findView();
    }

    /**
     * A subclass may return another layout, but it must contain the four IDs findView looks up,
     * because the views are used without null checks.
     */
    protected int getLayoutView() {
        return R$layout.bottom_dialog_common_layout;
    }

    private void setupView() {
        // An empty or null title hides the view. A null title is set as empty text instead of
        // being passed to the HTML parser.
        titleView.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        titleView.setText(mTitle == null ? "" : HtmlUtils.fromHtml(mTitle));

        contentView.setVisibility(TextUtils.isEmpty(mContent) ? View.GONE : View.VISIBLE);
        contentView.setText(mContent == null ? "" : HtmlUtils.fromHtml(mContent));

        // A null or empty list hides the RecyclerView and creates no adapter, so adapter stays
        // null in that case.
        if (mContentList == null || mContentList.size() == 0) {
            contentListView.setVisibility(View.GONE);
        } else {
            contentListView.setVisibility(View.VISIBLE);

            // The row layout must contain the title and message IDs that the adapter binds.
            adapter = new CommonBottomContentAdapter(R$layout.item_bottom_dialog_content_list, mContentList);
            contentListView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            adapter.bindToRecyclerView(contentListView);
            adapter.setNewData(mContentList);
        }

        // Without button text the button is hidden, so no click can reach the callback.
        if (TextUtils.isEmpty(mPositiveText)) {
            positiveView.setVisibility(View.GONE);
        } else {
            positiveView.setVisibility(View.VISIBLE);
            positiveView.setText(mPositiveText);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Tag 1 marks the positive button. The callback sees the dialog before cancel runs, and
        // the click is reported to the tracking helper whether or not the tag matches.
        int type = (int) view.getTag();
        if (type == 1) {
            if (mPositiveListener != null) {
                mPositiveListener.onBottomSheetEvent(this);
            }
            cancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Collects values for the main constructor. Unset fields stay null and isFullScreen stays
     * true, and each create call makes a new dialog whose views are already filled.
     */
    public static class Build<T extends DialogContentItem> {
        private boolean isFullScreen = true;
        private Context mContext;
        private CommonBottomSheetDialogCallback mPositiveListener;
        private String mTitle;
        private String mContent;
        private List<T> mContentList;
        private String mPositiveText;


        public Build(@NonNull Context context) {
            this.mContext = context;
        }

        public CommonBottomSheetDialog create() {
            return new CommonBottomSheetDialog(mContext, isFullScreen, mTitle, mContent, mPositiveText, mContentList, mPositiveListener);
        }

        @Deprecated
        public CommonBottomSheetDialog.Build setIsFullScreen(boolean isFullScreen) {
            this.isFullScreen = isFullScreen;
            return this;
        }

        public CommonBottomSheetDialog.Build setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public CommonBottomSheetDialog.Build setContent(String content) {
            this.mContent = content;
            return this;
        }

        public CommonBottomSheetDialog.Build setContentList(List<T> contentList) {
            this.mContentList = contentList;
            return this;
        }

        public CommonBottomSheetDialog.Build setPositiveText(String positiveText) {
            this.mPositiveText = positiveText;
            return this;
        }

        public CommonBottomSheetDialog.Build setPositiveListener(CommonBottomSheetDialogCallback positiveListener) {
            this.mPositiveListener = positiveListener;
            return this;
        }
    }
}
