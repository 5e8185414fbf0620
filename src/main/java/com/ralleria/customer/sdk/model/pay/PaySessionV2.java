/*
 * Serializable session holding only a public integer order id.
 */
package com.ralleria.customer.sdk.model.pay;

import java.io.Serializable;

public class PaySessionV2 implements Serializable {
  public int easi_order_id;
}
