/*
 * Bottom sheet that shows a payment fee title and message, both rendered through
 * HtmlUtils.fromHtml. The constructors inflate the layout, make the sheet container transparent
 * and bind the two text views; the OK button dismisses the sheet. setFeeInfo fills the text after
 * construction.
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

import com.ralleria.customer.utils.HtmlUtils;

public class PaymentFeeDialog extends BottomSheetDialog {

    public PaymentFeeDialog(@NonNull Context context) {
        // Passes theme 0, leaving the theme choice to BottomSheetDialog.
        this(context, 0);
    }

    private TextView titleText;
    private TextView messageText;

    public PaymentFeeDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initView();
    }

    private void initView() {
        setContentView(getLayoutView());
        // The Material container is cleared to transparent only when it is found.
        View parent = getDelegate().findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(parent);

        if (parent != null) {
            parent.setBackgroundColor(Color.TRANSPARENT);
        }
        titleText = (TextView) findViewById(R.id.tv_payment_info_title);
        messageText = (TextView) findViewById(R.id.tv_payment_info_msg);

        findViewById(R.id.bt_payment_info_ok).setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Called from the constructor, so an override runs before any subclass fields are set.
     */
    protected int getLayoutView() {
        return R.layout.dialog_payment_fee;
    }

    public void setFeeInfo(String title, String message) {
        // A null title or message becomes an empty string; any other value is converted through
        // HtmlUtils.fromHtml before display.
        titleText.setText(title == null ? "" : HtmlUtils.fromHtml(title));
        messageText.setText(message == null ? "" : HtmlUtils.fromHtml(message));
    }

}
