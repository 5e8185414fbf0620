/*
 * Models one row of the search suggestion list. Through getItemType it tells a multi-type list
 * adapter which layout to use, picking among the three TYPE codes from the local-word flag and the
 * type string.
 */
package com.ralleria.customer.sdk.model.search;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 联想词
 */
public class SearchAutoWord implements Serializable, MultiItemEntity {

    public interface TYPE {
        int LOCAL_WORD = 0; // 本地词
        int SHOP = 1; // 门店
        int AUTO_WORD = 2; // 联想词
    }

    public boolean isLocalWord = false; // true表示本地词 false表示服务端

    public String type;
    public int shop_id;
    public String shop_type;
    public String shop_delivery_info;
    public String search_title;
    public String search_result_count;
    public SearchIndexInfo search_index_info;
    public String shop_discount;
    public String jump_url;

    /**
     * isLocalWord wins over type; otherwise only the exact string "shop" gives SHOP, and any other
     * type gives AUTO_WORD, including null, since TextUtils.equals accepts null.
     */
    @Override
    public int getItemType() {
        if (isLocalWord) {
            // 本地词
            return TYPE.LOCAL_WORD;
        }
        if (TextUtils.equals("shop", type)) {
            return TYPE.SHOP;
        } else {
            return TYPE.AUTO_WORD;
        }
    }

    public static class SearchIndexInfo implements Serializable {
        public List<String> search_index_word;
        public String search_index_color;
    }
}
