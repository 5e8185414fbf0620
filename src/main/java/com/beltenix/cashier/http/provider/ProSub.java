/*
 * Extends BaseProgressSubscriber with a loading dialog tied to an Activity context. The dialog
 * helper is built in each constructor, shown in onStart when requested, and dismissed on complete
 * or error; cancelling the dialog disposes the subscription and notifies an optional
 * HttpCancelListener once. The context is held weakly, so a collected or non-Activity context
 * means no dialog, and a missing one also means the parent's empty default error text.
 */
package com.beltenix.cashier.http.provider;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.beltenix.cashier.R;
import com.beltenix.cashier.dialog.LoadingHelper;
import com.beltenix.cashier.http.callback.HttpCancelListener;
import com.beltenix.cashier.http.callback.HttpOnNextListener;

import java.lang.ref.WeakReference;

public class ProSub<T> extends BaseProgressSubscriber<T> implements DialogInterface.OnCancelListener {
    /**
     * Null when no context was given; every dialog method and getDefaultErrorMsg check this first.
     */
    private WeakReference<Context> mContext;
    /**
     * Created at most once, and only for an Activity context; otherwise it stays null, which turns
     * show and dismiss into no-ops.
     */
    private LoadingHelper waitUIElement;

    @Override
    protected String getDefaultErrorMsg() {
        // Uses the localized network error string while the context is alive; a missing or
        // collected context gives the parent's empty text, so the exception's message is used
        // instead.
        if (mContext == null)
            return super.getDefaultErrorMsg();
        Context context = mContext.get();
        if (context != null)
            return context.getString(R.string.string_cashier_network_error);
        else
            return super.getDefaultErrorMsg();
    }

    private HttpCancelListener httpCancelListener;

    /**
     * showDialog decides whether onStart shows anything; cancel is handed to the dialog's show
     * call and is false in the constructors without that argument.
     */
    private boolean showDialog;
    private boolean cancel;

    /**
     * Constructors differ only in the optional cancel listener and cancel flag; each calls
     * initProgressDialog, so the helper exists before onStart.
     */
    public ProSub(HttpOnNextListener subscriberOnNextListener,
                  Context context, boolean showDialog, WeakReference<NullObject> baseView) {
        super(subscriberOnNextListener, baseView);
        if (context != null)
            this.mContext = new WeakReference<Context>(context);
        this.showDialog = showDialog;
        this.cancel = false;
        initProgressDialog();
    }

    public ProSub(HttpOnNextListener subscriberOnNextListener,
                  Context context, boolean showDialog, WeakReference<NullObject> baseView,
                  boolean cancel) {
        super(subscriberOnNextListener, baseView);
        if (context != null)
            this.mContext = new WeakReference<Context>(context);
        this.showDialog = showDialog;
        this.cancel = cancel;
        initProgressDialog();
    }

    public ProSub(HttpOnNextListener subscriberOnNextListener,
                  HttpCancelListener cancelListener, Context context, boolean showDialog, WeakReference<NullObject> baseView) {
        super(subscriberOnNextListener, baseView);
        if (context != null) {
            this.mContext = new WeakReference<Context>(context);
        }
        this.httpCancelListener = cancelListener;
        this.showDialog = showDialog;
        this.cancel = false;
        initProgressDialog();
    }

    public ProSub(HttpOnNextListener subscriberOnNextListener,
                  HttpCancelListener cancelListener, Context context, boolean showDialog, WeakReference<NullObject> baseView,
                  boolean cancel) {
        super(subscriberOnNextListener, baseView);
        if (context != null) {
            this.mContext = new WeakReference<Context>(context);
        }
        this.httpCancelListener = cancelListener;
        this.showDialog = showDialog;
        this.cancel = cancel;
        initProgressDialog();
    }

    private void initProgressDialog() {
        if (mContext == null)
            return;

        Context context = mContext.get();

        if (waitUIElement == null && context != null &&
                context instanceof Activity) {
            waitUIElement = new LoadingHelper(new WeakReference<>((Activity) context));
            waitUIElement.dismiss();
        }
    }

    private void showProgressDialog() {
        if (mContext == null)
            return;

        Context context = mContext.get();
        // A finishing Activity is skipped, and the isShowing check keeps the dialog from being
        // shown twice for the same subscriber.
        if (waitUIElement != null && context != null &&
                context instanceof Activity && !((Activity) context).isFinishing()) {
            try {
                if (this.showDialog && !waitUIElement.isShowing()) {
                    // Passing this as the cancel listener routes dialog cancellation to onCancel;
                    // any exception from showing is ignored, so the request goes on.
                    waitUIElement.show(null, this, cancel);
                }
            } catch (Exception e) {
            }
        }
    }

    private void dismissProgressDialog() {
        if (waitUIElement != null && waitUIElement.isShowing()) {
            waitUIElement.dismiss();
        }
    }


    @Override
    public void onCancel(DialogInterface arg0) {
        onCancelProgress();
    }

    public void onCancelProgress() {
        // The isDisposed check makes a repeated cancel a no-op, so the cancel listener fires at
        // most once; dispose also cancels the upstream request.
        if (!this.isDisposed()) {
            this.dispose();
            if (this.httpCancelListener != null) {
                httpCancelListener.onCancel();
            }
        }
    }

    @Override
    public void onStart() {
        // super.onStart requests all items before the dialog is shown.
        super.onStart();
        showProgressDialog();
    }

    @Override
    public void onComplete() {
        // Only the dialog is closed; nothing reaches the HttpOnNextListener on completion.
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        // The error reaches the listener before the dialog is dismissed; with no context the
        // helper was never created, so returning early skips nothing.
        super.onError(e);
        if (mContext == null)
            return;

        Context context = mContext.get();

        dismissProgressDialog();
    }

    @Override
    public void onNext(T t) {
        super.onNext(t);
    }

}
