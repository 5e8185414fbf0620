/*
 * Keeps only the two latest added items; get and getFirst return the older one, which is null
 * until the second add.
 */
package com.ralleria.customer.ui.danmu;

public class BarrageQueue<T> {
    private T first;
    private T last;

    public void add(T t) {
        // The shift only happens when last is non-null, so after adding null the next add leaves
        // first unchanged.
        if (last != null) first = last;
        last = t;
    }

    public T get() {
        return first;
    }

    public T getFirst() {
        return first;
    }

    public T getLast() {
        return last;
    }
}
