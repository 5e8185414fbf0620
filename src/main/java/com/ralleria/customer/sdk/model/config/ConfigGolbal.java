/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.ralleria.customer.sdk.model.config;

public class ConfigGolbal {

}
