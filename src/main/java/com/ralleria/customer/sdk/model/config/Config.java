/*
 * Serializable configuration tree: city and country info, a hotline and page URLs, tab bar styling
 * and items, sign-in options, unit and currency info and further service fields. Each group sits
 * in a nested static bean; all values are public fields with no logic.
 */
package com.ralleria.customer.sdk.model.config;

import com.ralleria.customer.sdk.model.user.UDesk;

import java.io.Serializable;
import java.util.List;

public class Config implements Serializable {
    public CityInfoBean city_info;
    public String consumer_hotline;
    public String payment_term_url;
    public String help_url;
    public String placeholder;
    public TabbarBean tabbar;
    public String gmsdk;
    public SignConfig sign_config;
    public String wx_share_id;
    public UnitInfoBean unit_info;
    public UDesk udesk;
    public String zopim;
    public boolean is_open_to_store_order;
    /**
     * The device language the config is used with, stamped on it after loading.
     */
    public String local_language;

    /**
     * One style shared by the whole bar, and a list of items that each carry clicked and unclicked
     * font colors and images.
     */
    public static class TabbarBean implements Serializable {
        public StyleBean style;
        public List<ItemsBean> items;

        public static class StyleBean implements Serializable {
            public String bg_img;
            public String bg_color;
        }

        public static class ItemsBean implements Serializable {
            public String font_color_click;
            public String font_color_unclick;
            public String image_click;
            public String image_unclick;
            public String title;
            public boolean red_point;
            public String click;
            /**
             * A String, unlike the boolean red_point, so it must be compared as text rather than
             * tested as a flag.
             */
            public String is_need_login;
        }
    }

    public static class CityInfoBean implements Serializable {
        public String city_ranges;
        public String city_name;
        public int city_id;
        public String country_name;
        public String country_abbr;
        public String country_code;
        public int country_id;
        public String invite_banner;
    }

    /**
     * Repeats the country abbr, code and name found in CityInfoBean and adds currency and distance
     * unit text.
     */
    public static class UnitInfoBean implements Serializable {
        public String country_abbr;
        public String country_code;
        public String country_name;
        public String currency_code;
        public String currency_symbol;
        public String distance_unit;
        public String distance_unit_text;
        public String distance_unit_metre;
    }
}
