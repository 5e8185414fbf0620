/*
 * Carries the tab name and banner source that the view controllers pass to their track widgets and
 * click beans, as a plain serializable holder with getters and setters.
 */
package com.jalretra.bean;

import java.io.Serializable;

public class ExtraDataDto implements Serializable {
    private String bannerSource;
    private String tabName;

    public String getBannerSource() {
        return bannerSource;
    }

    public String getTabName() {
        return tabName;
    }

    public void setBannerSource(String bannerSource) {
        this.bannerSource = bannerSource;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
