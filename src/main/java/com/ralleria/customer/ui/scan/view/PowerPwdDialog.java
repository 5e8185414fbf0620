/*
 * Shows a password string in a transparent dialog fragment with a close button. newInstance puts
 * the string in the arguments bundle and onCreate reads it back into the password field.
 * onCreateDialog inflates the layout and finds the two views, and onStart fills them in, so the
 * text and click listener are set only once the dialog and its views exist. The other lifecycle
 * overrides call the superclass and then pass the event to the analytics helper.
 */
package com.ralleria.customer.ui.scan.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ralleria.customer.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PowerPwdDialog extends DialogFragment {

    TextView passwordText;
    ImageView closeButton;
    String password;

    private void setupViews() {
        // Makes the window background transparent, so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        closeButton.setOnClickListener(this::onViewClicked);
        // Comma-separated codes are shown with spaces between them
        passwordText.setText(password.replace(",", "  "));
    }

    @SensorsDataInstrumented
    private void onViewClicked(View view) {
        // A click on the close button dismisses the dialog first and then reports the click to
        // analytics.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static PowerPwdDialog newInstance(String pwd) {
        PowerPwdDialog pwdDialog = new PowerPwdDialog();
        Bundle bundle = new Bundle();
        // The value travels in the arguments bundle under "pwd", so it survives the framework
        // recreating the fragment; onCreate reads it back under the same key.
        bundle.putString("pwd", pwd);
        pwdDialog.setArguments(bundle);
        return pwdDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments bundle the field is left unset; with a bundle but no "pwd" entry
            // it becomes the empty string.
            password = getArguments().getString("pwd", "");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog_transparent);
        // The views are found here rather than in onViewCreated because this layout goes into an
        // AlertDialog instead of being returned from onCreateView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.power_socket_password, null);
        passwordText = (TextView) view.findViewById(R.id.power_socket_password);
        closeButton = (ImageView) view.findViewById(R.id.power_socket_close);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after onCreateDialog has assigned the view fields, which setupViews
        // needs along with getDialog().
        setupViews();
    }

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
