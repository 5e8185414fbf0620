/*
 * Pairs one review with its shop's information and keeps its own collapse flags, separate from
 * those inside review.
 */
package com.ralleria.toshop.model.review;

import com.ralleria.toshop.model.BaseEntry;

public class ToShopReviewItemBean implements BaseEntry {
    /***
     * hasEllipsis，是否有省略号
     * isContentExpand，评论是否已经展开
     * 这两个主要是用于自定义点击显示和折叠的
     */
    public boolean hasEllipsis = false, isContentExpand = false;

    public ToShopReviewBean review; //评论
    public ToShopReviewShopInfoBean shop_info; //商家信息
}
