/*
 * Serializable public-field payment parameters, including a sign and a nonce, kept by Payment as
 * wx; LinxWXCPay mirrors its fields.
 */
package com.ralleria.customer.sdk.model.pay;

import java.io.Serializable;

public class WXCPay implements Serializable {
	public String package_value;
	public String sign;
	public String partner_id;
	public String app_id; // appid
	public String timestamp;
	public String prepay_id;
	public String nonce_str;

}
