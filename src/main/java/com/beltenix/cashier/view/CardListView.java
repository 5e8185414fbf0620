/*
 * A card-list screen implements this contract: it receives the card items together with the whole
 * list result, and it is told which item was picked, by list position.
 */
package com.beltenix.cashier.view;

import com.beltenix.cashier.model.cashier.card.EasiCashierCardListResult;
import com.beltenix.cashier.model.cashier.card.MultiEasiCashierCard;
import com.beltenix.cashier.ui.base.BaseView;

import java.util.List;

public interface CardListView extends BaseView {
    void showCards(List<MultiEasiCashierCard> mItems, EasiCashierCardListResult easiCashierCardListResult);

    void onCardSelected(int position);
}
