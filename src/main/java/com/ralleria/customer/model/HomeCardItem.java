/*
 * Wraps a HomeCard as a multi-type list entry, with an item and a shop list that may be set
 * afterwards. getItemType maps the card's type string to a view type number.
 */
package com.ralleria.customer.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.sdk.model.shop.ShopV2;

import java.util.List;

public class HomeCardItem implements MultiItemEntity {
    private HomeCard card;
    private HomeCard.ItemsBean item;
    private List<ShopV2> shops;

    public HomeCardItem(HomeCard card) {
        this.card = card;
    }

    public HomeCard getCard() {
        return card;
    }

    public HomeCard.ItemsBean getItem() {
        return item;
    }

    public List<ShopV2> getShops() {
        return shops;
    }

    public void setItem(HomeCard.ItemsBean item) {
        this.item = item;
    }

    public void setShops(List<ShopV2> shops) {
        this.shops = shops;
    }

    /**
     * Compares card.type against fixed strings, and an unmatched or null type gives 0. The numbers
     * do not follow branch order: NewsView gives 3 while CardView gives 4. A null card makes this
     * throw.
     */
    @Override
    public int getItemType() {
        if ("CarouselView".equals(card.type)) {
            return 1;
        } else if ("ButtonsView".equals(card.type)) {
            return 2;
        } else if ("CardView".equals(card.type)) {
            return 4;
        } else if ("DataView".equals(card.type)) {
            return 5;
        } else if ("NewsView".equals(card.type)) {
            return 3;
        } else if ("SuperView".equals(card.type)) {
            return 6;
        } else if ("ShopRecommendView".equals(card.type)) {
            return 7;
        }
        return 0;
    }
}
