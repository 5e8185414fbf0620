/*
 * Puts Firebase calls behind RxJava Observables. register and unregister subscribe the app to a
 * topic or remove it. getRegistrationInfo pairs the current token with the channel type "fcm".
 * Nothing runs until an Observable is subscribed, and each subscription makes a new Firebase call.
 */
package au.com.ralleria.component.push.channel.fcm;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import au.com.ralleria.component.push.channel.PushChannel;
import au.com.ralleria.component.push.sdk.PushChannelProvider;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import app.pair.StringPair;

/**
 * Push channel backed by Firebase Cloud Messaging. As with the HMS channel, every method returns a
 * cold Observable that emits once and completes, or fails.
 */
public class FCMPushChannel implements PushChannelProvider {

    /**
     * Turns a Task's completion into Rx events: true and completion on success, or an error on
     * failure. A failed Task without an exception, such as a cancelled one, gives a bare
     * Throwable.
     */
    private static void emit(Task<Void> task, ObservableEmitter<Boolean> emitter) {
        task.addOnCompleteListener(result -> {
            if (result.isSuccessful()) {
                emitter.onNext(true);
                emitter.onComplete();
            } else {
                emitter.onError(result.getException() != null ? result.getException() : new Throwable());
            }
        });
    }

    @Override
    public Observable<Boolean> register(@NonNull String topic) {
        return Observable.create(emitter -> {
            // The @NonNull annotation is not enforced at run time, so null and "" are both
            // rejected here, each with the message "topic is null".
            if (TextUtils.isEmpty(topic)) {
                emitter.onError(new Throwable("topic is null"));
                return;
            }
            // Disposing the Observable does not cancel the Firebase task; any event emitted after
            // disposal is dropped by the emitter.
            emit(FirebaseMessaging.getInstance().subscribeToTopic(topic), emitter);
        });
    }

    @Override
    public Observable<Boolean> unregister(@NonNull String topic) {
        return Observable.create(emitter -> {
            if (TextUtils.isEmpty(topic)) {
                emitter.onError(new Throwable("topic is null"));
                return;
            }
            emit(FirebaseMessaging.getInstance().unsubscribeFromTopic(topic), emitter);
        });
    }

    @Override
    public String getChannelType() {
        return PushChannel.FCM.getChannelType();
    }

    @Override
    public Observable<StringPair> getRegistrationInfo() {
        return Observable.create(emitter -> {
            // Synchronous read that returns null while no token exists yet; that case becomes an
            // error, and retrying is left to the subscriber.
            String token = FirebaseInstanceId.getInstance().getToken();
            if (TextUtils.isEmpty(token)) {
                emitter.onError(new Throwable("token is null"));
            } else {
                // The first value of the pair is the channel type, and the second is the token.
                emitter.onNext(new StringPair(getChannelType(), token));
                emitter.onComplete();
            }
        });
    }
}
