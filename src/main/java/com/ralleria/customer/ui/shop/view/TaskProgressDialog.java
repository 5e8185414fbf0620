/*
 * Shows one shop task's progress in a bottom sheet: its title, description and end time, then
 * either a count bar or an amount bar with a percentage. Which bar appears depends on whether the
 * task is an order task. The constructor stores the task and currency symbol, sets the layout,
 * makes the sheet container transparent and binds all views once. Tapping the cancel text closes
 * the sheet.
 */
package com.ralleria.customer.ui.shop.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopHeadDisplayBean;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.widget.DivideProgressBar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TaskProgressDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * Task whose fields fill the sheet; it is read only while binding in the constructor.
     */
    private ShopHeadDisplayBean.Tasks.ActDetailsBean actDetail;
    /**
     * Prefix for the amounts in the money branch; the count branch never reads it.
     */
    private String currencySymbol;

    public TaskProgressDialog(@NonNull Context context, ShopHeadDisplayBean.Tasks.ActDetailsBean actDetail, String currencySymbol) {
        super(context);
        this.actDetail = actDetail;
        this.currencySymbol = currencySymbol;
        // The layout must be set before any findViewById below, because the sheet container and
        // the task views exist only after it.
        setContentView(R.layout.layout_task_progress_dialog);
        //设置背景为全透明
        View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // If the material sheet container is not found, the transparent background is skipped and
        // binding still runs.
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }
        bindTaskViews();
    }

    /**
     * Binds the views in nested null-checked groups. If any of the title, description or end-time
     * views is missing, nothing is bound, not even the cancel listener.
     */
    private void bindTaskViews() {
        TextView tvTaskTitle = findViewById(R.id.tvTaskTitle);
        TextView tvPopUpDesc = findViewById(R.id.tvPopUpDesc);
        TextView tvEndTime = findViewById(R.id.tvEndTime);
        TextView tvCancel = findViewById(R.id.tvCancel);
        TextView tvTaskProgress = findViewById(R.id.tvTaskProgress);
        TextView tvProgressPercent = findViewById(R.id.tvProgressPercent);
        DivideProgressBar orderTaskProgress = findViewById(R.id.order_task_progress);
        ProgressBar vbProgress = findViewById(R.id.vb_progress);

        if (tvTaskTitle != null && tvPopUpDesc != null && tvEndTime != null) {
            tvTaskTitle.setText(actDetail.getPopup_title());
            tvPopUpDesc.setText(actDetail.getPopup_desc());
            tvEndTime.setText(getContext().getResources().getString(R.string.str_shop_task_end_time, actDetail.getEnd_time()));

            if (orderTaskProgress != null && vbProgress != null && tvTaskProgress != null && tvProgressPercent != null) {
                // Count mode uses truncated integer counts. For example, completed 2.0 of target
                // 5.0 sets the divided bar to 2 of 5 and the text to "2" and "5".
                if (actDetail.isIs_order_task()) {
                    //个数进度
                    orderTaskProgress.setVisibility(View.VISIBLE);
                    vbProgress.setVisibility(View.GONE);
                    tvProgressPercent.setVisibility(View.GONE);
                    orderTaskProgress.setMaxCount((int) actDetail.getTarget_task());
                    orderTaskProgress.setCount((int) actDetail.getCompleted_task());
                    tvTaskProgress.setText(getContext().getResources().getString(R.string.str_shop_task_progress,
                            String.valueOf((int) actDetail.getCompleted_task()),
                            String.valueOf((int) actDetail.getTarget_task())));
                } else {
                    //金额进度
                    vbProgress.setVisibility(View.VISIBLE);
                    orderTaskProgress.setVisibility(View.GONE);
                    tvProgressPercent.setVisibility(View.VISIBLE);
                    vbProgress.setMax((int) actDetail.getTarget_task());
                    vbProgress.setProgress((int) actDetail.getCompleted_task());
                    // The percentage is computed in float and then truncated. For example, 37.5 of
                    // 50 gives 75.0 and shows 75, while the bar itself gets int casts and shows 37
                    // of 50.
                    float percent = (actDetail.getCompleted_task() * 100) / actDetail.getTarget_task();
                    tvProgressPercent.setText(getContext().getResources().getString(R.string.str_shop_task_percent, (int) percent));
                    tvTaskProgress.setText(getContext().getResources().getString(R.string.str_shop_task_progress,
                            TextFormatUtils.formatFloatWithPrefix(currencySymbol, actDetail.getCompleted_task()),
                            TextFormatUtils.formatFloatWithPrefix(currencySymbol, actDetail.getTarget_task())));
                }

                // Cancel is wired only inside the progress-view check, so a missing progress view
                // also leaves cancel unwired.
                if (tvCancel != null) {
                    tvCancel.setOnClickListener(this);
                }

            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // cancel() runs any cancel listener and then dismisses the dialog, unlike a plain dismiss.
        if (v.getId() == R.id.tvCancel) {
            this.cancel();
        }
        // The click is reported to the analytics helper for every click here, after the cancel.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
