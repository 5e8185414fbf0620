/*
 * Holds a user's profile: contact details, counts, invite data and linked third-party accounts.
 * The first twelve fields are private with a getter and setter each. uid, third_party_account, the
 * invite banner fields, code and pwd are public and are read or written directly. With no
 * constructor, numbers start at 0 and references at null until they are set or parsed.
 */
package com.ralleria.customer.sdk.model.user;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {

    private String country_code;
    private int coupon_count;
    private String email;
    /**
     * Stored as an int; this class gives no meaning to its values.
     */
    private int email_bind;
    private int fav_count;
    private String head_icon;
    private int id;
    private String invite_code;
    private int invite_count;
    private String nick_name;
    private String phone_number;
    /**
     * Unlike ReceiveAddress.gender, this int has no helper methods here, so callers compare its
     * raw values themselves.
     */
    private int sex;
    public String uid;
    /**
     * Null until provided; each entry pairs an account type with an account name.
     */
    public List<ThirdPartyAccount> third_party_account;
    public String invite_banner;
    public String invite_banner_url;
    /**
     * code and pwd have no accessors and are filled by writing the fields directly.
     */
    public String code;
    public String pwd;

    public String getCountry_code() {
        return country_code;
    }

    public int getCoupon_count() {
        return coupon_count;
    }

    public String getEmail() {
        return email;
    }

    public int getEmail_bind() {
        return email_bind;
    }

    public int getFav_count() {
        return fav_count;
    }

    public String getHead_icon() {
        return head_icon;
    }

    public int getId() {
        return id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public int getInvite_count() {
        return invite_count;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public int getSex() {
        return sex;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCoupon_count(int coupon_count) {
        this.coupon_count = coupon_count;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmail_bind(int email_bind) {
        this.email_bind = email_bind;
    }

    public void setFav_count(int fav_count) {
        this.fav_count = fav_count;
    }

    public void setHead_icon(String head_icon) {
        this.head_icon = head_icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setInvite_count(int invite_count) {
        this.invite_count = invite_count;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * A plain pair of strings, Serializable so the list travels with its UserInfo.
     */
    public static class ThirdPartyAccount implements Serializable {
        public String account_type;
        public String account_name;
    }

}
