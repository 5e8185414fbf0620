/*
 * Presenter that adds nothing to BasePresenter and is typed on Object.
 */
package com.ralleria.customer.ui.homev2;

import com.ralleria.customer.ui.base.BasePresenter;

class LocationNotSupportPresenter extends BasePresenter<Object> {
}
