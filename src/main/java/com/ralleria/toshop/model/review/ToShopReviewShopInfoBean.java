package com.ralleria.toshop.model.review;

import com.ralleria.toshop.model.BaseEntry;

/**
 * @describe 商家的信息
 */
public class ToShopReviewShopInfoBean implements BaseEntry {
    public String shop_describe; //商家描述
    /**
     * Numeric here, while the voucher bean keeps shop_id as a String.
     */
    public int shop_id;
    public String shop_image; //商家图片地址
    public String shop_name; //商家名称
    public String shop_per_cost; //人均价格，例如 R$42
    public float shop_score; //商家评分
}
