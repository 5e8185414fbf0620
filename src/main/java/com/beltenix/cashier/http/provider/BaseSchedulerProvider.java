/*
 * Supplies the computation, I/O and UI schedulers; SchedulerProvider implements it.
 */
package com.beltenix.cashier.http.provider;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {

    @NonNull
    Scheduler computation();

    @NonNull
    Scheduler io();

    @NonNull
    Scheduler ui();
}
