/*
 * A task banner entry: its texts, coupon amount, shop name, end time, task type, image and scheme
 * URLs, an order-task flag and two float counts. Every field is private and reached only through a
 * plain getter and setter.
 */
package com.ralleria.customer.sdk.model.home;

public class TaskBannerBean {
    private String brief_desc;
    private String coupon_amount;
    private String shop_name;
    private String title;
    /**
     * Kept as a string, so nothing here parses or checks the time.
     */
    private String end_time;
    private String task_type;
    private String image_url;
    /**
     * Held as floats, as is target_task, so fractional values are kept as given.
     */
    private float completed_task;
    /**
     * Because the field is a boolean named is_order_task, the bean-style getter becomes
     * isIs_order_task.
     */
    private boolean is_order_task;
    private String scheme_url;
    private float target_task;

    public String getBrief_desc() {
        return brief_desc;
    }

    public float getCompleted_task() {
        return completed_task;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getScheme_url() {
        return scheme_url;
    }

    public String getShop_name() {
        return shop_name;
    }

    public float getTarget_task() {
        return target_task;
    }

    public String getTask_type() {
        return task_type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIs_order_task() {
        return is_order_task;
    }

    public void setBrief_desc(String brief_desc) {
        this.brief_desc = brief_desc;
    }

    public void setCompleted_task(float completed_task) {
        this.completed_task = completed_task;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_order_task(boolean is_order_task) {
        this.is_order_task = is_order_task;
    }

    public void setScheme_url(String scheme_url) {
        this.scheme_url = scheme_url;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setTarget_task(float target_task) {
        this.target_task = target_task;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
