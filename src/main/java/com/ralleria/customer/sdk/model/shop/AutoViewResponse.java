/*
 * Describes a configurable layout as a list of HomeDTO blocks. Each block carries its own sizing:
 * a height, a top margin, image width and height, and column and row counts with per-row heights.
 * It also has a background color, a click string, a name and sub title, a type and an optional
 * ScrollDTO with animation duration, auto-scroll value and interval. Its ItemsDTO entries hold
 * each cell's click string, id, two image strings and titles. Everything is plain get and set,
 * with no checks and no defaults beyond Java's own.
 */
package com.ralleria.customer.sdk.model.shop;

import java.io.Serializable;
import java.util.List;

/**
 * @description 自定义view
 */
public class AutoViewResponse implements Serializable{

    /**
     * Stays null when no blocks were supplied, so callers must check before iterating.
     */
    private List<HomeDTO> home;

    /**
     * Returns the stored list itself, so edits through it change this response.
     */
    public List<HomeDTO> getHome() {
        return home;
    }

    public void setHome(List<HomeDTO> home) {
        this.home = home;
    }

    /**
     * The numeric fields are primitives, so any that are not set read as 0 rather than null, and a
     * block cannot tell a missing value from an explicit zero.
     */
    public static class HomeDTO implements Serializable {
        /**
         * The only camelCase name among these otherwise snake_case fields; its value is kept as
         * the raw string given.
         */
        private String backgroundColor;
        private String click;
        private int columns;
        private int height;
        private int id;
        private int image_height;
        private int image_width;
        private List<ItemsDTO> items;
        private int margin_top;
        private String name;
        private int rows;
        /**
         * Nothing here ties the length of this list to rows, so a list of any size, or null, is
         * stored unchanged.
         */
        private List<Integer> rows_height;
        /**
         * Null until set, so a block without scroll data has no ScrollDTO at all.
         */
        private ScrollDTO scroll;
        private String sub_title;
        private String type;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public int getColumns() {
            return columns;
        }

        public void setColumns(int columns) {
            this.columns = columns;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getImage_height() {
            return image_height;
        }

        public void setImage_height(int image_height) {
            this.image_height = image_height;
        }

        public int getImage_width() {
            return image_width;
        }

        public void setImage_width(int image_width) {
            this.image_width = image_width;
        }

        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        public int getMargin_top() {
            return margin_top;
        }

        public void setMargin_top(int margin_top) {
            this.margin_top = margin_top;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public List<Integer> getRows_height() {
            return rows_height;
        }

        public void setRows_height(List<Integer> rows_height) {
            this.rows_height = rows_height;
        }

        public ScrollDTO getScroll() {
            return scroll;
        }

        public void setScroll(ScrollDTO scroll) {
            this.scroll = scroll;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * animateDuration is a float, so it keeps fractional values, while autoScroll and interval
         * hold whole numbers only.
         */
        public static class ScrollDTO implements Serializable {
            /**
             * animateDuration : 0.4
             * autoScroll : 0
             * interval : 3
             */

            private float animateDuration;
            /**
             * An int rather than a boolean, so every value is stored as given and its meaning is
             * left to the code that reads it.
             */
            private int autoScroll;
            private int interval;

            public float getAnimateDuration() {
                return animateDuration;
            }

            public void setAnimateDuration(float animateDuration) {
                this.animateDuration = animateDuration;
            }

            public int getAutoScroll() {
                return autoScroll;
            }

            public void setAutoScroll(int autoScroll) {
                this.autoScroll = autoScroll;
            }

            public int getInterval() {
                return interval;
            }

            public void setInterval(int interval) {
                this.interval = interval;
            }
        }

        /**
         * The fields are public and also have accessors, so direct writes bypass the setters,
         * though both paths touch the same field.
         */
        public static class ItemsDTO implements Serializable {
            public String click;
            public int id;
            public String image;
            /**
             * image and image_new are stored side by side, and nothing in this class picks one
             * over the other.
             */
            public String image_new;
            public String sub_title;
            public String title;

            public String getClick() {
                return click;
            }

            public void setClick(String click) {
                this.click = click;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getImage_new() {
                return image_new;
            }

            public void setImage_new(String image_new) {
                this.image_new = image_new;
            }

            public String getSub_title() {
                return sub_title;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
