/*
 * Shows a bottom-sheet dialog with a title and a list of coloured text lines taken from a
 * FullOffDetail. The constructor stores the detail and builds the views at once. bindData fills
 * the title and the list adapter, then posts a request to open the sheet fully expanded. The
 * detail is taken only at construction time.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.FullOffItem;
import com.ralleria.customer.utils.ColorUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class FullOffDetailBottomSheet extends BottomSheetDialog {

    private View dismissView;

    private BottomSheetBehavior behavior;

    private FullOffItem.FullOffDetail detail;

    private RecyclerView contentList;
    private FullOffContentAdapter contentAdapter;

    private TextView titleView;

    /**
     * The detail has to be set before initView, because initView binds it when it is non-null.
     */
    public FullOffDetailBottomSheet(@NonNull Context context, FullOffItem.FullOffDetail fullOffDetail) {
        super(context);
        this.detail = fullOffDetail;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected int getLayoutView() {
        return R.layout.include_bottom_sheet_full_off_detail;
    }

    private void initView() {
        setContentView(getLayoutView());
        // This looks up the Material bottom-sheet container, gets its behavior and makes its
        // background transparent, so that the layout's own background shows.
        View bottomSheet = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        behavior = BottomSheetBehavior.from(bottomSheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }
        titleView = findViewById(R.id.title);
        dismissView = findViewById(R.id.btn_dismiss);
        // Dismisses the dialog and then reports the click to Sensors analytics.
        dismissView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        contentList = findViewById(R.id.detail_list);

        // With a null detail the title and list are left empty.
        if (detail != null) {
            bindData();
        }
    }

    private void bindData() {
        titleView.setText(detail.title);
        contentAdapter = new FullOffContentAdapter(detail.content);
        contentList.setAdapter(contentAdapter);
        // The change to the expanded state is posted to the title view's message queue, so it runs
        // after the current setup work instead of during the constructor.
        titleView.post(new Runnable() {
            @Override
            public void run() {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    /**
     * Binds each Content entry to one text row.
     */
    private static class FullOffContentAdapter extends BaseQuickAdapter<FullOffItem.FullOffDetail.Content, BaseViewHolder> {
        public FullOffContentAdapter(@Nullable List<FullOffItem.FullOffDetail.Content> data) {
            super(R.layout.item_full_off_detail_content, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FullOffItem.FullOffDetail.Content item) {
            TextView textView = helper.getView(R.id.detail_content);
            // The first row is drawn at 15dp and every later row at 13dp, which makes the first
            // line stand out as a heading.
            if (helper.getAdapterPosition() == 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            }
            // The colour comes from the item's colour string and is parsed by ColorUtils.
            textView.setTextColor(ColorUtils.parseColor(item.color));
            textView.setText(item.text);
        }
    }

}
