/*
 * Describes one payment type by name, icon and biz number, with nested activity details.
 * ActivitiesBean groups a fee, a tip and a link, each a plain holder whose fields stay at their
 * defaults until filled.
 */
package com.beltenix.cashier.model.cashier;

public class SessionPayActivity {

    public String name;
    public String icon_url;
    public String biz_no;
    public ActivitiesBean activities;

    /**
     * Any of fee, tip and link is null unless assigned, so check each before reading it.
     */
    public static class ActivitiesBean {
        public UserfeeBean fee;
        public TipBean tip;
        public LinkBean link;

        public static class UserfeeBean {

            public String total_amount_txt;
            public String user_fee_txt;
            public String tip_title;
            public String tip_content;
            public String type;
            public int id;
            public int user_fee;
            public int total_amount;
            /**
             * The float decimal sits beside the integer total_amount and its display text.
             */
            public float total_amount_decimal;
        }

        public static class TipBean {

            public int id;
            public String type;
            public String title;
        }

        public static class LinkBean {

            public int id;
            public String type;
            public String title;
            public String link;
        }
    }
}
