/*
 * Serializable triple of order, problem and reply ids, all strings, set by the constructor and
 * kept in public fields.
 */
package com.ralleria.customer.sdk.model.order;

import java.io.Serializable;

public class Survey implements Serializable {


	public String order_id;
	public String problem_id;
	public String reply_id;

	public Survey(String order_id, String problem_id,String reply_id) {
		this.order_id = order_id;
		this.problem_id = problem_id;
		this.reply_id=reply_id;
	}
}
