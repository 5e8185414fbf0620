/*
 * Holds a VIP entry: a show flag, a title, and two templates of text and link fields. Vip and its
 * nested beans have private fields with a getter and setter each and, unlike the other user
 * models, are not Serializable. Which template a caller displays is not decided here.
 */
package com.ralleria.customer.sdk.model.user;

public class Vip {

    /**
     * A boxed Boolean that is null when unset, so test it for null before using it in a condition,
     * or unboxing throws.
     */
    private Boolean show;
    private String vip_title_name;
    private Template1Bean template1;
    private Template2Bean template2;

    public Boolean getShow() {
        return show;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public String getVip_title_name() {
        return vip_title_name;
    }

    public void setVip_title_name(String vip_title_name) {
        this.vip_title_name = vip_title_name;
    }

    public Template1Bean getTemplate1() {
        return template1;
    }

    public void setTemplate1(Template1Bean template1) {
        this.template1 = template1;
    }

    public Template2Bean getTemplate2() {
        return template2;
    }

    public void setTemplate2(Template2Bean template2) {
        this.template2 = template2;
    }

    /**
     * One template: two left text slots, one right text, a button with its text and url, and a
     * separate url, all strings that are null until set.
     */
    public static class Template1Bean {

        private String left_text;
        private String right_text;
        private String left_text2;
        private String button_text;
        private String button_url;
        private String url;

        public String getLeft_text() {
            return left_text;
        }

        public void setLeft_text(String left_text) {
            this.left_text = left_text;
        }

        public String getRight_text() {
            return right_text;
        }

        public void setRight_text(String right_text) {
            this.right_text = right_text;
        }

        public String getLeft_text2() {
            return left_text2;
        }

        public void setLeft_text2(String left_text2) {
            this.left_text2 = left_text2;
        }

        public String getButton_text() {
            return button_text;
        }

        public void setButton_text(String button_text) {
            this.button_text = button_text;
        }

        public String getButton_url() {
            return button_url;
        }

        public void setButton_url(String button_url) {
            this.button_url = button_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A second template: left and right texts, each paired with its own url, plus a right_icon
     * flag.
     */
    public static class Template2Bean {

        private Boolean right_icon;
        private String left_text;
        private String left_url;
        private String right_text;
        private String right_url;

        /**
         * Returns the boxed value, which may be null, so unboxing it directly can throw.
         */
        public Boolean getRight_icon() {
            return right_icon;
        }

        public void setRight_icon(Boolean right_icon) {
            this.right_icon = right_icon;
        }

        public String getLeft_text() {
            return left_text;
        }

        public void setLeft_text(String left_text) {
            this.left_text = left_text;
        }

        public String getLeft_url() {
            return left_url;
        }

        public void setLeft_url(String left_url) {
            this.left_url = left_url;
        }

        public String getRight_text() {
            return right_text;
        }

        public void setRight_text(String right_text) {
            this.right_text = right_text;
        }

        public String getRight_url() {
            return right_url;
        }

        public void setRight_url(String right_url) {
            this.right_url = right_url;
        }
    }
}
