/*
 * Plain holder that pairs an order id with a session id, creation time and transaction id, all
 * stored as strings and reached through getters and setters. No checks are made, and each field
 * stays null until it is set.
 */
package com.ralleria.customer.sdk.model.order;

public class SessionOrder {
	private String order_id;
	private String session_id;
	private String create_time;
	private String transaction_id;

	public String getCreate_time() {
		return create_time;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getSession_id() {
		return session_id;
	}

	public String getTransaction_id() {
		return transaction_id;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}
}
