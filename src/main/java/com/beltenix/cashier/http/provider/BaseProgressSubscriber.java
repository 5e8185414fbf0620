/*
 * Delivers an RxJava stream's items and errors to an HttpOnNextListener, by default only while a
 * weakly held NullObject is still reachable and unflagged. Errors become a code and a message: for
 * a Retrofit HttpException the error body is read as JSON with code and message fields, and
 * anything else gets code 0 with a default or exception message. Subclasses supply the default
 * text through getDefaultErrorMsg and add their own completion behavior, since onComplete does
 * nothing here.
 */
package com.beltenix.cashier.http.provider;

import android.text.TextUtils;

import com.beltenix.cashier.http.callback.HttpOnNextListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.subscribers.ResourceSubscriber;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;

import okhttp3.MediaType;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.HttpException;

public class BaseProgressSubscriber<T> extends ResourceSubscriber<T> {
    private HttpOnNextListener mSubscriberOnNextListener;
    private WeakReference<NullObject> mBaseView;
    /**
     * Defaults to true, so with the two-argument constructor every callback depends on hasView.
     */
    private boolean forceCheckView = true;

    public BaseProgressSubscriber(HttpOnNextListener subscriberOnNextListener, WeakReference<NullObject> baseView) {
        this.mSubscriberOnNextListener = subscriberOnNextListener;
        this.mBaseView = baseView;
    }

    public BaseProgressSubscriber(HttpOnNextListener subscriberOnNextListener, WeakReference<NullObject> baseView,
                                  boolean forceCheckView) {
        this.mSubscriberOnNextListener = subscriberOnNextListener;
        this.mBaseView = baseView;
        this.forceCheckView = forceCheckView;
    }

    /**
     * Empty by default, which makes onErrorCallBack fall back to the throwable's own message;
     * ProSub returns a localized network error text instead.
     */
    protected String getDefaultErrorMsg() {
        return "";
    }

    private void onErrorCallBack(final Throwable e) {
        // This text is used for every outcome except a parsed server message.
        String msg = getDefaultErrorMsg();
        if (TextUtils.isEmpty(msg))
            msg = e.getMessage();
        if (e instanceof HttpException) {
            //HTTP错误
            HttpException httpException = (HttpException) e;
            BufferedSource source = httpException.response().errorBody().source();
            try {
                // Buffers the whole error body so it can be decoded as one string.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                //获取content的字符集
                Charset charset = Charset.forName("utf8");
                MediaType contentType = httpException.response().errorBody().contentType();
                if (contentType != null) {
                    // A charset named in the content type wins; otherwise UTF-8 is used.
                    charset = contentType.charset(Charset.forName("utf8"));
                }
                // Reading a clone leaves the buffered bytes in place.
                String bodyString = buffer.clone().readString(charset);
                // A body that is not a JSON object throws from Gson; the catch below gives it code 0.
                JsonObject jsonObject = new JsonParser().parse(bodyString).getAsJsonObject();
                if (null == jsonObject) {
                    mSubscriberOnNextListener.onError(e, 0, msg);
                    return;
                }
                // For a body {"code":1002,"message":"bad"} the listener gets code 1002 and message
                // bad; if code or message is missing it gets code 0 and the default text.
                JsonElement code = jsonObject.get("code");
                if (null == code) {
                    mSubscriberOnNextListener.onError(e, 0, msg);
                    return;
                }

                // Throws if the code is not numeric; the catch below gives it code 0.
                int errorCode = code.getAsInt();

                JsonElement msgElement = jsonObject.get("message");

                if (null == msgElement) {
                    mSubscriberOnNextListener.onError(e, 0, msg);
                    return;
                }
                String errorMsg = msgElement.getAsString();
                mSubscriberOnNextListener.onError(e, errorCode, errorMsg);
            } catch (IOException exception) {
                exception.printStackTrace();
                // A read failure is reported with code -1, distinct from the 0 used for unreadable
                // bodies.
                mSubscriberOnNextListener.onError(e, -1, msg);
            } catch (RuntimeException exception) {
                // A body that Gson cannot read as {code, message} gives no server code.
                mSubscriberOnNextListener.onError(e, 0, msg);
            }
        } else {
            mSubscriberOnNextListener.onError(e, 0, msg);
        }
    }

    /**
     * True only when a reference was given, its NullObject is still reachable and its flag is
     * unset.
     */
    protected Boolean hasView() {
        return mBaseView != null && mBaseView.get() != null
                && !mBaseView.get().isNull();
    }

    @Override
    protected void onStart() {
        // ResourceSubscriber's onStart requests Long.MAX_VALUE items; overrides must keep this
        // super call or no items are requested.
        super.onStart();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(final Throwable e) {
        // A null listener drops the error, and with forceCheckView so does a missing or flagged
        // view, without any other signal.
        if (this.mSubscriberOnNextListener != null) {
            if (forceCheckView) {
                if (hasView()) {
                    onErrorCallBack(e);
                }
            } else {
                onErrorCallBack(e);
            }
        }
    }

    @Override
    public void onNext(T model) {
        if (this.mSubscriberOnNextListener != null) {
            if (forceCheckView) {
                if (hasView()) {
                    mSubscriberOnNextListener.onNext(model);
                }
            } else {
                mSubscriberOnNextListener.onNext(model);
            }
        }
    }
}
