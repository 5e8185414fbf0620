/*
 * Click and delete callbacks for a list row, given its position.
 */
package com.ralleria.customer.ui.me.presenter;

public interface ItemActionListener {
    void onItemClick(int pos);
    void onItemDelete(int pos);
}
