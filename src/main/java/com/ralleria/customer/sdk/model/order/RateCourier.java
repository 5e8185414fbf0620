/*
 * Serializable model of a courier rating. It holds the rating status and deletion flag, the good,
 * normal and bad tag lists, review text, selected tab ids, the courier's details and tipping data.
 * CourierReward names its Gson keys explicitly, while the other classes rely on field names
 * matching the JSON.
 */
package com.ralleria.customer.sdk.model.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RateCourier implements Serializable {

	public int status;
	public boolean is_delete;
	public List<Tag> good;
	public List<Tag> normal;
	public List<Tag> bad;
	public String delivery_man_attitude;
	public String courier_review;
	public List<Integer> courier_tab;
	public CourierInfoBean courier_info;
	public RewardData reward_data;

	public static class Tag implements Serializable {
		public int id;
		public String value;
	}

	public static class CourierInfoBean implements Serializable {
		public String head_icon;
		public String name;
		public String driving_type;
		public String driving_time;
		/**
		 * A long id, unlike the int id in OrderV2.CourierInfoBean.
		 */
		public long id;
	}

	public static class RewardData implements Serializable {
		public String title;
		public String tip_text;
		public String reward_text;
		public boolean is_reward;
		/**
		 * Reuses OrderCalc.OrderFeeTip, so changes to that class alter this payload.
		 */
		public OrderCalc.OrderFeeTip data;
		public boolean is_open;
		public String currency_symbol;
	}

	public static class CourierReward implements Serializable {
		@SerializedName("order_id")
		public long orderId;
		@SerializedName("reward_type")
		public String rewardType;
		@SerializedName("reward_price")
		public float rewardPrice;
	}

	public static class CourierRewardResult implements Serializable {
		public String order_id;
		public String txn_no;
		public String price;
	}

	public static class RewardState implements Serializable {
		public String reward_text;
	}

}
