/*
 * A process-wide publish/subscribe hub: post pushes any object into one relay, and observe hands
 * back that stream filtered to a given class. Senders and receivers therefore share only the event
 * types nested here. The relay is a PublishRelay, so a subscriber sees only events posted after it
 * subscribes, and the stream never completes or errors. The nested classes are plain carriers with
 * public fields, and the empty ones signal by their type alone.
 */
package com.ralleria.customer.utils;

import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.sdk.model.location.City;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class RxBus {
    /**
     * Filled from SingletonHolder on the first getInstance call; the holder's class initialisation
     * creates the bus once, on first use.
     */
    private static volatile RxBus instance;

    private final Relay<Object> bus;

    /**
     * The constructor is public, so an RxBus built directly has its own relay and shares no events
     * with getInstance().
     */
    public RxBus() {
        // toSerialized lets accept be called from several threads at once without subscribers
        // receiving overlapping calls.
        bus = PublishRelay.create().toSerialized();
    }

    /**
     * 获取RxBus单例
     */
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = SingletonHolder.INSTANCE;
                }
            }
        }
        return instance;
    }

    private static class SingletonHolder {
        private static final RxBus INSTANCE = new RxBus();
    }

    /**
     * 发送事件
     */
    public void post(Object object) {
        bus.accept(object);
    }

    /**
     * 按事件类型接收事件
     */
    public <T> Observable<T> observe(Class<T> eventType) {
        // ofType keeps items that are instances of eventType, so observing a superclass also
        // receives its subclasses. Delivery runs on the posting thread unless the caller adds a
        // scheduler.
        return bus.ofType(eventType);
    }

    public static class CitiesEvent {
        public List<City> cities;

        public CitiesEvent(List<City> cities) {
            this.cities = cities;
        }
    }

    public static class CityChangedEvent {
        public String cityId;

        public CityChangedEvent(String cityId) {
            this.cityId = cityId;
        }
    }

    /**
     * The home location changed; conf is the config of the new location, null when it could not
     * be loaded.
     */
    public static class LocationChangedEvent {
        public Config conf;

        public LocationChangedEvent(Config conf) {
            this.conf = conf;
        }
    }

    /**
     * Carries no data; receivers learn only that the event happened.
     */
    public static class AddressChangedEvent {
    }

    /**
     * The result map the Alipay SDK returns for the order info it was given.
     */
    public static class AliPayEvent {
        public String orderInfo;
        public Map<String, String> result;

        public AliPayEvent(String orderInfo, Map<String, String> result) {
            this.orderInfo = orderInfo;
            this.result = result;
        }
    }

    public static class LogoutEvent {

    }

    public static class AddressEvent {
        public String name;
        public String street;
        public String suburb;
        public String postcode;
        public String id;

        /**
         * The argument order is id first, then the remaining fields in their declared order.
         */
        public AddressEvent(String id, String name, String street, String suburb, String postcode) {
            this.name = name;
            this.street = street;
            this.suburb = suburb;
            this.postcode = postcode;
            this.id = id;
        }
    }

    public static class QuantityEvent {
        public int quantity;
        /**
         * Stays -1 when the one-argument constructor is used, so observers can tell that no offset
         * was given.
         */
        public int offset = -1;

        public QuantityEvent(int quantity) {
            this.quantity = quantity;
        }

        public QuantityEvent(int quantity, int offset) {
            this.quantity = quantity;
            this.offset = offset;
        }
    }

    public static class FoodSelectedEvent {
        public ShopFood food;

        public FoodSelectedEvent(ShopFood food) {
            this.food = food;
        }
    }

    public static class PositionEvent {
        public int position;

        public PositionEvent(int position) {
            this.position = position;
        }
    }

    public static class CheckoutEvent {
    }

    public static class SearchEvent {
        public String query;

        public SearchEvent(String query) {
            this.query = query;
        }
    }

    public static class CartClearEvent {
    }

    public static class ResetEvent {
    }

    public static class CountEvent {
        public int value;

        public CountEvent(int value) {
            this.value = value;
        }
    }

    public static class ToggleEvent {
        public boolean enabled;

        public ToggleEvent(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static class RefreshEvent {
    }

    public static class IndexEvent {
        public int index;

        public IndexEvent(int index) {
            this.index = index;
        }
    }

    public static class GridPositionEvent {
        public int row;
        public int column;

        public GridPositionEvent(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    public static class SwitchEvent {
        public boolean checked;

        public SwitchEvent(boolean checked) {
            this.checked = checked;
        }
    }

    public static class MessageEvent {
        public MessageEvent(String message) {
        }
    }

    public static class NoticeEvent {
        public NoticeEvent(String url) {
        }
    }
}
