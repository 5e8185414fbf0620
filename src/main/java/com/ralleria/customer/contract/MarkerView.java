/*
 * Declares no members of its own; it only extends ActivityProvider.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.ui.base.ActivityProvider;

public interface MarkerView extends ActivityProvider {

}
