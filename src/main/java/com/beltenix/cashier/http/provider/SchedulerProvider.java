/*
 * Supplies RxJava schedulers through a lazily created singleton: the computation and I/O pools and
 * the Android main thread. The static flowableToMain transformer moves subscription work to the
 * I/O scheduler and delivery to the main thread.
 */
package com.beltenix.cashier.http.provider;

import androidx.annotation.NonNull;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * Allow providing different types of {@link Scheduler}s.
 */

public class SchedulerProvider implements BaseSchedulerProvider {

    private static SchedulerProvider INSTANCE;

    // Prevent direct instantiation.
    private SchedulerProvider() {
    }

    /**
     * synchronized keeps two threads from creating separate instances on the first call.
     */
    public synchronized static SchedulerProvider getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SchedulerProvider();
        }
        return INSTANCE;
    }

    public static <T> FlowableTransformer<T, T> flowableToMain() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // subscribeOn sets where the upstream runs, and observeOn where onNext, onError
                // and onComplete are delivered, so subscribers get their signals on the main
                // thread.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }

        };
    }

    /**
     * 产生数据
     */
    private static <T> Flowable<T> createData(T data) {
        // Emits the one given value, then completes; with BackpressureStrategy.ERROR a subscriber
        // that has requested nothing gets MissingBackpressureException instead of the value.
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> emitter) {
                emitter.onNext(data);
                emitter.onComplete();
            }
        }, BackpressureStrategy.ERROR);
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
