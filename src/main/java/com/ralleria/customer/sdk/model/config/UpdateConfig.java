/*
 * Serializable bean with a getter and setter per field; force_update_app defaults to false, so an
 * absent flag leaves the update optional.
 */
package com.ralleria.customer.sdk.model.config;

import java.io.Serializable;

/**
 * The app update notice: its title and text, the store url, and whether the update is forced.
 */
public class UpdateConfig implements Serializable {
    private String title;
    private String text;
    private String url;
    private boolean force_update_app;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isForce_update_app() {
        return force_update_app;
    }

    public void setForce_update_app(boolean force_update_app) {
        this.force_update_app = force_update_app;
    }
}
