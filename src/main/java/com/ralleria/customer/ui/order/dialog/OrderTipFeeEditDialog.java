/*
 * Lets the user type a tip amount, checks it against a min and max range on every text change, and
 * passes the accepted amount to a listener. Currency, title and range come from the constructors
 * and setFeeRange, are saved in onSaveInstanceState and read back in onCreate, so a recreated
 * dialog keeps them. onCreateDialog inflates the views and puts the currency beside the input,
 * onStart wires the buttons, the validation watcher and the title, and onResume focuses the input
 * and opens the keyboard. Only the confirm button reaches the listener, and both buttons dismiss.
 */
package com.ralleria.customer.ui.order.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralleria.customer.R;
import com.ralleria.customer.utils.KeyboardUtils;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.widget.FixEditTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;

public class OrderTipFeeEditDialog extends DialogFragment {

    private OnTipFeeConfirmListener listener;
    private View cancelButton;
    private TextView titleView;
    private FixEditTextView feeInput;
    private TextView errorText;
    private View confirmButton;
    /**
     * Both limits stay 0 until setFeeRange runs or saved state is restored, so without a range any
     * amount above 0 is flagged as too high.
     */
    private float maxFee;
    private float minFee;

    private String currency = "$";
    private String title;

    public OrderTipFeeEditDialog() {
    }

    public OrderTipFeeEditDialog(String currency) {
        if (!TextUtils.isEmpty(currency)) {
            this.currency = currency;
        }
    }

    /**
     * Needs the views found in onCreateDialog, which is why it runs from onStart.
     */
    private void setupListeners() {
        cancelButton.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        feeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text or text ending in a dot, such as "12.", is unfinished: confirm is
                // disabled and the error cleared without parsing.
                if (s.length() > 0 && !s.toString().endsWith(".")) {
                    // With a range of 1 to 50, "0.5" shows the minimum message, "60" the maximum
                    // message, and "12" enables confirm; 1 and 50 themselves pass because both
                    // checks are strict.
                    float inputFee = Float.parseFloat(feeInput.getEditableText().toString());
                    if (inputFee < minFee) {
                        errorText.setText(getString(R.string.editable_tip_fee_min, TextFormatUtils.formatPrefixedFloat(currency, minFee)));
                        confirmButton.setEnabled(false);
                        return;
                    } else if (inputFee > maxFee) {
                        errorText.setText(getString(R.string.editable_tip_fee_max, TextFormatUtils.formatPrefixedFloat(currency, maxFee)));
                        confirmButton.setEnabled(false);
                        return;
                    }
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);
                }
                // Both error branches return before this, so their message stays visible.
                errorText.setText("");
            }
        });
        confirmButton.setOnClickListener(v -> {
            if (listener != null) {
                // Reads the current text again rather than a stored value, so the listener gets
                // what the input shows.
                float fee = Float.parseFloat(feeInput.getEditableText().toString());
                listener.onConfirm(fee);
            }
            // Closes whether or not a listener is set; allowing state loss keeps the dismissal
            // from failing once the host's state is saved.
            dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (title != null) {
            titleView.setText(title);
        }
    }

    public void setOnTipFeeConfirmListener(OnTipFeeConfirmListener listener) {
        this.listener = listener;
    }


    /**
     * fee between min and max
     *
     * @param min minimum tip fee
     * @param max maximum tip fee
     */
    public void setFeeRange(float min, float max) {
        // Values are stored as given; with min above max every complete amount fails one of the
        // two checks.
        this.maxFee = max;
        this.minFee = min;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state. This runs before onCreateDialog, so the
        // restored currency is the one shown beside the input.
        if (savedInstanceState != null) {
            currency = savedInstanceState.getString("currency", currency);
            title = savedInstanceState.getString("title");
            minFee = savedInstanceState.getFloat("minFee");
            maxFee = savedInstanceState.getFloat("maxFee");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currency", currency);
        outState.putString("title", title);
        outState.putFloat("minFee", minFee);
        outState.putFloat("maxFee", maxFee);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.DIY_Dialog);
        View view = getActivity().getLayoutInflater().inflate(R.layout.order_tip_fee_edit_dialog, null);
        cancelButton = view.findViewById(R.id.closeButton);
        feeInput = view.findViewById(R.id.tipFeeInputET);
        errorText = view.findViewById(R.id.errorTV);
        confirmButton = view.findViewById(R.id.confirmButton);
        titleView = view.findViewById(R.id.titleView);
        feeInput.setLeadText(currency);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Waits 200 ms before focusing and opening the keyboard, and repeats this on every resume.
        feeInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                feeInput.requestFocus();
                KeyboardUtils.showKeyboard(feeInput);
            }
        }, 200L);
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        setupListeners();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Exceptions from showing are printed and swallowed, so the dialog just does not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public interface OnTipFeeConfirmListener {
        void onConfirm(float fee);
    }

    /**
     * Same currency rule as the one-argument constructor; a null title leaves the layout's own
     * title text in place.
     */
    public OrderTipFeeEditDialog(String currency, String title) {
        if (!TextUtils.isEmpty(currency)) {
            this.currency = currency;
        }
        this.title = title;
    }
}
