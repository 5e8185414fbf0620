/*
 * A banner entry with an image URL, a scheme URL and a task type, all kept as strings. Each field
 * is private and is reached only through its own getter and setter, which do nothing but read or
 * assign it.
 */
package com.ralleria.customer.sdk.model.home;

public class BannerImageBean {
    /**
     * Null until its setter is called; no getter here supplies a default or checks the value.
     */
    private String image_url;
    private String scheme_url;
    private String task_type;

    public String getImage_url() {
        return image_url;
    }

    public String getScheme_url() {
        return scheme_url;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setScheme_url(String scheme_url) {
        this.scheme_url = scheme_url;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }
}
