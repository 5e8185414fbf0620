/*
 * Describes one module of a layout as loaded data: a type string that maps to a ViewTypeEnu, grid
 * and size numbers, a list of items and scroll settings, with extra track strings on the side. The
 * controllers read it through ViewData2 and the getters, and they key their view caches on
 * hashCode. So equals and hashCode decide when two modules share one built view. Button layout
 * code also writes page and size values into the items.
 */
package com.jalretra.bean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalretra.engine.ViewData2;
import com.jalretra.engine.ViewTypeEnu;
import com.ralleria.customer.App;
import com.ralleria.customer.sdk.model.shop.HotSale;
import com.ralleria.customer.utils.DimenUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class ViewData extends ViewModel implements ViewData2, Serializable {

    /**
     * Type description that getItemViewType resolves to a ViewTypeEnu on every call.
     */
    private String type;
    private MutableLiveData<HotSale> hotSaleMutableLiveData;
    private String backgroundColor;
    /**
     * Image height and width; both must be above zero for hasImgRatio to hold.
     */
    private int image_height;
    private int image_width;
    private int height;

    private ScrollDTO scroll;
    private List<ItemsDTO> items;

    private int id;
    private int rows;
    private int columns;
    /**
     * Per-row heights indexed by row number. Button paging reuses these entries, by row within the
     * page, for rows past the first page.
     */
    private List<Integer> rows_height;
    private String name;
    private String click;
    private int order;
    private String uniqueName;
    /**
     * Held as a float although setMargin_top takes an int, so a value set through this class never
     * has a fraction.
     */
    private float margin_top;
    private String sub_title;
    private ExtraDataDto extraDataDto;

    private ViewTypeEnu viewTypeEnu;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getClick() {
        return click;
    }

    public int getColumns() {
        return columns;
    }

    public ExtraDataDto getExtraData() {
        return extraDataDto;
    }

    public int getHeight() {
        return height;
    }

    public MutableLiveData<HotSale> getHotSaleMutableLiveData() {
        return hotSaleMutableLiveData;
    }

    public int getId() {
        return this.id;
    }

    public int getImage_height() {
        return image_height;
    }

    public int getImage_width() {
        return image_width;
    }

    /**
     * Looks the enum up from the current type string each time, so changing type changes the
     * result.
     */
    @Override
    public ViewTypeEnu getItemViewType() {
        return ViewTypeEnu.getViewTypeByDes(this.type);
    }

    public List<ItemsDTO> getItems() {
        return items;
    }

    // margin_top is kept in dp and returned in pixels
    public int getMargin_top() {
        return DimenUtils.dpToPx(App.getInstance(), margin_top);
    }

    public String getName() {
        return name;
    }

    @Override
    public int getOrder() {
        return order;
    }

    public int getRows() {
        return rows;
    }

    public List<Integer> getRows_height() {
        return rows_height;
    }

    public ScrollDTO getScroll() {
        return scroll;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getType() {
        return type;
    }

    @Override
    public String getUniQueName() {
        return this.uniqueName;
    }

    /**
     * CardViewControl picks its image grid layout when this is true and its table layout
     * otherwise; for example, width 300 with height 0 gives false.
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

    public void setExtraData(ExtraDataDto extraDataDto) {
        this.extraDataDto = extraDataDto;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHotSaleMutableLiveData(MutableLiveData<HotSale> hotSaleMutableLiveData) {
        this.hotSaleMutableLiveData = hotSaleMutableLiveData;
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

    public void setItemViewType(ViewTypeEnu viewTypeEnu) {
        this.viewTypeEnu = viewTypeEnu;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setRows_height(List<Integer> rows_height) {
        this.rows_height = rows_height;
    }

    public void setScroll(ScrollDTO scroll) {
        this.scroll = scroll;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniQueName(String uniQueName) {
        this.uniqueName = uniQueName;
    }

    /**
     * Compares layout content only and leaves out id, order, uniqueName, extra data, the live data
     * and the view type enum. Two modules with the same content but a different id or order are
     * therefore equal and share a cached view in the controllers.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewData)) return false;
        ViewData viewData = (ViewData) o;
        // margin_top is compared with float ==, and items compare through ItemsDTO.equals, which
        // ignores the page and size fields.
        return Objects.equals(sub_title, viewData.sub_title) &&
                image_height == viewData.image_height &&
                image_width == viewData.image_width &&
                height == viewData.height &&
                rows == viewData.rows &&
                columns == viewData.columns &&
                margin_top == viewData.margin_top &&
                Objects.equals(type, viewData.type) &&
                Objects.equals(backgroundColor, viewData.backgroundColor) &&
                Objects.equals(scroll, viewData.scroll) &&
                Objects.equals(items, viewData.items) &&
                Objects.equals(rows_height, viewData.rows_height) &&
                Objects.equals(name, viewData.name) &&
                Objects.equals(click, viewData.click);
    }

    /**
     * Hashes the same fields that equals compares, which keeps the two consistent; the controllers
     * use this value directly as their view cache key.
     */
    @Override
    public int hashCode() {
        return Objects.hash(type, backgroundColor, image_height, image_width, height, scroll, items, rows, columns,
                rows_height, name, click, margin_top, sub_title);
    }

    /**
     * One entry of a module. Its equals and hashCode cover only id and the strings, so the height,
     * page and decorSize values that ButtonsViewControl writes while paging leave the parent
     * ViewData's hash, and its cache key, unchanged.
     */
    public static class ItemsDTO implements Serializable {
        private int id;
        private String title;
        private String image;
        private String click;
        /**
         * Row height for the item; it stays 45 unless the layout's rows_height supplies a value.
         */
        public int height = 45;
        // index of the button page this item is placed on
        public int page;
        /**
         * Defaults to 45 and is set from rows_height together with height, but it can differ from
         * height past the first page. With 2 rows, 1 column and rows_height [60, 50, 40], item 2
         * gets height 40 and decorSize 60.
         */
        public int decorSize = 45;
        private String sub_title;
        private String image_new;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ItemsDTO)) return false;
            ItemsDTO itemsDTO = (ItemsDTO) o;
            return id == itemsDTO.id &&
                    Objects.equals(title, itemsDTO.title) &&
                    Objects.equals(image, itemsDTO.image) &&
                    Objects.equals(click, itemsDTO.click) &&
                    Objects.equals(sub_title, itemsDTO.sub_title) &&
                    Objects.equals(image_new, itemsDTO.image_new);
        }

        public String getClick() {
            return click;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getImage_new() {
            return image_new;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, title, image, click, sub_title, image_new);
        }

        public void setClick(String click) {
            this.click = click;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImage_new(String image_new) {
            this.image_new = image_new;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds autoScroll, interval and animateDuration as given; nothing in this class interprets
     * them.
     */
    public static class ScrollDTO implements Serializable {
        private int autoScroll;
        private int interval;
        private float animateDuration;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ScrollDTO)) return false;
            ScrollDTO scrollDTO = (ScrollDTO) o;
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
            // matches how the boxed Float behaves in hashCode.
            return autoScroll == scrollDTO.autoScroll &&
                    interval == scrollDTO.interval &&
                    Float.compare(scrollDTO.animateDuration, animateDuration) == 0;
        }

        public float getAnimateDuration() {
            return animateDuration;
        }

        public int getAutoScroll() {
            return autoScroll;
        }

        public int getInterval() {
            return interval;
        }

        @Override
        public int hashCode() {
            return Objects.hash(autoScroll, interval, animateDuration);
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
