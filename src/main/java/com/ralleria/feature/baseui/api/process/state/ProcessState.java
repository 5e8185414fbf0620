/*
 * Holds one int for the whole process. The field is volatile, so a value written by one thread is
 * visible to every other thread.
 */
package com.ralleria.feature.baseui.api.process.state;

/**
 * Remembers, for the life of the process, how the app was started.
 */
public class ProcessState {

    private static final ProcessState INSTANCE = new ProcessState();

    private volatile int state;

    private ProcessState() {
    }

    public static ProcessState getInstance() {
        return INSTANCE;
    }

    public void setState(int state) {
        this.state = state;
    }
}
