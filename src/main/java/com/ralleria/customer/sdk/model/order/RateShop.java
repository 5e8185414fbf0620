/*
 * Serializable model of a shop rating: liked and disliked item ids, text scores, images, a tag
 * map, and the shop and item details shown with it.
 */
package com.ralleria.customer.sdk.model.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class RateShop implements Serializable {

	public int status;
	public boolean is_delete;
	/**
	 * Sets, so a duplicate item id collapses into one entry.
	 */
	public Set<Long> items_good;
	public Set<Long> items_bad;
	public String taste;
	/**
	 * package is a Java keyword, so the JSON key is mapped onto this field.
	 */
	@SerializedName("package")
	public String packages;
	public String service_attitude;
	public List<String> images;
	public String shop_review;
	public HashMap<String, List<String>> shop_tag;
	public String user_review;
	public int is_anoymous;
	public ShopInfoBean shop_info;
	public List<ItemInfo> item_info;

	/**
	 * Serializable, so a RateShop holding shop_info or item_info can be Java-serialized.
	 */
	public static class ShopInfoBean implements Serializable {
		public String logo;
		public String name;
		public String departure_time;
	}

	public static class ItemInfo implements Serializable {
		public long id;
		public String name;
	}
}
