/*
 * Declares an address edit screen's contract: the view reports the picked Coordinate, the selected
 * Country and the default flag. It also accepts a note, a form reset, errors, a list of
 * EASIAddress candidates and one chosen detail with its address text.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.model.geo.Coordinate;
import com.ralleria.customer.sdk.model.config.EASIAddress;
import com.ralleria.customer.sdk.model.location.Country;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

public interface AddressEditView extends ActivityProvider {
    Coordinate getPicker();

    Country getCountry();

    void setCountry(Country country);

    boolean isDefault();

    void showNote(String note);

    void clearForm();

    void showError(String text);

    void showAddressList(List<EASIAddress> data);

    void showAddressDetail(EASIAddress data, String address);
}
