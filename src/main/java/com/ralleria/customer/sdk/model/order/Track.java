/*
 * Serializable record of one order tracking step: a numeric status, its text and a time string,
 * with getters and setters.
 */
package com.ralleria.customer.sdk.model.order;

import java.io.Serializable;

public class Track implements Serializable{
	private int order_status;
	private String order_status_text;
	private String order_time;
	public int getOrder_status() {
		return order_status;
	}

	public String getOrder_status_text() {
		return order_status_text;
	}

	public String getOrder_time() {
		return order_time;
	}

	public void setOrder_status(int order_status) {
		this.order_status = order_status;
	}

	public void setOrder_status_text(String order_status_text) {
		this.order_status_text = order_status_text;
	}

	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}

	/**
	 * Builds a debug string that quotes the two text fields, for example Track{order_status=1,
	 * order_status_text='x', order_time='y'}; a null field prints as null.
	 */
	@Override public String toString() {
		return "Track{"
				+ "order_status="
				+ order_status
				+ ", order_status_text='"
				+ order_status_text
				+ '\''
				+ ", order_time='"
				+ order_time
				+ '\''
				+ '}';
	}
}
