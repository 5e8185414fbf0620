/*
 * Parcelable holder of one picked image's path string; writeToParcel and the Parcel constructor
 * must write and read the same single string, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.ralleria.component.selector.boxing.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked image: its file path, or on Android Q and later its content uri as a string.
 */
public class BaseMedia implements Parcelable {

    private final String path;

    public BaseMedia(String path) {
        this.path = path;
    }

    protected BaseMedia(Parcel in) {
        // Reads the one string writeToParcel wrote; a new field has to be written and read in the
        // same order in both places.
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseMedia> CREATOR = new Creator<BaseMedia>() {
        @Override
        public BaseMedia createFromParcel(Parcel in) {
            return new BaseMedia(in);
        }

        @Override
        public BaseMedia[] newArray(int size) {
            return new BaseMedia[size];
        }
    };
}
