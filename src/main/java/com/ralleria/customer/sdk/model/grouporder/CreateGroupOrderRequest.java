/*
 * An empty model type with no fields or methods, so an instance carries no data of its own.
 */
package com.ralleria.customer.sdk.model.grouporder;

public class CreateGroupOrderRequest {
}
