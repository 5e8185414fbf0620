/*
 * Shows a one-field input dialog and passes the entered cashier code to a registered listener when
 * OK is pressed. The text is trimmed and kept only if it starts with "ss_". Anything else,
 * including blank input, is passed as null, so the listener decides how to report a bad entry. On
 * dismissal the dialog notifies its parent fragment if that parent implements OnDismissListener.
 * The lifecycle overrides report visibility changes to the analytics helper.
 */
package com.ralleria.customer.ui.me;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ralleria.customer.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SettingCashierDialog extends DialogFragment {
    /**
     * Assigned from the inflated layout in onCreateDialog and read later by the OK handler, so it
     * is only valid after the dialog has been created.
     */
    private EditText inputView;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder=
                new AlertDialog.Builder(getActivity(), R.style.CustomerAlertDialogStyle);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.setting_cashier_dialog, null);
        inputView = dialogView.findViewById(R.id.cashier_input);
        builder.setView(dialogView)
                .setPositiveButton(getString(R.string.common_ok),
                        new DialogInterface.OnClickListener(){
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Example: " ss_42 " trims to "ss_42" and is passed on unchanged, while
                        // "42" or "" becomes null.
                        String inputString = inputView.getText().toString().trim();
                        if(TextUtils.isEmpty(inputString)
                                || !inputString.startsWith("ss_")){
                            inputString = null;
                        }
                        // With no listener registered the entry is discarded, but the click is
                        // still tracked.
                        if(confirmListener!=null){
                            confirmListener.onConfirm(inputString);
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });

        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This check lets a host fragment, such as the settings screen, learn of the dismissal
        // without holding a direct reference. When the dialog is shown from an activity's fragment
        // manager the parent is null and nothing is forwarded.
        if (getParentFragment() instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) getParentFragment()).onDismiss(dialog);
        }
    }

    public void setConfirmListener(ConfirmListener _listener){
        this.confirmListener = _listener;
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

    public interface ConfirmListener{
        void onConfirm(String inputString);
    }
    /**
     * Set through setConfirmListener; it stays null until then.
     */
    private ConfirmListener confirmListener;
}
