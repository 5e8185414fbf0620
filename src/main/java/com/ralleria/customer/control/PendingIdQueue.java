/*
 * Keeps pending order ids in a process-wide priority queue, so poll returns the smallest id first
 * whatever the insertion order, or null when empty. A single optional listener is told after each
 * successful offer. Polling does not notify it, and setting a listener replaces the previous one.
 */
package com.ralleria.customer.control;

import androidx.annotation.Nullable;

import java.util.PriorityQueue;

public class PendingIdQueue {
    private static PendingIdQueue instance = new PendingIdQueue();
    private PriorityQueue<Integer> queue = new PriorityQueue<>();
    private PendingIdQueue.OnChangeListener listener;

    public static PendingIdQueue getInstance() {
        return instance;
    }

    public boolean offer(int orderId) {
        boolean success = this.queue.add(orderId);
        if (this.listener != null && success) {
            this.listener.onChanged();
        }

        return success;
    }

    @Nullable
    public Integer poll() {
        return this.queue.poll();
    }

    public void setListener(PendingIdQueue.OnChangeListener listener) {
        this.listener = listener;
    }

    public interface OnChangeListener {
        void onChanged();
    }
}
