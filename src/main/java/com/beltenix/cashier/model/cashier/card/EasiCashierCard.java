/*
 * A stored wallet card, serializable so it can travel in intent extras. Equality and the hash
 * depend on union_card_id alone.
 */
package com.beltenix.cashier.model.cashier.card;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A stored card as the wallet card list returns it. Two cards are the same card when their
 * union_card_id matches, which is how the card list finds the chosen card again.
 */
public class EasiCashierCard implements Serializable {
    public String union_card_id;
    public String brand_icon;
    public String card_no;
    public String last4;
    public String description;
    public String discount_title;
    public String discount_link;
    public String card_manage_url;
    /**
     * Starts as true, so only an explicit false marks a card as expired; MultiEasiCashierCard
     * turns that into the invalid-card row.
     */
    public boolean valid = true;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a MultiEasiCashierCard equal a plain EasiCashierCard that has the same
        // id.
        if (!(o instanceof EasiCashierCard)) return false;
        // TextUtils.equals treats two null ids as equal, so two cards without an id count as the
        // same card.
        return TextUtils.equals(union_card_id, ((EasiCashierCard) o).union_card_id);
    }

    @Override
    public int hashCode() {
        // The hash uses only the id, matching equals. A null id hashes to 0.
        return union_card_id == null ? 0 : union_card_id.hashCode();
    }
}
