/*
 * Holds what a shop header shows: a busy message, an optional shop notice with its show flag, and
 * a list of tasks. Each task carries display text, an image, a scheme link, popup entries and
 * optional progress details. ActDescBean also acts as a DialogContentItem, so its entries can go
 * straight to a dialog as title and message. No field has annotations, so Gson maps each one by
 * its own snake_case name.
 */
package com.ralleria.customer.sdk.model.shop;

import java.io.Serializable;
import java.util.List;

import common.res.library.model.DialogContentItem;

public class ShopHeadDisplayBean implements Serializable {

    private String busy_message;
    /**
     * Set independently of shop_notice, so a notice may be present while this flag is false.
     */
    private boolean show_shop_notice;
    private String shop_notice;
    private List<Tasks> tasks;

    public String getBusy_message() {
        return busy_message;
    }

    public String getShop_notice() {
        return shop_notice;
    }

    public List<Tasks> getTasks() {
        return tasks;
    }

    public boolean isShow_shop_notice() {
        return show_shop_notice;
    }

    public void setBusy_message(String busy_message) {
        this.busy_message = busy_message;
    }

    public void setShop_notice(String shop_notice) {
        this.shop_notice = shop_notice;
    }

    public void setShow_shop_notice(boolean show_shop_notice) {
        this.show_shop_notice = show_shop_notice;
    }

    public void setTasks(List<Tasks> tasks) {
        this.tasks = tasks;
    }

    /**
     * Task data is stored exactly as sent. Nothing here checks that act_desc or act_details match
     * task_type, and either may be null.
     */
    public static class Tasks implements Serializable{
        private String task_type;
        private String image_url;
        private String title;
        private String sub_title;
        private boolean is_take_act;
        private List<ActDescBean> act_desc;
        /**
         * A string of its own, apart from the header-level shop_notice.
         */
        private String shop_notice;
        private String scheme_url;
        /**
         * Separate from the popup_title fields inside ActDescBean and ActDetailsBean.
         */
        private String bottom_popup_title;
        private ActDetailsBean act_details;

        public List<ActDescBean> getAct_desc() {
            return act_desc;
        }

        public ActDetailsBean getAct_details() {
            return act_details;
        }

        public String getBottom_popup_title() {
            return bottom_popup_title;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getScheme_url() {
            return scheme_url;
        }

        public String getShop_notice() {
            return shop_notice;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getTask_type() {
            return task_type;
        }

        public String getTitle() {
            return title;
        }

        public boolean isIs_take_act() {
            return is_take_act;
        }

        public void setAct_desc(List<ActDescBean> act_desc) {
            this.act_desc = act_desc;
        }

        public void setAct_details(ActDetailsBean act_details) {
            this.act_details = act_details;
        }

        public void setBottom_popup_title(String bottom_popup_title) {
            this.bottom_popup_title = bottom_popup_title;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setIs_take_act(boolean is_take_act) {
            this.is_take_act = is_take_act;
        }

        public void setScheme_url(String scheme_url) {
            this.scheme_url = scheme_url;
        }

        public void setShop_notice(String shop_notice) {
            this.shop_notice = shop_notice;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setTask_type(String task_type) {
            this.task_type = task_type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Popup entry; the DialogContentItem methods below return the same two fields as the plain getters.
         */
        public static class ActDescBean implements Serializable, DialogContentItem {
            private String popup_title;
            private String popup_content;

            public String getPopup_content() {
                return popup_content;
            }

            public String getPopup_title() {
                return popup_title;
            }

            public void setPopup_content(String popup_content) {
                this.popup_content = popup_content;
            }

            public void setPopup_title(String popup_title) {
                this.popup_title = popup_title;
            }

            @Override
            public String getCrlMessage() {
                return popup_content;
            }

            @Override
            public String getCrlTitle() {
                return popup_title;
            }
        }

        /**
         * Holds progress for a task. completed_task and target_task are stored as sent, so a ratio
         * such as 3 of 5 giving 0.6 must be computed by the caller, and a target of 0 is left for
         * the caller to handle.
         */
        public static class ActDetailsBean implements Serializable {
            private float completed_task;
            /**
             * A plain flag that is false when the key is missing.
             */
            private boolean is_order_task;
            private String popup_desc;
            private String popup_title;
            private float target_task;
            /**
             * Kept as a string; nothing here parses it or applies a time zone.
             */
            private String end_time;

            public float getCompleted_task() {
                return completed_task;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getPopup_desc() {
                return popup_desc;
            }

            public String getPopup_title() {
                return popup_title;
            }

            public float getTarget_task() {
                return target_task;
            }

            public boolean isIs_order_task() {
                return is_order_task;
            }

            public void setCompleted_task(float completed_task) {
                this.completed_task = completed_task;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setIs_order_task(boolean is_order_task) {
                this.is_order_task = is_order_task;
            }

            public void setPopup_desc(String popup_desc) {
                this.popup_desc = popup_desc;
            }

            public void setPopup_title(String popup_title) {
                this.popup_title = popup_title;
            }

            public void setTarget_task(float target_task) {
                this.target_task = target_task;
            }
        }
    }

}
