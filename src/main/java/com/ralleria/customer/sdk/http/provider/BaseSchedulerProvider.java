/*
 * Interface for the three schedulers used for computation, I/O and UI work, so an implementation
 * other than SchedulerProvider can be supplied.
 */
package com.ralleria.customer.sdk.http.provider;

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
