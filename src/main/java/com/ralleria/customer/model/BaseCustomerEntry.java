/*
 * Marker interface that only extends Serializable and declares no methods.
 */
package com.ralleria.customer.model;

import java.io.Serializable;

public interface BaseCustomerEntry extends Serializable {
}
