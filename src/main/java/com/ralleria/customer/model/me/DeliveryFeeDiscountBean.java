/*
 * Serializable holder for a titled group of discount entries: the outer bean carries a type, a
 * title and a list of DataDTO items. Each DataDTO holds display text, tips and two text/click
 * pairs, plus UI state and its parent's type and title, so one item can stand alone in a
 * multi-type list. getItemType picks the row kind from whether parentTitle is set.
 */
package com.ralleria.customer.model.me;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class DeliveryFeeDiscountBean implements Serializable {

    private String type;
    private String title;
    /**
     * Entries of this group; null until setData is called, and getData hands back the stored list
     * itself.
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
     * One entry; as a MultiItemEntity it reports a row type that a multi-type list adapter uses to
     * choose its layout.
     */
    public static class DataDTO implements Serializable, MultiItemEntity {

        private String title;
        private String sub_title;
        private String more_info;
        /**
         * May be null; getTips returns the stored list itself.
         */
        private List<String> tips;
        private TextOneDTO text_one;
        private TextTwoDTO text_two;

        private int id;
        private boolean isOpenContentDetailView; //内容详情显示状态
        private String parentType;//父属性type
        private String parentTitle;//父属性title

        public int getId() {
            return id;
        }

        /**
         * Returns 1 when parentTitle is null or empty, since TextUtils.isEmpty treats both alike,
         * and 0 otherwise; an entry with parentTitle "Fees" is type 0.
         */
        @Override
        public int getItemType() {
            if (TextUtils.isEmpty(parentTitle)) {
                return 1;
            }
            return 0;
        }

        public String getMore_info() {
            return more_info;
        }

        public String getParentTitle() {
            return parentTitle;
        }

        public String getParentType() {
            return parentType;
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

        /**
         * Defaults to false, so a new entry starts with its detail view closed.
         */
        public boolean isOpenContentDetailView() {
            return isOpenContentDetailView;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMore_info(String more_info) {
            this.more_info = more_info;
        }

        /**
         * The setter drops the is prefix, so the flag is written through setOpenContentDetailView.
         */
        public void setOpenContentDetailView(boolean openContentDetailView) {
            isOpenContentDetailView = openContentDetailView;
        }

        public void setParentTitle(String parentTitle) {
            this.parentTitle = parentTitle;
        }

        public void setParentType(String parentType) {
            this.parentType = parentType;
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
         * Text with a click value; TextTwoDTO has the same two fields but is a separate type, so
         * the two slots can't be swapped.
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
