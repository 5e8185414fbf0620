/*
 * Models one element of a home layout: its background colour, grid size, height, items, scroll
 * settings and a type string. The is-methods test that type string against fixed view names. The
 * nested Item and Scroll classes hold per-item data and scroll timing, and each overrides toString
 * to print its fields. HomeResponse carries a list of these elements.
 */
package com.ralleria.customer.sdk.model.home;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is private and reached only through its getter and setter. HomeJS does not override
 * toString, unlike its nested classes.
 */
public class HomeJS implements Serializable {

    private String backgroundColor;
    private int columns;
    /**
     * A float here, while HomeCard keeps height as an int.
     */
    private float height;
    private List<Item> items;
    private int rows;
    private Scroll scroll;
    private String type;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getColumns() {
        return columns;
    }

    public float getHeight() {
        return height;
    }

    public List<Item> getItems() {
        return items;
    }

    public int getRows() {
        return rows;
    }

    public Scroll getScroll() {
        return scroll;
    }

    public String getType() {
        return type;
    }

    /**
     * Each is-method below first returns false for a null type, then compares with equals, so the
     * match is exact and case-sensitive. For example, "CarouselView" gives true, while
     * "carouselview" and null give false.
     */
    public boolean isBanner() {
        if (type == null) {
            return false;
        }
        return type.equals("CarouselView");
    }

    /**
     * True for "CardView", the string that HomeCard.TYPE names Card.
     */
    public boolean isImageView() {
        if (type == null) {
            return false;
        }
        return type.equals("CardView");
    }

    public boolean isNewsView() {
        if (type == null) {
            return false;
        }
        return type.equals("NewsView");
    }

    /**
     * True for "ButtonsView", the string that HomeCard.TYPE names Button.
     */
    public boolean isViewPager() {
        if (type == null) {
            return false;
        }
        return type.equals("ButtonsView");
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setScroll(Scroll scroll) {
        this.scroll = scroll;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * One entry in an element's items list. Width and height are floats, and every field is
     * private behind a getter and setter.
     */
    public static class Item implements Serializable {
        @Override
        public String toString() {
            return "Item{" +
                    "id=" + id +
                    ", image='" + image + '\'' +
                    ", click='" + click + '\'' +
                    ", title='" + title + '\'' +
                    ", width=" + width +
                    ", height=" + height +
                    ", sub_title='" + sub_title + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }

        private int id;
        private String image;
        private String click;
        private String title;
        private float width;
        private float height;
        private String sub_title;
        private String type;

        public String getClick() {
            return click;
        }

        public float getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public float getWidth() {
            return width;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWidth(float width) {
            this.width = width;
        }
    }

    /**
     * Scroll timing for an element: autoScroll and interval are ints and animateDuration is a
     * float.
     */
    public static class Scroll implements Serializable {
        @Override
        public String toString() {
            return "Scroll{" +
                    "autoScroll=" + autoScroll +
                    ", interval=" + interval +
                    ", animateDuration=" + animateDuration +
                    '}';
        }

        private int autoScroll;
        private int interval;
        private float animateDuration;

        public float getAnimateDuration() {
            return animateDuration;
        }

        public int getAutoScroll() {
            return autoScroll;
        }

        public int getInterval() {
            return interval;
        }

        public void setAnimateDuration(float animateDuration) {
            this.animateDuration = animateDuration;
        }

        public void setAutoScroll(int autoScroll) {
            this.autoScroll = autoScroll;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }
    }

}
