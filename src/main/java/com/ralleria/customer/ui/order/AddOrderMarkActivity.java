/*
 * Lets the user write or edit a free-text order note and hand it back to the calling screen. The
 * screen is filled from the "mark" and "hint" intent extras, then asks its presenter for suggested
 * labels. When they arrive through showLabels they appear as tappable tags, and each tap appends
 * its label to the note. The done button returns the trimmed note as the result, while the back
 * button closes with no result.
 */
package com.ralleria.customer.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.customer.R;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.order.presenter.AddOrderMarkPresenter;
import com.ralleria.customer.ui.order.presenter.AddOrderMarkPresenterContract;
import com.ralleria.customer.ui.order.presenter.AddOrderMarkView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import com.ralleria.customer.utils.HtmlUtils;

public class AddOrderMarkActivity extends BaseActivity implements AddOrderMarkView {

    /**
     * Key under which submitMark puts the note in the result intent; callers read the returned
     * text with this key.
     */
    public static String MARK_EXTRA_KEY = "ORDER_MARK";

    @BindView(R.id.toolbarLeftText)
    TextView toolbarLeftText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.mMark)
    EditText mMark;
    @BindView(R.id.mLabelList)
    TagFlowLayout mLabelList;

    LayoutInflater inflater;
    /**
     * Created in initViews, so initViews has to run before initData, which calls getLabel on it.
     */
    AddOrderMarkPresenterContract presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activit_add_order_mark;
    }

    @Override
    protected void setupListeners(Bundle savedInstanceState) {
    }

    @Override
    protected void setupExtras(Bundle extras) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        toolbarLeftText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_toolbar_back,0,0,0);
        toolbarLeftText.setVisibility(View.VISIBLE);

        toolbarRightText.setText(getString(R.string.text_done));
        toolbarRightText.setVisibility(View.VISIBLE);

        toolbarTitle.setText(getString(R.string.text_order_mark));
        toolbarTitle.setVisibility(View.VISIBLE);

        presenter = new AddOrderMarkPresenter(this, this);
        inflater = LayoutInflater.from(this);
    }

    @Override
    protected void initData() {
        // A missing "mark" extra gives null, which TextView shows as empty text.
        mMark.setText(getIntent().getStringExtra("mark"));
        String hint = getIntent().getStringExtra("hint");
        // The hint is shown only when non-empty and is parsed as HTML, so markup in it is rendered
        // rather than shown as literal text.
        if (!TextUtils.isEmpty(hint)) {
            mMark.setHint(HtmlUtils.fromHtml(hint));
        }
        presenter.getLabel();
    }

    private void submitMark() {
        // Trimmed so leading and trailing spaces are not returned, including the one a tag tap
        // adds in front of an empty note.
        String mark =mMark.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra(MARK_EXTRA_KEY,mark);
        // RESULT_OK and the extra are set only on this path; closing with the back button leaves
        // the default canceled result.
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void showLabels(final List<String> labels) {
        mLabelList.setAdapter(new TagAdapter<String>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against mLabelList to get its layout params but not attached, since the
                // returned view is added by the TagFlowLayout.
                TextView tv = (TextView)inflater.inflate(R.layout.flowlayout_item,
                        mLabelList, false);
                tv.setText(s);
                return tv;
            }
        });
        // The position indexes the same labels list given to the adapter, so that list must not
        // change while the tags are shown.
        mLabelList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String mark =mMark.getText().toString().trim();
                // Appends the tapped label after a space, e.g. "no ice" plus tag "less sugar"
                // gives "no ice less sugar"; tapping the same tag again adds it again.
                mMark.setText(mark + " " + labels.get(position));
                return true;
            }
        });
    }

    @OnClick({R.id.toolbarLeftText, R.id.toolbarRightText})
    void onClick(View v) {
        // Both toolbar text views share this handler, wired in AddOrderMarkActivity_ViewBinding;
        // any other id is ignored.
        switch (v.getId()) {
            case R.id.toolbarLeftText:
                finish();
                break;
            case R.id.toolbarRightText:
                submitMark();
                break;
        }
    }
}
