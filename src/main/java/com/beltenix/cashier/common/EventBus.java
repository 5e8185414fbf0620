/*
 * A process-wide publish/subscribe channel: subscribers ask for events of one class and receive
 * only matching objects pushed through the shared relay after they subscribe.
 */
package com.beltenix.cashier.common;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

import java.util.Map;

public class EventBus {

    private static volatile EventBus instance;
    /**
     * Serialized so emissions from several threads reach subscribers one at a time.
     */
    private final Relay<Object> relay;

    /**
     * A bus built here is separate from the one getInstance() returns and shares no events with
     * it.
     */
    public EventBus() {
        this.relay = PublishRelay.create().toSerialized();
    }

    /**
     * Double-checked locking over the lazily loaded holder. Every caller gets the same instance.
     */
    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = SingletonHolder.INSTANCE;
                }
            }
        }
        return instance;
    }

    /**
     * ofType both filters and casts, so subscribers of one class never see other event objects.
     */
    public <T> Observable<T> eventsOfType(Class<T> eventType) {
        return relay.ofType(eventType);
    }

    private static class SingletonHolder {
        private static final EventBus INSTANCE = new EventBus();
    }

    public static class ParamHolder {
        public Map<String, String> params;

        public ParamHolder(String payMethod, Map<String, String> params) {
            this.params = params;
        }
    }
}
