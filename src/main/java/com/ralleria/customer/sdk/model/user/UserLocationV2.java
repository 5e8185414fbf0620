/*
 * Groups what is returned for a user's location: the address, the home cards, city and area ids,
 * and a Config. The nested Home type, with its Scroll and ItemsX, models a home section with
 * layout sizes, scroll settings and items. The home list itself, though, holds HomeCard, not Home.
 */
package com.ralleria.customer.sdk.model.user;

import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.sdk.model.home.HomeCard;

import java.io.Serializable;
import java.util.List;

public class UserLocationV2 implements Serializable {
    public ReceiveAddress user_address;
    public List<HomeCard> home;
    public int city_id;
    public int base_area_id;
    public Config conf;

    public static class Home implements Serializable {

        public String name;
        public String name_en;
        public String type;
        public String backgroundColor;
        public int height;
        public int columns;
        public int rows;
        public Scroll scroll;
        public List<ItemsX> items;

        public static class Scroll implements Serializable {

            public int interval;
            public int animateDuration;
            public int autoScroll;
        }

        public static class ItemsX implements Serializable {

            public String title;
            public String image;
            public String click;
            public int id;
            public String fence_area_names;
            /**
             * Wildcard lists carry whatever element types the parser produces, so callers must
             * check each element's type before using it.
             */
            public List<?> all_fence_area_id;
            public List<?> fence_area_ids;
        }
    }
}
