/*
 * PushChannelProvider whose methods never call a push service; it only returns fixed results.
 */
package au.com.ralleria.component.push.channel;

import androidx.annotation.NonNull;

import au.com.ralleria.component.push.sdk.PushChannelProvider;

import io.reactivex.rxjava3.core.Observable;

import app.pair.StringPair;

/**
 * Channel used when no push service is available: topics are never registered and no token is
 * ever emitted.
 */
public class DefaultPushChannel implements PushChannelProvider {

    @Override
    public Observable<Boolean> register(@NonNull String topic) {
        // Emits false once and completes, rather than failing, so subscribers get an ordinary
        // result.
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> unregister(@NonNull String topic) {
        return Observable.just(false);
    }

    @Override
    public String getChannelType() {
        return PushChannel.DEFAULT.getChannelType();
    }

    @Override
    public Observable<StringPair> getRegistrationInfo() {
        // Completes without any item, so a subscriber that requires one item gets a
        // NoSuchElementException from RxJava.
        return Observable.empty();
    }
}
