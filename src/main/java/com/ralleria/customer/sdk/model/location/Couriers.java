/*
 * Holds a status code, a message and a list of courier entries, and lets all of them travel
 * between Android components as a Parcelable. writeToParcel and the protected Parcel constructors
 * must read and write values in exactly the same order and with the same types, because a Parcel
 * is a flat sequence with no field names. The outer object writes its list with writeList, which
 * stores each CouriersBean along with its class, and the reading side resolves that class through
 * CouriersBean's class loader. Each class exposes a static CREATOR that the Android framework
 * looks up by name in order to rebuild instances.
 */
package com.ralleria.customer.sdk.model.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Couriers implements Parcelable{

    private int code;
    private String message;
    private List<CouriersBean> couriers;

    /**
     * Kept so that JSON mappers and callers can create an empty instance; the Parcel constructor
     * is protected and used only by CREATOR.
     */
    public Couriers() {
    }

    public int getCode() {
        return code;
    }

    public List<CouriersBean> getCouriers() {
        return couriers;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCouriers(List<CouriersBean> couriers) {
        this.couriers = couriers;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    @Override
    public int describeContents() {
        // Returns 0 because neither the message nor the courier list holds file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is code, message, courier list; the Parcel constructor below reads them
        // back in this same order.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // Each element is written together with its class, which is why the reader must be given
        // CouriersBean's class loader.
        dest.writeList(this.couriers);
    }

    protected Couriers(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // readList fills a list it is given instead of returning one, so the list has to exist
        // first.
        this.couriers=new ArrayList<>();
        in.readList(this.couriers,CouriersBean.class.getClassLoader());
    }

    /**
     * Parcelable requires this exact public static field; newArray lets the framework build typed
     * Couriers arrays.
     */
    public static final Parcelable.Creator<Couriers> CREATOR = new Parcelable.Creator<Couriers>() {
        @Override
        public Couriers createFromParcel(Parcel source) {
            return new Couriers(source);
        }

        @Override
        public Couriers[] newArray(int size) {
            return new Couriers[size];
        }
    };

    /**
     * One courier entry in which coordinates, headings and times are strings and the order and
     * courier ids are ints, with any number parsing left to callers.
     */
    public static class CouriersBean implements Parcelable {

        private String latitude;
        private String display_name;
        private String location_update_time;
        private String order_latitude;
        private int order_id;
        private int courier_id;
        private String head_icon;
        private String heading;
        private String longitude;
        private String order_longitude;
        private String phone_number;

        /**
         * Lets JSON mappers build an empty entry; only CREATOR uses the Parcel constructor.
         */
        public CouriersBean() {
        }

        public int getCourier_id() {
            return courier_id;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public String getHead_icon() {
            return head_icon;
        }

        public String getHeading() {
            return heading;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLocation_update_time() {
            return location_update_time;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_latitude() {
            return order_latitude;
        }

        public String getOrder_longitude() {
            return order_longitude;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setCourier_id(int courier_id) {
            this.courier_id = courier_id;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public void setHead_icon(String head_icon) {
            this.head_icon = head_icon;
        }

        public void setHeading(String heading) {
            this.heading = heading;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLocation_update_time(String location_update_time) {
            this.location_update_time = location_update_time;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setOrder_latitude(String order_latitude) {
            this.order_latitude = order_latitude;
        }

        public void setOrder_longitude(String order_longitude) {
            this.order_longitude = order_longitude;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.latitude);
            dest.writeString(this.display_name);
            dest.writeString(this.location_update_time);
            dest.writeString(this.order_latitude);
            dest.writeInt(this.order_id);
            dest.writeInt(this.courier_id);
            dest.writeString(this.head_icon);
            dest.writeString(this.heading);
            dest.writeString(this.longitude);
            dest.writeString(this.order_longitude);
        }

        /**
         * Reads values back in the order writeToParcel wrote them; reordering either side makes
         * values land in the wrong fields.
         */
        protected CouriersBean(Parcel in) {
            this.latitude = in.readString();
            this.display_name = in.readString();
            this.location_update_time = in.readString();
            this.order_latitude = in.readString();
            this.order_id = in.readInt();
            this.courier_id = in.readInt();
            this.head_icon = in.readString();
            this.heading = in.readString();
            this.longitude = in.readString();
            this.order_longitude = in.readString();
        }

        /**
         * Used through the class loader passed to readList so that the outer Couriers can rebuild
         * each entry.
         */
        public static final Parcelable.Creator<CouriersBean> CREATOR = new Parcelable.Creator<CouriersBean>() {
            @Override
            public CouriersBean createFromParcel(Parcel source) {
                return new CouriersBean(source);
            }

            @Override
            public CouriersBean[] newArray(int size) {
                return new CouriersBean[size];
            }
        };
    }


}
