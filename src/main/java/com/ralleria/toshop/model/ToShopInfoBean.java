/*
 * Extends the SDK's shop info DTO with two string lists built from the inherited shop_image_list:
 * image names for getDesc and image values for getPhotos.
 */
package com.ralleria.toshop.model;

import com.ralleria.customer.sdk.toshop.model.ToShopInfoDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopPhotoDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc ToShop商户信息
 */
public class ToShopInfoBean extends ToShopInfoDTO implements BaseEntry {

    /**由shop_image_list的name懒加载生成*/
    private List<String> tempDesc;
    /**
     * Built on the first call and cached, so later changes to shop_image_list are not reflected.
     * shop_image_list must be non-null by then, or the loop throws NullPointerException. Entry i
     * here matches entry i of getPhotos while the source list is unchanged.
     */
    public List<String> getDesc() {
        if (tempDesc == null) {
            tempDesc = new ArrayList<>();
            for (ToShopPhotoDTO.ShopImageDTO dto : shop_image_list) {
                tempDesc.add(dto.name);
            }
        }
        return tempDesc;
    }
    /**由shop_image_list的image懒加载生成*/
    private List<String> tempPhotos;
    /**
     * Same caching and null precondition as getDesc; this method keeps its own list, so the two
     * methods can be called in either order.
     */
    public List<String> getPhotos() {
        if (tempPhotos == null) {
            tempPhotos = new ArrayList<>();
            for (ToShopPhotoDTO.ShopImageDTO dto : shop_image_list) {
                tempPhotos.add(dto.image);
            }
        }
        return tempPhotos;
    }
}
