/*
 * Holds two lists, components and banners, set only in the constructor. The getters hand back the
 * same list objects, so callers' edits to them show through here.
 */
package com.ralleria.customer.model;

import com.jalretra.engine.ViewData2;
import com.ralleria.customer.sdk.model.home.TaskBannerBean;

import java.util.List;

public class HomeBanners {

    private List<ViewData2> components;
    private List<TaskBannerBean> banners;

    public HomeBanners(List<ViewData2> components, List<TaskBannerBean> banners) {
        this.components = components;
        this.banners = banners;
    }

    public List<TaskBannerBean> getBanners() {
        return banners;
    }

    public List<ViewData2> getComponents() {
        return components;
    }
}
