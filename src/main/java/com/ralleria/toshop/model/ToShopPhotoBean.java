/*
 * Groups shop and item images for a multi-type list. Each ShopImageBean reports the int it was
 * built with as its view type. ListType names three int constants, item 0, shop 1 and goods 2, for
 * annotating parameters.
 */
package com.ralleria.toshop.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralleria.customer.sdk.toshop.model.ToShopPhotoDTO;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;

/**
 * @desc ToShop商户信息中的单独接口
 */
public class ToShopPhotoBean implements BaseEntry {

    public List<ShopImageBean> shop_image;
    public List<ShopImageBean> item_image;


    public static class ShopImageBean extends ToShopPhotoDTO.ShopImageDTO implements BaseEntry, MultiItemEntity {

        /**当前Bean的类别*/
        public int type;
        /**表示item或shop图片后面跟了个删除铵钮*/
        public boolean isNone;

        public ShopImageBean(int type, boolean isNone) {
            this.type = type;
            this.isNone = isNone;
        }

        /**
         * Returns the constructor's type unchanged, with no range check, so the adapter must know
         * every value used.
         */
        @Override
        public int getItemType() {
            return type;
        }
    }

    /**
     * With SOURCE retention the annotation is dropped when compiled, so it checks nothing at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface ListType {
        int item = 0;
        int shop = 1;
        int goods = 2;
    }
}
