/*
 * Presents a searched shop as the top row of an expandable list, with its foods as the child rows.
 * getSubItems builds the child rows from the inherited items. Unless showAll is set, it cuts them
 * to two rows plus a label row.
 */
package com.ralleria.customer.model.shop;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SearchShopV2 extends ShopV2 implements IExpandable<SearchShopV2.ItemBean>, MultiItemEntity {

    public static final int IN = 1;
    public static final int OUT = 2;
    public static final int LAB = 3;
    private static final int DEF_SHOW_ITEM = 2; // 默认显示几个Item

    public boolean isLab = false;
    private Boolean isExpaned = false;
    public boolean showAll = false;

    public List<ItemBean> subItems = new ArrayList<>();
    private List<ItemBean> subList = new ArrayList<>();

    @Override
    public int getItemType() {
        return isLab ? LAB : IN;
    }

    @Override
    public List<ItemBean> getSubItems() {
        // Copies items into ItemBean by a Gson round trip. This happens only while subItems is
        // empty, so later changes to items are not picked up.
        if (subItems != null && subItems.size() == 0 && items != null && items.size() > 0) {
            Gson gson = new Gson();
            List<ItemBean> listPage = gson.fromJson(gson.toJson(items), new TypeToken<List<ItemBean>>() {
            }.getType());
            subItems.addAll(listPage);
        }
        if (showAll) {
            return subItems;
        } else {
            if (subItems.size() > DEF_SHOW_ITEM) {
                // subList is filled once; the size check keeps repeated calls from adding the same
                // rows again. Example: 5 items give two foods and a label whose more is 3.
                if (subList.size() < DEF_SHOW_ITEM) {
                    subList.addAll(subItems.subList(0, DEF_SHOW_ITEM));
                    subList.add(new ItemBean(true, this));
                }
                return subList;
            } else {
                return subItems;
            }
        }
    }

    @Override
    public boolean isExpanded() {
        return isExpaned;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.isExpaned = expanded;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public static class ItemBean extends ShopV2.ItemsBean implements MultiItemEntity {

        public boolean isLab = false;
        public SearchShopV2 parentItem;
        public int more;

        public ItemBean() {
        }

        public ItemBean(boolean isLab, SearchShopV2 parentItem) {
            this.isLab = isLab;
            this.parentItem = parentItem;
            // Number of foods hidden behind the label, counted with the same 2 as DEF_SHOW_ITEM.
            this.more = parentItem.items.size() - 2;
        }

        @Override
        public int getItemType() {
            return isLab ? LAB : OUT;
        }
    }
}
