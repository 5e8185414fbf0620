/*
 * Shows delivery fee options in a bottom sheet and reports the one the user taps. The constructor
 * builds the list with its footer and wires child clicks. onCreate sizes the window and peek
 * height to four fifths of the screen, and showFees fills the list later. A tap on a row's arrow
 * flips that item's detail flag and redraws only that row, while a tap on the row's container goes
 * to the registered listener, if there is one.
 */
package com.ralleria.customer.ui.order.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.BaseBottomSheetDialog;

import com.ralleria.customer.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.model.me.DeliveryFeeDiscountBean;
import com.ralleria.customer.ui.order.adapter.ChooseDeliveryFeeAdapter;

import java.util.Optional;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DeliveryChooseDialog extends BaseBottomSheetDialog {

    private RecyclerView recyclerView;
    private OnDeliveryChosenListener listener;
    private ChooseDeliveryFeeAdapter adapter;

    public DeliveryChooseDialog(@NonNull @NotNull Context context) {
        super(context);
        initView();
    }

    /**
     * Runs from the constructor, so the adapter exists before showFees can be called; the layout
     * returned by getLayoutView must contain the deliveryChooseDialogRV list.
     */
    private void initView() {
        setContentView(getLayoutView());
        recyclerView = findViewById(R.id.deliveryChooseDialogRV);

        adapter = new ChooseDeliveryFeeAdapter(R.layout.item_choose_delivery_fee);
        addFooter(adapter);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Items are cast to DataDTO, so the adapter must hold only that type.
                DeliveryFeeDiscountBean.DataDTO dataDTO = (DeliveryFeeDiscountBean.DataDTO) adapter.getItem(position);
                int id = view.getId();
                if (id == R.id.iv_discount_more_info_arrow) {
                    toggleDetailAndRefresh(adapter, dataDTO, position);
                } else if (id == R.id.cl_discount_container) {
                    notifyChosen(dataDTO);
                }
            }
        });

    }

    /**
     * Taps made before a listener is set are dropped, and nothing here dismisses the dialog after
     * a choice.
     */
    private void notifyChosen(DeliveryFeeDiscountBean.DataDTO dataDTO) {
        if (listener != null) {
            listener.onChosen(dataDTO);
        }
    }

    private void addFooter(BaseQuickAdapter adapter) {
        // footer
        View footerView = View.inflate(getContext(), R.layout.order_delivery_choose_footer_v2, null);
        if (adapter != null) {
            adapter.addFooterView(footerView);
        }
    }

    private void setWindowHeight(int height) {
        if (height <= 0) {
            return;
        }
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private void applyPeekHeight(int height) {
        if (height <= 0) {
            return;
        }
        getBehavior().setPeekHeight(height);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Multiplying before dividing keeps integer precision: a 2000 px screen gives 8000 / 5 =
        // 1600 px, and the same value is used as the window height and the peek height.
        int windowHeight = ScreenUtils.getScreenHeight(getContext()) * 4 / 5;
        setWindowHeight(windowHeight);
        applyPeekHeight(windowHeight);
    }

    /**
     * A null item or adapter is skipped; notifying one position redraws just that row with its
     * flipped flag instead of rebinding the whole list.
     */
    private void toggleDetailAndRefresh(BaseQuickAdapter adapter, DeliveryFeeDiscountBean.DataDTO dto, int position) {
        Optional.ofNullable(dto).ifPresent(dto1 -> dto1.setOpenContentDetailView(!dto1.isOpenContentDetailView()));
        Optional.ofNullable(adapter).ifPresent(adapter1 -> adapter1.notifyItemChanged(position));
    }

    protected int getLayoutView() {
        return R.layout.order_delivery_choose_dialog_v2;
    }

    /**
     * A null list is ignored and the current rows stay; the chosen position is set before the
     * data, so the first bind already marks it.
     */
    public void showFees(int defaultChosenPosition, List<DeliveryFeeDiscountBean.DataDTO> dtoList) {
        if (adapter != null && dtoList != null) {
            adapter.setChooseId(defaultChosenPosition);
            adapter.setNewData(dtoList);
        }
    }

    public void setOnDeliveryChosenListener(OnDeliveryChosenListener listener) {
        this.listener = listener;
    }

    public interface OnDeliveryChosenListener {
        void onChosen(DeliveryFeeDiscountBean.DataDTO dataDTO);
    }

}
