/*
 * Adapts Huawei Mobile Services push to the PushChannelProvider contract by wrapping topic
 * subscription, topic removal and token lookup in RxJava Observables. Each Observable is cold:
 * nothing reaches HMS until something subscribes, and each subscription repeats the call. The app
 * id and Context given to the constructor are the only shared state. The topic methods need just
 * the Context, while token lookup needs both. Success is one onNext followed by completion, and
 * every failure path goes through onError.
 */
package au.com.ralleria.component.push.channel.hms;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import au.com.ralleria.component.push.channel.PushChannel;
import au.com.ralleria.component.push.sdk.PushChannelProvider;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import app.pair.StringPair;

public class HMSPushChannel implements PushChannelProvider {

    /**
     * Used only by getRegistrationInfo as the first argument to getToken; an empty value makes
     * that method fail before HMS is contacted.
     */
    private String appId;
    private Context context;

    public HMSPushChannel(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    @Override
    public Observable<Boolean> register(@NonNull final String topic) {
        // The checks run inside subscribe rather than at call time, so a bad topic or a missing
        // Context reaches the subscriber as onError instead of being thrown from register itself.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                if (TextUtils.isEmpty(topic)) {
                    emitter.onError(new Throwable("topic is null"));
                    emitter.onComplete();
                    return;
                }
                if (context == null) {
                    emitter.onError(new Throwable("context is null"));
                    emitter.onComplete();
                    return;
                }

                // The emitter is finished later, from the HMS task callback, so subscribers get
                // the result on whatever thread that listener runs on.
                HmsMessaging.getInstance(context).subscribe(topic).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            emitter.onNext(true);
                        } else {
                            // A failed task gives an error with no message or cause attached.
                            emitter.onError(new Throwable());
                        }
                        emitter.onComplete();
                    }
                });

            }
        });
    }

    @Override
    public Observable<Boolean> unregister(@NonNull final String topic) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                if (TextUtils.isEmpty(topic)) {
                    emitter.onError(new Throwable("topic is null"));
                    emitter.onComplete();
                    return;
                }
                if (context == null) {
                    emitter.onError(new Throwable("context is null"));
                    emitter.onComplete();
                    return;
                }

                // Mirrors register, but removes the topic subscription instead of adding it.
                HmsMessaging.getInstance(context).unsubscribe(topic).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            emitter.onNext(true);
                        } else {
                            emitter.onError(new Throwable());
                        }
                        emitter.onComplete();
                    }
                });

            }
        });
    }

    @Override
    public String getChannelType() {
        // Returns the HMS constant from PushChannel, which getRegistrationInfo also uses as the
        // first element of its pair.
        return PushChannel.HMS.getChannelType();
    }

    @Override
    public Observable<StringPair> getRegistrationInfo() {
        return Observable.create(new ObservableOnSubscribe<StringPair>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<StringPair> emitter) throws Throwable {
                if (context == null || TextUtils.isEmpty(appId)) {
                    emitter.onError(new Throwable("context, hmsAppid is null"));
                    emitter.onComplete();
                    return;
                }
                String tokenScope = "HCM";
                // getToken is called directly inside subscribe, so it runs on the subscribing
                // thread, which callers pick through their Rx scheduler. A null or empty result
                // becomes a "token is null" error.
                String token = HmsInstanceId.getInstance(context).getToken(appId, tokenScope);
                if (!TextUtils.isEmpty(token)) {
                    // The pair holds the channel type first and the token second.
                    emitter.onNext(
                            new StringPair(getChannelType(), token)
                    );
                } else {
                    emitter.onError(
                            new Throwable("token is null")
                    );
                }
                emitter.onComplete();

            }
        });
    }
}
