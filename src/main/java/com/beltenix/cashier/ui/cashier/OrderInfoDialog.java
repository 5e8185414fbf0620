/*
 * Bottom sheet that shows merchant name, goods name and transfer number for an order. Both
 * constructors run initView, which inflates the layout, makes the sheet container transparent,
 * binds the three text views and makes the close icon dismiss the sheet. Because the views are
 * bound in the constructor, setOrderInfo can be called right after construction.
 */
package com.beltenix.cashier.ui.cashier;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beltenix.cashier.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class OrderInfoDialog extends BottomSheetDialog {

    public OrderInfoDialog(@NonNull Context context) {
        // Passes theme 0, leaving the theme choice to BottomSheetDialog.
        this(context, 0);
    }

    private TextView merchantText;

    private TextView goodsText;

    private TextView transferNoText;

    public OrderInfoDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initView();
    }

    private void initView() {
        setContentView(getLayoutView());
        // design_bottom_sheet is the container that the Material BottomSheetDialog wraps the
        // content in.
        View parent = getDelegate().findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(parent);

        // The background is cleared only when the container was found, so the layout's own
        // background shows through.
        if (parent != null) {
            //修改 背景颜色
            parent.setBackgroundColor(Color.TRANSPARENT);
        }
        merchantText = findViewById(R.id.tv_order_info_merchant);
        goodsText = findViewById(R.id.tv_order_info_goods);
        transferNoText = findViewById(R.id.tv_order_info_transfer_no);

        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Called from the constructor, so an override runs before any subclass fields are set.
     */
    protected int getLayoutView() {
        return R.layout.dialog_order_info;
    }

    public void setOrderInfo(String merchantName, String goodsName, String orderTransferNo) {
        // Each value is set as given, with no null or empty handling.
        merchantText.setText(merchantName);
        goodsText.setText(goodsName);
        transferNoText.setText(orderTransferNo);

    }
}
