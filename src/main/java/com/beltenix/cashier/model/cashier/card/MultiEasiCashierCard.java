/*
 * A card-list row that adds two local flags to a stored card. getItemType turns the flags, and
 * then valid, into the layout type the list adapter uses.
 */
package com.beltenix.cashier.model.cashier.card;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the card list: a stored card, or one of the local rows (the add-new-card row and the
 * expired-cards title) that the presenter puts between them.
 */
public class MultiEasiCashierCard extends EasiCashierCard implements MultiItemEntity {
    public boolean isNewCard;
    public boolean isInvalidTitle;

    /**
     * getItemType returns ordinals, so the order of these constants is the layout type number.
     * Reordering them changes which layout a row gets.
     */
    public enum CardLayoutType {
        TYPE_VALID_CARD,
        TYPE_INVALID_CARD,
        TYPE_INVALID_TITLE,
        TYPE_NEW_CARD
    }

    @Override
    public int getItemType() {
        // The local-row flags are checked before valid, so a flagged row ignores it. A stored card
        // with valid true gives TYPE_VALID_CARD (0), and with valid false gives TYPE_INVALID_CARD
        // (1).
        if (isNewCard) {
            return CardLayoutType.TYPE_NEW_CARD.ordinal();
        }
        if (isInvalidTitle) {
            return CardLayoutType.TYPE_INVALID_TITLE.ordinal();
        }
        return valid ? CardLayoutType.TYPE_VALID_CARD.ordinal() : CardLayoutType.TYPE_INVALID_CARD.ordinal();
    }
}
