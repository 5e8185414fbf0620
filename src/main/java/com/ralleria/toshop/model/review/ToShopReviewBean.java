/*
 * Carries one review as public fields, plus two view-state flags that start as false and track
 * whether the text is cut short or expanded.
 */
package com.ralleria.toshop.model.review;

import com.ralleria.toshop.model.BaseEntry;

import java.util.List;

public class ToShopReviewBean implements BaseEntry {
    /***
     * hasEllipsis，是否有省略号、isContentExpand，评论是否已经展开
     * 这两个主要是用于自定义点击显示和折叠的
     */
    public boolean hasEllipsis = false, isContentExpand = false;

    public boolean high_quality_review; //是否为优质评论

    public String per_cost; //人均价格，例如：R$300 这种
    public String review_context; //评论内容
    public String review_id; //评论id
    public List<String> review_images;//图片的地址列表
    /**
     * The numeric score and its wording in review_score_text are stored separately.
     */
    public float review_score; //评分
    public String review_score_text; //好评和差评文本提示
    public String review_source; //评论来源
    public String review_time; //评论时间
    public String user_head_icon; //用户头像地址
    public String user_name; //用户名称
}
