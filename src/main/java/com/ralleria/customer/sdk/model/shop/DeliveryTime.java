/*
 * Holds one selectable delivery date with its raw date, a display text, a selected flag and a list
 * of time strings, mapped from JSON by Gson.
 */
package com.ralleria.customer.sdk.model.shop;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @desc: 立即送达/预定送达
 */
public class DeliveryTime implements Serializable {
    private String date;
    /**
     * Gson reads and writes this as date_text; the Java name and its accessors say dataText, not
     * dateText.
     */
    @SerializedName("date_text")
    private String dataText;
    /**
     * Gson maps is_select here; the boolean getter is isSelect and the setter is setSelect.
     */
    @SerializedName("is_select")
    private boolean isSelect;
    private List<String> times;

    public String getDataText(){
        return dataText;
    }
    public String getDate() {
        return date;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public List<String> getTimes() {
        return times;
    }

    public void setDataText(String dataText) {
        this.dataText = dataText;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTimes(List<String> times) {
        this.times = times;
    }

    @Override
    public String toString() {
        return "DeliveryTime{" +
                "date='" + date + '\'' +
                ", dataText='" + dataText + '\'' +
                ", isSelect=" + isSelect +
                ", times=" + times +
                '}';
    }
}
