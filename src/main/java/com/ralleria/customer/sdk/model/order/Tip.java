/*
 * Holder for an order tip response: a code, tip text, a show flag and a coupon count. Each field
 * stays 0 or null until its setter is called.
 */
package com.ralleria.customer.sdk.model.order;

public class Tip {
	private int code;
	private String order_tip_content;
	/**
	 * Show flag kept as an int rather than a boolean.
	 */
	private int show_order_tip;
	private int coupon_count;
	public int getCode() {
		return code;
	}

	public String getOrder_tip_content() {
		return order_tip_content;
	}

	public int getShow_order_tip() {
		return show_order_tip;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setCoupon_count(int coupon_count) {
		this.coupon_count = coupon_count;
	}

	public void setOrder_tip_content(String order_tip_content) {
		this.order_tip_content = order_tip_content;
	}

	public void setShow_order_tip(int show_order_tip) {
		this.show_order_tip = show_order_tip;
	}

}
