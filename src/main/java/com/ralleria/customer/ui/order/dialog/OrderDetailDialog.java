/*
 * Shows an alert dialog listing an order's fee, other fee, actual fee and payment method, with a
 * confirm button that dismisses it. The four values arrive as strings in the fragment arguments
 * and are read in onCreate. onCreateDialog inflates the layout and keeps its text views. onStart
 * writes the values into them, so the views already exist when fillViews runs. The remaining
 * overrides call the base method and add analytics tracking.
 */
package com.ralleria.customer.ui.order.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ralleria.customer.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OrderDetailDialog extends DialogFragment {
    /**
     * Assigned in onCreateDialog; they stay null until then.
     */
    TextView orderFeeView;
    TextView otherFeeView;
    TextView actualFeeView;
    TextView paymentMethodView;

    /**
     * Taken from the arguments bundle. Each is null if the arguments or its key are missing;
     * setText then shows empty text.
     */
    String orderFee;
    String paymentMethod;
    String otherFee;
    String actualFee;

    /**
     * Needs onCreateDialog to have run first, since it uses the four views set there. It is called
     * from onStart.
     */
    private void fillViews() {
        orderFeeView.setText(orderFee);
        otherFeeView.setText(otherFee);
        actualFeeView.setText(actualFee);
        // The method name is inserted into the order_payment_method_view format string; a null
        // name appears as the text "null".
        paymentMethodView.setText(String.format(getString(R.string.order_payment_method_view), paymentMethod));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These keys must match those used by whoever builds this fragment's arguments.
        if (getArguments() != null) {
            orderFee = getArguments().getString("orderFee");
            paymentMethod = getArguments().getString("paymentMethod");
            otherFee = getArguments().getString("otherFee");
            actualFee = getArguments().getString("actualFee");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        // Inflated with a null parent because the AlertDialog provides the container through
        // setView.
        final View view = getActivity().getLayoutInflater().inflate(R.layout.alert_dialog_order_fee, null);
        this.orderFeeView = view.findViewById(R.id.od_alt_orderfee);
        this.paymentMethodView = view.findViewById(R.id.od_alt_payment_method);
        this.otherFeeView = view.findViewById(R.id.od_alt_otherfee);
        this.actualFeeView = view.findViewById(R.id.od_alt_actualfee);

        builder
                .setView(view)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // dismissAllowingStateLoss does not throw if the tap lands after the
                        // activity has saved its state.
                        OrderDetailDialog.this.dismissAllowingStateLoss();
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                });
        return builder.create();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Defers to the base class, so the dialog's content comes only from onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the values are written again each time the dialog becomes
        // visible.
        fillViews();
    }

    /**
     * Each of the four overrides from here on calls the base method first and then reports the
     * event to the SensorsData tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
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
}
