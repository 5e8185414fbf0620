/*
 * Describes one home-screen card: its layout grid, size, image size, items, scroll settings and a
 * type string, with matching getters and setters. The TYPE constants list the type strings a card
 * can carry. hasImgRatio reports whether both image sides are known, and the nested ScrollBean and
 * ItemsBean hold the scroll settings and the per-item data.
 */
package com.ralleria.customer.sdk.model.home;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and so are ScrollBean and ItemsBean, so a whole card can be serialized as long as
 * the runtime List implementations used for items and rows_height are serializable too.
 */
public class HomeCard implements Serializable {
    public String backgroundColor;
    public String click;
    public int columns;
    public int height;
    public int id;
    public int image_height;
    public int image_width;
    public List<ItemsBean> items;
    /**
     * The only private field here, so unlike the others margin_top can be read or written only
     * through getMargin_top and setMargin_top.
     */
    private int margin_top;
    public String name;
    public int rows;
    public List<Integer> rows_height;
    public ScrollBean scroll;

    public String sub_title;
    public String type;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getClick() {
        return click;
    }

    public int getColumns() {
        return columns;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public int getImage_height() {
        return image_height;
    }

    public int getImage_width() {
        return image_width;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public String getName() {
        return name;
    }

    public int getRows() {
        return rows;
    }

    public List<Integer> getRows_height() {
        return rows_height;
    }

    public ScrollBean getScroll() {
        return scroll;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getType() {
        return type;
    }

    /**
     * True only when both image sides are positive; for example width 750 and height 0 gives
     * false, as do any negative values, so a caller can test this before dividing one side by the
     * other.
     */
    public boolean hasImgRatio() {
        return image_height > 0 && image_width > 0;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_height(int image_height) {
        this.image_height = image_height;
    }

    public void setImage_width(int image_width) {
        this.image_width = image_width;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setRows_height(List<Integer> rows_height) {
        this.rows_height = rows_height;
    }

    public void setScroll(ScrollBean scroll) {
        this.scroll = scroll;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Type strings for a card's type field. Banner, Card, News and Button hold the same strings
     * that HomeJS tests in isBanner, isImageView, isNewsView and isViewPager.
     */
    public interface TYPE {
        String Card = "CardView";
        String Super = "SuperView";
        String Banner = "CarouselView";
        String Button = "ButtonsView";
        String Shops = "ShopView";
        String News = "NewsView";
        String ShopRecommend = "ShopRecommendView";

        /**
         * The three deprecated constants below still hold their strings, so cards carrying them
         * can still be matched.
         */
        @Deprecated
        String Data = "DataView";
        @Deprecated
        String TOP = "TopView";
        @Deprecated
        String Data2 = "DataView2";
    }

    /**
     * Scroll settings held as doubles for the timings and an int for autoScroll, unlike
     * HomeJS.Scroll, which keeps interval as an int and animateDuration as a float.
     */
    public static class ScrollBean implements Serializable {
        public double animateDuration;
        public int autoScroll;
        public double interval;
    }

    public static class ItemsBean implements Serializable {
        public String click;
        /**
         * Both height and decorSize start at 45 whenever an ItemsBean is built through its
         * constructor, and stay at 45 until something assigns them.
         */
        public int height = 45;
        public int decorSize = 45;
        public int id;
        public String image;
        public String image_new;
        public String sub_title;
        public String title;
        public int p;
    }
}
