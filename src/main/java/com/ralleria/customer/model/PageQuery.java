/*
 * Mutable paging and filter parameters, defaulting to page 1, 20 per page, sort "0" and empty
 * strings.
 */
package com.ralleria.customer.model;

public class PageQuery {
    public int page = 1;//请求第一页数据
    public int pageSize = 20;
    public String keyword = "";//搜索关键词
    public String sortType = "0";
    public String city = "";//城市编码
    public String area = "";//区域id
    public int totalPages;//总共的页数
    public int totalCount;//总共的条目数
}
