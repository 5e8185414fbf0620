/*
 * Plain holder of the wallet card list reply. Both lists hold MultiEasiCashierCard, so their
 * entries can go into a multi-type list adapter as they are.
 */
package com.beltenix.cashier.model.cashier.card;

import java.io.Serializable;
import java.util.List;

/**
 * The wallet card list: usable cards, expired cards, whether a new card may be bound, and the
 * discount title, link and tip shown above the list.
 */
public class EasiCashierCardListResult implements Serializable {
    public List<MultiEasiCashierCard> cards;
    public List<MultiEasiCashierCard> expired_cards;
    public boolean enable_binding;
    public String title;
    public String link;
    public boolean is_show_tip;
    public String tip_title;
    public String tip_txt;
}
