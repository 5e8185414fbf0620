/*
 * Bottom sheet that lists point-to-coupon exchanges and a task link. bindBonusInfo fills the
 * header, the task text and its URL, and the list. It creates the adapter once and replaces the
 * data on later calls. Tapping a convertible row asks for confirmation in a CommonDialog, and
 * confirming calls exchangeCoupon. A successful exchange reloads the whole bonus info through
 * loadBonusList, which feeds the result back into bindBonusInfo.
 */
package com.ralleria.customer.uiwest.shop;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.BaseBottomSheetDialog;
import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.user.EASIPlusBonus;
import com.ralleria.customer.sdk.model.user.EASIPlusBonusInfo;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.tagtextview.TagTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import au.com.ralleria.component.design.widget.DebouncedClickListener;
import com.ralleria.customer.utils.HtmlUtils;

public class EASIPlusPointDialog extends BaseBottomSheetDialog {
    private TextView topTextView;
    private TagTextView taskTextView;
    private RecyclerView bonusList;
    private EASIPlusPointAdapter pointAdapter;
    /**
     * Set by bindBonusInfo; while it is empty, tapping the task text does nothing but record the
     * click.
     */
    private String taskUrl = "";

    public EASIPlusPointDialog(@NonNull Context context) {
        super(context);
        initView();
    }


    private void initView() {
        setContentView(getLayoutView());
        View sheetView = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheetView != null) {
            sheetView.setBackgroundColor(Color.TRANSPARENT);
        }

        topTextView = findViewById(R.id.tv_top_text);
        taskTextView = findViewById(R.id.tv_task_text);
        bonusList = findViewById(R.id.rv_bonus);
        // Opening the task link leaves this sheet open, unlike the open dialog's action.
        taskTextView.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!TextUtils.isEmpty(taskUrl)) {
                    DeepLinkRouter.openUrl(getOwnerActivity(), taskUrl);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }));
    }

    protected int getLayoutView() {
        return R.layout.customer_view_easi_bonus;
    }

    /**
     * Code zero reloads the list so the new point balance and row states show, then a success
     * toast appears. A server or network failure only shows its message, and the sheet stays open.
     */
    private void exchangeCoupon(int couponId) {
        //调接口领取优惠券
        App.getInstance().getSessionContext().getEasiPlusProvider().bonusCoupon(
                new ProSub<com.ralleria.customer.sdk.model.base.Result>(
                        new HttpOnNextListener<com.ralleria.customer.sdk.model.base.Result>() {
                            @Override
                            public void onNext(com.ralleria.customer.sdk.model.base.Result response) {
                                if (response.getCode() == 0) {
                                    loadBonusList();
                                    ToastHelper.showToastRes(getOwnerActivity(), R.string.customer_success);
                                } else {
                                    ToastHelper.showToastIfNotEmpty(getOwnerActivity(), response.getMessage(), 5);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastHelper.showToastIfNotEmpty(getOwnerActivity(), e.getMessage(), 5);
                            }
                        },
                        getOwnerActivity(), true), couponId);
    }

    /**
     * Both failure paths show a message and then dismiss the sheet. This differs from
     * exchangeCoupon failures, which leave it open.
     */
    private void loadBonusList() {
        App.getInstance().getSessionContext().getEasiPlusProvider().getEASIPlusBonusList(new ProSub<Result<EASIPlusBonusInfo>>(new HttpOnNextListener<Result<EASIPlusBonusInfo>>() {
            @Override
            public void onError(Throwable e) {
                ToastHelper.showToastIfNotEmpty(getOwnerActivity(), e.getMessage(), 5);
                dismiss();
            }

            @Override
            public void onNext(Result<EASIPlusBonusInfo> data) {
                if (data.getCode() == 0) {
                    bindBonusInfo(data.getData());
                } else {
                    ToastHelper.showToastIfNotEmpty(getOwnerActivity(), data.getMessage(), 5);
                    dismiss();
                }
            }
        },
                getOwnerActivity(), false, true));

    }

    /**
     * The content is the row's exchange_msg. Confirming closes this dialog before starting the
     * exchange, and cancelling just closes it.
     */
    private void confirmExchange(int couponId, String content) {
        final CommonDialog.Builder builder = new CommonDialog.Builder(getContext(), 0);
        builder.setTitle(getOwnerActivity().getString(R.string.customer_confirmation));
        builder.setContent(content);
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                exchangeCoupon(couponId);
            }
        });
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        CommonDialog dialog = builder.create();
        // BadTokenException is thrown when the window token is no longer valid, for example while
        // the owner activity is finishing. In that case no confirmation appears and no exchange is
        // made.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null item is ignored, so the sheet keeps whatever it showed before.
     */
    public void bindBonusInfo(EASIPlusBonusInfo item) {
        if (item == null) {
            return;
        }
        // The click listener is attached only when the adapter is first built, so it reads the
        // adapter's current data at click time.
        if (pointAdapter == null && bonusList != null) {
            pointAdapter = new EASIPlusPointAdapter(item.bonus_item_list);
            pointAdapter.bindToRecyclerView(bonusList);
            pointAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A position outside the current data, for example after a reload shrank the
                    // list, is caught here instead of crashing.
                    try {
                        EASIPlusBonus bonus = pointAdapter.getData().get(position);
                        // Rows with can_convert false ignore taps.
                        if (bonus.can_convert) {
                            confirmExchange(bonus.bonus_coupon_id, bonus.exchange_msg);
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (pointAdapter != null) {
            // Runs on every call, including the first, so the list always shows this item's
            // bonus_item_list.
            pointAdapter.setNewData(item.bonus_item_list);
        }
        topTextView.setText(HtmlUtils.fromHtml(item.top_meassge));

        // The task message is drawn by TagTextView with the red arrow icon and the given color.
        taskTextView.setTag(getOwnerActivity(), R.drawable.ic_arrow_red, "#FF4800",
                item.task_meassge, 12, 12);
        taskUrl = item.task_url;
    }
}
