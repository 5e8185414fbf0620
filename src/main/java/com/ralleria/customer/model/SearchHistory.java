/*
 * Serializable search history record holding a keyword and its type, a location and a time string,
 * a shop id and two flags. All state is read and written through plain getters and setters with no
 * validation.
 */
package com.ralleria.customer.model;

import java.io.Serializable;

public class SearchHistory implements Serializable {

    /**
     * Fixed serialization id; changing it breaks reading previously serialized instances.
     */
    public static final long serialVersionUID = 1431143880L;

    /**
     * Boxed so it can be null, as it is after the no-argument constructor.
     */
    private Long id; // 主键id
    private String keyword; // 关键词
    /**
     * Plain int with no range check; the constructor and the setter accept any value.
     */
    private int keyword_type; // 关键词类型
    private String search_location; // 搜索地点
    private String search_time; // 搜索时间
    private int shop_id; // 店铺id
    private boolean show;
    private boolean upload;

    /**
     * Copies all eight arguments as given, accepting null strings and a null id.
     */
    public SearchHistory(Long id, String keyword, int keyword_type, String search_location,
                         String search_time, int shop_id, boolean show, boolean upload) {
        this.id = id;
        this.keyword = keyword;
        this.keyword_type = keyword_type;
        this.search_location = search_location;
        this.search_time = search_time;
        this.shop_id = shop_id;
        this.show = show;
        this.upload = upload;
    }

    public Long getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getKeyword_type() {
        return keyword_type;
    }

    public String getSearch_location() {
        return search_location;
    }

    public String getSearch_time() {
        return search_time;
    }

    public int getShop_id() {
        return shop_id;
    }

    public boolean getShow() {
        return show;
    }

    public boolean getUpload() {
        return upload;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setKeyword_type(int keyword_type) {
        this.keyword_type = keyword_type;
    }

    public void setSearch_location(String search_location) {
        this.search_location = search_location;
    }

    public void setSearch_time(String search_time) {
        this.search_time = search_time;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    /**
     * Leaves id and the strings null, the ints at zero and both flags false.
     */
    public SearchHistory() {
        super();
    }
}
