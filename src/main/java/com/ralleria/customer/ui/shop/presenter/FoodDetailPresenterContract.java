/*
 * Loading of a food, and detaching, for the old food page.
 */
package com.ralleria.customer.ui.shop.presenter;

/**
 * What the old food page asks of FoodDetailPresenter.
 */
public interface FoodDetailPresenterContract {

    void detach();

    void loadFood(int foodId);
}
