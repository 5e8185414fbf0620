/*
 * Singleton BaseSchedulerProvider that returns RxJava's computation and io schedulers and the
 * Android main-thread scheduler. It also offers static FlowableTransformers that move a Flowable's
 * subscription onto io and deliver its results either on io or on the main thread, for use with
 * compose.
 */
package com.ralleria.customer.sdk.http.provider;

import androidx.annotation.NonNull;

import org.reactivestreams.Publisher;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider implements BaseSchedulerProvider {

    private static SchedulerProvider INSTANCE;

    private SchedulerProvider() {}

    /**
     * Emits the single value and then completes; with BackpressureStrategy.ERROR, a subscriber
     * that has requested nothing gets a MissingBackpressureException instead of the item.
     */
    private static <T> Flowable<T> createData(T t) {
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> emitter) {
                emitter.onNext(t);
                emitter.onComplete();
            }
        }, BackpressureStrategy.ERROR);
    }

    /**
     * Subscription and delivery both run on io, which keeps the whole chain and its callbacks off
     * the main thread.
     */
    public static <T> FlowableTransformer<T, T> flowableToIO() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io());
            }
        };
    }

    /**
     * Upstream work runs on io, while onNext, onError and onComplete arrive on the Android main
     * thread, where subscribers can touch views.
     */
    public static <T> FlowableTransformer<T, T> flowableToMain() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * synchronized makes the lazy creation yield one instance even when the first calls come from
     * several threads at once.
     */
    public static synchronized SchedulerProvider getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SchedulerProvider();
        }
        return INSTANCE;
    }

    @Override
    @NonNull
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    @NonNull
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    @NonNull
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
