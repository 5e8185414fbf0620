package com.ralleria.customer.sdk.model.shop;

import java.io.Serializable;
import java.util.List;

/**
 * One full-off promotion. discount_type says whether discount is a fixed amount or a ratio, and
 * discount_max caps the result.
 */
public class FullOffItem implements Serializable {
    public int id;
    public float subsidy_fee; // 配送费用
    public String channel; // delivery自送 easi配送
    public String channel_text; // 配送描述
    public String discount_type; // fix:固定折扣 ratio:比例折扣
    public float discount_condition; // 折扣条件成
    public float discount; // 折扣值
    public float discount_max; // 最大折扣上限
    public FullOffDetail detail; // 详情

    /**
     * 满减活动文本详情
     */
    public static class FullOffDetail implements Serializable {
        public String title; // 标题
        public List<Content> content; // 内容

        public static class Content implements Serializable {
            public String text; // 文本
            public String color; // 颜色
        }
    }

    /**
     * 满减类型 {@link #discount_type}
     * fix:固定折扣 ratio:比例折扣
     */
    public interface DiscountType {
        String FIX = "fix";
        String RATIO = "ratio";
    }
}
