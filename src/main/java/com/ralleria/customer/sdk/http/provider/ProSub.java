/*
 * A BaseProgressSubscriber that shows a loading dialog when the subscription starts and hides it
 * on completion or error, holding its context only weakly. The dialog is created in the
 * constructor only for an Activity context and shown only if showProgress was true. The subscriber
 * is the dialog's cancel listener, so cancelling the dialog disposes the request and notifies an
 * optional HttpCancelListener. On error it first forwards to the listener, then toasts timeouts,
 * connection failures and HTTP errors, and prints the stack trace for any other exception.
 */
package com.ralleria.customer.sdk.http.provider;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.ralleria.customer.sdk.R;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.sdk.loading.LoadingDialogManager;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class ProSub<M> extends BaseProgressSubscriber<M> implements DialogInterface.OnCancelListener {

    private LoadingDialogManager waitUIElement;
    private boolean showDialog;
    private boolean cancel;
    private WeakReference<Context> mContext;
    private HttpCancelListener httpCancelListener;

    private void dismissProgressDialog() {
        // The isLoading check makes repeated calls harmless, for example when both onError and a
        // late cancel reach this method.
        if (waitUIElement != null && waitUIElement.isLoading()) {
            waitUIElement.hideLoading();
        }
    }

    private void initProgressDialog() {
        if (mContext == null) {
            return;
        }
        Context context = mContext.get();
        // the loading dialog needs an Activity; other contexts get no dialog
        if (waitUIElement == null && context instanceof Activity) {
            waitUIElement = new LoadingDialogManager(new WeakReference<>((Activity) context));
            // hideLoading is called straight after creation; the dialog is shown only later, from
            // onStart.
            waitUIElement.hideLoading();
        }
    }

    private void showProgressDialog() {
        if (mContext == null) {
            return;
        }
        Context context = mContext.get();
        // A collected context, showProgress false, or a dialog already visible all skip showing;
        // passing this registers onCancel, and cancel is the flag handed to showLoading.
        if (waitUIElement != null && context != null && showDialog && !waitUIElement.isLoading()) {
            waitUIElement.showLoading(null, this, cancel);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        onCancelProgress();
    }

    public void onCancelProgress() {
        // Disposing first stops any further onNext or onError delivery; the cancel listener fires
        // only on the first cancel, because later calls find the subscriber already disposed.
        if (!isDisposed()) {
            dispose();
            if (httpCancelListener != null) {
                httpCancelListener.onCancel();
            }
        }
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        // The listener hears the error before any toast or dialog dismissal happens.
        super.onError(e);
        if (mContext == null) {
            // Returning here without dismissing is fine: with no context, initProgressDialog never
            // created a dialog.
            return;
        }
        Context context = mContext.get();
        // Timeouts and connection failures share the internet_error string; an HTTP error shows
        // the retrofit exception's own message instead.
        if (e instanceof SocketTimeoutException) {
            if (context != null) {
                ToastHelper.showToast(context.getString(R.string.internet_error));
            }
        } else if (e instanceof ConnectException) {
            if (context != null) {
                ToastHelper.showToast(context.getString(R.string.internet_error));
            }
        } else if (e instanceof HttpException) {
            if (context != null) {
                ToastHelper.showToast(e.getMessage());
            }
        } else {
            // Any other error gets no toast, only a printed stack trace, though the dialog is
            // still dismissed below.
            e.printStackTrace();
        }
        dismissProgressDialog();
    }

    @Override
    public void onNext(M m) {
        // The dialog stays up after items arrive; only onComplete or onError hide it.
        super.onNext(m);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog appears when the subscription starts, after the base setup in super.onStart.
        showProgressDialog();
    }

    public ProSub(HttpOnNextListener listener, Context context, boolean showProgress, boolean cancel) {
        // Only an Activity context reaches the activity constructor; an application context, for
        // example, becomes null, giving no lifecycle binding and no dialog.
        super((Activity) (context instanceof Activity ? context : null), listener);
        if (context != null) {
            mContext = new WeakReference<>(context);
        }
        showDialog = showProgress;
        this.cancel = cancel;
        // This has to follow the assignment of mContext, since initProgressDialog returns early
        // while it is null.
        initProgressDialog();
    }

    /**
     * Same as the four-argument constructor with cancel fixed to true.
     */
    public ProSub(HttpOnNextListener listener, Context context, boolean showProgress) {
        super((Activity) (context instanceof Activity ? context : null), listener);
        if (context != null) {
            mContext = new WeakReference<>(context);
        }
        showDialog = showProgress;
        cancel = true;
        initProgressDialog();
    }

    public ProSub(HttpOnNextListener listener, HttpCancelListener cancelListener, Context context, boolean showProgress) {
        // Uses the listener-only super constructor, so no lifecycle observer is registered and
        // ON_DESTROY will not dispose this subscriber.
        super(listener);
        if (context != null) {
            mContext = new WeakReference<>(context);
        }
        httpCancelListener = cancelListener;
        showDialog = showProgress;
        cancel = true;
        initProgressDialog();
    }
}
