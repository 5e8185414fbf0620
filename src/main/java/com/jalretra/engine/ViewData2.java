/*
 * Item to build: creator name, view type, merge position.
 */
package com.jalretra.engine;

public interface ViewData2 {
    int getOrder();

    String getUniQueName();

    ViewTypeEnu getItemViewType();
}
