/*
 * Holds TradeInShopFoodList groups and a currency symbol; max_change_item_num defaults to 1.
 */
package com.ralleria.customer.sdk.model.shop;

import java.util.List;

public class TradeInShopFoodResponse {
    public List<TradeInShopFoodList> full_change_data;
    public int max_change_item_num = 1;
    public String currency_symbol;

}
