/*
 * Dialog that asks for a PIN of exactly pinLength characters and hands it to a PinListener.
 * onCreateDialog inflates the layout and looks up the text field and both buttons. onStart then
 * makes the window background transparent and wires the click handlers, which needs the dialog and
 * views to exist already. The close icon dismisses without calling the listener. The lifecycle
 * overrides and the click handlers also report to the Sensors Data tracking helper.
 */
package com.ralleria.customer.ui.scan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ralleria.customer.R;
import com.ralleria.customer.utils.ToastHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PowerE01Dialog extends DialogFragment {
    /**
     * Found in onCreateDialog and null until then, so bindListeners must not run earlier.
     */
    EditText pinEditText;
    Button confirmButton;
    ImageView closeButton;
    /**
     * Set through setPinListener. While it is null, confirm only records the click: there is no
     * length check, no toast and no dismiss.
     */
    PinListener callback;
    /**
     * Exact length required: "123" is accepted, while "12" or "1234" shows the enter-PIN toast and
     * keeps the dialog open.
     */
    private int pinLength = 3;

    private void bindListeners() {
        // getDialog() returns the dialog only after onCreateDialog has run, which is why this is
        // called from onStart.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (callback != null) {
                    final String pin = pinEditText.getText().toString();
                    if (pin.length() == pinLength) {
                        callback.onPinEntered(pin);

                        // Dismisses only on an accepted PIN, after the listener has received it.
                        PowerE01Dialog.this.dismiss();
                    } else {
                        ToastHelper.showToastIfNotEmpty(PowerE01Dialog.this.getContext(), PowerE01Dialog.this.getString(R.string.enter_pin_message), Toast.LENGTH_SHORT);
                    }
                }
                // Tracking runs on every click, whether or not the PIN was accepted.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                PowerE01Dialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    /**
     * value is stored in the arguments under "val", so it survives when the dialog is recreated.
     */
    public static PowerE01Dialog newInstance(String value) {
        PowerE01Dialog fragment = new PowerE01Dialog();
        Bundle args = new Bundle();
        args.putString("val", value);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener is held only in a field, not in the arguments, so a recreated dialog has none
     * until this is called again.
     */
    public void setPinListener(PinListener callback) {
        this.callback = callback;
    }

    public interface PinListener {
        void onPinEntered(String pin);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("val", "");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        // Inflated with a null root because builder.setView attaches the view to the dialog.
        View view = this.getActivity().getLayoutInflater().inflate(R.layout.dialog_enter_pin_e01, null);

        pinEditText = (EditText) view.findViewById(R.id.pin_edittext);
        confirmButton = (Button) view.findViewById(R.id.confirm_btn);
        closeButton = (ImageView) view.findViewById(R.id.close_btn);


        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, replacing the listeners set on the same views last time.
        bindListeners();
    }

    /**
     * This and the following overrides only add Sensors Data tracking after calling the framework
     * method.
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
