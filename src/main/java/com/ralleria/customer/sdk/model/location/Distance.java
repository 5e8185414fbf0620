/*
 * Holds a status code, a distance, a message and an optional DeliveryFeeBean of fee figures, and
 * moves them through Android Parcels. The outer writeToParcel writes the distance first, then the
 * code, then the fee bean as a nested Parcelable, and then the message, which differs from the
 * order the fields are declared in. The Parcel constructor has to read them back in that same
 * written order. The nested DeliveryFeeBean follows the same pattern, with six doubles followed by
 * a description string.
 */
package com.ralleria.customer.sdk.model.location;

import android.os.Parcel;
import android.os.Parcelable;

public class Distance implements Parcelable {

    private int code;
    /**
     * An int, so any fractional value in the source data can't be held here.
     */
    private int distance;
    private String message;
    private DeliveryFeeBean delivery_fee;

    /**
     * Lets JSON mappers and callers build an empty instance; fields keep their defaults of 0 and
     * null until set.
     */
    public Distance() {
    }

    public int getCode() {
        return code;
    }

    public int getDistance() {
        return distance;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public DeliveryFeeBean getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(DeliveryFeeBean delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Distance is written before code; swapping these two lines without also changing the
        // constructor would swap the two values on read, since both are ints and no error would be
        // raised.
        dest.writeInt(this.distance);
        dest.writeInt(this.code);
        // writeParcelable stores the bean's class name followed by its own fields, so the reader
        // needs a class loader that can see DeliveryFeeBean.
        dest.writeParcelable(this.delivery_fee, flags);
        dest.writeString(this.message);
    }

    protected Distance(Parcel in) {
        // Mirrors writeToParcel: distance, code, the nested bean, then the message.
        this.distance = in.readInt();
        this.code = in.readInt();
        this.delivery_fee = in.readParcelable(DeliveryFeeBean.class.getClassLoader());
        this.message = in.readString();
    }

    /**
     * The framework finds this public static field to rebuild a Distance from a Parcel or to
     * allocate a typed array.
     */
    public static final Parcelable.Creator<Distance> CREATOR = new Parcelable.Creator<Distance>() {
        @Override
        public Distance createFromParcel(Parcel source) {
            return new Distance(source);
        }

        @Override
        public Distance[] newArray(int size) {
            return new Distance[size];
        }
    };

    /**
     * Holds fee inputs and results as doubles plus a description string; the class does no
     * arithmetic of its own and only stores the values it is given.
     */
    public static class DeliveryFeeBean implements Parcelable {

        private double delivery_fee_rate;
        private double fee_per_km;
        private double fee;
        private double start_km;
        private double start_fee;
        private double ori_fee;
        private String fee_adjust_desc;

        /**
         * Lets mappers build an empty bean in which every double defaults to 0.0.
         */
        public DeliveryFeeBean() {
        }

        public double getDelivery_fee_rate() {
            return delivery_fee_rate;
        }

        public double getFee() {
            return fee;
        }

        public String getFee_adjust_desc() {
            return fee_adjust_desc;
        }

        public double getFee_per_km() {
            return fee_per_km;
        }

        public double getOri_fee() {
            return ori_fee;
        }

        public double getStart_fee() {
            return start_fee;
        }

        public double getStart_km() {
            return start_km;
        }

        public void setDelivery_fee_rate(double delivery_fee_rate) {
            this.delivery_fee_rate = delivery_fee_rate;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public void setFee_adjust_desc(String fee_adjust_desc) {
            this.fee_adjust_desc = fee_adjust_desc;
        }

        public void setFee_per_km(double fee_per_km) {
            this.fee_per_km = fee_per_km;
        }

        public void setOri_fee(double ori_fee) {
            this.ori_fee = ori_fee;
        }

        public void setStart_fee(double start_fee) {
            this.start_fee = start_fee;
        }

        public void setStart_km(double start_km) {
            this.start_km = start_km;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Six doubles followed by the description string; the constructor below reads them
            // back in this same order.
            dest.writeDouble(this.delivery_fee_rate);
            dest.writeDouble(this.fee_per_km);
            dest.writeDouble(this.fee);
            dest.writeDouble(this.start_km);
            dest.writeDouble(this.start_fee);
            dest.writeDouble(this.ori_fee);
            dest.writeString(this.fee_adjust_desc);
        }

        /**
         * Any change to the field order in writeToParcel has to be repeated here, because doubles
         * read from the wrong positions give wrong fees with no error.
         */
        protected DeliveryFeeBean(Parcel in) {
            this.delivery_fee_rate = in.readDouble();
            this.fee_per_km = in.readDouble();
            this.fee = in.readDouble();
            this.start_km = in.readDouble();
            this.start_fee = in.readDouble();
            this.ori_fee = in.readDouble();
            this.fee_adjust_desc = in.readString();
        }

        /**
         * Needed so that readParcelable in Distance can rebuild this nested bean.
         */
        public static final Parcelable.Creator<DeliveryFeeBean> CREATOR = new Parcelable.Creator<DeliveryFeeBean>() {
            @Override
            public DeliveryFeeBean createFromParcel(Parcel source) {
                return new DeliveryFeeBean(source);
            }

            @Override
            public DeliveryFeeBean[] newArray(int size) {
                return new DeliveryFeeBean[size];
            }
        };
    }
}
