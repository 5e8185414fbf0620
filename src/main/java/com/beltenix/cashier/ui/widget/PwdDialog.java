/*
 * Shows a modal dialog where the user types a password into a PwdEditText and has it checked by
 * the server. The constructor builds, shows and sizes the dialog, wires the close and forget
 * buttons, and opens the keyboard. When the input reaches its full length, verifyPassword encrypts
 * it with the given key, Base64-encodes it and posts it with the session id. The reply either
 * closes the dialog and notifies the listener, or shows the error message and clears the input for
 * another try.
 */
package com.beltenix.cashier.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beltenix.cashier.R;
import com.ralleria.customer.utils.KeyboardUtils;
import com.beltenix.cashier.common.RsaEncryptor;
import com.beltenix.cashier.http.CashierHelper;
import com.beltenix.cashier.http.callback.HttpOnNextListener;
import com.beltenix.cashier.http.provider.NullObject;
import com.beltenix.cashier.http.provider.ProSub;
import com.beltenix.cashier.model.PwdPost;
import com.beltenix.cashier.model.cashier.PwdSession;
import com.google.android.gms.common.util.Base64Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

public class PwdDialog implements View.OnClickListener {

    /**
     * Only ever handed to ProSub inside a WeakReference when a verification request is made.
     */
    protected NullObject lifecycleToken = new NullObject();
    private AlertDialog dialog;
    private TextView titleView;
    private TextView messageView;
    private PwdEditText inputView;
    private View closeView;
    private View forgetView;
    /**
     * Both values come from the caller: the session id is sent with every attempt, and the key is
     * the PEM key passed to RsaEncryptor.
     */
    private String sessionId;
    private String encryptKey;
    private PwdDialogListener listener ;

    public PwdDialog(Context context, String sessionId, String encryptKey ,PwdDialogListener listener
            , String title, String message ) {
        this.sessionId = sessionId ;
        this.encryptKey = encryptKey ;
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_pwd, null, false);
        // The dialog is not cancelable, so back presses and outside taps do not close it; it
        // closes only through the close or forget button or a server reply.
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(false)
                .create();
        // Shown first; the window tweaks below then restyle the window that is already visible.
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Display d1 = dialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams mParams = dialog.getWindow().getAttributes();
        mParams.gravity = Gravity.CENTER;
        // The width is 280/375 of the display width: 1080 px gives 1080 * 280 / 375 = 806 px after
        // integer division. Height -2 is WRAP_CONTENT.
        mParams.width = d1.getWidth() * 280 / 375;
        mParams.height = -2;
        dialog.getWindow().setAttributes(mParams);

        titleView = view.findViewById(R.id.easi_cashier_wallet_pwd_title);
        messageView = view.findViewById(R.id.easi_cashier_wallet_pwd_msg);
        inputView = view.findViewById(R.id.easi_cashier_wallet_pwd_input);
        closeView = view.findViewById(R.id.easi_cashier_wallet_pwd_close);
        closeView.setOnClickListener(this);
        forgetView = view.findViewById(R.id.easi_cashier_wallet_pwd_forget);
        forgetView.setOnClickListener(this);

        // An empty title or message leaves whatever text the layout provides.
        if ( !TextUtils.isEmpty(title) )titleView.setText(title) ;
        if ( !TextUtils.isEmpty(message) )messageView.setText(message) ;

        //禁止输入框复制粘贴
        inputView.setLongClickable(false);
        inputView.setTextIsSelectable(false);
        // Only onComplete matters here: it fires when the typed text reaches the full pin length,
        // and that starts verification.
        inputView.setOnFinishListener( new PwdEditText.PinFinishListener() {
            @Override
            public void onComplete(String pwd) {
                verifyPassword(pwd);
            }

            @Override
            public void onIncomplete(String s) {

            }
        });

        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        inputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(inputView);
            }
        }, 200L);
    }

    /**
     * Closes the dialog and hides the soft keyboard tied to the input; every path that ends the
     * dialog goes through here.
     */
    private void dismissDialog(){
        dialog.dismiss();
        KeyboardUtils.hideKeyboard(inputView);
    }

    private void verifyPassword(String pwd){
        // 加密密码
        String encryptPassword = null ;
        // If encryption fails, the input is cleared and nothing is sent. The cleared text reaches
        // the PwdEditText listener as incomplete, so no new attempt starts until the pin is typed
        // again.
        try {
            byte[] data = RsaEncryptor.encryptWithPem(pwd.getBytes(), encryptKey);
            encryptPassword = Base64Utils.encode(data);

        } catch (Exception e) {
            e.printStackTrace();
            inputView.setText("");
            return ;
        }
        PwdPost pwdPost = new PwdPost(sessionId , encryptPassword) ;
        // The reply decides the outcome. Null closes silently, and is_valid closes and calls
        // onVerified. can_retry keeps the dialog open with the server's message and an empty
        // input, and anything else closes and calls onRetryExhausted.
        CashierHelper.instance().getCashierService().verifySessionPwd( new ProSub<>(new HttpOnNextListener<PwdSession>() {
            @Override
            public void onNext(PwdSession pwdSession) {
                if(pwdSession == null ){
                    dismissDialog();
                } else if ( pwdSession.is_valid) {
                    dismissDialog();
                    listener.onVerified(pwdSession);
                } else if ( pwdSession.can_retry ) {
                    messageView.setText( pwdSession.error_message);
                    // Clearing the input fires onIncomplete rather than onComplete, so it does not
                    // resend.
                    inputView.setText("");
                }else {
                    dismissDialog();
                    listener.onRetryExhausted(pwdSession);
                }
            }

            @Override
            public void onError(Throwable e, int errorCode, String errorMessage) {

            }
        }, dialog.getContext(), true, new WeakReference<NullObject>(lifecycleToken)), pwdPost);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Both buttons close the dialog, and forget also tells the listener if one was given. The
        // click is passed to the analytics tracker whichever view was tapped.
        if(view.getId() == R.id.easi_cashier_wallet_pwd_close){
            dismissDialog();
        } else if(view.getId() == R.id.easi_cashier_wallet_pwd_forget){
            dismissDialog();
            if( listener != null ) listener.onForgetPassword();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Callbacks for the three ways verification can end, other than a plain close.
     */
    public interface PwdDialogListener {
        void onVerified(PwdSession pwdSession);
        void onForgetPassword();
        void onRetryExhausted(PwdSession pwdSession);
    }
}
