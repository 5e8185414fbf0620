/*
 * Plain holder for one language's title and description text with a show_img flag; each field
 * starts null or false until its setter runs.
 */
package com.ralleria.customer.model.me;

public class LocalizedDescription {
    private String language;
    private String title;
    private String des;
    /**
     * A primitive, so it reads false unless setShow_img(true) has been called.
     */
    private boolean show_img;

    public String getDes() {
        return des;
    }

    public String getLanguage() {
        return language;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShow_img() {
        return show_img;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setShow_img(boolean show_img) {
        this.show_img = show_img;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
