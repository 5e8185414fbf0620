/*
 * Models a response made of a title, a type string and a list of DataDTO entries, each with its
 * own id, titles, more-info text, a list of tip strings and two text objects that pair a text with
 * a click string. All of the nested types are Serializable, so the whole response can be passed or
 * stored with Java serialization as long as the list implementations used are serializable too.
 * Nothing here validates or fills in values: fields Gson or a caller never set stay null, or 0 for
 * the ids.
 */
package com.ralleria.customer.sdk.model.home.response;

import java.io.Serializable;
import java.util.List;

public class DeliveryFeeDiscountResponse implements Serializable {

    private String title;
    private String type;
    /**
     * May be null when the response has no data, so callers should check it before iterating.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * One entry of the data list. The entry's title and the outer response's title are separate
     * fields, so setting one does not touch the other.
     */
    public static class DataDTO implements Serializable {

        /**
         * A primitive, so an entry built without an id reads back as 0 rather than null.
         */
        private int id;
        private TextOneDTO text_one;
        private String more_info;
        private TextTwoDTO text_two;
        private String sub_title;
        private String title;
        /**
         * Ordered list of plain strings; its order is kept through serialization and it may be
         * null or empty.
         */
        private List<String> tips;

        public int getId() {
            return id;
        }

        public String getMore_info() {
            return more_info;
        }

        public String getSub_title() {
            return sub_title;
        }

        public TextOneDTO getText_one() {
            return text_one;
        }

        public TextTwoDTO getText_two() {
            return text_two;
        }

        public List<String> getTips() {
            return tips;
        }

        public String getTitle() {
            return title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMore_info(String more_info) {
            this.more_info = more_info;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setText_one(TextOneDTO text_one) {
            this.text_one = text_one;
        }

        public void setText_two(TextTwoDTO text_two) {
            this.text_two = text_two;
        }

        public void setTips(List<String> tips) {
            this.tips = tips;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Holds a display text together with a click string, both set independently and both
         * nullable.
         */
        public static class TextOneDTO implements Serializable {

            private String text;
            private String click;

            public String getClick() {
                return click;
            }

            public String getText() {
                return text;
            }

            public void setClick(String click) {
                this.click = click;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        /**
         * Has the same shape as TextOneDTO but is a separate type, so an instance of one can't be
         * stored in a field typed as the other.
         */
        public static class TextTwoDTO implements Serializable {

            private String text;
            private String click;

            public String getClick() {
                return click;
            }

            public String getText() {
                return text;
            }

            public void setClick(String click) {
                this.click = click;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
