/*
 * Serializable Gson model of one order's detail response: the order itself, shop, courier,
 * promotional floater and rating state, with nested beans for fees, progress states, tracking
 * lines and reminders. Under Gson's default naming, field names must match the JSON keys except
 * where @SerializedName maps them, so renaming an unannotated field stops it from being parsed.
 * Each nested class implements Serializable, because Java serialization of an OrderV2 needs every
 * object it reaches to be Serializable. The constant interfaces name the integer codes used for
 * rating display, buttons and state targets.
 */
package com.ralleria.customer.sdk.model.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderV2 implements Serializable {

	public int refresh_interval;
	public OrderInfoBean order_info;
	public ShopInfoBean shop_info;
	public CourierInfoBean courier_info;
	public ActivityBean activity;
	public RateInfo rate_info;
	public String post_sale_tip;

	public static class RemindInfo implements Serializable {
		public boolean show_remind_shop;	//是否显示提醒商家按钮
		public boolean show_remind_courier;	//是否显示提醒骑手按钮
		public boolean reminded_shop;	//是否已提醒过商家
		public boolean reminded_courier;	//是否已提醒过骑手
	}

	public static class OrderInfoBean implements Serializable {
		public int id;
		public String help_url;
		public String remark;
		public String phone_number;
		public String street;
		public String unit_no;
		public String pay_type;
		public String location;
		public String location_text;
		public String delivery_time;
		public int delivery_type;  // 1:自取, 0:外卖
		public int target;
		public List<ItemMenu> items;
		public Funding funding;
		public String create_time;
		public int item_total_count;
		@SerializedName("currency_symbol")
		public String currencySymbol = "$";
		public String currency_symbol_abbr_iso;
		public String number_of_utensils_text;
		public RemindInfo order_remind_info;
		public boolean is_paid;
		public long pay_expire_time_ts;
		public String complete_time;
		public StatesBean order_states;
		public List<StatesBean> map_states;
		public List<StatusTrackingBean> status_tracking;
		public WechatFriendsBean wechat_friends;
		public List<Tip> tip;
		public boolean is_using_cashier;
		public List<Survey> survey;
		public List<Integer> actions;
		public boolean is_show_map;
		public boolean is_confirm_package;

		/**
		 * Reports only the server's is_paid flag; pay_expire_time_ts is not consulted.
		 */
		public boolean isPaySuccess() {
			return is_paid;
		}

		public boolean isSelfPickUp() {
			// Only 1 counts as self pickup; any other value, including the default 0, is treated
			// as delivery.
			return delivery_type == 1;
		}

		@Deprecated
		public static class ItemsBean implements Serializable {
			/**
			 * id : 1
			 * name : Ice Flavour Soup
			 * price : 231.22
			 * adjust_price : 22
			 * count : 3
			 * group_buy : 0
			 * option_groups : []
			 */

			public int id;
			public String name;
			public double price;
			public int adjust_price;
			public int count;
			public int group_buy;
			public String desc;
			public int item_id;
			/**
			 * With no element type given, Gson fills this with generic JSON values such as maps,
			 * lists, numbers and strings.
			 */
			public List<?> option_groups;
		}

		public static class Tip implements Serializable {
			public String url;
			public String notice;
		}

		public static class Funding implements Serializable {
			public float actual_pay_fee;
			public float delivery_fee;
			public float coupon_fee;
			public float order_transaction_fee;
			public float menu_fee;
			public float vat_fee;
			/**
			 * The JSON key includes GST, so this amount is the payable fee with GST included.
			 */
			@SerializedName("order_pay_fee_include_gst")
			public float order_pay_fee;
			public float original_delivery_fee;
			/**
			 * Kept as text, unlike the numeric fees around it.
			 */
			public String delivery_fee_adjust;
			public float shop_order_fee_discount;
			public float wallet_fee;
			public float refund_fee;
			public float actual_pay_fee_v2;
			public float total_actual_pay_fee_v2;
			/**
			 * The additional title and value both arrive as display text, not as numbers.
			 */
			@SerializedName("additional_title")
			public String addTitle;
			@SerializedName("additional_value")
			public String addValue;
			public String distance_text;
			public List<FundingItem> list;
			public float merchant_coupon_fee;
		}

		public static class FundingItem implements Serializable {
			public String name;
			public String tip;
			/**
			 * Read from the JSON key value and kept as a String, so a formatted amount passes
			 * through unchanged.
			 */
			@SerializedName("value")
			public String fee;
		}

		public static class StatesBean implements Serializable {

			/**
			 * target : 3
			 * progress : 1
			 * text : ORDER RECEIVED
			 */

			public String text;
			public int target;
			public float progress;
			public String hit;
			public int bag;
			public String tip;

			/**
			 * Codes for the target field that say which party a state refers to: 1 shop, 2 driver,
			 * 3 user.
			 */
			public interface TargetType {
				int SHOP = 1;
				int DRIVER = 2;
				int USER = 3;
			}
		}

		public static class StatusTrackingBean implements Serializable {

			/**
			 * text : order received
			 * time : 07-11 12:02
			 */

			public String time;
			public String text;
		}

		public static class WechatFriendsBean implements Serializable {
			public boolean enabled;
			public String image;
			public int status;
			public String reject_reason;
		}
	}

	/**
	 * A different type from the package-level Survey, which holds order_id, problem_id and
	 * reply_id strings; code outside this class must name it OrderV2.Survey.
	 */
	public static class Survey implements Serializable {
		public int problem_id;
		public String thx_text;
		public String desc;
		public String title;
		public List<ReplyOption> reply_option;

		/**
		 * Serializable, so a Survey can pass through Java serialization with reply_option entries.
		 */
		public static class ReplyOption implements Serializable {
			public int id;
			public String value;
		}
	}

	/**
	 * Shares its simple name with RateCourier.CourierInfoBean, so imports must pick the right
	 * outer class.
	 */
	public static class CourierInfoBean implements Serializable {
		public int id;
		public String driving_type;
		public String name;
		public String phone_number;
		public int service_number;
		public String location;
		public String head_icon;
		public String driving_type_icon;
		public boolean is_show;
		public String service_text;
		public boolean is_review_courier;
	}

	public static class ShopInfoBean implements Serializable {
		public int id;
		public String location;
		public String image;
		public String name;
		public String phone_number;
		public String addr;
		public float point;
		public String addr_remark;
		public String shop_type;
		public boolean is_show;
	}

	public static class ActivityBean implements Serializable {
		public String floater;
		public String floater_url;
	}

	public static class RateInfo implements Serializable {
		public String shop_rate;
		public String courier_rate;
		public boolean additional;
		public int is_show_shop;
		public int is_show_courier;
	}

	/**
	 * Integer display codes for rating entries: 0 hides, 1 shows, 2 allows modifying.
	 */
	public interface RateState {
		int GONE = 0;
		int SHOW = 1;
		int MODIFY = 2;
	}

	/**
	 * Button codes spaced by 10, from 10 up to 100.
	 */
	public interface ACTION_INT {
		int SHOW_BTN_PAY = 10;
		int SHOW_BTN_CANCEL = 20;
		int SHOW_BTN_CONTACT_MERCHANT = 30;
		int SHOW_BTN_CONTACT_COURIER = 40;
		int SHOW_BTN_CONFIRM_RECEIPT = 50;
		int SHOW_BTN_REVIEW_PIC = 60;  //go to order review
		int SHOW_BTN_ACTIVITY_PIC = 70;
		int SHOW_BTN_ORDER_MORE = 80;
		int SHOW_BTN_PICKED_UP = 90;
		int SHOW_BTN_GET_HELP = 100;
	}
}
