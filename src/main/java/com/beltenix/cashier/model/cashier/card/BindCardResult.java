/*
 * Plain data holder for the binding status string, with no logic.
 */
package com.beltenix.cashier.model.cashier.card;

/**
 * Card-binding status: "SUCCESS", "FAIL", or another value while binding is still running.
 */
public class BindCardResult {
    public String status;
}
