/*
 * Edits an order remark. The text box is prefilled from the fragment arguments, and a presenter
 * fetches suggested tags that are shown in a flow layout. Tapping a tag appends it to the text.
 * When released, the trimmed text is handed back to the hosting activity as its result and the
 * activity finishes.
 */
package com.ralleria.customer.ui.order.new_ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ralleria.customer.R;
import com.ralleria.customer.contract.HistoryView;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.Releasable;
import com.ralleria.customer.ui.order.presenter.AddOrderMarkWestPresenter;
import com.ralleria.customer.utils.KeyboardUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import com.ralleria.customer.utils.HtmlUtils;

public class AddOrderMarkFragment extends BaseFragment implements HistoryView, Releasable {

    /**
     * Serves both as the argument key for the starting text and as the result-intent key for the
     * submitted remark.
     */
    public static String MARK_EXTRA_KEY = "ORDER_MARK";
    public static String HINT_EXTRA_KEY = "ORDER_HINT";

    @BindView(R.id.order_mark)
    EditText mMark;

    @BindView(R.id.order_label_list)
    TagFlowLayout mLabelList;

    AddOrderMarkWestPresenter presenter;
    /**
     * Set in initView; the tag adapter built in showHistory inflates its views with it.
     */
    LayoutInflater inflater;

    /**
     * Trims before returning, so text made only of spaces comes back as an empty string; the
     * result code is RESULT_OK in every case.
     */
    private void submitMark() {
        String remark = mMark.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra(MARK_EXTRA_KEY, remark);
        getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
        getLifecycleActivity().finish();
    }

    @Override
    public void release() {
        submitMark();
    }

    @Override
    public void showHistory(List<String> labels) {
        // Replaces any earlier adapter and click listener; each tag view is inflated without
        // attaching it and returned to the flow layout.
        mLabelList.setAdapter(new TagAdapter<String>(labels) {

            @Override
            public View getView(FlowLayout parent, int i, String s) {
                TextView textView = (TextView) inflater.inflate(R.layout.order_ui_tag_view, mLabelList, false);
                textView.setText(s);
                return textView;
            }
        });

        mLabelList.setOnTagClickListener((view, position, parent) -> {
            String originStr = mMark.getText().toString().trim();
            // Appends with a space separator: text "no ice" and tag "sweet" give "no ice sweet".
            // Empty text gives " sweet", and submitMark trims the leading space.
            originStr = originStr + " " + labels.get(position);
            mMark.setText(originStr);
            return true;
        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.order_mark_frag;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // A missing remark argument leaves an empty box. The hint is parsed as HTML and
            // applied only when it is non-empty.
            mMark.setText(getArguments().getString(MARK_EXTRA_KEY, ""));
            String hint = getArguments().getString(HINT_EXTRA_KEY, "");
            if (!TextUtils.isEmpty(hint)) {
                mMark.setHint(HtmlUtils.fromHtml(hint));
            }
        }

        presenter.getLabel();
    }

    @Override
    protected BasePresenter initPresenter() {
        presenter = new AddOrderMarkWestPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initView() {
        inflater = LayoutInflater.from(getContext());
        mMark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, final int action, final KeyEvent event) {
                // A null event returns false, so the action is not consumed here.
                if (null == event) {
                    return false;
                }
                boolean _result = false;
                // Only the key-down event clears focus, hides the keyboard and consumes the
                // action; any other event returns false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    mMark.clearFocus();
                    KeyboardUtils.hideKeyboard(mMark);
                    _result = true;
                }
                return _result;
            }

        });
    }

    @Override
    public Activity getRootActivity() {
        return null;
    }

}
