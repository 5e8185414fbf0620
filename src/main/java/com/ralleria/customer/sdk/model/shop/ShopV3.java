/*
 * Listing response bundling a title, a list of ShopV2 shops, a source id and name, and the
 * available sort and category filters. The hasData checks let callers tell whether any filter
 * options exist, treating null and empty lists the same.
 */
package com.ralleria.customer.sdk.model.shop;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class ShopV3 implements Serializable {
    public static class Filter implements Serializable {
        public static class FilterItem implements Serializable {
            public String image;
            public String name;
            public String val;
            public int id;
            public boolean isSelect;

            public FilterItem(String name) {
                this.name = name;
            }

            /**
             * Equality uses id alone, so items with the same id are equal even if name, val or
             * isSelect differ. This affects List.contains and indexOf, and hashCode hashes only id
             * to match.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof FilterItem)) return false;
                FilterItem item = (FilterItem) obj;
                return this.id == item.id;
            }

            @Override
            public int hashCode() {
                return Objects.hash(id);
            }
        }

        public static class SortFilter implements Serializable {

            public List<FilterItem> explicit;
            public List<FilterItem> value;

            /**
             * True when either list has at least one item. Both null or both empty give false.
             */
            public boolean hasData() {
                boolean hasData = false;
                if (explicit != null && explicit.size() > 0) {
                    hasData = true;
                }
                if (value != null && value.size() > 0) {
                    hasData = true;
                }
                return hasData;
            }

        }

        public SortFilter sort_filter;
        public List<FilterItem> cate_filter;

        /**
         * True when the sort filter has data or the category list is non-empty. A null sort_filter
         * counts as no data.
         */
        public boolean hasData() {
            boolean hasData = false;
            if (sort_filter != null && sort_filter.hasData()) {
                hasData = true;
            }
            if (cate_filter != null && cate_filter.size() > 0) {
                hasData = true;
            }
            return hasData;
        }
    }

    public String title;

    public List<ShopV2> shops;
    public Filter filters;
    public String source_id;
    public String source_name;


}
