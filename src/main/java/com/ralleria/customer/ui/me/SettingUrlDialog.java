/*
 * Lets the user change the network base address used by the session. The input starts with the
 * session's current base URL. Each preset button writes its own address into the field and applies
 * it at once, while the confirm button applies whatever was typed. Every path goes through
 * applyUrl, which rejects blank text with a toast; otherwise it stores the value under the
 * NET_BASE_URL preference, updates the live session context and dismisses. The dismissal is
 * forwarded to a listening parent fragment, which is how the settings screen refreshes the URL it
 * displays.
 */
package com.ralleria.customer.ui.me;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.ToastHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SettingUrlDialog extends DialogFragment {

    private EditText urlInput;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder=
                new AlertDialog.Builder(getActivity(), R.style.CustomerAlertDialogStyle);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.server_config_dialog, null);
        urlInput = dialogView.findViewById(R.id.url_input);
        // Reading the session value means the dialog opens showing the address currently in force.
        String currentUrl = App.getInstance().getSessionContext().getBaseUrl();
        urlInput.setText(currentUrl);
        dialogView.findViewById(R.id.prod).setOnClickListener(new View.OnClickListener(){
            @Override
            @SensorsDataInstrumented
            public void onClick(View trackId) {
                // The field is set first because applyUrl reads the value back from the EditText
                // rather than taking a parameter. Every preset button below repeats this order.
                urlInput.setText("https://www.prod-api.example/");
                applyUrl();
                SensorsDataAutoTrackHelper.trackViewOnClick(trackId);
            }
        });
        dialogView.findViewById(R.id.stage).setOnClickListener(new View.OnClickListener(){
            @Override
            @SensorsDataInstrumented
            public void onClick(View trackId) {
                urlInput.setText("https://stage.backend-service.example/");
                applyUrl();
                SensorsDataAutoTrackHelper.trackViewOnClick(trackId);
            }
        });
        dialogView.findViewById(com.ralleria.customer.R.id.test).setOnClickListener(new View.OnClickListener(){
            @Override
            @SensorsDataInstrumented
            public void onClick(View trackId) {
                urlInput.setText("https://test.backend-service.example/");
                applyUrl();
                SensorsDataAutoTrackHelper.trackViewOnClick(trackId);
            }
        });
        dialogView.findViewById(R.id.test2).setOnClickListener(new View.OnClickListener(){
            @Override
            @SensorsDataInstrumented
            public void onClick(View trackId) {
                urlInput.setText("https://test2.backend-service.example/");
                applyUrl();
                SensorsDataAutoTrackHelper.trackViewOnClick(trackId);
            }
        });
        dialogView.findViewById(R.id.test3).setOnClickListener(new View.OnClickListener(){
            @Override
            @SensorsDataInstrumented
            public void onClick(View trackId) {
                urlInput.setText("https://test3.backend-service.example/");
                applyUrl();
                SensorsDataAutoTrackHelper.trackViewOnClick(trackId);
            }
        });
        dialogView.findViewById(R.id.test4).setOnClickListener(new View.OnClickListener(){
            @Override
            @SensorsDataInstrumented
            public void onClick(View trackId) {
                urlInput.setText("https://test4.backend-service.example/");
                applyUrl();
                SensorsDataAutoTrackHelper.trackViewOnClick(trackId);
            }
        });
        dialogView.findViewById(R.id.test5).setOnClickListener(new View.OnClickListener(){
            @Override
            @SensorsDataInstrumented
            public void onClick(View trackId) {
                urlInput.setText("https://test5.backend-service.example/");
                applyUrl();
                SensorsDataAutoTrackHelper.trackViewOnClick(trackId);
            }
        });
        dialogView.findViewById(R.id.test6).setOnClickListener(new View.OnClickListener(){
            @Override
            @SensorsDataInstrumented
            public void onClick(View trackId) {
                urlInput.setText("https://test6.backend-service.example/");
                applyUrl();
                SensorsDataAutoTrackHelper.trackViewOnClick(trackId);
            }
        });
        builder.setView(dialogView)
                .setPositiveButton(getString(R.string.dialog_confirm),
                        new DialogInterface.OnClickListener(){
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // After this handler returns, AlertDialog closes itself as it does for any
                        // standard button. So blank input shows the toast, but the dialog still
                        // closes.
                        applyUrl();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });

        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // When shown through the settings screen's child fragment manager, the parent is that
        // fragment. Its onDismiss re-reads the base URL, so its label reflects what applyUrl
        // stored.
        if (getParentFragment() instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) getParentFragment()).onDismiss(dialog);
        }
    }

    /**
     * Shared by the preset buttons and the confirm button. Trimming first means whitespace-only
     * text counts as empty and is refused; for " x " the stored and active value becomes "x".
     */
    private void applyUrl() {
        String inputString = urlInput.getText().toString().trim();
        if (TextUtils.isEmpty(inputString)) {
            ToastHelper.showToastIfNotEmpty(getContext(), "请输入正确的URL地址", Toast.LENGTH_SHORT);
        } else {
            // The address is written to preferences and also switched in the session. dismiss runs
            // last, so the parent's onDismiss sees the updated session value.
            CustomerPrefs.putString2(getContext(), "NET_BASE_URL", inputString);
            App.getInstance().getSessionContext().setBaseUrl(inputString);
            dismiss();
        }
    }

    /**
     * Each lifecycle override calls super first and then reports the event to the analytics
     * helper; none of them does anything else.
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
