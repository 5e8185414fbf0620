/*
 * An RxJava ResourceSubscriber that forwards each item and error to an HttpOnNextListener and does
 * nothing on completion. When built with an AppCompatActivity, or with a Fragment that already has
 * an activity, it registers itself as a lifecycle observer, so the ON_DESTROY event disposes the
 * subscription and later emissions stop reaching the listener. The listener-only constructor skips
 * that registration, which leaves disposal to the caller. Subclasses such as ProSub add UI around
 * these callbacks.
 */
package com.ralleria.customer.sdk.http.provider;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.oauth.OAuthProvider;

import io.reactivex.subscribers.ResourceSubscriber;

public class BaseProgressSubscriber<M> extends ResourceSubscriber<M> implements LifecycleObserver {
    /**
     * Protected so subclasses can read it; it is filled only through setOauthProvider.
     */
    protected OAuthProvider oauthProvider;
    private HttpOnNextListener<M> mSubscriberOnNextListener;

    public BaseProgressSubscriber(HttpOnNextListener<M> listener) {
        this.mSubscriberOnNextListener = listener;
    }

    /**
     * lifecyclle destroyed event
     * when the page finish or cancel ,the http request will destroyed memory leak
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Skips disposal when the subscription is already disposed, for example after ProSub
        // cancelled it.
        if (!isDisposed()) {
            dispose();
        }
    }

    /**
     * Completion has no listener callback; ProSub overrides this to hide its dialog.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError(e);
        }
    }

    @Override
    public void onNext(M m) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(m);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * initialization activity property
     * @param listener response listener
     * @param activity  forward activity context
     */
    public BaseProgressSubscriber(Activity activity, HttpOnNextListener<M> listener) {
        this.mSubscriberOnNextListener = listener;
        // A plain Activity that is not an AppCompatActivity, or a null activity, gets no lifecycle
        // binding, so ON_DESTROY will not dispose this subscriber.
        if (activity instanceof AppCompatActivity) {
            // The observer is added through runOnUiThread because lifecycle registration belongs
            // on the main thread; on the main thread it runs at once, otherwise it is posted.
            activity.runOnUiThread(() -> ((AppCompatActivity) activity).getLifecycle().addObserver(BaseProgressSubscriber.this));
        }
    }

    public void setOauthProvider(OAuthProvider provider) {
        oauthProvider = provider;
    }

    /**
     * initialization fragment lifecycle
     * @param listener response listener
     * @param fragment  forward fragment context
     */
    public BaseProgressSubscriber(Fragment fragment, HttpOnNextListener<M> listener) {
        this.mSubscriberOnNextListener = listener;
        // A fragment that is not yet attached has no activity and gets no binding; otherwise the
        // fragment's own lifecycle, not the activity's, triggers onDestroy.
        if (null != fragment && null != fragment.getActivity()) {
            fragment.getActivity()
                    .runOnUiThread(() -> fragment.getLifecycle().addObserver(BaseProgressSubscriber.this));
        }
    }
}
