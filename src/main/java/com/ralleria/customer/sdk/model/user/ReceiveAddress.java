/*
 * Holds one delivery address with contact, location and country details, passed whole as a
 * Serializable object. Its fields are public and also have getters and setters, so code that
 * writes a field directly and code that uses a setter change the same state. When parsed with
 * Gson, each field binds to the JSON key of the same name, except systemRemark, which binds to
 * delivery_remark. getTagDoor, getUserInfo and toString build display strings from these fields;
 * getTagDoor goes through getHouse_number, so a null house number never reaches it.
 */
package com.ralleria.customer.sdk.model.user;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReceiveAddress implements Serializable {
    public String address;
    public String contact_name;
    /**
     * Starts at -1, so an address whose id was never set or parsed reads as -1 rather than 0.
     */
    public int id = -1;
    public int user_id;
    public String house_number;
    public int gender;
    public int platform;
    /**
     * Starts as an empty string, so getLocation returns "" until something else is set, though
     * setLocation(null) can still make it null.
     */
    public String location = "";
    public boolean is_can_delivery;
    public String phone_number;
    public String tag;

    public String getAddress() {
        return address;
    }

    public String getContact_name() {
        return contact_name;
    }

    public int getGender() {
        return gender;
    }

    public String getHouse_number() {
        // Maps null to "" so callers and getTagDoor never see null here; an empty string passes
        // through unchanged.
        return house_number == null ? "" : house_number;
    }

    public int getPlatform() {
        return platform;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * True only for gender 0, and isMale only for 1; any other value makes both return false.
     */
    public boolean isFemale() {
        return gender == 0;
    }

    public boolean isMale() {
        return gender == 1;
    }

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public boolean isIs_can_delivery() {
        return is_can_delivery;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Starts at -1 like id; neither this nor isSupportAddress is printed by toString.
     */
    public int localCid = -1;
    /**
     * Gson reads and writes this field under the JSON key delivery_remark instead of the field
     * name.
     */
    @SerializedName("delivery_remark")
    public String systemRemark;
    public String sms_code;
    public String post_code;
    public String address_remark;
    public boolean isSupportAddress;
    public boolean is_verified;
    public String country_code;
    public String country_abbr;
    public String receiver_country;
    public String receiver_city;
    public String map_address_id;
    public String geo_country_abbr;

    public String getSystemRemark() {
        return systemRemark;
    }

    public void setSystemRemark(String systemRemark) {
        this.systemRemark = systemRemark;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHouse_number(String house_number) {
        this.house_number = house_number;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setIs_can_delivery(boolean is_can_delivery) {
        this.is_can_delivery = is_can_delivery;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getUserInfo() {
        // Joins name, phone and gender with no separator, and a null field appears as the text
        // null; for example "ab", "123" and 1 give "ab1231".
        return contact_name + phone_number + gender;
    }


    @Override
    public String toString() {
        // Prints every field except localCid and isSupportAddress, quoting strings in single
        // quotes and showing null fields as null.
        return "ReceiveAddress{" +
                "phone_number='" + phone_number + '\'' +
                ", tag='" + tag + '\'' +
                ", address='" + address + '\'' +
                ", contact_name='" + contact_name + '\'' +
                ", id=" + id +
                ", user_id=" + user_id +
                ", house_number='" + house_number + '\'' +
                ", gender=" + gender +
                ", platform=" + platform +
                ", location='" + location + '\'' +
                ", is_can_delivery=" + is_can_delivery +
                ", systemRemark='" + systemRemark + '\'' +
                ", sms_code='" + sms_code + '\'' +
                ", post_code='" + post_code + '\'' +
                ", address_remark='" + address_remark + '\'' +
                ", is_verified=" + is_verified +
                ", country_code='" + country_code + '\'' +
                ", country_abbr='" + country_abbr + '\'' +
                ", receiver_country='" + receiver_country + '\'' +
                ", receiver_city='" + receiver_city + '\'' +
                ", map_address_id='" + map_address_id + '\'' +
                ", geo_country_abbr='" + geo_country_abbr + '\'' +
                '}';
    }

    /**
     * [Tag · 门牌号信息], skipping empty parts
     *
     * @return String
     */
    public String getTagDoor() {
        // Collects the parts in order, so the separator is only added between two values that are
        // both present.
        List<String> tagDoor = new ArrayList<>();
        if (!TextUtils.isEmpty(tag))
            tagDoor.add(tag);
        // Through getHouse_number, a null house number becomes "" and fails the isEmpty test, so
        // it is skipped like an empty one.
        if (!TextUtils.isEmpty(getHouse_number()))
            tagDoor.add(getHouse_number());
        // A tag "Home" and house number "5B" give "Home · 5B", only one of them gives that value
        // alone, and neither gives "".
        return TextUtils.join(" · ", tagDoor);
    }
}
